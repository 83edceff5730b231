/*
 * Shows questions in two groups with one divider row between them: the first tag entries, then the
 * divider, then the rest. getItemViewType maps each content position to type 0 for the divider or
 * 1 for a question card. onCreateViewHolder builds the matching holder. onBindViewHolder shifts
 * positions past the divider back by one to index the list.
 */
package com.lorroro.zxbb.ui.activity.searchTag.relatedQA;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder.DiscoveryTopicViewHolder;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.ui.bean.BannerQuestion;

import java.util.ArrayList;

public class AskAdapter extends BaseMultipleItemAdapter {


    private ArrayList<BannerQuestion> liveAskInfos;
    private LayoutInflater mLayoutInflater;
    /**
     * Index of the divider among the content rows, which equals the size of the first group. When
     * it equals the list size, no second group follows.
     */
    private int tag; //相关话题/当前话题分割线
    static class BottomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.normalTime)
        TextView normalTime;

        BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class LineViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.tv_footer)
        TextView tvFooter;

        public LineViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }



    public AskAdapter(Context context, ArrayList<BannerQuestion> liveAskInfos, int tag) {
        super(context);
        this.liveAskInfos = liveAskInfos;
        this.tag = tag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // onCreateContentView relies on this cached inflater, so this method must have run at
        // least once before that one is used.
        mLayoutInflater = LayoutInflater.from(parent.getContext());
        return viewType == 1 ? new DiscoveryTopicViewHolder(mLayoutInflater.inflate(R.layout.discovery_card_topic, parent, false)) :
                new LineViewHolder(mLayoutInflater.inflate(R.layout.adapter_line, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof DiscoveryTopicViewHolder){
            BannerQuestion askInfo = null;
            // Example with tag 2 and four questions: positions 0 and 1 read items 0 and 1,
            // position 2 is the divider, and positions 3 and 4 read items 2 and 3.
            if(tag>position){
                askInfo = liveAskInfos.get(position);
            }else {
                askInfo = liveAskInfos.get(position-1);
            }
            ((DiscoveryTopicViewHolder)holder).setTopicInfo(askInfo, false);
        }else {
            initTitle((LineViewHolder)holder);
        }
    }


    private void initTitle(LineViewHolder holder) {
        // If the first group makes up the whole list, the divider row shows only the footer.
        // Otherwise it shows the related-topics heading.
        if (tag==liveAskInfos.size()) {
            holder.tvFooter.setVisibility(View.VISIBLE);
            holder.tvInfo.setVisibility(View.GONE);
        } else {
            holder.tvFooter.setVisibility(View.GONE);
            holder.tvInfo.setVisibility(View.VISIBLE);
            holder.tvInfo.setText("相关话题");
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return viewType==0? new LineViewHolder(mLayoutInflater.inflate(R.layout.adapter_line, parent, false)) :
                new DiscoveryTopicViewHolder(mLayoutInflater.inflate(R.layout.discovery_card_topic, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return null;
    }

    @Override
    public int getContentItemCount() {
        // The extra row is the divider, so an empty list still yields one row.
        return liveAskInfos.size() + 1;
    }


    @Override
    public int getItemViewType(int position){
        int viewType = super.getItemViewType(position);
        if(viewType==ITEM_TYPE_CONTENT){
            // Content positions are counted after the header rows. The one at index tag becomes
            // type 0, and every other content row becomes type 1.
            return position-mHeaderCount==tag?0:1;
        }else {
            return super.getItemViewType(position);
        }

    }
}
