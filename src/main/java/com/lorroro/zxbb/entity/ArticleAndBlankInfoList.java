/*
 * One page of ArticleAndBlankInfo rows with a total, a user and an is_over int.
 */
package com.lorroro.zxbb.entity;

import java.util.List;

public class ArticleAndBlankInfoList {
    public String total;
    public HZUserInfo user_info;
    public int is_over;
    public List<ArticleAndBlankInfo> rows;
}
