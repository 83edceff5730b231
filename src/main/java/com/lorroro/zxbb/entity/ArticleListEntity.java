/*
 * Wraps a list of ArticleInfo rows with an is_over int and a time string, next to the inherited
 * code and msg.
 */
package com.lorroro.zxbb.entity;

import java.util.List;

public class ArticleListEntity extends BaseEntity {

    public ArticlesInfo data;

    public String time;

    public class ArticlesInfo {
        public List<ArticleInfo> rows;
        public int is_over;

    }
}
