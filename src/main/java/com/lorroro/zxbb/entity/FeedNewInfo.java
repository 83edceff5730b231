/*
 * One entry in a mixed feed; type tells which kind it is. The *_data and *_id fields are named
 * after the same kinds as the FEED_TYPE codes (photo, article, question, answer, blank). The
 * recommend_* lists go with type 0.
 */
package com.lorroro.zxbb.entity;

import com.lorroro.zxbb.ui.bean.FeedAnswerInfo;
import com.lorroro.zxbb.ui.bean.FeedQuestionInfo;

import java.util.List;

public class FeedNewInfo {

    /**
     * Feed filter codes 1 to 4; nothing in this class reads them.
     */
    public static final int CATEGORY_FILTER_ALL = 1;
    public static final int CATEGORY_FILTER_RECOMMEND = 2;
    public static final int CATEGORY_FILTER_FOLLOW = 3;
    public static final int CATEGORY_FILTER_SUBSCRIBE = 4;



    /**
     * Codes for the type field, for example 41 for a question entry. They are not contiguous: 11,
     * 21, 41, 44, 51.
     */
    public static final int FEED_TYPE_IMAGE = 11;//11:图片
    public static final int FEED_TYPE_ARTICLE = 21;//21:文章
    public static final int FEED_TYPE_QUESTION = 41;//41:问题
    public static final int FEED_TYPE_ANSWER = 44;//44:答案
    public static final int FEED_TYPE_BLANK = 51;


    public int type;//0:推荐数据,  xx:xx 参考上面 data数据id; 无数据时除了type什么都没有
    public String label;//首页文章分隔文字

    /**
     * Lists of recommended banners, photos and users, filled for recommendation entries.
     */
    public List<PhotoHomeInfo> recommend_banner;
    public List<RowsInfo> recommend_photo;
    public List<HZUserInfo> recommend_user;

    public RowsInfo photo_data;
    public DynamicPhotoDataInfo article_data;
    public FeedQuestionInfo question_data;
    public FeedAnswerInfo answer_data;
    public String photo_id;
    public String article_id;
    public String question_id;
    public String answer_id;
    public String feed_id;
    public String blank_id;
    public FeedBlankInfo blank_data;
    public int photo_type;



}
