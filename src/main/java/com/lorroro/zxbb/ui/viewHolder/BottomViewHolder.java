/*
 * Footer row of a list with three mutually exclusive states: no data, loading, and everything
 * loaded. Its fields are filled by ButterKnife in the ViewHolder constructor before any of these
 * setters can run.
 */
package com.lorroro.zxbb.ui.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.view.LoadAnimationView;

public class BottomViewHolder extends ViewHolder {
    @BindView(R.id.normalTime)
    TextView normalTime;
    @BindView(R.id.loadAnimationView)
    LoadAnimationView loadAnimationView;
    @BindView(R.id.emptyData)
    TextView emptyData;

    public BottomViewHolder(View view) {
        super(view);
    }

    public void setBackgroundColor(int color){
        itemView.setBackgroundColor(color);
    }

    /**
     * Each state setter shows one view and hides the other two with GONE, so the hidden views take
     * no layout space. For example, the empty state shows only emptyData.
     */
    public void setEmptyBottom(){
        emptyData.setVisibility(View.VISIBLE);
        normalTime.setVisibility(View.GONE);
        loadAnimationView.setVisibility(View.GONE);
    }

    public void setLoadingBottom(){
        emptyData.setVisibility(View.GONE);
        loadAnimationView.setVisibility(View.VISIBLE);
        normalTime.setVisibility(View.GONE);
    }

    public void setLoadAllBottom(){
        emptyData.setVisibility(View.GONE);
        loadAnimationView.setVisibility(View.GONE);
        normalTime.setVisibility(View.VISIBLE);
    }
}
