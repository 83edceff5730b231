/*
 * Holds a list of banners, each with id, banner, link and from strings; id and from start empty
 * rather than null.
 */
package com.lorroro.zxbb.entity;

import java.util.List;

public class BannerEntity extends BaseEntity {

    public List<BannerInfo> data;

    public static class BannerInfo {
        public String id = "";
        public String banner;
        public String link;
        public String from = "";
    }
}
