/*
 * Top-level wrapper holding the list of TagInfo tabs.
 */
package com.lorroro.zxbb.ui.bean;

import java.util.List;

public class TagList {
    public List<TagInfo> tags;
}
