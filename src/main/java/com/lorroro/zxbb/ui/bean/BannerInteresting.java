/*
 * Interesting-item banner data: an id, a link, a title, a small title and a cover URL.
 */
package com.lorroro.zxbb.ui.bean;

public class BannerInteresting {
    public InterestingInfo interesting;

    public static class InterestingInfo{
        public String interesting_id;
        public String link;
        public String title;
        public String small_title;
        public String cover_pic_2_0_url;
    }
}
