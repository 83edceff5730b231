/*
 * Header row that shows a guide text given at construction. It binds its one field itself with
 * ButterKnife.
 */
package com.lorroro.zxbb.ui.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;

public class HeadGuideViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_guide)
    TextView tvGuide;
    public HeadGuideViewHolder(View itemView, String guideStr) {
        super(itemView);
        // The binding must happen before tvGuide is used on the next line.
        ButterKnife.bind(this, itemView);
        tvGuide.setText(guideStr);
    }
}
