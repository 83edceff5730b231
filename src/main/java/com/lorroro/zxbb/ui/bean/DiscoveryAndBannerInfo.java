/*
 * One page of discovery results. is_over and last_id go with the rows list and the two banner
 * lists. All three lists start empty rather than null.
 */
package com.lorroro.zxbb.ui.bean;

import com.lorroro.zxbb.entity.PhotoHomeInfo;

import java.util.ArrayList;

public class DiscoveryAndBannerInfo {
    public int is_over;
    public String last_id;
    public ArrayList<DiscoveryInfo> rows = new ArrayList<>();
    public ArrayList<PhotoHomeInfo> recommend_banner = new ArrayList<>();
    public ArrayList<PhotoHomeInfo> recommend_list = new ArrayList<>();
}
