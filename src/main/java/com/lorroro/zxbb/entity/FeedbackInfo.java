/*
 * One feedback message, with text or an image and its size, plus flags and a local picture path
 * used only on the device.
 */
package com.lorroro.zxbb.entity;

import com.lorroro.zxbb.ui.bean.UploadImgResultInfo;

public class FeedbackInfo {

    public String uid;
    public String id;
    public HZUserInfo user_info;
    public String img_url;
    /**
     * Height and width are strings, not numbers.
     */
    public String height;
    public String width;
    public String content;
    public String addtime;


    /**
     * The upload result for a picture sent from this device.
     */
    public UploadImgResultInfo localImageInfo;

    public boolean isSending;//本地参数
    public boolean isFailed;//本地参数
    public boolean isShowTime;//本地参数,是否显示时间

    //本地存储的图片url
    public String originalPic;
}
