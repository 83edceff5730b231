/*
 * Fills the footer of an article detail list: the author block with a follow button, a preview of
 * the newest comments, and a row of share buttons. initViewHolder runs three steps, and each
 * writes to its own views from the same article data. The comment step also reads the separately
 * passed comment info. Click handlers capture the objects given at bind time. getAttentionLocation
 * reports where the follow button sits on screen, so a caller can place something relative to it.
 */
package com.lorroro.zxbb.ui.activity.ariticleDetails;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ArticleDetailsEntity;
import com.lorroro.zxbb.entity.CommentInfo;
import com.lorroro.zxbb.entity.HotNewCommmentInfo;
import com.lorroro.zxbb.ui.activity.PublicCommentActivity;
import com.lorroro.zxbb.ui.router.RouterBase;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.ui.viewHolder.CommentHolder;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.ShareChangeableUtil;
import com.lorroro.zxbb.widget.UIUtil;

import java.util.ArrayList;

public class ArticleDetailsUserAndCommentHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.base_user_info)   RelativeLayout userLayout;
    @BindView(R.id.iv_u_icon)        HhzImageView   avatarView;
    @BindView(R.id.tv_u_name)        TextView       nameTextView;
    @BindView(R.id.iv_attention)     ImageView      attentionView;
    @BindView(R.id.tv_share_title)   TextView       shareTitleTextView;
    @BindView(R.id.lin_wxcircle_pic) LinearLayout   wxCirclePicView;
    @BindView(R.id.lin_wx)           LinearLayout   wxView;
    @BindView(R.id.lin_wxcircle)     LinearLayout   wxCircleView;
    @BindView(R.id.lin_sina)         LinearLayout   sinaView;
    @BindView(R.id.lin_qq)           LinearLayout   qqView;
    @BindView(R.id.lin_comment)      LinearLayout   commentLayout;
    @BindView(R.id.see_more_comm)    TextView       moreCommentView;
    @BindView(R.id.lin_share_board)  LinearLayout   shareBoardLayout;

    public ArticleDetailsUserAndCommentHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void initViewHolder(ArticleDetailsEntity.ArticleDetails data, HotNewCommmentInfo commentInfo,  View.OnClickListener attentionListener) {
        initFootUserInfo(data, attentionListener);
        initCommentInfo(data, commentInfo);
        initShareView(data);
    }

    /**
     * Background and padding are set again on every bind. The padding is 16dp on all four sides,
     * converted to pixels for the current display.
     */
    private void initFootUserInfo(ArticleDetailsEntity.ArticleDetails data, View.OnClickListener listener) {
        userLayout.setBackgroundColor(itemView.getResources().getColor(R.color.white));
        int padd = DensityUtil.dip2px(itemView.getContext(), 16);
        userLayout.setPadding(padd, padd, padd, padd);
        nameTextView.setText(data.user_info.nick);
        DialogUtil.initUserSignNoAction(nameTextView, data.user_info.type);
        HhzImageLoader.loadImageUrlTo(avatarView, data.user_info.avatar);

        // The author's own article passes true as the second argument, and any other user's passes
        // false. The follow state is passed in both cases.
        if (!data.user_info.uid.equals(JApplication.getInstance().getCurrentUserUid())) {
            DialogUtil.initArticleAttent(attentionView,false, data.user_info.is_follow);
        } else {
            DialogUtil.initArticleAttent(attentionView,true, data.user_info.is_follow);
        }

        // The route gets the author uid, the class name of the hosting screen, the article id and
        // a fixed "article" source tag.
        userLayout.setOnClickListener(v -> RouterBase.toUserCenter(data.user_info.uid, v.getContext().getClass().getSimpleName(), data.article_id, "article"));

        // Only an is_follow of 0 attaches the caller's listener. Any other value leaves whatever
        // listener the view already had.
        if(data.user_info.is_follow == 0){
            attentionView.setOnClickListener(listener);
        }
    }

    private void initCommentInfo(ArticleDetailsEntity.ArticleDetails data, HotNewCommmentInfo commentInfo) {
        // If the counter reports fewer than 4 comments, the parent of the see-more view is hidden
        // and the list is not rebuilt. For example, a count of 3 hides the block and a count of 4
        // shows it.
        if(data.counter.comment < 4){
            View v = (View) moreCommentView.getParent();
            v.setVisibility(View.GONE);
        }else {

            ((View) moreCommentView.getParent()).setVisibility(View.VISIBLE);
            moreCommentView.setOnClickListener(v -> PublicCommentActivity.LaunchActivity(itemView.getContext(), data.article_id, "12", data.user_info.uid, true));
            ArrayList<CommentInfo> comments = new ArrayList<>();
            // Only new_comments is copied. A null or empty list leaves comments empty, so no rows
            // are added below.
            if (commentInfo.new_comments != null && commentInfo.new_comments.size() > 0) {
                comments.addAll(commentInfo.new_comments);
            }

            // Old rows are removed first. Without this, a reused holder would add a second set
            // after the first.
            commentLayout.removeAllViews();

            for (int i = 0; i < comments.size(); i++) {
                View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_image_details_comm, null, false);
                // Every comment row's click opens the same full comment screen as the see-more
                // link.
                CommentHolder holder = new CommentHolder(view, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PublicCommentActivity.LaunchActivity(itemView.getContext(), data.article_id, "12", data.user_info.uid, true);
                    }
                }, null, null, null, null);
                // Only the first row shows the type header labelled as latest comments, so the
                // section heading appears once.
                if (i == 0) {
                    holder.llType.setVisibility(View.VISIBLE);
                    holder.tvType.setText("最新评论");
                } else {
                    holder.llType.setVisibility(View.GONE);
                }
                holder.setCommentInfo(comments.get(i));
                commentLayout.addView(view);
            }
        }
    }

    private void initShareView(ArticleDetailsEntity.ArticleDetails data) {

        // the second argument selects the share channel of the tapped button
        View.OnClickListener listener = v -> {
            // The data's share_info object itself is filled with the tapped view's context, the
            // "article" type and the article id before each share call. The entity is changed, not
            // a copy.
            data.share_info.context = v.getContext();
            data.share_info.type = "article";
            data.share_info.value = data.article_id;
            if (v.getId() == R.id.lin_wx) {
                ShareChangeableUtil.showShareBoard(data.share_info, 0);
            } else if (v.getId() == R.id.lin_wxcircle) {
                ShareChangeableUtil.showShareBoard(data.share_info, 1);
            } else if (v.getId() == R.id.lin_sina) {
                ShareChangeableUtil.showShareBoard(data.share_info, 2);
            } else if (v.getId() == R.id.lin_qq) {
                ShareChangeableUtil.showShareBoard(data.share_info, 3);
            }else
            if(v.getId() == R.id.lin_wxcircle_pic){
                ShareChangeableUtil.showShareBoard(data.share_info, 6);
            }
        };

        // The picture-share button is shown only when a cut picture with a non-empty url exists.
        // This method never hides it, so otherwise its visibility comes from the layout or an
        // earlier bind.
        if(data.share_info.cut_pic != null && !TextUtils.isEmpty(data.share_info.cut_pic.url)){
            wxCirclePicView.setVisibility(View.VISIBLE);
        }

        // All five buttons share one listener, which tells them apart by view id. A view with any
        // other id would do nothing.
        wxCirclePicView.setOnClickListener(listener);
        wxCircleView.setOnClickListener(listener);
        wxView.setOnClickListener(listener);
        sinaView.setOnClickListener(listener);
        qqView.setOnClickListener(listener);

    }

    /**
     * Returns the button's top y in screen pixels minus the status bar height, followed by its gap
     * to the right screen edge. For example, x 900, width 100 and display width 1080 give a gap of
     * 1080 - (100 + 900) = 80.
     */
    public int[] getAttentionLocation(){
        int []locationInfo = new int[2];
        attentionView.getLocationOnScreen(locationInfo);
        return new int[]{locationInfo[1] - UIUtil.getStatusBarHeight(itemView.getContext()), JApplication.displayWidth - (attentionView.getWidth() + locationInfo[0])};
    }
}
