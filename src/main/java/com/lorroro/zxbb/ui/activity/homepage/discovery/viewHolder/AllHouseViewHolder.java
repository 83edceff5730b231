/*
 * Shows a whole-house article card in a RecyclerView row and opens the article when the row is
 * tapped. The constructor binds the views, sizes the cover to the screen width and installs a
 * click listener. Each setAllHouseInfo overload then calls the four-argument version, which fills
 * the user, title, cover and house details and stores the article under the tag_item view tag. The
 * click listener reads that tag, so a row must be bound before it is tapped. One overload replaces
 * the listener with a plain launch, and that listener stays on the holder for later binds.
 */
package com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.activity.ariticleDetails.ArticleDetailsActivity;
import com.lorroro.zxbb.ui.bean.BannerArticle;
import com.lorroro.zxbb.ui.bean.DiscoveryInfo;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.MTextUtils;
import com.lorroro.zxbb.utils.NetRequestUtil;

import java.util.HashMap;

public class AllHouseViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvCardCatergory)
    TextView tvCardCatergory;
    @BindView(R.id.ivAllHousePic)
    public HhzImageView ivAllHousePic;
    @BindView(R.id.tvHouseIcon)
    TextView tvHouseIcon;
    @BindView(R.id.ivAvatar)
    HhzImageView ivAvatar;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvUserDesigner)
    TextView tvUserDesigner;
    @BindView(R.id.tvHouseInfo)
    TextView tvHouseInfo;
    @BindView(R.id.tvAllHouseTitle)
    TextView tvAllHouseTitle;

    @BindString(R.string.discovery_card_catergory_allhouse)
    String catergoryAllHouse;

    public AllHouseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // Width is the display width minus 26 dp converted to pixels, and height is half of that
        // with integer division. For example, if the display is 1080 px and 26 dp converts to 78
        // px, the cover is 1002 by 501.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivAllHousePic.getLayoutParams();
        layoutParams.height = (JApplication.displayWidth - DensityUtil.dip2px(ivAllHousePic.getContext(), 26))/2;
        layoutParams.width = (JApplication.displayWidth - DensityUtil.dip2px(ivAllHousePic.getContext(), 26));
        ivAllHousePic.setLayoutParams(layoutParams);

        // The article is read from the row's tag_item tag. When the iv_type tag is
        // "tagAggregation", the click is reported as a tag aggregation event with the index and
        // keyword tags and the article id; otherwise it goes through the discovery banner report.
        // The view's context is cast to Activity for the animated launch, which is passed the
        // cover image view.
        itemView.setOnClickListener(allHouseView -> {
            BannerArticle article = (BannerArticle) allHouseView.getTag(R.id.tag_item);
            if ("tagAggregation".equals(allHouseView.getTag(R.id.iv_type))) {
                HashMap<String,String> param = new HashMap<>();
                param.put("index", (String) allHouseView.getTag(R.id.tv_point));
                param.put("searchTag", (String) allHouseView.getTag(R.id.tag_keyword));
                param.put("article_id", article.article_info.article_id);
                DialogUtil.clickStatic("tagToghter-article","1",param);
            } else {
                NetRequestUtil.discoveryBannerStatic(allHouseView);
            }
            // The cover url prefers cover_pic_2_0_url, falls back to cover_pic_url, and ends at an
            // empty string. The bind code uses the same order.
            String picUrl = TextUtils.isEmpty(article.article_info.cover_pic_2_0_url) ? (TextUtils.isEmpty(article.article_info.cover_pic_url) ? "" : article.article_info.cover_pic_url) : article.article_info.cover_pic_2_0_url;
            ArticleDetailsActivity.LaunchActivityByAni((Activity) allHouseView.getContext(), article.article_info.article_id, picUrl, ivAllHousePic);
        });


        // Consumes clicks on the icon so they do not reach the item view
        tvHouseIcon.setOnClickListener(iconView -> {
        });
    }

    /**
     * Replaces the constructor's listener for this holder. Taps then launch without click
     * reporting or the shared image, and this listener stays after later binds through other
     * overloads. This overload also allows the example icon.
     */
    public void setAllHouseInfo(BannerArticle article) {
        itemView.setOnClickListener(v -> ArticleDetailsActivity.LaunchActivity(v.getContext(),article.article_info.article_id));
        setAllHouseInfo(article, true, true, true);
    }


    /**
     * Homepage path: the category label is shown, the example icon is hidden, and the row's
     * position and banner id are tagged after binding.
     */
    public void setAllHouseInfo(DiscoveryInfo info, int position) {
        setAllHouseInfo(info.article, true, true,false);
        itemView.setTag(R.id.tag_position, position);
        itemView.setTag(R.id.tag_id, info.banner_id);
    }

    /**
     * Like the homepage path, but the label is shown only when asked and no position or id tags
     * are set.
     */
    public void setAllHouseInfoOtherPager(DiscoveryInfo info, boolean showCatergory) {
        setAllHouseInfo(info.article, showCatergory, true,false);
    }

    @SuppressLint("NewApi")
    public void setAllHouseInfo(BannerArticle article, boolean showCatergory, boolean isTag, boolean isShowIcon) {
        // The cover is given the transition name "image" on every bind.
        ViewCompat.setTransitionName(ivAllHousePic, "image");
        // When showCatergory is false, the label is left in whatever state the view already had.
        if(showCatergory) {

            tvCardCatergory.setVisibility(View.VISIBLE);
            tvCardCatergory.setText(catergoryAllHouse);
        }
        // Avatar and name are cleared first and then written when non-empty. The sign is only
        // written when non-empty.
        HhzImageLoader.loadImageUrlTo(ivAvatar, "");
        tvUserName.setText("");
        if (article.user_info != null) {

            if (!TextUtils.isEmpty(article.user_info.avatar)) {
                HhzImageLoader.loadImageUrlTo(ivAvatar, article.user_info.avatar);
            }
            if (!TextUtils.isEmpty(article.user_info.nick) ) {
                tvUserName.setText(article.user_info.nick);
            }
            if( !TextUtils.isEmpty(article.user_info.type)) {
                DialogUtil.initUserSignNoAction(tvUserName,article.user_info.type);
            }
        }


        // The icon shows only when isShowIcon is set and the article's is_example is 1; in every
        // other case it is hidden.
        if(isShowIcon==true) {

            tvHouseIcon.setVisibility(article.article_info.is_example==1?View.VISIBLE:View.GONE);
            if(article.article_info.is_example == 1) {
                tvHouseIcon.setText("编辑精选");
            }
        } else {
            tvHouseIcon.setVisibility(View.GONE);
        }

        // The operation title is used when present; otherwise the article's own title is shown.
        tvAllHouseTitle.setText(TextUtils.isEmpty(article.article_info.operation_title)?article.article_info.title:article.article_info.operation_title);
        HhzImageLoader.loadImageUrlTo(ivAllHousePic,TextUtils.isEmpty( article.article_info.cover_pic_2_0_url)?(TextUtils.isEmpty(article.article_info.cover_pic_url)?"":article.article_info.cover_pic_url) : article.article_info.cover_pic_2_0_url);
        // The house line is built by MTextUtils from the construction and size fields.
        String housetype = MTextUtils.getHouseDescribe(article.article_info.house_construction,article.article_info.house_size);

        tvHouseInfo.setText(housetype);

        // This is the tag the click listener reads.
        itemView.setTag(R.id.tag_item,article);
        // Both branches store the article on the icon; only the tag_id flag differs, and it copies
        // isTag. Every shown caller passes true.
        if(isTag) {
            tvHouseIcon.setTag(R.id.tag_item, article);
            tvHouseIcon.setTag(R.id.tag_id, true);
        }else {

            tvHouseIcon.setTag(R.id.tag_item, article);
            tvHouseIcon.setTag(R.id.tag_id, false);
        }
    }
}
