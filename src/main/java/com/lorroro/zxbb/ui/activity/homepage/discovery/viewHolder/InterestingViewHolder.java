/*
 * Shows one featured card in the discovery list: a wide cover image, a title, an optional subtitle
 * and, when asked, a category label. The constructor sizes the image to the screen and installs a
 * click listener. setInterestingInfo fills the views and stores the shown item under the tag_item
 * tag, which the listener reads back to open that item's link. A holder must therefore be filled
 * before it is clicked, or the listener gets a null tag.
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

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.adapter.ModuleSwticher;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.bean.BannerInteresting;
import com.lorroro.zxbb.ui.bean.DiscoveryInfo;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.NetRequestUtil;

/**
 * <br>类描述:有意思精选
 */
public class InterestingViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvCardCatergory)
    TextView tvCardCatergory;
    @BindView(R.id.ivInterestingPic)
    HhzImageView ivInterestingPic;
    @BindView(R.id.tvInterestingTitle)
    TextView tvInterestingTitle;
    @BindView(R.id.tvInterestingSubTitle)
    TextView tvInterestingSubTitle;
    @BindString(R.string.discovery_card_catergory_interesting)
    String catergoryInteresting;

    public InterestingViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        // The cast requires the image's parent to be a LinearLayout. Width is displayWidth minus
        // dip2px(26), and height is half of that, rounded down. For example, with displayWidth
        // 1080 and dip2px returning 78, width is 1002 and height is 501.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivInterestingPic.getLayoutParams();
        layoutParams.height = (JApplication.displayWidth - DensityUtil.dip2px(ivInterestingPic.getContext(),26)) / 2;
        layoutParams.width = JApplication.displayWidth - DensityUtil.dip2px(ivInterestingPic.getContext(),26);
        ivInterestingPic.setLayoutParams(layoutParams);

        itemView.setOnClickListener(interestingView -> {
            // The clicked view goes to discoveryBannerStatic first, before the link is opened.
            NetRequestUtil.discoveryBannerStatic(interestingView);
            BannerInteresting.InterestingInfo interestingInfo = (BannerInteresting.InterestingInfo) interestingView.getTag(R.id.tag_item);
            ModuleSwticher.actionAction(interestingView.getContext(), interestingInfo.link);});
    }

    public void setInterestingInfo(DiscoveryInfo data, int position) {
        setInterestingInfo(data.interesting.interesting, true);
        // position and banner_id are kept as tags on itemView, the same view the click listener
        // hands to discoveryBannerStatic.
        itemView.setTag(R.id.tag_position, position);
        itemView.setTag(R.id.tag_id, data.banner_id);
    }

    public void setInterestingInfo(BannerInteresting.InterestingInfo data, boolean needCatergory) {
        // When needCatergory is false, the label's text and visibility are not touched, so it
        // keeps whatever an earlier bind or the layout set.
        if (needCatergory) {
            tvCardCatergory.setText(catergoryInteresting);
            tvCardCatergory.setVisibility(View.VISIBLE);
        }
        HhzImageLoader.loadImageUrlTo(ivInterestingPic, data.cover_pic_2_0_url);
        tvInterestingTitle.setText(data.title);
        tvInterestingSubTitle.setText(data.small_title);
        // An empty subtitle is set to GONE rather than INVISIBLE, so it takes up no space.
        tvInterestingSubTitle.setVisibility(TextUtils.isEmpty(data.small_title) ? View.GONE : View.VISIBLE);
        // This is set last, and it is the object the click listener casts and reads link from.
        itemView.setTag(R.id.tag_item, data);
    }
}
