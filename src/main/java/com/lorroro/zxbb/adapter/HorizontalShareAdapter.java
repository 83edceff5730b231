/*
 * Feeds a RecyclerView one content row per share platform, each showing an icon and a title. The
 * constructor picks a title string array and a matching list of icon ids from longCutNum, and
 * onBindViewHolder reads both at the same position. No header or footer rows are created. Every
 * row shares one click listener, and each row view carries its icon id as a tag under
 * R.id.tag_item.
 */
package com.lorroro.zxbb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;

import java.util.ArrayList;

public class HorizontalShareAdapter extends BaseMultipleItemAdapter {

    /**
     * Its length decides the row count, so picList must have at least as many entries or binding
     * throws.
     */
    String[] titleList;
    /**
     * Icon resource ids, matched to titleList by index.
     */
    ArrayList<Integer> picList = new ArrayList<Integer>();
    View.OnClickListener onPlatformClickListener;

    /**
     * longCutNum 2 gives seven icons, 1 gives six (the list for 2 minus its first icon), and any
     * other value gives five; the chosen string array must list titles in the same order.
     */
    public HorizontalShareAdapter(Context context, int longCutNum, View.OnClickListener onPlatformClickListener) {
        super(context);
        this.onPlatformClickListener = onPlatformClickListener;
        if (longCutNum == 2) {
            titleList = context.getResources().getStringArray(R.array.share_longpic_platform);
            picList.add(R.mipmap.icon_share_wechatsnap);
            picList.add(R.mipmap.icon_share_friendssnap);
            picList.add(R.mipmap.icon_share_wechat);
            picList.add(R.mipmap.icon_share_friends);
            picList.add(R.mipmap.icon_share_weibo);
            picList.add(R.mipmap.icon_share_qq);
            picList.add(R.mipmap.icon_share_more);
        } else if (longCutNum == 1) {
            titleList = context.getResources().getStringArray(R.array.share_only_circle_longpic_platform);
            picList.add(R.mipmap.icon_share_friendssnap);
            picList.add(R.mipmap.icon_share_wechat);
            picList.add(R.mipmap.icon_share_friends);
            picList.add(R.mipmap.icon_share_weibo);
            picList.add(R.mipmap.icon_share_qq);
            picList.add(R.mipmap.icon_share_more);
        } else {
            titleList = context.getResources().getStringArray(R.array.share_platform);
            picList.add(R.mipmap.icon_share_wechat);
            picList.add(R.mipmap.icon_share_friends);
            picList.add(R.mipmap.icon_share_weibo);
            picList.add(R.mipmap.icon_share_qq);
            picList.add(R.mipmap.icon_share_more);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return new HorizontalShareAdapter.HorizontalShareViewHolder(mLayoutInflater.inflate(R.layout.shareboard_item, parent, false), onPlatformClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return null;
    }

    @Override
    public int getContentItemCount() {
        // A null title array yields zero rows; otherwise the count follows the titles, e.g.
        // longCutNum 1 with a six-entry array gives six rows.
        return titleList != null ? titleList.length : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HorizontalShareViewHolder) {
            HorizontalShareViewHolder horizontalShareViewHolder = (HorizontalShareViewHolder) holder;
            // position is used directly as the index into both lists.
            horizontalShareViewHolder.shareboardImage.setImageResource(picList.get(position));
            horizontalShareViewHolder.shareboardPltformName.setText(titleList[position]);
        }
        // Runs for every holder type, not just share rows, so any bound position must be valid for
        // picList.
        holder.itemView.setTag(R.id.tag_item, picList.get(position));
    }

    static class HorizontalShareViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shareboard_image)
        ImageView shareboardImage;
        @BindView(R.id.shareboard_pltform_name)
        TextView shareboardPltformName;

        /**
         * ButterKnife.bind fills both view fields here, before onBindViewHolder reads them.
         */
        public HorizontalShareViewHolder(View itemView, View.OnClickListener onPlatformClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The same listener instance handles clicks for every row.
            itemView.setOnClickListener(onPlatformClickListener);
        }
    }
}
