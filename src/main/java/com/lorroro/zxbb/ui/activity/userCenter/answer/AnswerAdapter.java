/*
 * Feeds a RecyclerView with one header row of hot and time sort controls, one content row per
 * RowsInfo and one footer row. The base adapter decides each position's kind from mHeaderCount,
 * getContentItemCount and mBottomCount. Callers should set the search type before the header is
 * created, then push pages of rows with updateData.
 */
package com.lorroro.zxbb.ui.activity.userCenter.answer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.ui.activity.example.userAnswer.ContentViewHolder;
import com.lorroro.zxbb.ui.activity.userCenter.photo.HotAndTimeViewHolder;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.ui.viewHolder.BottomViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AnswerAdapter extends BaseMultipleItemAdapter {
    private List<RowsInfo> dataList = new ArrayList<>();
    private String searchType;

    /**
     * Index 0 is the hot handler and index 1 the time handler, and the whole array goes to the
     * header holder on bind.
     */
    HotAndTimeViewHolder.OnClick[] onClicks = new HotAndTimeViewHolder.OnClick[2];

    public AnswerAdapter(Context context, HotAndTimeViewHolder.OnClick onClickHot, HotAndTimeViewHolder.OnClick onClickTime) {
        super(context);
        this.mHeaderCount = 1;
        this.mBottomCount = 1;
        onClicks[0] = onClickHot;
        onClicks[1] = onClickTime;

    }

    /**
     * With needClear false the rows are appended, as for a next page, and with true they replace
     * the list. A null list still triggers a refresh, so null with needClear true empties the
     * list.
     */
    public void updateData(List<RowsInfo> dataList, boolean needClear) {
        if (needClear) {
            this.dataList.clear();
        }
        if (dataList != null) {
            this.dataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    /**
     * Read only when the header holder is created, so a later call does not change a header that
     * already exists.
     */
    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HotAndTimeViewHolder) {
            ((HotAndTimeViewHolder) holder).initViewHolder(onClicks);
        } else if (holder instanceof ContentViewHolder) {
            ((ContentViewHolder) holder).initViewHolder(dataList.get(position - mHeaderCount), false);
        } else if (holder instanceof BottomViewHolder) {
            ((BottomViewHolder) holder).setLoadAllBottom();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return new HotAndTimeViewHolder(mLayoutInflater.inflate(R.layout.fragment_photo_new_head, parent, false), searchType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        return new ContentViewHolder(mLayoutInflater.inflate(R.layout.example_item, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer_with_loading, parent, false));
    }

    @Override
    public int getContentItemCount() {
        return dataList.size();
    }
}
