package com.lorroro.zxbb.ui.bean;

/**
 * 数据统计 对象
 */

public class StatisticalInfo {


    /**
     * index 点击id
     */
    public int index;
    /**
     * uid 用户
     */
    public String uid;
    /**
     * 项目
     */
    public String obj_id;
    /**
     * 列表
     */
    public String current_obj_id;
    /**
     * 列表类型
     * 例如 ：装修花费
     */
    public String current_obj_type;
    /**
     * 第几页
     */
    public String page;
    /**
     * 当前页
     * 方法
     */
    public String current_page;
    /**
     * 当前页面
     * 例如 装修项目，美照，内容，问答内容
     */
    public String front_page;
    /**
     * 上下 up ，down
     */
    public String direction;

    /**
     * 方案Id
     */
    public String sitem_id;
    /**
     * 上一个页面id
     */
    public String from_id;
    /**
     * 点击项目分类
     * 作品集
     */
    public String obj_type;
    /**
     * admin_tag has no description. Like every field except index, it is a String left null until
     * set. The class is neither Parcelable nor Serializable, so it cannot go into an Intent or
     * Bundle as it stands.
     */
    public String admin_tag;
    /**
     * 通知 ID
     */
    public String notice_id;
    /**
     * 滚动图ID
     * 滚动图功能
     */
    public String scroll_id;
    /**
     * 通知 ID
     * 消息推送功能
     */
    public String msg_code;
    /**
     * 标签影集类型
     */
    public String type;
    /**
     * 标签影集标签
     * 标签影集标签搜索
     */
    public String tag;
    /**
     * 问答界面
     * 问题ID
     */
    public String question_id;
    /**
     * 问答界面
     * 答案ID
     */
    public String answer_id;
    /**
     * from
     * 环信uid
     */
    public String from;
    /**
     * 问答 相关文集
     * 作者uid
     */
    public String author_uid;
    /**
     * 集合类型
     * 本人还是其他
     */
    public String author_type;
    /**
     * 业主uid
     */
    public String owner_uid;
    /**
     * 橱窗ID
     */
    public String banner_id;


}
