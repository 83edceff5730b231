/*
 * Binds one report entry to a card with a cover, a title and a one-line remark, inside a swipe
 * layout that reveals a delete button. The constructor sizes the cover and wires the clicks once;
 * setBlankInfo then fills the views for each entry and tags the card and the delete button with
 * it. Swiping is enabled only when the holder allows draft deletion and the entry passes
 * checkCanSwiped.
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
import com.lorroro.zxbb.RichEditorDetailsActivity;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.BlankInfo;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.utils.DensityUtil;

/**
 * Description :发现页，普通报道卡片显示
 */

public class BlankViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.swlArticleOrDraft) public SwipeLayout swlArticleOrDraft;
    @BindView(R.id.ivAllHousePic) HhzImageView ivAllHousePic;
    @BindView(R.id.tvAllHouseSubTitle) TextView tvAllHouseSubTitle;
    @BindView(R.id.tvAllHouseTitle) TextView tvAllHouseTitle;
    @BindView(R.id.ivDeleteDraft) ImageView ivDeleteDraft;
    @BindView(R.id.llArticle) LinearLayout llArticle;

    /**
     * Set once in the constructor and combined with the per-entry check on every bind.
     */
    boolean dragtCanDelete;
    private String uid;

    public BlankViewHolder(View view, String uid, boolean dragtCanDelete , View.OnClickListener onDeleteDraft , View.OnClickListener onBlankClick) {
        super(view);
        ButterKnife.bind(this,view);
        this.uid = uid;
        this.dragtCanDelete = dragtCanDelete;

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivAllHousePic.getLayoutParams();
        // The cover fills the screen width minus 26dp at a 2:1 ratio; e.g. on a 1080-px display
        // where 26dp is 78px, the width is 1002 and the height 501. The cast needs the cover's
        // parent to be a FrameLayout.
        layoutParams.height = (JApplication.displayWidth - DensityUtil.dip2px(ivAllHousePic.getContext(), 26)) / 2;
        layoutParams.width = JApplication.displayWidth - DensityUtil.dip2px(ivAllHousePic.getContext(), 26);
        ivAllHousePic.setLayoutParams(layoutParams);
        // A given listener replaces the default one, which opens the detail screen for the entry
        // tagged on the card.
        if(onBlankClick!=null){
            llArticle.setOnClickListener(onBlankClick);
        }else{
            llArticle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BlankInfo blankInfo = (BlankInfo) v.getTag(R.id.tag_item);
                    RichEditorDetailsActivity.LaunchActivity(v.getContext(), blankInfo.blank_id);
                }
            });
        }

        ivDeleteDraft.setOnClickListener(onDeleteDraft);
    }

    public void setBlankInfo(BlankInfo blankInfo) {
        swlArticleOrDraft.setSwipeEnabled(dragtCanDelete && checkCanSwiped(blankInfo));

        tvAllHouseTitle.setText(blankInfo.title);

        HhzImageLoader.loadImageUrlTo(ivAllHousePic, TextUtils.isEmpty(blankInfo.cover_pic_url) ? "" : blankInfo.cover_pic_url);
        tvAllHouseSubTitle.setSingleLine();
        tvAllHouseSubTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvAllHouseSubTitle.setText(blankInfo.remark);

        // The default card handler reads this tag, and the delete button carries the same entry
        // for its listener, so both must be set on every bind.
        llArticle.setTag(R.id.tag_item, blankInfo);
        ivDeleteDraft.setTag(R.id.tag_item, blankInfo);
    }

    // Only status 3 entries owned by the current user can be swiped
    private boolean checkCanSwiped(BlankInfo blankInfo) {
        boolean isReject = blankInfo.status == 3;
        // Ownership compares the uid passed in at construction with the logged-in user's uid;
        // TextUtils.equals treats two nulls as equal.
        return isReject && TextUtils.equals(uid, JApplication.getInstance().getCurrentUserUid());
    }
}
