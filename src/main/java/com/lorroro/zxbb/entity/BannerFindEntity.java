/*
 * Holds recommended people as RowsInfo items and recommended tags, where each tag has an id, an
 * image url, link fields and a name.
 */
package com.lorroro.zxbb.entity;

import java.util.List;

public class BannerFindEntity extends BaseEntity {
    public BannerFindInfo data;
    public static class BannerFindInfo {
        public List<RowsInfo> recommend_people;
        public List<RecommendTagInfo> recommend_tag;

        /**
         * RecommendTagInfo is an inner, non-static class, so every instance is tied to an
         * enclosing BannerFindInfo.
         */
        public class RecommendTagInfo {
            public String cover_tag_id;
            public String img_url;
            public String link;
            public String tag_name;
            public String from = "";
            public String link_type;
            public String link_dest;
        }
    }
}
