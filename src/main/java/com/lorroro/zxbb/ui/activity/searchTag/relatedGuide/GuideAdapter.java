package com.lorroro.zxbb.ui.activity.searchTag.relatedGuide;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder.AllHouseViewHolder;
import com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder.BlankWithUserViewHolder;
import com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder.GuideViewHolder;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.ui.bean.ArticleTogether;

import java.util.ArrayList;

/**
 * Adapts one flat list of articles into rows for a RecyclerView. The list holds the current
 * articles followed by the related ones, and tag is the count of current articles. Content rows
 * number list.size()+1, because a divider row sits at index tag. Rows before it map to
 * list[position] and rows after it map to list[position-1]. getItemViewType picks each row's view
 * type from that mapping, onCreateContentView turns the type into a holder, and onBindViewHolder
 * fills the holder from the same mapping. For example, with 2 current and 3 related articles,
 * tag=2 and the content count is 6: rows 0 and 1 show list[0] and list[1], row 2 is the divider,
 * and rows 3 to 5 show list[2] to list[4].
 */
public class GuideAdapter extends BaseMultipleItemAdapter {
    /**
     * Index of the divider row. It is also the split between current and related articles, so it
     * must lie between 0 and list.size().
     */
    private int tag;
    private ArrayList<ArticleTogether> list;
    public GuideAdapter(Context context, ArrayList<ArticleTogether> list,int tag) {
        super(context);
        this.list=list;
        this.tag=tag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // Type 0 is the divider line. Types 1 and 2 are the article and guide cards, and any other
        // type falls through to the blank card with user info.
        if(viewType==0){
            vh=new LineViewHolder(mLayoutInflater.inflate(R.layout.adapter_line, parent, false));
        }else if(viewType==2){
            vh=new GuideViewHolder(mLayoutInflater.inflate(R.layout.discovery_card_guide, parent, false));
        }else if(viewType==1){
            vh=new AllHouseViewHolder(mLayoutInflater.inflate(R.layout.discovery_card_allhouse, parent, false));
        }else  {
            vh=new BlankWithUserViewHolder(mLayoutInflater.inflate(R.layout.discovery_card_blank, parent, false));
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof LineViewHolder){
            initTitle((LineViewHolder) holder);
        }else if(!(holder instanceof BottomViewHolder)){
            ArticleTogether articleTogether=null;
            // Skips the divider by shifting later rows back one index. With tag=2, position 3
            // reads list[2].
            if(tag>position){
                articleTogether=list.get(position);
            }else{
                articleTogether=list.get(position-1);
            }
            if(holder instanceof GuideViewHolder){
                ((GuideViewHolder) holder).setGuideInfo(articleTogether.guide,true);
            }else if(holder instanceof AllHouseViewHolder){
                ((AllHouseViewHolder) holder).setAllHouseInfo(articleTogether.article,true,true,false);
            } else if(holder instanceof BlankWithUserViewHolder){
                ((BlankWithUserViewHolder) holder).setBlankInfoInfoShowUser(articleTogether.blank,true);
            }

        }
    }
    static class BottomViewHolder extends RecyclerView.ViewHolder {

        BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    private void initTitle(LineViewHolder holder){
        // When tag equals list.size() there are no related articles, so the footer is shown
        // instead of the related-articles heading. An empty list gives tag=0=size, so only the
        // footer shows.
        if(tag==list.size()){
            holder.tvFooter.setVisibility(View.VISIBLE);
            holder.tvInfo.setVisibility(View.GONE);
        }else{
            holder.tvFooter.setVisibility(View.GONE);
            holder.tvInfo.setVisibility(View.VISIBLE);
            holder.tvInfo.setText("相关文章");
        }

    }
    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer, parent, false));
    }

    @Override
    public int getContentItemCount() {
        // Besides returning the count, this sets the inherited mBottomCount: 0 for an empty list,
        // 1 otherwise.
        if (list.size() == 0) mBottomCount = 0;
        else mBottomCount = 1;
        // one extra row for the divider line between current and related articles
        int count=list.size()+1;
        return count;
    }
    static class LineViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.tv_footer)
        TextView tvFooter;
        public LineViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        // Only content rows are re-typed. Every other row keeps the base
        // type unchanged.
        if (type == ITEM_TYPE_CONTENT) {
            // the divider row sits at index tag; items after it are shifted by one
            if(position==tag){
                return 0;
            }else{
                if(tag>position){
                    return list.get(position).type;
                }else{
                    return list.get(position-1).type;
                }
            }

        } else {
            return type;
        }
    }
}
