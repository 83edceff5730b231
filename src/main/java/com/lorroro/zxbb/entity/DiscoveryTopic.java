/*
 * A page of BannerQuestion rows plus an is_over paging flag.
 */
package com.lorroro.zxbb.entity;

import com.lorroro.zxbb.ui.bean.BannerQuestion;

import java.util.List;

/**
 * 专区
 */
public class DiscoveryTopic {

    public int is_over;
    public List<BannerQuestion> rows;
}
