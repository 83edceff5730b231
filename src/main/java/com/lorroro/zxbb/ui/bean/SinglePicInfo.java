/*
 * Plain data holder for one picture: its URLs, remark, owner and id fields, share info and tag
 * list, filled and read directly through public fields.
 */
package com.lorroro.zxbb.ui.bean;

import com.lorroro.zxbb.entity.PhotoTag;
import com.lorroro.zxbb.entity.ShareInfoChangeable;

import java.util.ArrayList;
import java.util.List;

public class SinglePicInfo {
    public ShareInfoChangeable share_info;
    public String ori_pic_url;
    public String pic_url;
    public String cover_pic_url;
    public String remark;
    /**
     * Starts as an empty list, so it is not null unless a caller assigns null.
     */
    public List<PhotoTag> img_tags = new ArrayList<>();
    public String uid;
    public String activityId;
    public String pic_id;
    public String id;
    public String pic_org_id;
}
