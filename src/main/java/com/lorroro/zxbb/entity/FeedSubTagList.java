/*
 * Groups FeedTag entries under a main name, one group per FeedSubTag.
 */
package com.lorroro.zxbb.entity;

import java.util.List;

public class FeedSubTagList {

    public List<FeedSubTag> tags;

    public static class FeedSubTag{
        public String main_name;
        public List<FeedTag> tag_list;
    }
}
