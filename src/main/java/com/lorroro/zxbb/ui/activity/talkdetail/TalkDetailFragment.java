/*
 * Shows a question header with a paged, sortable list of answers, and lets the user follow the
 * question and like, favorite, share, comment on or open answers. onCreate reads mQid, from and
 * the sort type from the arguments. onViewCreated builds the views, subscribes to the view models
 * and requests the first page, and every response reaches initResponseData, which fills mDataList,
 * creates or refreshes the adapter and advances mPage. Two scroll listeners work from the header's
 * offset: one drives the title-bar fade and avatar shrink by scrubbing never-started
 * ValueAnimators, the other shows a one-time guide while answers past the first three wait in
 * moreList. A broadcast receiver applies answer changes made on other screens to the loaded rows.
 */
package com.lorroro.zxbb.ui.activity.talkdetail;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.analysis.AnalysisAPI;
import com.lorroro.zxbb.analysis.AnalysisFactory;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.TalkAnswerListBean;
import com.lorroro.zxbb.entity.TalkDataBean;
import com.lorroro.zxbb.entity.TalkDetails;
import com.lorroro.zxbb.ui.BitmapUtils;
import com.lorroro.zxbb.ui.activity.BaseBlueLifyCycleActivity;
import com.lorroro.zxbb.ui.activity.answerDetail.AnswerActivity;
import com.lorroro.zxbb.ui.activity.publishAnswer.PublishAnswerActivity;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.utils.ShowErrorMsgUtils;
import com.lorroro.zxbb.ui.view.BetterRecyclerView;
import com.lorroro.zxbb.ui.view.BetterSwipeRefreshLayout;
import com.lorroro.zxbb.ui.view.HhzLoadMorePageHelper;
import com.lorroro.zxbb.ui.view.NpaLinearLayoutManager;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.ui.viewModel.AttentionTopicViewModel;
import com.lorroro.zxbb.ui.viewModel.BehaviorViewModel;
import com.lorroro.zxbb.ui.viewModel.TalkDetailsViewModel;
import com.lorroro.zxbb.utils.AnimUtils;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.ShareChangeableUtil;
import com.lorroro.zxbb.utils.SharedPrefenceUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.FloatingActionButton;
import com.lorroro.zxbb.widget.HHZLoadingView;
import com.lorroro.zxbb.widget.RecycleItemDecoration;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements AvatarImageBinder so the adapter can hand over the header avatar view and the follow
 * control's screen position.
 */
public class TalkDetailFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener, TalkDetailAdapter.AvatarImageBinder {
    /**
     * Created in bindViewModel; the load-more callback and every refresh call through it, so it
     * must exist before the first load.
     */
    private TalkDetailsViewModel mViewModel;
    @BindView(R.id.vh_iv_back)
    ImageView mVhIvBack;
    @BindView(R.id.vh_tv_title)
    TextView mVhTvTitle;
    @BindView(R.id.vh_iv_right)
    ImageView mVhIvRight;
    @BindView(R.id.recycleView)
    BetterRecyclerView mRecycleView;
    @BindView(R.id.swipe_refresh)
    BetterSwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.btn_float)
    FloatingActionButton mBtnFloat;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;


    /**
     * byNew chooses the initial sort type (0 when true, 1 otherwise), and pre_page is later passed
     * to TalkDetailsViewModel.
     */
    public static TalkDetailFragment newInstance(String qid, String from, boolean byNew) {
        TalkDetailFragment instance = new TalkDetailFragment();
        Bundle args = new Bundle();
        args.putString("q_id",qid);
        args.putString("pre_page",from);
        args.putBoolean("by_new",byNew);
        instance.setArguments(args);
        return instance;
    }

    private String mQid;
    /**
     * Answer rows shown below the header; this list object is never reassigned, only cleared and
     * refilled in place.
     */
    private List<TalkDetails> mDataList = new ArrayList<TalkDetails>();
    /**
     * Next page number to request. It is reset to 1 by refresh or a sort change and incremented
     * after every response; page 1 means the list is replaced rather than appended.
     */
    private int mPage = 1;
    /**
     * Sort order sent with every request. It starts at initType and is replaced by the tag of the
     * sort control the user taps.
     */
    private int type;
    /**
     * Sort type derived from the arguments; the adapter receives it once, when it is created.
     */
    private int initType;
    private TalkDetails mHeadInfo;
    private TalkDetailAdapter mAdapter;
    private BehaviorViewModel behaviorViewModel;
    private AttentionTopicViewModel attentionTopicViewModel;
    private String from;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mQid stays null and both type fields keep their default of 0.
        if (getArguments() != null) {
            mQid = getArguments().getString("q_id");
            boolean byNew = getArguments().getBoolean("by_new");
            from = getArguments().getString("pre_page");
            // A missing pre_page is replaced so the view model never receives null.
            if(from == null){
                from = "";
            }
            initType = byNew ? 0 : 1;
            type = initType;
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_public;
    }

    HhzLoadMorePageHelper<Integer> loadMorePageHelper;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before initView, which may attach it to the list. Its callback requests answers
        // from the start value the helper passes, using the current type. The lambda reads
        // mViewModel only when it fires, so bindViewModel just has to run before the first
        // load-more.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(start -> {
            mViewModel.getMoreAnswer(mQid, start, type);
        }, mPage);

        // Runs after loadMorePageHelper exists, because it may attach the helper right away.
        initView();
        mVhTvTitle.setText("话题");
        mVhIvRight.setVisibility(View.VISIBLE);
        int padd = DensityUtil.dip2px(getActivity(), 3);
        RecycleItemDecoration itemDecoration = new RecycleItemDecoration(padd, 0, 1, 1, 1);
        mRecycleView.addItemDecoration(itemDecoration);
        listManager = new NpaLinearLayoutManager(view.getContext());
        mRecycleView.setLayoutManager(listManager);
        mRecycleView.setBackgroundColor(getResources().getColor(R.color.app_backgroud));
        mBtnFloat.setVisibility(View.VISIBLE);
        // The loading view stays up until the first merged response or an error completes it.
        loadingView.showLoading();


        // Subscriptions are set up before the first request so that its result or error has a
        // subscriber when it arrives.
        bindViewModel();

        mViewModel.getMergeTalk(mQid, mPage, type);

        // Other screens report answer changes on this action; the registration is undone in
        // onDestroyView, once per view lifetime.
        final IntentFilter intentFilter = new IntentFilter("com.hhz.m.talk");

        getActivity().registerReceiver(mBroadcastReceiver, intentFilter);

        // These animators are never started. The scroll listener sets their play time to the
        // header's scroll offset in pixels, and initResponseData sets their durations to pixel
        // heights, so an offset maps straight to a color. Until then ValueAnimator's default
        // duration applies.
        titleToTransparentnimator = AnimUtils.ofArgb(getActivity().getResources().getColor(R.color.white), getActivity().getResources().getColor(R.color.white_transparent));
        titleFromTransparentAnimator = AnimUtils.ofArgb(getActivity().getResources().getColor(R.color.white_transparent), getActivity().getResources().getColor(R.color.white));
        // Drives the follow button's background alpha, from 0 up to 100.
        buttonBgFromTransparentnimator = AnimUtils.ofFloat(0, 100);
        buttonTxtFromTransparentnimator = AnimUtils.ofArgb(getActivity().getResources().getColor(R.color.white_transparent), getActivity().getResources().getColor(R.color.white));
        // Runs from 0 to 66dp in pixels; the scroll listener subtracts it from 66dp, so the avatar
        // shrinks as the header scrolls up.
        avatarAnimator = AnimUtils.ofFloat(0, DensityUtil.dip2px(getActivity(), 66));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the registerReceiver call in onViewCreated.
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Linear search by answer id. It returns null when no row matches, and also as soon as
     * answerId or a scanned row's id is empty, without checking the remaining rows.
     */
    private TalkDetails getTalkDetailItem(List<TalkDetails> talkDetailsList, String answerId) {
        for (TalkDetails talkDetails : talkDetailsList) {
            if (TextUtils.isEmpty(talkDetails.answer_info.answer_id) || TextUtils.isEmpty(answerId)) {
                return null;
            }
            if (talkDetails.answer_info.answer_id.equals(answerId)) {
                return talkDetails;
            }
        }
        return null;
    }

    /**
     * Same scan as getTalkDetailItem, but yields the index in the data list, or -1 in the same
     * cases. The index does not count adapter headers, so callers add getHeaderCount before
     * notifying.
     */
    private int getTalkDetailPosition(List<TalkDetails> talkDetailsList, String answterId) {
        for (int i = 0; i < talkDetailsList.size(); i++) {
            TalkDetails talkDetails = talkDetailsList.get(i);
            if (TextUtils.isEmpty(talkDetails.answer_info.answer_id) || TextUtils.isEmpty(answterId)) {
                return -1;
            }
            if (talkDetails.answer_info.answer_id.equals(answterId)) {
                return i;
            }
        }
        return -1;
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without a param_talk extra are ignored.
            if (intent.hasExtra("param_talk")) {
                TalkDataBean talkDataBean = intent.getParcelableExtra("param_talk");
                Logger.t(context.getClass().getSimpleName()).e(talkDataBean.toString());
                initBroadcast(mDataList, talkDataBean);
            }
        }
    };

    /**
     * Checks three kinds of change in order: a new answer reloads from page 1; a deletion removes
     * the matching row; an update to answer_id copies in like, comment and content. A deletion
     * whose id is not among the loaded rows falls through to the update check.
     */
    private void initBroadcast(List<TalkDetails> talkDetailsList, TalkDataBean talkDataBean) {
        //有新的回答产生
        if (!TextUtils.isEmpty(talkDataBean.add_answer_id)) {
            onRefresh();
            return;
        }

        //有已有回答删除事件
        if (!TextUtils.isEmpty(talkDataBean.del_answer_id)) {
            int position = getTalkDetailPosition(talkDetailsList, talkDataBean.del_answer_id);
            if (position != -1) {
                // The row is removed from the data first, then the adapter is notified at the
                // shifted position: for example, data index 2 with one header becomes adapter
                // position 3.
                mDataList.remove(position);
                position = position + mAdapter.getHeaderCount();
                mAdapter.notifyItemRemoved(position);
                // The header's answer count is decremented locally, and adapter position 0 is
                // redrawn with the updated head info.
                mHeadInfo.counter.answer--;
                mAdapter.setHeadInfo(mHeadInfo);
                mAdapter.notifyItemChanged(0);
                return;
            }
        }

        //本页内有已存在回答的同步事件
        if (!TextUtils.isEmpty(talkDataBean.answer_id)) {
            TalkDetails talkDetails = getTalkDetailItem(talkDetailsList, talkDataBean.answer_id);
            if (talkDetails == null) {
                return;
            }
            // Cannot be -1 here, because the same scan just found the item.
            int position = getTalkDetailPosition(talkDetailsList, talkDataBean.answer_id);

            // -1 marks a counter the sender did not set, so the current value is kept; empty
            // content is skipped the same way.
            if (talkDataBean.like != -1) {
                talkDetails.counter.like = talkDataBean.like;
            }
            if (talkDataBean.comment != -1) {
                talkDetails.counter.comment = talkDataBean.comment;
            }

            if (!TextUtils.isEmpty(talkDataBean.content)) {
                talkDetails.answer_info.content = talkDataBean.content;
            }

            position = position + mAdapter.getHeaderCount();
            mAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Sets up pull-to-refresh and picks which scroll listeners the list starts with.
     */
    private void initView() {
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setColorSchemeResources(R.color.main_blue_color);
        // While SHOW_QUESTION_COLLECT is true (its default), load-more is not attached here;
        // onGuideScrollListener attaches it after the guide appears and the held-back answers have
        // been appended.
        if(SharedPrefenceUtil.getBoolean(getActivity(), SharedPrefenceUtil.SHOW_QUESTION_COLLECT, true)){
            mRecycleView.addOnScrollListener(onGuideScrollListener);
        } else {
            loadMorePageHelper.attachToRecyclerView(mRecycleView);
        }
        // The title-bar effects listener is added in every case, after the guide or load-more
        // hookup.
        mRecycleView.addOnScrollListener(onMaterialDesignListener);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Set in onViewCreated; the scroll listeners and the delayed header measurement use it to find
     * the header view at position 0.
     */
    private NpaLinearLayoutManager listManager;
    /**
     * Scroll distance in pixels over which the title colors and avatar animate. It is 0 until the
     * header has been measured, and initResponseData keeps scheduling the measurement while it is
     * 0.
     */
    private int headerPicHeight;
    /**
     * Measured height of the header view; the range of the follow button's fade.
     */
    private int headerHeight;
    /**
     * True once a banner image has been loaded into the header; it switches the scroll listener
     * between toggling the picture bar and setting the bar background.
     */
    private boolean questionHavePic;
    /**
     * Header offset in pixels below which the pinned picture bar is hidden and beyond which it is
     * shown.
     */
    private int showTitlebgHeight;

    /**
     * When adapter position 3 becomes the last fully visible item, this listener removes itself,
     * so the guide is requested at most once per listener, at the location the adapter reports.
     */
    RecyclerView.OnScrollListener onGuideScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if(listManager.findLastCompletelyVisibleItemPosition() == 3){
                recyclerView.removeOnScrollListener(onGuideScrollListener);
                ((BaseBlueLifyCycleActivity)getActivity()).addUserGuideFragment(6, mAdapter.getGuideLocationInfo(),0);
                // Append the answers held back while the guide was pending
                if(!(moreList == null || moreList.isEmpty())){
                    // The held-back rows are appended and redrawn before load-more is attached, so
                    // the next page follows them rather than overtaking them.
                    mDataList.addAll(moreList);
                    mAdapter.notifyDataSetChanged();
                    moreList.clear();
                    loadMorePageHelper.attachToRecyclerView(mRecycleView);
                }
            }
        }
    };

    /**
     * Recomputes the title bar from the header's offset on every scroll. Once the header scrolls
     * off, findViewByPosition returns null and the full-range values are used instead.
     */
    RecyclerView.OnScrollListener onMaterialDesignListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            View headerView = listManager.findViewByPosition(0);
            // The picture bar only changes on an actual vertical move: it is hidden while the
            // header's top is within showTitlebgHeight of the list top, and shown beyond that.
            // Without a banner, both branches set the same background.
            if (Math.abs(dy) > 0) {
                if (headerView != null && Math.abs(headerView.getTop()) < showTitlebgHeight) {
                    if (questionHavePic) {
                        tt_frame_bar_pic.setVisibility(View.GONE);
                    } else {
                        rlTitleBar.setBackgroundResource(R.drawable.new_title_bg);
                    }
                } else {
                    if (questionHavePic) {
                        tt_frame_bar_pic.setVisibility(View.VISIBLE);
                    } else {
                        rlTitleBar.setBackgroundResource(R.drawable.new_title_bg);
                    }
                }
            }

            // Play time is |top| while top < headerPicHeight, otherwise headerPicHeight. For
            // example, top -120 with headerPicHeight 168 plays at 120, that is 120/168 of the way
            // to the end color.
            titleToTransparentnimator.setCurrentPlayTime(headerView != null && headerView.getTop() < headerPicHeight ? Math.abs(headerView.getTop()) : headerPicHeight);
            titleFromTransparentAnimator.setCurrentPlayTime(headerView != null && headerView.getTop() < headerPicHeight ? Math.abs(headerView.getTop()) : headerPicHeight);
            avatarAnimator.setCurrentPlayTime(headerView != null && headerView.getTop() < headerPicHeight ? Math.abs(headerView.getTop()) : headerPicHeight);
            // The follow button uses the raw |top| with no clamp, over the full header height.
            buttonBgFromTransparentnimator.setCurrentPlayTime(headerView != null ? Math.abs(headerView.getTop()) : headerHeight);
            buttonTxtFromTransparentnimator.setCurrentPlayTime(headerView != null ? Math.abs(headerView.getTop()) : headerHeight);

            // The two title colors run opposite ranges, so the bar title fades out while the
            // pinned question title fades in.
            mVhTvTitle.setTextColor((int) titleToTransparentnimator.getAnimatedValue());
            tv_tt_question_title.setTextColor((int) titleFromTransparentAnimator.getAnimatedValue());
            // The alpha tops out at the animator's end value of 100, out of Drawable's 0–255
            // range.
            tv_tt_attent.getBackground().setAlpha((int) buttonBgFromTransparentnimator.getAnimatedValue());
            tv_tt_attent.setTextColor((int) buttonTxtFromTransparentnimator.getAnimatedValue());
            // parentIvAvatar arrives through bindAvatar from the adapter; until then, avatar
            // sizing is skipped.
            if (parentIvAvatar != null) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) parentIvAvatar.getLayoutParams();
                // Each side is 66dp minus the animated value, so the avatar goes from full size at
                // play time 0 down to zero at the animator's end value.
                layoutParams.width = DensityUtil.dip2px(getActivity(), 66) - (int) avatarAnimator.getAnimatedValue();
                layoutParams.height = DensityUtil.dip2px(getActivity(), 66) - (int) avatarAnimator.getAnimatedValue();
                parentIvAvatar.setLayoutParams(layoutParams);
                parentIvAvatar.invalidate();
            }
        }

    };

    /**
     * Answers beyond the first three of a response, held back while the guide is pending; they are
     * cleared whenever page 1 loads.
     */
    ArrayList<TalkDetails> moreList = new ArrayList<>();
    /**
     * Shared by the merged first-page response and load-more or sort responses. mHeadInfo must
     * already be set, because the adapter and follow text read it.
     */
    private void initResponseData(TalkAnswerListBean responseData) {
        mSwipeRefresh.setRefreshing(false);
        // Page 1 (first load, refresh or sort change) replaces the rows; later pages append to
        // them.
        if (mPage == 1) {
            mDataList.clear();
            moreList.clear();
        }
        // With the flag set and at least three rows, only rows 0..2 are shown, so 10 rows gives 3
        // shown and 7 in moreList. A response with fewer than three rows is shown whole.
        if(SharedPrefenceUtil.getBoolean(getActivity(), SharedPrefenceUtil.SHOW_QUESTION_COLLECT, true) && responseData.rows.size() >= 3){
            mDataList.addAll(responseData.rows.subList(0,3));
            moreList.addAll(responseData.rows.subList(3,responseData.rows.size()));
        } else {
            mDataList.addAll(responseData.rows);
        }

        // The adapter is created once, with the list and all the row listeners; later responses
        // only refresh the head info and redraw.
        if (mAdapter == null) {
            mAdapter = new TalkDetailAdapter(this, mHeadInfo, mDataList, initType,
                    onAttentionTalkClickListener, onLikeClickListener, onCollectClickListener,
                    onShareClickListener,onCommentClickListener,onSortClickListener,onItemClickListener);
            mRecycleView.setAdapter(mAdapter);
        } else {
            mAdapter.setHeadInfo(mHeadInfo);
            mAdapter.notifyDataSetChanged();
        }
        // After the first response mPage is 2. That value and is_over go to the helper as the next
        // start.
        mPage++;
        loadMorePageHelper.setNextStart(responseData.is_over, mPage);
        // The header is measured 200ms after data is set, so the list has had a chance to lay it
        // out. If the header view is still missing, headerPicHeight stays 0 and the next response
        // tries again.
        if (headerPicHeight == 0) {
            mRecycleView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    final View headerView = listManager.findViewByPosition(0);
                    if (headerView != null) {
                        // Default ranges: 56dp on Lollipop and later, 80dp before.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                            showTitlebgHeight = DensityUtil.dip2px(getActivity(), 56);
                            headerPicHeight = DensityUtil.dip2px(getActivity(), 56);
                        } else {
                            showTitlebgHeight = DensityUtil.dip2px(getActivity(), 80);
                            headerPicHeight = DensityUtil.dip2px(getActivity(), 80);
                        }

                        if (mHeadInfo != null && mHeadInfo.question_info != null) {
                            tv_tt_question_title.setText(mHeadInfo.question_info.title);

                            if (!TextUtils.isEmpty(mHeadInfo.question_info.banner_url)) {
                                int realWidth = BitmapUtils.getWidth(mHeadInfo.question_info.banner_url);
                                int realHeight = BitmapUtils.getHeight(mHeadInfo.question_info.banner_url);
                                DensityUtil.fitViewForDisplayPart(tt_iv_bg, realWidth, realHeight, 1);
                                DensityUtil.fitViewForDisplayPart(bgViewShadow, realWidth, realHeight, 1);
                                HhzImageLoader.loadImageUrlTo(tt_iv_bg, mHeadInfo.question_info.banner_url);

                                questionHavePic = true;
                                // The banner height is scaled to the display width: a 750x500
                                // banner on a 1080-pixel-wide display gives 1080*500/750 = 720.
                                headerPicHeight = JApplication.displayWidth * realHeight / realWidth;
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                    // Threshold is the banner height minus the bar height, e.g.
                                    // 720 - 240 (80dp at density 3) = 480 on Lollipop and later.
                                    showTitlebgHeight = headerPicHeight - DensityUtil.dip2px(getActivity(), 80);
                                } else {
                                    showTitlebgHeight = headerPicHeight - DensityUtil.dip2px(getActivity(), 56);
                                }

                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tt_iv_bg.getLayoutParams();
                                // A negative top margin shifts the banner up by showTitlebgHeight,
                                // and the shadow below gets the same shift so the two stay
                                // aligned.
                                layoutParams.topMargin = -showTitlebgHeight;
                                tt_iv_bg.setLayoutParams(layoutParams);

                                layoutParams = (FrameLayout.LayoutParams) bgViewShadow.getLayoutParams();
                                layoutParams.topMargin = -showTitlebgHeight;
                                bgViewShadow.setLayoutParams(layoutParams);
                            }
                        }

                        // Durations are set in pixels so that a scroll offset can be used directly
                        // as the play time.
                        titleFromTransparentAnimator.setDuration(headerPicHeight);
                        titleToTransparentnimator.setDuration(headerPicHeight);
                        avatarAnimator.setDuration(headerPicHeight);

                        headerHeight = headerView.getHeight();
                        buttonBgFromTransparentnimator.setDuration(headerHeight);
                        buttonTxtFromTransparentnimator.setDuration(headerHeight);
                    }

                }
            }, 200L);
        }
        // is_followed 0 selects the follow label; any other value selects the followed label.
        if (mHeadInfo.question_info.is_followed == 0) {
            tv_tt_attent.setText("关注话题");
        } else {
            tv_tt_attent.setText("已关注话题");
        }
    }


    /**
     * Creates the three view models and subscribes to their streams on the main thread, each bound
     * to the fragment lifecycle. Success handlers update the rows or header in place. Failures go
     * into exception subjects, whose handlers choose between relogin, toasts, the error screen and
     * a failed load-more.
     */
    private void bindViewModel() {
        mViewModel = new TalkDetailsViewModel(from);
        attentionTopicViewModel = new AttentionTopicViewModel();
        behaviorViewModel = new BehaviorViewModel();
        mViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(bindToLifecycle())
                .subscribe(exc -> {
                    // When the relogin helper handles the error, nothing else is done here.
                    if (!ReLoginUtils.LaunchLoginAndCloseCuurentActivity(exc, getActivity())) {
                        loadingView.loadingComplete();
                        if (!ShowErrorMsgUtils.showError(getActivity(), exc)) {
                            ToastUtil.show(getActivity(), exc.getMessage());
                        }
                        // On page 1, the full error view with a retry replaces the content; on
                        // later pages, only load-more is marked failed so the user can try again.
                        if (mPage == 1) {
                            loadingView.showError(getString(R.string.error_msg), v -> {
                                mViewModel.getMergeTalk(mQid,mPage,type);
                            });
                        } else {
                            loadMorePageHelper.setLoadMoreFailed();
                        }
                    }
                });

        mViewModel.mMergeMsgListObs.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    // The header is stored first because initResponseData reads it.
                    mHeadInfo = data.data.talkHead;
                    initResponseData(data.data.talkAnswerList);
                    loadingView.loadingComplete();
                }, CustomErrorAction.recordError(throwable -> {
                    // Merged-call failures take the page-aware path in loadingExceptionObs.
                    mViewModel.loadingExceptionObs.onNext(throwable);
                })));

        mViewModel.moreAnswerListObs.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    initResponseData(data.data);
                    loadingView.loadingComplete();
                }, CustomErrorAction.recordError(throwable -> {
                    // Load-more failures take the lighter path: a toast and a failed load-more,
                    // with no error screen.
                    mViewModel.loadMoreExceptionObs.onNext(throwable);
                })));

        attentionTopicViewModel.attenTalkObs.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    // On success the follow count and state are updated locally instead of
                    // reloading.
                    mHeadInfo.counter.follow++;
                    mHeadInfo.question_info.is_followed = 1;
                    mAdapter.notifyDataSetChanged();
                    tv_tt_attent.setText("已关注话题");
                }, CustomErrorAction.recordError(throwable -> {
                    attentionTopicViewModel.toastExceptionObs.onNext(throwable);
                })));

        attentionTopicViewModel.unAttenTalkObs.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    // Mirrors the follow handler: count down, state 0, and the follow label
                    // restored.
                    mHeadInfo.counter.follow--;
                    mHeadInfo.question_info.is_followed = 0;
                    mAdapter.notifyDataSetChanged();
                    tv_tt_attent.setText("关注话题");
                }, CustomErrorAction.recordError(throwable -> {
                    attentionTopicViewModel.toastExceptionObs.onNext(throwable);
                })));

        mViewModel.loadMoreExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(exc -> {
                    // Skips the toast and failure marking when the relogin helper handles the
                    // error.
                    if (!ReLoginUtils.LaunchLogin(exc, getActivity())) {
                        ToastUtil.show(getActivity(), exc.getMessage());
                        loadMorePageHelper.setLoadMoreFailed();
                    }
                });

        // Follow and like/favorite errors share one handler: relogin, or else complete the loading
        // view and show a toast.
        Observable.merge(attentionTopicViewModel.toastExceptionObs, behaviorViewModel.toastExceptions)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(exc -> {
                    if (!ReLoginUtils.LaunchLogin(exc, getActivity())) {
                        loadingView.loadingComplete();
                        ToastUtil.show(getActivity(), exc.getMessage());
                    }
                });

        behaviorViewModel.likeObj.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                        (data -> {
                            // data.second is compared with answer ids, so only the first row with
                            // that answer id is marked liked and counted up; a missing row leaves
                            // the list unchanged.
                            for (int i = 0; i < mDataList.size(); i++) {
                                TalkDetails talkDetails = mDataList.get(i);
                                if (TextUtils.equals(talkDetails.answer_info.answer_id, data.second)) {
                                    talkDetails.answer_info.is_liked = 1;
                                    talkDetails.counter.like++;
                                    mAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }),
                        CustomErrorAction.recordError((throwable -> {
                            behaviorViewModel.toastExceptions.onNext(throwable);
                        }))
                ));

        behaviorViewModel.disLikeObj.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                        (data -> {
                            // Reverses the like handler for the first row with that answer id.
                            for (int i = 0; i < mDataList.size(); i++) {
                                TalkDetails talkDetails = mDataList.get(i);
                                if (TextUtils.equals(talkDetails.answer_info.answer_id, data.second)) {
                                    talkDetails.answer_info.is_liked = 0;
                                    talkDetails.counter.like--;
                                    mAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }),
                        CustomErrorAction.recordError((throwable -> {
                            behaviorViewModel.toastExceptions.onNext(throwable);
                        }))
                ));

        behaviorViewModel.favouriteObj.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                        (data -> {
                            // The toast is shown whether or not a matching row is still loaded.
                            ToastUtil.show(getActivity(), "收藏成功");
                            for (int i = 0; i < mDataList.size(); i++) {
                                TalkDetails talkDetails = mDataList.get(i);
                                if (TextUtils.equals(talkDetails.answer_info.answer_id, data.second)) {
                                    talkDetails.answer_info.is_favorited = 1;
                                    talkDetails.counter.favorite++;
                                    mAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }),
                        CustomErrorAction.recordError((throwable -> {
                            behaviorViewModel.toastExceptions.onNext(throwable);
                        }))
                ));

        behaviorViewModel.disFavouriteObj.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                        (data -> {
                            // Reverses the favorite handler for the first matching row.
                            for (int i = 0; i < mDataList.size(); i++) {
                                TalkDetails talkDetails = mDataList.get(i);
                                if (TextUtils.equals(talkDetails.answer_info.answer_id, data.second)) {
                                    talkDetails.answer_info.is_favorited = 0;
                                    talkDetails.counter.favorite--;
                                    mAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }),
                        CustomErrorAction.recordError((throwable -> {
                            behaviorViewModel.toastExceptions.onNext(throwable);
                        }))
                ));


    }

    /**
     * This animator and the next map header offsets to title colors; see the scroll listener for
     * how they are scrubbed.
     */
    private ValueAnimator titleToTransparentnimator;
    private ValueAnimator titleFromTransparentAnimator;

    private ValueAnimator buttonBgFromTransparentnimator;

    private ValueAnimator buttonTxtFromTransparentnimator;

    private ValueAnimator avatarAnimator;

    @BindView(R.id.tt_frame_bar_pic)
    FrameLayout tt_frame_bar_pic;
    @BindView(R.id.tt_iv_bg)
    HhzImageView tt_iv_bg;
    @BindView(R.id.bgViewShadow)
    View bgViewShadow;
    @BindView(R.id.rlTitleBar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tv_tt_attent)
    TextView tv_tt_attent;
    @BindView(R.id.tv_tt_question_title)
    TextView tv_tt_question_title;

    @BindView(R.id.rl_write)
    RelativeLayout rlWrite;

    /**
     * Picks follow or unfollow from the current is_followed; the visible change comes from the
     * matching view-model stream on success.
     */
    OnClickListener onAttentionTalkClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mHeadInfo.question_info.is_followed == 0) {
                attentionTopicViewModel.attentTalk(mHeadInfo.question_info.id);
            } else {
                attentionTopicViewModel.unattentTalk(mHeadInfo.question_info.id);
            }
        }
    };

    /**
     * The tapped view's tag holds the sort type. The page resets to 1 and the list is requested
     * through getMoreAnswer, so only answers reload and the header is kept; initResponseData then
     * replaces the rows.
     */
    OnClickListener onSortClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            type = (int) v.getTag(R.id.tag_item);
            mPage = 1;
            mViewModel.getMoreAnswer(mQid, mPage, type);
            loadMorePageHelper.refreshPage();
        }
    };

    /**
     * Row views carry their TalkDetails under tag R.id.tag_item. is_liked chooses like or dislike,
     * and the count changes only after likeObj or disLikeObj reports success.
     */
    OnClickListener onLikeClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            TalkDetails talkDetails = (TalkDetails) view.getTag(R.id.tag_item);
            if (talkDetails.answer_info.is_liked == 0) {
                behaviorViewModel.like(JApplication.getInstance().getCurrentUserToken(), "4", talkDetails.answer_info.answer_id, "", "topicDetail",mQid);
            } else {
                behaviorViewModel.dislike(JApplication.getInstance().getCurrentUserToken(), "4", talkDetails.answer_info.answer_id, "", "topicDetail",mQid);
            }
        }
    };

    /**
     * Same pattern as likes, for favorites, with the result applied by favouriteObj or
     * disFavouriteObj.
     */
    OnClickListener onCollectClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            TalkDetails talkDetails = (TalkDetails) view.getTag(R.id.tag_item);
            if (talkDetails.answer_info.is_favorited == 0) {
                behaviorViewModel.favourite(JApplication.getInstance().getCurrentUserToken(), "4", talkDetails.answer_info.answer_id, "topicDetail",mQid);
            } else {
                behaviorViewModel.disFavourite(JApplication.getInstance().getCurrentUserToken(), "4", talkDetails.answer_info.answer_id, "topicDetail",mQid);
            }
        }
    };

    OnClickListener onShareClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            TalkDetails talkDetails = (TalkDetails) v.getTag(R.id.tag_item);
            // Answers without share_info do nothing on a share tap.
            if (talkDetails.share_info != null) {
                // 分享模型
                talkDetails.share_info.context = getActivity();
                talkDetails.share_info.type = "answer";
                talkDetails.share_info.value = talkDetails.answer_info.answer_id;
                talkDetails.share_info.act_from = "topicDetail";
                ShareChangeableUtil.showShareBoard(talkDetails.share_info, false);
            }
        }
    };

    /**
     * Opens the answer screen for this row's answer, in its comment mode.
     */
    OnClickListener onCommentClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            TalkDetails talkDetails = (TalkDetails) v.getTag(R.id.tag_item);
            AnswerActivity.LaunchAnswerActivityToComment(v.getContext(), talkDetails.answer_info.answer_id,"questionDetail", "");
        }
    };

    OnClickListener onItemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            TalkDetails talkDetails = (TalkDetails) v.getTag(R.id.tag_item);
            // Collapsed items, or items whose pictures are still hidden, expand in place first
            if (!talkDetails.isCollaps && (talkDetails.showPic || talkDetails.answer_info.imgs == null
                    || talkDetails.answer_info.imgs.size() <= 0)) {
                // Rows that are expanded, and whose pictures are showing or absent, open the full
                // answer screen.
                AnswerActivity.LaunchAnswerActivity(v.getContext(), talkDetails.answer_info.answer_id,"questionDetail", "");
            } else {
                talkDetails.showAll = true;
                talkDetails.showPic = true;
                mAdapter.notifyDataSetChanged();
                // Records the in-place expansion for analytics, with the user, question and answer
                // ids.
                AnalysisFactory.create(AnalysisAPI.class).clickAnswerDetail(JApplication.getInstance().getCurrentUserUid(), mQid, talkDetails.answer_info.answer_id);
            }
        }
    };

    /**
     * Handles clicks on the header and title-bar views bound by the binder, telling them apart by
     * view id.
     */
    @OnClick({R.id.btn_float, R.id.vh_iv_right, R.id.tv_tt_attent, R.id.rlTitleBar, R.id.rl_write})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vh_iv_right:
                //分享
                if (mHeadInfo != null && mHeadInfo.share_info != null) {
                    // 分享模型
                    mHeadInfo.share_info.context = getActivity();
                    mHeadInfo.share_info.type = "question";
                    mHeadInfo.share_info.value = mQid;
                    ShareChangeableUtil.showShareBoard(mHeadInfo.share_info, false);
                }
                break;

            case R.id.btn_float:
                // btn_float and rl_write both open the answer editor for this question.
                PublishAnswerActivity.LaunchPublishAnswerActivity(this, mQid, 0);
                break;

            case R.id.tv_tt_attent:
                if (mHeadInfo != null) {
                    // Guarded because mHeadInfo stays null until the first merged response.
                    onAttentionTalkClickListener.onClick(view);
                }
                break;

            case R.id.rl_write:
                PublishAnswerActivity.LaunchPublishAnswerActivity(this, mQid, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the refresh spinner, then reloads from page 1 with the current sort.
     */
    public void addAnswerResult() {
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fields are bound here, before onViewCreated uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Resets to page 1 and the load-more helper, then reloads the header and the first page with
     * the current sort.
     */
    @Override
    public void onRefresh() {
        mPage = 1;
        loadMorePageHelper.refreshPage();
        mViewModel.getMergeTalk(mQid, mPage, type);
    }

    private HhzImageView parentIvAvatar;

    /**
     * The adapter passes in the header avatar view, which onMaterialDesignListener resizes on
     * scroll.
     */
    @Override
    public void bindAvatar(HhzImageView iv) {
        this.parentIvAvatar = iv;
    }

    /**
     * Receives the follow control's position from the adapter and shows guide 3 there while
     * SHOW_QUESTION_GUIDE is true (its default).
     */
    @Override
    public void getAttenLocation(int left, int top) {
        if(SharedPrefenceUtil.getBoolean(getActivity(), SharedPrefenceUtil.SHOW_QUESTION_GUIDE, true)){
            ((BaseBlueLifyCycleActivity)getActivity()).addUserGuideFragment(3, left, top);
        }
    }
}
