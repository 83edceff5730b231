/*
 * Shows one photo's detail and its comment list in a single RecyclerView, with an input box for
 * posting comments and replies. User actions call view-model methods. Their results come back on
 * view-model observables, which bindViewModel subscribes on the main thread and binds to the
 * fragment lifecycle. Each handler edits the shared commentInfos list and photoInfo, then notifies
 * the ImageDetailAdapter that holds the same objects. The fragment can start with a full RowsInfo
 * or only a photo id, and in the id-only case the first comment load supplies photoInfo.
 * bindViewModel runs before the first initCommentInfo request, so every handler is subscribed
 * before any result can arrive.
 */
package com.lorroro.zxbb.ui.activity.flipImage;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.ImgActivity;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ReportActivity;
import com.lorroro.zxbb.analysis.AnalysisAPI;
import com.lorroro.zxbb.analysis.AnalysisFactory;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.CommentInfo;
import com.lorroro.zxbb.entity.GuideListEntity;
import com.lorroro.zxbb.entity.HotAndNewCommentList;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.ui.OnLikePhotoListener;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.activity.EditReleaseActivity;
import com.lorroro.zxbb.ui.activity.homepage.userCenter.UserManagerBean;
import com.lorroro.zxbb.ui.adapter.RelativeArticleAdapter;
import com.lorroro.zxbb.ui.bean.DiscoveryInfo;
import com.lorroro.zxbb.ui.bean.Rows;
import com.lorroro.zxbb.ui.eventbus.ImageRefreshEvent;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.router.RouterBase;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.utils.ShowErrorMsgUtils;
import com.lorroro.zxbb.ui.view.HhzLoadMorePageHelper;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.viewModel.AddAndDeleteCommentViewModel;
import com.lorroro.zxbb.ui.viewModel.BehaviorViewModel;
import com.lorroro.zxbb.ui.viewModel.CommentListViewModel;
import com.lorroro.zxbb.ui.viewModel.ImageDetailViewModel;
import com.lorroro.zxbb.ui.viewModel.UserOperationViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.HHZKeyBoardUtil;
import com.lorroro.zxbb.utils.HHZLOG;
import com.lorroro.zxbb.utils.InputMethodUtil;
import com.lorroro.zxbb.utils.MTextUtils;
import com.lorroro.zxbb.utils.ShareChangeableUtil;
import com.lorroro.zxbb.utils.SharedPrefenceUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.utils.permission.RxScreenshotDetector;
import com.lorroro.zxbb.widget.HHZLoadingView;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * 图片详情页Fragment
 */

public class BrowseImgFragment extends BaseLifeCycleSupportFragment {

    /**
     * A single list holds the photo detail rows and then the comments. Comment i sits at adapter
     * position getHeaderCount() + i, which the like handlers use.
     */
    @BindView(R.id.rvPhotoComment)
    HhzRecyclerView rvPhotoComment;
    @BindView(R.id.etEditComment)
    EditText etEditComment;
    @BindView(R.id.rlEditComment)
    RelativeLayout mRlEditComment;
    @BindView(R.id.tv_send)
    ImageView mTvSend;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;

    private static final String ARG_IMAGE_INFO = "image_info";
    private static final String ARG_PHOTO_ID = "photo_id";
    /**
     * Read from the arguments and passed unchanged to every addComment call and every comment like
     * or dislike call.
     */
    private String actFrom, actParams;
    /**
     * This is the same list instance given to the adapter, so it must be changed in place and
     * followed by a notify call, never reassigned. The pinned and hot comments come first, up to
     * imageDetailAdapter.getTopHotNum(), followed by the normal paged comments.
     */
    private ArrayList<CommentInfo> commentInfos = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;

    private RowsInfo photoInfo;
    /**
     * Set by the reply option in showDialog. It is cleared after a successful post or when the
     * photo's own comment button is tapped. While it is non-null, the next post goes out as a
     * reply.
     */
    private CommentInfo replyComment;       // 临时保存要回复的评论 用于发完评论插入到列表中
    private ImageDetailAdapter imageDetailAdapter;

    private ImageDetailViewModel imageDetailViewModel;
    private CommentListViewModel commentListViewModel;
    private BehaviorViewModel behaviorViewModel;
    private UserOperationViewModel userOperationViewModel;
    private AddAndDeleteCommentViewModel addAndDeleteCommentViewModel;
    private GuideListEntity.GuidesInfo dataPhotoLink;

    /**
     * Both listeners are set in onAttach only when the host activity implements the interface and
     * are cleared in onDetach, so every use checks for null.
     */
    OnPhotoDeleteListener onPhotoDeleteListener;
    OnGetPhotoDetailsListener onGetPhotoDetailsListener;
    /**
     * Pages are keyed by the id of the last comment in commentInfos. setNextStart receives the
     * server's is_over flag together with that id.
     */
    HhzLoadMorePageHelper<String> loadMorePageHelper;
    /**
     * Copied from the initial load response, set to 1 once the full hot list has been loaded, and
     * forwarded to the adapter each time.
     */
    private int hot_is_over ; //热门评论是否加载完毕
    /**
     * Holds the last is_over value from the server. When the sort type is "2", a newly posted
     * comment is added locally only if this is 1.
     */
    private int mIsOver = 0;
    private boolean showedAskLink = false;//判断问题链接是否显示过

    /**
     * Comment like taps are fed into this subject and debounced by 300 ms in onViewCreated. Of
     * several taps within 300 ms, only the last one reaches the server.
     */
    private PublishSubject<CommentInfo> zanObs = PublishSubject.create();//点赞
    private String photoId;
    /**
     * Id of the pinned comment, taken from the initial load. Null or empty means nothing is
     * pinned. It decides the pin menu text and action in showDialog, and whether a deleted comment
     * was the pinned one.
     */
    private String topCommentId;
    /**
     * mIsComm comes from the "isComm" argument, and mScrollComm is set after a pin or unpin
     * refresh. Each is a one-shot request to scroll to the comments once data arrives.
     */
    private boolean mIsComm;
    private boolean mScrollComm;
    /**
     * Posted 300 ms after an initial load that returned comments. It clears whichever flag was set
     * before scrolling, so later reloads do not scroll again. Both branches scroll the same way
     * and leave the keyboard closed.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (mIsComm) {
                mIsComm = false;
                scrollToComment(false);
            } else if (mScrollComm) {
                mScrollComm = false;
                scrollToComment(false);
            }
        }
    };

    /**
     * Sends the comment from the keyboard action. It acts only when actionId equals
     * KeyEvent.KEYCODE_BACK and the trimmed text is not empty.
     */
    TextView.OnEditorActionListener editorAction = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Returning false in every other case leaves the action to the editor's default
            // handling.
            if (actionId == KeyEvent.KEYCODE_BACK && etEditComment.getText().toString().trim().length() > 0) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                String content = etEditComment.getText().toString().trim();
                // The ask-link check is skipped for the photo's owner and while the list is empty.
                // If initAskLink shows its guide, the event is consumed without sending and the
                // typed text stays in the box.
                if (!TextUtils.equals(JApplication.getInstance().getCurrentUserUid(),photoInfo.user_info.uid) && commentInfos.size()>0 && initAskLink(etEditComment.getContext(),content))
                    return true;

                // Builds the local copy of the comment from the current user's profile. The
                // server-confirmed addCommentInfo handler later fills in its id and addtime and
                // inserts it into the list.
                CommentInfo addCommentInfo = new CommentInfo();
                addCommentInfo.uid = JApplication.getInstance().getCurrentUserUid();
                addCommentInfo.content = content;
                addCommentInfo.user_nick = JApplication.userDataInfo.nick;
                addCommentInfo.avatar = JApplication.userDataInfo.avatar;
                addCommentInfo.user_type = JApplication.userDataInfo.type;
                addCommentInfo.is_like = 0;
                addCommentInfo.like_num = "0";

                // A reply sends "2" with the replied comment's id and keeps that comment in
                // replay_info and to_uid. A top-level comment sends "1" and "0", with to_uid "0".
                if (replyComment != null) {
                    addCommentInfo.replay_info = replyComment;
                    addCommentInfo.to_uid = replyComment.uid;
                    addAndDeleteCommentViewModel.addComment(JApplication.getInstance().getCurrentUserToken(),
                            "2", replyComment.id, photoInfo.id, content, actFrom, actParams, addCommentInfo);
                } else {
                    addCommentInfo.to_uid = "0";
                    addAndDeleteCommentViewModel.addComment(JApplication.getInstance().getCurrentUserToken(),
                            "1", "0", photoInfo.id, content, actFrom, actParams, addCommentInfo);
                }


                // Consuming the action keeps the editor from handling it a second time.
                return true;
            }
            return false;
        }
    };

    @OnClick(R.id.tv_send)
    public void onClick() {
        // The send button works like editorAction but hides the keyboard through InputMethodUtil.
        // The button is enabled only while the box has text, through the RxTextView subscription
        // in onViewCreated.
        InputMethodUtil.hide(etEditComment);
        String content = etEditComment.getText().toString().trim();
        // This is the negation of the check in editorAction: the comment is sent unless the
        // ask-link guide is shown instead.
        if (TextUtils.equals(JApplication.getInstance().getCurrentUserUid(),photoInfo.user_info.uid) || commentInfos.size()<=0 || !initAskLink(etEditComment.getContext(), content)) {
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
                addAndDeleteCommentViewModel.addComment(JApplication.getInstance().getCurrentUserToken(),
                        "2", replyComment.id, photoInfo.id, content, actFrom, actParams, addCommentInfo);
            } else {
                addCommentInfo.to_uid = "0";
                addAndDeleteCommentViewModel.addComment(JApplication.getInstance().getCurrentUserToken(),
                        "1", "0", photoInfo.id, content, actFrom, actParams, addCommentInfo);
            }
        }
    }

    /**
     * ask_link 浮层
     * @param context
     * @param content
     * @return
     */
    private boolean initAskLink(Context context, String content){
        // Runs at most one full check per fragment, because showedAskLink becomes true on the
        // first matching text. It reads three stored values: a persistent show count, a regex and
        // a comma-separated list of counts. For example, with the list "1,3" and a stored count of
        // 2, a matching comment raises the count to 3, matches "3", logs the event, shows the
        // guide and returns true, so the caller does not send. The count is saved even when it
        // matches no entry in the list.
        if (!showedAskLink) {
            int showTime = SharedPrefenceUtil.getInt(context,SharedPrefenceUtil.SHOW_ASK_LINK,0);
            String regEx = SharedPrefenceUtil.getString(context, SharedPrefenceUtil.LINK_PARTTERN, "");
            String alertTimes = SharedPrefenceUtil.getString(context, SharedPrefenceUtil.LINK_ALERT_FREQUENCY, "");
            // If the pattern or the list is empty, the check returns false and the comment is sent
            // normally.
            if (!TextUtils.isEmpty(regEx) && !TextUtils.isEmpty(alertTimes)) {
                if (MTextUtils.isAskLink(content,regEx)) {
                    showTime++;
                    showedAskLink = true;
                    SharedPrefenceUtil.insertInt(context, SharedPrefenceUtil.SHOW_ASK_LINK, showTime);
                    String[] temps = alertTimes.split(",");
                    for (String temp : temps) {
                        if (TextUtils.equals(String.valueOf(showTime), temp)) {
                            // Takes characters 7 and 8 of photoId and parses them as an integer.
                            // This needs photoId to be at least 9 characters long with digits in
                            // that range, otherwise substring or Integer.valueOf throws.
                            String obj_type = photoId.substring(7, 9);
                            AnalysisFactory.create(AnalysisAPI.class).clickAskLink(Integer.valueOf(obj_type), photoId, JApplication.getInstance().getCurrentUserUid(), content);//热链引导
                            ((BaseLifyCycleActivity) getActivity()).addUserGuideFragment(12, 0, 0);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Dismisses the collect dialog that the likePhotoObj handler opens through
     * DialogUtil.showCollect.
     */
    public void closeCollectDilog(){
        DialogUtil.dismissCollect(getChildFragmentManager());
    }

    /**
     * Creates the page with full photo data, so photoInfo is available before any network call.
     */
    public static BrowseImgFragment newInstance(RowsInfo photoInfo, String actFrom, String actParams, boolean isComm) {
        BrowseImgFragment fragment = new BrowseImgFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_IMAGE_INFO, photoInfo);
        args.putString("act_from", actFrom);
        args.putString("act_params", actParams);
        args.putBoolean("isComm", isComm);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates the page from an id only. photoInfo stays null until the initial load handler copies
     * it from the response.
     */
    public static BrowseImgFragment newInstance(String photoId, String actFrom, String actParams, boolean isComm) {
        BrowseImgFragment fragment = new BrowseImgFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PHOTO_ID, photoId);
        args.putString("act_from", actFrom);
        args.putString("act_params", actParams);
        args.putBoolean("isComm", isComm);
        fragment.setArguments(args);
        return fragment;
    }

    public BrowseImgFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_browse_img;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // photoId falls back to photoInfo.id. That way the analytics calls that substring photoId
        // and the id-based loads always have an id when either argument was given.
        if (getArguments() != null) {
            photoInfo = getArguments().getParcelable(ARG_IMAGE_INFO);
            actFrom = getArguments().getString("act_from");
            actParams = getArguments().getString("act_params");
            photoId = getArguments().getString(ARG_PHOTO_ID);
            if (TextUtils.isEmpty(photoId) && photoInfo != null) {
                photoId = photoInfo.id;
            }
            mIsComm = getArguments().getBoolean("isComm", false);
        }
        // Reports a "screenShot" statistic for each screenshot. It fires only while this page is
        // the visible pager page, the activity is resumed and photoInfo has been loaded. The
        // lifecycle binding ends the subscription with the fragment.
        RxScreenshotDetector.start(getActivity())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<String>bindToLifecycle())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(String path) {
                        if(isCurrentFragment && isShowActivity && photoInfo != null){

                            HashMap<String,String> param = new HashMap<>();
                            param.put("uid",photoInfo.user_info.uid);
                            param.put("photo_id",photoInfo.id);
                            param.put("viewController",FlipImageActivity.class.getSimpleName());
                            param.put("type","normal");
                            DialogUtil.clickStaticWithUid("screenShot","1",param);
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HhzImageLoader.clearMemoryCaches();

        // Kept in a field because scrollToComment, the keyboard listener and the reply option all
        // scroll through it.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        rvPhotoComment.setLayoutManager(linearLayoutManager);

        // 根据输入框内容显示 发表按钮
        RxTextView.textChanges(etEditComment).subscribe(commentText -> {
            // Enables the send button for any non-empty text and disables it for an empty box.
            if (commentText.length() > 0) {
                mTvSend.setEnabled(true);
            } else {
                mTvSend.setEnabled(false);
            }
        });

        int itemViewType = 0;

        // The adapter receives the same commentInfos list and photoInfo, which may still be null.
        // All the click listeners passed here are field initializers, so they already exist when
        // this runs.
        imageDetailAdapter = new ImageDetailAdapter(getActivity(), commentInfos, photoInfo, itemViewType, 0,
                onCommentClickListener,
                onCommentZanClickListener, onCommentUserClickListener,
                collectToIdeaBookListClickListener,
                onPhotoUserClickListener, onPhotoShareClickListener, onPhotoCommentClickListener,
                onAddAttentionClickLitener, onPhotoZanClickLitener, onPhotoLinkClickLitener,
                onHotMoreClickListener, onLikePhotoListener,onPhotoDescLongClickListener,onOrderClickListener);
        rvPhotoComment.setAdapter(imageDetailAdapter);

        etEditComment.setOnEditorActionListener(editorAction);

        // Subscribes every result stream before the first request below is issued.
        bindViewModel();
        // At emission time the comment's current is_like decides between dislike and like. Both
        // calls send "11" with the photo id and the comment id. The lifecycle binding stops the
        // subscription with the fragment.
        zanObs.debounce(300, TimeUnit.MILLISECONDS).compose(this.<CommentInfo>bindToLifecycle()).subscribe(commentInfo -> {
            if (commentInfo.is_like == 1) {
                behaviorViewModel.dislike(JApplication.getInstance().getCurrentUserToken(), "11", photoInfo.id, commentInfo.id, actFrom, actParams);
            } else {
                behaviorViewModel.like(JApplication.getInstance().getCurrentUserToken(), "11", photoInfo.id, commentInfo.id, actFrom, actParams);
            }
        });
        // The adapter shows its loading state until the initial load handler or an error handler
        // turns it off.
        imageDetailAdapter.setIsLoading(true);
        // Loads by photoInfo.id when the full photo data was given, otherwise by the argument id.
        if (photoInfo != null) {
            imageDetailViewModel.initCommentInfo(JApplication.getInstance().getCurrentUserToken(), photoInfo.id, mSortType);
        } else {
            imageDetailViewModel.initCommentInfo(JApplication.getInstance().getCurrentUserToken(), photoId, mSortType);
        }

        // Each page request reads photoInfo.id, so paging relies on the initial load having filled
        // photoInfo in the id-only case.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(nextPage -> {
            imageDetailAdapter.setIsLoading(true);
            commentListViewModel.loadMoreComment(JApplication.getInstance().getCurrentUserToken(), photoInfo.id, nextPage, mSortType);
        }, "");
        loadMorePageHelper.attachToRecyclerView(rvPhotoComment);

        // Registered here for refreshImg and unregistered in onDestroyView, so registration
        // follows the view lifecycle rather than the fragment's.
        EventBus.getDefault().register(this);
        // One third of the display height is passed as the threshold, for example 640 px on a 1920
        // px tall display.
        int keyHeight = JApplication.displayHeight / 3;
        HHZKeyBoardUtil.addKeyBoardShowListener(getView(), keyHeight, (isShow, keyBoardHeight) -> {
            // When the keyboard opens while the first visible item is at position 0 or 1, the list
            // jumps to the comments so the input stays in context.
            if (isShow && linearLayoutManager.findFirstVisibleItemPosition() < 2) {
                scrollToComment(false);
            }
        });
    }

    /**
     * Empties the list, resets the paging helper and requests the first page again with the
     * current sort type. The pin and unpin handlers call it.
     */
    public void onRefresh() {
        commentInfos.clear();
        imageDetailAdapter.notifyDataSetChanged();
        loadMorePageHelper.refreshPage();
        imageDetailAdapter.setIsLoading(true);
        if (photoInfo != null) {
            imageDetailViewModel.initCommentInfo(JApplication.getInstance().getCurrentUserToken(), photoInfo.id, mSortType);
        } else {
            imageDetailViewModel.initCommentInfo(JApplication.getInstance().getCurrentUserToken(), photoId, mSortType);
        }
    }

    private void scrollToComment(boolean showKeyboard) {
        // Places adapter position 3 at the top edge with a zero offset, since dip2px of 0 gives 0.
        // The keyboard is opened only when asked.
        linearLayoutManager.scrollToPositionWithOffset(3, DensityUtil.dip2px(getActivity(), 0));
        if (showKeyboard)
            InputMethodUtil.show(etEditComment);
    }

    /**
     * Creates the five view models and subscribes to every result stream, each on the main thread
     * and bound to the lifecycle. An error inside a success stream goes through
     * CustomErrorAction.recordError into a view model's exception subject. The two merged
     * subscriptions at the end handle those subjects together.
     */
    private void bindViewModel() {
        imageDetailViewModel = new ImageDetailViewModel();
        commentListViewModel = new CommentListViewModel();
        behaviorViewModel = new BehaviorViewModel();
        userOperationViewModel = new UserOperationViewModel();
        addAndDeleteCommentViewModel = new AddAndDeleteCommentViewModel();

        // Handles failures of the initial load. It does nothing further when a re-login screen is
        // launched or ShowErrorMsgUtils shows the error itself. Otherwise it shows the full error
        // view, whose retry button re-issues the initial load with the same id choice as
        // onViewCreated.
        imageDetailViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(exc -> {
                    imageDetailAdapter.setIsLoading(false);
                    if (!ReLoginUtils.LaunchLoginAndCloseCuurentActivity(exc, getActivity())) {
                        if (!ShowErrorMsgUtils.showError(getActivity(), exc)) {
                            loadingView.showError(getString(R.string.error_msg), v -> {
                                loadingView.loadingComplete();
                                imageDetailAdapter.setIsLoading(true);
                                if (photoInfo != null) {
                                    imageDetailViewModel.initCommentInfo(JApplication.getInstance().getCurrentUserToken(), photoInfo.id, mSortType);
                                } else {
                                    imageDetailViewModel.initCommentInfo(JApplication.getInstance().getCurrentUserToken(), photoId, mSortType);
                                }
                            });
                        }
                    }
                });


        // Handles the first page: it replaces the list, records the hot and top counts and the
        // pinned comment id, and clears the loading state.
        imageDetailViewModel.initCommentInfoObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<ApiModel<HotAndNewCommentList>>(
                        data -> {
                            loadingView.loadingComplete();
                            hot_is_over = data.getData().hot_is_over;
                            HHZLOG.e(getActivity(),"hot_is_over--------"+hot_is_over);
                            commentInfos.clear();
                            commentInfos.addAll(data.getData().commentInfos);
                            imageDetailAdapter.setHotNum(data.getData().hotNum);
                            imageDetailAdapter.setTopNum(data.getData().topNum);
                            topCommentId = data.getData().topCommId;
                            imageDetailAdapter.setIsLoading(false);
                            // In the id-only case the response's photoInfo is adopted and given
                            // the argument id, handed to the adapter, and reported to the host.
                            // Otherwise only the sub-objects are copied into the existing
                            // photoInfo, so the adapter's reference stays valid.
                            if (photoInfo == null) {
                                photoInfo = data.getData().photoInfo;
                                photoInfo.id = photoId;
                                imageDetailAdapter.setPhotoInfo(photoInfo);
                                if (onGetPhotoDetailsListener != null) {
                                    onGetPhotoDetailsListener.onGetPhotoDetail(photoInfo);
                                }
                            } else if (data.getData().photoInfo != null) {
                                photoInfo.photo_info = data.getData().photoInfo.photo_info;
                                photoInfo.share_info = data.getData().photoInfo.share_info;
                                photoInfo.user_info = data.getData().photoInfo.user_info;
                                photoInfo.counter = data.getData().photoInfo.counter;
                            }
                            imageDetailAdapter.setHot_is_over(hot_is_over);
                            imageDetailAdapter.notifyDataSetChanged();
                            // The paging cursor and the pending scroll are set only when the list
                            // is non-empty. An empty first page leaves the helper as it was and
                            // keeps the scroll flags set.
                            if(commentInfos.size() > 0){
                                mIsOver = data.getData().is_over;
                                loadMorePageHelper.setNextStart(mIsOver , commentInfos.get(commentInfos.size() - 1).id);
                                if(mIsComm || mScrollComm){
                                    etEditComment.postDelayed(mRunnable,300);
                                }
                            }
                        },
                        CustomErrorAction.recordError(throwable -> imageDetailViewModel.loadingExceptionObs.onNext(throwable))));

        commentListViewModel.loadMoreCommentObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                        data -> {
                            // After a sort switch, the old normal comments are removed from the
                            // end back to getTopHotNum() before the new page is added. For
                            // example, with topHotNum 3 and 10 items, indices 9 down to 3 are
                            // removed and items 0 to 2 remain.
                            if(mOrderRefresh){
                                imageDetailAdapter.setReplyItem(-1);
                                int topHotNum = imageDetailAdapter.getTopHotNum();
                                int maxI = commentInfos.size() - 1;
                                for (int i = maxI; i >= topHotNum; i--) {
                                    commentInfos.remove(i);
                                }
                                mOrderRefresh = false;
                            }
                            // Appends the page at the end of the list, after the pinned and hot
                            // block.
                            commentInfos.addAll(data.getData().getRows());
                            imageDetailAdapter.setIsLoading(false);
                            imageDetailAdapter.notifyDataSetChanged();
                            if (commentInfos.size() > 0) {
                                // The cast to Rows is needed to read is_over for the cursor.
                                mIsOver = ((Rows) data.getData()).getIs_over();
                                loadMorePageHelper.setNextStart(mIsOver, commentInfos.get(commentInfos.size() - 1).id);
                            }
                        },
                        CustomErrorAction.recordError(throwable -> {
                            commentListViewModel.toastExceptionObs.onNext(throwable);
                        })));

        // Replaces the partial hot list with the full one. It removes the first getHotNum()
        // entries, inserts the full list at index 0, stores its size as the new hot count and
        // marks hot loading complete.
        commentListViewModel.loadMoreHotCommentObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                        data -> {
                            hot_is_over = 1;
                            for (int i = 0; i < imageDetailAdapter.getHotNum(); i++) {
                                commentInfos.remove(0);
                            }
                            commentInfos.addAll(0,data.getData());
                            imageDetailAdapter.setHotNum(data.getData().size());
                            imageDetailAdapter.setIsLoading(false);
                            imageDetailAdapter.setHot_is_over(hot_is_over);
                            imageDetailAdapter.notifyDataSetChanged();
                        },
                        CustomErrorAction.recordError(throwable -> {
                            commentListViewModel.toastExceptionObs.onNext(throwable);
                        })));

        addAndDeleteCommentViewModel.addCommentObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                        data -> {
                            // data.second is the local CommentInfo given to addComment, and
                            // data.first is the server response that carries its new id. addtime
                            // is the device clock in milliseconds, written as a string.
                            CommentInfo addCommentInfo = data.second;
                            addCommentInfo.addtime = String.valueOf(System.currentTimeMillis());
                            addCommentInfo.id = data.first.getData().id;

                            photoInfo.counter.comment++;

                            // Clears the reply highlight before the list changes position.
                            imageDetailAdapter.setReplyItem(-1);
                            // With sort "1" the new comment goes right after the pinned and hot
                            // block and the list scrolls to the comments. With sort "2" it is
                            // appended only when every page is loaded (mIsOver == 1); otherwise it
                            // is not inserted locally.
                            if (mSortType.equals("1")) {
                                commentInfos.add(imageDetailAdapter.getTopHotNum(), addCommentInfo);
                                imageDetailAdapter.notifyDataSetChanged();
                                scrollToComment(false);
                            }else if(mSortType.equals("2") && mIsOver == 1) {
                                commentInfos.add(addCommentInfo);
                                imageDetailAdapter.notifyDataSetChanged();
                            }
                            // Resets the reply target and the input only after success, so a
                            // failed post keeps the text for another try.
                            replyComment = null;
                            etEditComment.setText("");
                            ToastUtil.show(JApplication.getInstance(), "评论成功");
                        },
                        CustomErrorAction.recordError(throwable -> {
                            addAndDeleteCommentViewModel.toastExceptionObs.onNext(throwable);
                        })));

        addAndDeleteCommentViewModel.delCommentObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                        data -> {
                            ArrayList<Integer> delItems = new ArrayList<>();
                            String delType = "";
                            // Every entry carrying the deleted id is removed and counted against
                            // the photo's comment total. The top comment clears topCommentId and
                            // the top count. A match before topHotNum lies in the hot block and
                            // reduces the adapter's hot count.
                            int topHotNum = imageDetailAdapter.getTopHotNum();
                            for (int i = 0; i < commentInfos.size(); i++) {
                                CommentInfo commentInfo = commentInfos.get(i);
                                if (commentInfo.id.equals(data.second)) {
                                    photoInfo.counter.comment--;
                                    delItems.add(i);
                                    if(TextUtils.equals(topCommentId, data.second) ){
                                        delType = "top";
                                        topCommentId = null;
                                        imageDetailAdapter.setTopNum(0);
                                    }else if (i < topHotNum) {
                                        delType = "hot";
                                        imageDetailAdapter.setHotNumReduce();
                                    } else {
                                        delType= "normal";
                                    }
                                }
                            }
                            // Removal runs from the highest collected index down, so earlier
                            // removals do not shift later indices; matches at 2 and 5 are removed
                            // as 5, then 2. delItem is an int, so remove(int) deletes by index
                            // rather than by object.
                            for (int i = delItems.size() - 1; i >= 0; i--) {
                                int delItem = delItems.get(i);

                                commentInfos.remove(delItem);
                            }
                            imageDetailAdapter.notifyDataSetChanged();
                            ToastUtil.show(JApplication.getInstance(), "删除成功");

                        },
                        CustomErrorAction.recordError(throwable -> {
                            addAndDeleteCommentViewModel.toastExceptionObs.onNext(throwable);
                        })));

        addAndDeleteCommentViewModel.topCommentObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                        data -> {
                            // A pin change reorders the list on the server, so the whole list is
                            // reloaded. mScrollComm makes mRunnable scroll to the comments once
                            // the reload returns comments.
                            mScrollComm = true;
                            onRefresh();
                        },
                        CustomErrorAction.recordError(throwable ->
                            addAndDeleteCommentViewModel.toastExceptionObs.onNext(throwable))
                ));

        addAndDeleteCommentViewModel.delTopCommentObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                        data -> {
                            // Unpinning takes the same reload-and-scroll path as pinning.
                            mScrollComm = true;
                            onRefresh();
                        },
                        CustomErrorAction.recordError(throwable ->
                                addAndDeleteCommentViewModel.toastExceptionObs.onNext(throwable))
                ));

        // Opens the related-content dialog with the returned link data.
        imageDetailViewModel.requestPhotoLinkObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                        data -> showPhotoLink(data.getData()),
                        CustomErrorAction.recordError(throwable ->
                                imageDetailViewModel.toastExceptionObs.onNext(throwable))
                ));

        imageDetailViewModel.delPhotoObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                        data -> {
                            // The host listener and the UserManagerBean(0,0) EventBus post are
                            // both sent after a successful photo delete.
                            ToastUtil.show(JApplication.getInstance(), "删除成功");
                            if (onPhotoDeleteListener != null) {
                                onPhotoDeleteListener.onDelete();
                            }
                            EventBus.getDefault().post(new UserManagerBean(0,0));
                        },
                        CustomErrorAction.recordError(throwable ->
                                imageDetailViewModel.toastExceptionObs.onNext(throwable))
                ));

        behaviorViewModel.disLikeObj.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                        data -> {
                            // data.second is the id that was disliked. A match with the photo id
                            // updates the app-wide liked map, the flag and the like counter, then
                            // refreshes adapter position 2. Any other id is treated as a comment
                            // id.
                            if (TextUtils.equals(data.second, photoInfo.id)) {
                                JApplication.getInstance().getPhotoLikedStatus().put(data.second, 0);
                                photoInfo.photo_info.is_liked = 0;
                                photoInfo.counter.like--;

                                imageDetailAdapter.notifyItemChanged(2);
                            } else {
                                // Each entry with that id is updated, at adapter position
                                // getHeaderCount() + i. like_num is stored as a string and goes
                                // through Integer.parseInt, so a non-numeric value throws.
                                for (int i = 0; i < commentInfos.size(); i++) {
                                    CommentInfo commentInfo = commentInfos.get(i);
                                    if (commentInfo.id.equals(data.second)) {
                                        commentInfo.is_like = 0;
                                        commentInfo.like_num = "" + (Integer.parseInt(commentInfo.like_num) - 1);
                                        imageDetailAdapter.notifyItemChanged(imageDetailAdapter.getHeaderCount() + i);
                                    }
                                }
                            }

                        },
                        CustomErrorAction.recordError(throwable -> behaviorViewModel.toastExceptions.onNext(throwable))));

        behaviorViewModel.likeObj.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                        data -> {
                            // Works like the dislike handler, but sets the flag to 1 and
                            // increments the counters.
                            if (TextUtils.equals(data.second, photoInfo.id)) {
                                JApplication.getInstance().getPhotoLikedStatus().put(data.second, 1);
                                photoInfo.photo_info.is_liked = 1;
                                photoInfo.counter.like++;

                                imageDetailAdapter.notifyItemChanged(2);

                                // On the first photo like, the guide is placed from the last tap
                                // location in onPhotoZanClickLitener. For example, x = 500, a
                                // width of 60 and 30dp converted to 90 px place it at x = 650, at
                                // the tapped view's y. onLikePhotoListener likes without recording
                                // a location, so the array keeps its last value, or zeros.
                                if (SharedPrefenceUtil.getBoolean(getContext(), SharedPrefenceUtil.SHOW_LIKE_FIRST, true)) {
                                    ((BaseLifyCycleActivity) getActivity()).addUserGuideFragment(9,
                                            collectLocation[0] + collectWidth + DensityUtil.dip2px(getActivity(), 30), collectLocation[1]);
                                }
                            } else {
                                for (int i = 0; i < commentInfos.size(); i++) {
                                    CommentInfo commentInfo = commentInfos.get(i);
                                    if (commentInfo.id.equals(data.second)) {
                                        commentInfo.is_like = 1;
                                        commentInfo.like_num = "" + (Integer.parseInt(commentInfo.like_num) + 1);
                                        imageDetailAdapter.notifyItemChanged(imageDetailAdapter.getHeaderCount() + i);
                                    }
                                }
                            }
                        },
                        CustomErrorAction.recordError(throwable -> {
                            behaviorViewModel.toastExceptions.onNext(throwable);
                        })));

        behaviorViewModel.likePhotoObj.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                        data -> {
                            // Photo state changes only when the returned id matches this photo.
                            // The collect dialog opens for the returned id either way.
                            if (TextUtils.equals(photoInfo.id, data.second)) {
                                photoInfo.photo_info.is_favorited = 1;
                                photoInfo.counter.favorite++;
                            }
                            imageDetailAdapter.notifyItemChanged(2);

                            DialogUtil.showCollect(getChildFragmentManager(), data.second);

                        },
                        CustomErrorAction.recordError(throwable -> {
                            behaviorViewModel.toastExceptions.onNext(throwable);
                        })));

        behaviorViewModel.disLikePhotoObj.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                        data -> {
                            // Mirrors the favorite handler: it clears the flag and decrements the
                            // count on an id match, then confirms with a toast.
                            if (TextUtils.equals(photoInfo.id, data.second)) {
                                photoInfo.photo_info.is_favorited = 0;
                                photoInfo.counter.favorite--;
                            }
                            ToastUtil.show(getContext(), "取消收藏成功");
                            imageDetailAdapter.notifyItemChanged(2);
                        },
                        CustomErrorAction.recordError(throwable -> {
                            behaviorViewModel.toastExceptions.onNext(throwable);
                        })));

        userOperationViewModel.followPhotoUserObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                        data -> {
                            // Refreshes adapter position 0 and records the user in the app-wide
                            // followed set.
                            photoInfo.user_info.is_follow = 1;
                            imageDetailAdapter.notifyItemChanged(0);

                            JApplication.getInstance().addFollowUserId(photoInfo.user_info.uid, UserOperationViewModel.FollowFrom.follow_from_other);
                        },
                        CustomErrorAction.recordError(throwable -> {
                            userOperationViewModel.toastExceptionObs.onNext(throwable);
                        })));

        // Tells the paging helper that the last page request failed.
        commentListViewModel.loadMoreExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(data -> loadMorePageHelper.setLoadMoreFailed());


        // One handler serves every toast-style error. It clears the adapter loading state and,
        // unless a re-login screen is launched, hides the loading view and toasts the exception
        // message.
        Observable.merge(userOperationViewModel.toastExceptionObs, imageDetailViewModel.toastExceptionObs,
                behaviorViewModel.toastExceptions, addAndDeleteCommentViewModel.toastExceptionObs,
                commentListViewModel.toastExceptionObs)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(exc -> {
                    imageDetailAdapter.setIsLoading(false);
                    if (!ReLoginUtils.LaunchLogin(exc, getActivity())) {
                        loadingView.loadingComplete();
                        ToastUtil.show(getActivity(), exc.getMessage());
                    }
                });

        Observable.merge(imageDetailViewModel.photoDeletedObs, behaviorViewModel.objDeleteObs,
                addAndDeleteCommentViewModel.objectDeleteObs, commentListViewModel.photoDeletedObs)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(apiModel -> {
                    // Only response code 9 triggers the not-found message. It is shown at once
                    // when this page is visible, otherwise it is deferred through showDeleteToast.
                    if (apiModel.getCode() == 9) {
                        if (isCurrentFragment) {
                            ToastUtil.show(JApplication.getInstance(), "图片不存在或者已被删除");
                        } else {
                            showDeleteToast = true;
                        }
                    }
                });
    }

    /**
     * isCurrentFragment follows setUserVisibleHint, isShowActivity follows onResume and onPause,
     * and showDeleteToast holds a deferred not-found message.
     */
    boolean isCurrentFragment;
    boolean isShowActivity;
    boolean showDeleteToast;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isCurrentFragment = true;
            // A not-found message deferred while the page was hidden is shown when the page
            // becomes visible.
            if (showDeleteToast) {
                ToastUtil.show(JApplication.getInstance(), "图片不存在或者已被删除");
            }
        } else {
            isCurrentFragment = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isShowActivity = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isShowActivity = false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Host activities that do not implement these interfaces leave the fields null.
        if (activity instanceof OnPhotoDeleteListener) {
            onPhotoDeleteListener = (OnPhotoDeleteListener) activity;
        }
        if (activity instanceof OnGetPhotoDetailsListener) {
            onGetPhotoDetailsListener = (OnGetPhotoDetailsListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onPhotoDeleteListener = null;
        onGetPhotoDetailsListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    private void showPhotoLink(GuideListEntity.GuidesInfo data) {
        // Builds the related-content dialog. The article, if any, comes first with type 2,
        // followed by each guide with type 3. The back icon cancels the dialog.
        View v = View.inflate(getActivity(),R.layout.layout_link, null);
        Dialog dialog = DialogUtil.getDiaplaySizeDialog(getActivity(), v);
        TextView view = (TextView) dialog.findViewById(R.id.vh_tv_title);
        ImageView vh_iv_back = (ImageView) dialog.findViewById(R.id.vh_iv_back);
        RecyclerView rvRela = (RecyclerView) dialog.findViewById(R.id.rvRela);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvRela.setLayoutManager(linearLayoutManager);
        ArrayList<DiscoveryInfo> relativeList = new ArrayList<>();
        if(data.article != null){
            DiscoveryInfo discoveryInfo = new DiscoveryInfo();
            discoveryInfo.article = data.article;
            discoveryInfo.type = 2;
            relativeList.add(discoveryInfo);
        }
        if(data.guide_list != null){
            for (int i = 0; i < data.guide_list.size(); i++) {
                DiscoveryInfo discoveryInfo = new DiscoveryInfo();
                discoveryInfo.guide = data.guide_list.get(i);
                discoveryInfo.type = 3;
                relativeList.add(discoveryInfo);
            }
        }
        vh_iv_back.setOnClickListener(v1 -> dialog.cancel());
        rvRela.setAdapter(new RelativeArticleAdapter(getActivity(),relativeList));
        dialog.show();
    }

    public interface OnPhotoDeleteListener {
        void onDelete();
    }

    public interface OnGetPhotoDetailsListener {
        void onGetPhotoDetail(RowsInfo photoInfo);
    }

    /**
     * 加精
     * @param commentId
     */
    private void topComment(String commentId){
        // Same substring rule as in initAskLink: photoId needs at least 9 characters with digits
        // at positions 7 and 8. The result arrives on topCommentObs.
        String obj_type = photoId.substring(7, 9);
        AnalysisFactory.create(AnalysisAPI.class).clickTopComment(Integer.valueOf(obj_type), photoId, commentId);//热链社区加精评论
        addAndDeleteCommentViewModel.topComment(JApplication.getInstance().getCurrentUserToken(), photoInfo.id, commentId);
    }

    //区分自己和别人 显示删除、回复、举报、置顶
    private void showDialog(CommentInfo commentInfo) {
        // The keyboard is closed first so it does not cover the action sheet.
        if (InputMethodUtil.isOpen(etEditComment.getContext(), etEditComment)) {
            InputMethodUtil.hide(etEditComment);
        }
        View v = View.inflate(getActivity(), R.layout.dialog_recomment, null);

        Dialog dialog = DialogUtil.getDialog(getActivity(), v);
        TextView tvReplay = (TextView) dialog.findViewById(R.id.tv_reply);
        TextView tvCopy = (TextView) dialog.findViewById(R.id.tv_copy);
        TextView tvReport = (TextView) dialog.findViewById(R.id.tv_report);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView tvDelete = (TextView) dialog.findViewById(R.id.tv_delete);
        TextView tvTop = (TextView) dialog.findViewById(R.id.tv_top);
        // Delete shows for the photo owner, who also loses report here, and for the comment's
        // author. It is hidden for everyone else.
        if (JApplication.getInstance().getCurrentUserUid().equals(photoInfo.user_info.uid)) {
            tvDelete.setVisibility(View.VISIBLE);
            tvReport.setVisibility(View.GONE);
        } else if (JApplication.getInstance().getCurrentUserUid().equals(commentInfo.uid)) {
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
        }
        // The comment's author gets neither reply nor report. If the author also owns the photo,
        // the pin option shows "取消置顶" for the pinned comment and "置顶" otherwise. Any other viewer
        // sees reply and report.
        if (JApplication.getInstance().getCurrentUserUid().equals(commentInfo.uid)) {
            tvReplay.setVisibility(View.GONE);
            tvReport.setVisibility(View.GONE);
            if(JApplication.getInstance().getCurrentUserUid().equals(photoInfo.user_info.uid)){
                tvTop.setVisibility(View.VISIBLE);
                if(TextUtils.equals(topCommentId,commentInfo.id))
                    tvTop.setText("取消置顶");
                else
                tvTop.setText("置顶");
            }
        } else {
            tvReplay.setVisibility(View.VISIBLE);
            tvReport.setVisibility(View.VISIBLE);
        }
        // There are three cases. Tapping the pinned comment unpins it. With nothing pinned, the
        // comment is pinned directly. With another comment pinned, a confirmation comes first, and
        // pinning then replaces it.
        tvTop.setOnClickListener(view -> {
            dialog.cancel();
            if(TextUtils.equals(topCommentId,commentInfo.id)) {
                addAndDeleteCommentViewModel.delTopComment(JApplication.getInstance().getCurrentUserToken(), photoInfo.id, commentInfo.id);
            } else if(TextUtils.isEmpty(topCommentId)){
                topComment(commentInfo.id);
            } else {
                AlertDialog alertDialog = new AlertDialog.Builder(view.getContext(), R.style.HHZAlerDialogStyle)
                        .setTitle(R.string.prompt)
                        .setMessage(R.string.alert_confirm_replay_top_comment)
                        .setPositiveButton(R.string.sure, (dialog1, which) -> topComment(commentInfo.id))
                        .setNegativeButton(R.string.cancel, (dialog12, which) -> dialog12.dismiss())
                        .create();
                alertDialog.show();
            }
        });
        tvDelete.setOnClickListener(view -> {
            dialog.cancel();
            addAndDeleteCommentViewModel.delComment(JApplication.getInstance().getCurrentUserToken(), photoInfo.id, commentInfo.id);
        });

        // Opens the keyboard. When the comment's adapter position is known (not -1), the list
        // scrolls it to the top and highlights it, and the old reply target's row is refreshed to
        // clear its highlight. For the last three positions of the adapter this work is delayed by
        // 300 ms.
        tvReplay.setOnClickListener(view -> {
            dialog.cancel();
            InputMethodUtil.show(etEditComment);
            if (commentInfo.position != -1) {
                if (commentInfo.position < imageDetailAdapter.getItemCount() - 3) {
                    linearLayoutManager.scrollToPositionWithOffset(commentInfo.position, 0);
                    imageDetailAdapter.setReplyItem(commentInfo.position);
                    imageDetailAdapter.notifyItemChanged(commentInfo.position);
                    if (replyComment != null && replyComment.position != -1) {
                        imageDetailAdapter.notifyItemChanged(replyComment.position);
                    }
                } else {
                    etEditComment.postDelayed(() -> {
                        if (commentInfo.position != -1) {
                            linearLayoutManager.scrollToPositionWithOffset(commentInfo.position, 0);
                            imageDetailAdapter.setReplyItem(commentInfo.position);
                            imageDetailAdapter.notifyItemChanged(commentInfo.position);
                            if (replyComment != null && replyComment.position != -1) {
                                imageDetailAdapter.notifyItemChanged(replyComment.position);
                            }
                        }
                    }, 300);
                }
            }
            // The reply target changes only after the old target's row was refreshed in the
            // immediate branch, so that refresh still reaches the previous item.
            replyComment = commentInfo;
            etEditComment.setText("");
            // The hint names the replied user, and the box is emptied so the new text is only the
            // reply.
            etEditComment.setHint("评论：" + commentInfo.user_nick);
        });

        tvCopy.setOnClickListener(view -> {
            dialog.cancel();
            ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies only the comment's content text.
            cmb.setText(commentInfo.content);
            ToastUtil.show(getActivity(), "文本已复制到剪贴板！");
        });

        tvCancel.setOnClickListener(view -> dialog.cancel());

        tvReport.setOnClickListener(view -> {
            // The report screen receives the photo and comment ids, each with a "obj_id:" or
            // "cmt_id:" prefix.
            ReportActivity.LaunchActivity(getActivity(), "obj_id:" + photoInfo.id, "cmt_id:" + commentInfo.id);
            dialog.cancel();
        });
    }

    /**
     * Written by onPhotoZanClickLitener on every photo like tap and read by the like handler to
     * place the first-like guide.
     */
    int collectLocation[] = new int[2];
    int collectWidth;

    View.OnClickListener onCommentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The adapter stores each row's CommentInfo under the R.id.tag_item tag, and all the
            // comment listeners read it from there.
            CommentInfo commentInfo = (CommentInfo) v.getTag(R.id.tag_item);
            showDialog(commentInfo);
        }
    };
    View.OnClickListener onCommentZanClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CommentInfo commentInfo = (CommentInfo) v.getTag(R.id.tag_item);
            // Goes through the debounced subject rather than calling the view model directly.
            zanObs.onNext(commentInfo);
        }
    };
    View.OnClickListener collectToIdeaBookListClickListener = view -> {
        // Favorites or unfavorites depending on the current is_favorited flag. Results arrive on
        // likePhotoObj and disLikePhotoObj.
        if (photoInfo != null) {
            if (photoInfo.photo_info.is_favorited == 0) {
                behaviorViewModel.likePhoto(photoInfo.id);
            } else {
                behaviorViewModel.disLikePhoto(photoInfo.id);
            }
        }
    };

    View.OnClickListener onCommentUserClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CommentInfo commentInfo = (CommentInfo) v.getTag(R.id.tag_item);
            // Opens the commenter's profile, passing the host activity's class name, the comment
            // id and "answer".
            RouterBase.toUserCenter(commentInfo.uid, getActivity().getClass().getSimpleName(), commentInfo.id, "answer");
        }
    };
    View.OnClickListener onPhotoUserClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(photoInfo != null) {
                // Opens the photo owner's profile, passing the host activity's class name,
                // photo_info.id and "photo".
                RouterBase.toUserCenter(photoInfo.user_info.uid, getActivity().getClass().getSimpleName(), photoInfo.photo_info.id, "photo");
            }
        }
    };
    View.OnClickListener onPhotoCommentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //清除ReplyItem
            if (replyComment != null && replyComment.position != -1) {
                imageDetailAdapter.setReplyItem(-1);
                imageDetailAdapter.notifyItemChanged(replyComment.position);
            }
            replyComment = null;
            etEditComment.setText("");
            etEditComment.setHint("评论");
            scrollToComment(true);
        }
    };
    View.OnClickListener onPhotoShareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Nothing happens until photoInfo and its share data exist.
            if(photoInfo == null || photoInfo.share_info == null )
                return;

            // Fills share_info in place with the context, the type "photo" and the photo id before
            // the share board opens.
            photoInfo.share_info.context = getActivity();
            photoInfo.share_info.type = "photo";
            photoInfo.share_info.value = photoInfo.id;

            // For photos linked to an activity, the activity id is copied onto each share channel
            // that exists. The screenshot URL gets "?activity_id=<id>" appended only when it does
            // not already contain "activity_id", so repeated taps do not append it twice.
            if (photoInfo.activity != null && !TextUtils.isEmpty(photoInfo.activity.activity_id)) {
                if (photoInfo.share_info.weibo != null) {
                    photoInfo.share_info.weibo.activity_id = photoInfo.activity.activity_id;
                }
                if (photoInfo.share_info.wechat_moments != null) {
                    photoInfo.share_info.wechat_moments.activity_id = photoInfo.activity.activity_id;
                }
                if (photoInfo.share_info.wechat != null) {
                    photoInfo.share_info.wechat.activity_id = photoInfo.activity.activity_id;
                }
                if (photoInfo.share_info.qq != null) {
                    photoInfo.share_info.qq.activity_id = photoInfo.activity.activity_id;
                }
                if (photoInfo.share_info.cut_pic != null && !TextUtils.isEmpty(photoInfo.share_info.cut_pic.url)
                        && !photoInfo.share_info.cut_pic.url.contains("activity_id")) {
                    photoInfo.share_info.cut_pic.url = photoInfo.share_info.cut_pic.url + "?activity_id=" + photoInfo.activity.activity_id;
                }
            }
            ShareChangeableUtil.showShareBoard(photoInfo.share_info, false);
        }
    };

    View.OnClickListener onAddAttentionClickLitener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Follows the photo's owner, passing "photoDetail" as the source. The result arrives
            // on followPhotoUserObs.
            if (photoInfo != null) {
                userOperationViewModel.followPhotoUser(JApplication.getInstance().getCurrentUserToken(), photoInfo.user_info.uid, "photoDetail", "");
            }
        }
    };

    View.OnClickListener onPhotoLinkClickLitener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (photoInfo != null) {
                // Shows dataPhotoLink when it is set. Otherwise it requests the link data, whose
                // result opens the same dialog through requestPhotoLinkObs.
                if (dataPhotoLink == null) {
                    imageDetailViewModel.requestPhotoLink(JApplication.getInstance().getCurrentUserToken(), photoInfo.id);
                } else {
                    showPhotoLink(dataPhotoLink);
                }
            }
        }
    };



    View.OnClickListener onPhotoZanClickLitener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tap position and width are recorded before the null check, so the first-like
            // guide uses this tap's location.
            v.getLocationOnScreen(collectLocation);
            collectWidth = v.getWidth();

            if (photoInfo != null) {
                // Toggles on is_liked. Both calls send "1" with the photo id, an empty comment id
                // and "feed".
                if (photoInfo.photo_info.is_liked == 1) {
                    behaviorViewModel.dislike(JApplication.getInstance().getCurrentUserToken(), "1", photoInfo.id, "", "feed", "");
                } else {
                    behaviorViewModel.like(JApplication.getInstance().getCurrentUserToken(), "1", photoInfo.id, "", "feed", "");
                }
            }
        }
    };

    OnLikePhotoListener onLikePhotoListener = new OnLikePhotoListener() {
        @Override
        public void onLike(View view) {
            if (photoInfo != null) {
                // This path only adds a like and never removes one. A photo that is already liked
                // is left unchanged.
                if (photoInfo.photo_info.is_liked == 0) {
                    behaviorViewModel.like(JApplication.getInstance().getCurrentUserToken(), "1", photoInfo.id, "", "feed", "");
                }
            }
        }
    };

    View.OnClickListener onHotMoreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Loads the full hot list. The loadMoreHotCommentObs handler replaces the partial hot
            // block with it.
            commentListViewModel.loadMoreHotComment(JApplication.getInstance().getCurrentUserToken(), photoInfo.id);
        }
    };


    public void delPhoto() {
        // Shared by the delete menu entry and its confirmation dialog. The result arrives on
        // delPhotoObs.
        imageDetailViewModel.delPhoto(JApplication.getInstance().getCurrentUserToken(), photoInfo.id);
    }

    View.OnLongClickListener onPhotoDescLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            // The adapter must attach this listener to a TextView, because of the cast.
            DialogUtil.showLongClickDialog(view.getContext(),(TextView) view);
            return true;
        }
    };

    View.OnClickListener onOtherOperationClickListener = (View otherOperationItemView) -> {
        // The tag holds the drawable id that showMoreBoard paired with each menu entry, so the
        // switch cases must match the ids added there.
        int otherOperationItem = (int) otherOperationItemView.getTag(R.id.tag_item);
        switch (otherOperationItem) {
            case R.mipmap.icon_eyescan:
                // 查看原图
                String url;
                // Falls back to new_pic_url when ori_pic_url is null.
                if (photoInfo.photo_info.ori_pic_url == null ){
                    url = photoInfo.photo_info.new_pic_url;//兼容某些异常的图片数据
                }else{
                    url = photoInfo.photo_info.ori_pic_url;//最新的url
                }
                // Passes the owner's nick for the watermark only when is_watermarking is 1, and an
                // empty string otherwise.
                ImgActivity.LaunchImgActivity(getActivity(), url, photoInfo.id, photoInfo.user_info.uid,
                        photoInfo.user_info != null ?
                                (photoInfo.user_info.is_watermarking == 1 ? photoInfo.user_info.nick : "") : "");
                break;
            case R.mipmap.share_edit_pic:
                // 编辑图片
                if (photoInfo.activity != null && !TextUtils.isEmpty(photoInfo.activity.activity_id) && !TextUtils.isEmpty(photoInfo.activity.title)) {
                    EditReleaseActivity.LaunchActivityForResult(getActivity(), true, false, photoInfo.photo_info, photoInfo.activity.activity_id, photoInfo.activity.title, 22);
                } else {
                    EditReleaseActivity.LaunchActivityForResult(getActivity(), true, false, photoInfo.photo_info, 22);
                }
                break;
            case R.mipmap.icon_delete:
                // 删除图片
                if (photoInfo != null && photoInfo.photo_info != null && photoInfo.photo_info.is_relevance == 1) {
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                            .setTitle(getString(R.string.prompt))
                            .setMessage(R.string.delete_pic_confirm)
                            .setNegativeButton(R.string.cancel, (dialog, which) -> {
                                dialog.dismiss();
                            })
                            .setPositiveButton(R.string.delete, (dialog, which) -> {
                                delPhoto();
                            })
                            .create();
                    alertDialog.show();
                } else {
                    delPhoto();
                }
                break;
            case R.mipmap.share_report:
                // 图片举报
                ReportActivity.LaunchActivity(getActivity(), "photo_id:" + photoInfo.id);
                break;
            default:
                break;
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshImg(ImageRefreshEvent event) {
        // Re-runs the initial load, whose handler replaces the list. The pinned and hot counts are
        // reset from the response as well.
        if (event.isRefresh()) {
            imageDetailViewModel.initCommentInfo(JApplication.getInstance().getCurrentUserToken(), photoInfo.id, mSortType);
        }
    }

    public void showMoreBoard() {
        // Needs the owner, the share data and the photo itself before it shows the board. It
        // stamps the activity id the same way as onPhotoShareClickListener.
        if (photoInfo != null && photoInfo.user_info != null && photoInfo.share_info != null) {
            photoInfo.share_info.context = getActivity();
            photoInfo.share_info.type = "photo";
            photoInfo.share_info.value = photoInfo.id;

            if (photoInfo.activity != null && !TextUtils.isEmpty(photoInfo.activity.activity_id)) {
                if (photoInfo.share_info.weibo != null) {
                    photoInfo.share_info.weibo.activity_id = photoInfo.activity.activity_id;
                }
                if (photoInfo.share_info.wechat_moments != null) {
                    photoInfo.share_info.wechat_moments.activity_id = photoInfo.activity.activity_id;
                }
                if (photoInfo.share_info.wechat != null) {
                    photoInfo.share_info.wechat.activity_id = photoInfo.activity.activity_id;
                }
                if (photoInfo.share_info.qq != null) {
                    photoInfo.share_info.qq.activity_id = photoInfo.activity.activity_id;
                }
                if (photoInfo.share_info.cut_pic != null && !TextUtils.isEmpty(photoInfo.share_info.cut_pic.url)
                        && !photoInfo.share_info.cut_pic.url.contains("activity_id")) {
                    photoInfo.share_info.cut_pic.url = photoInfo.share_info.cut_pic.url + "?activity_id=" + photoInfo.activity.activity_id;
                }
            }

            ArrayList<Integer> picList = new ArrayList<>();
            ArrayList<String> titleList = new ArrayList<>();
            // The owner sees original picture, edit and delete; anyone else sees original picture
            // and report. The drawable ids added here are the cases onOtherOperationClickListener
            // switches on.
            if (photoInfo.user_info.uid.equals(JApplication.getInstance().getCurrentUserUid())) {
                titleList.add(getActivity().getResources().getString(R.string.image_original_pic));
                picList.add(R.mipmap.icon_eyescan);

                titleList.add(getActivity().getResources().getString(R.string.image_edit_pic));
                picList.add(R.mipmap.share_edit_pic);

                titleList.add(getActivity().getResources().getString(R.string.image_delete_pic));
                picList.add(R.mipmap.icon_delete);
                ShareChangeableUtil.showShareBoardWithOperation(photoInfo.share_info, titleList, picList, onOtherOperationClickListener,false);
            } else {
                titleList.add(getActivity().getResources().getString(R.string.image_original_pic));
                picList.add(R.mipmap.icon_eyescan);

                titleList.add(getActivity().getResources().getString(R.string.image_report));
                picList.add(R.mipmap.share_report);
                ShareChangeableUtil.showShareBoardWithOperation(photoInfo.share_info, titleList, picList, onOtherOperationClickListener,false);
            }
        }
    }

    /**
     * 切换排序方式
     */
    private String mSortType = "1";

    /**
     * A selected button switches back to sort "1", otherwise to "2". The new value goes to the
     * adapter and is sent with every later initial load, page and add-comment decision.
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
     * Set by orderComment and consumed by the next loadMoreCommentObs result. That result then
     * drops the old normal comments before adding the new page.
     */
    private boolean mOrderRefresh = false;

    private void orderComment(){
        // The old comments stay visible until the result arrives. The request uses an empty
        // cursor, so it returns the first page in the new order.
        mOrderRefresh = true;
        imageDetailAdapter.setIsLoading(true);
        imageDetailAdapter.setSortType(mSortType);
        imageDetailAdapter.notifyDataSetChanged();
        commentListViewModel.loadMoreComment(JApplication.getInstance().getCurrentUserToken(), photoInfo.id, "",mSortType);
    }

}
