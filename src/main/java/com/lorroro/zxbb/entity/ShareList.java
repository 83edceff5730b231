/*
 * Groups four per-channel ShareInfo objects with a shared Context, type, value, activity id and
 * isMe flag.
 */
package com.lorroro.zxbb.entity;

import android.content.Context;

public class ShareList {
    public Context context;
    public ShareInfo qq;
    public ShareInfo wechat;
    public ShareInfo wechat_moments;
    public ShareInfo weibo;
    public String type;
    public String value;
    public String activity_id;
    public boolean isMe = false;
}
