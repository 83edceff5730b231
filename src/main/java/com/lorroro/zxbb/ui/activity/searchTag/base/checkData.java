/*
 * Response body of the keyword check. The activity routes on link, and an empty link adds no page.
 */
package com.lorroro.zxbb.ui.activity.searchTag.base;

public class checkData {
    public String is_vaild = "0";
    public String link="";

    @Override
    public String toString() {
        return "checkData{" +
                "is_vaild='" + is_vaild + '\'' +
                ", link='" + link + '\'' +
                '}';
    }
}
