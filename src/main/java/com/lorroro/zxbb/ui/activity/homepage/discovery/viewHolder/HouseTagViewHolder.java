/*
 * Holds a house filter row with four tappable areas for address, room, size and example, each with
 * a text label, plus a title. The constructor binds the views and wires one click listener to each
 * area. setHouseTag then copies four titles from a SearchInfo into the labels. It marks a label
 * selected when its title differs from the fixed string that label is compared against.
 */
package com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.bean.SearchInfo;

public class HouseTagViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_address_user)
    TextView tvAddressUser;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.rl_room)
    RelativeLayout rlRoom;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.rl_size)
    RelativeLayout rlSize;
    @BindView(R.id.tv_example)
    TextView tvExample;
    @BindView(R.id.rl_example)
    RelativeLayout rlExample;
    @BindView(R.id.title)
    LinearLayout title;
    public HouseTagViewHolder(View itemView, View.OnClickListener addressClickListener,
                              View.OnClickListener roomClickListener, View.OnClickListener modelClickListener,
                              View.OnClickListener typeClickListener) {
        super(itemView);
        // This call must come before the setOnClickListener calls, because the layout fields stay
        // null until they are bound. Listeners map by position: modelClickListener goes to rlSize
        // and typeClickListener goes to rlExample.
        ButterKnife.bind(this, itemView);
        rlAddress.setOnClickListener(addressClickListener);
        rlRoom.setOnClickListener(roomClickListener);
        rlSize.setOnClickListener(modelClickListener);
        rlExample.setOnClickListener(typeClickListener);
    }

    /**
     * searchInfo must be non-null. A null or empty title leaves that label's text and selection
     * unchanged, so a recycled holder keeps its previous values. For example, a room_title of "户型"
     * deselects tvRoom and any other non-empty room_title selects it; either way the title becomes
     * tvRoom's text.
     */
    public void setHouseTag(SearchInfo searchInfo){
        if (!TextUtils.isEmpty(searchInfo.province_title)) {
            if (searchInfo.province_title.equals("地区")) {
                showButtonType(tvAddressUser,false);
            }else {
                showButtonType(tvAddressUser,true);
            }
            tvAddressUser.setText(searchInfo.province_title);
        }
        if (!TextUtils.isEmpty(searchInfo.room_title)) {
            if (searchInfo.room_title.equals("户型")) {
                showButtonType(tvRoom,false);
            }else {
                showButtonType(tvRoom,true);
            }
            tvRoom.setText(searchInfo.room_title);
        }
        if (!TextUtils.isEmpty(searchInfo.size_title)) {
            if (searchInfo.size_title.equals("面积")) {
                showButtonType(tvSize,false);
            }else {
                showButtonType(tvSize,true);
            }
            tvSize.setText(searchInfo.size_title);
        }
        if (!TextUtils.isEmpty(searchInfo.tag_title)) {
            if (searchInfo.tag_title.equals("更多")) {
                showButtonType(tvExample,false);
            }else {
                showButtonType(tvExample,true);
            }
            tvExample.setText(searchInfo.tag_title);
        }
    }

    /**
     * Sets the view's selected state to the flag. setHouseTag applies this to the TextViews, not
     * to their enclosing RelativeLayouts.
     */
    void showButtonType (View view,boolean type){
        if (type) {
            view.setSelected(true);
        }else {
            view.setSelected(false);
        }
    }


}
