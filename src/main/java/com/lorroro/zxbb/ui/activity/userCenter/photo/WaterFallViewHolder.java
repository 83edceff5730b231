/*
 * Card for one photo in the waterfall grid. The constructor attaches the item-click and
 * favorite-click listeners once. initViewHolder then sizes the image from the dimensions read off
 * its URL and loads the photo and avatar. It shows the remark only when it is non-empty and stores
 * the row and its list index as tags, which the adapter's click handler reads back.
 */
package com.lorroro.zxbb.ui.activity.userCenter.photo;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.ui.BitmapUtils;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.widget.WaterfallImgNumView;

public class WaterFallViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_photo)
    HhzImageView mIvPhoto;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.iv_u_icon)
    HhzImageView mIvUIcon;
    @BindView(R.id.tv_u_name)
    TextView mTvUName;
    @BindView(R.id.tv_prise)
    WaterfallImgNumView tvPrise;

    public WaterFallViewHolder(View itemView, View.OnClickListener onClickListener, View.OnClickListener collectionClick) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(onClickListener);
        tvPrise.setOnClickListener(collectionClick);
    }

    public void initViewHolder(RowsInfo info, int position) {
        int oldwidth = BitmapUtils.getWidth(info.photo_info.o_500_url);
        int oldHeight = BitmapUtils.getHeight(info.photo_info.o_500_url);
        int padd = DensityUtil.dip2px(mIvPhoto.getContext(), 8);
        // Sizes the view before the image loads, using those dimensions, 2, and the 8dp padding
        // converted to pixels.
        DensityUtil.fitViewForDisplayPart(mIvPhoto, oldwidth, oldHeight, 2, padd);
        HhzImageLoader.loadImageUrlToWithRandowLoading(mIvPhoto, info.photo_info.o_500_url);
        if (!TextUtils.isEmpty(info.photo_info.remark)) {
            mTvContent.setText(info.photo_info.remark);
            mTvContent.setVisibility(View.VISIBLE);
        } else {
            // GONE, so a card without a remark takes no space. The else is needed because a
            // recycled holder may still show a previous remark.
            mTvContent.setVisibility(View.GONE);
        }
        HhzImageLoader.loadImageUrlTo(mIvUIcon, info.user_info.avatar);
        mTvUName.setText(info.user_info.nick);

        DialogUtil.initWaterfallImgNum(tvPrise.getContext(),info.photo_info.is_favorited,info.counter.favorite,tvPrise);
        itemView.setTag(R.id.iv_tag,info);
        itemView.setTag(R.id.vh_iv_back,position);
        // The favorite view carries the row too, so collectionClick can tell which photo was
        // tapped.
        tvPrise.setTag(R.id.iv_tag,info);

    }

}
