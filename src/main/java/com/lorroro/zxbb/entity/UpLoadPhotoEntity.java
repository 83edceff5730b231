/*
 * Extends BaseEntity with a data object holding the uploaded photo's id, avatar sizes, URL and
 * link.
 */
package com.lorroro.zxbb.entity;

public class UpLoadPhotoEntity extends BaseEntity {
    public UpLoadPhotoInfo data;

    public static class UpLoadPhotoInfo {
        private static final long serialVersionUID = 9029637018712007622L;
        public String id;
        public String avatar;
        public String big_avatar;
        public String url;
        public String link;
    }
}
