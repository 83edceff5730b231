/*
 * Callback for a tap on an AllHouseViewHolder row, given the holder and its position.
 */
package com.lorroro.zxbb.ui.activity.shareHouse;

import com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder.AllHouseViewHolder;

public interface ItemClickListener {
    void onItemClicked(AllHouseViewHolder holder, int postion);
}
