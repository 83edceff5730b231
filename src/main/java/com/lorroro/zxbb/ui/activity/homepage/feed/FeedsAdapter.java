/*
 * Drives the home feed list. It merges server feed items with banner and rolling-lantern entries
 * into one list, maps each entry to a view type, creates the matching holder and fills it on bind.
 * mergeList builds the displayed list from feedsList plus whichever positioned photo list is
 * pending; no content rows exist until it runs. Click listeners come in through the constructor
 * and are attached once per holder. On every bind, each clickable view's R.id.tag_item tag is set
 * to the item it shows, so the shared listeners know what was tapped. Horizontal scroll state of
 * rolling-lantern rows is kept per adapter position in rollingLanternHolder.
 */
package com.lorroro.zxbb.ui.activity.homepage.feed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.adapter.ModuleSwticher;
import com.lorroro.zxbb.analysis.AnalysisAPI;
import com.lorroro.zxbb.analysis.AnalysisFactory;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.DynamicPhotoDataInfo;
import com.lorroro.zxbb.entity.FeedBlankInfo;
import com.lorroro.zxbb.entity.FeedNewInfo;
import com.lorroro.zxbb.entity.InjoyActivity;
import com.lorroro.zxbb.entity.PhotoHomeInfo;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.ui.BitmapUtils;
import com.lorroro.zxbb.ui.OnLikePhotoListener;
import com.lorroro.zxbb.ui.activity.answerDetail.AnswerActivity;
import com.lorroro.zxbb.ui.activity.findDesigner.BannerViewHolder;
import com.lorroro.zxbb.ui.activity.injoy.InjoyTabActivity;
import com.lorroro.zxbb.ui.activity.talkdetail.TalkDetailActivity;
import com.lorroro.zxbb.ui.activity.viewHolder.RollingLanternViewHolder;
import com.lorroro.zxbb.ui.adapter.BaseMultipleItemAdapter;
import com.lorroro.zxbb.ui.bean.FeedAnswerInfo;
import com.lorroro.zxbb.ui.bean.FeedQuestionInfo;
import com.lorroro.zxbb.ui.utils.PriceUtils;
import com.lorroro.zxbb.ui.view.LabelTextView;
import com.lorroro.zxbb.ui.view.OnDoubleClick;
import com.lorroro.zxbb.ui.view.SearchTag;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.ui.viewModel.UserOperationViewModel;
import com.lorroro.zxbb.utils.AnimUtils;
import com.lorroro.zxbb.utils.AttentionUtil;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.MTextUtils;
import com.lorroro.zxbb.utils.NetRequestUtil;
import com.lorroro.zxbb.utils.TimeUtil;
import com.lorroro.zxbb.widget.ImgNumView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class FeedsAdapter extends BaseMultipleItemAdapter {

    /**
     * Negative view types keep banner and rolling-lantern rows apart from the positive feed types
     * 11, 21, 41, 44 and 51 that onCreateContentView maps.
     */
    public static final int BANNER = -1;
    public static final int ROLLING_LANTERN = -2;
    /**
     * Read only when the footer is bound; the setter does not notify, so a new value shows only
     * after the footer is bound again.
     */
    private int is_over;

    public void setIs_over(int is_over) {
        this.is_over = is_over;
    }

    /**
     * Supplied by the owner and attached once when holders are created. They find the tapped item
     * through each view's R.id.tag_item tag.
     */
    private View.OnClickListener addAttentionClickListener;
    private View.OnClickListener collectToIdeaBookClickListener;
    private View.OnClickListener likePhotoClickListener;
    private View.OnClickListener openPhotoDetailClickListener;
    private View.OnClickListener userClickListener;
    private View.OnClickListener shareClickListener;
    private View.OnClickListener openArticleDetailClickListener;
    private View.OnClickListener openBlankDetailClickListener;
    private View.OnClickListener lableClickListener;
    private View.OnLongClickListener descLongClickListener;
    private OnLikePhotoListener onLikePhotoListener;

    /**
     * feedsList is the source of feed items. photoHomeInfoList (the banner list) and recommendList
     * hold entries still waiting to be inserted, each with a numeric index string. mergeList is
     * the list actually displayed.
     */
    private List<FeedNewInfo> feedsList;
    private ArrayList<PhotoHomeInfo> photoHomeInfoList;
    private ArrayList<PhotoHomeInfo> recommendList;
    private List<Object> mergeList;
    /**
     * Maps an adapter position to {scroll position, pixel offset} for a rolling-lantern row, so a
     * recycled holder can restore how far that row was scrolled.
     */
    private HashMap<Integer, Integer[]> rollingLanternHolder;


    /**
     * Only stores the given list references and listeners; nothing is displayed until mergeList is
     * called.
     */
    public FeedsAdapter(Context context, ArrayList<FeedNewInfo> feedsList,
                        ArrayList<PhotoHomeInfo> bannerList, ArrayList<PhotoHomeInfo> recommendList,
                        View.OnClickListener addAttentionClickListener, View.OnClickListener collectToIdeaBookClickListener,
                        View.OnClickListener likePhotoClickListener, View.OnClickListener openPhotoDetailClickListener,
                        View.OnClickListener userClickListener, View.OnClickListener shareClickListener,
                        View.OnClickListener openArticleDetailClickListener, View.OnClickListener openBlankDetailClickListener,
                        View.OnClickListener lableClickListener,
                        OnLikePhotoListener opl, View.OnLongClickListener descLongClickListener) {
        super(context);
        this.feedsList = feedsList;
        this.photoHomeInfoList = bannerList;
        this.recommendList = recommendList;
        mergeList = new ArrayList<>();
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
        this.onLikePhotoListener = opl;
        rollingLanternHolder = new HashMap<>();
    }

    /**
     * Rebuilds or extends the displayed list. With isNeedClear true it empties mergeList and
     * forgets saved lantern scroll state; in both cases it appends all of feedsList and then
     * inserts positioned entries at their index. Each call uses only one source: recommendList
     * when it has any entries, otherwise photoHomeInfoList. An entry is inserted only if its index
     * is no greater than the current size and an equal object is not already present. Inserted
     * entries are removed from their source; the rest wait for a later call with more rows.
     */
    public void mergeList(boolean isNeedClear) {
        if (isNeedClear) {
            mergeList.clear();
            rollingLanternHolder = new HashMap<>();
        }
        mergeList.addAll(feedsList);
        // Sorting by numeric index requires every index to parse as an int; a non-numeric value
        // makes Integer.parseInt throw here. recommendList is not sorted, so its entries are taken
        // in their existing order.
        Collections.sort(photoHomeInfoList, new Comparator<PhotoHomeInfo>() {
            @Override
            public int compare(PhotoHomeInfo photoHomeInfo, PhotoHomeInfo t1) {
                return Integer.parseInt(photoHomeInfo.index) - Integer.parseInt(t1.index);
            }
        });
        if (recommendList.size() > 0) {
            ArrayList<PhotoHomeInfo> addedRecommendInfoList = new ArrayList<>();
            // Walks from the last entry backwards and inserts each passing entry at its index.
            // Example: with 10 merged rows, an entry with index 4 goes to position 4 and pushes
            // old rows 4..9 to 5..10. An entry with index 12 is skipped and stays pending.
            for (int position = recommendList.size() - 1; position >= 0; position--) {
                PhotoHomeInfo info = recommendList.get(position);
                // An index equal to the size is allowed and appends at the end. The size check
                // prevents List.add from being called with a larger index, which would throw.
                if (mergeList.size() >= Integer.parseInt(info.index) && !mergeList.contains(info)) {
                    mergeList.add(Integer.parseInt(info.index), info);
                    addedRecommendInfoList.add(info);
                }
            }
            // Removing the inserted entries keeps them from being inserted again on the next
            // merge.
            recommendList.removeAll(addedRecommendInfoList);
        } else {
            ArrayList<PhotoHomeInfo> addedPhotoHomeInfoList = new ArrayList<>();
            for (int position = photoHomeInfoList.size() - 1; position >= 0; position--) {
                PhotoHomeInfo info = photoHomeInfoList.get(position);
                if (mergeList.size() >= Integer.parseInt(info.index) && !mergeList.contains(info)) {
                    mergeList.add(Integer.parseInt(info.index), info);
                    addedPhotoHomeInfoList.add(info);
                }
            }
            photoHomeInfoList.removeAll(addedPhotoHomeInfoList);
        }

        // The whole list is refreshed because inserts can land at any position.
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewtype) {
        // Maps view types to holders. BANNER and ROLLING_LANTERN use their own layouts, and 11
        // builds the photo row with all the photo listeners. 21 and 51 share the article layout
        // but get different open listeners and the ARTICLE or BLANK tag. 41 and 44 build question
        // and answer rows, and any other type falls back to a footer holder. Because 21 and 51 are
        // separate types, the recycler never reuses an article holder for a blank row or the
        // reverse.
        return viewtype == BANNER ? new BannerViewHolder(mLayoutInflater.inflate(R.layout.item_banner_view, parent, false)) :
                viewtype == ROLLING_LANTERN ? new RollingLanternViewHolder(mLayoutInflater.inflate(R.layout.item_rolling_lantern_feed, parent, false), false) :
                        viewtype == 11 ?
                                new FeedsImageViewHolder(mLayoutInflater.inflate(R.layout.item_feed_dynamic, parent, false),
                                        addAttentionClickListener, collectToIdeaBookClickListener, likePhotoClickListener, openPhotoDetailClickListener,
                                        userClickListener, shareClickListener, lableClickListener, onLikePhotoListener, descLongClickListener) :
                                viewtype == 21 ? new FeedsArticleViewHolder(mLayoutInflater.inflate(R.layout.item_index_live_example, parent, false), userClickListener, openArticleDetailClickListener, lableClickListener, FeedsArticleViewHolder.ARTICLE) :
                                        viewtype == 41 ? new QuestionViewHolder(mLayoutInflater.inflate(R.layout.item_feed_question, parent, false), userClickListener) :
                                                viewtype == 44 ? new AnswerViewHolder(mLayoutInflater.inflate(R.layout.item_feed_answer, parent, false), userClickListener) :
                                                        viewtype == 51 ? new FeedsArticleViewHolder(mLayoutInflater.inflate(R.layout.item_index_live_example, parent, false), userClickListener, openBlankDetailClickListener, lableClickListener, FeedsArticleViewHolder.BLANK) :
                                                                new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        // A single footer follows the content; getItemCount counts it only when there is at least
        // one content row.
        return new BottomViewHolder(mLayoutInflater.inflate(R.layout.view_footer, parent, false));
    }

    /**
     * The content rows are exactly the merged entries; a null list counts as empty.
     */
    @Override
    public int getContentItemCount() {
        return mergeList == null ? 0 : mergeList.size();
    }

    @Override
    public int getItemCount() {
        // mBottomCount is recomputed on every count, so an empty list shows no footer. Example:
        // with no header and 20 merged rows, the count is 0 + 20 + 1 = 21.
        if (getContentItemCount() > 0) {
            mBottomCount = 1;
        } else {
            mBottomCount = 0;
        }
        return mHeaderCount + getContentItemCount() + mBottomCount;
    }

    @Override
    public int getItemViewType(int position) {
        // 9998 is the base adapter's type for content rows
        if (super.getItemViewType(position) == 9998) {
            // Feed entries return their server-side type, which onCreateContentView maps to a
            // holder. PhotoHomeInfo entries become BANNER for type "1" and ROLLING_LANTERN for
            // type "2"; any other PhotoHomeInfo type falls through to the base type. Any other
            // object is treated as a banner.
            if (mergeList.get(position) instanceof FeedNewInfo) {
                return ((FeedNewInfo) mergeList.get(position - getHeaderCount())).type;
            } else if (mergeList.get(position) instanceof PhotoHomeInfo) {
                if ("1".equals(((PhotoHomeInfo) mergeList.get(position)).type)) {
                    return BANNER;
                } else if ("2".equals(((PhotoHomeInfo) mergeList.get(position)).type)) {
                    return ROLLING_LANTERN;
                }
            } else {
                return BANNER;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    // Banner: the image view is sized by DensityUtil from the width and height that BitmapUtils
    // gives for the URL, then the image is loaded.
    if (holder instanceof BannerViewHolder) {
        final BannerViewHolder bannerViewHolder = ((BannerViewHolder) holder);
        String url = ((PhotoHomeInfo) mergeList.get(position - mHeaderCount)).banner;
        int oldWidth = BitmapUtils.getWidth(url);
        int oldHeight = BitmapUtils.getHeight(url);
        DensityUtil.fitViewForDisplayPart(bannerViewHolder.simpleDraweeView, oldWidth, oldHeight, 1);
        HhzImageLoader.loadImageUrlTo(bannerViewHolder.simpleDraweeView, url);
        // A tap reports the banner id and its 1-based position to analytics, then passes the
        // banner's link to ModuleSwticher.
        bannerViewHolder.simpleDraweeView.setOnClickListener(v -> {
            AnalysisAPI analysisAPI = AnalysisFactory.create(AnalysisAPI.class);
            analysisAPI.clickBannerWithIndex(((PhotoHomeInfo) mergeList.get(position)).id, position + 1 + "", "feed_banner");
            ModuleSwticher.actionAction(bannerViewHolder.simpleDraweeView.getContext(), ((PhotoHomeInfo) mergeList.get(position)).link);
        });
    } else if (holder instanceof RollingLanternViewHolder) {
        RollingLanternViewHolder viewHolder = ((RollingLanternViewHolder) holder);
        // The holder reports its scroll state back through this listener, which overwrites the
        // saved entry for that position.
        viewHolder.setNotifyDataChangedListener((itemPosition, locationInfo) -> {
            Integer[] integers = rollingLanternHolder.put(itemPosition, locationInfo);
        });
        // The first bind of a position seeds the state with item 0 and a 13dp offset converted to
        // pixels, and passes true to initViewHolder. Later binds restore the saved position and
        // pass false.
        if (!rollingLanternHolder.containsKey(position)) {
            Integer[] init = new Integer[]{0, DensityUtil.dip2px(viewHolder.itemView.getContext(), 13)};
            rollingLanternHolder.put(position, init);
            Integer[] locationInfo = rollingLanternHolder.get(position);
            viewHolder.scrollItemWithOffset(locationInfo[0], locationInfo[1]);
            viewHolder.initViewHolder((PhotoHomeInfo) mergeList.get(position - mHeaderCount), true, position);
        } else {
            Integer[] locationInfo = rollingLanternHolder.get(position);
            viewHolder.scrollItemWithOffset(locationInfo[0], locationInfo[1]);
            viewHolder.initViewHolder((PhotoHomeInfo) mergeList.get(position - mHeaderCount), false, position);
        }
    } else if (holder instanceof FeedsImageViewHolder) {
        initFeedImageInfo(((FeedsImageViewHolder) holder), ((FeedNewInfo) mergeList.get(position - mHeaderCount)));
    } else if (holder instanceof FeedsArticleViewHolder && FeedsArticleViewHolder.ARTICLE.equals(((FeedsArticleViewHolder) holder).tag)) {
        initFeedArticleInfo((FeedsArticleViewHolder) holder, ((FeedNewInfo) mergeList.get(position - mHeaderCount)));
    } else if (holder instanceof QuestionViewHolder) {
        initFeedQuestion((QuestionViewHolder) holder, ((FeedNewInfo) mergeList.get(position - mHeaderCount)));
    } else if (holder instanceof AnswerViewHolder) {
        initFeedAnswer((AnswerViewHolder) holder, ((FeedNewInfo) mergeList.get(position - mHeaderCount)));
    } else if (holder instanceof FeedsArticleViewHolder && FeedsArticleViewHolder.BLANK.equals(((FeedsArticleViewHolder) holder).tag)) {
        initFeedBlankInfo((FeedsArticleViewHolder) holder, ((FeedNewInfo) mergeList.get(position - mHeaderCount)));
    } else if (holder instanceof BottomViewHolder) {
        BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;
        if (is_over == 0) {
            bottomViewHolder.normalTime.setText("— · END · —");
        } else {
            bottomViewHolder.normalTime.setText("没有更多了~");
        }
    }

    }

    /**
     * Fills a photo row from photo_data. It applies any pending like change, sizes the image area,
     * and fills the user, time, description, activity, label and counters. It then decides the
     * follow button and finally stores the item in each clickable view's tag for the shared
     * listeners.
     */
    private void initFeedImageInfo(FeedsImageViewHolder dynamicViewHolder, FeedNewInfo photoDataInfo) {
    RowsInfo info = photoDataInfo.photo_data;
    // A like toggled elsewhere is kept in the application's map by photo id. It is applied to this
    // item once, moving the like count by one, and then removed so a later rebind does not count
    // it again. Example: like 10 with stored status 1 becomes is_liked 1 and like 11.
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
        // The tag marker animates only while the photo has tags. Otherwise it is hidden and its
        // animation stopped, which matters when a holder from a tagged photo is reused.
        if (info.photo_info.tags.size() != 0){
                dynamicViewHolder.tag.setVisibility(View.VISIBLE);
                dynamicViewHolder.tag.startAni(dynamicViewHolder.tag.getContext());
                }else {
                dynamicViewHolder.tag.setVisibility(View.GONE);
                dynamicViewHolder.tag.stopAni();
                }
    // The image box spans the full display width. In the first branch the height is capped at five
    // quarters of the width: width 1080 gives 1080 / 4 * 5 = 1350 px. In the second branch the
    // height keeps the image's aspect: 1000x750 at width 1080 gives 750 * 1080 / 1000 = 810 px.
    int width = JApplication.displayWidth;
    int oldwidth = BitmapUtils.getWidth(info.photo_info.new_pic_url);
    int oldHeight = BitmapUtils.getHeight(info.photo_info.new_pic_url);
    if (oldHeight / oldwidth > 1) {
        int height = width / 4 * 5; //画面上最大显示四分之五高度
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        dynamicViewHolder.rlBase.setLayoutParams(layoutParams);
        DensityUtil.fitViewForDisplayPart(dynamicViewHolder.ivPhoto, oldwidth, oldHeight, 1);
        HhzImageLoader.loadImageUrlTo(dynamicViewHolder.ivPhoto, info.photo_info.new_pic_url);
    } else {
        int height = oldHeight * width / oldwidth;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        dynamicViewHolder.rlBase.setLayoutParams(layoutParams);
        DensityUtil.fitViewForDisplayPart(dynamicViewHolder.ivPhoto, oldwidth, oldHeight, 1);
        HhzImageLoader.loadImageUrlTo(dynamicViewHolder.ivPhoto, info.photo_info.new_pic_url);
    }
    if (info.user_info != null) {
        dynamicViewHolder.tvUName.setText(info.user_info.nick);
        DialogUtil.initUserSign(dynamicViewHolder.tvUName, info.user_info.type);
        HhzImageLoader.loadImageUrlTo(dynamicViewHolder.ivUIcon, info.user_info.avatar);
    }
    // Items whose label marks them as coming from a subscription show a fixed earlier-posted text
    // instead of the publish time.
    if (!TextUtils.isEmpty(photoDataInfo.label) && photoDataInfo.label.contains("来自你订阅的")) {
        dynamicViewHolder.tvUArea.setText("较早前发布");
    } else {
        dynamicViewHolder.tvUArea.setText(TimeUtil.getStandardDate(info.photo_info.addtime) + " 发布");
    }
    dynamicViewHolder.tvPhotoDescribe.setMovementMethod(LinkMovementMethod.getInstance());
    // The spannable with clickable parts is built from the remark before the text view is reset
    // below.
    SpannableStringBuilder ssb = MTextUtils.addClickablePart(dynamicViewHolder.tvPhotoDescribe.getContext(), info.photo_info.remark);
    //判断是否正在征集
        if (info.activity.activity_id != null){
                // The activity link shows whenever activity_id is set; NetRequestUtil decides
                // whether the title gets the collecting prefix.
                boolean isDoing = NetRequestUtil.isActivityCollect(info.activity.activity_id);
                dynamicViewHolder.tvActivityName.setVisibility(View.VISIBLE);
                if (isDoing){
                dynamicViewHolder.tvActivityName.setText("正在征集 | "+ info.activity.title);
                }else {
                dynamicViewHolder.tvActivityName.setText(info.activity.title);
                }
                }else {
                dynamicViewHolder.tvActivityName.setVisibility(View.GONE);
                }
    // The description is cleared first so a recycled holder does not keep the previous photo's
    // text. The plain View tag holds the remark, while the keyed R.id.tag_item slot, set at the
    // end, holds a photo id string.
    dynamicViewHolder.tvPhotoDescribe.setText("");
    dynamicViewHolder.tvPhotoDescribe.setTag(info.photo_info.remark);
    if (dynamicViewHolder.tvPhotoDescribe.getTag() != null && dynamicViewHolder.tvPhotoDescribe.getTag().equals(info.photo_info.remark)) {
        dynamicViewHolder.tvPhotoDescribe.setText(ssb, TextView.BufferType.SPANNABLE);
        if (TextUtils.isEmpty(info.photo_info.remark)) {
            dynamicViewHolder.tvPhotoDescribe.setVisibility(View.GONE);
        } else {
            dynamicViewHolder.tvPhotoDescribe.setVisibility(View.VISIBLE);
        }
    }
    if (TextUtils.isEmpty(photoDataInfo.label)) {
        dynamicViewHolder.rlFeedLable.setVisibility(View.GONE);
    } else {
        dynamicViewHolder.rlFeedLable.setVisibility(View.VISIBLE);
        dynamicViewHolder.tvFeedLable.setText(photoDataInfo.label);
    }
        // Each counter view gets its count, plus the user's state for favorite and like. Comment
        // and share pass 0 as the state, and share also shows a count of 0.
        DialogUtil.initPhotoImgNum(dynamicViewHolder.tvPrivateNum.getContext(), info.photo_info.is_favorited,
                info.counter.favorite, 1, dynamicViewHolder.tvPrivateNum);
        DialogUtil.initPhotoImgNum(dynamicViewHolder.tvCollectNum.getContext(), info.photo_info.is_liked,
                info.counter.like, 2, dynamicViewHolder.tvCollectNum);
        DialogUtil.initPhotoImgNum(dynamicViewHolder.tvCommNum.getContext(), 0,
                info.counter.comment, 3, dynamicViewHolder.tvCommNum);
        DialogUtil.initPhotoImgNum(dynamicViewHolder.tvShareNum.getContext(), 0,
                0, 4, dynamicViewHolder.tvShareNum);
    // Follow button rules: it is hidden when the row has no user or the photo is the current
    // user's own. A follow change recorded in the application's map overrides the server's
    // is_follow. If that follow came from elsewhere, the button is hidden; if it came from the
    // feed, the button shows as followed; otherwise it shows as unfollowed, and is_follow is
    // written back into the item. With no recorded change, an already-followed user hides the
    // button.
    if (info.user_info == null || TextUtils.equals(JApplication.getInstance().getCurrentUserUid(), info.user_info.uid)) {
        dynamicViewHolder.ivAttention.setVisibility(View.GONE);
    } else if (JApplication.getInstance().getFollowUserIds().get(info.user_info.uid) != null) {
        if (JApplication.getInstance().getFollowUserIds().get(info.user_info.uid) == UserOperationViewModel.FollowFrom.follow_from_other) {
            dynamicViewHolder.ivAttention.setVisibility(View.GONE);
        } else if (JApplication.getInstance().getFollowUserIds().get(info.user_info.uid) == UserOperationViewModel.FollowFrom.follow_from_feed) {
            info.user_info.is_follow = 1;
            dynamicViewHolder.ivAttention.setVisibility(View.VISIBLE);
            AttentionUtil.initAttention(1, dynamicViewHolder.ivAttention);
        } else {
            info.user_info.is_follow = 0;
            dynamicViewHolder.ivAttention.setVisibility(View.VISIBLE);
            AttentionUtil.initAttention(0, dynamicViewHolder.ivAttention);
        }
    } else {
        if (info.user_info.is_follow == 1) {
            dynamicViewHolder.ivAttention.setVisibility(View.GONE);
        } else {
            dynamicViewHolder.ivAttention.setVisibility(View.VISIBLE);
            AttentionUtil.initAttention(0, dynamicViewHolder.ivAttention);
        }
    }

        // The watermark text is formatted with the user's nick and shown only when that user has
        // is_watermarking set to 1.
        if (info.user_info != null && info.user_info.is_watermarking == 1){
                dynamicViewHolder.tvWaterMark.setVisibility(View.VISIBLE);
                dynamicViewHolder.tvWaterMark.setText(dynamicViewHolder.tvWaterMark.getContext().getString(R.string.watermark_txt, info.user_info.nick));
                }else {
                dynamicViewHolder.tvWaterMark.setVisibility(View.GONE);
                }

    // The listeners attached in FeedsImageViewHolder read these tags to find the tapped item. Most
    // views carry the RowsInfo, avatar and name carry the user info, and the label carries the
    // whole FeedNewInfo. The tags are reset on every bind because holders are reused.
    dynamicViewHolder.ivAttention.setTag(R.id.tag_item, info);
    dynamicViewHolder.tvPrivateNum.setTag(R.id.tag_item, info);
    dynamicViewHolder.tvCollectNum.setTag(R.id.tag_item, info);
    dynamicViewHolder.tvCommNum.setTag(R.id.tag_item, info);
    dynamicViewHolder.itemView.setTag(R.id.tag_item, info);
        dynamicViewHolder.ivUIcon.setTag(R.id.tag_item, info.user_info);
        dynamicViewHolder.tvUName.setTag(R.id.tag_item, info.user_info);
    dynamicViewHolder.tvShareNum.setTag(R.id.tag_item, info);
    dynamicViewHolder.tvFeedLable.setTag(R.id.tag_item, photoDataInfo);
    dynamicViewHolder.tvActivityName.setTag(R.id.tag_item, info);

    // The photo id string goes in the keyed R.id.tag_item slot, where the long-click listener set
    // on this view can read it. It is kept apart from the remark in the plain tag.
    dynamicViewHolder.tvPhotoDescribe.setTag(R.id.tag_item, "photo_id:" + info.id);
}

    /**
     * Fills an article row from article_data. user_info is dereferenced directly here, so an
     * article item must carry user info.
     */
    private void initFeedArticleInfo(FeedsArticleViewHolder articleViewHolder, FeedNewInfo photoDataInfo) {
    DynamicPhotoDataInfo info = photoDataInfo.article_data;
    HhzImageLoader.loadImageUrlTo(articleViewHolder.ivUIcon, info.user_info.avatar);
    articleViewHolder.tvUName.setText(info.user_info.nick);
    DialogUtil.initUserSign(articleViewHolder.tvUName, info.user_info.type);
    articleViewHolder.tvUArea.setText(TimeUtil.getStandardDate(info.article_info.addtime) + " 发布了整屋案例");
    if (TextUtils.isEmpty(photoDataInfo.label)) {
        articleViewHolder.rlFeedLable.setVisibility(View.GONE);
    } else {
        articleViewHolder.rlFeedLable.setVisibility(View.VISIBLE);
        articleViewHolder.tvFeedLable.setText(photoDataInfo.label);
    }

    articleViewHolder.tvArticleTitle.setText(info.article_info.title);
    // house_size arrives as text: an empty value counts as 0, and a non-numeric value makes
    // Float.parseFloat throw.
    float houseSize = 0;
        if (!TextUtils.isEmpty(info.article_info.house_size)) {
                houseSize = Float.parseFloat(info.article_info.house_size);
                }

    // The summary line is one formatted string resource that combines the area, the size from
    // PriceUtils and the photo count.
    articleViewHolder.tvArticleContent.setText(articleViewHolder.tvArticleContent.getContext().getString(R.string.feed_article_content, DialogUtil.getArea(info.article_info.area), PriceUtils.getPriceOrSize(houseSize), info.article_info.photo_count + ""));

    // The cover uses cover_pic_2_0_url if present, else cover_pic_url, else an empty URL.
    HhzImageLoader.loadImageUrlTo(articleViewHolder.ivArticleCover, TextUtils.isEmpty(info.article_info.cover_pic_2_0_url) ? (TextUtils.isEmpty(info.article_info.cover_pic_url) ? "" : info.article_info.cover_pic_url) : info.article_info.cover_pic_2_0_url);
    // The item view carries the whole feed item for the open-article listener attached in the
    // holder's constructor.
    articleViewHolder.itemView.setTag(R.id.tag_item, photoDataInfo);
    articleViewHolder.tvFeedLable.setTag(R.id.tag_item, photoDataInfo);
    articleViewHolder.ivUIcon.setTag(R.id.tag_item, info.user_info);
        articleViewHolder.tvUName.setTag(R.id.tag_item, info.user_info);
}

    /**
     * Fills a blank row with the same header and label handling as an article row. The title and
     * remark come from blank_data, and user info is optional.
     */
    private void initFeedBlankInfo(FeedsArticleViewHolder articleViewHolder, FeedNewInfo photoDataInfo) {
    FeedBlankInfo info = photoDataInfo.blank_data;
        if (info.user_info != null){
                HhzImageLoader.loadImageUrlTo(articleViewHolder.ivUIcon, info.user_info.avatar);
                articleViewHolder.tvUName.setText(info.user_info.nick);
                DialogUtil.initUserSign(articleViewHolder.tvUName, info.user_info.type);
                }
    articleViewHolder.tvUArea.setText(TimeUtil.getStandardDate(info.blank_info.addtime) + " 发布了文章");
    if (TextUtils.isEmpty(photoDataInfo.label)) {
        articleViewHolder.rlFeedLable.setVisibility(View.GONE);
    } else {
        articleViewHolder.rlFeedLable.setVisibility(View.VISIBLE);
        articleViewHolder.tvFeedLable.setText(photoDataInfo.label);
    }

    articleViewHolder.tvArticleTitle.setText(info.blank_info.title);
    // A single line with an end ellipsis keeps a long remark to one row. This setting stays
    // confined to blank rows because they have their own view type.
    articleViewHolder.tvArticleContent.setSingleLine();
    articleViewHolder.tvArticleContent.setEllipsize(TextUtils.TruncateAt.END);
    articleViewHolder.tvArticleContent.setText(info.blank_info.remark);
    HhzImageLoader.loadImageUrlTo(articleViewHolder.ivArticleCover, TextUtils.isEmpty(info.blank_info.cover_pic_url) ? "" : info.blank_info.cover_pic_url);
    articleViewHolder.itemView.setTag(R.id.tag_item, photoDataInfo);
    articleViewHolder.tvFeedLable.setTag(R.id.tag_item, photoDataInfo);
    articleViewHolder.ivUIcon.setTag(R.id.tag_item, info.user_info);
        articleViewHolder.tvUName.setTag(R.id.tag_item, info.user_info);
}

    /**
     * Fills a question row. The row tap is set on every bind so the lambda captures the current
     * item's question_id.
     */
    private void initFeedQuestion(QuestionViewHolder questionViewHolder, final FeedNewInfo feedNewInfo) {
    FeedQuestionInfo questionInfo = feedNewInfo.question_data;
    HhzImageLoader.loadImageUrlTo(questionViewHolder.ivUIcon, questionInfo.user_info.avatar);
    // The counts are converted to strings by concatenation before being passed to setText.
    questionViewHolder.tvAnswerNum.setText(questionInfo.counter.reply + "");
    questionViewHolder.tvFocusNum.setText(questionInfo.counter.follow + "");
    questionViewHolder.tvQuestion.setText(questionInfo.question_info.title);
    questionViewHolder.tvUName.setText(questionInfo.user_info.nick);
    DialogUtil.initUserSign(questionViewHolder.tvUName, questionInfo.user_info.type);
    questionViewHolder.itemView.setOnClickListener(v -> {
    TalkDetailActivity.LaunchActivity(v.getContext(), feedNewInfo.question_id);
    });
    questionViewHolder.tvFeedType.setText(questionViewHolder.tvFeedType.getContext().getResources().getString(R.string.published_a_topic));
    questionViewHolder.ivUIcon.setTag(R.id.tag_item, questionInfo.user_info);
        questionViewHolder.tvUName.setTag(R.id.tag_item, questionInfo.user_info);
}

    /**
     * Fills an answer row: the follow button is always hidden, and DialogUtil builds the answer
     * text using the photo count. A tap opens the answer by its answer_id, passing "feed" and an
     * empty string.
     */
    private void initFeedAnswer(AnswerViewHolder answerViewHolder, final FeedNewInfo feedNewInfo) {
    final FeedAnswerInfo answerInfo = feedNewInfo.answer_data;
    HhzImageLoader.loadImageUrlTo(answerViewHolder.ivUIcon, answerInfo.user_info.avatar);
    answerViewHolder.tvQuestion.setText(answerInfo.question_info.title);
    answerViewHolder.ivAttention.setVisibility(View.GONE);
    DialogUtil.insertPicIconToAnswer(answerViewHolder.tvAnswer, answerInfo.answer_info.content, answerInfo.answer_info.photo_num);
    answerViewHolder.tvUName.setText(answerInfo.user_info.nick);
    DialogUtil.initUserSign(answerViewHolder.tvUName, answerInfo.user_info.type);
    answerViewHolder.tvUArea.setText(TimeUtil.getStandardDate(answerInfo.answer_info.addtime) + " 回答了话题");
    answerViewHolder.itemView.setOnClickListener(v -> {
    AnswerActivity.LaunchAnswerActivity(v.getContext(), answerInfo.answer_info.answer_id, "feed", "");
    });
    // Without a picture the image view is hidden and given an empty URL, replacing any URL from a
    // previous binding.
    if (TextUtils.isEmpty(answerInfo.answer_info.pic_url)) {
        answerViewHolder.ivAnswerPhoto.setVisibility(View.GONE);
        HhzImageLoader.loadImageUrlTo(answerViewHolder.ivAnswerPhoto, "");
    } else {
        answerViewHolder.ivAnswerPhoto.setVisibility(View.VISIBLE);
        HhzImageLoader.loadImageUrlTo(answerViewHolder.ivAnswerPhoto, answerInfo.answer_info.pic_url);
    }
    answerViewHolder.ivUIcon.setTag(R.id.tag_item, answerInfo.user_info);
        answerViewHolder.tvUName.setTag(R.id.tag_item, answerInfo.user_info);
}

    /**
     * Footer row; onBindViewHolder sets its single text from is_over.
     */
    static class BottomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.normalTime)
        TextView normalTime;

        BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Photo row holder. Listeners are attached once here, and each reads the bound item from its
     * view's R.id.tag_item tag, so the constructor needs no item data.
     */
    static class FeedsImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_u_icon)
        HhzImageView ivUIcon;
        @BindView(R.id.tv_u_name)
        TextView tvUName;
        @BindView(R.id.tv_u_area)
        TextView tvUArea;
        @BindView(R.id.iv_attention)
        ImageView ivAttention;
        @BindView(R.id.iv_photo)
        HhzImageView ivPhoto;
        @BindView(R.id.rl_base)
        RelativeLayout rlBase;
        @BindView(R.id.tag)
        SearchTag tag;
        @BindView(R.id.tv_photo_type)
        TextView tvPhotoType;
        @BindView(R.id.tv_photo_describe)
        LabelTextView tvPhotoDescribe;
        @BindView(R.id.tv_collect_num)
        ImgNumView tvCollectNum;
        @BindView(R.id.tv_private_num)
        ImgNumView tvPrivateNum;
        @BindView(R.id.tv_comm_num)
        ImgNumView tvCommNum;
        @BindView(R.id.tv_share_num)
        ImgNumView tvShareNum;
        @BindView(R.id.lin_bott)
        LinearLayout linBott;
        @BindView(R.id.tvFeedLable)
        TextView tvFeedLable;
        @BindView(R.id.rlFeedLable)
        RelativeLayout rlFeedLable;
        @BindView(R.id.ivLikeAnim)
        ImageView ivLikeAnim;
        @BindView(R.id.tvActivityName)
        TextView tvActivityName;
        @BindView(R.id.tvWaterMark)
        TextView tvWaterMark;

        /**
         * The double-tap like animation on ivLikeAnim is built once per holder and restarted on
         * each double tap.
         */
        ValueAnimator mAnimator;

        FeedsImageViewHolder(View view, View.OnClickListener addAttentionClickListener, View.OnClickListener collectToIdeaBookClickListener,
                             View.OnClickListener likePhotoClickListener, final View.OnClickListener openPhotoDetailClickListener,
                             View.OnClickListener userClickListener, View.OnClickListener shareClickListener,
                             View.OnClickListener lableClickListener, final OnLikePhotoListener onLikePhotoListener, View.OnLongClickListener descLongClickListener) {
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
            // Opens the activity page using the RowsInfo stored in this view's tag, so it depends
            // on initFeedImageInfo having set that tag.
            tvActivityName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InjoyActivity info = ((RowsInfo) v.getTag(R.id.tag_item)).activity;
                    InjoyTabActivity.LaunchActivity(v.getContext(),info);
                }
            });
            mAnimator = AnimUtils.initDoubleTapLikeAnimator(ivLikeAnim);
            // A single tap opens the photo detail through the shared listener with the item view,
            // whose tag holds the RowsInfo. A double tap plays the like animation and reports the
            // item view to onLikePhotoListener.
            final OnDoubleClick itemViewOnDoubleClick = new OnDoubleClick(new OnDoubleClick.OnSingleAndDoubleClickListener() {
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
            final GestureDetector itemViewGestureDetector = new GestureDetector(itemView.getContext(), itemViewOnDoubleClick);

            // The touch listener passes every event to the gesture detector and returns its
            // result. Because the item is clickable, the view still consumes the down event when
            // the detector does not, so the rest of the gesture keeps arriving.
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
     * Shared holder for article and blank rows; the tag field, ARTICLE or BLANK, tells
     * onBindViewHolder which fill method to use.
     */
    static class FeedsArticleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_u_icon)
        HhzImageView ivUIcon;
        @BindView(R.id.tv_u_name)
        TextView tvUName;
        @BindView(R.id.tv_u_area)
        TextView tvUArea;
        @BindView(R.id.iv_attention)
        ImageView ivAttention;
        @BindView(R.id.ivArticleCover)
        HhzImageView ivArticleCover;
        @BindView(R.id.tvArticleTitle)
        TextView tvArticleTitle;
        @BindView(R.id.tvArticleContent)
        TextView tvArticleContent;
        @BindView(R.id.tvFeedLable)
        TextView tvFeedLable;
        @BindView(R.id.rlFeedLable)
        RelativeLayout rlFeedLable;
        public static final String ARTICLE = "article";
        public static final String BLANK = "blank";
        String tag;

        FeedsArticleViewHolder(View view, View.OnClickListener userClickListener, View.OnClickListener articleClickListener, View.OnClickListener lableClickListener, String tag) {
            super(view);
            ButterKnife.bind(this, view);
            // The cover view is sized once for a 720 by 360 source, a 2:1 shape, and keeps that
            // size for every item bound later. The follow button is hidden for the holder's whole
            // life.
            DensityUtil.fitViewForDisplayPart(ivArticleCover, 720, 360, 1);
            itemView.setOnClickListener(articleClickListener);
            ivAttention.setVisibility(View.GONE);
            ivUIcon.setOnClickListener(userClickListener);
            tvUName.setOnClickListener(userClickListener);
            tvFeedLable.setOnClickListener(lableClickListener);
            this.tag = tag;
        }
    }


    static class QuestionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_u_icon)
        HhzImageView ivUIcon;
        @BindView(R.id.tv_u_name)
        TextView tvUName;
        @BindView(R.id.tvQuestion)
        TextView tvQuestion;
        @BindView(R.id.tvFocusNum)
        TextView tvFocusNum;
        @BindView(R.id.tvAnswerNum)
        TextView tvAnswerNum;
        @BindView(R.id.tvFeedType)
        TextView tvFeedType;

        /**
         * Only the user views get listeners here; the tap on the whole row is set per bind in
         * initFeedQuestion.
         */
        QuestionViewHolder(View view, View.OnClickListener userClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            ivUIcon.setOnClickListener(userClickListener);
            tvUName.setOnClickListener(userClickListener);
        }
    }

    static class AnswerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_u_icon)
        HhzImageView ivUIcon;
        @BindView(R.id.tv_u_name)
        TextView tvUName;
        @BindView(R.id.tv_u_area)
        TextView tvUArea;
        @BindView(R.id.iv_attention)
        ImageView ivAttention;
        @BindView(R.id.tvQuestion)
        TextView tvQuestion;
        @BindView(R.id.ivAnswerPhoto)
        HhzImageView ivAnswerPhoto;
        @BindView(R.id.tvAnswer)
        TextView tvAnswer;

        /**
         * As with questions, the row tap is set per bind in initFeedAnswer; only the user views
         * are wired here.
         */
        AnswerViewHolder(View view, View.OnClickListener userClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            ivUIcon.setOnClickListener(userClickListener);
            tvUName.setOnClickListener(userClickListener);
        }
    }
}
