/*
 * Holds the data for one talk detail: author, question, counters, answer, share options and
 * related questions, plus UI flags for collapsing text and showing text or pictures. The nested
 * QuestionInfoBean and AnswerInfoBean are plain field holders.
 */
package com.lorroro.zxbb.entity;

import com.lorroro.zxbb.ui.bean.BannerQuestion;
import com.lorroro.zxbb.ui.bean.UploadImgResultInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 语录详情数据
 */
public class TalkDetails {
    public HZUserInfo user_info;
    public QuestionInfoBean question_info;
    public PhotoDeedInfo counter;
    public AnswerInfoBean answer_info;
    public ShareInfoChangeable share_info;
    /**
     * Starts empty, so it can be iterated before any data is set.
     */
    public ArrayList<BannerQuestion> relative_question_list = new ArrayList<>();
    public String collapsText;

    public boolean showAll;//是否显示全部 默认false
    public boolean showPic;
    public boolean isCollaps;//是否折叠了文字

    /**
     * Static nested class, distinct from com.lorroro.zxbb.ui.bean.QuestionInfoBean despite the same
     * simple name.
     */
    public static class QuestionInfoBean {
        public String id;//语录id
        public String content;//一段text
        public String html_content;
        public String title;   //问题标题
        public int is_followed; //是否关注
        public String banner_url;
    }

    /**
     * Answer body with its id, add time, sort id, liked and favorited flags, image list and large
     * picture URL.
     */
    public static class AnswerInfoBean {
        public String answer_id;
        public String addtime;
        public String content;
        public String sort_id;
        public int is_liked;
        public List<UploadImgResultInfo> imgs; //图片的数组
        public String pic_url;//大图
        public String q_id;

        public int is_favorited;
    }
}
