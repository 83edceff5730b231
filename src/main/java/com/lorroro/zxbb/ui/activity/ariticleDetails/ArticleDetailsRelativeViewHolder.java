/*
 * Shows one recommended special-topic row under an article: a divider, a section title and a
 * picture that opens the topic. The constructor binds the views and sets the fixed title text
 * once. initViewHolder then styles the row for its position in the group, sizes and loads the
 * picture, and sets a click handler that reports the click to analytics before it opens the topic
 * screen.
 */
package com.lorroro.zxbb.ui.activity.ariticleDetails;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.analysis.AnalysisAPI;
import com.lorroro.zxbb.analysis.AnalysisFactory;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ArticleDetailsEntity;
import com.lorroro.zxbb.ui.activity.SpecialItemActivity;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.utils.DensityUtil;

public class ArticleDetailsRelativeViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.pic_view)   HhzImageView  picView;
    @BindView(R.id.title)      TextView      titleView;
    @BindView(R.id.split)      View          splitView;

    public ArticleDetailsRelativeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        titleView.setText("相关专题");
    }

    public void initViewHolder(ArticleDetailsEntity.ArticleDetails.RelativeItem item, boolean isFirst, boolean isLast, ArticleDetailsEntity.ArticleDetails data) {
        // Only the first row shows the title, and its divider gets the light grey fill. Later rows
        // hide the title and keep a white divider, so the heading appears once above the group.
        if(!isFirst){
            splitView.setBackgroundResource(R.color.white);
            titleView.setVisibility(View.GONE);
        }else {
            splitView.setBackgroundColor(0xfff5f6fa);
            titleView.setVisibility(View.VISIBLE);
        }

        // The layout params are changed in place, and holders are reused. Both branches set the
        // bottom margin so that a 17dp margin left by an earlier last row does not stay.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();

        if(isLast){
            params.setMargins(0,0,0, DensityUtil.dip2px(itemView.getContext(),17));
        }else {
            params.setMargins(0,0,0,0);
        }

        DensityUtil.fitViewForDisplayPart(picView, 2, 1, 1);
        HhzImageLoader.loadImageUrlTo(picView, item.pic_url);

        // The lambda captures this bind's item and data, so a tap reports and opens the topic
        // shown at the time of the last bind.
        picView.setOnClickListener(v -> {
            AnalysisFactory.create(AnalysisAPI.class).clickArticleRecommend(JApplication.getInstance().getCurrentUserUid(), data.user_info.uid, data.user_info.type, data.article_id, item.sitem_id, "整屋", "sitem");
            SpecialItemActivity.LaunchActivity(itemView.getContext(), item.sitem_id);
        });
    }

}
