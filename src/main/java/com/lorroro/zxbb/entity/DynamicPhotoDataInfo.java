/*
 * Pairs an author with one article-style photo set. The nested info gives the cover in several URL
 * forms, counts, status codes and preview pictures.
 */
package com.lorroro.zxbb.entity;

import java.util.List;

public class DynamicPhotoDataInfo {
    public HZUserInfo user_info;
    public DynamicPhotoInfo article_info;

    /**
     * An inner class, so each instance belongs to an enclosing DynamicPhotoDataInfo.
     */
    public class DynamicPhotoInfo {
        public String cover_pic_id;//": "1750643874",
        public String cover_pic_url;
        public String ori_cover_pic_url;
        public String ori_cover_pic_id;
        public String cover_pic_2_0_url;
        public String title;//": "Autumn Pattern",
        public String description;
        public int photo_count;//": 18,
        /**
         * Typed as String, though the sample values beside these fields are bare numbers;
         * house_size and area are shown as null in the samples.
         */
        public String is_example;//": 1,
        public String status;//": 2,
        public String house_size;//": null,
        public String area;//": null,
        public String addtime;//": 1423276800,

        /**
         * URLs or ids of preview pictures, as plain strings.
         */
        public List<String> show_pics;
    }
}
