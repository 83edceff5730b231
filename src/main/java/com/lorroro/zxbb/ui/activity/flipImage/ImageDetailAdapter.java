/*
 * Feeds a RecyclerView that shows one photo's detail page. The page has three fixed header rows
 * (author; the photo with its tag layer; description and action counters), then the comment list,
 * then one loading footer. Positions 0 to 2 are the headers, the next commentList.size() positions
 * are comments, and the last position is the footer. onBindViewHolder dispatches on the holder
 * class, fills each header from the shared photoInfo, and splits comments into pinned, hot and all
 * sections using topNum and hotNum. Click listeners arrive in the constructor and are handed to
 * each holder as it is created; the photo holder also turns taps into single-tap tag toggles or
 * double-tap likes.
 */
package com.lorroro.zxbb.ui.activity.flipImage;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorroro.zxbb.ImgActivity;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.CommentInfo;
import com.lorroro.zxbb.entity.PhotoTag;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.ui.BitmapUtils;
import com.lorroro.zxbb.ui.OnLikePhotoListener;
import com.lorroro.zxbb.ui.activity.injoy.InjoyTabActivity;
import com.lorroro.zxbb.ui.activity.searchTag.base.TagSearchActivity;
import com.lorroro.zxbb.ui.activity.tagView.DraggableRootView;
import com.lorroro.zxbb.ui.activity.tagView.DraggableViewHelper;
import com.lorroro.zxbb.ui.activity.tagView.PhotoTagViewHolder;
import com.lorroro.zxbb.ui.bean.Statistical;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.ui.viewHolder.BottomViewHolder;
import com.lorroro.zxbb.ui.viewHolder.CommentHolder;
import com.lorroro.zxbb.ui.viewHolder.ViewHolder;
import com.lorroro.zxbb.utils.AnimUtils;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.HHZLOG;
import com.lorroro.zxbb.utils.MTextUtils;
import com.lorroro.zxbb.utils.NetRequestUtil;
import com.lorroro.zxbb.utils.TimeUtil;
import com.lorroro.zxbb.widget.ImgNumView;

import java.util.List;

public class ImageDetailAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Supplied by the owning screen and only forwarded, in the onCreate*View methods, to the
     * holder type that wires each one.
     */
    private View.OnClickListener onCommentItemClickListener;
    private View.OnClickListener onCommentZanClickListener;
    private View.OnClickListener onCommentUserClickListener;
    private View.OnClickListener onCollectToIdeaBookClickListener;
    private View.OnClickListener onPhotoUserClickListener;
    private View.OnClickListener onPhotoShareClickListener;
    private View.OnClickListener onPhotoCommentClickListener;
    private View.OnClickListener onAddAttentionClickLitener;
    private View.OnClickListener onPhotoZanClickLitener;
    private View.OnClickListener onPhotoLinkClickLitener;
    private View.OnLongClickListener onPhotoDescLongClickListener;

    private View.OnClickListener onHotMoreClickListener;
    private View.OnClickListener onOrderClickListener;

    /**
     * Stored as passed, not copied, so getItemCount follows the caller's list. A null list counts
     * as zero comments.
     */
    private List<CommentInfo> commentList;
    /**
     * Read only by the footer row: true shows the loading state, false the all-loaded state.
     */
    private boolean isLoading;

    /**
     * Shared by all three headers; while it is null, header rows are bound but left unfilled. An
     * image header keeps the instance it received at creation for its like checks, so setPhotoInfo
     * does not reach that copy.
     */
    private RowsInfo photoInfo;
    /**
     * When this is 0 and hot comments exist, the last hot comment shows a 'more' control. Any
     * other value hides it.
     */
    private int hot_is_over;

    public void setPhotoInfo(RowsInfo photoInfo) {
        this.photoInfo = photoInfo;
    }
    private OnLikePhotoListener onLikePhotoListener;

    /**
     * Passed on to the comment row that carries the 'all comments' label. CommentHolder interprets
     * the value.
     */
    private String mSortType = "1";

    public void setHot_is_over(int i) {
        hot_is_over = i;
    }

    /**
     * View types. The first three are tied to positions 0, 1 and 2 in getItemViewType, not derived
     * from mHeaderCount.
     */
    private static final int VIEW_TYPE_HEADER_IMAGE_USER = 0;
    private static final int VIEW_TYPE_HEADER_IMAGE = 1;
    private static final int VIEW_TYPE_HEADER_OERATION = 2;
    private static final int VIEW_TYPE_ITEM_COMMENT = 3;
    private static final int VIEW_TYPE_BOTTOM_LOADMORE = 4;
    /**
     * Comments are ordered with the topNum pinned ones first, then hotNum hot ones, then the rest.
     * These counts place the section labels in onBindViewHolder.
     */
    private int hotNum = 0;
    private int topNum = 0;

    protected int mHeaderCount = 0;
    protected int mBottomCount = 0;

    protected LayoutInflater mLayoutInflater;

    /**
     * Adapter position (headers included) of a comment to flash as the reply target, or -1 for
     * none. It is reset to -1 when the flash ends.
     */
    private int replyItem = -1;

    public ImageDetailAdapter(Context context, List<CommentInfo> commentList, RowsInfo photoInfo, int hotNum, int topNum,
                              View.OnClickListener onCommentItemClickListener,
                              View.OnClickListener onCommentZanClickListener, View.OnClickListener onCommentUserClickListener,
                              View.OnClickListener onCollectToIdeaBookClickListener,
                              View.OnClickListener onPhotoUserClickListener, View.OnClickListener onPhotoShareClickListener,
                              View.OnClickListener onPhotoCommentClickListener, View.OnClickListener onAddAttentionClickLitener,
                              View.OnClickListener onPhotoZanClickLitener, View.OnClickListener onPhotoLinkClickLitener,
                              View.OnClickListener onHotMoreClickListener, OnLikePhotoListener onLikePhotoListener,
                              View.OnLongClickListener onPhotoDescLongClickListener, View.OnClickListener onOrderClickListener) {
        mLayoutInflater = LayoutInflater.from(context);
        this.commentList = commentList;
        this.photoInfo = photoInfo;

        this.hotNum = hotNum;
        this.topNum = topNum;
        this.onCommentItemClickListener = onCommentItemClickListener;
        this.onCommentZanClickListener = onCommentZanClickListener;
        this.onCommentUserClickListener = onCommentUserClickListener;
        this.onCollectToIdeaBookClickListener = onCollectToIdeaBookClickListener;
        this.onPhotoUserClickListener = onPhotoUserClickListener;
        this.onPhotoShareClickListener = onPhotoShareClickListener;
        this.onPhotoCommentClickListener = onPhotoCommentClickListener;
        this.onAddAttentionClickLitener = onAddAttentionClickLitener;
        this.onPhotoZanClickLitener = onPhotoZanClickLitener;
        this.onPhotoLinkClickLitener = onPhotoLinkClickLitener;
        this.onHotMoreClickListener = onHotMoreClickListener;
        this.onPhotoDescLongClickListener = onPhotoDescLongClickListener;
        this.onLikePhotoListener = onLikePhotoListener;
        this.onOrderClickListener = onOrderClickListener;
        // The 3 must match the three fixed header positions in getItemViewType. The 1 always
        // reserves the footer row, even when there are no comments.
        mHeaderCount = 3;
        mBottomCount = 1;
    }

    public int getHeaderCount() {
        return mHeaderCount;
    }

    public void setHotNum(int hotNum) {
        this.hotNum = hotNum;
    }

    /**
     * Floors at zero so the hot section never gets a negative length.
     */
    public void setHotNumReduce() {
        if (hotNum > 0) {
            this.hotNum--;
        }
    }

    public void setTopNum(int topNum) {
        this.topNum = topNum;
    }

    public int getHotNum() {
        return hotNum;
    }

    public int getTopNum() {
        return topNum;
    }

    /**
     * Number of comments before the 'all comments' section; for example, 2 pinned plus 3 hot gives
     * 5.
     */
    public int getTopHotNum() {
        return topNum + hotNum;
    }

    public void setReplyItem(int replyItem) {
        this.replyItem = replyItem;
    }

    public void setSortType(String sortType) {
        mSortType = sortType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unknown view type yields a null holder.
        return viewType == VIEW_TYPE_HEADER_IMAGE_USER ? onCreateHeaderUserView(parent) :
                viewType == VIEW_TYPE_HEADER_IMAGE ? onCreateHeaderImageView(parent) :
                        viewType == VIEW_TYPE_HEADER_OERATION ? onCreateHeaderOperateView(parent) :
                                viewType == VIEW_TYPE_ITEM_COMMENT ? onCreateContentView(parent) :
                                        viewType == VIEW_TYPE_BOTTOM_LOADMORE ? onCreateBottomView(parent) :
                                                null;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 5 comments the list has 3 + 5 + 1 = 9 rows. Position 8 is at or past 3 +
        // 5, so it is the footer; position 4 is comment index 1.
        final int dataItemCount = getContentItemCount();
        return position == 0 ? VIEW_TYPE_HEADER_IMAGE_USER :
                position == 1 ? VIEW_TYPE_HEADER_IMAGE :
                        position == 2 ? VIEW_TYPE_HEADER_OERATION :
                                mBottomCount != 0 && position >= (mHeaderCount + dataItemCount) ? VIEW_TYPE_BOTTOM_LOADMORE :
                                        VIEW_TYPE_ITEM_COMMENT;

    }

    @Override
    public int getItemCount() {
        return mHeaderCount + getContentItemCount() + mBottomCount;
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public ViewHolder onCreateHeaderUserView(ViewGroup parent) {
        return new HeaderUserViewHolder(mLayoutInflater.inflate(R.layout.item_image_detail_image_user, parent, false),
                onPhotoUserClickListener, onAddAttentionClickLitener);
    }

    public ViewHolder onCreateHeaderImageView(ViewGroup parent) {
        return new HeaderImageViewHolder(mLayoutInflater.inflate(R.layout.item_image_detail_image, parent, false),
                onPhotoLinkClickLitener, onLikePhotoListener, photoInfo);
    }

    public ViewHolder onCreateHeaderOperateView(ViewGroup parent) {
        return new HeaderOperateViewHolder(mLayoutInflater.inflate(R.layout.item_image_detail_image_operation, parent, false),
                onCollectToIdeaBookClickListener, onPhotoShareClickListener, onPhotoCommentClickListener, onPhotoZanClickLitener, onPhotoDescLongClickListener);
    }

    public ViewHolder onCreateContentView(ViewGroup parent) {
        return new CommentHolder(mLayoutInflater.inflate(R.layout.item_image_details_comm, parent, false),
                onCommentItemClickListener, onCommentZanClickListener, onHotMoreClickListener, onCommentUserClickListener, onOrderClickListener);

    }

    public ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer_with_loading, parent, false));
    }

    public int getContentItemCount() {
        return commentList != null ? commentList.size() : 0;
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        // Every recycled holder, whatever its type, gets its own clear call before reuse.
        super.onViewRecycled(holder);
        holder.clear();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        if (holder instanceof HeaderImageViewHolder) {//初始化图片信息
            HeaderImageViewHolder commentHolder = (HeaderImageViewHolder) holder;
            if (photoInfo != null) {
                initImgInfo(commentHolder);
            }
        } else if (holder instanceof HeaderOperateViewHolder) {//初始化操作信息
            HeaderOperateViewHolder headerOperateViewHolder = (HeaderOperateViewHolder) holder;
            if (photoInfo != null) {
                initOperation(headerOperateViewHolder);
            }
        } else if (holder instanceof HeaderUserViewHolder) { //初始化用户信息
            HeaderUserViewHolder headerUserViewHolder = (HeaderUserViewHolder) holder;
            if (photoInfo != null) {
                initUserInfo(headerUserViewHolder);
            }
        } else if (holder instanceof CommentHolder) { //评论
            // Comment rows start after the headers, so adapter position 3 maps to commentList
            // index 0.
            int realPosition = position - mHeaderCount;
            CommentHolder commentHolder = (CommentHolder) holder;
            CommentInfo commentInfo = commentList.get(realPosition);
            // The comment remembers its adapter position including headers, the same scale that
            // replyItem uses.
            commentInfo.position = position;
            commentHolder.setCommentInfo(commentInfo);
            // The 'more' control sits only on the last hot comment. Example: topNum 2 and hotNum 3
            // give realPosition 4, and the control shows there when hot_is_over is 0.
            commentHolder.tvMore.setVisibility(hotNum > 0 && realPosition == hotNum + topNum - 1 && hot_is_over == 0 ? View.VISIBLE : View.GONE);
            // A label opens each non-empty section: pinned, hot, then all. With topNum 2 and
            // hotNum 3, labels go at index 0 (pinned), 2 (hot) and 5 (all). With topNum 0, index 0
            // is caught here first and takes the hot or all label.
            if (realPosition == 0) {
                commentHolder.llType.setVisibility(View.VISIBLE);
                if (topNum > 0) {
                    commentHolder.tvType.setText("置顶评论");
                } else if (hotNum > 0) {
                    commentHolder.tvType.setText("热门评论");
                } else {
                    commentHolder.tvType.setText("全部评论");
                }
            } else if (realPosition == topNum) {
                commentHolder.llType.setVisibility(View.VISIBLE);
                if (hotNum > 0) {
                    commentHolder.tvType.setText("热门评论");
                } else {
                    commentHolder.tvType.setText("全部评论");
                }
            } else if (realPosition == hotNum + topNum) {
                commentHolder.llType.setVisibility(View.VISIBLE);
                commentHolder.tvType.setText("全部评论");
            } else {
                commentHolder.llType.setVisibility(View.GONE);
            }

            // The sort toggle belongs only to the 'all comments' label. The check reads back the
            // text just set, so it must stay after the label branch.
            if (commentHolder.llType.getVisibility() == View.VISIBLE) {
                String tvType = commentHolder.tvType.getText().toString().trim();
                if ("全部评论".equals(tvType)) {
                    commentHolder.setSortType(mSortType);
                    commentHolder.ivOrder.setVisibility(View.VISIBLE);
                } else {
                    commentHolder.ivOrder.setVisibility(View.GONE);
                }
            } else {
                commentHolder.ivOrder.setVisibility(View.GONE);
            }

            HHZLOG.e("ImageDetailAdapter", replyItem + "---" + position);

            // Compared against adapter positions, so replyItem must come from the same scale as
            // commentInfo.position.
            if (replyItem != -1 && replyItem == position) {
                ((CommentHolder) holder).replyBg.setVisibility(View.VISIBLE);
                ((CommentHolder) holder).replyBg.setBackgroundResource(R.color.reply_comm);
                // Fades the highlight from opaque to transparent over 3 s and keeps the end state
                // until it is cleared below.
                AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                alphaAnimation.setInterpolator(new AccelerateInterpolator());
                alphaAnimation.setRepeatCount(0);
                alphaAnimation.setFillAfter(true);
                alphaAnimation.setDuration(3000);
                ((CommentHolder) holder).replyBg.startAnimation(alphaAnimation);
                ((CommentHolder) holder).replyBg.postDelayed(() -> {
                    // Runs 3 s later on the same row. Resetting replyItem stops a later rebind of
                    // this position from flashing again; then the animation and the background are
                    // cleared.
                    replyItem = -1;
                    alphaAnimation.cancel();
                    ((CommentHolder) holder).replyBg.clearAnimation();
                    ((CommentHolder) holder).replyBg.setBackgroundResource(R.color.transparent);
                }, 3000);
            } else {
                ((CommentHolder) holder).replyBg.setVisibility(View.GONE);
            }
        } else if (holder instanceof BottomViewHolder) { // 最下面加载更多，加载完成的部分
            BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;
            // An empty comment list gets the empty footer, whatever isLoading says.
            if (getContentItemCount() == 0) {
                bottomViewHolder.setEmptyBottom();
            } else {
                if (isLoading) {
                    bottomViewHolder.setLoadingBottom();
                } else {
                    bottomViewHolder.setLoadAllBottom();
                }
            }
        }
    }

    /**
     * 用户信息
     */
    void initUserInfo(HeaderUserViewHolder headerViewHolder) {
        // For a deleted photo only the follow button is hidden; avatar, name and date are left
        // unset.
        if (photoInfo.is_del) {
            headerViewHolder.ivAttention.setVisibility(View.GONE);
        } else {
            if (photoInfo.user_info != null) {

                HhzImageLoader.loadImageUrlTo(headerViewHolder.ivUIcon, photoInfo.user_info.avatar);
                // The follow button shows only on another user's photo that the current user does
                // not follow yet (is_follow not 1).
                if (!photoInfo.user_info.uid.equals(JApplication.getInstance().getCurrentUserUid())) {
                    headerViewHolder.ivAttention.setVisibility(photoInfo.user_info.is_follow == 1 ? View.GONE : View.VISIBLE);
                } else {
                    headerViewHolder.ivAttention.setVisibility(View.GONE);
                }
                headerViewHolder.tvUName.setText(photoInfo.user_info.nick);

                DialogUtil.initUserSign(headerViewHolder.tvUName, photoInfo.user_info.type);
            }


            if (photoInfo.photo_info != null) {
                // addtime is formatted by TimeUtil and followed by the word for 'published'.
                headerViewHolder.tvUArea.setText(TimeUtil.getStandardDate(photoInfo.photo_info.addtime) + " 发布");
            }

        }
    }

    /**
     * 图片信息
     */
    void initImgInfo(HeaderImageViewHolder headerViewHolder) {
        // The tag helper is built once per holder from the picture URL and the width and height
        // BitmapUtils gives for it. A reused holder instead clears the tags from its earlier
        // binding, so they do not pile up.
        if (headerViewHolder.draggableViewHelper == null) {
            if (photoInfo.photo_info != null && !TextUtils.isEmpty(photoInfo.photo_info.new_pic_url)) {
                headerViewHolder.draggableViewHelper = DraggableViewHelper.init(headerViewHolder.container, headerViewHolder.rootView, headerViewHolder.ivPhoto,
                        photoInfo.photo_info.new_pic_url, BitmapUtils.getWidth(photoInfo.photo_info.new_pic_url), BitmapUtils.getHeight(photoInfo.photo_info.new_pic_url), true);
            } else {
                // Without a picture URL, the helper gets an empty URL and a 500×500 size.
                headerViewHolder.draggableViewHelper = DraggableViewHelper.init(headerViewHolder.container, headerViewHolder.rootView, headerViewHolder.ivPhoto,
                        "", 500, 500, true);
            }
        } else {
            headerViewHolder.draggableViewHelper.clearRoot();
        }
        List<PhotoTag> tags = null;
        // A deleted photo places no tag views and hides the link button.
        if (photoInfo.is_del) {
            tags = photoInfo.photo_info.tags;
            headerViewHolder.ivLink.setVisibility(View.GONE);
        } else
            if (photoInfo.photo_info != null) {
                tags = photoInfo.photo_info.tags;
                if (tags != null && tags.size() != 0) {
                    headerViewHolder.rootView.setVisibility(View.VISIBLE);
                    // The image's single-tap handler reads this boolean to decide whether to
                    // show the tag layer.
                    headerViewHolder.ivPhoto.setTag(R.id.tag_id, true);
                } else {
                    headerViewHolder.rootView.setVisibility(View.GONE);
                    headerViewHolder.ivPhoto.setTag(R.id.tag_id, false);
                }
                // Each tag becomes a view under rootView that carries its PhotoTag in
                // R.id.tag_item; the tag click handler reads it back from there.
                for (int i = 0; tags != null && i < tags.size(); i++) {
                    PhotoTagViewHolder photoTagViewHolder = new PhotoTagViewHolder(headerViewHolder.rootView, tags.get(i), false);
                    photoTagViewHolder.setTagInfo(R.id.tag_item, tags.get(i));

                    // Tags with a center point are placed by center. A -1 in either center
                    // coordinate falls back to the stored left-top point. In both cases arrow 0 is
                    // passed as true.
                    if (tags.get(i).center_local.x != -1 && tags.get(i).center_local.y != -1) {
                        headerViewHolder.draggableViewHelper.addToParent(photoTagViewHolder, tags.get(i).center_local.x, tags.get(i).center_local.y, tags.get(i).center_local.arrow == 0);
                    } else {
                        headerViewHolder.draggableViewHelper.addToParentByLeftTop(photoTagViewHolder, tags.get(i).local.x, tags.get(i).local.y, tags.get(i).local.arrow == 0);
                    }
                }

                // The link button shows only when is_relevance is exactly 1.
                if (photoInfo.photo_info.is_relevance == 1) {
                    headerViewHolder.ivLink.setVisibility(View.VISIBLE);


                } else {
                    headerViewHolder.ivLink.setVisibility(View.GONE);
                }
            }
        // Set on every bind, deleted or not, so the long-press handler reads this binding's photo.
        headerViewHolder.ivPhoto.setTag(R.id.tag_item, photoInfo);

        // The watermark is the author's nick inserted into R.string.watermark_txt, shown only when
        // is_watermarking is 1.
        if (photoInfo.user_info != null && photoInfo.user_info.is_watermarking == 1) {
            headerViewHolder.tvWaterMark.setVisibility(View.VISIBLE);
            headerViewHolder.tvWaterMark.setText(headerViewHolder.tvWaterMark.getContext().getString(R.string.watermark_txt, photoInfo.user_info.nick));
        } else {
            headerViewHolder.tvWaterMark.setVisibility(View.GONE);
        }


    }

    /**
     * 点赞评论
     */

    void initOperation(HeaderOperateViewHolder headerViewHolder) {

        // A deleted photo shows all four counters at zero and disables them. The description and
        // activity label are not touched.
        if (photoInfo.is_del) {

            DialogUtil.initPhotoImgNum(headerViewHolder.tvPrivateNum.getContext(), 0, 0, 1, headerViewHolder.tvPrivateNum);
            DialogUtil.initPhotoImgNum(headerViewHolder.tvCollectNum.getContext(), 0, 0, 2, headerViewHolder.tvCollectNum);
            DialogUtil.initPhotoImgNum(headerViewHolder.tvCommNum.getContext(), 0, 0, 3, headerViewHolder.tvCommNum);
            DialogUtil.initPhotoImgNum(headerViewHolder.tvShareNum.getContext(), 0, 0, 4, headerViewHolder.tvShareNum);
            headerViewHolder.tvPrivateNum.setEnabled(false);
            headerViewHolder.tvCollectNum.setEnabled(false);
            headerViewHolder.tvCommNum.setEnabled(false);
            headerViewHolder.tvShareNum.setEnabled(false);
        } else if (photoInfo.photo_info != null) {
            // A high line cap and LinkMovementMethod let the description show in full and let the
            // clickable spans from MTextUtils respond to taps.
            headerViewHolder.tvPhotoDescribe.setMaxLines(500);
            headerViewHolder.tvPhotoDescribe.setMovementMethod(LinkMovementMethod.getInstance());
            SpannableStringBuilder ssb = MTextUtils.addClickablePart(headerViewHolder.tvPhotoDescribe.getContext(), photoInfo.photo_info.remark);
            if (photoInfo.activity != null && photoInfo.activity.activity_id != null) {
                // While the activity is still collecting, its title gets the 'now collecting'
                // prefix.
                boolean isDoing = NetRequestUtil.isActivityCollect(photoInfo.activity.activity_id);
                headerViewHolder.tvActivityName.setVisibility(View.VISIBLE);
                if (isDoing) {
                    headerViewHolder.tvActivityName.setText("正在征集 | " + photoInfo.activity.title);
                } else {
                    headerViewHolder.tvActivityName.setText(photoInfo.activity.title);
                }

            } else {
                headerViewHolder.tvActivityName.setVisibility(View.GONE);
            }
            // The text is set only when the unkeyed tag equals the remark. With a null remark the
            // tag is null, so the earlier text stays.
            headerViewHolder.tvPhotoDescribe.setTag(photoInfo.photo_info.remark);

            if (headerViewHolder.tvPhotoDescribe.getTag() != null && headerViewHolder.tvPhotoDescribe.getTag().equals(photoInfo.photo_info.remark)) {
                headerViewHolder.tvPhotoDescribe.setText(ssb, TextView.BufferType.SPANNABLE);
            }


            // Each counter gets a state flag, a count and a type code from 1 to 4. Comments pass 0
            // as state; share passes 0 for both state and count.
            if (photoInfo.photo_info != null && photoInfo.counter != null) {
                DialogUtil.initPhotoImgNum(headerViewHolder.tvPrivateNum.getContext(), photoInfo.photo_info.is_favorited, photoInfo.counter.favorite, 1, headerViewHolder.tvPrivateNum);
                DialogUtil.initPhotoImgNum(headerViewHolder.tvCollectNum.getContext(), photoInfo.photo_info.is_liked, photoInfo.counter.like, 2, headerViewHolder.tvCollectNum);
                DialogUtil.initPhotoImgNum(headerViewHolder.tvCommNum.getContext(), 0, photoInfo.counter.comment, 3, headerViewHolder.tvCommNum);
                DialogUtil.initPhotoImgNum(headerViewHolder.tvShareNum.getContext(), 0, 0, 4, headerViewHolder.tvShareNum);
            }
            // Visibility follows the text actually set, so an empty remark hides the row.
            if (headerViewHolder.tvPhotoDescribe.getText().length() > 0) {
                headerViewHolder.tvPhotoDescribe.setVisibility(View.VISIBLE);
            } else {
                headerViewHolder.tvPhotoDescribe.setVisibility(View.GONE);
            }
            // Keyed tags for click handling. The activity label's RowsInfo feeds its click below;
            // the description gets a string such as 'photo_id:42'.
            headerViewHolder.tvActivityName.setTag(R.id.tag_item, photoInfo);
            headerViewHolder.tvPhotoDescribe.setTag(R.id.tag_item, "photo_id:" + photoInfo.id);

        }

    }


    /**
     * Author row: the name and avatar share the user listener, and the follow button has its own.
     * The fields are used right after super(view), so the base ViewHolder must have bound them by
     * then.
     */
    static class HeaderUserViewHolder extends ViewHolder {

        @BindView(R.id.iv_u_icon)
        HhzImageView ivUIcon;
        @BindView(R.id.tv_u_name)
        TextView tvUName;
        @BindView(R.id.tv_u_area)
        TextView tvUArea;
        @BindView(R.id.iv_attention)
        ImageView ivAttention;

        HeaderUserViewHolder(View view, View.OnClickListener onPhotoUserClickListener, View.OnClickListener onAddAttentionClickLitener) {
            super(view);

            tvUName.setOnClickListener(onPhotoUserClickListener);
            ivUIcon.setOnClickListener(onPhotoUserClickListener);
            ivAttention.setOnClickListener(onAddAttentionClickLitener);
        }
    }


    /**
     * Description and counter row. Each counter view forwards to a different listener from the
     * screen.
     */
    static class HeaderOperateViewHolder extends ViewHolder {
        @BindView(R.id.tv_photo_describe)
        TextView tvPhotoDescribe;
        @BindView(R.id.tv_collect_num)
        ImgNumView tvCollectNum;
        @BindView(R.id.tv_private_num)
        ImgNumView tvPrivateNum;
        @BindView(R.id.tv_comm_num)
        ImgNumView tvCommNum;
        @BindView(R.id.tv_share_num)
        ImgNumView tvShareNum;
        @BindView(R.id.tvActivityName)
        TextView tvActivityName;

        HeaderOperateViewHolder(View view, View.OnClickListener onCollectToIdeaBookClickListener
                , View.OnClickListener onPhotoShareClickListener
                , View.OnClickListener onPhotoCommentClickListener, View.OnClickListener onPhotoZanClickLitener,
                                View.OnLongClickListener onPhotoDescLongClickListener) {
            super(view);
            tvPrivateNum.setOnClickListener(onCollectToIdeaBookClickListener);
            tvShareNum.setOnClickListener(onPhotoShareClickListener);
            tvCommNum.setOnClickListener(onPhotoCommentClickListener);
            tvCollectNum.setOnClickListener(onPhotoZanClickLitener);
            tvPhotoDescribe.setOnLongClickListener(onPhotoDescLongClickListener);
            // Opens the activity screen from the RowsInfo that initOperation stored on this view.
            // Nothing happens before that tag is set or when the photo has no activity.
            tvActivityName.setOnClickListener(v -> {
                RowsInfo rowsInfo = (RowsInfo) v.getTag(R.id.tag_item);
                if (rowsInfo != null && rowsInfo.activity != null) {
                    InjoyTabActivity.LaunchActivity(v.getContext(), rowsInfo.activity);
                }
            });
        }
    }


    /**
     * Photo row: the image, the tag layer (rootView), a detail panel for one tapped tag (rlBg and
     * its rows), a like animation and a watermark.
     */
    static class HeaderImageViewHolder extends ViewHolder {
        @BindView(R.id.iv_photo)
        HhzImageView ivPhoto;
        @BindView(R.id.ivLikeAnim)
        ImageView ivLikeAnim;
        /**
         * Like animation on ivLikeAnim. A double tap starts it only when the photo is not yet
         * liked.
         */
        ValueAnimator mAnimator;
        @BindView(R.id.rootView)
        DraggableRootView rootView;
        @BindView(R.id.iv_link)
        ImageView ivLink;


        @BindView(R.id.tv_buy)
        TextView tvBuy;

        @BindView(R.id.rl_buy)
        RelativeLayout rlBuy;

        @BindView(R.id.tv_brand)
        TextView tvBrand;

        @BindView(R.id.iv_brand)
        ImageView ivBrand;

        @BindView(R.id.rl_brand)
        RelativeLayout rlBrand;

        @BindView(R.id.tv_price)
        TextView tvPrice;

        @BindView(R.id.rl_price)
        RelativeLayout rlPrice;


        @BindView(R.id.tv_type)
        TextView tvType;

        @BindView(R.id.iv_type)
        ImageView ivType;

        @BindView(R.id.rl_type)
        RelativeLayout rlType;

        @BindView(R.id.rl_bg)
        RelativeLayout rlBg;

        @BindView(R.id.container)
        FrameLayout container;
        @BindView(R.id.tvWaterMark)
        TextView tvWaterMark;
        /**
         * Created by initImgInfo on the first bind and kept for the holder's lifetime.
         */
        DraggableViewHelper draggableViewHelper;

        /**
         * The adapter's photoInfo at the time of creation, used only by the double-tap like
         * checks.
         */
        private RowsInfo photoInfo;

        HeaderImageViewHolder(View view, View.OnClickListener onPhotoLinkClickLitener, OnLikePhotoListener onLikePhotoListener, RowsInfo photoInfo) {
            super(view);
            this.photoInfo = photoInfo;
            ivLink.setOnClickListener(onPhotoLinkClickLitener);

            // Tags here are for viewing only, so dragging is switched off.
            rootView.setDragEnable(false);

            mAnimator = AnimUtils.initDoubleTapLikeAnimator(ivLikeAnim);

            // Tapping a tag hides the tag layer and opens the detail panel, showing only rows
            // whose field is non-empty. The brand and type rows then open tag search with that
            // value as the keyword.
            rootView.setChildClick(new DraggableRootView.ChildClick() {


                @Override
                public void click(View child, float x, float y) {
                    PhotoTag photoTag = (PhotoTag) child.getTag(R.id.tag_item);
                    rlBg.setVisibility(View.VISIBLE);
                    rootView.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(photoTag.brand)) {
                        rlBrand.setVisibility(View.VISIBLE);
                        tvBrand.setText(photoTag.brand);
                    } else {
                        rlBrand.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(photoTag.address)) {
                        rlBuy.setVisibility(View.VISIBLE);

                        tvBuy.setText(photoTag.address);
                    } else {
                        rlBuy.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(photoTag.price)) {
                        rlPrice.setVisibility(View.VISIBLE);

                        tvPrice.setText(photoTag.price);
                    } else {
                        rlPrice.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(photoTag.product_type)) {
                        rlType.setVisibility(View.VISIBLE);

                        tvType.setText(photoTag.product_type);
                    } else {
                        rlType.setVisibility(View.GONE);
                    }

                    // Listeners are replaced on each tag tap, so they always search for the last
                    // tapped tag.
                    rlBrand.setOnClickListener(v -> {
                        Statistical statistical = new Statistical();
                        statistical.from = "tagPhoto";
                        statistical.keyword = photoTag.brand;
                        statistical.ctx = v.getContext();
                        statistical.class_name = v.getContext().getClass().getSimpleName();
                        TagSearchActivity.LanuchTagSearchActivity(v.getContext(), statistical);
                    });
                    rlType.setOnClickListener(v -> {
                        Statistical statistical = new Statistical();
                        statistical.from = "tagPhoto";
                        statistical.keyword = photoTag.product_type;
                        statistical.ctx = v.getContext();
                        statistical.class_name = v.getContext().getClass().getSimpleName();
                        TagSearchActivity.LanuchTagSearchActivity(v.getContext(), statistical);
                    });

                }
            });

            // Closing the panel brings the tag layer back.
            rlBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rlBg.setVisibility(View.GONE);
                    rootView.setVisibility(View.VISIBLE);
                }
            });

            // Tells single taps from double taps with a 500 ms window. Taps at 1000 and 1200: the
            // check run at 1500 sees a 200 ms gap, likes the photo and syncs the times, so the
            // check at 1700 finds them equal and does nothing. A lone tap leaves a gap over 500 ms
            // (the very first tap is measured against 0) and shows the tag layer if this photo has
            // tags.
            ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    lastClickIvTime = clickIvTime;
                    clickIvTime = System.currentTimeMillis();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (lastClickIvTime != clickIvTime) {
                                if (clickIvTime - lastClickIvTime > 500) {
                                    if (Boolean.TRUE.equals(v.getTag(R.id.tag_id))) {
                                        rootView.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (photoInfo != null && photoInfo.photo_info != null && photoInfo.photo_info.is_liked == 0) {
                                        mAnimator.start();
                                    }
                                    onLikePhotoListener.onLike(ivPhoto);
                                }
                                // Syncing the two times makes the pending check for a double tap's
                                // second tap do nothing.
                                lastClickIvTime = clickIvTime;
                            }

                        }
                    }, 500);

                }
            });

            // The same two-tap logic on the tag layer: a single tap hides it, and a double tap
            // likes the photo.
            rootView.setRootViewClick(new DraggableRootView.RootViewClick() {
                @Override
                public void click(float x, float y) {
                    lastClickTagViewTime = clickTagViewTime;
                    clickTagViewTime = System.currentTimeMillis();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (lastClickTagViewTime != clickTagViewTime) {
                                if (clickTagViewTime - lastClickTagViewTime > 500) {
                                    rootView.setVisibility(View.GONE);
                                } else {
                                    if (photoInfo != null && photoInfo.photo_info != null && photoInfo.photo_info.is_liked == 0) {
                                        mAnimator.start();
                                    }
                                    onLikePhotoListener.onLike(ivPhoto);
                                }
                                lastClickTagViewTime = clickTagViewTime;
                            }
                        }
                    }, 500);
                }
            });

            // Opens the full-image screen with the original URL, falling back to new_pic_url when
            // the original is empty. It also passes the author's uid or an empty string, and the
            // nick only when watermarking is on (is_watermarking not 0). The photo comes from
            // ivPhoto's tag set in initImgInfo, so the row must be bound first.
            View.OnLongClickListener onImageLongClickListener = new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    RowsInfo photoInfo = (RowsInfo) v.getTag(R.id.tag_item);
                    ImgActivity.LaunchImgActivity(v.getContext(), TextUtils.isEmpty(photoInfo.photo_info.ori_pic_url) ? photoInfo.photo_info.new_pic_url : photoInfo.photo_info.ori_pic_url, photoInfo.id,
                            (photoInfo.user_info != null && !TextUtils.isEmpty(photoInfo.user_info.uid)) ? photoInfo.user_info.uid : "",
                            photoInfo.user_info != null && !TextUtils.isEmpty(photoInfo.user_info.nick) && photoInfo.user_info.is_watermarking != 0 ? photoInfo.user_info.nick : "");
                    return true;
                }
            };
            ivPhoto.setOnLongClickListener(onImageLongClickListener);
            // A long press on the tag layer acts as a long press on the photo.
            rootView.setRootViewLongClick(new DraggableRootView.RootViewLongClick() {
                @Override
                public void click(float x, float y) {
                    onImageLongClickListener.onLongClick(ivPhoto);
                }
            });
        }

        /**
         * Tap times in milliseconds, starting at 0. They are initialised before the constructor
         * body runs and used only by the tap checks above.
         */
        long clickIvTime = 0;
        long lastClickIvTime = 0;

        long clickTagViewTime = 0;
        long lastClickTagViewTime = 0;

    }


}
