/*
 * Activity that reads its launching intent's data and finishes immediately, without showing
 * anything.
 */
package com.lorroro.zxbb.ui.hhzouter;

import android.app.Activity;
import android.os.Bundle;

public class SchameFilterActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getIntent().getData();

		finish();
	}
}
