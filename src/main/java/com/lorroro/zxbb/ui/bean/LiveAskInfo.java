/*
 * Bundles a question id with its QuestionInfoBean and a Counter; toString prints all three,
 * delegating to their own toString methods.
 */
package com.lorroro.zxbb.ui.bean;

import com.lorroro.zxbb.ui.activity.searchTag.base.Counter;

public class LiveAskInfo {
    public String question_id;
    public QuestionInfoBean question_info;
    public Counter counter;

    @Override
    public String toString() {
        return "LiveAskInfo{" +
                "question_id='" + question_id + '\'' +
                ", question_info=" + question_info +
                ", counter=" + counter +
                '}';
    }
}
