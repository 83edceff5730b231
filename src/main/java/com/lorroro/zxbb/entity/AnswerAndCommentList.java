/*
 * Groups a row, its comments, a top comment id and paging counters; is_over, hotNum and topNum
 * start at 0.
 */
package com.lorroro.zxbb.entity;

import java.util.ArrayList;

public class AnswerAndCommentList {
    public ArrayList<CommentInfo> commentInfos;
    public RowsInfo rowsInfo;
    public int is_over =0;
    public String topCommId;
    public int hotNum =0;
    public int topNum =0;
    public int hot_is_over;
}
