/*
 * Holds one label row's title, its count as text, and a drawable resource id that the adapter
 * applies as the icon background.
 */
package com.lorroro.zxbb.ui.activity.homepage.userCenter;

/**
 * 个人管理组的标签类
 */
class UserLabelInfo {
    public String title;
    public String num;
    public int pic;

    @Override
    public String toString() {
        return "UserLabelInfo{" +
            "title=" + title +
            ", num='" + num + '\'' +
            ", pic=" + pic +
            '}';
    }
}
