/*
 * Holds one response payload as two lists of ArticleTogether: current articles first, then related
 * ones.
 */
package com.lorroro.zxbb.ui.activity.searchTag.relatedGuide;

import com.lorroro.zxbb.ui.bean.ArticleTogether;

import java.util.ArrayList;

public class ArticleTogetherList {
    public ArrayList<ArticleTogether> current_article_together=new ArrayList<>();
    public ArrayList<ArticleTogether> relative_article_together=new ArrayList<>();
}
