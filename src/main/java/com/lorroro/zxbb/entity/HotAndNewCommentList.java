/*
 * Holds comments in one list, along with hot and pinned counts, a next-page flag for each of the
 * two listings, the pinned comment's id and the photo the comments belong to.
 */
package com.lorroro.zxbb.entity;

import java.util.ArrayList;

public class HotAndNewCommentList {

    /**
     * Starts empty, and the counts start at 0, so a new instance reads as no comments.
     */
    public ArrayList<CommentInfo> commentInfos = new ArrayList<>();

    public int hotNum = 0;
    public int topNum = 0;
    public int is_over;
    public int hot_is_over;
    public String topCommId;  //置顶的那个评论的id

    public RowsInfo photoInfo;
}
