/*
 * Drives a user's profile page list: one header row with the profile, counters and "hot" photo,
 * article and answer carousels, then one card per feed entry, then one footer row. Each feed's
 * numeric type picks the card layout, and the same number routes binding through onBindViewHolder.
 * Click handling comes from listeners handed in at construction. Holders attach them once, and
 * every bind writes the current record into view tags (R.id.tag_item, R.id.iv_tag) that those
 * listeners read back. The header and the setters share one PersonHotContentEntity. The header
 * also sends a color taken from the cover image back through OnGetColorListener, and records where
 * its attention area sits after layout.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.RichEditorDetailsActivity;
import com.lorroro.zxbb.analysis.AnalysisAPI;
import com.lorroro.zxbb.analysis.AnalysisFactory;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.DynamicPhotoDataInfo;
import com.lorroro.zxbb.entity.FeedBlankInfo;
import com.lorroro.zxbb.entity.FeedNewInfo;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.entity.InjoyActivity;
import com.lorroro.zxbb.entity.PersonHotContentEntity;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.entity.TalkDetails;
import com.lorroro.zxbb.ui.BitmapUtils;
import com.lorroro.zxbb.ui.OnLikePhotoListener;
import com.lorroro.zxbb.ui.activity.answerDetail.AnswerActivity;
import com.lorroro.zxbb.ui.activity.ariticleDetails.ArticleDetailsActivity;
import com.lorroro.zxbb.ui.activity.ariticleDetails.FixLinearSnapHelper;
import com.lorroro.zxbb.ui.activity.flipImage.FlipImageActivity;
import com.lorroro.zxbb.ui.activity.homepage.userCenter.UserCounter;
import com.lorroro.zxbb.ui.activity.injoy.InjoyTabActivity;
import com.lorroro.zxbb.ui.activity.talkdetail.TalkDetailActivity;
import com.lorroro.zxbb.ui.activity.userCenter.article.UserArticleActivity;
import com.lorroro.zxbb.ui.activity.userCenter.photo.PhotoActivity;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.ui.bean.FeedAnswerInfo;
import com.lorroro.zxbb.ui.bean.FeedQuestionInfo;
import com.lorroro.zxbb.ui.utils.PriceUtils;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.ui.view.LabelTextView;
import com.lorroro.zxbb.ui.view.NpaLinearLayoutManager;
import com.lorroro.zxbb.ui.view.OnDoubleClick;
import com.lorroro.zxbb.ui.view.SearchTag;
import com.lorroro.zxbb.ui.view.UserNameTextView;
import com.lorroro.zxbb.ui.view.WrapContentGridLayoutManager;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.utils.AnimUtils;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.MTextUtils;
import com.lorroro.zxbb.utils.NetRequestUtil;
import com.lorroro.zxbb.utils.TimeUtil;
import com.lorroro.zxbb.widget.GridSpacingItemDecoration;
import com.lorroro.zxbb.widget.HHZLoadingView;
import com.lorroro.zxbb.widget.ImgNumView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class PersonalDynamicAdapter extends BaseMultipleItemAdapter {
    /**
     * The same object is passed into every HeadViewHolder, so changes made by setUserInfo and
     * setBgCover reach the header on its next bind without copying.
     */
    private PersonHotContentEntity mHeadInfo;
    /**
     * Kept by reference from the constructor argument, so rows the caller adds or removes appear
     * only after the caller notifies the adapter. Content positions index straight into this list.
     */
    private List<FeedNewInfo> feedsList;
    /**
     * These listeners are not called here with data. They are attached to views once in the holder
     * constructors and find their item through the tags each bind sets.
     */
    private View.OnClickListener addAttentionClickListener;
    private View.OnClickListener collectToIdeaBookClickListener;
    private View.OnClickListener likePhotoClickListener;
    private View.OnClickListener openPhotoDetailClickListener;
    private View.OnClickListener userClickListener;
    private View.OnClickListener shareClickListener;
    private View.OnClickListener openArticleDetailClickListener;
    private View.OnClickListener openBlankDetailClickListener;
    private View.OnLongClickListener descLongClickListener;
    private View.OnClickListener lableClickListener;
    private OnLikePhotoListener onLikePhotoListener;
    /**
     * Footer state: while it is 0 and the feed has at most three entries, the footer offers a
     * "load all" row; any other value, or more entries, shows the end marker.
     */
    private int is_over = 0;
    private View.OnClickListener loadMoreListener;
    private View.OnClickListener headViewListener;
    /**
     * Receives the RGB of a swatch taken from the cover bitmap each time the header binds and the
     * cover finishes downloading.
     */
    private OnGetColorListener onGetColorListener;
    /**
     * Written once by the header's global-layout listener as ll's top plus rl's bottom; stays 0
     * until the first header layout has run.
     */
    private int attentionIconTop;


    /**
     * Only stores the flag. The footer reflects it on its next bind, so the caller has to notify
     * for the change to show.
     */
    public void setIs_over(int is_over) {
        this.is_over = is_over;
    }


    /**
     * Changes only the shared header data and does not notify, unlike setUserInfo; the new cover
     * appears when the header is next bound.
     */
    public void setBgCover(String cover_img) {
        mHeadInfo.user_info.cover_img = cover_img;
    }

    /**
     * Reads the offset measured after header layout. A caller reading it before the header has
     * been laid out gets 0.
     */
    public int getAttentionIconTop() {
        return attentionIconTop;
    }

    /**
     * Takes every click listener up front because holders bind them in their constructors, and a
     * holder created before a listener could be swapped would keep the old one. Both header and
     * footer counts are fixed at one row.
     */
    public PersonalDynamicAdapter(Context context, ArrayList<FeedNewInfo> feedsList,
                                  PersonHotContentEntity headInfo,
                                  View.OnClickListener addAttentionClickListener,
                                  View.OnClickListener collectToIdeaBookClickListener,
                                  View.OnClickListener likePhotoClickListener,
                                  View.OnClickListener openPhotoDetailClickListener,
                                  View.OnClickListener userClickListener,
                                  View.OnClickListener shareClickListener,
                                  View.OnClickListener openArticleDetailClickListener,
                                  View.OnClickListener openBlankDetailClickListener,
                                  View.OnClickListener lableClickListener, OnLikePhotoListener onLikePhotoListener,
                                  View.OnLongClickListener descLongClickListener,
                                  View.OnClickListener loadMoreListener,
                                  View.OnClickListener headViewListener,
                                  OnGetColorListener onGetColorListener) {
        super(context);
        // Content positions are shifted by this count, so feed entry i sits at adapter position i
        // + 1.
        mHeaderCount = 1;
        mBottomCount = 1;
        this.mHeadInfo = headInfo;
        this.feedsList = feedsList;
        this.addAttentionClickListener = addAttentionClickListener;
        this.collectToIdeaBookClickListener = collectToIdeaBookClickListener;
        this.likePhotoClickListener = likePhotoClickListener;
        this.openPhotoDetailClickListener = openPhotoDetailClickListener;
        this.userClickListener = userClickListener;
        this.shareClickListener = shareClickListener;

        this.openArticleDetailClickListener = openArticleDetailClickListener;
        this.openBlankDetailClickListener = openBlankDetailClickListener;

        this.descLongClickListener = descLongClickListener;

        this.lableClickListener = lableClickListener;
        this.onLikePhotoListener = onLikePhotoListener;
        this.loadMoreListener = loadMoreListener;

        this.headViewListener = headViewListener;
        this.onGetColorListener = onGetColorListener;
    }

    /**
     * Copies six profile fields into the shared header object rather than replacing it, so
     * HeadViewHolder's own reference stays valid. Counters, cover, uid and type are left as they
     * were. notifyDataSetChanged then rebinds every row, header included.
     */
    public void setUserInfo(HZUserInfo userInfo) {
        mHeadInfo.user_info.avatar = userInfo.avatar;
        mHeadInfo.user_info.nick = userInfo.nick;
        mHeadInfo.user_info.gender = userInfo.gender;
        mHeadInfo.user_info.area = userInfo.area;
        mHeadInfo.user_info.remark = userInfo.remark;
        mHeadInfo.user_info.profile = userInfo.profile;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        // The header holder gets the shared header object so its title click lambdas can read
        // user_info and counters later.
        return new HeadViewHolder(mLayoutInflater.inflate(R.layout.personal_head, parent, false), mHeadInfo);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewtype) {
        // The feed type number decides the holder: 11 image card, 21 and 51 share one
        // article-style layout and differ only by the ARTICLE/BLANK tag, 41 question, 44 answer.
        // Any other type falls back to a footer-style holder, which onBindViewHolder then binds as
        // a footer.
        return viewtype == 11 ?
                new FeedsImageViewHolder(mLayoutInflater.inflate(R.layout.item_feed_dynamic, parent, false),
                        addAttentionClickListener,
                        collectToIdeaBookClickListener,
                        likePhotoClickListener,
                        openPhotoDetailClickListener,
                        userClickListener,
                        shareClickListener, lableClickListener, onLikePhotoListener, descLongClickListener) :
                viewtype == 21 ?
                        new FeedsArticleViewHolder(mLayoutInflater.inflate(R.layout.item_index_live_example, parent, false), userClickListener,
                                openArticleDetailClickListener, lableClickListener, ARTICLE) :
                        viewtype == 41 ?
                                new QuestionViewHolder(mLayoutInflater.inflate(R.layout.item_feed_question, parent, false), userClickListener) :
                                viewtype == 44 ?
                                        new AnswerViewHolder(mLayoutInflater.inflate(R.layout.item_feed_answer, parent, false), userClickListener) :
                                        viewtype == 51 ?
                                                new FeedsArticleViewHolder(mLayoutInflater.inflate(R.layout.item_index_live_example, parent, false),
                                                        userClickListener, openBlankDetailClickListener, lableClickListener, BLANK) :
                                                new BottomViewHolder(mLayoutInflater.inflate(R.layout.personal_view_footer, parent, false), loadMoreListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        // Footer creation mirrors the fallback branch above. Both wire the load-more listener at
        // creation, whatever state the footer later shows.
        return new BottomViewHolder(mLayoutInflater.inflate(R.layout.personal_view_footer, parent, false), loadMoreListener);
    }

    @Override
    public int getContentItemCount() {
        // Only feed entries count here; the one header and one footer row are added on top by the
        // base adapter's counts.
        return feedsList.size();
    }

    /**
     * Returns the feed's own type for content rows so the numbers line up with
     * onCreateContentView; header and footer keep the base adapter's values.
     */
    @Override
    public int getItemViewType(int position) {
        int type;
        // The base adapter reports 9998 for positions between header and footer, which is the only
        // case that indexes feedsList. Example: position 3 reads feedsList.get(2).type.
        if (super.getItemViewType(position) == 9998) {
            int realPosition = position - mHeaderCount;
            type = feedsList.get(realPosition).type;
        } else {
            type = super.getItemViewType(position);
        }
        return type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Logs every bound position under a fixed logger tag.
        Logger.t("pianrong").d(position + "");
        // For the header this gives -1 and for the footer the list size, but neither branch that
        // handles them reads the list.
        int realPosition = position - mHeaderCount;
        // Holders are dispatched by class. The two FeedsArticleViewHolder branches also compare
        // the tag fixed at creation, so a holder built for type 51 always binds as a blank
        // article. RecyclerView reuses holders only within one view type, so that tag never
        // changes for a holder.
        if (holder instanceof PersonalDynamicAdapter.FeedsImageViewHolder) {
            initFeedImageInfo((PersonalDynamicAdapter.FeedsImageViewHolder) holder, feedsList.get(realPosition));
        } else if (holder instanceof PersonalDynamicAdapter.FeedsArticleViewHolder && ARTICLE.equals(((FeedsArticleViewHolder) holder).tag)) {
            initFeedArticleInfo((PersonalDynamicAdapter.FeedsArticleViewHolder) holder, feedsList.get(realPosition));
        } else if (holder instanceof QuestionViewHolder) {
            initFeedQuestion((QuestionViewHolder) holder, feedsList.get(realPosition));
        } else if (holder instanceof AnswerViewHolder) {
            initFeedAnswer((AnswerViewHolder) holder, feedsList.get(realPosition));
        } else if (holder instanceof PersonalDynamicAdapter.FeedsArticleViewHolder && BLANK.equals(((FeedsArticleViewHolder) holder).tag)) {
            initFeedBlankInfo((PersonalDynamicAdapter.FeedsArticleViewHolder) holder, feedsList.get(realPosition));
        } else if (holder instanceof HeadViewHolder) {
            // Header holders are never recycled. Each bind rebuilds nested adapters and adds item
            // decorations, so this keeps the header holder in place instead of returning it to the
            // shared pool.
            holder.setIsRecyclable(false);
            initHeadViewHolder((HeadViewHolder) holder, mHeadInfo);
        } else if (holder instanceof BottomViewHolder) {
            initBottomViewHolder((BottomViewHolder) holder);
        }
    }

    /**
     * Chooses one of three footer looks: an empty-state view when there are no feeds, a taller
     * white "load all" row while more can be loaded and the list is short, and otherwise a smaller
     * grey end marker.
     */
    private void initBottomViewHolder(BottomViewHolder bottomViewHolder) {
        if (feedsList.size() == 0) {
            bottomViewHolder.normalTime.setVisibility(View.GONE);
            bottomViewHolder.mLoadingView.setVisibility(View.VISIBLE);
            // Picks the pronoun for the empty message from gender, where "1" selects the first
            // form and any other value the second. A null gender would throw here, because equals
            // is called on it.
            String content = mHeadInfo.user_info.gender.equals("1") ? "他" : "她";
            content += "还没有动态";
            bottomViewHolder.mLoadingView.showEmpty(R.mipmap.icon_sleep, content);
            bottomViewHolder.mLoadingView.emptyView.setBackgroundResource(R.color.white);
        } else {
            bottomViewHolder.normalTime.setVisibility(View.VISIBLE);
            bottomViewHolder.mLoadingView.setVisibility(View.GONE);

            // Ten dp converted to pixels is the height unit. On a density-3 screen padd is 30 px,
            // giving a 180 px "load all" row or a 150 px end row.
            final int padd = DensityUtil.dip2px(bottomViewHolder.itemView.getContext(), 10);
            // Only short lists (three feeds or fewer) that are not marked finished get the prompt.
            // With four or more feeds the end marker shows even when is_over is still 0.
            if (is_over == 0 && feedsList.size() <= 3) {
                // The full-width layout params are replaced on every bind because the same footer
                // may switch between the two heights.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, padd * 6);
                bottomViewHolder.normalTime.setLayoutParams(params);
                bottomViewHolder.normalTime.setBackgroundResource(R.color.white);
                bottomViewHolder.normalTime.setTextColor(Color.parseColor("#333333"));
                bottomViewHolder.normalTime.setText("加载全部动态");
                bottomViewHolder.normalTime.setTextSize(14);
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, padd * 5);
                bottomViewHolder.normalTime.setLayoutParams(params);
                bottomViewHolder.normalTime.setBackgroundResource(R.color.recomm_head_color);
                bottomViewHolder.normalTime.setTextColor(Color.parseColor("#9e9e9e"));
                bottomViewHolder.normalTime.setText("— · END · —");
                bottomViewHolder.normalTime.setTextSize(11);
            }
        }
    }

    /**
     * Fills the whole header from the shared object: cover and color extraction, avatar, counts,
     * follow button, owner-only actions, a layout chosen by user type, and the hot content
     * carousels. Nothing is drawn when user_info is null. Headers are not recycled, and
     * setUserInfo causes a full rebind, so this runs again on every data change.
     */
    private void initHeadViewHolder(final HeadViewHolder holder, PersonHotContentEntity mHeadInfo) {
        if (mHeadInfo.user_info != null) {
            final HZUserInfo userInfo = mHeadInfo.user_info;

            //背景图片
            HhzImageLoader.downloadImgBitmap(holder.mIvBg, userInfo.cover_img, new HhzImageLoader.DownLoadImageFinishedListener() {
                @Override
                public void onFinish(Bitmap bitmap) {
                    // The callback fires after the cover download. A null bitmap sends no color,
                    // and so does a failed load, whose handler is empty.
                    if (bitmap != null) {
                        Palette palette = Palette.generate(bitmap);
                        Palette.Swatch swatch = null;
                        // Tries swatches from muted through vibrant, dominant, then the dark and
                        // light variants, stopping at the first non-null. Only when all seven are
                        // null is the listener skipped.
                        swatch = palette.getMutedSwatch();
                        if (swatch == null) {
                            swatch = palette.getVibrantSwatch();
                        }
                        if (swatch == null) {
                            swatch = palette.getDominantSwatch();
                        }
                        if (swatch == null) {
                            swatch = palette.getDarkMutedSwatch();
                        }
                        if (swatch == null) {
                            swatch = palette.getDarkVibrantSwatch();
                        }
                        if (swatch == null) {
                            swatch = palette.getLightMutedSwatch();
                        }
                        if (swatch == null) {
                            swatch = palette.getLightVibrantSwatch();
                        }
                        if (swatch != null) {
                            onGetColorListener.getColor(swatch.getRgb());
                        }
                    }
                }

                @Override
                public void onFailed() {

                }
            });

            //头像
            holder.mIvAvatar.setTag(R.id.iv_tag, userInfo.big_avatar);
            holder.mIvAvatar.setOnClickListener(headViewListener);
            HhzImageLoader.loadImageUrlTo(holder.mIvAvatar, userInfo.avatar);


            //关注
            SpannableStringBuilder follow = new SpannableStringBuilder(userInfo.follow + "\n关注");
            MTextUtils.addFontSpan(holder.mTvFollow, follow, String.valueOf(userInfo.follow).length(), follow.length(), 0, 13);
            //被关注
            if ("11941".equals(userInfo.uid)) {
                if (userInfo.fans > 99999) userInfo.fans = 99999;
            } else holder.mTvBeFollowed.setOnClickListener(headViewListener);
            SpannableStringBuilder befollow = new SpannableStringBuilder(userInfo.fans + "\n被关注");
            MTextUtils.addFontSpan(holder.mTvBeFollowed, befollow, String.valueOf(userInfo.fans).length(), befollow.length(), 0, 13);

            //昵称
            holder.mTvName.setText(userInfo.nick);
            //昵称V
            DialogUtil.initPesonalUserSign(holder.mTvNameSign, userInfo.type);
            //关注按钮
            DialogUtil.initAttent(holder.mTvAttent, userInfo.uid, userInfo.is_follow);
            holder.mTvAttent.setTag(R.id.iv_tag, userInfo);
            holder.mTvAttent.setOnClickListener(addAttentionClickListener);
            //更改个人封面
            if (TextUtils.equals(userInfo.uid, JApplication.getInstance().getCurrentUserUid())) {
                holder.mTvCover.setVisibility(View.VISIBLE);
                holder.mTvEdit.setVisibility(View.VISIBLE);
                holder.mTvCover.setText("更改个人封面");
                holder.mTvEdit.setText("编辑个人资料");
                holder.mTvCover.setOnClickListener(headViewListener);
                holder.mTvEdit.setOnClickListener(headViewListener);
            } else {
                holder.mTvCover.setVisibility(View.GONE);
                holder.mTvEdit.setVisibility(View.GONE);
            }
            holder.mTvFollow.setOnClickListener(headViewListener);
            holder.mTvSubtitle.setOnClickListener(headViewListener);

            holder.mTvContent.setClickable(true);

            // Counts and their click targets are set only when counter exists. Without it, these
            // views keep whatever text and listeners the layout or an earlier bind gave them.
            if (mHeadInfo.user_info.counter != null) {
                UserCounter counter = mHeadInfo.user_info.counter;
                holder.mTvPhotoNum.setText(String.valueOf(counter.photo));
                holder.mTvArticleNum.setText(String.valueOf(counter.article));
                holder.mTvAnswerNum.setText(String.valueOf(counter.answer));
                holder.mTvIdeaBookNum.setText(String.valueOf(counter.ideabook));
                holder.mLlPhoto.setOnClickListener(headViewListener);
                holder.mLlArticle.setOnClickListener(headViewListener);
                holder.mLlAnswer.setOnClickListener(headViewListener);
                holder.mLlIdeaBook.setOnClickListener(headViewListener);
            }


            // Types "0" and "10" share the plain layout: gender, plus the area when
            // DialogUtil.getArea returns non-empty text joined by " • ", as subtitle, and profile
            // as body. Types outside "0", "1", "2" match no branch and leave these views
            // untouched.
            if ("0".equals(userInfo.type) || "10".equals(userInfo.type)) {
                holder.mLinDesignerIntro.setVisibility(View.GONE);
                SpannableStringBuilder ssb = new SpannableStringBuilder(userInfo.gender.equals("1") ? "男" : "女");
                if (!TextUtils.isEmpty(DialogUtil.getArea(userInfo.area)))
                    ssb.append(" • ").append(DialogUtil.getArea(userInfo.area));
                holder.mTvSubtitle.setText(ssb);
                holder.mTvContent.setText(userInfo.profile);
            } else if ("1".equals(userInfo.type)) {
                holder.mLinDesignerIntro.setVisibility(View.GONE);
                holder.mTvSubtitle.setText(userInfo.remark);
                // Two lines are allowed first so the posted check can tell one line from more.
                // After layout, a profile longer than one line is cut to one line, gets a trailing
                // arrow drawable and becomes clickable through headViewListener.
                holder.mTvContent.setMaxLines(2);
                holder.mTvContent.setText(userInfo.profile);
                // post runs after layout so getLineCount reflects the real text. Called during
                // bind, it would still read the previous layout.
                holder.mTvContent.post(() -> {
                    if (holder.mTvContent.getLineCount() > 1) {
                        holder.mTvContent.setMaxLines(1);
                        Drawable drawableRight = holder.mTvContent.getContext().getResources().getDrawable(R.mipmap.icon_white_go);
                        holder.mTvContent.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
                        holder.mTvContent.setOnClickListener(headViewListener);
                    }
                });

            } else if ("2".equals(userInfo.type)) {
                // Type "2" shows the extra intro block: subtitle as for plain users, remark as the
                // body, plus service area, price, consult button and an expandable personal intro.
                holder.mLinDesignerIntro.setVisibility(View.VISIBLE);

                SpannableStringBuilder ssb = new SpannableStringBuilder(userInfo.gender.equals("1") ? "男" : "女");
                if (!TextUtils.isEmpty(DialogUtil.getArea(userInfo.area))) {
                    ssb.append(" • ").append(DialogUtil.getArea(userInfo.area));
                }
                holder.mTvSubtitle.setText(ssb);
                holder.mTvContent.setText(userInfo.remark);
                holder.mTvServiceArea.setText(userInfo.service_area);

                String intro;
                // A max_price of zero or below means no quote text. Otherwise the range is built
                // from both prices. Example: min 300, max 800 gives "300-800元/平米", and
                // accept_discuss "1" appends the negotiable note. max_price must be numeric text,
                // since Integer.valueOf parses it.
                if (Integer.valueOf(userInfo.max_price) <= 0) {
                    intro = "暂无报价";
                } else {
                    intro = userInfo.min_price + "-" + userInfo.max_price + "元/平米";
                }
                if ("1".equals(userInfo.accept_discuss)) {
                    intro = intro + "（接受面议）";
                }
                holder.mTvDesignPrice.setText(intro);
                // The consult button is hidden on the viewer's own page and when show_phone is
                // "9". Otherwise the phone number rides in R.id.iv_tag for headViewListener.
                if (TextUtils.equals(userInfo.uid, JApplication.getInstance().getCurrentUserUid())) {
                    holder.mTvConsult.setVisibility(View.GONE);
                } else if ("9".equals(userInfo.show_phone)) {
                    holder.mTvConsult.setVisibility(View.GONE);
                } else {
                    holder.mTvConsult.setVisibility(View.VISIBLE);
                    holder.mTvConsult.setTag(R.id.iv_tag, userInfo.phone);
                    holder.mTvConsult.setOnClickListener(headViewListener);
                }

                holder.mTvPersonalIntro.setText(userInfo.profile);
                // After layout, an intro longer than three lines is clamped to three and the "see"
                // link is shown; three lines or fewer hides the link.
                holder.mTvPersonalIntro.post(() -> {
                    if (holder.mTvPersonalIntro.getLineCount() > 3) {
                        holder.mTvPersonalIntro.setMaxLines(3);
                        holder.mTvSeeIntro.setVisibility(View.VISIBLE);
                        holder.mTvSeeIntro.setOnClickListener(headViewListener);
                    } else {
                        holder.mTvSeeIntro.setVisibility(View.GONE);
                    }
                });
            }


            ////////////////热门动态//////////////////////

            if (mHeadInfo.photo_data.size() == 0 && mHeadInfo.article_data.size() == 0
                    && mHeadInfo.answer_data.size() == 0) {
                holder.mLinHotDynamic.setVisibility(View.GONE);
            } else {
                // A fresh decoration per bind, shared by the article and answer rows: 13 dp before
                // the first item, 5 dp after each item, widened to 13 dp after the last.
                RecyclerView.ItemDecoration itemDecoration =
                        new RecyclerView.ItemDecoration() {
                            @Override
                            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                int position = parent.getChildAdapterPosition(view);
                                if (position == 0) {
                                    outRect.left = DensityUtil.dip2px(view.getContext(), 13);
                                }
                                outRect.right = DensityUtil.dip2px(view.getContext(), 5);
                                // getItemCount is read on every offset pass, so the wider right
                                // margin follows the adapter's current size, including any extra
                                // "more" item it adds.
                                if (position == parent.getAdapter().getItemCount() - 1) {
                                    outRect.right = DensityUtil.dip2px(view.getContext(), 13);
                                }
                            }
                        };
                // The photo grid needs at least three photos; with fewer, the title, show-all link
                // and grid are all hidden.
                if (mHeadInfo.photo_data == null || mHeadInfo.photo_data.size() < 3) {
                    holder.mTvShowAll.setVisibility(View.GONE);
                    holder.mTvTitlePhoto.setVisibility(View.GONE);
                    holder.mPhotoRecycleView.setVisibility(View.GONE);
                } else {
                    // Three columns showing at most the first nine photos. Because limit keeps the
                    // leading items, grid indexes match indexes in photo_data, which the click
                    // handler relies on.
                    WrapContentGridLayoutManager photoManager = new WrapContentGridLayoutManager(holder.itemView.getContext(), 3);
                    PersonalHotDynamicAdapter photoAdapter = new PersonalHotDynamicAdapter(
                            holder.itemView.getContext(), Stream.of(mHeadInfo.photo_data).limit(9).collect(Collectors.toList()), mHeadInfo.user_info,
                            1,
                            mHeadInfo.user_info.counter != null ? mHeadInfo.user_info.counter.photo : "0",
                            0,
                            holder.onClickListener);
                    // The spacing decoration is added on every bind, and nothing here removes the
                    // previous one.
                    holder.mPhotoRecycleView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(holder.itemView.getContext(), 5),
                            false, false));
                    holder.mPhotoRecycleView.setLayoutManager(photoManager);
                    holder.mPhotoRecycleView.setAdapter(photoAdapter);
                    holder.mPhotoRecycleView.setVisibility(View.VISIBLE);

                    // The show-all link appears only when the counter says there are more than
                    // nine photos. A null counter parses as "0", so the else branch, which reads
                    // counter.photo directly, is reached only with a counter present. Example:
                    // counter.photo "25" shows "显示全部25张图片".
                    if (Integer.parseInt(mHeadInfo.user_info.counter != null ? mHeadInfo.user_info.counter.photo : "0") <= 9) {
                        holder.mTvShowAll.setVisibility(View.GONE);
                    } else {
                        holder.mTvShowAll.setVisibility(View.VISIBLE);
                        holder.mTvShowAll.setText("显示全部" + mHeadInfo.user_info.counter.photo + "张图片");
                        // Logs the tap with the viewer's and owner's uids under its own event name
                        // before opening the full photo list.
                        holder.mTvShowAll.setOnClickListener(v -> {
                            AnalysisFactory.create(AnalysisAPI.class).clickUserHotDynamic(
                                    JApplication.getInstance().getCurrentUserUid(),
                                    mHeadInfo.user_info.uid,
                                    "user_detail_more_photo_d");
                            PhotoActivity.LaunchActivity(v.getContext(), mHeadInfo.user_info, mHeadInfo.user_info.counter.photo, 1);
                        });
                    }
                }


                // The article carousel shows whenever there is at least one article; unlike
                // photos, there is no minimum above one.
                if (mHeadInfo.article_data == null || mHeadInfo.article_data.size() <= 0) {
                    holder.mTvTitleArticle.setVisibility(View.GONE);
                    holder.mArticleRecycleView.setVisibility(View.GONE);
                } else {
                    boolean hasMore = false;

                    // More than five articles by the counter marks the row as having more. The
                    // flag goes to the nested adapter as 1 or 0 and to the snap helper. Example:
                    // counter.article "6" gives hasMore true, "5" gives false.
                    if (Integer.valueOf(mHeadInfo.user_info.counter != null ? mHeadInfo.user_info.counter.article : "0") > 5)
                        hasMore = true;
                    NpaLinearLayoutManager articleManager = new NpaLinearLayoutManager(holder.itemView.getContext());
                    articleManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    PersonalHotDynamicAdapter articleAdapter = new PersonalHotDynamicAdapter(
                            holder.itemView.getContext(),
                            mHeadInfo.article_data, mHeadInfo.user_info,
                            2,
                            mHeadInfo.user_info.counter != null ? mHeadInfo.user_info.counter.article : "0",
                            hasMore ? 1 : 0,
                            holder.onClickListener);
                    holder.mArticleRecycleView.addItemDecoration(itemDecoration);
                    // Each bind attaches a new snap helper built with the current hasMore flag
                    // before the layout manager and adapter are set.
                    FixLinearSnapHelper articleSnapHelper = new FixLinearSnapHelper(hasMore);
                    articleSnapHelper.attachToRecyclerView(holder.mArticleRecycleView);
                    holder.mArticleRecycleView.setLayoutManager(articleManager);
                    holder.mArticleRecycleView.setAdapter(articleAdapter);
                    holder.mArticleRecycleView.setVisibility(View.VISIBLE);
                }


                // Same construction as the article row, for answers: it shows whenever there is at
                // least one answer and reports more when the answer counter exceeds five.
                if (mHeadInfo.answer_data == null || mHeadInfo.answer_data.size() <= 0) {
                    holder.mTvTitleAnswer.setVisibility(View.GONE);
                    holder.mAnswerRecycleView.setVisibility(View.GONE);
                } else {
                    boolean hasMore = false;

                    if (Integer.valueOf(mHeadInfo.user_info.counter != null ? mHeadInfo.user_info.counter.answer : "0") > 5)
                        hasMore = true;
                    NpaLinearLayoutManager answerManager = new NpaLinearLayoutManager(holder.itemView.getContext());
                    answerManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    PersonalHotDynamicAdapter answerAdapter = new PersonalHotDynamicAdapter(
                            holder.itemView.getContext(),
                            mHeadInfo.answer_data, mHeadInfo.user_info,
                            3, mHeadInfo.user_info.counter != null ? mHeadInfo.user_info.counter.answer : "0",
                            hasMore ? 1 : 0,
                            holder.onClickListener);
                    holder.mAnswerRecycleView.addItemDecoration(itemDecoration);
                    FixLinearSnapHelper answerSnapHelper = new FixLinearSnapHelper(hasMore);
                    answerSnapHelper.attachToRecyclerView(holder.mAnswerRecycleView);
                    holder.mAnswerRecycleView.setLayoutManager(answerManager);
                    holder.mAnswerRecycleView.setAdapter(answerAdapter);
                    holder.mAnswerRecycleView.setVisibility(View.VISIBLE);
                }

                // Both dividers are reset to hidden before one case below turns them on, so a
                // rebind with fewer sections clears dividers left from an earlier bind.
                holder.mLinePhoto.setVisibility(View.GONE);
                holder.mLineAnswer.setVisibility(View.GONE);

                // mLinePhoto shows only when photos and articles are both present; mLineAnswer
                // shows when answers are present with photos or articles. A single section shows
                // no divider.
                if (mHeadInfo.photo_data != null && mHeadInfo.photo_data.size() > 0
                        && mHeadInfo.article_data != null && mHeadInfo.article_data.size() > 0
                        && mHeadInfo.answer_data != null && mHeadInfo.answer_data.size() > 0) {
                    holder.mLinePhoto.setVisibility(View.VISIBLE);
                    holder.mLineAnswer.setVisibility(View.VISIBLE);
                } else if (mHeadInfo.photo_data != null && mHeadInfo.photo_data.size() > 0
                        && mHeadInfo.answer_data != null && mHeadInfo.answer_data.size() > 0) {
                    holder.mLineAnswer.setVisibility(View.VISIBLE);
                } else if (mHeadInfo.photo_data != null && mHeadInfo.photo_data.size() > 0
                        && mHeadInfo.article_data != null && mHeadInfo.article_data.size() > 0) {
                    holder.mLinePhoto.setVisibility(View.VISIBLE);
                } else if (mHeadInfo.article_data != null && mHeadInfo.article_data.size() > 0
                        && mHeadInfo.answer_data != null && mHeadInfo.answer_data.size() > 0) {
                    holder.mLineAnswer.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * Binds one photo card. It applies any pending like change, sizes the frame from the image's
     * own dimensions, fills author, time, description, activity, watermark, label and counters,
     * then stores the records the constructor's listeners read.
     */
    private void initFeedImageInfo(FeedsImageViewHolder holder, FeedNewInfo photoDataInfo) {

        // The follow icon is always hidden on this page, yet still tagged below.
        holder.ivAttention.setVisibility(View.GONE);

        final RowsInfo info = photoDataInfo.photo_data;
        // The application map holds like changes made elsewhere, keyed by photo id. The change is
        // applied once to the local counts and then removed, so a later rebind does not count it
        // twice. Example: like 10 with pending status 1 becomes 11 and is_liked 1; any other
        // status lowers it to 9.
        Integer updateLikedStatus = JApplication.getInstance().getPhotoLikedStatus().get(info.id);
        if (updateLikedStatus != null) {
            info.photo_info.is_liked = updateLikedStatus;
            if (updateLikedStatus == 1) {
                info.counter.like++;
            } else {
                info.counter.like--;
            }
            JApplication.getInstance().getPhotoLikedStatus().remove(info.id);
        }
        // Tag markers are shown and animated only for photos that have tags. The animation is
        // stopped on untagged ones because the holder may be reused from a tagged photo.
        if (info.photo_info.tags.size() != 0) {
            holder.tag.setVisibility(View.VISIBLE);
            holder.tag.startAni(holder.tag.getContext());
        } else {
            holder.tag.setVisibility(View.GONE);
            holder.tag.stopAni();
        }


        // The card is always screen width. The height comes from the width and height that
        // BitmapUtils reads from the image URL.
        int width = JApplication.displayWidth;
        int oldwidth = BitmapUtils.getWidth(info.photo_info.new_pic_url);
        int oldHeight = BitmapUtils.getHeight(info.photo_info.new_pic_url);
        // Integer division, so only images at least twice as tall as wide take this branch.
        // Example: 1000x2100 gives 2; 1000x1500 gives 1 and falls through. Tall images get a fixed
        // 4:5 frame: width 1080 gives 1080/4*5 = 1350.
        if (oldHeight / oldwidth > 1) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, width / 4 * 5);
            holder.rlBase.setLayoutParams(layoutParams);
            DensityUtil.fitViewForDisplayPart(holder.ivPhoto, oldwidth, oldHeight, 1);
            HhzImageLoader.loadImageUrlTo(holder.ivPhoto, info.photo_info.new_pic_url);

        } else {
            // Other images keep their aspect ratio. Example: an 800x600 image at width 1080 gives
            // 600*1080/800 = 810.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, oldHeight * width / oldwidth);
            holder.rlBase.setLayoutParams(layoutParams);
            DensityUtil.fitViewForDisplayPart(holder.ivPhoto, oldwidth, oldHeight, 1);

            HhzImageLoader.loadImageUrlTo(holder.ivPhoto, info.photo_info.new_pic_url);
        }
        // Author fields are filled only when the photo carries user_info; otherwise they keep
        // whatever a reused holder showed before.
        if (info.user_info != null) {
            holder.tvUName.setText(info.user_info.nick);
            DialogUtil.initUserSign(holder.tvUName, info.user_info.type);
            HhzImageLoader.loadImageUrlTo(holder.ivUIcon, info.user_info.avatar);
        }

        // When the label contains the subscription phrase, the publish time is replaced by a fixed
        // "earlier" text instead of a formatted date.
        if (!TextUtils.isEmpty(photoDataInfo.label) && photoDataInfo.label.contains("来自你订阅的")) {
            holder.tvUArea.setText("较早前发布");
        } else {
            holder.tvUArea.setText(TimeUtil.getStandardDate(info.photo_info.addtime) + " 发布");
        }

        // LinkMovementMethod lets the clickable spans built from the remark receive taps.
        holder.tvPhotoDescribe.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder ssb = MTextUtils.addClickablePart(holder.tvPhotoDescribe.getContext(), info.photo_info.remark);
        // The activity line shows whenever activity_id is set, and is prefixed with the
        // "collecting" marker while NetRequestUtil reports that activity as open.
        if (info.activity.activity_id != null) {
            boolean isDoing = NetRequestUtil.isActivityCollect(info.activity.activity_id);
            holder.tvActivityName.setVisibility(View.VISIBLE);
            if (isDoing) {
                holder.tvActivityName.setText("正在征集 | " + info.activity.title);
            } else {
                holder.tvActivityName.setText(info.activity.title);
            }
        } else {
            holder.tvActivityName.setVisibility(View.GONE);
        }
        // The watermark needs both the author record and is_watermarking equal to 1, and fills the
        // author's nick into the string resource.
        if (info.user_info != null && info.user_info.is_watermarking == 1) {
            holder.tvWaterMark.setVisibility(View.VISIBLE);
            holder.tvWaterMark.setText(holder.tvWaterMark.getContext().getString(R.string.watermark_txt, info.user_info.nick));
        } else {
            holder.tvWaterMark.setVisibility(View.GONE);
        }
        // The unkeyed tag holds the remark, separate from the tag_item tag set below. With a null
        // remark the equality check fails, so the text stays empty and the view is hidden.
        holder.tvPhotoDescribe.setText("");
        holder.tvPhotoDescribe.setTag(info.photo_info.remark);
        if (holder.tvPhotoDescribe.getTag() != null && holder.tvPhotoDescribe.getTag().equals(info.photo_info.remark)) {
            holder.tvPhotoDescribe.setText(ssb, TextView.BufferType.SPANNABLE);
            if (TextUtils.isEmpty(info.photo_info.remark)) {
                holder.tvPhotoDescribe.setVisibility(View.GONE);
            } else {
                holder.tvPhotoDescribe.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tvPhotoDescribe.setVisibility(View.GONE);
        }

        // The label strip shows only for a non-empty label; lableClickListener reads the whole
        // feed item from tvFeedLable's tag.
        if (TextUtils.isEmpty(photoDataInfo.label)) {
            holder.rlFeedLable.setVisibility(View.GONE);
        } else {
            holder.rlFeedLable.setVisibility(View.VISIBLE);
            holder.tvFeedLable.setText(photoDataInfo.label);
        }


        // Favorites and likes pass the viewer's state flags; comment and share pass 0 as state,
        // and share also passes 0 as count. The fourth argument differs per counter view.
        DialogUtil.initPhotoImgNum(holder.tvPrivateNum.getContext(), info.photo_info.is_favorited, info.counter.favorite, 1, holder.tvPrivateNum);
        DialogUtil.initPhotoImgNum(holder.tvCollectNum.getContext(), info.photo_info.is_liked, info.counter.like, 2, holder.tvCollectNum);
        DialogUtil.initPhotoImgNum(holder.tvCommNum.getContext(), 0, info.counter.comment, 3, holder.tvCommNum);
        DialogUtil.initPhotoImgNum(holder.tvShareNum.getContext(), 0, 0, 4, holder.tvShareNum);

        // These tags must be rewritten on every bind because the listeners were attached once in
        // the constructor and only learn which photo or user was tapped from R.id.tag_item.
        holder.ivAttention.setTag(R.id.tag_item, info);
        holder.tvPrivateNum.setTag(R.id.tag_item, info);
        holder.tvCollectNum.setTag(R.id.tag_item, info);
        holder.tvCommNum.setTag(R.id.tag_item, info);
        holder.itemView.setTag(R.id.tag_item, info);
        holder.ivUIcon.setTag(R.id.tag_item, info.user_info);
        holder.tvUName.setTag(R.id.tag_item, info.user_info);
        holder.tvShareNum.setTag(R.id.tag_item, info);
        holder.tvFeedLable.setTag(R.id.tag_item, photoDataInfo);
        holder.tvActivityName.setTag(R.id.tag_item, info);
        // The long-click listener on the description gets a "photo_id:" string rather than the
        // record.
        holder.tvPhotoDescribe.setTag(R.id.tag_item, "photo_id:" + info.id);
    }


    /**
     * Private copies of the holder constants; binding compares against these, and both sets hold
     * the same text.
     */
    private static final String ARTICLE = "article";
    private static final String BLANK = "blank";

    /**
     * Binds a whole-house case card. The author shown always comes from the header, since
     * info.user_info is overwritten with the page owner before use.
     */
    private void initFeedArticleInfo(FeedsArticleViewHolder holder, FeedNewInfo photoDataInfo) {
        DynamicPhotoDataInfo info = photoDataInfo.article_data;
        info.user_info = mHeadInfo.user_info;
        HhzImageLoader.loadImageUrlTo(holder.ivUIcon, info.user_info.avatar);
        holder.tvUName.setText(info.user_info.nick);
        DialogUtil.initUserSign(holder.tvUName, info.user_info.type);
        holder.tvUArea.setText(TimeUtil.getStandardDate(info.article_info.addtime) + " 发布了整屋案例");
        if (TextUtils.isEmpty(photoDataInfo.label)) {
            holder.rlFeedLable.setVisibility(View.GONE);
        } else {
            holder.rlFeedLable.setVisibility(View.VISIBLE);
            holder.tvFeedLable.setText(photoDataInfo.label);
        }
        holder.tvArticleTitle.setText(info.article_info.title);
        // An empty house_size stays 0. Otherwise the string is parsed, and the value is formatted
        // by PriceUtils into the summary together with area and photo count.
        float houseSize = 0.00f;
        if (!TextUtils.isEmpty(info.article_info.house_size))
            houseSize = Float.parseFloat(info.article_info.house_size);
        holder.tvArticleContent.setText(holder.tvArticleContent.getContext().getString(R.string.feed_article_content,
                DialogUtil.getArea(info.article_info.area), PriceUtils.getPriceOrSize(houseSize), "" + info.article_info.photo_count));

        // The cover prefers cover_pic_2_0_url, falls back to cover_pic_url, and finally passes an
        // empty string when both are empty.
        HhzImageLoader.loadImageUrlTo(holder.ivArticleCover, TextUtils.isEmpty(info.article_info.cover_pic_2_0_url) ? TextUtils.isEmpty(info.article_info.cover_pic_url) ? "" : info.article_info.cover_pic_url : info.article_info.cover_pic_2_0_url);
        // The whole feed item goes on the item view so openArticleDetailClickListener, bound in
        // the holder constructor, can tell which case was tapped.
        holder.itemView.setTag(R.id.tag_item, photoDataInfo);
        holder.tvFeedLable.setTag(R.id.tag_item, photoDataInfo);
        holder.ivUIcon.setTag(R.id.tag_item, info.user_info);
        holder.tvUName.setTag(R.id.tag_item, info.user_info);

    }

    /**
     * Binds an article card of the blank kind with the same layout as case cards. The author is
     * again forced to the page owner, and the summary line shows the remark.
     */
    private void initFeedBlankInfo(FeedsArticleViewHolder holder, FeedNewInfo photoDataInfo) {
        FeedBlankInfo info = photoDataInfo.blank_data;

        info.user_info = mHeadInfo.user_info;
        if (info.user_info != null) {
            HhzImageLoader.loadImageUrlTo(holder.ivUIcon, info.user_info.avatar);
            holder.tvUName.setText(info.user_info.nick);
            DialogUtil.initUserSign(holder.tvUName, info.user_info.type);
        }
        holder.tvUArea.setText(TimeUtil.getStandardDate(info.blank_info.addtime) + " 发布了文章");

        if (TextUtils.isEmpty(photoDataInfo.label)) {
            holder.rlFeedLable.setVisibility(View.GONE);
        } else {
            holder.rlFeedLable.setVisibility(View.VISIBLE);
            holder.tvFeedLable.setText(photoDataInfo.label);
        }

        holder.tvArticleTitle.setText(info.blank_info.title);
        // Single-line ellipsizing is set on every bind. Holders created for type 51 are only
        // reused for type 51, so case cards never inherit it.
        holder.tvArticleContent.setSingleLine();
        holder.tvArticleContent.setEllipsize(TextUtils.TruncateAt.END);
        holder.tvArticleContent.setText(info.blank_info.remark);

        HhzImageLoader.loadImageUrlTo(holder.ivArticleCover, TextUtils.isEmpty(info.blank_info.cover_pic_url) ? "" : info.blank_info.cover_pic_url);
        holder.itemView.setTag(R.id.tag_item, photoDataInfo);
        holder.tvFeedLable.setTag(R.id.tag_item, photoDataInfo);
        holder.ivUIcon.setTag(R.id.tag_item, info.user_info);
        holder.tvUName.setTag(R.id.tag_item, info.user_info);

    }

    /**
     * Binds a question card with the page owner as author, reply and follow counts, and title. Its
     * click listener is set on every bind so the lambda captures the current question_id.
     */
    private void initFeedQuestion(QuestionViewHolder questionViewHolder, FeedNewInfo feedNewInfo) {
        FeedQuestionInfo questionInfo = feedNewInfo.question_data;
        questionInfo.user_info = mHeadInfo.user_info;
        HhzImageLoader.loadImageUrlTo(questionViewHolder.ivUIcon, questionInfo.user_info.avatar);
        questionViewHolder.tvAnswerNum.setText(questionInfo.counter.reply + "");
        questionViewHolder.tvFocusNum.setText(questionInfo.counter.follow + "");
        questionViewHolder.tvQuestion.setText(questionInfo.question_info.title);
        questionViewHolder.tvUName.setText(questionInfo.user_info.nick);
        DialogUtil.initUserSign(questionViewHolder.tvUName, questionInfo.user_info.type);
        questionViewHolder.itemView.setOnClickListener(v -> TalkDetailActivity.LaunchActivity(v.getContext(), feedNewInfo.question_id));
        questionViewHolder.tvFeedType.setText(questionViewHolder.tvFeedType.getContext().getResources().getString(R.string.published_a_topic));
        questionViewHolder.ivUIcon.setTag(R.id.tag_item, questionInfo.user_info);
        questionViewHolder.tvUName.setTag(R.id.tag_item, questionInfo.user_info);
    }

    /**
     * Binds an answer card with the page owner as author. The answer text goes through DialogUtil
     * along with the photo count, and a tap opens the answer with "feed" as the source argument.
     */
    private void initFeedAnswer(AnswerViewHolder answerViewHolder, FeedNewInfo feedNewInfo) {
        answerViewHolder.mIvAttent.setVisibility(View.GONE);
        FeedAnswerInfo answerInfo = feedNewInfo.answer_data;
        answerInfo.user_info = mHeadInfo.user_info;
        HhzImageLoader.loadImageUrlTo(answerViewHolder.ivUIcon, answerInfo.user_info.avatar);
        answerViewHolder.tvQuestion.setText(answerInfo.question_info.title);
        DialogUtil.insertPicIconToAnswer(answerViewHolder.tvAnswer, answerInfo.answer_info.content, answerInfo.answer_info.photo_num);
        answerViewHolder.tvUName.setText(answerInfo.user_info.nick);
        DialogUtil.initUserSign(answerViewHolder.tvUName, answerInfo.user_info.type);
        answerViewHolder.tvUArea.setText(TimeUtil.getStandardDate(answerInfo.answer_info.addtime) + " 回答了话题");
        answerViewHolder.itemView.setOnClickListener(v -> AnswerActivity.LaunchAnswerActivity(v.getContext(), answerInfo.answer_info.answer_id, "feed", ""));
        // The answer image is hidden when pic_url is empty, but the load call below still runs
        // with that empty URL.
        if (TextUtils.isEmpty(answerInfo.answer_info.pic_url)) {
            answerViewHolder.ivAnswerPhoto.setVisibility(View.GONE);
        } else {
            answerViewHolder.ivAnswerPhoto.setVisibility(View.VISIBLE);
        }
        HhzImageLoader.loadImageUrlTo(answerViewHolder.ivAnswerPhoto, answerInfo.answer_info.pic_url);
        answerViewHolder.ivUIcon.setTag(R.id.tag_item, answerInfo.user_info);
        answerViewHolder.tvUName.setTag(R.id.tag_item, answerInfo.user_info);
    }


    /**
     * Holds one image card's views. Its constructor wires every listener once and sets up
     * double-tap liking; per-item data comes only through the tags set in initFeedImageInfo.
     */
    static class FeedsImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tag)
        SearchTag tag;
        @BindView(R.id.iv_photo)
        HhzImageView ivPhoto;
        @BindView(R.id.rl_base)
        RelativeLayout rlBase;
        @BindView(R.id.ivLikeAnim)
        ImageView ivLikeAnim;
        @BindView(R.id.tv_photo_type)
        TextView tvPhotoType;
        @BindView(R.id.iv_u_icon)
        HhzImageView ivUIcon;
        @BindView(R.id.tv_u_name)
        TextView tvUName;
        @BindView(R.id.tv_u_area)
        TextView tvUArea;
        @BindView(R.id.rlFeedLable)
        RelativeLayout rlFeedLable;
        @BindView(R.id.tvFeedLable)
        TextView tvFeedLable;
        @BindView(R.id.tv_photo_describe)
        LabelTextView tvPhotoDescribe;
        @BindView(R.id.tv_private_num)
        ImgNumView tvPrivateNum;
        @BindView(R.id.tv_collect_num)
        ImgNumView tvCollectNum;
        @BindView(R.id.tv_comm_num)
        ImgNumView tvCommNum;
        @BindView(R.id.tv_share_num)
        ImgNumView tvShareNum;
        @BindView(R.id.iv_attention)
        ImageView ivAttention;
        @BindView(R.id.lin_bott)
        LinearLayout linBott;
        @BindView(R.id.tvWaterMark)
        TextView tvWaterMark;
        /**
         * Built once per holder and restarted on every double tap.
         */
        ValueAnimator mAnimator;
        @BindView(R.id.tvActivityName)
        TextView tvActivityName;

        FeedsImageViewHolder(View view, View.OnClickListener addAttentionClickListener,
                             View.OnClickListener collectToIdeaBookClickListener,
                             View.OnClickListener likePhotoClickListener,
                             View.OnClickListener openPhotoDetailClickListener,
                             View.OnClickListener userClickListener, View.OnClickListener shareClickListener,
                             View.OnClickListener lableClickListener, OnLikePhotoListener onLikePhotoListener,
                             View.OnLongClickListener descLongClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            ivAttention.setOnClickListener(addAttentionClickListener);
            tvPrivateNum.setOnClickListener(collectToIdeaBookClickListener);
            tvCollectNum.setOnClickListener(likePhotoClickListener);
            tvCommNum.setOnClickListener(openPhotoDetailClickListener);
            ivUIcon.setOnClickListener(userClickListener);
            tvUName.setOnClickListener(userClickListener);
            tvShareNum.setOnClickListener(shareClickListener);
            tvFeedLable.setOnClickListener(lableClickListener);
            tvPhotoDescribe.setOnLongClickListener(descLongClickListener);
            // Reads the activity from the RowsInfo stored under R.id.tag_item, so it works only
            // after initFeedImageInfo has tagged this view.
            tvActivityName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InjoyActivity info = ((RowsInfo) v.getTag(R.id.tag_item)).activity;
                    InjoyTabActivity.LaunchActivity(v.getContext(), info);
                }
            });

            mAnimator = AnimUtils.initDoubleTapLikeAnimator(ivLikeAnim);

            // Single and double taps on the whole card are told apart by the detector: a single
            // tap opens the photo detail through the shared listener, with the item view as the
            // clicked view, and a double tap plays the like animation and reports the like with
            // the same view.
            OnDoubleClick itemViewOnDoubleClick = new OnDoubleClick(new OnDoubleClick.OnSingleAndDoubleClickListener() {
                @Override
                public void onSingleClick() {
                    openPhotoDetailClickListener.onClick(itemView);
                }

                @Override
                public void onDoubleClick() {
                    mAnimator.start();
                    onLikePhotoListener.onLike(itemView);
                }
            });
            // The touch listener hands every event to the detector and returns its result. The
            // item view is made clickable so touch events keep arriving after the first down
            // event.
            final GestureDetector itemViewGestureDetector = new GestureDetector(itemView.getContext(), itemViewOnDoubleClick);
            itemView.setClickable(true);
            itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return itemViewGestureDetector.onTouchEvent(event);
                }
            });
        }
    }

    /**
     * Shared by case cards and blank articles. The tag given at creation tells onBindViewHolder
     * which bind method to use, and the detail listener differs by kind.
     */
    static class FeedsArticleViewHolder extends RecyclerView.ViewHolder {


        /**
         * Public twins of the adapter's private constants, with the same text.
         */
        public static final String ARTICLE = "article";
        public static final String BLANK = "blank";
        @BindView(R.id.iv_u_icon)
        HhzImageView ivUIcon;
        @BindView(R.id.tv_u_name)
        TextView tvUName;
        @BindView(R.id.tv_u_area)
        TextView tvUArea;
        @BindView(R.id.iv_attention)
        ImageView ivAttention;
        @BindView(R.id.tvArticleTitle)
        TextView tvArticleTitle;
        @BindView(R.id.ivArticleCover)
        HhzImageView ivArticleCover;
        @BindView(R.id.rlFeedLable)
        RelativeLayout rlFeedLable;
        @BindView(R.id.tvFeedLable)
        TextView tvFeedLable;
        @BindView(R.id.tvArticleContent)
        TextView tvArticleContent;
        String tag;

        FeedsArticleViewHolder(View view, View.OnClickListener userClickListener,
                               View.OnClickListener openArticleDetailClickListener,
                               View.OnClickListener lableClickListener, String tag) {
            super(view);
            ButterKnife.bind(this, view);
            // The cover is sized once at creation, passing 720 and 360 as width and height, the
            // way the image card passes an image's own dimensions.
            DensityUtil.fitViewForDisplayPart(ivArticleCover, 720, 360, 1);
            itemView.setOnClickListener(openArticleDetailClickListener);
            ivAttention.setVisibility(View.GONE);
            ivUIcon.setOnClickListener(userClickListener);
            tvUName.setOnClickListener(userClickListener);
            tvFeedLable.setOnClickListener(lableClickListener);
            this.tag = tag;
        }
    }

    /**
     * Question card views. Only avatar and name clicks are wired here; the item click is set per
     * bind.
     */
    static class QuestionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_u_icon)
        HhzImageView ivUIcon;
        @BindView(R.id.tv_u_name)
        TextView tvUName;
        @BindView(R.id.tvFeedType)
        TextView tvFeedType;
        @BindView(R.id.tvQuestion)
        TextView tvQuestion;
        @BindView(R.id.tvFocusNum)
        TextView tvFocusNum;
        @BindView(R.id.tvAnswerNum)
        TextView tvAnswerNum;

        QuestionViewHolder(View view, View.OnClickListener userClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            ivUIcon.setOnClickListener(userClickListener);
            tvUName.setOnClickListener(userClickListener);
        }
    }

    /**
     * Answer card views. As with questions, only author clicks are wired at creation.
     */
    static class AnswerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_u_icon)
        HhzImageView ivUIcon;
        @BindView(R.id.tv_u_name)
        TextView tvUName;
        @BindView(R.id.tv_u_area)
        TextView tvUArea;
        @BindView(R.id.iv_attention)
        ImageView mIvAttent;
        @BindView(R.id.tvQuestion)
        TextView tvQuestion;
        @BindView(R.id.ivAnswerPhoto)
        HhzImageView ivAnswerPhoto;
        @BindView(R.id.tvAnswer)
        TextView tvAnswer;

        AnswerViewHolder(View view, View.OnClickListener userClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            ivUIcon.setOnClickListener(userClickListener);
            tvUName.setOnClickListener(userClickListener);

        }
    }

    /**
     * Not static because its layout listener writes the adapter's attentionIconTop. It keeps its
     * own reference to the shared header object for title clicks and for the carousel click
     * handler.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        HhzImageView mIvAvatar;
        @BindView(R.id.tv_name)
        UserNameTextView mTvName;
        @BindView(R.id.tv_name_sign)
        UserNameTextView mTvNameSign;
        @BindView(R.id.tv_follow)
        TextView mTvFollow;
        @BindView(R.id.tv_be_followed)
        TextView mTvBeFollowed;
        @BindView(R.id.tv_attent)
        TextView mTvAttent;
        @BindView(R.id.tv_consult)
        TextView mTvConsult;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_show_cover)
        TextView mTvCover;
        @BindView(R.id.tv_edit)
        TextView mTvEdit;
        @BindView(R.id.tv_subtitle)
        TextView mTvSubtitle;
        @BindView(R.id.iv_bg)
        HhzImageView mIvBg;
        @BindView(R.id.lin_hot_dynamic)
        LinearLayout mLinHotDynamic;
        @BindView(R.id.photo_recycleView)
        HhzRecyclerView mPhotoRecycleView;
        @BindView(R.id.article_recycleView)
        RecyclerView mArticleRecycleView;
        @BindView(R.id.answer_recycleView)
        HhzRecyclerView mAnswerRecycleView;
        @BindView(R.id.tv_title_photo)
        TextView mTvTitlePhoto;
        @BindView(R.id.tv_show_all)
        TextView mTvShowAll;
        @BindView(R.id.tv_title_article)
        TextView mTvTitleArticle;
        @BindView(R.id.tv_title_answer)
        TextView mTvTitleAnswer;
        @BindView(R.id.line_photo)
        View mLinePhoto;
        @BindView(R.id.line_answer)
        View mLineAnswer;
        @BindView(R.id.lin_designer_intro)
        LinearLayout mLinDesignerIntro;
        @BindView(R.id.lin_design_price)
        LinearLayout mLinDesignPrice;
        @BindView(R.id.tv_design_price)
        TextView mTvDesignPrice;
        @BindView(R.id.lin_service_area)
        LinearLayout mLinServiceArea;
        @BindView(R.id.tv_service_area)
        TextView mTvServiceArea;
        @BindView(R.id.lin_personal_intro)
        LinearLayout mLinPersonalIntro;
        @BindView(R.id.tv_personal_intro)
        TextView mTvPersonalIntro;
        @BindView(R.id.tv_see_intro)
        TextView mTvSeeIntro;
        @BindView(R.id.llPhoto)
        LinearLayout mLlPhoto;
        @BindView(R.id.llArticle)
        LinearLayout mLlArticle;
        @BindView(R.id.llAnswer)
        LinearLayout mLlAnswer;
        @BindView(R.id.llIdeaBook)
        LinearLayout mLlIdeaBook;
        @BindView(R.id.tvPhotoNum)
        TextView mTvPhotoNum;
        @BindView(R.id.tvArticleNum)
        TextView mTvArticleNum;
        @BindView(R.id.tvAnswerNum)
        TextView mTvAnswerNum;
        @BindView(R.id.tvIdeaBookNum)
        TextView mTvIdeaBookNum;
        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.frame_container)
        LinearLayout mFrameContainer;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.rela_dynamic_num)
        LinearLayout mRelaDynamicNum;
        View.OnClickListener onClickListener;
        private PersonHotContentEntity mHeadInfo;

        HeadViewHolder(View view, PersonHotContentEntity mHeadInfo) {
            super(view);
            ButterKnife.bind(this, view);
            this.mHeadInfo = mHeadInfo;
            // Measures once after the first layout, then removes itself, so attentionIconTop is
            // not rewritten on later layouts.
            ll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ll.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    attentionIconTop = ll.getTop() + rl.getBottom();
                }
            });
            // Each section title opens that section's full list for the page owner, after logging
            // the tap. A missing counter is sent as "0".
            mTvTitlePhoto.setOnClickListener(v -> {
                AnalysisFactory.create(AnalysisAPI.class).clickUserHotDynamic(
                        JApplication.getInstance().getCurrentUserUid(),
                        mHeadInfo.user_info.uid,
                        "user_detail_more_photo_u");
                PhotoActivity.LaunchActivity(v.getContext(), mHeadInfo.user_info,
                        (mHeadInfo.user_info.counter != null ? mHeadInfo.user_info.counter.photo : "0"),
                        1);
            });
            mTvTitleArticle.setOnClickListener(v -> {
                AnalysisFactory.create(AnalysisAPI.class).clickUserHotDynamic(
                        JApplication.getInstance().getCurrentUserUid(),
                        mHeadInfo.user_info.uid,
                        "user_detail_more_article");
                UserArticleActivity.LaunchActivity(v.getContext(), mHeadInfo.user_info,
                        (mHeadInfo.user_info.counter != null ? mHeadInfo.user_info.counter.article : "0"),
                        1);
            });
            mTvTitleAnswer.setOnClickListener(v -> {
                AnalysisFactory.create(AnalysisAPI.class).clickUserHotDynamic(
                        JApplication.getInstance().getCurrentUserUid(),
                        mHeadInfo.user_info.uid,
                        "user_detail_more_answer");
                com.lorroro.zxbb.ui.activity.userCenter.answer.AnswerActivity.LaunchActivity(v.getContext(), mHeadInfo.user_info,
                        (mHeadInfo.user_info.counter != null ? mHeadInfo.user_info.counter.answer : "0"),
                        1);
            });


            // One handler for every item in the three nested carousels. It expects each tapped
            // view to carry an int under R.id.iv_type (1 photo, 2 article, 3 answer) and the
            // matching record under R.id.iv_tag.
            onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int type = (int) v.getTag(R.id.iv_type);

                    if (1 == type) {
                        RowsInfo info = (RowsInfo) v.getTag(R.id.iv_tag);
                        AnalysisFactory.create(AnalysisAPI.class).clickUserHotDynamic(
                                JApplication.getInstance().getCurrentUserUid(),
                                mHeadInfo.user_info.uid,
                                "user_detail_photo");
                        // Scans the full photo list for the tapped id; the last match wins and 0
                        // is used when none matches. The whole list is stored in the application
                        // so the flip viewer can page through it from that index.
                        int del_item = 0;
                        for (int i = 0; i < mHeadInfo.photo_data.size(); i++) {
                            if (mHeadInfo.photo_data.get(i).id.equals(info.id)) {
                                del_item = i;
                            }
                        }
                        JApplication.getInstance().setPhotoList(mHeadInfo.photo_data);
                        FlipImageActivity.LaunchFilpImageActivity(v.getContext(), del_item, "tag_search", "", "");
                    } else if (2 == type) {
                        PersonHotContentEntity.ArticleDataBean info = (PersonHotContentEntity.ArticleDataBean) v.getTag(R.id.iv_tag);
                        AnalysisFactory.create(AnalysisAPI.class).clickUserHotDynamic(
                                JApplication.getInstance().getCurrentUserUid(),
                                mHeadInfo.user_info.uid,
                                "user_detail_article");
                        // Article entries of type "2" open the case detail by article id and type
                        // "5" open the rich editor page by blank id; any other type only logs the
                        // tap.
                        if ("2".equals(info.type)) {
                            ArticleDetailsActivity.LaunchActivity(v.getContext(), info.article.article_info.article_id);
                        } else if ("5".equals(info.type)) {
                            RichEditorDetailsActivity.LaunchActivity(v.getContext(), info.blank.blank_id);
                        }
                    } else if (3 == type) {

                        AnalysisFactory.create(AnalysisAPI.class).clickUserHotDynamic(
                                JApplication.getInstance().getCurrentUserUid(),
                                mHeadInfo.user_info.uid,
                                " user_detail_answer");
                        TalkDetails info = (TalkDetails) v.getTag(R.id.iv_tag);
                        AnswerActivity.LaunchAnswerActivity(v.getContext(), info.answer_info.answer_id, "", "");
                    }
                }
            };
        }
    }

    /**
     * The footer row. Its text view is always wired to loadMoreListener, whatever state
     * initBottomViewHolder later draws.
     */
    static class BottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.normalTime)
        TextView normalTime;
        @BindView(R.id.loadingView)
        HHZLoadingView mLoadingView;

        BottomViewHolder(View view, View.OnClickListener loadMoreListener) {
            super(view);
            ButterKnife.bind(this, view);
            normalTime.setOnClickListener(loadMoreListener);

        }


    }

    /**
     * Called from the cover download callback with a packed RGB int from the chosen Palette
     * swatch.
     */
    public interface OnGetColorListener {
        void getColor(int color);
    }
}
