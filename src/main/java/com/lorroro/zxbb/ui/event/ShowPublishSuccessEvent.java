/*
 * Carries the data for a publish-success effect: whether to go to the feed, the published object's
 * type and id, and its share info. The constructor fills all four fields. Each field can later be
 * read or replaced either directly, since all are public, or through its getter and setter, which
 * act on the same state.
 */
package com.lorroro.zxbb.ui.event;

import com.lorroro.zxbb.entity.ShareInfoChangeable;

/**
 * 用于传递发布到首页的效果的数据
 */
public class ShowPublishSuccessEvent {
    
    public boolean toFeed = false;
    
    // 各类型用此常量来标记
    public static final String TYPE_PHOTO   = "0";
    public static final String TYPE_ARITIC  = "1";
    public static final String TYPE_ANSWER  = "2";
    
    /**
     * Stored exactly as given with no check, so it need not match any TYPE_ constant above.
     */
    public String obj_type;
    public String obj_id;
    public ShareInfoChangeable shareInfo;
    
    public ShowPublishSuccessEvent(boolean toFeed, String type, String id, ShareInfoChangeable shareInfo) {
        this.toFeed = toFeed;
        this.obj_type = type;
        this.obj_id = id;
        this.shareInfo = shareInfo;
    }

    public boolean isToFeed() {
        return toFeed;
    }

    public void setToFeed(boolean toFeed) {
        this.toFeed = toFeed;
    }

    public String getObj_type() {
        return obj_type;
    }

    public void setObj_type(String obj_type) {
        this.obj_type = obj_type;
    }

    public String getObj_id() {
        return obj_id;
    }

    public void setObj_id(String obj_id) {
        this.obj_id = obj_id;
    }

    public ShareInfoChangeable getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfoChangeable shareInfo) {
        this.shareInfo = shareInfo;
    }
}
