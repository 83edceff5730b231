/*
 * Feeds search results for questions to a RecyclerView through the base multi-item adapter. It
 * shows an empty-state row when there are no results, and otherwise one row per question plus a
 * single footer row. The guides list is shared with the caller, who adds rows and calls
 * notifyDataSetChanged. getContentItemCount sets the header and footer counts each time it runs.
 * The caller's click listeners go to each row, and the row's tags carry the data those listeners
 * read.
 */
package com.lorroro.zxbb.ui.activity.search.topic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.search.viewHolder.SearchTopicViewHolder;
import com.lorroro.zxbb.ui.activity.search.viewHolder.ShowEmptyViewHolder;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.ui.bean.BannerQuestion;

import java.util.List;

public class SearchTopicAdapter extends BaseMultipleItemAdapter {
    private List<BannerQuestion> guides;
    private String keyword;
    private View.OnClickListener onTagClickListener;
    private View.OnClickListener onClickListener;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public SearchTopicAdapter(Context context, List<BannerQuestion> guides, String keyword,
                              View.OnClickListener onTagClickListener,
                              View.OnClickListener onClickListener) {
        super(context);
        this.guides = guides;
        this.keyword = keyword;

        // Starts with a footer and no header, though getContentItemCount resets both on every
        // count.
        mBottomCount = 1;
        mHeaderCount = 0;
        this.onTagClickListener=onTagClickListener;
        this.onClickListener=onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return new ShowEmptyViewHolder(mLayoutInflater.inflate(R.layout.item_empty, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return new SearchTopicViewHolder(mLayoutInflater.inflate(R.layout.adapter_search_topic, parent, false),onClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer, parent, false));
    }

    @Override
    public int getContentItemCount() {

        // With no results the header slot holds the empty view and the footer is dropped. For
        // example, 0 guides give header 1 and bottom 0, while 5 guides give header 0 and bottom 1.
        if (guides.size() == 0) {
            mBottomCount = 0;
            mHeaderCount = 1;
        } else {
            mBottomCount = 1;
            mHeaderCount = 0;
        }

        return guides.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchTopicViewHolder) {
            BannerQuestion bannerGuide = guides.get(position);
            SearchTopicViewHolder serachquestion=(SearchTopicViewHolder)holder;
            // Tags read by the fragment's click listener: a 1-based position, the current keyword
            // and the question id.
            serachquestion.itemView.setTag(R.id.tag_position,position+1);
            serachquestion.itemView.setTag(R.id.tag_item,keyword);
            serachquestion.itemView.setTag(R.id.tag_id,bannerGuide.question_id);
            serachquestion.setInfo(bannerGuide,keyword,onTagClickListener);
            // The last content row hides its split line and shows a shadow instead. With header 0
            // and 5 guides, that row is position 4.
            if (position == mHeaderCount + getContentItemCount() - 1) {
                serachquestion.viewSplit.setVisibility(View.GONE);
                serachquestion.viewShadow.setVisibility(View.VISIBLE);
            } else {
                serachquestion.viewSplit.setVisibility(View.VISIBLE);
                serachquestion.viewShadow.setVisibility(View.GONE);
            }
        }
    }

    static
    class BottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.normalTime)
        TextView normalTime;

        BottomViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
