/*
 * Holds one FeedsAndBannerInfo as rows, plus an is_over flag.
 */
package com.lorroro.zxbb.ui.bean;

public class FeedsListInfo {
    public FeedsAndBannerInfo rows;
    public int is_over;
}
