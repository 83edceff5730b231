/*
 * Holds a page of feeds plus the banner and recommend lists. All three lists start empty rather
 * than null.
 */
package com.lorroro.zxbb.ui.bean;

import com.lorroro.zxbb.entity.FeedNewInfo;
import com.lorroro.zxbb.entity.PhotoHomeInfo;

import java.util.ArrayList;

public class FeedsAndBannerInfo {
    public ArrayList<FeedNewInfo> feeds = new ArrayList<>();
    public ArrayList<PhotoHomeInfo> recommend_banner = new ArrayList<>();
    public ArrayList<PhotoHomeInfo> recommend_list = new ArrayList<>();
}
