/*
 * One page of BannerArticle rows with last_id and is_over.
 */
package com.lorroro.zxbb.entity;

import com.lorroro.zxbb.ui.bean.BannerArticle;

import java.util.ArrayList;
import java.util.List;

public class HArticleInfoList {

    /**
     * Starts as an empty list, so rows can be looped over without a null check unless the data
     * replaces it.
     */
    public List<BannerArticle> rows = new ArrayList<>();
    public String last_id;
    /**
     * A String here, while other pages in this package use an int is_over.
     */
    public String is_over;

    @Override
    public String toString() {
        return "HArticleInfoList{" +
                "rows=" + rows +
                ", last_id='" + last_id + '\'' +
                ", is_over='" + is_over + '\'' +
                '}';
    }
}
