package com.lorroro.zxbb.ui.bean;

/**
 * Every field, link_type included, is kept as a raw string.
 */
public class ItemBannerInfo {
    public String id;
    public String banner;
    public String link;
    public String link_type;
    public String link_dest;
}
