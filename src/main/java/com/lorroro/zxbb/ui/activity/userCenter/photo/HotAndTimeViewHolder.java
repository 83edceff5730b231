/*
 * Header row holding two selectable labels, hot and time, that act as a two-way toggle. The
 * constructor sets the first selection from the search type string. initViewHolder wires clicks so
 * that tapping one label selects it, deselects the other and calls the matching callback.
 */
package com.lorroro.zxbb.ui.activity.userCenter.photo;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;

public class HotAndTimeViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_1)
    TextView hotView;
    @BindView(R.id.tv_2)
    TextView timeView;

    public HotAndTimeViewHolder(View itemView, String searchType) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Any value other than "1" or "2", null included, leaves both labels at their layout
        // default.
        if (TextUtils.equals("1", searchType)) {
            hotView.setSelected(true);
            timeView.setSelected(false);
        }
        if (TextUtils.equals("2", searchType)) {
            hotView.setSelected(false);
            timeView.setSelected(true);
        }
    }

    /**
     * Needs at least two callbacks: index 0 runs on a hot tap and index 1 on a time tap.
     */
    public void initViewHolder(OnClick ... onClicks) {
        hotView.setOnClickListener(view -> {
                    hotView.setSelected(true);
                    timeView.setSelected(false);
                    onClicks[0].onClick();
                }
        );
        timeView.setOnClickListener(view -> {
                    hotView.setSelected(false);
                    timeView.setSelected(true);
                    onClicks[1].onClick();
                }
        );
    }

    public interface OnClick {
        void onClick();
    }
}
