/*
 * Data holder for one keyword's aggregated search result: its name, a banner, related keywords,
 * photo rows, feature articles and questions, plus a type and an is_over value. Each list starts
 * as an empty ArrayList and name starts as an empty string.
 */
package com.lorroro.zxbb.ui.activity.searchTag.base;

import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.ui.bean.ArticleTogether;
import com.lorroro.zxbb.ui.bean.BannerQuestion;

import java.util.ArrayList;
import java.util.List;

public class Aggregation {
    public String name = ""; //关键词

    public int type;

    public Banner data; //广告banner图

    public List<String> keywords = new ArrayList<>(); //关键词数组

    public List<RowsInfo> photo_list = new ArrayList<>(); //图片list

    public List<ArticleTogether> article_together_list = new ArrayList<>(); //特辑的list

    //是否已经加载完
    public String is_over;

    public List<BannerQuestion> ask_list = new ArrayList<>();  //问答列表

    static class Banner {
        public String img_url; //广告栏图片
        public String link; //广告连接
    }
}
