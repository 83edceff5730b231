/*
 * Holds one activity card's banner, title, subtitle and link destination as strings. It has
 * getters only, so nothing in this class sets the fields, and toString prints all four.
 */
package com.lorroro.zxbb.ui.bean;

/**
 * One interesting-activity card: banner image, titles and the link it opens.
 */
public class ActivityInfo {
    private String banner;
    private String title;
    private String sub_title;
    private String link_dest;

    public String getBanner() {
        return banner;
    }

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getLink_dest() {
        return link_dest;
    }

    @Override
    public String toString() {
        return "ActivityInfo{" +
                "banner='" + banner + '\'' +
                ", title='" + title + '\'' +
                ", sub_title='" + sub_title + '\'' +
                ", link_dest='" + link_dest + '\'' +
                '}';
    }
}
