/*
 * Holds a list of CommentInfo rows together with an integer is_over flag.
 */
package com.lorroro.zxbb.ui.activity.answerDetail;

import com.lorroro.zxbb.entity.CommentInfo;

import java.util.List;

public class AnswerListBean {
    public int is_over;
    public List<CommentInfo> rows;
}
