/*
 * Wraps one LiveGuideInfo for a guide banner.
 */
package com.lorroro.zxbb.ui.bean;

public class BannerGuide {
    public LiveGuideInfo guide_info;
}
