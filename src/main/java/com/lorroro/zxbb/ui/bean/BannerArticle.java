package com.lorroro.zxbb.ui.bean;

import com.lorroro.zxbb.entity.HZUserInfo;

/**
 * Banner entry for an article. Ids and type codes are all kept as strings.
 */
public class BannerArticle {
    public String article_id;
    public String author_uid;
    public String current_obj_id;
    public String current_obj_type;
    public String author_type;
    public String recommend_type;
    public HZUserInfo user_info;
    public BannerArticleInfo article_info;

}
