/*
 * Fills a RecyclerView with one head row built from mHeadInfo, one TalkHolder row for each answer
 * in mData, and a footer row whose presence getContentItemCount recomputes on every call. The host
 * fragment supplies the click behavior as listeners passed to the constructor, and holders take
 * those listeners when they are created. When rows are bound, their data is stored in view tags
 * (tag_item, tag_position, tag_userinfo, iv_tag), and the listeners read it back from there. If
 * the fragment implements AvatarImageBinder, it receives the head avatar view and the screen
 * position of the follow button. The fifth answer row can also show a horizontal strip of related
 * topics, and the direction of each swipe on that strip is sent to analytics.
 */
package com.lorroro.zxbb.ui.activity.talkdetail;

import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.annimon.stream.Optional;
import com.lorroro.zxbb.ImgActivity;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.adapter.ModuleSwticher;
import com.lorroro.zxbb.analysis.AnalysisAPI;
import com.lorroro.zxbb.analysis.AnalysisFactory;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.TalkDetails;
import com.lorroro.zxbb.ui.BitmapUtils;
import com.lorroro.zxbb.ui.activity.bigImgFlip.BigImgFlipActivity;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.ui.bean.UploadImgResultInfo;
import com.lorroro.zxbb.ui.view.MoreTextView;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.utils.CustomUrlSpan;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.SharedPrefenceUtil;
import com.lorroro.zxbb.widget.ImgNumView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class TalkDetailAdapter extends BaseMultipleItemAdapter {

        /**
         * The constructor stores the caller's list itself, so changes the caller makes to it show
         * up here. Its size drives the content count, the footer rule and the empty-answer notice.
         */
        private List<TalkDetails> mData;
        /**
         * Feeds the head row and the related-topic strip. The strip code allows null, but
         * initHeadData does not.
         */
        TalkDetails mHeadInfo;
        /**
         * 初始化的排序方式
         */
        private int intiType;
        /**
         * Only the head holder gets onAttentionTalkClickListener and onSortClickListener. The
         * other five go to each TalkHolder as it is created, so replacing these fields later does
         * not change holders that already exist.
         */
        View.OnClickListener onAttentionTalkClickListener;
        View.OnClickListener onSortClickListener;
        View.OnClickListener onCommentClickListener;
        View.OnClickListener onLikeClickListener;
        View.OnClickListener onCollectClickListener;
        View.OnClickListener onShareClickListener;
        View.OnClickListener onItemClickListener;
    /**
     * Set only when the fragment implements AvatarImageBinder. Otherwise it stays null and both
     * callbacks are skipped.
     */
    AvatarImageBinder avatarImageBinder;
    /**
     * Pixel x position derived from the most recently bound answer row, written 50 ms after that
     * row is bound.
     */
    private int guideLocationInfo;

    /**
     * Returns 0 until an answer row has been bound and its delayed update has run.
     */
    public int getGuideLocationInfo() {
        return guideLocationInfo;
    }

    /**
     * The base class gets the fragment's activity as its context. One header row and one footer
     * row are set up at first, and getContentItemCount may later change the footer count to 0.
     */
    public TalkDetailAdapter(Fragment fragment, TalkDetails headInfo, List<TalkDetails> data, int intiType, View.OnClickListener onAttentionTalkClickListener, View.OnClickListener onLikeClickListener, View.OnClickListener onCollectClickListener, View.OnClickListener onShareClickListener, View.OnClickListener onCommentClickListener, View.OnClickListener onSortClickListener, View.OnClickListener onItemClickListener) {
            super(fragment.getActivity());
            mHeaderCount = 1;
            mBottomCount = 1;
            mHeadInfo = headInfo;
            mData = data;
            this.intiType = intiType;
            this.onAttentionTalkClickListener = onAttentionTalkClickListener;
            this.onSortClickListener = onSortClickListener;
            this.onCommentClickListener = onCommentClickListener;
            this.onLikeClickListener = onLikeClickListener;
             this.onCollectClickListener = onCollectClickListener;
            this.onShareClickListener = onShareClickListener;
            this.onItemClickListener = onItemClickListener;
            if (fragment instanceof AvatarImageBinder) {
                avatarImageBinder = (AvatarImageBinder)fragment;
            }
        }

        /**
         * Replaces the head data but does not refresh any rows by itself. The log line
         * dereferences mHeadInfo.counter, so neither may be null.
         */
        public void setHeadInfo(TalkDetails mHeadInfo) {
            this.mHeadInfo = mHeadInfo;
            Logger.t("TalkDetailAdapter").e(this.mHeadInfo.counter.toString());
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof TalkHolder) {
                // Adapter positions start after the single header row, so adapter position 5 maps
                // to mData index 4.
                final int relaPosition = position - 1;
                initHolderData((TalkHolder)holder, mData.get(relaPosition));
                ((TalkHolder) holder).tvContent.setTag(R.id.tag_position, relaPosition);
                //相关话题
                ((TalkHolder)holder).llScroll.removeAllViews();
                // Resolves to 0 when mHeadInfo or its relative_question_list is null, so the check
                // below never touches a null list.
                int relativeTopicCount = Optional.ofNullable(mHeadInfo).map(headInfo -> headInfo.relative_question_list).map(relativeTopic -> relativeTopic.size()).orElse(0);
                // The strip goes only on the answer at index 4 (adapter position 5), and only if
                // at least one related topic exists. Because holders are recycled, the clear just
                // above stops a reused row from keeping a strip it no longer should have.
                if (relaPosition == 4 && mHeadInfo != null && relativeTopicCount > 0) {
                    // Inflated with no parent, so the layout root's layout_* attributes are not
                    // applied before it is added to llScroll.
                    View relativeTopicView = mLayoutInflater.inflate(R.layout.view_relative_topic, null);
                    RecyclerView recyclerView = (RecyclerView) relativeTopicView.findViewById(R.id.rvRelativeTopic);
                    ((TalkHolder)holder).llScroll.addView(relativeTopicView);
                    // A new layout manager, adapter and scroll listener are made on every bind of
                    // this row, because the strip view is inflated again each time.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.itemView.getContext());
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    recyclerView.setAdapter(new RelativeTopicAdapter(recyclerView.getContext(), mHeadInfo));
                    // Each listener keeps its own offsets, so a new strip always starts measuring
                    // from 0.
                    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                        private String direction = "";
                        // The estimated scroll offset at the last idle state. It starts at 0.
                        private int startX;
                        private int endX;

                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            // Works only when scrolling settles, so one fling counts as one swipe.
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                int position = linearLayoutManager.findFirstVisibleItemPosition();
                                View firstVisibleChildView = linearLayoutManager.findViewByPosition(position);
                                int itemX = Optional.ofNullable(firstVisibleChildView).map(v -> firstVisibleChildView.getWidth()).orElse(0);
                                // Estimates the scroll offset as position × item width − left
                                // edge, assuming every item is as wide as the first visible one.
                                // For example, position 2, width 300 and left −120 give 600 + 120
                                // = 720.
                                endX = (position*itemX) - Optional.ofNullable(firstVisibleChildView).map(v -> firstVisibleChildView.getLeft()).orElse(0);
                                // A larger offset than last time is reported as "left" and a
                                // smaller one as "right". An equal offset leaves direction empty
                                // and sends nothing.
                                if (startX < endX) {
                                    direction = "left";
                                } else if (startX > endX) {
                                    direction = "right";
                                }
                                if(!"".equals(direction)){
                                    // Reads the current mHeadInfo when the event fires, not the
                                    // one in place when the strip was created.
                                    AnalysisFactory.create(AnalysisAPI.class).slideTopicRecommend(mHeadInfo.question_info.id, "topic", direction);
                                }
                                direction = "";
                                // The settled offset becomes the baseline for the next comparison,
                                // and direction is reset so a stale value is never sent again.
                                startX = endX;
                            }
                        }
                    });

                }
                // Delayed so the row has been laid out before tvPraise's right edge is read. When
                // several rows bind close together, the last one to run wins.
                holder.itemView.postDelayed(() -> {
                    guideLocationInfo = ((TalkHolder) holder).getLocationInfo();
                }, 50);
            } else if (holder instanceof HeadViewHolder) {
                initHeadData((HeadViewHolder) holder, mHeadInfo);
            }


        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
            // The head holder gets the initial sort type, which sets the starting selection of the
            // two sort tabs.
            return new HeadViewHolder(mLayoutInflater.inflate(R.layout.item_talk_head, parent, false), avatarImageBinder, intiType, onAttentionTalkClickListener, onSortClickListener);
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewtype) {
            // The view type is ignored: every answer row uses item_talk.
            return new TalkHolder(mLayoutInflater.inflate(R.layout.item_talk, parent, false), onLikeClickListener, onCollectClickListener, onShareClickListener, onCommentClickListener, onItemClickListener);
        }

        @Override
        public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
            return new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer, parent, false));
        }

        /**
         * Sets mBottomCount as a side effect each time it runs. With the SHOW_QUESTION_COLLECT
         * preference (default true) on and 3 or more answers, the footer is dropped. With 0
         * answers it is also dropped. Otherwise it is shown, for example with the preference on
         * and 2 answers, or with the preference off and 5 answers.
         */
        @Override
        public int getContentItemCount() {
            if (SharedPrefenceUtil.getBoolean(mLayoutInflater.getContext(), SharedPrefenceUtil.SHOW_QUESTION_COLLECT, true) && mData.size() >= 3) {
                mBottomCount = 0;
            } else if (mData.size() == 0) {
                mBottomCount = 0;
            } else {
                mBottomCount = 1;
            }
            return mData.size();
        }

        /**
         * The row's tag is set first because the MaxLinesCallback on tvContent reads it when the
         * text is shown. info.answer_info and info.counter must be non-null.
         */
        private void initHolderData(TalkHolder holder, TalkDetails info) {
            holder.itemView.setTag(R.id.tag_item, info);
            if (info.user_info != null) {
                holder.mIvUIcon.setImageURI(Uri.parse(info.user_info.avatar));
                holder.mTvName.setText(info.user_info.nick);
                holder.tvArea.setText(DialogUtil.getArea(info.user_info.area));
                DialogUtil.initUserSign(holder.mTvName, info.user_info.type);
            } else {
                holder.mIvUIcon.setImageURI(Uri.parse(""));
                holder.mTvName.setText("");
                holder.tvArea.setText("");
                DialogUtil.initUserSign(holder.mTvName, "0");

            }

            // Collapsed answers go to showText with 3, and expanded ones (showAll) go to
            // showAllText.
            if (!info.showAll) {
                holder.tvContent.showText(info.answer_info.content, 3);
            } else {
                holder.tvContent.showAllText(info.answer_info.content);
            }

            // The grid is rebuilt on every bind: old image views are removed and a new
            // HhzImageView is created for each image.
            holder.glPicList.removeAllViews();
            /*图*/
            if (info.answer_info.imgs != null && info.answer_info.imgs.size() > 0) {
                for (int i = 0; i < info.answer_info.imgs.size(); i++) {
                    HhzImageView hhzImageView = new HhzImageView(holder.glPicList.getContext());
                    hhzImageView.setHhzImageScaleType(6);
                    hhzImageView.setLoadingImageSrc(R.mipmap.def_bg);
                    // Added before its layout params are read, so getLayoutParams below returns
                    // the GridLayout.LayoutParams that the cast requires.
                    holder.glPicList.addView(hhzImageView);

                    DensityUtil.fitViewDivide(hhzImageView, DensityUtil.dip2px(holder.glPicList.getContext(), 13) * 2, DensityUtil.dip2px(holder.glPicList.getContext(), 3), 3);
                    // A 1.5 dp margin on each side of every thumbnail, converted to pixels for the
                    // current screen density.
                    int margin = DensityUtil.dip2px(holder.glPicList.getContext(), 1.5f);
                    GridLayout.LayoutParams layoutParams = (GridLayout.LayoutParams) hhzImageView.getLayoutParams();
                    layoutParams.setMargins(margin, margin, margin, margin);
                    HhzImageLoader.loadImageUrlTo(hhzImageView, info.answer_info.imgs.get(i).thumb_pic_url);
                    hhzImageView.setOnClickListener(holder.onAnswerPicClickListener);
                    // These three tags are what onAnswerPicClickListener reads: the whole image
                    // list, this image's index, and a nick for watermarking. The nick is empty
                    // when the author has no user info or is_watermarking is not 1.
                    hhzImageView.setTag(R.id.tag_item, info.answer_info.imgs);
                    if (info.user_info != null && info.user_info.is_watermarking == 1) {
                        hhzImageView.setTag(R.id.tag_userinfo, info.user_info.nick);
                    } else {
                        hhzImageView.setTag(R.id.tag_userinfo, "");
                    }
                    hhzImageView.setTag(R.id.tag_position, i);
                }
            }
            DialogUtil.initArticleImgNum(holder.tvPraise.getContext(), info.answer_info.is_liked, info.counter.like, 2, holder.tvPraise);
            DialogUtil.initArticleImgNum(holder.tvCollect.getContext(), info.answer_info.is_favorited, info.counter.favorite, 1, holder.tvCollect);
            DialogUtil.initArticleImgNum(holder.tvComment.getContext(), 0, info.counter.comment, 3, holder.tvComment);
            DialogUtil.initArticleImgNum(holder.tvShare.getContext(), 0, 0, 4, holder.tvShare);
            // The four action views and the content view carry the answer, so the fragment's
            // shared listeners can tell which answer was tapped.
            holder.tvPraise.setTag(R.id.tag_item, info);
            holder.tvCollect.setTag(R.id.tag_item, info);
            holder.tvComment.setTag(R.id.tag_item, info);
            holder.tvShare.setTag(R.id.tag_item, info);
            holder.tvContent.setTag(R.id.tag_item, info);
            // Hiding the grid does not skip building it above. The read-more check in TalkHolder
            // treats images hidden this way as more content to reveal.
            if (info.showPic) {
                holder.glPicList.setVisibility(View.VISIBLE);
            } else {
                holder.glPicList.setVisibility(View.GONE);
            }

        }

        /**
         * Reads question_info, user_info and counter with no null checks, so info and all three
         * must be non-null. Only the banner URL may be empty.
         */
        private void initHeadData(HeadViewHolder holder, TalkDetails info) {
            // With a banner, the image and its shadow are shown and the no-banner text is hidden.
            // Without one, the reverse.
            if (!TextUtils.isEmpty(info.question_info.banner_url)) {
                holder.mIvBg.setVisibility(View.VISIBLE);
                holder.mIvBgShadow.setVisibility(View.VISIBLE);
                holder.mTvNoBg.setVisibility(View.GONE);

                int width = BitmapUtils.getWidth(info.question_info.banner_url);
                int height = BitmapUtils.getHeight(info.question_info.banner_url);
                // The image and its shadow are sized from the same width and height, so the shadow
                // stays the same size as the image.
                DensityUtil.fitViewForDisplayPart(holder.mIvBg, width, height, 1);
                DensityUtil.fitViewForDisplayPart(holder.mIvBgShadow, width, height, 1);
                HhzImageLoader.loadImageUrlTo(holder.mIvBg, info.question_info.banner_url);
                // iv_tag is set on the banner only when one exists, which matches the banner being
                // visible and clickable only in that case.
                holder.mIvBg.setTag(R.id.iv_tag, info);
            } else {
                holder.mIvBg.setVisibility(View.GONE);
                holder.mIvBgShadow.setVisibility(View.GONE);
                holder.mTvNoBg.setVisibility(View.VISIBLE);
            }
            // These tags supply the TalkDetails that HeadViewHolder.onClick reads.
            holder.mIvUicon.setTag(R.id.iv_tag, info);
            holder.mTvName.setTag(R.id.iv_tag, info);
            holder.mTvAttent.setTag(R.id.iv_tag, info);
            HhzImageLoader.loadImageUrlTo(holder.mIvUicon, info.user_info.avatar);
            holder.mTvName.setText(info.question_info.title);
            holder.mTvContent.setText(Html.fromHtml(info.question_info.html_content));
            // LinkMovementMethod makes the spans from the HTML clickable. The callback then opens
            // each clicked link through ModuleSwticher and logs the click with the user uid,
            // question id, link text and URL.
            holder.mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
            CustomUrlSpan.clickifyTextView(holder.mTvContent, (url, text) -> {
                ModuleSwticher.actionAction(holder.mTvContent.getContext(), url);
                AnalysisFactory.create(AnalysisAPI.class).clickTalkHtml(JApplication.getInstance().getCurrentUserUid(), info.question_info.id, text, url);
            });
            // tv_praise shows the answer count and tv_comm the follow count, each after a fixed
            // label.
            holder.mTvPraise.setText("回答 " + info.counter.answer);
            holder.mTvComm.setText("关注 " + info.counter.follow);
            // is_followed 0 shows the "follow topic" label. Any other value shows the "followed
            // topic" label.
            if (info.question_info.is_followed == 0) {
                holder.mTvAttent.setText("关注话题");
            } else {
                holder.mTvAttent.setText("已关注话题");
            }
            // The empty-answer notice appears only when mData is empty.
            if (mData.size() > 0) {
                holder.mTvAnswerEmpty.setVisibility(View.GONE);
            } else {
                holder.mTvAnswerEmpty.setVisibility(View.VISIBLE);
            }

            // After 100 ms the follow button's bottom-right screen corner is passed on. For
            // example, a button at (40, 300) that is 200 by 60 pixels reports (240, 360).
            holder.mTvAttent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int[] attenLocation = new int[2];
                    holder.mTvAttent.getLocationOnScreen(attenLocation);
                    if (avatarImageBinder != null) {
                        avatarImageBinder.getAttenLocation(attenLocation[0] + holder.mTvAttent.getWidth(), attenLocation[1] + holder.mTvAttent.getHeight());
                    }

                }
            }, 100);

        }

        /**
         * Holds one answer row. Shared listeners are attached once, at creation, and the
         * per-answer data comes from tags set in initHolderData.
         */
        static class TalkHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.rela_layout)
            LinearLayout mRelaLayout;
            @BindView(R.id.llScroll)
            LinearLayout llScroll;
            @BindView(R.id.iv_uicon)
            HhzImageView mIvUIcon;
            @BindView(R.id.tv_name)
            TextView mTvName;
            @BindView(R.id.tvArea)
            TextView tvArea;
            @BindView(R.id.tvContent)
            MoreTextView tvContent;
            @BindView(R.id.tvReadMore)
            TextView tvReadMore;
            @BindView(R.id.tvPraise)
            ImgNumView tvPraise;
            @BindView(R.id.tvCollect)
            ImgNumView tvCollect;
            @BindView(R.id.tvComment)
            ImgNumView tvComment;
            @BindView(R.id.tvShare)
            ImgNumView tvShare;
            @BindView(R.id.glPicList)
            GridLayout glPicList;

            /**
             * One per holder and shared by every thumbnail in the grid. It works out which image
             * was tapped from that view's tags.
             */
            View.OnClickListener onAnswerPicClickListener;

            TalkHolder(View view, View.OnClickListener onLikeClickListener, View.OnClickListener onCollectClickListener, View.OnClickListener onShareClickListener, View.OnClickListener onCommentClickListener, View.OnClickListener onItemClickListener) {
                super(view);
                // Must run before the listeners are attached, because the view fields stay null
                // until ButterKnife binds them.
                ButterKnife.bind(this, view);

                tvComment.setOnClickListener(onCommentClickListener);
                tvShare.setOnClickListener(onShareClickListener);
                tvCollect.setOnClickListener(onCollectClickListener);
                tvPraise.setOnClickListener(onLikeClickListener);
                itemView.setOnClickListener(onItemClickListener);
                // Shows read-more when the text is truncated or when images exist but are hidden.
                // It also records in isCollaps whether the text was truncated. It relies on the
                // itemView tag having been set before the text is shown.
                tvContent.setMaxLinesCallback(new MoreTextView.MaxLinesCallback() {
                    @Override
                    public void onLines(TextView textView, boolean hasMore) {
                        TalkDetails talkDetails = (TalkDetails) itemView.getTag(R.id.tag_item);
                        boolean hasHiddenPic = !talkDetails.showPic && talkDetails.answer_info.imgs != null && talkDetails.answer_info.imgs.size() > 0;
                        tvReadMore.setVisibility(hasMore || hasHiddenPic ? View.VISIBLE : View.GONE);
                        talkDetails.isCollaps = hasMore;
                    }
                });
                onAnswerPicClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag holds info.answer_info.imgs, so that list must be an ArrayList
                        // for this cast to succeed.
                        ArrayList<UploadImgResultInfo> infos = (ArrayList<UploadImgResultInfo>) v.getTag(R.id.tag_item);
                        int num = (int) v.getTag(R.id.tag_position);
                        String nick = (String) v.getTag(R.id.tag_userinfo);
                        BigImgFlipActivity.LaunchBigImgFlipActivity(v.getContext(), infos, num, false, nick);
                    }
                };
            }

            public int getLocationInfo() {
                // The praise view's right edge plus 16 dp in pixels. For example, a right edge of
                // 500 at density 2 gives 500 + 32 = 532.
                return  tvPraise.getRight() + DensityUtil.dip2px(tvPraise.getContext(), 16);
            }
        }

        /**
         * Holds the single head row. Its click handling combines the ButterKnife-bound onClick
         * with the sort-tab listeners set in the constructor.
         */
        static class HeadViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_bg)
            HhzImageView mIvBg;
            @BindView(R.id.iv_bg_shadow)
            View mIvBgShadow;
            @BindView(R.id.tv_no_bg)
            TextView mTvNoBg;
            @BindView(R.id.frame_bar)
            FrameLayout mFrameBar;
            @BindView(R.id.iv_uicon)
            HhzImageView mIvUicon;
            @BindView(R.id.tv_name)
            TextView mTvName;
            @BindView(R.id.tv_content)
            TextView mTvContent;
            @BindView(R.id.tv_praise)
            TextView mTvPraise;
            @BindView(R.id.tv_line)
            TextView mTvLine;
            @BindView(R.id.tv_comm)
            TextView mTvComm;
            @BindView(R.id.tv_attent)
            TextView mTvAttent;

            @BindView(R.id.tv_answer_empty)
            TextView mTvAnswerEmpty;
            @BindView(R.id.llSort)
            LinearLayout llSort;
            @BindView(R.id.tvHotSort)
            TextView tvHotSort;
            @BindView(R.id.tvNewSort)
            TextView tvNewSort;
            AvatarImageBinder avatarImageBinder;

            View.OnClickListener onAttentionTalk;
            /**
             * The avatar view goes to the AvatarImageBinder once, when the holder is created, not
             * on every bind.
             */
            HeadViewHolder(View view, AvatarImageBinder avatarImageBinder, int initType, View.OnClickListener onAttentionTalk, View.OnClickListener onSortClickListener) {
                super(view);
                ButterKnife.bind(this, view);
                this.avatarImageBinder = avatarImageBinder;
                if (this.avatarImageBinder != null) {
                    this.avatarImageBinder.bindAvatar(mIvUicon);
                }
                this.onAttentionTalk = onAttentionTalk;
                // Sort type 1 selects the hot tab and 0 selects the new tab. Any other value
                // leaves both unselected.
                tvHotSort.setSelected(initType == 1);
                tvNewSort.setSelected(initType == 0);
                // The sort codes are stored as tags so onSortClickListener can read the chosen
                // order from the clicked view.
                tvHotSort.setTag(R.id.tag_item, 1);
                tvNewSort.setTag(R.id.tag_item, 0);
                tvHotSort.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The fragment's listener runs first, then the selection flips locally,
                        // whatever that listener does.
                        onSortClickListener.onClick(v);
                        tvNewSort.setSelected(false);
                        tvHotSort.setSelected(true);
                    }
                });
                tvNewSort.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSortClickListener.onClick(v);
                        tvNewSort.setSelected(true);
                        tvHotSort.setSelected(false);

                    }
                });
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }

            @OnClick({R.id.iv_bg, R.id.iv_uicon, R.id.tv_name, R.id.tv_attent})
            public void onClick(View view) {
                // Only iv_bg and tv_attent act here. The banner tag is set only when a banner
                // exists, and iv_bg is visible only in that case.
                TalkDetails info = (TalkDetails) view.getTag(R.id.iv_tag);
                switch (view.getId()) {
                    case R.id.iv_bg:
                        ImgActivity.LaunchImgActivity(view.getContext(), info.question_info.banner_url);

                        break;
                    case R.id.iv_uicon:

                        break;
                    case R.id.tv_name:

                        break;
                    case R.id.tv_attent:
                        // Follow and unfollow are handled by the fragment's listener, which gets
                        // the view tagged with the TalkDetails.
                        onAttentionTalk.onClick(view);
                        break;
                }
            }
        }
    static class BottomViewHolder extends RecyclerView.ViewHolder {
        BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by the host fragment. bindAvatar gets the head avatar view, and getAttenLocation
     * gets the follow button's bottom-right screen coordinates in pixels.
     */
    interface AvatarImageBinder {

        void bindAvatar(HhzImageView v);

        void getAttenLocation(int x, int y);
    }

    }
