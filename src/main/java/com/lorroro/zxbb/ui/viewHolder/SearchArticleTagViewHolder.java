/*
 * Row with two tappable text views, each wired to its own click listener given by the caller.
 */
package com.lorroro.zxbb.ui.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;

public class SearchArticleTagViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_1)
    public TextView tv1;
    @BindView(R.id.tv_2)
    public TextView tv2;

    public SearchArticleTagViewHolder(View itemView, View.OnClickListener onClickListener1, View.OnClickListener onClickListener2) {
        super(itemView);
        // Binding must come first, or tv1 and tv2 would still be null when the listeners are set.
        ButterKnife.bind(this, itemView);
        tv1.setOnClickListener(onClickListener1);
        tv2.setOnClickListener(onClickListener2);
    }
}
