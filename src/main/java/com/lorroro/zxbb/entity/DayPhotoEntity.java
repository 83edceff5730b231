/*
 * Carries one daily picture with its link target. The outer entity adds time and device_id next to
 * BaseEntity's own fields.
 */
package com.lorroro.zxbb.entity;

public class DayPhotoEntity extends BaseEntity{

    public DayPhotoInfo data;

    public String time;
    public String device_id;

    public static class DayPhotoInfo {
        public String img_url;
        public String link;
        public String link_type;
        public String link_dest;

        /**
         * Separate from the outer device_id; the two are not kept in step.
         */
        public String device_id;
    }
}
