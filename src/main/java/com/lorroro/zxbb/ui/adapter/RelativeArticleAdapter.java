/*
 * Lists related articles from DiscoveryInfo items, with no header and one footer that shows only
 * while the list is non-empty. Each item's type field picks the card: type 2 gives an
 * AllHouseViewHolder and anything else a GuideViewHolder. Unlike MyCollectArticleAdapter it has no
 * blank card, so a type 5 item here becomes a guide card. It passes true rather than false to the
 * holders' setters.
 */
package com.lorroro.zxbb.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder.AllHouseViewHolder;
import com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder.GuideViewHolder;
import com.lorroro.zxbb.ui.bean.DiscoveryInfo;

import java.util.List;

public class RelativeArticleAdapter extends BaseMultipleItemAdapter {
    private List<DiscoveryInfo> discoveryInfos;

    public RelativeArticleAdapter(Context context, List<DiscoveryInfo> list) {
        super(context);
        this.discoveryInfos = list;
        mBottomCount = 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewtype) {
        RecyclerView.ViewHolder viewHolder;
        if (viewtype == 2) {
            viewHolder = new AllHouseViewHolder(
                    mLayoutInflater.inflate(R.layout.discovery_card_allhouse, parent, false));
        } else {
            viewHolder = new GuideViewHolder(
                    mLayoutInflater.inflate(R.layout.discovery_card_guide, parent, false));
        }
        return viewHolder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(
                mLayoutInflater.inflate(R.layout.view_footer, parent, false));
    }

    @Override
    public int getContentItemCount() {
        // This is recomputed on every count query, so the footer disappears once the list is
        // emptied and comes back when items arrive. An empty list gives 0 footer rows and any item
        // gives 1.
        if (discoveryInfos.size() == 0) {
            mBottomCount = 0;
        } else {
            mBottomCount = 1;
        }
        return discoveryInfos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 9998 marks a content item; its real type comes from the data
        if (super.getItemViewType(position) == 9998) {
            // Content positions are shifted by the header count before the list is indexed.
            return discoveryInfos.get(position - getHeaderCount()).type;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The list is indexed by the raw adapter position. The footer holder is neither card class
        // and gets no data.
        if (holder instanceof AllHouseViewHolder) {
            AllHouseViewHolder allHouseViewHolder = (AllHouseViewHolder) holder;
            allHouseViewHolder.setAllHouseInfoOtherPager(discoveryInfos.get(position),true);
        } else if (holder instanceof GuideViewHolder) {
            GuideViewHolder guideViewHolder = (GuideViewHolder) holder;
            guideViewHolder.setGuideInfo(discoveryInfos.get(position).guide,true);
        }
    }

    static class BottomViewHolder extends RecyclerView.ViewHolder {
        BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
