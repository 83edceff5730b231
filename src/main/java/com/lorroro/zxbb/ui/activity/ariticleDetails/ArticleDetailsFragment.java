/*
 * Shows one article's details in a swipe-refreshable list, with a bottom bar for favourite,
 * comment and share and a more menu for edit, delete or report. onCreate reads the article id, the
 * preview flag and an optional cover URL from the arguments stored by getInstance. onViewCreated
 * builds the adapter, subscribes to three view models in bindViewModel and fires the detail and
 * comment requests side by side. Each success sets its own completion flag and calls updateData,
 * which fills the page only once both flags are true. Load errors pass through one stream that
 * chooses between a full-page retry and a toast, and in preview mode the bar and menu are hidden
 * and clicks are ignored.
 */
package com.lorroro.zxbb.ui.activity.ariticleDetails;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ReportActivity;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ArticleDetailsEntity;
import com.lorroro.zxbb.entity.HotNewCommmentInfo;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.activity.PublicCommentActivity;
import com.lorroro.zxbb.ui.activity.publishArticle.EditHouseInfoActivity;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.view.BetterRecyclerView;
import com.lorroro.zxbb.ui.view.NpaLinearLayoutManager;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.viewModel.BehaviorViewModel;
import com.lorroro.zxbb.ui.viewModel.DeleteArticleViewModel;
import com.lorroro.zxbb.ui.viewModel.UserOperationViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.ShareChangeableUtil;
import com.lorroro.zxbb.utils.SharedPrefenceUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ArticleDetailsFragment extends BaseLifeCycleSupportFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request code passed to EditHouseInfoActivity.LaunchActivityForResult from the edit menu
     * entry.
     */
    public static final int REQUEST_EDIT_ARTICLE = 0x00;

    private String articleId;

    @BindView(R.id.vh_iv_back)
    ImageView backView;
    @BindView(R.id.vh_iv_right)
    ImageView moreView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycle_view)
    BetterRecyclerView recyclerView;
    @BindView(R.id.tv_private)
    TextView collectView;
    @BindView(R.id.tv_comm)
    TextView commentView;
    @BindView(R.id.tv_share)
    TextView shareView;
    @BindView(R.id.lin_article_bottom)
    LinearLayout bottomLayout;

    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;
    @BindView(R.id.vh_tv_title)
    TextView titleView;
    @BindView(R.id.iv_cover_bg)
    ImageView ivCoverBg;
    /**
     * When true, initView hides the more button and bottom bar, every click handler returns at
     * once and neither user guide is added.
     */
    private boolean isPreview;
    /**
     * Null until the first detail response; onClick checks for null, while initView and updateData
     * read it only after both loads are done.
     */
    private ArticleDetailsEntity.ArticleDetails data;
    private HotNewCommmentInfo commentInfo;

    private DeleteArticleViewModel deleteArticleViewModel;
    private UserOperationViewModel userOperationViewModel;
    private BehaviorViewModel behaviorViewModel;

    /**
     * Both flags are set only by the success handlers and cleared only by the retry callback.
     * onRefresh leaves them true, so during a refresh each response redraws the page as soon as it
     * arrives, and load errors become toasts instead of the full-page error.
     */
    private boolean isDetailLoadCompleted;
    private boolean isCommentLoadCompleted;
    NpaLinearLayoutManager linearLayoutManager;
    ArticleDetailsAdapter articleDetailsAdapter;
    Unbinder unbinder;

    /**
     * Remembered from the last follow click so the follow success handler can redraw that exact
     * view.
     */
    private ImageView attentionView;
    /**
     * Optional cover image URL, set only by the three-argument getInstance; when it is non-empty
     * on API 23 and above the cover animation runs.
     */
    String article_url;

    RecyclerView.OnScrollListener onBgScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Hides the cover on the first real vertical movement; callbacks with dy of 0, such as
            // the one RecyclerView sends after a layout pass, leave it visible.
            if (dy != 0) { ivCoverBg.setVisibility(View.GONE); }
        }
    };
    RecyclerView.OnScrollListener onGuideScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Fires when the row at getContentCount() + 2 becomes the last visible one; with 10
            // content items that is position 12.
            if (linearLayoutManager.findLastVisibleItemPosition() == articleDetailsAdapter.getContentCount() + 2) {
                //  只展示一次这个引导，所以显示过后，移除ScrollListener，直到下一次进入这个页面
                recyclerView.removeOnScrollListener(onGuideScrollListener);
                recyclerView.stopScroll();
                // Parks that row 200 dp, converted to pixels, below the top, then waits for the
                // next layout pass before reading its place on screen.
                linearLayoutManager.scrollToPositionWithOffset(articleDetailsAdapter.getContentCount() + 2, DensityUtil.dip2px(getActivity(), 200));
                linearLayoutManager.findViewByPosition(articleDetailsAdapter.getContentCount() + 2).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The layout listener removes itself on its first call so the guide is
                        // added once, not on every later layout pass.
                        linearLayoutManager.findViewByPosition(articleDetailsAdapter.getContentCount() + 2).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        // Scrolling stays locked while the guide is shown; the callback handed to
                        // addUserGuideFragment unlocks it. The guide is added 100 ms later with
                        // the attention view's position, index 1 passed before index 0, and the
                        // host activity must be a BaseLifyCycleActivity for the cast to succeed.
                        linearLayoutManager.setScrollEnabled(false);
                        recyclerView.postDelayed(() -> ((BaseLifyCycleActivity) getActivity()).addUserGuideFragment(8, articleDetailsAdapter.getAttentionViewPosition()[1], articleDetailsAdapter.getAttentionViewPosition()[0], () -> {
                            linearLayoutManager.setScrollEnabled(true);
                        }), 100);
                    }
                });
                titleView.requestFocus();
            }
        }
    };

    /**
     * Stores the id and preview flag under the keys onCreate reads; no cover URL is stored, so the
     * cover animation is skipped.
     */
    public static ArticleDetailsFragment getInstance(String articleId, boolean isPreview) {
        ArticleDetailsFragment articleDetailsFragment = new ArticleDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("article_id", articleId);
        bundle.putBoolean("is_preview", isPreview);
        articleDetailsFragment.setArguments(bundle);
        return articleDetailsFragment;
    }

    /**
     * Same as the two-argument factory but also stores the cover URL that turns on the cover
     * animation.
     */
    public static ArticleDetailsFragment getInstance(String articleId, String article_url, boolean isPreview) {
        ArticleDetailsFragment articleDetailsFragment = new ArticleDetailsFragment();

        Bundle bundle = new Bundle();
        bundle.putString("article_id", articleId);
        bundle.putBoolean("is_preview", isPreview);
        bundle.putString("article_url", article_url);

        articleDetailsFragment.setArguments(bundle);
        return articleDetailsFragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.activity_article_details_new;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        articleId = bundle.getString("article_id");
        isPreview = bundle.getBoolean("is_preview");
        article_url = bundle.getString("article_url");
        // Uses the platform move transition for the shared element on API 23 and above, the same
        // level at which onViewCreated starts the cover animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setSharedElementEnterTransition(TransitionInflater.from(getContext()).inflateTransition(android.R.transition.move));
        }
    }

    /**
     * 在View可交互之前都是UI的准备工作
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HhzImageLoader.clearMemoryCaches();

        titleView.setText("");

        linearLayoutManager = new NpaLinearLayoutManager(getActivity());
        // The adapter gets attentionListener, so follow clicks inside list rows reach this
        // fragment.
        articleDetailsAdapter = new ArticleDetailsAdapter(getActivity(), isPreview, attentionListener, articleId);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(articleDetailsAdapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.main_blue_color);

        // Must run before the two requests: it creates deleteArticleViewModel and subscribes to
        // its result streams, so requesting first would hit a null field and lose the replies.
        bindViewModel();
        loadingView.showLoading();
        deleteArticleViewModel.getHouseDetailScan(articleId);
        deleteArticleViewModel.getComment(JApplication.getInstance().getCurrentUserToken(), articleId);

        // The scroll listener is added with the cover, so the cover goes away as soon as the user
        // scrolls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !TextUtils.isEmpty(article_url)) {
            recyclerView.addOnScrollListener(onBgScrollListener);
            showShareAnimation();
        }

        if (!isPreview) {
            // The follow guide listener is added only outside preview while the preference,
            // defaulting to true, allows it; updateData removes it again when the viewer is the
            // author.
            if (SharedPrefenceUtil.getBoolean(getActivity(), SharedPrefenceUtil.SHOW_ALLHOUSE_ATTENTION, true)) {
                recyclerView.addOnScrollListener(onGuideScrollListener);
            }
        }
    }

    /**
     * Runs from updateData after every completed load, so visibility, click listeners and counts
     * are set again on each refresh. In preview the list gets full-size layout params with a 56 dp
     * top margin converted by DensityUtil.dip2px.
     */
    private void initView() {
        if (isPreview) {
            moreView.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            int marTop = DensityUtil.dip2px(getActivity(), 56);
            lp.setMargins(0, marTop, 0, 0);
            swipeRefreshLayout.setLayoutParams(lp);

        } else {
            moreView.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
        }
        collectView.setOnClickListener(this);
        commentView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        moreView.setOnClickListener(this);

        // A count above zero is shown as a number; zero or less falls back to the fixed label
        // text.
        if (data.counter.comment > 0) {
            commentView.setText(String.valueOf(data.counter.comment));
        } else {
            commentView.setText("评论");
        }

        if (data.counter.share > 0) {
            shareView.setText(String.valueOf(data.counter.share));
        } else {
            shareView.setText("分享");
        }
        // The collect button is drawn from the favourite flag and count; the favourite and
        // unfavourite handlers redraw it after changing them.
        DialogUtil.initBottomPrivate(collectView, data.article_info.is_favorited, data.counter.favorite);
    }

    private void bindViewModel() {
        userOperationViewModel = new UserOperationViewModel();
        deleteArticleViewModel = new DeleteArticleViewModel();
        behaviorViewModel = new BehaviorViewModel();
        // Toast errors from all three view models meet in one subscriber on the main thread, bound
        // to the fragment's lifecycle. ReLoginUtils.LaunchLogin gets each error first, and only
        // when it returns false is a toast shown.
        Observable.merge(
                userOperationViewModel.toastExceptionObs,
                deleteArticleViewModel.toastExceptionObs,
                behaviorViewModel.toastExceptions)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(exc -> {
                    if (!ReLoginUtils.LaunchLogin(exc, getActivity())) {
                        ToastUtil.show(getActivity(), exc.getMessage());
                    }
                });

        deleteArticleViewModel.loadExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(exc -> {
                    if (!ReLoginUtils.LaunchLogin(exc, getActivity())) {
                        // If both loads had already finished earlier, as during a refresh, the
                        // spinner stops and the error is passed on as a toast. Otherwise the full
                        // page shows an error whose retry resets both flags, hides the cover and
                        // sends both requests again.
                        if (isDetailLoadCompleted && isCommentLoadCompleted) {
                            swipeRefreshLayout.setRefreshing(false);
                            loadingView.loadingComplete();
                            deleteArticleViewModel.toastExceptionObs.onNext(exc);
                        } else {
                            loadingView.showError(
                                    getString(R.string.error_msg),
                                    retryView -> {
                                        isCommentLoadCompleted = false;
                                        isDetailLoadCompleted = false;
                                        ivCoverBg.setVisibility(View.GONE);
                                        loadingView.showLoading();
                                        deleteArticleViewModel.getHouseDetailScan(articleId);
                                        deleteArticleViewModel.getComment(JApplication.getInstance().getCurrentUserToken(), articleId);
                                    });
                        }
                    }
                });

        userOperationViewModel.followPhotoUserObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    // On success the author is marked as followed, the clicked view is redrawn,
                    // and data.second is recorded in the application's follow list.
                    this.data.user_info.is_follow = 1;
                    DialogUtil.initArticleAttent(attentionView, false, 1);

                    JApplication.getInstance().addFollowUserId(data.second, UserOperationViewModel.FollowFrom.follow_from_feed);

                }, CustomErrorAction.recordError((Throwable throwable) -> {
                    userOperationViewModel.toastExceptionObs.onNext(throwable);
                })));

        deleteArticleViewModel.getHouseDetailScanObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    // Stores the details and sets its flag before updateData, which fills the page
                    // only if the comments are in too.
                    this.data = data.data;
                    isDetailLoadCompleted = true;
                    updateData();

                    // Requests guide 7 from the host activity after every successful detail load
                    // outside preview, while the preference, defaulting to true, allows it.
                    if (SharedPrefenceUtil.getBoolean(getActivity(), SharedPrefenceUtil.SHOW_ALLHOUSE_COLLECT, true) && !isPreview) {
                        ((BaseLifyCycleActivity) getActivity()).addUserGuideFragment(7, 0, 0);
                    }

                }, CustomErrorAction.recordError((Throwable throwable) -> {
                    // Both load handlers route errors into loadExceptionObs so they reach the
                    // retry-or-toast choice above.
                    deleteArticleViewModel.loadExceptionObs.onNext(throwable);
                })));

        deleteArticleViewModel.getCommentInfoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    commentInfo = data.data;
                    isCommentLoadCompleted = true;
                    updateData();
                }, CustomErrorAction.recordError((Throwable throwable) -> {
                    deleteArticleViewModel.loadExceptionObs.onNext(throwable);
                })));

        deleteArticleViewModel.deleteArticleObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    // After a delete: a toast, a broadcast carrying should_refresh set to true,
                    // then the host activity is finished.
                    ToastUtil.show(getActivity(), "删除文章成功");
                    Intent intentFilter = new Intent("com.zhuqu.m.TabHostChangeRecevied");
                    intentFilter.putExtra("should_refresh", true);
                    getActivity().sendBroadcast(intentFilter);
                    getActivity().finish();
                }, CustomErrorAction.recordError((Throwable throwable) -> {
                    deleteArticleViewModel.toastExceptionObs.onNext(throwable);
                })));

        behaviorViewModel.favouriteObj
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    ToastUtil.show(getActivity(), "收藏成功");
                    // The count changes only after the server succeeds; a favourite count of 4
                    // becomes 5 with the flag set to 1.
                    this.data.article_info.is_favorited = 1;
                    this.data.counter.favorite++;
                    DialogUtil.initBottomPrivate(collectView, this.data.article_info.is_favorited, this.data.counter.favorite);
                }, CustomErrorAction.recordError((Throwable throwable) -> {
                    behaviorViewModel.toastExceptions.onNext(throwable);
                })));

        behaviorViewModel.disFavouriteObj
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    // The reverse of the favourite handler: the flag becomes 0 and a count of 5
                    // drops to 4.
                    this.data.article_info.is_favorited = 0;
                    this.data.counter.favorite--;
                    DialogUtil.initBottomPrivate(collectView, this.data.article_info.is_favorited, this.data.counter.favorite);
                }, CustomErrorAction.recordError((Throwable throwable) -> {
                    behaviorViewModel.toastExceptions.onNext(throwable);
                })));

    }

    private void updateData() {
        // Does nothing until both flags are true: if details arrive first, the comment reply is
        // the one that fills the page. Then the bottom bar is set up, the spinner stops, the
        // adapter gets both results and the loading view hides.
        if (isDetailLoadCompleted && isCommentLoadCompleted) {
            initView();

            swipeRefreshLayout.setRefreshing(false);
            articleDetailsAdapter.updateData(data, commentInfo);
            loadingView.loadingComplete();

            // When the viewer is the author, the follow guide listener is removed so that guide
            // never appears.
            if (data.user_info != null && TextUtils.equals(data.user_info.uid, JApplication.getInstance().getCurrentUserUid())) {
                recyclerView.removeOnScrollListener(onGuideScrollListener);
            }
        }
    }

    /**
     * Shows the cover at once and fills it when the download ends; the result is dropped if the
     * fragment is detached or the bitmap is null or recycled. On failure nothing happens, and the
     * cover stays until a scroll or onPause hides it.
     */
    private void showShareAnimation() {
        ivCoverBg.setVisibility(View.VISIBLE);
        HhzImageLoader.downloadImage(getActivity(), article_url, new HhzImageLoader.DownLoadImageFinishedListener() {
            @Override
            public void onFinish(Bitmap bitmap) {
                if (getActivity() == null || bitmap == null || bitmap.isRecycled()) { return; }
                DensityUtil.fitViewForDisplayPart(ivCoverBg, 2, 1, 1);
                ivCoverBg.setImageBitmap(bitmap);
                // The enter transition starts only after the bitmap is in place.
                startPostponedEnterTransition();
            }

            @Override
            public void onFailed() {
            }
        });
    }

    @Override
    public void onRefresh() {
        loadingView.loadingComplete();
        loadingView.showLoading();
        deleteArticleViewModel.getHouseDetailScan(articleId);
        deleteArticleViewModel.getComment(JApplication.getInstance().getCurrentUserToken(), articleId);
    }

    @Override
    public void onClick(View v) {
        // In preview every bottom bar and menu click is ignored.
        if (isPreview) { return; }
        switch (v.getId()) {
            case R.id.vh_iv_right:
                // The menu opens only once details with user and share info have loaded. The
                // author gets edit and delete entries and anyone else gets report;
                // onOtherOperationClickListener switches on these same mipmap ids, read from the
                // clicked view's tag_item tag.
                if (data != null && data.user_info != null && data.share_info != null) {
                    data.share_info.context = getActivity();
                    data.share_info.type = "article";
                    data.share_info.value = data.article_id;
                    ArrayList<Integer> picList = new ArrayList<>();
                    ArrayList<String> titleList = new ArrayList<>();
                    if (data.user_info.uid.equals(JApplication.getInstance().getCurrentUserUid())) {
                        titleList.add(getResources().getString(R.string.image_edit_house));
                        picList.add(R.mipmap.share_edit_ideabook);
                        titleList.add(getResources().getString(R.string.image_delete_house));
                        picList.add(R.mipmap.icon_delete);
                        ShareChangeableUtil.showShareBoardWithOperation(data.share_info, titleList, picList, onOtherOperationClickListener, true);
                    } else {
                        titleList.add(getResources().getString(R.string.image_report));
                        picList.add(R.mipmap.share_report);
                        ShareChangeableUtil.showShareBoardWithOperation(data.share_info, titleList, picList, onOtherOperationClickListener, true);
                    }
                }
                break;
            case R.id.tv_private:
                if (data != null) {
                    // A flag of 1 sends unfavourite and any other value sends favourite; the flag
                    // and count change only in the success handlers.
                    if (data.article_info.is_favorited == 1) {
                        behaviorViewModel.disFavourite(JApplication.getInstance().getCurrentUserToken(), "2", data.article_id, "", "");
                    } else {
                        behaviorViewModel.favourite(JApplication.getInstance().getCurrentUserToken(), "2", data.article_id, "", "");
                    }
                }
                break;
            case R.id.tv_comm:
                if (data != null) {
                    // A missing user_info passes a null uid instead of failing.
                    PublicCommentActivity.LaunchActivity(getActivity(), data.article_id, "12", data.user_info == null ? null : data.user_info.uid, true);
                }
                break;
            case R.id.tv_share:
                if (data != null && data.share_info != null) {
                    data.share_info.context = getActivity();
                    data.share_info.type = "article";
                    data.share_info.value = data.article_id;
                    ShareChangeableUtil.showShareBoard(data.share_info, true);
                }
                break;
        }
    }

    public void refreshArticleDetail() {
        // setRefreshing(true) shows the spinner but does not call the refresh listener, so
        // onRefresh is called directly.
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    /**
     * Stores the clicked view, then asks to follow the author; followPhotoUserObs handles the
     * result.
     */
    private View.OnClickListener attentionListener = v -> {
        if (isPreview) { return; }
        attentionView = ((ImageView) v);
        userOperationViewModel.followPhotoUser(JApplication.getInstance().getCurrentUserToken(), data.user_info.uid, "articleDetail", "");
    };

    View.OnClickListener onOtherOperationClickListener = otherOperationItemView -> {
        if (isPreview) { return; }
        switch ((int) otherOperationItemView.getTag(R.id.tag_item)) {
            case R.mipmap.share_edit_ideabook://编辑
                EditHouseInfoActivity.LaunchActivityForResult(this, articleId, REQUEST_EDIT_ARTICLE);
                break;
            case R.mipmap.icon_delete://删除
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle)
                        .setTitle(R.string.prompt)
                        .setMessage(R.string.delete_article)
                        .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                        .setPositiveButton(R.string.delete, (dialog, which) -> deleteArticleViewModel.deleteArticle(articleId))
                        .create();
                alertDialog.show();
                break;
            case R.mipmap.share_report://举报
                ReportActivity.LaunchActivity(getActivity(), "article_id:" + data.article_id);
                break;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has inflated getFragmentLayout; the unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the unbinder throws if it is unbound a second time.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The cover is hidden whenever the fragment pauses; only showShareAnimation, run from
        // onViewCreated, shows it again.
        ivCoverBg.setVisibility(View.GONE);
    }
}
