/*
 * Pairs a QuestionInfoBean with a Counter; toString prints both through their own toString
 * methods.
 */
package com.lorroro.zxbb.ui.bean;

import com.lorroro.zxbb.ui.activity.searchTag.base.Counter;

public class QuestionInfo {
    public QuestionInfoBean question_info;
    public Counter counter;

    @Override
    public String toString() {
        return "QuestionInfo{" +
                "question_info=" + question_info +
                ", counter=" + counter +
                '}';
    }
}
