/*
 * One list item combining an article, a blank, its user and a type string.
 */
package com.lorroro.zxbb.entity;

import com.lorroro.zxbb.ui.bean.BannerArticle;

public class ArticleAndBlankInfo {

    public BannerArticle article;
    public HZUserInfo user_info;
    public BlankInfo blank;
    public String type;

}
