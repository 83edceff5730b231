/*
 * One page of TalkDetails rows, plus an is_over flag.
 */
package com.lorroro.zxbb.entity;

import java.util.List;

public class TalkAnswerListBean {

    public int is_over;
    public List<TalkDetails> rows;

}
