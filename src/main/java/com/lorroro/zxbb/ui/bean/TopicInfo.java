package com.lorroro.zxbb.ui.bean;

/**
 * One special-topic banner (Recommend/getSpecialBanner). No screen reads its fields.
 */
public class TopicInfo {
}
