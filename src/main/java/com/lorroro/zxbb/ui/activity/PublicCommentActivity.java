/*
 * Shows the comments for one subject id passed in the launching intent, and lets the user post,
 * reply to, like, delete, pin, copy and report comments. onCreate creates three view models and
 * subscribes to their result streams on the main thread. It builds the adapter over the shared
 * commentInfos list, then requests the first page. The list starts with a pinned section and a hot
 * block whose sizes the adapter tracks, followed by paged entries. User actions call into the view
 * models, and the subscribers edit commentInfos and notify the adapter when results return.
 */
package com.lorroro.zxbb.ui.activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ReportActivity;
import com.lorroro.zxbb.analysis.AnalysisAPI;
import com.lorroro.zxbb.analysis.AnalysisFactory;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.CommentInfo;
import com.lorroro.zxbb.entity.HotAndNewCommentList;
import com.lorroro.zxbb.ui.adapter.CommentsAdapter;
import com.lorroro.zxbb.ui.bean.PostResultWithId;
import com.lorroro.zxbb.ui.bean.Rows;
import com.lorroro.zxbb.ui.router.RouterBase;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.view.HhzLoadMorePageHelper;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.ui.viewModel.AddAndDeleteCommentViewModel;
import com.lorroro.zxbb.ui.viewModel.BehaviorViewModel;
import com.lorroro.zxbb.ui.viewModel.CommentListViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.HHZLOG;
import com.lorroro.zxbb.utils.InputMethodUtil;
import com.lorroro.zxbb.utils.MTextUtils;
import com.lorroro.zxbb.utils.NetRequestUtil;
import com.lorroro.zxbb.utils.SharedPrefenceUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class PublicCommentActivity extends BaseLifyCycleActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.vh_tv_title)
    TextView vhTvTitle;
    @BindView(R.id.vh_iv_right)
    ImageView vhIvRight;
    @BindView(R.id.etEditComment)
    EditText etEditComment;
    @BindView(R.id.rvComment)
    HhzRecyclerView rvComment;
    /**
     * Enabled only while the input holds any characters; see the textChanges subscription in
     * initView.
     */
    @BindView(R.id.tv_send)
    ImageView tvSend;
    @BindView(R.id.rl_refresh)
    SwipeRefreshLayout mRlRefresh;
    private CommentsAdapter commentsAdapter;
    /**
     * Intent extra keys, written by LaunchActivity and read back in initData.
     */
    private static final String PARAM_MAINID = "mainId";
    private static final String PARAM_UID = "uid";
    private static final String PARAM_FROMTYPE = "fromType";
    public static final String PARAM_IS_COMM = "isComm";

    private String mainId;   //评论的主题id
    private boolean mIsComm;
    /**
     * Paging flag from the last page response. The add handler appends a new comment at the end in
     * sort mode "2" only when this is 1.
     */
    private int mIsOver = 0;
    /**
     * Id of the pinned comment. It starts empty, is set by each initial load and becomes null when
     * the pinned comment is deleted, so it is compared only through TextUtils methods that accept
     * null.
     */
    private String topCommentId = "";
    /**
     * The comment being replied to. It is set by the dialog's reply action and cleared after a
     * successful add; while it is non-null, sends go out as replies.
     */
    private CommentInfo replyComment;
    /**
     * Passed as the type argument to like and dislike. The fromType extra replaces it when
     * present.
     */
    private String commentType = "12";
    /**
     * Once this is true, initAskLink returns false for the rest of this activity instance.
     */
    private boolean showedAskLink = false;
    /**
     * Hot-list completion flag passed to the adapter. Each initial load sets it, and expanding the
     * hot list forces it to 1.
     */
    private int hot_is_over;

    /**
     * The single list shared with CommentsAdapter. Every mutation below is followed by a notify
     * call so the adapter's view of it stays in step.
     */
    private ArrayList<CommentInfo> commentInfos = new ArrayList<>();
    private CommentListViewModel commentListViewModel;
    private AddAndDeleteCommentViewModel addAndDeleteCommentViewModel;
    private BehaviorViewModel behaviorViewModel;
    /**
     * Like taps are pushed here and debounced in initView.
     */
    private PublishSubject<CommentInfo> zanObs = PublishSubject.create();

    /**
     * Posts mRunnable. onDestroy removes any pending callbacks so the runnable cannot run after
     * the views are gone.
     */
    private Handler mHandler = new Handler();
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            InputMethodUtil.show(etEditComment);
        }
    };

    /**
     * 用户的id
     */
    String mUid;
    /**
     * Kept for the scrollToPositionWithOffset calls in scrollToComment and in the reply action.
     */
    LinearLayoutManager new_lay;
    /**
     * Start cursor for a re-sort request; orderComment resets it to empty so the first page is
     * fetched.
     */
    String startId;
    /**
     * Holds the next page cursor, which is the id of the last loaded comment, and calls onLoad
     * with it.
     */
    private HhzLoadMorePageHelper<String> loadMorePageHelper;
    /**
     * Sort mode sent with list requests, either "1" or "2". The add handler places a new comment
     * differently for each.
     */
    private String mSortType = "1";
    /**
     * Set by orderComment so that the next page result replaces the entries after the pinned and
     * hot block instead of extending them.
     */
    private boolean mOrderRefresh = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_detail_new);
        // The subscriptions, adapter and pager must all exist before initData issues the first
        // request, because the result handlers dereference commentsAdapter and loadMorePageHelper.
        bindViewModel();
        mRlRefresh.setOnRefreshListener(this);
        initView();
        initData();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    /**
     * Returns true only when str matches the stored link pattern and the incremented show count is
     * one of the comma-separated values in the stored frequency list. In that case it logs the
     * event and shows a guide, and callers abort the send. For example, with a frequency list of
     * "1,3" and a stored count of 0, the first link raises the count to 1, which matches, so it
     * returns true. Once showedAskLink is set, later calls return false at once.
     */
    private boolean initAskLink(final Context context, String str) {
        if (showedAskLink) return false;

        int count = SharedPrefenceUtil.getInt(context, SharedPrefenceUtil.SHOW_ASK_LINK, 0);
        String pattern = SharedPrefenceUtil.getString(context, SharedPrefenceUtil.LINK_PARTTERN, "");
        String times = SharedPrefenceUtil.getString(context, SharedPrefenceUtil.LINK_ALERT_FREQUENCY, "");

        // Unless both settings are present, no check is made and the stored count is left
        // untouched.
        if (TextUtils.isEmpty(pattern) || TextUtils.isEmpty(times)) {
            return false;
        }

        boolean isLink = MTextUtils.isAskLink(str, pattern);
        if (isLink) {
            // The count is saved only when a link is seen, so the frequency values count messages
            // that contain links, not all sends.
            count++;
            showedAskLink = true;
            SharedPrefenceUtil.insertInt(context, SharedPrefenceUtil.SHOW_ASK_LINK, count);

            String[] temps = times.split(",");
            for (String temp : temps) {
                if (TextUtils.equals(String.valueOf(count), temp)) {
                    // mainId must be at least nine characters long with digits at indices 7 and 8;
                    // otherwise substring or Integer.valueOf throws.
                    String obj_type = mainId.substring(7, 9);
                    AnalysisFactory.create(AnalysisAPI.class)
                            .clickAskLink(Integer.valueOf(obj_type), mainId, JApplication.getInstance().getCurrentUserUid(), str);
                    addUserGuideFragment(12, 0, 0);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Every subscription observes on the main thread and is tied to the activity lifecycle through
     * bindToLifecycle, so handlers can touch views and the shared list directly. Successful
     * results change commentInfos. Errors are not handled where they occur but are passed on to a
     * view model's toast or loading exception stream.
     */
    private void bindViewModel() {
        addAndDeleteCommentViewModel = new AddAndDeleteCommentViewModel();
        commentListViewModel = new CommentListViewModel();
        behaviorViewModel = new BehaviorViewModel();
        addAndDeleteCommentViewModel.addCommentObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(new Action1<Pair>() {
                    @Override
                    public void call(Pair data) {
                        // Pair.second is the local CommentInfo built when sending, and Pair.first
                        // is the server reply that supplies the new id. The add time is taken from
                        // the device clock.
                        CommentInfo addCommentInfo = (CommentInfo) data.second;
                        addCommentInfo.addtime = String.valueOf(System.currentTimeMillis());
                        addCommentInfo.id = ((ApiModel<PostResultWithId>) data.first).getData().id;
                        // Clears the reply highlight in the adapter.
                        commentsAdapter.setReplyItem(-1);
                        // In mode "1" the new comment goes directly after the pinned and hot
                        // entries, at index getTopHotNum(), and the list scrolls to the top. In
                        // mode "2" it is appended only when all pages are loaded (mIsOver is 1);
                        // otherwise it is not inserted locally.
                        if (mSortType.equals("1")) {
                            commentInfos.add(commentsAdapter.getTopHotNum(), addCommentInfo);
                            commentsAdapter.notifyDataSetChanged();
                            scrollToComment(false);
                        } else if (mSortType.equals("2") && mIsOver == 1) {
                            commentInfos.add(addCommentInfo);
                            commentsAdapter.notifyDataSetChanged();

                        }
                        // Reply state and input are reset only on success, so a failed send keeps
                        // the typed text.
                        replyComment = null;
                        etEditComment.setText("");
                        etEditComment.setHint("评论");
                        ToastUtil.show(JApplication.getInstance(), "评论成功");
                    }
                }, CustomErrorAction.recordError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        addAndDeleteCommentViewModel.toastExceptionObs.onNext(throwable);
                    }
                })));
        addAndDeleteCommentViewModel.delCommentObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(new Action1<Pair>() {
                    @Override
                    public void call(Pair data) {
                        // Every entry whose id matches is removed, because the same id can occur
                        // in more than one section. delType records which section each match was
                        // counted against, so the pinned and hot counters shrink with it. A match
                        // before topHotNum lies in the hot block.
                        ArrayList<Integer> delItems = new ArrayList<>();
                        String delType = "";
                        // Read once before the loop, so every match is classified against the hot
                        // block's boundary as it stood before any counter was reduced.
                        int topHotNum = commentsAdapter.getTopHotNum();
                        for (int i = 0; i < commentInfos.size(); i++) {
                            CommentInfo commentInfo = commentInfos.get(i);
                            if (commentInfo.id.equals(data.second)) {
                                delItems.add(i);
                                if (TextUtils.equals(topCommentId, (String) data.second)) {
                                    delType = "top";
                                    topCommentId = null;
                                    commentsAdapter.setTopNum(0);
                                } else if (i < topHotNum) {
                                    delType = "hot";
                                    commentsAdapter.setHotNumReduce();
                                } else {
                                    delType = "normal";
                                }
                                HHZLOG.e("delType", i + " delType " + delType);
                            }
                        }
                        // Removal runs from the highest index down so that the earlier indices
                        // stay valid. For example, matches at 2 and 5 remove index 5 first, then
                        // index 2. delItem is an int, so remove uses the index overload rather
                        // than remove(Object).
                        for (int i = delItems.size() - 1; i >= 0; i--) {
                            int delItem = delItems.get(i);
                            commentInfos.remove(delItem);
                            HHZLOG.e("delItem", i + " delItem " + delItem + " --- " + commentsAdapter.getHotNum());
                        }
                        commentsAdapter.notifyDataSetChanged();
                        ToastUtil.show(JApplication.getInstance(), "删除成功");
                    }
                }, CustomErrorAction.recordError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        addAndDeleteCommentViewModel.toastExceptionObs.onNext(throwable);
                    }
                })));

        addAndDeleteCommentViewModel.topCommentObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(new Action1<Pair>() {
                    @Override
                    public void call(Pair pair) {
                        // Pinning changes which comment heads the list as well as the counters, so
                        // the whole list is reloaded rather than edited in place.
                        onRefresh();
                    }
                }, CustomErrorAction.recordError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        addAndDeleteCommentViewModel.toastExceptionObs.onNext(throwable);
                    }
                })));

        addAndDeleteCommentViewModel.delTopCommentObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(new Action1<Pair>() {
                    @Override
                    public void call(Pair pair) {
                        // Unpinning reloads the whole list in the same way.
                        onRefresh();
                    }
                }, CustomErrorAction.recordError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        addAndDeleteCommentViewModel.toastExceptionObs.onNext(throwable);
                    }
                })));

        // The toast streams of all three view models end here. ReLoginUtils.LaunchLogin handles
        // the error first, and the message is toasted only when that call returns false.
        Observable
                .merge(addAndDeleteCommentViewModel.toastExceptionObs, commentListViewModel.toastExceptionObs, behaviorViewModel.toastExceptions)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable exc) {
                        if (!ReLoginUtils.LaunchLogin(exc, PublicCommentActivity.this)) {
                            ToastUtil.show(PublicCommentActivity.this, exc.getMessage());
                        }

                    }
                });
        commentListViewModel.initCommentInfoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(new Action1<ApiModel<HotAndNewCommentList>>() {
                    @Override
                    public void call(ApiModel<HotAndNewCommentList> data) {
                        // An initial load replaces the whole list. It resets the adapter's pinned
                        // and hot counts and topCommentId from the same response.
                        hot_is_over = data.getData().hot_is_over;
                        commentInfos.clear();
                        commentInfos.addAll(data.getData().commentInfos);
                        commentsAdapter.setHotNum(data.getData().hotNum);
                        commentsAdapter.setTopNum(data.getData().topNum);
                        topCommentId = data.getData().topCommId;
                        commentsAdapter.setIsLoading(false);
                        commentsAdapter.setHot_is_over(hot_is_over);
                        commentsAdapter.notifyDataSetChanged();
                        // The paging cursor is the id of the last entry, so it is set only when
                        // the list has entries. On an empty result the pager keeps its previous
                        // state.
                        if (PublicCommentActivity.this.commentInfos.size() > 0) {
                            PublicCommentActivity.this.mIsOver = data.getData().is_over;
                            loadMorePageHelper.setNextStart(PublicCommentActivity.this.mIsOver,
                                    PublicCommentActivity.this.commentInfos.get(PublicCommentActivity.this.commentInfos.size() - 1).id);
                        }
                    }
                }, CustomErrorAction.recordError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Initial-load errors go to loadingExceptionObs, which is not among the
                        // streams merged into the toast handler above.
                        commentListViewModel.loadingExceptionObs.onNext(throwable);
                    }
                })));
        commentListViewModel.loadMoreCommentObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(new Action1<ApiModel<Rows<CommentInfo>>>() {
                    @Override
                    public void call(ApiModel<Rows<CommentInfo>> data) {
                        // After a re-sort, entries from index getTopHotNum() to the end are
                        // dropped, keeping the pinned and hot block, and then the new first page
                        // is appended. For example, with 10 entries and getTopHotNum() of 3,
                        // indices 9 down to 3 are removed and 3 entries remain. The reply
                        // highlight is cleared because its index may no longer exist.
                        if (mOrderRefresh) {
                            commentsAdapter.setReplyItem(-1);
                            int topHotNum = commentsAdapter.getTopHotNum();
                            for (int i = commentInfos.size() - 1; i >= topHotNum; i--) {
                                commentInfos.remove(i);
                            }
                            mOrderRefresh = false;
                        }
                        // Without a pending re-sort, a page result is simply appended to the end.
                        commentInfos.addAll(data.getData().getRows());
                        commentsAdapter.setIsLoading(false);
                        commentsAdapter.notifyDataSetChanged();
                        if (commentInfos.size() > 0) {
                            PublicCommentActivity.this.mIsOver = data.getData().getIs_over();
                            loadMorePageHelper.setNextStart(PublicCommentActivity.this.mIsOver, PublicCommentActivity.this.commentInfos.get(PublicCommentActivity.this.commentInfos.size() - 1).id);
                        }
                    }
                }, CustomErrorAction.recordError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        commentListViewModel.toastExceptionObs.onNext(throwable);
                    }
                })));

        commentListViewModel.loadMoreHotCommentObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(new Action1<ApiModel<List<CommentInfo>>>() {
                    @Override
                    public void call(ApiModel<List<CommentInfo>> data) {
                        // Expanding the hot list replaces the getHotNum() entries after the pinned
                        // comment with the full hot list and marks the hot list complete.
                        hot_is_over = 1;
                        // The difference between getTopHotNum() and getHotNum() is used as the
                        // index of the first hot entry. For example, if these return 4 and 3,
                        // index 1 is removed three times, each removal shifting the next hot entry
                        // into index 1, and the full hot list is then inserted at index 1.
                        int topNum = commentsAdapter.getTopHotNum() - commentsAdapter.getHotNum();
                        for (int i = 0; i < commentsAdapter.getHotNum(); i++) {
                            commentInfos.remove(topNum);
                            commentsAdapter.notifyItemRemoved(topNum);
                        }
                        commentInfos.addAll(topNum, data.getData());
                        commentsAdapter.setHotNum(data.getData().size());
                        commentsAdapter.setIsLoading(false);
                        commentsAdapter.setHot_is_over(hot_is_over);
                        commentsAdapter.notifyDataSetChanged();
                    }
                }, CustomErrorAction.recordError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        commentListViewModel.toastExceptionObs.onNext(throwable);
                    }
                })));

        behaviorViewModel.disLikeObj
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(new Action1<Pair>() {
                    @Override
                    public void call(Pair data) {
                        // Every entry with the matching id is updated. like_num is a decimal
                        // string and must parse, or parseInt throws; for example, "5" becomes "4".
                        for (int i = 0; i < commentInfos.size(); i++) {
                            CommentInfo commentInfo = commentInfos.get(i);
                            if (commentInfo.id.equals(data.second)) {
                                commentInfo.is_like = 0;
                                commentInfo.like_num = (Integer.parseInt(commentInfo.like_num) - 1) + "";
                                commentsAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                }, CustomErrorAction.recordError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        behaviorViewModel.toastExceptions.onNext(throwable);
                    }
                })));

        behaviorViewModel.likeObj
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(new Action1<Pair>() {
                    @Override
                    public void call(Pair data) {
                        // Mirrors the dislike handler: for each matching entry it sets is_like to
                        // 1 and adds one to like_num, so "4" becomes "5".
                        for (int i = 0; i < commentInfos.size(); i++) {
                            CommentInfo commentInfo = commentInfos.get(i);
                            if (commentInfo.id.equals(data.second)) {
                                commentInfo.is_like = 1;
                                commentInfo.like_num = Integer.parseInt(commentInfo.like_num) + 1 + "";
                                commentsAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                }, CustomErrorAction.recordError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        behaviorViewModel.toastExceptions.onNext(throwable);
                    }
                })));
        commentListViewModel.loadMoreExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed page load is only reported to the pager, and the list is left
                        // as it is.
                        loadMorePageHelper.setLoadMoreFailed();
                    }
                });

        // 对象已被删除
        Observable
                .merge(addAndDeleteCommentViewModel.objectDeleteObs, commentListViewModel.photoDeletedObs, behaviorViewModel.objDeleteObs)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Action1<ApiModel>() {
                    @Override
                    public void call(ApiModel apiModel) {
                        // Only result code 9 produces a toast; other codes that arrive here are
                        // ignored.
                        if (apiModel.getCode() == 9) {
                            ToastUtil.show(JApplication.getInstance(), "图片不存在或者已被删除");
                        }
                    }
                });
    }

    /**
     * Reads each extra only when it is present, so the field defaults survive a missing one. It
     * then requests the first page with the current sort mode.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra(PARAM_MAINID)) {
            mainId = intent.getStringExtra(PARAM_MAINID);
        }
        if (intent.hasExtra(PARAM_UID)) {
            mUid = intent.getStringExtra(PARAM_UID);
        }
        if (intent.hasExtra(PARAM_IS_COMM)) {
            mIsComm = intent.getBooleanExtra(PARAM_IS_COMM, false);
            mIsComm = false;
        }
        if (intent.hasExtra(PARAM_FROMTYPE)) {
            commentType = intent.getStringExtra(PARAM_FROMTYPE);
        }
        if (mIsComm) {
            mHandler.postDelayed(mRunnable, 500);
        }

        // The result arrives through initCommentInfoObs.
        commentListViewModel.initCommentInfo(JApplication.getInstance().getCurrentUserToken(), mainId, this.mSortType);
    }

    /**
     * Scrolls to position 0 with a zero pixel offset (dip2px of 0), and opens the keyboard only
     * when asked.
     */
    private void scrollToComment(boolean showKeyboard) {
        new_lay.scrollToPositionWithOffset(0, DensityUtil.dip2px(this, 0));
        if (showKeyboard) InputMethodUtil.show(etEditComment);
    }

    /**
     * 打开评论页
     */
    public static void LaunchActivity(Context context, String mainId, String fromType, String uid, boolean isComm) {
        // fromType is added only when it is non-empty, so an empty value keeps the default
        // commentType. pre_page carries the caller's simple class name.
        Intent intent = new Intent(context, PublicCommentActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_MAINID, mainId);
        if (!TextUtils.isEmpty(fromType))
            intent.putExtra(PARAM_FROMTYPE, fromType);
        intent.putExtra(PARAM_UID, uid);
        intent.putExtra(PARAM_IS_COMM, isComm);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending mRunnable before the activity is torn down.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Sets up the title, layout manager, adapter and listeners, along with the debounced like
     * stream, the send-button enabling and the pager.
     */
    private void initView() {
        vhIvRight.setVisibility(View.GONE);
        vhTvTitle.setText("评论");
        new_lay = new LinearLayoutManager(this);

        new_lay.setOrientation(LinearLayoutManager.VERTICAL);
        new_lay.setSmoothScrollbarEnabled(true);
        rvComment.setLayoutManager(new_lay);
        // The adapter gets the same commentInfos instance, so later edits to the list appear after
        // a notify.
        commentsAdapter = new CommentsAdapter(this, commentInfos, 0, 0,
                onCommentClickListener, onCommentZanClickListener, onCommentUserClickListener, onHotMoreClickListener, this.onOrderClickListener);
        rvComment.setAdapter(commentsAdapter);
        etEditComment.setOnEditorActionListener(editorAction);

        // debounce keeps only the last tap in any 300 ms quiet window and, in RxJava 1, emits it
        // on the computation scheduler. The request is chosen from the comment's is_like at that
        // moment: 1 sends dislike, and anything else sends like. The local count changes only when
        // likeObj or disLikeObj reports success.
        zanObs.debounce(300, TimeUnit.MILLISECONDS).subscribe(new Action1<CommentInfo>() {
            @Override
            public void call(CommentInfo commentInfo) {
                if (commentInfo.is_like == 1) {
                    behaviorViewModel.dislike(JApplication.getInstance().getCurrentUserToken(), commentType, mainId, commentInfo.id, "", "");
                } else {
                    behaviorViewModel.like(JApplication.getInstance().getCurrentUserToken(), commentType, mainId, commentInfo.id, "", "");
                }
            }
        });

        RxTextView.textChanges(etEditComment).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence commentText) {
                // Any character, spaces included, enables send. Both send paths trim the text and
                // do nothing when it is empty.
                if (commentText.length() > 0) {
                    tvSend.setEnabled(true);
                } else {
                    tvSend.setEnabled(false);
                }
            }
        });
        // Pull-to-refresh is turned off. onRefresh is still called from the pin and unpin result
        // handlers.
        mRlRefresh.setEnabled(false);

        // The pager starts with an empty cursor. Each onLoad shows the loading row and asks for
        // the page after nextPage, which the load-more handler sets to the last loaded id.
        loadMorePageHelper = new HhzLoadMorePageHelper<String>(new HhzLoadMorePageHelper.OnLoadMorePageListener<String>() {
            @Override
            public void onLoad(String nextPage) {
                commentsAdapter.setIsLoading(true);
                commentsAdapter.notifyDataSetChanged();
                commentListViewModel.loadMoreComment(JApplication.getInstance().getCurrentUserToken(), mainId, nextPage, mSortType);
            }
        }, "");
        loadMorePageHelper.attachToRecyclerView(rvComment);
    }

    /**
     * Acts on the keyboard's send action only when the trimmed text is non-empty; returning false
     * in any other case leaves the action to the system. The steps match the send branch of
     * onClick.
     */
    TextView.OnEditorActionListener editorAction = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEND && etEditComment.getText().toString().trim().length() > 0) {
                InputMethodManager imm = (InputMethodManager) v.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(
                        v.getWindowToken(),
                        0);

                String content = etEditComment.getText().toString().trim();

                // The link check applies only when the current user is not mUid and the list
                // already has comments. A true result ends the send.
                if (!TextUtils.equals(JApplication.getInstance().getCurrentUserUid(), mUid)) {

                    if (commentInfos.size() > 0 && initAskLink(etEditComment.getContext(), content)) {
                        return true;
                    }

                }

                // The local CommentInfo carries the display fields for the new row. It travels
                // with the request and comes back as Pair.second in addCommentObs.
                CommentInfo addCommentInfo = new CommentInfo();
                addCommentInfo.uid = JApplication.getInstance().getCurrentUserUid();
                addCommentInfo.content = content;
                addCommentInfo.user_nick = JApplication.userDataInfo.nick;
                addCommentInfo.avatar = JApplication.userDataInfo.avatar;
                addCommentInfo.user_type = JApplication.userDataInfo.type;
                addCommentInfo.is_like = 0;
                addCommentInfo.like_num = "0";
                // A reply passes "2" with the replied comment's id and records that comment's
                // author as to_uid. A top-level comment passes "1" with "0" for both.
                if (replyComment != null) {
                    addCommentInfo.replay_info = replyComment;
                    addCommentInfo.to_uid = replyComment.uid;
                    addAndDeleteCommentViewModel.addComment(JApplication.getInstance().getCurrentUserToken(), "2",
                            replyComment.id, mainId, content, "", "", addCommentInfo);
                } else {
                    addCommentInfo.to_uid = "0";
                    addAndDeleteCommentViewModel.addComment(JApplication.getInstance().getCurrentUserToken(), "1",
                            "0", mainId, content, "", "", addCommentInfo);
                }

                // Consumes the action so the system does not process it further.
                return true;
            }
            return false;
        }
    };

    /**
     * Each item view carries its CommentInfo under R.id.tag_item, and the other item listeners
     * read the same tag.
     */
    View.OnClickListener onCommentUserClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v ) {
            CommentInfo commentInfo = (CommentInfo) v.getTag(R.id.tag_item);
            RouterBase.toUserCenter(commentInfo.uid,PublicCommentActivity.this.getClass().getSimpleName(),commentInfo.id,"answer");
        }
    };

    /**
     * Requests the full hot list, which replaces the hot block in loadMoreHotCommentObs.
     */
    View.OnClickListener onHotMoreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            commentListViewModel.loadMoreHotComment(JApplication.getInstance().getCurrentUserToken(), mainId);

        }
    };

    /**
     * Attached to the back and send views by the view binder.
     */
    @OnClick({R.id.vh_iv_back, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vh_iv_back:
                // Hides the keyboard, then closes the screen.
                InputMethodManager inm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                finish();
                break;
            case R.id.tv_send:
                // The keyboard is hidden even when the text turns out to be empty.
                InputMethodUtil.hide(etEditComment);
                String content = etEditComment.getText().toString().trim();
                if (content.length() == 0) {
                    break;
                }
                // Uses the same ask-link gate as the editor-action path; a true result ends the
                // click without sending.
                if (!TextUtils.equals(JApplication.getInstance().getCurrentUserUid(), mUid)) {
                    if (commentInfos.size() > 0 && initAskLink(etEditComment.getContext(), content)) {
                        break;
                    }
                }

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
                    addAndDeleteCommentViewModel.addComment(JApplication.getInstance().getCurrentUserToken(), "2",
                            replyComment.id, mainId, content, "", "", addCommentInfo);
                } else {
                    addCommentInfo.to_uid = "0";
                    addAndDeleteCommentViewModel.addComment(JApplication.getInstance().getCurrentUserToken(), "1",
                            "0", mainId, content, "", "", addCommentInfo);
                }
                break;
        }
    }

    /**
     * A tap on a comment opens the action dialog for that comment.
     */
    View.OnClickListener onCommentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CommentInfo commentInfo = (CommentInfo) v.getTag(R.id.tag_item);
            showDialog(commentInfo);
        }
    };

    /**
     * Like taps go through zanObs instead of straight to the view model, so a burst of taps
     * collapses to one request.
     */
    View.OnClickListener onCommentZanClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CommentInfo commentInfo = (CommentInfo) v.getTag(R.id.tag_item);
            zanObs.onNext(commentInfo);
        }
    };

    /**
     * Logs the pin with the subject type read from characters 7 and 8 of mainId, then asks for the
     * pin. Success reloads the list through topCommentObs.
     */
    private void topComment(String commentId) {

        String obj_type = mainId.substring(7, 9);
        AnalysisFactory.create(AnalysisAPI.class).clickTopComment(Integer.valueOf(obj_type), mainId, commentId);

        addAndDeleteCommentViewModel.topComment(JApplication.getInstance().getCurrentUserToken(), mainId, commentId);
    }

    /**
     * Builds an action sheet whose items depend on who is viewing. The subject owner (uid equal to
     * mUid) may delete any comment and never sees report. A comment's author may delete it and
     * sees neither reply nor report; if the author is also the owner, the pin item is shown,
     * labelled by whether this comment is the pinned one. Anyone else gets reply and report.
     */
    private void showDialog(final CommentInfo commentInfo) {
        // An open keyboard is closed before the dialog is shown.
        if (InputMethodUtil.isOpen(etEditComment.getContext(), etEditComment)) {
            InputMethodUtil.hide(etEditComment);
        }

        View v = View.inflate(this, R.layout.dialog_recomment, null);
        final Dialog dialog = DialogUtil.getDialog(this, v);
        TextView tvReplay = (TextView) dialog.findViewById(R.id.tv_reply);
        TextView tvCopy = (TextView) dialog.findViewById(R.id.tv_copy);
        TextView tvReport = (TextView) dialog.findViewById(R.id.tv_report);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView tvDelete = (TextView) dialog.findViewById(R.id.tv_delete);
        TextView tvTop = (TextView) dialog.findViewById(R.id.tv_top);

        if (JApplication.getInstance().getCurrentUserUid().equals(mUid)) {
            tvDelete.setVisibility(View.VISIBLE);
            tvReport.setVisibility(View.GONE);
        } else if (JApplication.getInstance().getCurrentUserUid().equals(commentInfo.uid)) {
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
        }
        if (JApplication.getInstance().getCurrentUserUid().equals(commentInfo.uid)) {
            tvReplay.setVisibility(View.GONE);
            tvReport.setVisibility(View.GONE);
            if (JApplication.getInstance().getCurrentUserUid().equals(mUid)) {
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
                // Three cases. If the comment is already pinned, it is unpinned. If nothing is
                // pinned, it is pinned directly. If another comment is pinned, the user confirms
                // the replacement first.
                if (TextUtils.equals(topCommentId, commentInfo.id)) {
                    addAndDeleteCommentViewModel.delTopComment(JApplication.getInstance().getCurrentUserToken(), mainId, commentInfo.id);
                } else {
                    if (TextUtils.isEmpty(topCommentId)) {
                        topComment(commentInfo.id);
                    } else {
                        AlertDialog alertDialog = new AlertDialog.Builder(v.getContext(), R.style.HHZAlerDialogStyle)
                                .setTitle(R.string.prompt)
                                .setMessage(R.string.alert_confirm_replay_top_comment)
                                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        topComment(commentInfo.id);
                                    }
                                })
                                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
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
                // The entry is removed from the list in delCommentObs once the server confirms.
                addAndDeleteCommentViewModel.delComment(JApplication.getInstance().getCurrentUserToken(), mainId, commentInfo.id);
            }
        });
        tvReplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.cancel();
                InputMethodUtil.show(etEditComment);
                // When position is -1 the scroll and highlight are skipped, but the comment still
                // becomes the reply target.
                if (commentInfo.position != -1) {
                    // For items in the last three rows, the scroll and highlight wait 300 ms after
                    // the keyboard is requested; earlier rows are handled at once. The previously
                    // highlighted row is rebound so its highlight is cleared.
                    if (commentInfo.position < commentsAdapter.getItemCount() - 3) {
                        new_lay.scrollToPositionWithOffset(commentInfo.position, 0);
                        commentsAdapter.setReplyItem(commentInfo.position);
                        commentsAdapter.notifyItemChanged(commentInfo.position);
                        if (replyComment != null && replyComment.position != -1) {
                            commentsAdapter.notifyItemChanged(replyComment.position);
                        }
                    } else {
                        // replyComment is reassigned below before the delayed task runs, so the
                        // old target is captured here for that task.
                        final CommentInfo previousReply = replyComment;
                        etEditComment.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                new_lay.scrollToPositionWithOffset(commentInfo.position, 0);
                                commentsAdapter.setReplyItem(commentInfo.position);
                                commentsAdapter.notifyItemChanged(commentInfo.position);
                                if (previousReply != null && previousReply.position != -1) {
                                    commentsAdapter.notifyItemChanged(previousReply.position);
                                }
                            }
                        }, 300);
                    }
                }
                replyComment = commentInfo;

                etEditComment.setText("");
                // The hint names the replied user and is reset after a successful add.
                etEditComment.setHint("评论：" + commentInfo.user_nick);

            }
        });
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the comment text through the ClipboardManager text API.
                cmb.setText(commentInfo.content);
                ToastUtil.show(PublicCommentActivity.this, "文本已复制到剪贴板！");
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
                // The report screen gets the subject id and the comment id as prefixed strings.
                ReportActivity.LaunchActivity(PublicCommentActivity.this, "obj_id:" + mainId, "cmt_id:" + commentInfo.id);
                dialog.cancel();
            }
        });
    }

    /**
     * Maps the sort control's selected state to a mode, "1" when selected and "2" otherwise, then
     * reloads in that order.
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
     * Requests the first page in the new order with an empty cursor. The list is not emptied here;
     * mOrderRefresh makes the load-more handler drop the old paged entries when the page arrives,
     * and the adapter shows loading in the meantime.
     */
    private void orderComment() {
        startId = "";
        mOrderRefresh = true;
        commentsAdapter.setIsLoading(true);
        commentsAdapter.notifyDataSetChanged();
        commentListViewModel.loadMoreComment(JApplication.getInstance().getCurrentUserToken(), mainId, startId, mSortType);
    }

    /**
     * Empties the list, resets the pager and reloads from scratch with the current sort mode. It
     * is called after pin and unpin.
     */
    @Override
    public void onRefresh() {
        commentInfos.clear();
        // The adapter is notified before loading is set; the initial-load handler clears the
        // loading state again.
        commentsAdapter.notifyDataSetChanged();
        commentsAdapter.setIsLoading(true);
        loadMorePageHelper.refreshPage();
        commentListViewModel.initCommentInfo(JApplication.getInstance().getCurrentUserToken(), mainId, this.mSortType);
    }
}
