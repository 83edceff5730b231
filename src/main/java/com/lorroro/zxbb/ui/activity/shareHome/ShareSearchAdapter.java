/*
 * Supplies a RecyclerView with AllHouseViewHolder cards bound from the given list and a footer
 * view that carries no data; mBottomCount tells the base adapter that one footer row follows the
 * content.
 */
package com.lorroro.zxbb.ui.activity.shareHome;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder.AllHouseViewHolder;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.ui.bean.BannerArticle;

import java.util.List;

/**
 * Whole-house cards of a search, one per list entry, followed by one footer row.
 */
public class ShareSearchAdapter extends BaseMultipleItemAdapter {

    private List<BannerArticle> list;

    public ShareSearchAdapter(Context context, List<BannerArticle> list) {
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
        return new AllHouseViewHolder(mLayoutInflater.inflate(R.layout.discovery_card_allhouse, parent, false));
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
        if (holder instanceof AllHouseViewHolder) {
            ((AllHouseViewHolder) holder).setAllHouseInfo(list.get(position), false, false, true);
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
