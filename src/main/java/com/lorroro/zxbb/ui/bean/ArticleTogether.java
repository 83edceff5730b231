/*
 * Holds one of article, guide or blank, with type saying which one by the constants below.
 */
package com.lorroro.zxbb.ui.bean;

/**
 * 文章合集
 */
public class ArticleTogether {
    //文章/指导/屋猫
    public static final int TYPE_ARTICLE = 1;
    public static final int TYPE_GUIDE = 2;
    public static final int TYPE_BLANK = 5;
    public int type;

    public BannerArticle article;
    public BannerGuide guide;
    public BannerBlank blank;

}
