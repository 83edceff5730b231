/*
 * Keyword plus a list of IdeaBookInfo entries that starts empty rather than null.
 */
package com.lorroro.zxbb.ui.bean;

import java.util.ArrayList;

public class IdeaBookListWithSortTag {
    public String keywork;
    public ArrayList<IdeaBookInfo> list=new ArrayList<>();
}
