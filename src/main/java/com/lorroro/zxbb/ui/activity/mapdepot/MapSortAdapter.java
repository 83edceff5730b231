/*
 * Adapts a list of tag groups to RecyclerView rows, each showing the group name above a FlowLayout
 * that is filled at bind time with one TextView per tag. The list is shared with the caller, so
 * the caller's changes appear after a notify call. Every tag view carries its TagItem under
 * R.id.iv_tag and reports clicks to the single listener passed in.
 */
package com.lorroro.zxbb.ui.activity.mapdepot;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.widget.FlowLayout;

import java.util.List;

public class MapSortAdapter extends BaseMultipleItemAdapter {
    /**
     * Held by reference, so the fragment's adds and clears change what this adapter shows.
     */
    List<HotTagInfo.TagGroup> mData;
    View.OnClickListener mListener;

    public MapSortAdapter(Context context, List<HotTagInfo.TagGroup> data, View.OnClickListener listener) {
        super(context);
        mData = data;
        mListener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return new MapSortHolder(mLayoutInflater.inflate(R.layout.item_map_sort, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return null;
    }

    @Override
    public int getContentItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position indexes mData directly, with no header offset applied here.
        if (holder instanceof MapSortHolder) {
            HotTagInfo.TagGroup tagGroup = mData.get(position);
            initMapSort((MapSortHolder) holder, tagGroup, position);
        }

    }

    /**
     * The width fills the parent, and the sides and bottom get 16dp. The top gets 24dp only at
     * position 0, so row 0 has margins of (16, 24, 16, 16) dp and row 3 has (16, 0, 16, 16) dp.
     */
    private void initMargin(TextView tv, int position) {
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        int itemMarginLRB = DensityUtil.dip2px(tv.getContext(), 16);
        int itemMarginT = DensityUtil.dip2px(tv.getContext(), 24);
        if (position == 0) {
            itemParams.setMargins(itemMarginLRB, itemMarginT, itemMarginLRB, itemMarginLRB);
        } else {
            itemParams.setMargins(itemMarginLRB, 0, itemMarginLRB, itemMarginLRB);
        }
        tv.setLayoutParams(itemParams);
    }


    private void initMapSort(MapSortHolder holder, HotTagInfo.TagGroup tagGroup, int position) {
        initMargin(holder.mTvTitle, position);
        int tvColor = holder.itemView.getContext().getResources().getColor(R.color.comm_color);
        int height = DensityUtil.dip2px(holder.itemView.getContext(), 32);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height);
        int margin = DensityUtil.dip2px(holder.itemView.getContext(), 4);
        params.setMargins(margin, margin, margin, margin);

        int paddLR = DensityUtil.dip2px(holder.itemView.getContext(), 12);
        // Holders are recycled, so the previous group's tag views must be removed first or they
        // would pile up beside the new ones.
        holder.mFlowLayout.removeAllViews();
        holder.mTvTitle.setText(tagGroup.group_name);
        // A null or empty tags list leaves only the title above an empty FlowLayout.
        if (tagGroup.tags != null && tagGroup.tags.size() > 0)
            for (int i = 0; i < tagGroup.tags.size(); i++) {
                HotTagInfo.TagItem info = tagGroup.tags.get(i);
                TextView tv = new TextView(holder.itemView.getContext());
                tv.setPadding(paddLR, 0, paddLR, 0);
                tv.setBackgroundResource(R.drawable.sort_bg_def);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(tvColor);
                tv.setTextSize(12);
                tv.setText(info.tag);
                // The click listener reads this TagItem back under the same id to learn which tag
                // was chosen.
                tv.setTag(R.id.iv_tag, info);
                tv.setOnClickListener(mListener);
                // All tag views share one params object: content width, 32dp high, and 4dp on
                // every side.
                holder.mFlowLayout.addView(tv, params);
            }
    }


    static class MapSortHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.flow_layout)
        FlowLayout mFlowLayout;
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        MapSortHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
