/*
 * Shows one article in a list row: a cover picture, a title, a house subtitle and an optional
 * badge, inside a swipe layout that can reveal a draft delete button. The constructor binds the
 * views, sizes the picture from the display width and wires the click handlers once.
 * setAllHouseInfo runs on every bind and stores the article info as a tag on the row, the badge
 * and the delete button. The shared listeners therefore read the clicked article from the view's
 * tag, not from holder state.
 */
package com.lorroro.zxbb.ui.activity.homepage.discovery.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.activity.ariticleDetails.ArticleDetailsActivity;
import com.lorroro.zxbb.ui.bean.BannerArticle;
import com.lorroro.zxbb.ui.bean.BannerArticleInfo;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.MTextUtils;

public class SimpleAllHouseViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.swlArticleOrDraft)
    public SwipeLayout swlArticleOrDraft;
    @BindView(R.id.ivAllHousePic)
    HhzImageView ivAllHousePic;

    @BindView(R.id.tvHouseIcon)
    TextView tvHouseIcon;

    @BindView(R.id.tvAllHouseSubTitle)
    TextView tvAllHouseSubTitle;

    @BindView(R.id.tvAllHouseTitle)
    TextView tvAllHouseTitle;

    @BindView(R.id.ivDeleteDraft)
    ImageView ivDeleteDraft;

    @BindView(R.id.llArticle)
    LinearLayout llArticle;

    View.OnClickListener onDeleteDraftListener;
    String uid;
    /**
     * Enables swiping only together with the status and user checks in setAllHouseInfo.
     */
    boolean dragtCanDelete;
    String userInfoType;

    public SimpleAllHouseViewHolder(View itemView, String userInfoType, String uid, boolean dragtCanDelete, View.OnClickListener onDeleteDraftListener, View.OnClickListener onArticleClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.userInfoType = userInfoType;
        this.uid = uid;
        this.dragtCanDelete = dragtCanDelete;
        this.onDeleteDraftListener = onDeleteDraftListener;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivAllHousePic.getLayoutParams();
        // The picture is the display width less 26 dp wide and half as tall; if dip2px gives 78 px
        // for 26 dp, a 1080 px display yields 1002 x 501 px. The cast above requires the picture's
        // parent to hand out FrameLayout params.
        layoutParams.height = (JApplication.displayWidth - DensityUtil.dip2px(ivAllHousePic.getContext(), 26)) / 2;
        layoutParams.width = JApplication.displayWidth - DensityUtil.dip2px(ivAllHousePic.getContext(), 26);
        ivAllHousePic.setLayoutParams(layoutParams);
        // Without a caller listener, a tap opens the article details for the info that
        // setAllHouseInfo stored under tag_item, so this handler depends on a bind having run.
        if (onArticleClickListener != null) {
            llArticle.setOnClickListener(onArticleClickListener);
        } else {
            llArticle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BannerArticleInfo article = (BannerArticleInfo) v.getTag(R.id.tag_item);
                    ArticleDetailsActivity.LaunchActivity(v.getContext(), article.article_id);
                }
            });
        }
        // The delete listener receives the tapped ImageView, whose tag_item holds this row's
        // article info.
        ivDeleteDraft.setOnClickListener(onDeleteDraftListener);
        // Setting a listener makes the badge clickable, so taps on it are taken by this empty
        // handler.
        tvHouseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    public void setAllHouseInfo(BannerArticle allHouse, boolean isLoveIconStatus) {
        // Swiping is allowed only when deletion is enabled, status is 3 and the row's uid matches
        // the logged-in user's uid. TextUtils.equals counts two nulls as equal.
        swlArticleOrDraft.setSwipeEnabled(dragtCanDelete && allHouse.article_info.status == 3
                && TextUtils.equals(uid, JApplication.userDataInfo.uid));
        // In any other case the icon is hidden and its text is not touched here.
        if (allHouse.article_info.status != 3 && isLoveIconStatus) {
            // Inside this branch the badge is shown, and its fixed label set, only when is_example
            // is 1.
            tvHouseIcon.setVisibility(allHouse.article_info.is_example == 1 ? View.VISIBLE : View.GONE);
            if (allHouse.article_info.is_example == 1) {
                tvHouseIcon.setText("编辑精选");
            }
        } else {
            tvHouseIcon.setVisibility(View.GONE);
        }
        // A non-empty operation_title takes the place of the plain title.
        tvAllHouseTitle.setText(TextUtils.isEmpty(allHouse.article_info.operation_title) ? allHouse.article_info.title : allHouse.article_info.operation_title);
        // The cover falls back from cover_pic_2_0_url to cover_pic_url, and to an empty string
        // when both are empty.
        HhzImageLoader.loadImageUrlTo(ivAllHousePic, TextUtils.isEmpty(allHouse.article_info.cover_pic_2_0_url) ? (TextUtils.isEmpty(allHouse.article_info.cover_pic_url)) ? "" : allHouse.article_info.cover_pic_url : allHouse.article_info.cover_pic_2_0_url);
        String houseDescribe = MTextUtils.getHouseDescribe(allHouse.article_info.house_construction, allHouse.article_info.house_size);
        tvAllHouseSubTitle.setText(houseDescribe);
        // Tags are set again on every bind because holders are recycled, and the listeners read
        // the current article from them.
        llArticle.setTag(R.id.tag_item, allHouse.article_info);
        tvHouseIcon.setTag(R.id.tag_item,allHouse.article_info);
        ivDeleteDraft.setTag(R.id.tag_item,allHouse.article_info);
    }
}
