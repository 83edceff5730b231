/*
 * Holds hot-tag data as tabs of named tag groups; each tag item's index is filled in by
 * MapSortFragment, which numbers the items in load order starting from 1.
 */
package com.lorroro.zxbb.ui.activity.mapdepot;

import java.util.List;

public class HotTagInfo {
    public List<String> rows;
    public List<TagGroupBean> tags;

    public static class TagGroupBean {
        public String tab_title;
        public List<TagGroup> tag_group;
    }

    public static class TagGroup {
        public String group_name;
        public List<TagItem> tags;
    }

    public static class TagItem {
        public String tag;
        public int index;

    }
}
