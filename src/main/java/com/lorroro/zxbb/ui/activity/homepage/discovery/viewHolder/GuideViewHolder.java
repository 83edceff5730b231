/*
 * Shows one guide card in a RecyclerView. The constructor binds the views, sizes the cover image
 * from the screen width and installs the click listener; setGuideInfo fills the views from a
 * BannerGuide and stores it under R.id.tag_item. Clicking reads that tag, sends a tracking event
 * chosen by the R.id.iv_type tag, and opens LiveGuideDetailsActivity for the guide id. When the
 * tag or its guide_info is null, a click does nothing.
 */
package com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.LiveGuideDetailsActivity;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.bean.BannerGuide;
import com.lorroro.zxbb.ui.bean.DiscoveryInfo;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.NetRequestUtil;

import java.util.HashMap;

/**
 * 发现 攻略
 */
public class GuideViewHolder extends RecyclerView.ViewHolder {

    @BindString(R.string.discovery_card_catergory_guide)
    String catergoryGuide;

    @BindView(R.id.tvCardCatergory)
    TextView tvCardCatergory;

    @BindView(R.id.ivGuidePic)
    HhzImageView ivGuidePic;

    @BindView(R.id.tvGuideTitle)
    TextView tvGuideTitle;

    @BindView(R.id.tvGuideSubTitle)
    TextView tvGuideSubTitle;

    public GuideViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // Cover is screen width minus 26dp wide and half that tall; e.g. displayWidth 1080 at
        // density 3 gives 1002x501 px. The cast needs a LinearLayout parent.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivGuidePic.getLayoutParams();
        params.height = (JApplication.displayWidth - DensityUtil.dip2px(ivGuidePic.getContext(), 26)) / 2;
        params.width = JApplication.displayWidth - DensityUtil.dip2px(ivGuidePic.getContext(), 26);
        ivGuidePic.setLayoutParams(params);

        itemView.setOnClickListener(v -> {
            BannerGuide guide = (BannerGuide) v.getTag(R.id.tag_item);
            // Guards clicks before any guide has been bound.
            if (guide == null || guide.guide_info == null) {
                return;
            }
            if ("tagAggregation".equals(v.getTag(R.id.iv_type))) {
                //埋点
                HashMap<String, String> maps = new HashMap<>();
                maps.put("index", (String) v.getTag(R.id.tv_point));
                maps.put("searchTag", (String) v.getTag(R.id.tag_keyword));
                maps.put("guide_id", guide.guide_info.guide_id);
                DialogUtil.clickStatic("tagToghter-guides", "1", maps);
            } else {
                NetRequestUtil.discoveryBannerStatic(v);
            }
            LiveGuideDetailsActivity.LaunchActivity(v.getContext(), guide.guide_info.guide_id);
        });
    }

    /**
     * Homepage entry: always shows the label, then tags the item view with position and banner id.
     */
    public void setGuideInfo(DiscoveryInfo discoveryInfo, int position) {
        setGuideInfo(discoveryInfo.guide, true);
        itemView.setTag(R.id.tag_position, position);
        itemView.setTag(R.id.tag_id, discoveryInfo.banner_id);
    }

    public void setGuideInfo(BannerGuide guideViewInfo, boolean isHomepage) {
        // When false the label is left as an earlier bind set it.
        if (isHomepage) {
            tvCardCatergory.setText(catergoryGuide);
            tvCardCatergory.setVisibility(View.VISIBLE);
        }
        // With null guide_info nothing is updated and the tag is not replaced, so the view keeps
        // the previous item's content and click target.
        if(guideViewInfo.guide_info != null){
            HhzImageLoader.loadImageUrlTo(ivGuidePic, TextUtils.isEmpty(guideViewInfo.guide_info.cover_pic_2_0_url) ? "" : guideViewInfo.guide_info.cover_pic_2_0_url);

            tvGuideTitle.setText(guideViewInfo.guide_info.title);

            // Cleared explicitly so a recycled holder does not keep an old description.
            if (!TextUtils.isEmpty(guideViewInfo.guide_info.share_desc)) {
                tvGuideSubTitle.setText(guideViewInfo.guide_info.share_desc);
            } else {
                tvGuideSubTitle.setText("");
            }

            itemView.setTag(R.id.tag_item, guideViewInfo);
        }

    }

}
