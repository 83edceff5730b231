package com.lorroro.zxbb.ui.activity;

/**
 * Base of the screens with their own coloured title bar (photo wall, answer, editors, user
 * centre). It shares BaseLifyCycleActivity's lifecycle: ButterKnife binding on setContentView,
 * ARouter injection, analytics, shake-to-debug and the user guide overlay.
 */
public class BaseBlueLifyCycleActivity extends BaseLifyCycleActivity {
}
