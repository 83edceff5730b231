/*
 * Turns the fragment's list of tag groups into rows, one row per group. Each row shows the group's
 * main name and a flow layout of its tags built by LayoutUtils. The group list and the change list
 * are the fragment's own objects, held by reference. The fragment therefore refreshes rows by
 * changing them in place and calling notifyDataSetChanged.
 */
package com.lorroro.zxbb.ui.activity.subscribeTag;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.FeedSubTagList;
import com.lorroro.zxbb.entity.FeedTag;
import com.lorroro.zxbb.ui.LayoutUtils;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.widget.FlowLayout;

import java.util.List;

public class SubscribeAdapter extends BaseMultipleItemAdapter {

    List<FeedSubTagList.FeedSubTag> mTags;
    List<FeedTag> mChange;
    Activity activity;

    public SubscribeAdapter(Context context, List<FeedSubTagList.FeedSubTag> list, List<FeedTag> changeTags) {
        super(context);
        mTags = list;
        // The context is cast to Activity, so callers must pass an activity.
        activity = (Activity) context;
        mChange = changeTags;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        // No header holder is supplied; only content rows are built.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return new FeedViewHolder(View.inflate(parent.getContext(), R.layout.adapter_feed_tag, null));
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return null;
    }

    @Override
    public int getContentItemCount() {
        // One content row per group, so an empty list shows no rows.
        return mTags.size();
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FeedViewHolder) {

            FeedSubTagList.FeedSubTag feedSubTagList = mTags.get(position);
            ((FeedViewHolder) holder).tvNameUser.setText(feedSubTagList.main_name);
            ((FeedViewHolder) holder).flowLayout.removeAllViews();
            // The shared change list is passed on with this group's tags. Whatever LayoutUtils
            // does with it reaches the same list the fragment checks on confirm.
            LayoutUtils.initFeedLayout(feedSubTagList.tag_list, activity, mChange, ((FeedViewHolder) holder).flowLayout);

        }
    }

    static class FeedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name_user)
        TextView tvNameUser;
        @BindView(R.id.rela_layout)
        RelativeLayout relaLayout;
        @BindView(R.id.flow_layout)
        FlowLayout flowLayout;

        FeedViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
