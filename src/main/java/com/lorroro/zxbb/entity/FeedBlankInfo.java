package com.lorroro.zxbb.entity;

public class FeedBlankInfo {

    public HZUserInfo user_info;
    public BlankInfo blank_info;
    //20:活动, 21:文章,22:树洞, 11:图片, 40:安利 41:问题,42:问题建议
    public int type;

}
