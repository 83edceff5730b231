/*
 * Holds a device id, three link fields and an image URL.
 */
package com.lorroro.zxbb.ui.bean;

/**
 * 每日惊艳  一图
 */
public class DayPhotoInfo {
    public String device_id;
    public String link_type;
    public String link;
    public String link_dest;
    public String img_url;
}
