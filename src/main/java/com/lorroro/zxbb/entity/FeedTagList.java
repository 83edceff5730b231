/*
 * A flat list of FeedTag entries, with no grouping.
 */
package com.lorroro.zxbb.entity;

import java.util.List;

public class FeedTagList {

    public List<FeedTag> tags;
}
