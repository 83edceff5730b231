/*
 * One tab of tag data, a title plus its TagGroupBean groups; toString nests each group's own
 * toString output.
 */
package com.lorroro.zxbb.ui.bean;

import java.util.List;

public class TagInfo {

    /**
     * tab_title : 标签
     */

    public String tab_title;
    public List<TagGroupBean> tag_group;

    @Override
    public String toString() {
        return "TagInfo{" +
                "tab_title='" + tab_title + '\'' +
                ", tag_group=" + tag_group +
                '}';
    }
}
