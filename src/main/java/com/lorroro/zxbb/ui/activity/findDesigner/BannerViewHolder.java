/*
 * Row holder for a banner item in a RecyclerView that exposes its photo view and its enclosing
 * layout. The constructor's ButterKnife.bind call fills both fields from the item view during
 * construction.
 */
package com.lorroro.zxbb.ui.activity.findDesigner;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;

public class BannerViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ivPhoto)
    public HhzImageView simpleDraweeView;
    @BindView(R.id.rl)
    RelativeLayout relativeLayout;

    public BannerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
