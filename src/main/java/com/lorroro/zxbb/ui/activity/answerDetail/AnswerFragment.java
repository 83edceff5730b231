/*
 * Shows one answer with its comment list, and lets the user like, favourite, share, edit or delete
 * the answer and add, reply to, pin, delete, like and sort comments. onCreate reads the arguments.
 * onViewCreated builds the list, adapter and animators, subscribes to every view-model stream in
 * bindViewModel, then requests the answer with its first comment page. Each server result arrives
 * on a stream whose handler updates mRosInfo, mCommentInfos and the adapter. mCommentInfos is
 * shared with the adapter: top and hot comments come first, then the paged normal comments, and
 * the last row's id is the cursor for the next page. talkDataBean gathers counter changes and goes
 * to TalkDetailActivity.onRefresh when the screen closes or the answer is deleted.
 */
package com.lorroro.zxbb.ui.activity.answerDetail;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ReportActivity;
import com.lorroro.zxbb.analysis.AnalysisAPI;
import com.lorroro.zxbb.analysis.AnalysisFactory;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.AnswerAndCommentList;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.CommentInfo;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.entity.ShareInfoChangeable;
import com.lorroro.zxbb.entity.TalkDataBean;
import com.lorroro.zxbb.ui.activity.BaseBlueLifyCycleActivity;
import com.lorroro.zxbb.ui.activity.publishAnswer.PublishAnswerActivity;
import com.lorroro.zxbb.ui.activity.talkdetail.TalkDetailActivity;
import com.lorroro.zxbb.ui.bean.Rows;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.router.RouterBase;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.utils.ShowErrorMsgUtils;
import com.lorroro.zxbb.ui.view.BetterSwipeRefreshLayout;
import com.lorroro.zxbb.ui.view.HhzLoadMorePageHelper;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.ui.viewModel.AddAndDeleteCommentViewModel;
import com.lorroro.zxbb.ui.viewModel.AnswerViewModel;
import com.lorroro.zxbb.ui.viewModel.BehaviorViewModel;
import com.lorroro.zxbb.ui.viewModel.CommentListViewModel;
import com.lorroro.zxbb.ui.viewModel.UserOperationViewModel;
import com.lorroro.zxbb.utils.AnimUtils;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.InputMethodUtil;
import com.lorroro.zxbb.utils.MTextUtils;
import com.lorroro.zxbb.utils.ShareChangeableUtil;
import com.lorroro.zxbb.utils.SharedPrefenceUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;
import com.lorroro.zxbb.widget.ImgNumView;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * Implements OnRefreshListener, so a pull on swipeRefresh calls onRefresh, which clears the rows
 * and reloads the answer and first comment page with the current sort type.
 */
public class AnswerFragment extends BaseLifeCycleSupportFragment
        implements SwipeRefreshLayout.OnRefreshListener{
    /**
     * Bundle keys written by newInstance and read in onCreate. The pre_page, act_from and
     * act_params keys are plain literals repeated in both places, so a rename must change both.
     */
    public static final String ARG_ID = "answer_id";
    public static final String ARG_USER_INFO = "user_info";
    public static final String ARG_TO_COMMENT = "answer_to_comment";
    /**
     * Intent extra key from which addCommentInfo reads a parcelable CommentInfo.
     */
    public static final String RESULT_DATA_ADD_COMMENT = "result_data_add_comment";
    /**
     * Like type sent by the zanObs subscriber for comment like and unlike requests; the answer's
     * own like button in onClick sends "4" instead.
     */
    public static final String LIKE_TYPE_COMMENTS_ANSWER = "14";

    /**
     * These ButterKnife fields stay null until onCreateView binds them, so no code may touch them
     * before onViewCreated.
     */
    @BindView(R.id.list) HhzRecyclerView list;
    @BindView(R.id.swipe_refresh) BetterSwipeRefreshLayout swipeRefresh;
    @BindView(R.id.loadingView) HHZLoadingView loadingView;
    @BindView(R.id.iv_zan) ImgNumView ivZan;
    @BindView(R.id.iv_pri) ImgNumView ivPri;
    @BindView(R.id.iv_share) ImgNumView ivShare;
    @BindView(R.id.rlEditComment) RelativeLayout mRlEditComment;
    @BindView(R.id.etEditComment) EditText etEditComment;
    @BindView(R.id.tv_send) ImageView mTvSend;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tvMoveTitle) TextView tvMoveTitle;
    @BindView(R.id.llMoveTitle) RelativeLayout llMoveTitle;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.iv_more) ImageView iv_more;
    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.tv_add_comment) TextView tvAddComment;

    /**
     * Created in onViewCreated and shared by the scroll listener, the keyboard listener and
     * scrollToComment to find and move to adapter positions.
     */
    private LinearLayoutManager linearLayoutManager;
    private String answerId;
    /**
     * Held by reference by answerInfoAdapter, so every change here must be followed by a notify
     * call; a row's adapter position is getHeaderCount() plus its index, as the like handlers
     * compute it.
     */
    private List<CommentInfo> mCommentInfos = new ArrayList<>();
    private AnswerInfoAdapter answerInfoAdapter;
    /**
     * Pages normal comments by cursor: setNextStart receives the is_over flag and the id of the
     * last row, and onLoad gets that id back as nextPage.
     */
    private HhzLoadMorePageHelper<String> loadMorePageHelper;
    /**
     * Comment chosen with Reply in the comment dialog; while it is set, sending posts a reply to
     * it instead of a top-level comment.
     */
    private CommentInfo replyComment;
    /**
     * Labels and icons for the more-menu, refilled on each tap; the icon resource ids double as
     * the tags that onOtherOperationClickListener switches on.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Integer> photos = new ArrayList<>();
    /**
     * Height of adapter item 0, measured once in initData and 0 until then; it becomes each
     * animator's duration in ms, so it is also the scroll distance in px that completes the title
     * transition.
     */
    private int headerHeight = 0;
    /**
     * Title-bar animators driven by scroll position rather than time: two fade a colour between
     * white and transparent, two move the floating title's left and top padding.
     */
    private ValueAnimator toTransparentnimator,fromTransparentAnimator,leftPositionAnimator,topPositionAnimator;
    /**
     * Last is_over value from the server for normal comments, handed to loadMorePageHelper
     * together with the next cursor.
     */
    private int mIsOver = 0;

    private AnswerViewModel answerViewModel;
    private CommentListViewModel commentListViewModel;
    private BehaviorViewModel behaviorViewModel;
    /**
     * Comment-like taps, debounced in onViewCreated before a like or unlike request is sent.
     */
    private PublishSubject<CommentInfo> zanObs = PublishSubject.create();
    private AddAndDeleteCommentViewModel addViewModel;
    private UserOperationViewModel userOperationViewModel;

    /**
     * Pixel change in the root view's bottom that counts as the keyboard opening or closing; set
     * to a third of the display height in onViewCreated.
     */
    private int keyHeight = 0;
    /**
     * Value of the pre_page argument, never null after onCreate; passed to the AnswerViewModel
     * constructor.
     */
    private String from;
    private String actFrom, actParams;
    /**
     * Id of the pinned comment from the last full load; the comment dialog compares it to choose
     * between pin, unpin and replace.
     */
    private String topCommentId;
    /**
     * Carries results back to TalkDetailActivity: the answer id, the like and comment counts, and,
     * after deletion, the deleted answer id.
     */
    private TalkDataBean talkDataBean;
    /**
     * Set from each full load and forced to 1 once the full hot list has been fetched; always
     * forwarded to the adapter with setHot_is_over.
     */
    private int hot_is_over;
    /**
     * True when opened with ARG_TO_COMMENT; mRunnable consumes it after the first bind to scroll
     * to the comments once.
     */
    private boolean mIsComm;
    /**
     * Answer, author, question, counters and share data from the last full load. It is null until
     * the first successful load, so handlers and clicks that read it assume that load has
     * happened.
     */
    private RowsInfo mRosInfo;
    /**
     * Asks the next initData to scroll to the comments. It is set after posting a comment while
     * sorting by "1" and after pinning or unpinning.
     */
    private boolean mScrollComm;
    /**
     * Keeps initAskLink from counting or prompting more than once per fragment instance.
     */
    private boolean showedAskLink;
    ShareInfoChangeable shareInfoChangeable;

    /**
     * Detects the keyboard from the root view's bottom edge. Example: a 1920 px display gives
     * keyHeight 640; a bottom moving from 1800 to 1000 (a change of 800, more than 640) counts as
     * opening, and if item 0 or 1 is the first visible row the list jumps to position 2.
     */
    private View.OnLayoutChangeListener mOnLayoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // A zero bottom on either side means no real layout to compare, so no height change is
            // judged.
            if (oldBottom == 0 || bottom == 0) {
                return;
            }
            if (oldBottom - bottom > keyHeight) {
                if (linearLayoutManager.findFirstVisibleItemPosition() < 2) {
                    // 键盘弹起
                    scrollToComment(2, false);
                }
            } else if (bottom - oldBottom > keyHeight) {
                // 键盘收进
            }
        }
    };

    /**
     * Drives the title-bar transition from the header's scroll offset on every scroll event; it
     * needs the four animators, which onViewCreated creates before any scrolling can occur.
     */
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // 可能是header可能是第一条评论
            View headerView = linearLayoutManager.findViewByPosition(0);
            // Play time equals the header's scroll distance in px, and initData sets each duration
            // to headerHeight, so fraction = distance / headerHeight. Example: headerHeight 600
            // and a top of -300 give 0.5, with left padding halfway from 16 to 56 dp and top
            // padding halfway from 56 to 0 dp. When item 0 has no view, the full headerHeight
            // gives the end values.
            toTransparentnimator.setCurrentPlayTime(headerView == null ? headerHeight : Math.abs(headerView.getTop()));
            fromTransparentAnimator.setCurrentPlayTime(headerView == null ? headerHeight : Math.abs(headerView.getTop()));
            leftPositionAnimator.setCurrentPlayTime(headerView == null ? headerHeight : Math.abs(headerView.getTop()));
            topPositionAnimator.setCurrentPlayTime(headerView == null ? headerHeight : Math.abs(headerView.getTop()));
            // The casts assume AnimUtils produces Integer values for both the colour and the
            // position animators; a Float would throw ClassCastException here.
            tvTitle.setTextColor((Integer) toTransparentnimator.getAnimatedValue());
            tvMoveTitle.setTextColor((Integer) fromTransparentAnimator.getAnimatedValue());
            llMoveTitle.setPadding((Integer) leftPositionAnimator.getAnimatedValue(), (Integer) topPositionAnimator.getAnimatedValue(), 0, 0);
        }
    };

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_answer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View v = super.onCreateView(inflater,container,savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Order matters here. The layout manager and adapter exist before bindViewModel, whose
     * handlers use answerInfoAdapter, and bindViewModel subscribes to every stream before the
     * first request is made.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefresh.setColorSchemeResources(R.color.main_blue_color);
        swipeRefresh.setOnRefreshListener(this);

        linearLayoutManager = new LinearLayoutManager(view.getContext());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        list.setLayoutManager(linearLayoutManager);
        list.addOnScrollListener(onScrollListener);
        // The full-screen loading view stays until the first successful load calls
        // loadingComplete, or the error handler replaces it.
        loadingView.showLoading();
        // The bottom buttons start at zero; initData redraws them with the loaded states and
        // counts.
        DialogUtil.initArticleImgNum(getActivity(), 0, 0, 2, ivZan);
        DialogUtil.initArticleImgNum(getActivity(), 0, 0, 1, ivPri);
        DialogUtil.initArticleImgNum(getActivity(), 0, 0, 4, ivShare);

        // Load-more callback: it marks the adapter as loading and requests the page after
        // nextPage, the cursor set through setNextStart, with the current sort. The result arrives
        // on loadMoreCommentObs. The empty string passed as the last argument is the starting
        // cursor.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(new HhzLoadMorePageHelper.OnLoadMorePageListener<String>() {
            @Override
            public void onLoad(String nextPage) {
                answerInfoAdapter.setIsLoading(true);
                commentListViewModel.loadMoreComment(JApplication.getInstance().getCurrentUserToken(), answerId, nextPage, mSortType);
            }
        }, "");
        loadMorePageHelper.attachToRecyclerView(list);

        // mRosInfo is still null here; initData later hands the loaded answer to the adapter
        // through setUserInfo. The listener fields passed in are initialised when the fragment is
        // constructed, so they already exist.
        answerInfoAdapter = new AnswerInfoAdapter(
                getActivity(),
                mCommentInfos,
                mRosInfo,
                0,
                onCommentClickListener,
                onCommentZanClickListener,
                onUserPrivateClickListener,
                onJump2UserActivityClickLintener,
                onJump2QuestionClickListener,
                onHotMoreClickListener,
                onOrderClickListener
        );
        list.setAdapter(answerInfoAdapter);
        // The success and error handlers of the first load both clear this flag.
        answerInfoAdapter.setIsLoading(true);

        bindViewModel();

        // First load: the answer plus its first comment page, with an empty start and the current
        // sort; the result goes to loadAnswerAndList, errors to loadingExceptionObs.
        answerViewModel.getAnswerInfoAndList(JApplication.getInstance().getCurrentUserToken(), answerId,"", mSortType);

        // Only the last tap in a 300 ms quiet window is sent, so a quick double tap on a comment
        // produces one request. is_like is read when the debounced item arrives, and it only
        // changes once the server confirms through likeObj or disLikeObj.
        zanObs
                .debounce(300, TimeUnit.MILLISECONDS)
                .compose(this.<CommentInfo>bindToLifecycle())
                .subscribe(new Action1<CommentInfo>() {
                    @Override
                    public void call(CommentInfo commentInfo) {
                        if (commentInfo.is_like == 1) {
                            behaviorViewModel.dislike(JApplication.getInstance().getCurrentUserToken(), LIKE_TYPE_COMMENTS_ANSWER, answerId, commentInfo.id,actFrom,actParams);
                        } else {
                            behaviorViewModel.like(JApplication.getInstance().getCurrentUserToken(), LIKE_TYPE_COMMENTS_ANSWER, answerId, commentInfo.id, actFrom,actParams);
                        }
                    }
                });

        // Enables send for any non-empty text, including whitespace only. The content is trimmed
        // again when sent, and nothing is sent when it is empty.
        RxTextView.textChanges(etEditComment)
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence commentText) {
                        if (commentText.length() > 0) {
                            mTvSend.setEnabled(true);
                        } else {
                            mTvSend.setEnabled(false);
                        }
                    }
                });
        // The keyboard's send action goes through editorAction, which repeats the tv_send steps.
        etEditComment.setOnEditorActionListener(editorAction);

        // The animators' durations are only set once initData measures the header; until then the
        // scroll listener uses whatever AnimUtils set.
        toTransparentnimator = AnimUtils.ofArgb(getActivity().getResources().getColor(R.color.white), getActivity().getResources().getColor(R.color.white_transparent));
        fromTransparentAnimator = AnimUtils.ofArgb(getActivity().getResources().getColor(R.color.white_transparent), getActivity().getResources().getColor(R.color.white));
        leftPositionAnimator = AnimUtils.ofFloat(DensityUtil.dip2px(getActivity(), 16), DensityUtil.dip2px(getActivity(), 56));
        topPositionAnimator = AnimUtils.ofFloat(DensityUtil.dip2px(getActivity(), 56), DensityUtil.dip2px(getActivity(), 0));

        // Integer division; for example, a 2000 px display gives 666.
        keyHeight = JApplication.displayHeight / 3;
        // Registered on the fragment's root view, whose bottom edge the listener compares between
        // layouts.
        getView().addOnLayoutChangeListener(mOnLayoutChangeListener);
    }


    /**
     * Runs before onViewCreated, so answerId, from, the tracking values and mIsComm are ready when
     * the views and first request are set up. Without arguments, every one of them stays at its
     * default.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            answerId = getArguments().getString(ARG_ID);
            from = getArguments().getString("pre_page");
            mIsComm = getArguments().getBoolean(ARG_TO_COMMENT, false);
            // from is passed to AnswerViewModel, so a missing value becomes an empty string.
            if (from == null) {
                from = "";
            }
            actFrom = getArguments().getString("act_from");
            actParams = getArguments().getString("act_params");
            shareInfoChangeable = getArguments().getParcelable(AnswerActivity.OBJ_SHARE);
            // The share prompt appears as soon as the fragment is created, but only when a share
            // object was passed.
            showShare();
        }
    }

    /**
     * The back key finishes through finishAndRefresh and returns true to mark it handled; every
     * other key returns false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishAndRefresh(getActivity());
            ret = true;
        }
        return ret;
    }

    /**
     * Sends the latest comment count back through TalkDetailActivity.onRefresh only when a load
     * has filled mRosInfo and its counter; otherwise the activity just finishes.
     */
    private void finishAndRefresh(Context context) {
        if(mRosInfo != null && mRosInfo.counter != null) {
            talkDataBean.comment = mRosInfo.counter.comment;
            TalkDetailActivity.onRefresh(context, talkDataBean);
        }
        getActivity().finish();
    }

    /**
     * Creates talkDataBean and the five view models, then subscribes to each of their result and
     * error streams. Each subscription uses bindToLifecycle, so it ends with the fragment, and
     * observes on the main thread, since handlers touch views. Most result handlers are wrapped in
     * CustomErrorAction, whose second action forwards a throwable to the view model's error
     * stream.
     */
    private void bindViewModel() {
        talkDataBean = new TalkDataBean();
        talkDataBean.answer_id = answerId;
        answerViewModel = new AnswerViewModel(from);
        commentListViewModel = new CommentListViewModel();
        behaviorViewModel = new BehaviorViewModel();
        addViewModel = new AddAndDeleteCommentViewModel();
        userOperationViewModel = new UserOperationViewModel();
        //问题及评论列表加载异常处理
        answerViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(this.<Throwable>bindToLifecycle())
                .subscribe(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The adapter's loading flag is cleared first, so it stops even when the
                        // user is sent to log in.
                        answerInfoAdapter.setIsLoading(false);
                        //登录校验
                        if(ReLoginUtils.LaunchLogin(throwable, getActivity())) return;
                        //关闭刷新动画
                        swipeRefresh.setRefreshing(false);


                        // When ShowErrorMsgUtils reports that it handled the error, the page
                        // closes; otherwise the loading view shows a generic error with a retry.
                        if (ShowErrorMsgUtils.showError(getActivity(), throwable)) {
                            //直接退出该页面
                            getActivity().finish();
                            return;
                        }

                        loadingView.showError(getString(R.string.error_msg), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retry repeats the first-load request with an empty start and the
                                // current sort.
                                loadingView.showLoading();
                                answerViewModel.getAnswerInfoAndList(JApplication.getInstance().getCurrentUserToken(), answerId,"", mSortType);
                            }
                        });
                    }
                });
        //问题及列表加载正常处理
        answerViewModel.loadAnswerAndList.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).compose(this.<ApiModel<AnswerAndCommentList>>bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                        new Action1<ApiModel<AnswerAndCommentList>>() {
                            @Override
                            public void call(ApiModel<AnswerAndCommentList> rowsInfoApiModel) {
                                // Clears the loading indicators, then gives the adapter the top
                                // and hot counts before initData appends the rows, so the counts
                                // are in place when the adapter is notified.
                                loadingView.loadingComplete();
                                answerInfoAdapter.setIsLoading(false);
                                swipeRefresh.setVisibility(View.VISIBLE);
                                swipeRefresh.setRefreshing(false);
                                hot_is_over = rowsInfoApiModel.data.hot_is_over;
                                answerInfoAdapter.setTopNum(rowsInfoApiModel.data.topNum);
                                answerInfoAdapter.setHotNum(rowsInfoApiModel.data.hotNum);
                                answerInfoAdapter.setHot_is_over(hot_is_over);
                                topCommentId = rowsInfoApiModel.data.topCommId;
                                initData(rowsInfoApiModel.data.rowsInfo, rowsInfoApiModel.data.commentInfos);
                                // The cursor is the id of the last row; with no rows, setNextStart
                                // is not called.
                                if (mCommentInfos.size() > 0) {
                                    mIsOver = rowsInfoApiModel.data.is_over;
                                    loadMorePageHelper.setNextStart(mIsOver, mCommentInfos.get(mCommentInfos.size() - 1).id);
                                }
                            }
                        }, CustomErrorAction.<Throwable>recordError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        answerViewModel.loadingExceptionObs.onNext(throwable);
                    }
                })));
        //加载更多热门评论处理
        commentListViewModel.loadMoreHotCommentObs.observeOn(AndroidSchedulers.mainThread()).compose(this.<ApiModel<List<CommentInfo>>>bindToLifecycle())
                .subscribe(new CustomErrorAction<>(new Action1<ApiModel<List<CommentInfo>>>() {
                    @Override
                    public void call(ApiModel<List<CommentInfo>> data) {
                        // Replaces the first getHotNum() rows with the full hot list. Example:
                        // with hotNum 3 and 10 rows returned, three rows are removed from the
                        // front, ten are inserted at index 0, and hotNum becomes 10.
                        hot_is_over = 1;
                        // Removing index 0 each time shifts the rest left, so the loop drops
                        // exactly the first getHotNum() rows; setHotNum is only called after the
                        // loop, so its bound stays fixed while it runs.
                        for (int i = 0; i < answerInfoAdapter.getHotNum(); i++) {
                            mCommentInfos.remove(0);
                        }
                        mCommentInfos.addAll(0, data.getData());
                        answerInfoAdapter.setHotNum(data.getData().size());
                        answerInfoAdapter.setIsLoading(false);
                        answerInfoAdapter.setHot_is_over(hot_is_over);
                        answerInfoAdapter.notifyDataSetChanged();
                    }
                }, CustomErrorAction.<Throwable>recordError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        commentListViewModel.toastExceptionObs.onNext(throwable);
                    }
                })));
        //加载更多评论处理
        commentListViewModel.loadMoreCommentObs.observeOn(AndroidSchedulers.mainThread()).compose(this.<ApiModel<Rows<CommentInfo>>>bindToLifecycle())
                .subscribe(new CustomErrorAction<>(new Action1<ApiModel<Rows<CommentInfo>>>() {
                    @Override
                    public void call(ApiModel<Rows<CommentInfo>> data) {
                        // After a sort change the first page replaces every row after the top and
                        // hot block. Example: with getTopHotNum 4 and 10 rows, indices 9 down to 4
                        // are removed, leaving 4, and then the new page is appended. Removing from
                        // the end keeps the remaining indices valid. setReplyItem(-1) drops the
                        // reply highlight, whose row positions are about to change.
                        if (mOrderRefresh) {
                            answerInfoAdapter.setReplyItem(-1);
                            int topHotNum = answerInfoAdapter.getTopHotNum();
                            int maxI = mCommentInfos.size() - 1;
                            for (int i = maxI; i >= topHotNum; i--) {
                                mCommentInfos.remove(i);
                            }
                            // Cleared so later load-more pages are appended without removing rows.
                            mOrderRefresh = false;
                        }
                        mCommentInfos.addAll(data.getData().getRows());
                        answerInfoAdapter.setIsLoading(false);
                        answerInfoAdapter.notifyDataSetChanged();
                        // The next cursor is again the id of the last row, now taken from the
                        // appended page.
                        if (mCommentInfos.size() > 0) {
                            mIsOver = data.getData().getIs_over();
                            loadMorePageHelper.setNextStart(mIsOver, mCommentInfos.get(mCommentInfos.size() - 1).id);
                        }
                    }
                }, CustomErrorAction.<Throwable>recordError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        commentListViewModel.loadMoreExceptionObs.onNext(throwable);
                    }
                })));
        //点赞回答及评论处理
        behaviorViewModel.likeObj.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).compose(this.<Pair>bindToLifecycle())
                .subscribe(new CustomErrorAction<>(new Action1<Pair>() {
                    @Override
                    public void call(Pair data) {
                        // Pair.second is the liked id: equal to answerId means the answer itself,
                        // and any other value is matched against the comment ids.
                        if (TextUtils.equals((CharSequence) data.second, answerId)) {
                            mRosInfo.answer_info.is_liked = 1;
                            mRosInfo.counter.like++;
                            talkDataBean.like = mRosInfo.counter.like;
                            DialogUtil.initArticleImgNum(getActivity(), mRosInfo.answer_info.is_liked, mRosInfo.counter.like, 2, ivZan);
                        } else {
                            for (int i = 0; i < mCommentInfos.size(); i++) {
                                CommentInfo commentInfo = mCommentInfos.get(i);
                                if (commentInfo.id.equals(data.second)) {
                                    commentInfo.is_like = 1;
                                    // like_num holds a decimal string, and parseInt throws on any
                                    // other text; the changed row is redrawn at header count plus
                                    // list index.
                                    commentInfo.like_num = "" + (Integer.parseInt(commentInfo.like_num) + 1);
                                    answerInfoAdapter.notifyItemChanged(answerInfoAdapter.getHeaderCount() + i);

                                }
                            }
                        }
                    }
                }, CustomErrorAction.<Throwable>recordError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        behaviorViewModel.toastExceptions.onNext(throwable);
                    }
                })));
        //取消点赞回答及评论处理
        behaviorViewModel.disLikeObj.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).compose(this.<Pair>bindToLifecycle())
                .subscribe(new CustomErrorAction<>(new Action1<Pair>() {
                    @Override
                    public void call(Pair data) {
                        if (TextUtils.equals((CharSequence) data.second, answerId)) {
                            Log.d("zhangsan", answerId + "取消赞");
                            mRosInfo.answer_info.is_liked = 0;
                            // The answer's like count never drops below zero here.
                            if (mRosInfo.counter.like > 0) {
                                mRosInfo.counter.like--;
                            } else {
                                mRosInfo.counter.like = 0;
                            }
                            talkDataBean.like = mRosInfo.counter.like;
                            DialogUtil.initArticleImgNum(getActivity(), mRosInfo.answer_info.is_liked, mRosInfo.counter.like, 2, ivZan);
                        } else {
                            for (int i = 0; i < mCommentInfos.size(); i++) {
                                CommentInfo commentInfo = mCommentInfos.get(i);
                                if (commentInfo.id.equals(data.second)) {
                                    commentInfo.is_like = 0;
                                    commentInfo.like_num = "" + (Integer.parseInt(commentInfo.like_num) - 1);
                                    answerInfoAdapter.notifyItemChanged(answerInfoAdapter.getHeaderCount() + i);

                                }
                            }
                        }
                    }
                }, CustomErrorAction.<Throwable>recordError(new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                behaviorViewModel.toastExceptions.onNext(throwable);
                            }
                        })));
        //收藏回答处理
        behaviorViewModel.favouriteObj.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).compose(this.<Pair>bindToLifecycle())
                .subscribe(new CustomErrorAction<>(new Action1<Pair>() {
                    @Override
                    public void call(Pair data) {
                        ToastUtil.show(JApplication.getInstance(), "收藏成功");
                        mRosInfo.answer_info.is_favorited = 1;
                        // The favourite state and count change only after the server confirms,
                        // then the favourite button is redrawn with them.
                        mRosInfo.counter.favorite++;
                        DialogUtil.initArticleImgNum(getActivity(), mRosInfo.answer_info.is_favorited, mRosInfo.counter.favorite, 1, ivPri);
                    }
                }, CustomErrorAction.<Throwable>recordError(new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                behaviorViewModel.toastExceptions.onNext(throwable);
                            }
                        })));
        //取消收藏回答处理
        behaviorViewModel.disFavouriteObj.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).compose(this.<Pair>bindToLifecycle())
                .subscribe(new CustomErrorAction<>(new Action1<Pair>() {
                    @Override
                    public void call(Pair data) {
                        mRosInfo.answer_info.is_favorited = 0;
                        // The favourite count is floored at zero the same way as the like count.
                        if (mRosInfo.counter.favorite > 0) {
                            mRosInfo.counter.favorite--;
                        } else {
                            mRosInfo.counter.favorite = 0;
                        }
                        DialogUtil.initArticleImgNum(getActivity(), mRosInfo.answer_info.is_favorited, mRosInfo.counter.favorite, 1, ivPri);
                    }
                }, CustomErrorAction.<Throwable>recordError(new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                behaviorViewModel.toastExceptions.onNext(throwable);
                            }
                        })));
        //删除回答处理
        behaviorViewModel.deleObj.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).compose(this.<ApiModel>bindToLifecycle())
                .subscribe(new CustomErrorAction<>(new Action1<ApiModel>() {
                    @Override
                    public void call(ApiModel data) {
                        // Records the deleted answer id in talkDataBean so that
                        // TalkDetailActivity.onRefresh receives it, then closes the screen.
                        talkDataBean.del_answer_id = answerId;
                        TalkDetailActivity.onRefresh(getActivity(), talkDataBean);
                        getActivity().finish();
                    }
                }, CustomErrorAction.<Throwable>recordError(new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                behaviorViewModel.toastExceptions.onNext(throwable);
                            }
                        })));
        //新增评论处理
        addViewModel.addCommentObs.observeOn(AndroidSchedulers.mainThread()).compose(this.<Pair>bindToLifecycle())
                .subscribe(new CustomErrorAction<>(new Action1<Pair>() {
                    @Override
                    public void call(Pair data) {
                        // Hides the input bar and keyboard, bumps the comment count in both
                        // mRosInfo and talkDataBean, and reloads everything. Only sort "1" sets
                        // mScrollComm, so only then does the reload scroll to the comments.
                        mRlEditComment.setVisibility(View.GONE);
                        if (InputMethodUtil.isOpen(etEditComment.getContext(), etEditComment)) {
                            InputMethodUtil.hide(etEditComment);
                        }
                        mRosInfo.counter.comment++;
                        talkDataBean.comment = mRosInfo.counter.comment;
                        answerInfoAdapter.setReplyItem(-1);
                        // mSortType is never null: it starts at "1" and is only ever set to "1" or
                        // "2".
                        if (mSortType.equals("1")) {
                            mScrollComm = true;
                        } else if (mSortType.equals("2")) {
                        }
                        refresh();
                        ToastUtil.show(JApplication.getInstance(), "评论成功");
                    }
                }, CustomErrorAction.<Throwable>recordError(new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                addViewModel.toastExceptionObs.onNext(throwable);
                            }
                        })));
        //校验被评论的内容
        addViewModel.objectDeleteObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ApiModel>bindToLifecycle())
                .subscribe(new Action1<ApiModel>() {
                    @Override
                    public void call(ApiModel apiModel) {
                        // Only response code 9 shows the missing-answer toast; other codes are
                        // ignored here.
                        if(apiModel.getCode() == 9) {
                            ToastUtil.show(JApplication.getInstance(), "回答不存在或者已被删除");
                        }
                    }
                });
        //删除评论处理
        addViewModel.delCommentObs.observeOn(AndroidSchedulers.mainThread()).compose(this.<Pair>bindToLifecycle())
                .subscribe(new CustomErrorAction<>(new Action1<Pair>() {
                    @Override
                    public void call(Pair data) {

                        // Updates the counter and talkDataBean, then reloads the whole list from
                        // the server rather than removing the row locally.
                        if (mRosInfo.counter.comment < 0) {
                            mRosInfo.counter.comment = 0;
                        } else {
                            mRosInfo.counter.comment--;
                        }
                        talkDataBean.comment = mRosInfo.counter.comment;
                        refresh();
                    }
                }, CustomErrorAction.<Throwable>recordError(new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                addViewModel.toastExceptionObs.onNext(throwable);
                            }
                        })));
        //评论置顶
        addViewModel.topCommentObs.observeOn(AndroidSchedulers.mainThread()).compose(this.<Pair>bindToLifecycle())
                .subscribe(new CustomErrorAction<>(new Action1<Pair>() {
                    @Override
                    public void call(Pair data) {
                        // mScrollComm is set before onRefresh so that initData, after the reload,
                        // scrolls to position 2.
                        mScrollComm = true;
                        onRefresh();
                    }
                }, CustomErrorAction.<Throwable>recordError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        addViewModel.toastExceptionObs.onNext(throwable);
                    }
                })));
        //取消评论置顶
        addViewModel.delTopCommentObs.observeOn(AndroidSchedulers.mainThread()).compose(this.<Pair>bindToLifecycle())
                .subscribe(new CustomErrorAction<>(new Action1<Pair>() {
                    @Override
                    public void call(Pair data) {
                        // Same as pinning: flag the scroll, then reload.
                        mScrollComm = true;
                        onRefresh();
                    }
                }, CustomErrorAction.<Throwable>recordError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        addViewModel.toastExceptionObs.onNext(throwable);
                    }
                })));
        //关注用户处理
        userOperationViewModel.followPhotoUserObs.observeOn(AndroidSchedulers.mainThread()).compose(this.<Pair>bindToLifecycle())
                .subscribe(new CustomErrorAction<>(new Action1<Pair>() {
                    @Override
                    public void call(Pair data) {
                        // Sets the answer author's follow flag, records that uid with JApplication
                        // and redraws the whole list.
                        mRosInfo.user_info.is_follow = 1;
                        ToastUtil.show(JApplication.getInstance(), "关注成功");
                        JApplication.getInstance().addFollowUserId(mRosInfo.user_info.uid, UserOperationViewModel.FollowFrom.follow_from_other);
                        answerInfoAdapter.notifyDataSetChanged();
                    }
                }, CustomErrorAction.<Throwable>recordError(new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                userOperationViewModel.toastExceptionObs.onNext(throwable);
                            }
                        })));
        //取消关注用户处理
        userOperationViewModel.unFollowPhotoUserObs.observeOn(AndroidSchedulers.mainThread()).compose(this.<Pair>bindToLifecycle())
                .subscribe(new CustomErrorAction<>(new Action1<Pair>() {
                    @Override
                    public void call(Pair data) {
                        // Mirrors the follow handler without a toast, recording the uid as
                        // unfollowed.
                        mRosInfo.user_info.is_follow = 0;
                        JApplication.getInstance().addFollowUserId(mRosInfo.user_info.uid, UserOperationViewModel.FollowFrom.unfollow);
                        answerInfoAdapter.notifyDataSetChanged();
                    }
                }, CustomErrorAction.<Throwable>recordError(new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                userOperationViewModel.toastExceptionObs.onNext(throwable);
                            }
                        })));
        // Unlike the other two toast streams, this one shows the error through ShowErrorMsgUtils
        // rather than as the raw message.
        addViewModel.toastExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(this.<Throwable>bindToLifecycle())
                .subscribe(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (ReLoginUtils.LaunchLogin(throwable, getActivity())) return;
                        ShowErrorMsgUtils.showError(getActivity(), throwable);
                    }
                });

        userOperationViewModel.toastExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(this.<Throwable>bindToLifecycle())
                .subscribe(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable exc) {
                        // 已转去登录时终止当前操作
                        if (ReLoginUtils.LaunchLogin(exc, getActivity())) return;
                        ToastUtil.show(getActivity(), exc.getMessage());
                    }
                });

        behaviorViewModel.toastExceptions.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).compose(this.<Throwable>bindToLifecycle())
                .subscribe(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // 已转去登录时终止当前操作
                        if (ReLoginUtils.LaunchLogin(throwable, getActivity())) return;
                        ToastUtil.show(getActivity(), throwable.getMessage());
                    }
                });

        // Errors here are handled by the login check, then by ShowErrorMsgUtils; failing both,
        // they are only logged.
        commentListViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).compose(this.<Throwable>bindToLifecycle())
                .subscribe(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        //登录判断
                        if (ReLoginUtils.LaunchLogin(throwable, getActivity())) return;
                        if (ShowErrorMsgUtils.showError(getActivity(), throwable)) {
                            return;
                        }
                        Log.d("zhangsan", "上啦刷新失败");
                    }
                });

        // A failed load-more page is reported to the pager through setLoadMoreFailed.
        commentListViewModel.loadMoreExceptionObs.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).compose(this.<Throwable>bindToLifecycle())
                .subscribe(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable data) {
                        loadMorePageHelper.setLoadMoreFailed();
                    }
                });

    }

    /**
     * Binds a full load: stores the RowsInfo, sets the floating title, appends the rows and
     * redraws the bottom buttons. Rows are appended, so callers clear mCommentInfos first, as
     * onRefresh and refresh do. On the first bind the header is measured 200 ms later and its
     * height becomes each animator's duration, so play time equals scroll distance.
     */
    private void initData(RowsInfo data, ArrayList<CommentInfo> infos) {
        mRosInfo = data;
        tvMoveTitle.setText("来源话题："+mRosInfo.question_info.title);
        // The share data gets the current activity as its context before any share board is opened
        // from it.
        mRosInfo.share_info.context = getActivity();
        mCommentInfos.addAll(infos);
        answerInfoAdapter.setUserInfo(mRosInfo);
        answerInfoAdapter.notifyDataSetChanged();
        DialogUtil.initArticleImgNum(getActivity(), mRosInfo.answer_info.is_liked, mRosInfo.counter.like, 2, ivZan);
        DialogUtil.initArticleImgNum(getActivity(), mRosInfo.answer_info.is_favorited, mRosInfo.counter.favorite, 1, ivPri);
        DialogUtil.initArticleImgNum(getActivity(),mRosInfo.counter.share,0,4,ivShare);

        // headerHeight stays 0 until a measurement succeeds; if item 0 has no view after 200 ms,
        // the next initData tries again.
        if (headerHeight == 0) {
            list.postDelayed(new Runnable() {
                @Override
                public void run() {
                    View headerView = linearLayoutManager.findViewByPosition(0);
                    if(headerView != null){
                        headerHeight = headerView.getHeight();
                        toTransparentnimator.setDuration(headerHeight);
                        fromTransparentAnimator.setDuration(headerHeight);
                        leftPositionAnimator.setDuration(headerHeight);
                        topPositionAnimator.setDuration(headerHeight);
                    }
                }
            }, 200);
        }

        if (mIsComm || mScrollComm) {
            // mRunnable runs 300 ms later and checks for itself which flag asked for the scroll.
            etEditComment.postDelayed(mRunnable, 300);
        }
    }

    /**
     * Clears whichever scroll flag is set, mIsComm first, so each request scrolls only once; both
     * lead to position 2 with the 56 dp offset.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (mIsComm) {
                mIsComm = false;
                scrollToComment(2, false);
            } else if (mScrollComm) {
                mScrollComm = false;
                scrollToComment(2, false);
            }
        }
    };

    /**
     * Places the adapter position 56 dp below the top of the list; every call in this class passes
     * false, so the keyboard branch is not reached from here.
     */
    private void scrollToComment(int position, boolean showKeyboard) {
        linearLayoutManager.scrollToPositionWithOffset(position, DensityUtil.dip2px(getActivity(), 56));
        if (showKeyboard) {
            InputMethodUtil.show(etEditComment);
        }
    }

    /**
     * Packs the arguments that onCreate reads; this overload passes no share object, so onCreate's
     * showShare does nothing.
     */
    public static AnswerFragment newInstance(String answerId, boolean toComment, String from, String actFrom, String actParmas) {
        AnswerFragment fragment = new AnswerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, answerId);
        args.putBoolean(ARG_TO_COMMENT, toComment);
        args.putString("pre_page", from);
        args.putString("act_from", actFrom);
        args.putString("act_params", actParmas);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the overload above plus a share object under AnswerActivity.OBJ_SHARE, which
     * onCreate shows at once through showShare.
     */
    public static AnswerFragment newInstance(String answerId, boolean toComment, String from, String actFrom, String actParmas, ShareInfoChangeable shareInfoChangeable) {
        AnswerFragment fragment = new AnswerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, answerId);
        args.putBoolean(ARG_TO_COMMENT, toComment);
        args.putString("pre_page", from);
        args.putString("act_from", actFrom);
        args.putString("act_params", actParmas);
        args.putParcelable(AnswerActivity.OBJ_SHARE, shareInfoChangeable);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Decides whether a comment is held back for the link prompt. The pattern, the comma-separated
     * list of prompt counts and the count of matching comments so far all live in
     * SharedPrefenceUtil. Example: with the list "1,3" and a stored count of 0, the first matching
     * comment raises the count to 1, which equals "1", so the click is logged, the guide is shown
     * and true is returned.
     */
    private boolean initAskLink(Context context, String comment) {
        if (showedAskLink)
            return false;
        // 已提示次数
        int showTime = SharedPrefenceUtil.getInt(context, SharedPrefenceUtil.SHOW_ASK_LINK, 0);
        // 链接匹配规则
        String regEx = SharedPrefenceUtil.getString(context, SharedPrefenceUtil.LINK_PARTTERN, "");
        // 需要提示的次数
        String alertTimes = SharedPrefenceUtil.getString(context, SharedPrefenceUtil.LINK_ALERT_FREQUENCY, "");

        // Without a pattern or a count list the check is off and the comment is sent.
        if (TextUtils.isEmpty(regEx) || TextUtils.isEmpty(alertTimes))
            return false;

        if (MTextUtils.isAskLink(comment, regEx)) {
            showTime++;
            // Set before the count comparison, so any later matching comment in this fragment
            // returns false at once and is sent.
            showedAskLink = true;
            SharedPrefenceUtil.insertInt(context, SharedPrefenceUtil.SHOW_ASK_LINK, showTime);
            String[] temps = alertTimes.split(",");
            for (String temp : temps) {
                if (TextUtils.equals(String.valueOf(showTime), temp)) {
                    // answerId must be at least nine characters long, with digits at indices 7 and
                    // 8, or substring or Integer.valueOf throws. Returning true stops the send and
                    // leaves the text in the input.
                    String obj_type = answerId.substring(7, 9);
                    AnalysisFactory.create(AnalysisAPI.class).clickAskLink(Integer.valueOf(obj_type), answerId, JApplication.getInstance().getCurrentUserUid(), comment);
                    ((BaseBlueLifyCycleActivity)getActivity()).addUserGuideFragment(12, 0, 0);
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Dispatches the seven bound buttons. Back and add comment work at any time; the others read
     * mRosInfo, so they assume a load has completed.
     */
    @OnClick({R.id.tv_send, R.id.iv_back, R.id.iv_more, R.id.tv_add_comment, R.id.iv_zan, R.id.iv_pri, R.id.iv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Hides the keyboard from the clicked view's window before closing, so it does not
                // stay up over the previous screen.
                InputMethodManager inm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                finishAndRefresh(view.getContext());
                break;
            case R.id.tv_add_comment:
                mRlEditComment.setVisibility(View.VISIBLE);
                InputMethodUtil.show(etEditComment);
                break;
            case R.id.iv_more:
                // With no author info nothing happens. The author is offered edit and delete, and
                // anyone else gets report. Both lists are cleared each time because they are
                // reused fields.
                if (mRosInfo.user_info == null) {
                } else {
                    mRosInfo.share_info.context = getActivity();
                    mRosInfo.share_info.type = "answer";
                    mRosInfo.share_info.value = answerId;
                    if (mRosInfo.user_info.uid.equals(JApplication.getInstance().getCurrentUserUid())) {
                        titles.clear();
                        photos.clear();
                        titles.add(getResources().getString(R.string.answer_edit));
                        titles.add(getResources().getString(R.string.answer_delete));
                        photos.add(R.mipmap.share_edit_ideabook);
                        photos.add(R.mipmap.icon_delete);
                        ShareChangeableUtil.showShareBoardWithOperation(mRosInfo.share_info, titles, photos, onOtherOperationClickListener, false);
                    } else {
                        titles.clear();
                        photos.clear();
                        titles.add(getResources().getString(R.string.answer_report));
                        photos.add(R.mipmap.share_report);
                        ShareChangeableUtil.showShareBoardWithOperation(mRosInfo.share_info, titles, photos, onOtherOperationClickListener, false);
                    }
                }
                break;
            case R.id.iv_zan:
                // The request is chosen from is_liked; the state itself changes only in the
                // likeObj and disLikeObj handlers after the server answers, so a second tap before
                // then repeats the same request.
                if (mRosInfo.answer_info.is_liked == 1) {
                    behaviorViewModel.dislike(JApplication.getInstance().getCurrentUserToken(), "4", answerId, "","fromTopicDetail-answerDetail",mRosInfo.answer_info.q_id);
                } else {
                    behaviorViewModel.like(JApplication.getInstance().getCurrentUserToken(), "4", answerId, "","fromTopicDetail-answerDetail",mRosInfo.answer_info.q_id);
                }
                break;
            case R.id.iv_pri:
                if (mRosInfo.answer_info.is_favorited == 1) {
                    behaviorViewModel.disFavourite(JApplication.getInstance().getCurrentUserToken(), "4", answerId,"fromTopicDetail-answerDetail",mRosInfo.answer_info.q_id);
                } else {
                    behaviorViewModel.favourite(JApplication.getInstance().getCurrentUserToken(), "4", answerId,"fromTopicDetail-answerDetail",mRosInfo.answer_info.q_id);
                }
                break;
            case R.id.iv_share:
                // Without share data the button does nothing; otherwise the share data is filled
                // with this activity, the answer id and the source before the board opens.
                if (mRosInfo.share_info != null) {
                    mRosInfo.share_info.context = getActivity();
                    mRosInfo.share_info.type = "answer";
                    mRosInfo.share_info.value = answerId;
                    mRosInfo.share_info.act_from = "fromTopicDetail-answerDetail";
                    ShareChangeableUtil.showShareBoard(mRosInfo.share_info, false);
                }
                break;
            case R.id.tv_send:
                // The keyboard is hidden before the empty check, so an all-space message closes
                // the keyboard and sends nothing.
                InputMethodUtil.hide(etEditComment);
                final String content = etEditComment.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    break;
                }
                // The link check runs only for viewers other than the answer author, and only when
                // some comments are loaded.
                if (!TextUtils.equals(JApplication.getInstance().getCurrentUserUid(), mRosInfo.user_info.uid) && mCommentInfos.size() > 0) {
                    if (initAskLink(etEditComment.getContext(), content)) {
                        break;
                    }
                }
                // The input is cleared and hidden before the request; the locally built
                // CommentInfo is handed to addComment together with the text.
                etEditComment.setText("");
                mRlEditComment.setVisibility(View.GONE);
                CommentInfo addCommentInfo = new CommentInfo();
                addCommentInfo.uid = JApplication.getInstance().getCurrentUserUid();
                addCommentInfo.content = content;
                addCommentInfo.user_nick = JApplication.userDataInfo.nick;
                addCommentInfo.avatar = JApplication.userDataInfo.avatar;
                addCommentInfo.user_type = JApplication.userDataInfo.type;
                addCommentInfo.is_like = 0;
                addCommentInfo.like_num = "0";
                // With a reply target, the request carries replyComment.id and its author as
                // to_uid; otherwise the parent id and to_uid are both "0".
                if (replyComment != null) {
                    addCommentInfo.replay_info = replyComment;
                    addCommentInfo.to_uid = replyComment.uid;
                    addViewModel.addComment(JApplication.getInstance().getCurrentUserToken(), "2", replyComment.id, answerId, content,actFrom,actParams,addCommentInfo);
                } else {
                    addCommentInfo.to_uid = "0";
                    addViewModel.addComment(JApplication.getInstance().getCurrentUserToken(), "1", "0", answerId, content,actFrom,actParams,addCommentInfo);
                }
                break;
        }
    }

    /**
     * Logs the pin click, then sends the pin request, whose result arrives on topCommentObs; it
     * has the same nine-character answerId precondition as initAskLink.
     */
    private void topComment(String commentId) {
        String obj_type = answerId.substring(7, 9);
        AnalysisFactory.create(AnalysisAPI.class).clickTopComment(Integer.valueOf(obj_type), answerId, commentId);
        addViewModel.topComment(JApplication.getInstance().getCurrentUserToken(), answerId, commentId);
    }

    /**
     * Builds the per-comment action sheet: the buttons shown depend on whether the viewer wrote
     * the answer, the comment, both or neither. Each button closes the sheet and starts its
     * action.
     */
    private void showDialog(final CommentInfo commentInfo) {
        if (InputMethodUtil.isOpen(etEditComment.getContext(), etEditComment)) {
            InputMethodUtil.hide(etEditComment);
        }
        View v = View.inflate(getActivity(), R.layout.dialog_recomment, null);
        final Dialog dialog = DialogUtil.getDialog(getActivity(), v);
        TextView tvReplay = (TextView) dialog.findViewById(R.id.tv_reply);
        TextView tvCopy = (TextView) dialog.findViewById(R.id.tv_copy);
        TextView tvReport = (TextView) dialog.findViewById(R.id.tv_report);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView tvDelete = (TextView) dialog.findViewById(R.id.tv_delete);
        TextView tvTop = (TextView) dialog.findViewById(R.id.tv_top);

        // Traced: a viewer who wrote the answer gets delete shown and report hidden, the comment's
        // own author gets delete shown, and anyone else gets delete hidden. The block below then
        // resets reply and report: hidden for the comment's author, shown for everyone else, so an
        // answer author viewing another user's comment does see report.
        if (JApplication.getInstance().getCurrentUserUid().equals(mRosInfo.user_info.uid)) {
            tvDelete.setVisibility(View.VISIBLE);
            tvReport.setVisibility(View.GONE);
        } else if (JApplication.getInstance().getCurrentUserUid().equals(commentInfo.uid)) {
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
        }

        // Pin is offered only when the viewer wrote both the answer and the comment, and the label
        // depends on whether this comment is the pinned one; in every other case tvTop keeps the
        // visibility set by the layout.
        if (JApplication.getInstance().getCurrentUserUid().equals(commentInfo.uid)) {
            tvReplay.setVisibility(View.GONE);
            tvReport.setVisibility(View.GONE);
            if (JApplication.getInstance().getCurrentUserUid().equals(mRosInfo.user_info.uid)) {
                tvTop.setVisibility(View.VISIBLE);
                if (TextUtils.equals(topCommentId, commentInfo.id)) {
                    tvTop.setText("取消置顶");
                } else {
                    tvTop.setText("置顶");
                }
            }
        } else {
            tvReplay.setVisibility(View.VISIBLE);
            tvReport.setVisibility(View.VISIBLE);
        }
        tvTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // Tapping the pinned comment unpins it; the result arrives on delTopCommentObs.
                if (TextUtils.equals(topCommentId, commentInfo.id)) {
                    addViewModel.delTopComment(JApplication.getInstance().getCurrentUserToken(), answerId, commentInfo.id);
                } else {

                    // With no pinned comment, pin directly; with another comment already pinned,
                    // ask for confirmation first.
                    if (TextUtils.isEmpty(topCommentId)) {
                        topComment(commentInfo.id);
                    } else {
                        AlertDialog alertDialog = new AlertDialog.Builder(v.getContext(), R.style.HHZAlerDialogStyle)
                                .setTitle(R.string.prompt)
                                .setMessage(R.string.alert_confirm_replay_top_comment)
                                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        topComment(commentInfo.id);
                                    }
                                })
                                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                })
                                .create();
                        alertDialog.show();
                    }
                }
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                showDialog("删除评论", commentInfo);
            }
        });
        // Opens the input with the keyboard and highlights the chosen row, redrawing both the new
        // row and the previous reply target's row.
        tvReplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                mRlEditComment.setVisibility(View.VISIBLE);
                InputMethodUtil.show(etEditComment);
                if (commentInfo.position != -1) {
                    // Example: with 20 adapter items, positions below 17 scroll and highlight now,
                    // while positions 17 and up do so after 300 ms; a position of -1 skips the
                    // scroll and highlight but still sets the reply target.
                    if (commentInfo.position < answerInfoAdapter.getItemCount() - 3) {
                        scrollToComment(commentInfo.position, false);
                        answerInfoAdapter.setReplyItem(commentInfo.position);
                        answerInfoAdapter.notifyItemChanged(commentInfo.position);
                        if (replyComment != null && replyComment.position != -1) {
                            answerInfoAdapter.notifyItemChanged(replyComment.position);
                        }
                    } else {
                        // Captured now because replyComment is overwritten below before the
                        // delayed task runs, and the task needs the old target to redraw its row.
                        final CommentInfo previousReply = replyComment;
                        etEditComment.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                scrollToComment(commentInfo.position, false);
                                answerInfoAdapter.setReplyItem(commentInfo.position);
                                answerInfoAdapter.notifyItemChanged(commentInfo.position);
                                if (previousReply != null && previousReply.position != -1) {
                                    answerInfoAdapter.notifyItemChanged(previousReply.position);
                                }
                            }
                        }, 300);
                    }
                }
                // Assigned after the redraw above, so that code still sees the previous target.
                replyComment = commentInfo;
                etEditComment.setHint(" 回复: " + replyComment.user_nick);
            }
        });
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                //获取剪贴板管理器：
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(commentInfo.content);
                ToastUtil.show(getActivity(), "文本已复制到剪贴板！");
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reports the comment, with the answer and comment ids marked by obj_id: and
                // cmt_id: prefixes.
                ReportActivity.LaunchActivity(getActivity(), "obj_id:"+ answerId,"cmt_id:"+ commentInfo.id);
                dialog.cancel();
            }
        });
    }

    /**
     * Confirmation for deleting the answer; confirming sends the delete, whose result on deleObj
     * closes the screen, and cancel only dismisses.
     */
    public void showDialog(String title) {
        Dialog mDialog = new AlertDialog.Builder(getActivity())
                .setMessage(title)
                .setPositiveButton(JApplication.getInstance().getResources().getString(R.string.delete),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                behaviorViewModel.delete(JApplication.getInstance().getCurrentUserToken(), answerId);
                            }
                        })
                .setNegativeButton(JApplication.getInstance().getResources().getString(R.string.cancel), null).create();
        mDialog.show();
    }

    /**
     * Confirmation for deleting a comment; the result arrives on delCommentObs, whose handler
     * reloads the list.
     */
    public void showDialog(String title, final CommentInfo commentInfo) {
        Dialog mDialog = new AlertDialog.Builder(getActivity())
                .setMessage(title)
                .setPositiveButton(JApplication.getInstance().getResources().getString(R.string.delete),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                addViewModel.delComment(JApplication.getInstance().getCurrentUserToken(), answerId, commentInfo.id);
                            }
                        })
                .setNegativeButton(JApplication.getInstance().getResources().getString(R.string.cancel), null).create();
        mDialog.show();
    }


    /**
     * The clicked view's tag_item tag must hold the question id as a String.
     */
    View.OnClickListener onJump2QuestionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String questionid = (String) v.getTag(R.id.tag_item);
            TalkDetailActivity.LaunchActivity(v.getContext(), questionid);
        }
    };

    /**
     * The tag must hold the clicked CommentInfo; the dialog decides which actions apply to it.
     */
    View.OnClickListener onCommentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CommentInfo commentInfo = (CommentInfo) v.getTag(R.id.tag_item);
            showDialog(commentInfo);
        }
    };

    /**
     * Handles the keyboard's send action with the same steps as tv_send. Only IME_ACTION_SEND with
     * non-blank text is consumed and returns true; any other action returns false and is left to
     * the system.
     */
    TextView.OnEditorActionListener editorAction = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
            boolean ret = false;
            //监听键盘发送事件，发送消息
            if (i == EditorInfo.IME_ACTION_SEND && etEditComment.getText().toString().trim().length() > 0) {
                InputMethodManager imm = (InputMethodManager) textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
                final String content = etEditComment.getText().toString().trim();
                // Same link check as tv_send: returning true here consumes the action while
                // keeping the text in the input.
                if (!TextUtils.equals(JApplication.getInstance().getCurrentUserUid(), mRosInfo.user_info.uid) && mCommentInfos.size() > 0) {
                    if (initAskLink(etEditComment.getContext(), content)) {
                        return true;
                    }
                }
                etEditComment.setText("");
                mRlEditComment.setVisibility(View.GONE);
                CommentInfo addCommentInfo = new CommentInfo();
                addCommentInfo.uid = JApplication.getInstance().getCurrentUserUid();
                addCommentInfo.content = content;
                addCommentInfo.user_nick = JApplication.userDataInfo.nick;
                addCommentInfo.avatar = JApplication.userDataInfo.avatar;
                addCommentInfo.user_type = JApplication.userDataInfo.type;
                addCommentInfo.is_like = 0;
                addCommentInfo.like_num = "0";
                if (replyComment != null) {
                    addCommentInfo.replay_info = replyComment;
                    addCommentInfo.to_uid = replyComment.uid;
                    addViewModel.addComment(JApplication.getInstance().getCurrentUserToken(), "2", replyComment.id, answerId, content,actFrom,actParams,addCommentInfo);
                } else {
                    addCommentInfo.to_uid = "0";
                    addViewModel.addComment(JApplication.getInstance().getCurrentUserToken(), "1", "0", answerId, content,actFrom,actParams,addCommentInfo);
                }
                ret = true;
            }
            return ret;
        }
    };

    /**
     * Pull-to-refresh: clears the rows, resets the pager and reloads the first page. mSortType is
     * kept, so the reload uses the chosen sort.
     */
    @Override
    public void onRefresh() {
        mCommentInfos.clear();
        answerInfoAdapter.notifyDataSetChanged();
        loadMorePageHelper.refreshPage();
        answerViewModel.getAnswerInfoAndList(JApplication.getInstance().getCurrentUserToken(), answerId,"", mSortType);
    }

    /**
     * Clears the list, notifies the adapter and reloads. The adapter is notified again when
     * initData binds the new data.
     */
    void refresh() {
        mCommentInfos.clear();
        answerInfoAdapter.notifyDataSetChanged();
        answerViewModel.getAnswerInfoAndList(JApplication.getInstance().getCurrentUserToken(), answerId,"", mSortType);
        // The pager is reset after the request is issued; the result handler sets the new cursor
        // on the main thread later.
        loadMorePageHelper.refreshPage();
    }

    /**
     * Asks for the full hot list; the result replaces the hot rows in the loadMoreHotCommentObs
     * handler.
     */
    View.OnClickListener onHotMoreClickListener =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            commentListViewModel.loadMoreHotComment(JApplication.getInstance().getCurrentUserToken(), answerId);
        }
    };

    /**
     * Passes the tapped comment into zanObs rather than calling the view model directly, so rapid
     * taps are debounced.
     */
    View.OnClickListener onCommentZanClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CommentInfo commentInfo = (CommentInfo) v.getTag(R.id.tag_item);
            zanObs.onNext(commentInfo);
        }
    };

    // 关注用户
    View.OnClickListener onUserPrivateClickListener = new View.OnClickListener() {
        // The tag holds the user; is_follow picks unfollow or follow, and following also calls
        // setFirst on the adapter. The flag itself only changes when the server result reaches
        // followPhotoUserObs or unFollowPhotoUserObs.
        @Override
        public void onClick(View v) {
            HZUserInfo userInfo = (HZUserInfo) v.getTag(R.id.tag_item);
            if (userInfo.is_follow == 1) {
                userOperationViewModel.unFollowPhotoUser(JApplication.getInstance().getCurrentUserToken(), userInfo.uid);
            } else {
                userOperationViewModel.followPhotoUser(JApplication.getInstance().getCurrentUserToken(), userInfo.uid, "answerDetail", "");
                answerInfoAdapter.setFirst();
            }
        }
    };

    // 跳转到用户个人主页
    View.OnClickListener onJump2UserActivityClickLintener = new View.OnClickListener() {
        // The tag's type decides which id goes to the user page: a CommentInfo sends that
        // comment's id, a String uid sends answerId, and any other tag does nothing.
        @Override
        public void onClick(View v) {
            if(v.getTag(R.id.tag_item) instanceof  CommentInfo){
                CommentInfo commentInfo = (CommentInfo) v.getTag(R.id.tag_item);
                String uid = commentInfo.uid;
                RouterBase.toUserCenter(uid, v.getContext().getClass().getSimpleName(), commentInfo.id, "answer");
            }else if(v.getTag(R.id.tag_item) instanceof  String){
                String uid = (String) v.getTag(R.id.tag_item);
                RouterBase.toUserCenter(uid, v.getContext().getClass().getSimpleName(), answerId, "answer");
            }

        }
    };

    /**
     * The tag holds the icon resource id taken from photos, so these cases must match the icons
     * added in the iv_more branch.
     */
    View.OnClickListener onOtherOperationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View otherOperationItemView) {
            switch ((Integer) otherOperationItemView.getTag(R.id.tag_item)) {
                case R.mipmap.icon_delete:
                    showDialog("确认删除");
                    break;
                case R.mipmap.share_edit_ideabook:
                    PublishAnswerActivity.LaunchPublishAnswerActivity(AnswerFragment.this, mRosInfo.answer_info, 1);
                    break;
                case R.mipmap.share_report:
                    // The answer is reported with a photo_id: prefix on its id.
                    ReportActivity.LaunchActivity(getActivity(), "photo_id:"+answerId);
                    break;
            }
        }
    };


    /**
     * Inserts the returned comment at the top and bumps the counter; talkDataBean.comment is not
     * updated here, but finishAndRefresh copies the counter when the screen closes.
     */
    public void addCommentInfo(Intent data) {
        mRosInfo.counter.comment++;
        mCommentInfos.add(0,data.<CommentInfo>getParcelableExtra(RESULT_DATA_ADD_COMMENT));
        answerInfoAdapter.notifyDataSetChanged();
    }


    /**
     * Sort type sent with every comment request: "1" by default, and switched between "1" and "2"
     * by the order button.
     */
    private String mSortType = "1";
    /**
     * Marks the next loadMoreCommentObs result as a fresh page for a new sort rather than an extra
     * page.
     */
    private boolean mOrderRefresh = false;

    /**
     * A selected button switches the sort to "1" and an unselected one to "2", then the comments
     * reload.
     */
    View.OnClickListener onOrderClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.isSelected()) {
                mSortType = "1";
            } else {
                mSortType = "2";
            }
            orderComment();
        }
    };

    /**
     * Shows loading, passes the sort to the adapter and requests the first page with an empty
     * cursor; mOrderRefresh makes the loadMoreCommentObs handler drop the old normal comments
     * before appending.
     */
    private void orderComment() {
        mOrderRefresh = true;
        answerInfoAdapter.setIsLoading(true);
        answerInfoAdapter.setSortType(mSortType);
        answerInfoAdapter.notifyDataSetChanged();
        commentListViewModel.loadMoreComment(JApplication.getInstance().getCurrentUserToken(), answerId, "", mSortType);
    }

    /**
     * Shows the spinner by hand because onRefresh is called directly rather than from a pull; the
     * success and error handlers of the full load turn it off.
     */
    public void refreshAnswer() {
        swipeRefresh.setRefreshing(true);
        onRefresh();
    }

    /**
     * Shows the share prompt in a child fragment manager when a share object came with the
     * arguments; otherwise it does nothing.
     */
    public void showShare(){
        if(shareInfoChangeable != null){
            DialogUtil.showShareSuccess(getChildFragmentManager(), "2","", shareInfoChangeable);
        }
    }
}
