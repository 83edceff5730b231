/*
 * Shows search suggestions in a RecyclerView, one row per string in the list given to the
 * constructor, with the current keyword coloured in each row. Only content rows are built; the
 * header and bottom factories return null. setKeyword must be given a non-null keyword before rows
 * are bound, because binding calls keyword.length(). Every row sends clicks to the one listener
 * passed in, which can read the row's suggestion from the item view tag.
 */
package com.lorroro.zxbb.ui.activity.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.utils.MTextUtils;

import java.util.ArrayList;

/**
 * 搜索联想适配
 */

public class SearchMatchAdapter extends BaseMultipleItemAdapter{

    private View.OnClickListener onClickSearchListener;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    private String keyword;

    private ArrayList<String> relaSearchList;

    public SearchMatchAdapter(Context context,ArrayList<String> relaSearch,View.OnClickListener onClickSearchListener) {
        super(context);
        this.relaSearchList = relaSearch;
        this.onClickSearchListener=onClickSearchListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return new SearchViewHolder(mLayoutInflater.inflate(R.layout.item_search_rela,parent,false),onClickSearchListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return null;
    }

    @Override
    public int getContentItemCount() {
        // A null list is shown as zero rows.
        return relaSearchList!=null?relaSearchList.size():0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateContentView only creates SearchViewHolder rows.
        SearchViewHolder searchViewHolder= (SearchViewHolder) holder;

        String relaSearch = relaSearchList.get(position);
        // The click listener gets only the view, so the suggestion text is stored on it under
        // tag_item.
        searchViewHolder.itemView.setTag(R.id.tag_item,relaSearchList.get(position));

        SpannableStringBuilder sb=new SpannableStringBuilder();
        sb.append(relaSearchList.get(position));

        // The span covers the first match of the keyword: for "java tutorial" and keyword "tut" it
        // runs from 5 to 8.
        MTextUtils.addForeColorSpan(searchViewHolder.tvSearchMatch.getContext(),searchViewHolder.tvSearchMatch,sb
                ,relaSearch.indexOf(keyword),relaSearch.indexOf(keyword)+keyword.length(),R.color.main_blue_color);
    }

    static class SearchViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tvSearchMatch)
        TextView tvSearchMatch;

        SearchViewHolder(View itemView,View.OnClickListener onClickListener) {
            super(itemView);
            // Fills tvSearchMatch through the generated view binder.
            ButterKnife.bind(this,itemView);

            // Every row shares the same listener, so it uses the view's tag to tell rows apart.
            itemView.setOnClickListener(onClickListener);

        }
    }
}
