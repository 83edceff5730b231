/*
 * Shows the first item of a banner list as one full-width image and, on tap, logs an analytics
 * click before opening the item's link. The click handler reads the banner item and a numeric
 * section type from tags on the item view, so both tags must be set before a tap; setBannerInfo
 * itself sets neither.
 */
package com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.adapter.ModuleSwticher;
import com.lorroro.zxbb.analysis.AnalysisAPI;
import com.lorroro.zxbb.analysis.AnalysisFactory;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.BitmapUtils;
import com.lorroro.zxbb.ui.bean.ItemBannerInfo;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.utils.DensityUtil;

import java.util.List;

public class BannerViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.iv_banner) HhzImageView ivBanner;


    public BannerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        itemView.setOnClickListener(v -> {
            ItemBannerInfo itemBannerInfo = (ItemBannerInfo) v.getTag(R.id.tag_item);
            // Types 1, 2 and 3 pick the analytics label; any other value skips logging but still
            // opens the link.
            int type = (int) v.getTag(R.id.tag_id);
            switch (type){
                case 1:
                    AnalysisFactory.create(AnalysisAPI.class).clickBannerNoIndex(itemBannerInfo.id,"house_case_top_banner");
                    break;
                case 2:
                    AnalysisFactory.create(AnalysisAPI.class).clickBannerNoIndex(itemBannerInfo.id,"guide_top_banner");

                    break;
                case 3:
                    AnalysisFactory.create(AnalysisAPI.class).clickBannerNoIndex(itemBannerInfo.id,"activity_top_banner");
                    break;
            }
            ModuleSwticher.actionAction(v.getContext(), itemBannerInfo.link);
        });
    }

    public void setBannerInfo(List<ItemBannerInfo> data) {
        // An empty list leaves the image view as it was.
        if(data.size()!=0){
            String bannerUrl = data.get(0).banner;
            int width = BitmapUtils.getWidth(bannerUrl);
            int height = BitmapUtils.getHeight(bannerUrl);

            int targetWidth = JApplication.displayWidth;
            // Keeps the image's aspect ratio at screen width; e.g. a 750x300 image on a
            // 1080-px-wide display gives 300*1080/750 = 432. Multiplying before dividing keeps
            // integer precision.
            int targetHeight = height *targetWidth/width;

            DensityUtil.fitViewForDisplayPart(ivBanner, targetWidth, targetHeight, 1);
            HhzImageLoader.loadImageUrlTo(ivBanner, bannerUrl);
        }
    }
}
