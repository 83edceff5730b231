/*
 * Holds a row with a scrollable tab strip, a more button and a title. The constructor binds the
 * views and gives the more button the supplied start-tab listener.
 */
package com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.bean.GuideTag;

import java.util.ArrayList;
import java.util.List;

public class NewGuideTagViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.title)
    RelativeLayout title;
    List<GuideTag> guideTags = new ArrayList<>();


    public NewGuideTagViewHolder(View itemView, View.OnClickListener onClickStartTabListener, View.OnClickListener clearClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Setting even an empty listener makes the row clickable, so taps on it are consumed and
        // do nothing.
        itemView.setOnClickListener(v -> {
        });
        // Scrollable mode lets the tabs keep their own width and scroll sideways instead of being
        // squeezed to fit.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        ivMore.setOnClickListener(onClickStartTabListener);
    }


}
