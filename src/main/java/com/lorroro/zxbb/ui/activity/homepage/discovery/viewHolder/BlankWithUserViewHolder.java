/*
 * Shows a report card in one of two forms: with the author's avatar and nickname, or with a
 * one-line remark in place of the user row. Each setter fills the views and stores its model as
 * the item view's tag, which the constructor's click handler reads to log the click and open the
 * detail screen. The one-argument subtitle setter installs its own click listener instead, which
 * replaces the constructor's handler for this holder from then on, including later binds of the
 * other form.
 */
package com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.RichEditorDetailsActivity;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.BlankInfo;
import com.lorroro.zxbb.ui.bean.BannerBlank;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.NetRequestUtil;

import java.util.HashMap;

public class BlankWithUserViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.tvCardCatergory) TextView tvCardCatergory;
    @BindView(R.id.ivBlankCover) HhzImageView ivBlankCover;
    @BindView(R.id.ivAvatar) HhzImageView ivAvatar;
    @BindView(R.id.tvUserName) TextView tvUserName;
    @BindView(R.id.tvAllHouseTitle) TextView tvAllHouseTitle;
    @BindView(R.id.rlUserInfo) RelativeLayout rlUserInfo;
    @BindView(R.id.tvAllHouseSubTitle) TextView tvAllHouseSubTitle;
    @BindString(R.string.discovery_card_catergory_blank) String catergoryBlank;

    public BlankWithUserViewHolder(View view) {
        super(view);
        ButterKnife.bind(this,view);

        // The cover spans the screen width minus 26dp at half that height, e.g. 1002 by 501 pixels
        // on a 1080-px display where 26dp is 78px; the cast needs a LinearLayout parent.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivBlankCover.getLayoutParams();
        layoutParams.height = (JApplication.displayWidth - DensityUtil.dip2px(ivBlankCover.getContext(), 26)) / 2;
        layoutParams.width = JApplication.displayWidth - DensityUtil.dip2px(ivBlankCover.getContext(), 26);
        ivBlankCover.setLayoutParams(layoutParams);

        itemView.setOnClickListener(v -> {
            // The tag's type picks the branch: BannerBlank and BlankInfo both open the detail
            // screen for blank_info.blank_id, and any other tag, including none, does nothing.
            if(v.getTag(R.id.tag_item) instanceof BannerBlank){
                BannerBlank bannerBlank = (BannerBlank) v.getTag(R.id.tag_item);
                // A "tagAggregation" type tag sends a click event with the index, search keyword
                // and id taken from other tags, so those tags must hold strings or be null for the
                // casts. Any other type goes to the discovery banner statistics call with the
                // view.
                if("tagAggregation".equals(v.getTag(R.id.iv_type))){
                    HashMap<String,String> params = new HashMap<>();
                    params.put("index",(String) v.getTag(R.id.tv_point));
                    params.put("searchTag",(String) v.getTag(R.id.tag_keyword));
                    params.put("blank_id",bannerBlank.blank_info.blank_id);
                    DialogUtil.clickStatic("tagToghter-blank","1",params);
                }else{
                    NetRequestUtil.discoveryBannerStatic(v);
                }

                RichEditorDetailsActivity.LaunchActivity(v.getContext(), bannerBlank.blank_info.blank_id);
            }else if(v.getTag(R.id.tag_item) instanceof BlankInfo){
                BlankInfo blankInfo = (BlankInfo) v.getTag(R.id.tag_item);

                if("tagAggregation".equals(v.getTag(R.id.iv_type))){
                    HashMap<String,String> params = new HashMap<>();
                    params.put("index",(String) v.getTag(R.id.tv_point));
                    params.put("searchTag",(String) v.getTag(R.id.tag_keyword));
                    params.put("blank_id",blankInfo.blank_info.blank_id);
                    DialogUtil.clickStatic("tagToghter-blank","1",params);
                }else{
                    NetRequestUtil.discoveryBannerStatic(v);
                }
                RichEditorDetailsActivity.LaunchActivity(v.getContext(), blankInfo.blank_info.blank_id);
            }
        });
    }

    public void setBlankInfoInfoShowUser(BannerBlank banner, boolean shouldShowCatergory) {
        // Passing false leaves the label's current visibility as it is rather than hiding it.
        if(shouldShowCatergory){
            tvCardCatergory.setVisibility(View.VISIBLE);
            tvCardCatergory.setText(catergoryBlank);
        }

        rlUserInfo.setVisibility(View.VISIBLE);
        tvAllHouseSubTitle.setVisibility(View.GONE);

        // Without user_info, the avatar and name keep whatever they showed before.
        if(banner.user_info!=null){
            HhzImageLoader.loadImageUrlTo(ivAvatar,banner.user_info.avatar);
            tvUserName.setText(banner.user_info.nick);
        }

        tvAllHouseTitle.setText(banner.blank_info.title);

        HhzImageLoader.loadImageUrlTo(ivBlankCover,TextUtils.isEmpty(banner.blank_info.cover_pic_url)?"":banner.blank_info.cover_pic_url);

        itemView.setTag(R.id.tag_item,banner);
    }

    public void setBlankInfoInfoShowSubTitle(BlankInfo blankInfo) {
        // Opens the detail screen directly, without logging click statistics.
        itemView.setOnClickListener(v -> {
            RichEditorDetailsActivity.LaunchActivity(v.getContext(), blankInfo.blank_info.blank_id);
        });
        setBlankInfoInfoShowSubTitle(blankInfo, true);
    }

    public void setBlankInfoInfoShowSubTitle(BlankInfo blankInfo, boolean shouldShowCatergory) {
        if(shouldShowCatergory){
            tvCardCatergory.setVisibility(View.VISIBLE);
            tvCardCatergory.setText(catergoryBlank);
        }

        rlUserInfo.setVisibility(View.GONE);
        tvAllHouseSubTitle.setVisibility(View.VISIBLE);

        tvAllHouseSubTitle.setSingleLine();
        tvAllHouseSubTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvAllHouseSubTitle.setText(blankInfo.blank_info.remark);

        tvAllHouseTitle.setText(blankInfo.blank_info.title);

        HhzImageLoader.loadImageUrlTo(ivBlankCover,TextUtils.isEmpty(blankInfo.blank_info.cover_pic_url)?"":blankInfo.blank_info.cover_pic_url);

        // The constructor's click handler uses this tag to choose its BlankInfo branch.
        itemView.setTag(R.id.tag_item,blankInfo);
    }
}
