/*
 * Supplies a RecyclerView with GuideViewHolder cards bound from the given list and a footer view
 * that carries no data; the base adapter is told through mBottomCount that one footer row follows
 * the content.
 */
package com.lorroro.zxbb.ui.activity.liveGuideList;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder.GuideViewHolder;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.ui.bean.BannerGuide;

import java.util.List;

/**
 * Guide cards, one per list entry, followed by one footer row. The list is kept by reference.
 */
public class LiveGuideAdapter extends BaseMultipleItemAdapter {

    private List<BannerGuide> list;

    public LiveGuideAdapter(List<BannerGuide> list, Context context) {
        super(context);
        this.list = list;
        // Requests exactly one bottom row from the base adapter.
        mBottomCount = 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        // No header view is provided.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return new GuideViewHolder(mLayoutInflater.inflate(R.layout.discovery_card_guide, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer, parent, false));
    }

    @Override
    public int getContentItemCount() {
        // Counts content rows only; the footer is not included.
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer holder is skipped, and position is used directly as the list index, which
        // lines up only while no header row comes before the content.
        if (holder instanceof GuideViewHolder) {
            ((GuideViewHolder) holder).setGuideInfo(list.get(position), false);
        }
    }

    /**
     * Holder for the inflated footer layout; nothing is bound to it.
     */
    static class BottomViewHolder extends RecyclerView.ViewHolder {
        BottomViewHolder(View view) {
            super(view);
        }
    }
}
