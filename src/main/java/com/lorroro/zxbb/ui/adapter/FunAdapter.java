/*
 * Lists activities as banner cards, each with a title and a one-line subtitle, followed by one
 * footer row. Each bind sizes the banner, loads its image, fills the texts and attaches one click
 * listener to both the banner and the card layout. A tap records a click event and then opens the
 * activity's link destination through ModuleSwticher.
 */
package com.lorroro.zxbb.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.adapter.ModuleSwticher;
import com.lorroro.zxbb.ui.bean.ActivityInfo;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.DialogUtil;

import java.util.List;

public class FunAdapter extends BaseMultipleItemAdapter {

    private List<ActivityInfo> list;

    public FunAdapter(Context mContext, List<ActivityInfo> info) {
        super(mContext);
        this.list = info;
        // One footer row is requested; its holder binds nothing and only shows the view_footer
        // layout.
        this.mBottomCount = 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        // No header holder is created, so activity rows start at position 0.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewtype) {
        return new FunHolder(mLayoutInflater.inflate(R.layout.adapter_topic, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer, parent, false));
    }

    @Override
    public int getContentItemCount() {
        // Counts only activities; the footer row is not included here.
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FunHolder) {
            // position indexes the list directly, which relies on there being no header rows.
            ActivityInfo info = list.get(position);
            // Sizing runs on every bind, before the image is requested, so a recycled banner is
            // resized again for its new content.
            DensityUtil.fitViewForDisplayPart(((FunHolder) holder).ivBg, 750, 300, 1);
            HhzImageLoader.loadImageUrlTo(((FunHolder) holder).ivBg, info.getBanner());
            ((FunHolder) holder).tvTitle.setText(info.getTitle());
            ((FunHolder) holder).tvDetail.setText(info.getSub_title());
            ((FunHolder) holder).tvDetail.setEllipsize(TextUtils.TruncateAt.END);
            ((FunHolder) holder).tvDetail.setSingleLine(true);
            // The lambda captures this row's info, so each bind replaces the listener and a
            // recycled holder opens its current activity rather than an old one.
            View.OnClickListener clickListener = v -> {
                Log.d("devuser", info.toString());
                DialogUtil.clickStatic("zhuanti-interestingActivity", "1", null);
                ModuleSwticher.actionAction(v.getContext(), info.getLink_dest());
            };
            ((FunHolder) holder).ivBg.setOnClickListener(clickListener);
            ((FunHolder) holder).rlTypeActivity.setOnClickListener(clickListener);
        }
    }

    static class FunHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_bg)
        HhzImageView ivBg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.rl_type_activity)
        RelativeLayout rlTypeActivity;

        FunHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Footer holder with no bound fields; it only wraps the inflated view_footer layout.
     */
    static class BottomViewHolder extends RecyclerView.ViewHolder {
        BottomViewHolder(View full) {
            super(full);
            ButterKnife.bind(this, full);
        }
    }
}
