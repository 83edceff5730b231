/*
 * One discovery row or banner. type selects which content field holds the data: article, guide and
 * blank for rows, and interesting, activity, question and link for banners. The two sets of
 * constants share values 2 and 5, so the meaning of a type value depends on which list the item
 * came from.
 */
package com.lorroro.zxbb.ui.bean;

import com.lorroro.zxbb.entity.BlankInfo;

public class DiscoveryInfo {
    //发现的type
    public static final int USERCENTER_TYPE_ARTICLE = 2;
    /**
     * USERCENTER_TYPE_GUIDE is 3, the same number as BANNER_TYPE_ACTIVITY, so a 3 from the wrong
     * list would select the wrong field.
     */
    public static final int USERCENTER_TYPE_GUIDE = 3;
    public static final int USERCENTER_TYPE_BLANK = 5;
    //banner type
    public static final int BANNER_TYPE_INTERESTING = 0;
    public static final int BANNER_TYPE_ALLHOUSE = 1;
    public static final int BANNER_TYPE_GUIDE = 2;
    public static final int BANNER_TYPE_ACTIVITY = 3;
    public static final int BANNER_TYPE_BLANK = 5;
    public static final int BANNER_TYPE_QUESTION = 6;
    public int type;

    //发现共有
    public int is_stop;//是否暂停 1停止 0未停止
    public BannerArticle article;
    public BannerGuide guide;
    public BlankInfo blank;

    //banner的type外露 (0趣事，1全屋，2指导，3活动，5能量舍，6问题)，其它是内部标识
    public String banner_id;
    public String link;
    public BannerInteresting interesting;
    public BannerActivity activity;
    public BannerQuestion question;
}
