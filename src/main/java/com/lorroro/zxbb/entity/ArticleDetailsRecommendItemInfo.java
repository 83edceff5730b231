/*
 * Plain holder for a link, a stat_name, a title and a list of BannerArticle items; it does not
 * implement Parcelable.
 */
package com.lorroro.zxbb.entity;

import com.lorroro.zxbb.ui.bean.BannerArticle;

import java.util.List;

public class ArticleDetailsRecommendItemInfo {
    public String link;
    public String stat_name;
    public String title;

    public List<BannerArticle> list;
}
