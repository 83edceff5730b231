/*
 * Public-field holder for banner activities, banner infos and an is_over value, matching the two
 * lists FamilyAdapter takes.
 */
package com.lorroro.zxbb.ui.activity.activityPage;

import com.lorroro.zxbb.ui.bean.BannerActivity;
import com.lorroro.zxbb.ui.bean.ItemBannerInfo;

import java.util.List;

public class FamilyBase {
    public List<BannerActivity> bannerActivities;
    public List<ItemBannerInfo> bannerInfoList;
    public int is_over;
}
