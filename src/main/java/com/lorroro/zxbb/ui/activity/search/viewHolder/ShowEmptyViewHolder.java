/*
 * Row holder shown when a search finds nothing. It binds the loading view and at once switches it
 * to its empty state, with a sleep icon and a prompt to try another word.
 */
package com.lorroro.zxbb.ui.activity.search.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.widget.HHZLoadingView;

/**
 * 显示空视图
 */
public class ShowEmptyViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.empty_view)
    HHZLoadingView loadingView;

    public ShowEmptyViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        loadingView.showEmpty(R.mipmap.icon_sleep, "没有找到相关结果，换个词试试吧");
    }

}
