/*
 * Shows one image tile in a RecyclerView list. The constructor binds picView, and either
 * initViewHolder overload passes a picture URL and a link into init. init sizes the view, loads
 * the picture and makes a tap open the link.
 */
package com.lorroro.zxbb.ui.activity.specialTopic;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.adapter.ModuleSwticher;
import com.lorroro.zxbb.entity.PhotoHomeInfo;
import com.lorroro.zxbb.ui.BitmapUtils;
import com.lorroro.zxbb.ui.bean.ItemBannerInfo;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.utils.DensityUtil;

public class SpecialTopicViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ivPhoto)
    HhzImageView picView;
    public SpecialTopicViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    public void initViewHolder(PhotoHomeInfo info) {
        init(info.pic_url, "", info.link);
    }

    public void initViewHolder(ItemBannerInfo info) {
        init(info.banner, info.id, info.link);
    }

    private void init(String url, String id, String link) {
        // The original pixel size is taken from the URL string by BitmapUtils, so the view can be
        // fitted before the image is loaded into it.
        int oldWidth = BitmapUtils.getWidth(url);
        int oldHeight = BitmapUtils.getHeight(url);
        DensityUtil.fitViewForDisplayPart(picView, oldWidth, oldHeight, 1);
        HhzImageLoader.loadImageUrlTo(picView, url);
        // Holders are recycled, so each call replaces the previous listener and a tap follows the
        // link of the item bound last.
        picView.setOnClickListener(view ->
                ModuleSwticher.actionAction(itemView.getContext(), link));
    }
}
