/*
 * Lists collected articles from DiscoveryInfo items, with no header and one footer row, choosing a
 * card for each item from its type field. getItemViewType maps each content position to that type,
 * and onCreateContentView turns the type into a holder. onBindViewHolder fills the holder
 * according to its class. getContentItemCount also sets the shared mBottomCount, so the footer
 * appears only while the list has items.
 */
package com.lorroro.zxbb.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder.AllHouseViewHolder;
import com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder.BlankViewHolder;
import com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder.GuideViewHolder;
import com.lorroro.zxbb.ui.bean.DiscoveryInfo;

import java.util.List;

public class MyCollectArticleAdapter extends BaseMultipleItemAdapter {
    private List<DiscoveryInfo> discoveryInfos;

    public MyCollectArticleAdapter(Context context, List<DiscoveryInfo> discoveryInfos) {
        super(context);
        this.discoveryInfos = discoveryInfos;
        // Starts with one footer. getContentItemCount recomputes this value from the list size
        // every time it runs.
        mBottomCount = 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewtype) {
        RecyclerView.ViewHolder viewHolder;
        // Type 2 gives an AllHouseViewHolder and type 5 a BlankViewHolder. Any other value,
        // including unknown ones, falls through to a GuideViewHolder.
        if (viewtype == 2) {
            viewHolder = new AllHouseViewHolder(
                    mLayoutInflater.inflate(R.layout.discovery_card_allhouse, parent, false));
        } else if (viewtype == 5) {
            viewHolder = new BlankViewHolder(
                    mLayoutInflater.inflate(R.layout.simple_card_allhouse, parent, false), "", false, null, null);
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
        // Example: an empty list sets the footer count to 0, so nothing is shown. Three items set
        // it to 1, which gives three cards plus the footer.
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
            // Subtracting the header count turns an adapter position into a list index.
            // onCreateHeaderView builds no header view here.
            return discoveryInfos.get(position - getHeaderCount()).type;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by the holder's class, not the view type, and the list is indexed by the
        // position exactly as passed in. The footer holder matches no branch, so it stays as
        // inflated.
        if (holder instanceof AllHouseViewHolder) {
            AllHouseViewHolder allHouseViewHolder = (AllHouseViewHolder) holder;
            allHouseViewHolder.setAllHouseInfoOtherPager(discoveryInfos.get(position),false);
        } else if (holder instanceof GuideViewHolder) {
            GuideViewHolder guideViewHolder = (GuideViewHolder) holder;
            guideViewHolder.setGuideInfo(discoveryInfos.get(position).guide,false);
        } else if (holder instanceof BlankViewHolder) {
            BlankViewHolder blankViewHolder = (BlankViewHolder) holder;
            blankViewHolder.setBlankInfo(discoveryInfos.get(position).blank);
        }
    }

    static class BottomViewHolder extends RecyclerView.ViewHolder {
        BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
