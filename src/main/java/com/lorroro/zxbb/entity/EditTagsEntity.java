/*
 * A list of tags with time and date strings, where each tag carries a check flag for selection.
 */
package com.lorroro.zxbb.entity;

import java.util.List;

public class EditTagsEntity {
    public TagsInfo data;

    public class TagsInfo {

        public List<TagInfo> tags;
        public String  time;
        public String  date;

        public class TagInfo {
            public String tag;
            /**
             * Starts false for every tag unless the data sets it.
             */
            public boolean check = false;
        }
    }
}
