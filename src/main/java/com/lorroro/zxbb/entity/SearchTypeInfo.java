/*
 * Pairs a numeric type with a banner holding its link, id and image.
 */
package com.lorroro.zxbb.entity;

public class SearchTypeInfo {
    public int type;
    public BannerInfo banner_info;

    public class BannerInfo {
        public String link;
        public String id;
        public String banner;
    }
}
