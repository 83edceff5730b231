/*
 * Holds the two question groups of a load result, current and related. Each starts as an empty
 * list so sizes can be read without null checks.
 */
package com.lorroro.zxbb.ui.activity.searchTag.relatedQA;

import com.lorroro.zxbb.ui.bean.BannerQuestion;

import java.util.ArrayList;

/**
 * 提问列表entity
 */

public class AskList {
    public AskList() {
        current_ask = new ArrayList<>();
        relative_ask = new ArrayList<>();
    }

    public ArrayList<BannerQuestion> current_ask; //当前提问
    public ArrayList<BannerQuestion> relative_ask; //相关提问
}
