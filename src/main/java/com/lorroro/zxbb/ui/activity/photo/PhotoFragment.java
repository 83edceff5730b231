/*
 * Shows the current user's photos as a paged list that can switch between a three-column grid and
 * a one-column big-picture list. onViewCreated wires the views, creates the view models, registers
 * a local broadcast receiver and requests page 1. Results arrive on getPhotoListObs, where
 * checkData fills the shared rows list, notifies whichever adapter is live and advances mPage. The
 * like, unlike, favorite and unfavorite result streams edit those same rows in place.
 * Pull-to-refresh restarts at page 1, the load-more helper requests later pages, and an EventBus
 * subscriber held between onStart and onStop updates the photo count label.
 */
package com.lorroro.zxbb.ui.activity.photo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.ui.activity.homepage.userCenter.UseManagerUtils;
import com.lorroro.zxbb.ui.activity.homepage.userCenter.UserManagerBean;
import com.lorroro.zxbb.ui.adapter.BigPicAdapter;
import com.lorroro.zxbb.ui.adapter.PictureAdapter;
import com.lorroro.zxbb.ui.bean.PictureList;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.router.RouterBase;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.view.HhzLoadMorePageHelper;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.ui.view.NpaGridLayoutManager;
import com.lorroro.zxbb.ui.view.NpaLinearLayoutManager;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.viewModel.BehaviorViewModel;
import com.lorroro.zxbb.ui.viewModel.PhotoListViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.ShareChangeableUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;
import com.lorroro.zxbb.widget.PhotoItemDecoration;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhotoFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {

    public final static String ARG_USER_INFO = "user_info";
    /**
     * Argument key written by newInstance and read back in onCreate.
     */
    public final static String ARG_COUNT = "count";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.vh_tv_title)
    TextView vhTvTitle;
    @BindView(R.id.tv_big)
    TextView tvBig;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_small)
    TextView tvSmall;
    @BindView(R.id.rl_choice)
    RelativeLayout rlChoice;
    @BindView(R.id.list_pic)
    HhzRecyclerView listPic;
    @BindView(R.id.rl_refresh)
    SwipeRefreshLayout rlRefresh;
    @BindView(R.id.article_tv_num)
    TextView num;
    @BindView(R.id.loading)
    HHZLoadingView loading;

    /**
     * Set from the current user in onCreate; every page request is made for this uid.
     */
    String userId;
    PhotoListViewModel viewModel;
    /**
     * 分页页码
     */
    private int mPage;
    /**
     * One list is handed to both adapters. checkData clears it for page 1 and appends later pages,
     * and the behavior handlers change entries in place. A notify on the live adapter is therefore
     * enough to redraw.
     */
    private List<RowsInfo> rows = new ArrayList<>();

    /**
     * Photo count text from the arguments; it is shown in num and parsed as an int in
     * refreshTitle.
     */
    String count;

    /**
     * Both adapters exist after onViewCreated. Once onClick switches modes, only the adapter for
     * the current mode stays non-null, and checkData picks which one to notify from that.
     */
    private PictureAdapter photoAdapter;
    private BigPicAdapter bigPicAdapter;

    BehaviorViewModel behaviorViewModel;

    /**
     * Built once and reused, so the grid keeps its span lookup when the user switches back and
     * forth.
     */
    private NpaGridLayoutManager gridManager;
    private NpaLinearLayoutManager listManager;
    /**
     * Asks viewModel for the next page when the list reaches its end or clickLoadMore is called.
     */
    HhzLoadMorePageHelper<Integer> loadMorePageHelper;

    /**
     * Listens on the activity-specific action registered in onViewCreated. An intent that carries
     * a loadMore extra and has type "tag_my_photo" makes the helper load the next page.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("loadMore")) {
                if (intent.hasExtra("type")) {
                    if (intent.getStringExtra("type").equals("tag_my_photo")) {
                        loadMorePageHelper.clickLoadMore();
                    }
                }
            }
        }
    };

    /**
     * The clicked view's R.id.iv_tag tag supplies its RowsInfo, so the adapter must tag views with
     * their row. is_favorited 0 sends likePhoto and any other value sends disLikePhoto; the row
     * itself changes only when the matching result stream emits.
     */
    View.OnClickListener collectToIdeaBookListClickListener = v -> {
        RowsInfo rowsInfo = (RowsInfo) v.getTag(R.id.iv_tag);
        if (rowsInfo.photo_info.is_favorited == 0) {
            behaviorViewModel.likePhoto(rowsInfo.id);
        } else {
            behaviorViewModel.disLikePhoto(rowsInfo.id);
        }
    };

    View.OnClickListener likePhotoClickListener = v -> {
        RowsInfo rowsInfo = (RowsInfo) v.getTag(R.id.iv_tag);
        // The row's uid is passed as act params; for example, uid 42 gives "uid=42", and a row
        // without user_info gives an empty string.
        String act_params = rowsInfo.user_info == null ? "" : "uid=" + rowsInfo.user_info.uid;
        // The like state toggles on is_liked, and counts change only when likeObj or disLikeObj
        // report the result.
        if (rowsInfo.photo_info.is_liked == 0) {
            behaviorViewModel.like(JApplication.getInstance().getCurrentUserToken(), "1", rowsInfo.id, "", "leftright-userBig", act_params);
        } else {
            behaviorViewModel.dislike(JApplication.getInstance().getCurrentUserToken(), "1", rowsInfo.id, "", "leftright-userBig", act_params);
        }
    };

    View.OnClickListener openPhotoDetailClickListener = v -> {
        RowsInfo rowsInfo = (RowsInfo) v.getTag(R.id.iv_tag);
        // Opens the detail screen for the tagged row and passes the host activity's simple class
        // name.
        RouterBase.toPhoto(null, rowsInfo, true, v.getContext().getClass().getSimpleName());
    };

    View.OnClickListener shareClickListener = v -> {
        RowsInfo rowsInfo = (RowsInfo) v.getTag(R.id.iv_tag);
        // Rows without share_info do nothing. Otherwise the share info gets the activity, type
        // "photo" and the row id before the share board opens.
        if (rowsInfo.share_info != null) {
            rowsInfo.share_info.context = getActivity();
            rowsInfo.share_info.type = "photo";
            rowsInfo.share_info.value = rowsInfo.id;
            ShareChangeableUtil.showShareBoard(rowsInfo.share_info, false);
        }
    };

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_photo_new;
    }

    /**
     * Dismisses the collect dialog that the likePhotoObj handler opens, using the same child
     * fragment manager.
     */
    public void closeCollectDilog() {
        DialogUtil.dismissCollect(getChildFragmentManager());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once per fragment instance; a later change of user does not update userId here.
        userId = JApplication.getInstance().getCurrentUserUid();
        if (getArguments() != null) {
            count = getArguments().getString(ARG_COUNT);
        }
    }


    /**
     * Puts count in the arguments so onCreate can read it back, including after the fragment is
     * recreated.
     */
    public static PhotoFragment newInstance(String count) {
        Bundle args = new Bundle();
        args.putString(ARG_COUNT, count);
        PhotoFragment fragment = new PhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViewModle();
        HhzImageLoader.clearMemoryCaches();
        LocalBroadcastManager bm = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        // The action is suffixed with the host activity's hashCode, so only intents built the same
        // way for this activity arrive. The getPhotoListObs handler also sends on this action.
        filter.addAction("com.zhuqu.m.flip.rceiver" + getActivity().hashCode());
        bm.registerReceiver(mBroadcastReceiver, filter);
        // The count text is formatted into R.string.photo_num.
        num.setText(getString(R.string.photo_num, count));
        vhTvTitle.setText("我的图片");
        // Paging restarts at 1; checkData advances mPage after each non-empty page.
        mPage = 1;
        rows.clear();
        rlRefresh.setColorSchemeResources(R.color.main_blue_color);
        rlRefresh.setOnRefreshListener(this);
        listManager = new NpaLinearLayoutManager(view.getContext());
        gridManager = new NpaGridLayoutManager(view.getContext(), 3);
        // 5 dp of spacing is converted to pixels, and 3 matches the grid's span count.
        PhotoItemDecoration discoverItemDecoration = new PhotoItemDecoration(DensityUtil.dip2px(view.getContext(), 5), 3, 0, 1);
        listPic.addItemDecoration(discoverItemDecoration);
        listPic.setLayoutManager(gridManager);
        photoAdapter = new PictureAdapter(view.getContext(), rows, 1);
        bigPicAdapter = new BigPicAdapter(view.getContext(), rows,
                behaviorViewModel,
                collectToIdeaBookListClickListener,
                likePhotoClickListener,
                openPhotoDetailClickListener,
                shareClickListener);
        listPic.setAdapter(photoAdapter);
        // Header and bottom positions span all 3 columns while photos take one cell each. Once
        // photoAdapter has been dropped in list mode, every position gets 1.
        gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return photoAdapter != null && (photoAdapter.isHeaderView(position) || photoAdapter.isBottomView(position)) ? gridManager.getSpanCount() : 1;
            }
        });
        // Grid mode is the starting mode, so the small-picture button starts selected.
        tvSmall.setSelected(true);
        // The helper starts from mPage and calls back with the page to fetch, which is sent as a
        // string.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(nextPage -> {
            viewModel.getPhotoList(userId, JApplication.getInstance().getCurrentUserToken(), nextPage + "");
        }, mPage);
        loadMorePageHelper.attachToRecyclerView(listPic);
        // The list and the mode bar stay hidden behind the loading view until the first result;
        // checkData shows them if that page has rows.
        loading.showLoading();
        rlRefresh.setVisibility(View.GONE);
        rlChoice.setVisibility(View.GONE);

        viewModel.getPhotoList(userId, JApplication.getInstance().getCurrentUserToken(), mPage + "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here sets the @BindView fields before onViewCreated uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * One handler for the back button and the two mode buttons; it dispatches on view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_big, R.id.tv_small})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_big:
                tvSmall.setSelected(false);
                tvBig.setSelected(true);
                // The switch happens only when list mode is not already active, so repeat taps
                // keep the current adapter. A fresh BigPicAdapter over the same rows replaces the
                // grid adapter. Dropping photoAdapter makes checkData notify the big adapter
                // instead.
                if (!(listPic.getLayoutManager() instanceof NpaLinearLayoutManager)) {
                    bigPicAdapter = new BigPicAdapter(view.getContext(), rows,
                            behaviorViewModel,
                            collectToIdeaBookListClickListener,
                            likePhotoClickListener,
                            openPhotoDetailClickListener,
                            shareClickListener);
                    photoAdapter = null;
                    listPic.setLayoutManager(listManager);
                    listPic.setAdapter(bigPicAdapter);
                }
                break;
            case R.id.tv_small:
                tvSmall.setSelected(true);
                tvBig.setSelected(false);
                // Mirror of the big case: a new PictureAdapter over the same rows goes on the
                // reused grid manager, and the big adapter is dropped.
                if (!(listPic.getLayoutManager() instanceof NpaGridLayoutManager)) {
                    photoAdapter = new PictureAdapter(view.getContext(), rows, 1);
                    bigPicAdapter = null;
                    listPic.setLayoutManager(gridManager);
                    listPic.setAdapter(photoAdapter);
                }
                break;

        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the receiver registered in onViewCreated, so it lives only as long as the view.
        LocalBroadcastManager broad1Manager = LocalBroadcastManager.getInstance(getActivity());
        broad1Manager.unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void bindViewModle() {
        viewModel = new PhotoListViewModel();
        behaviorViewModel = new BehaviorViewModel();
        // If the activity is gone, a list-loading error is ignored. Otherwise, when LaunchLogin
        // returns false, the refresh and loading indicators stop and the error message is toasted.
        viewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(e -> {
                    if (getActivity() == null) {
                        return;
                    }
                    if (!ReLoginUtils.LaunchLogin(e, getActivity())) {
                        rlRefresh.setRefreshing(false);
                        loading.loadingComplete();
                        ToastUtil.show(getActivity(), e.getMessage());
                    }
                    // mPage above 1 means an earlier page already succeeded, so the failure
                    // belongs to a load-more and the helper is marked failed.
                    if (mPage > 1) {
                        loadMorePageHelper.setLoadMoreFailed();
                    }
                });
        // CustomErrorAction sends any exception thrown while handling a result back into
        // loadingExceptionObs, so it reaches the error handler above.
        viewModel.getPhotoListObs
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CustomErrorAction(result -> {
                    ApiModel<PictureList> apiModel = (ApiModel<PictureList>) result;
                    // This runs before the activity check, so the loading view is completed even
                    // when the fragment is detached.
                    loading.loadingComplete();
                    if (getActivity() == null) {
                        return;
                    }
                    rlRefresh.setRefreshing(false);
                    Logger.t("photo").d("getPhotoListObs:is_over:" + apiModel.data.is_over);
                    checkData(apiModel);
                    // The page's rows go to JApplication, then a needRefreshVp intent is sent on
                    // the activity-specific action. This fragment's own receiver ignores that
                    // intent because it has no loadMore extra.
                    JApplication.getInstance().setPhotoList(apiModel.data.rows);
                    Intent intent = new Intent("com.zhuqu.m.flip.rceiver" + getActivity().hashCode());
                    intent.putExtra("needRefreshVp", true);
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                    // checkData has already incremented mPage for a non-empty page, so the helper
                    // receives is_over together with the next page number.
                    loadMorePageHelper.setNextStart(apiModel.data.is_over, mPage);
                }, CustomErrorAction.recordError(e -> {
                    viewModel.loadingExceptionObs.onNext(e);
                })));

        // pair.second carries the photo id. The first row with that id gets is_liked 0 and one
        // like less; only the big-picture adapter is redrawn.
        behaviorViewModel.disLikeObj.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(result -> {
                    Pair pair = (Pair) result;
                    for (int i = 0; i < rows.size(); i++) {
                        RowsInfo rowsInfo = rows.get(i);
                        if (TextUtils.equals((CharSequence) pair.second, rowsInfo.id)) {
                            rowsInfo.photo_info.is_liked = 0;
                            rowsInfo.counter.like -= 1;
                            break;
                        }
                    }
                    if (bigPicAdapter != null) {
                        bigPicAdapter.notifyDataSetChanged();
                    }
                }, CustomErrorAction.recordError(e -> {
                    behaviorViewModel.toastExceptions.onNext(e);
                })));

        // Like result: the first row matching pair.second gets is_liked 1 and one more like.
        behaviorViewModel.likeObj.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(result -> {
                    Pair pair = (Pair) result;
                    for (int i = 0; i < rows.size(); i++) {
                        RowsInfo rowsInfo = rows.get(i);
                        if (TextUtils.equals((CharSequence) pair.second, rowsInfo.id)) {
                            rowsInfo.photo_info.is_liked = 1;
                            rowsInfo.counter.like += 1;
                            break;
                        }
                    }
                    if (bigPicAdapter != null) {
                        bigPicAdapter.notifyDataSetChanged();
                    }
                }, CustomErrorAction.recordError(e -> {
                    behaviorViewModel.toastExceptions.onNext(e);
                })));

        // Favorite result: the matching row gets is_favorited 1 and one more favorite, then the
        // collect dialog opens for that photo id.
        behaviorViewModel.likePhotoObj.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(result -> {
                    Pair pair = (Pair) result;
                    for (int i = 0; i < rows.size(); i++) {
                        RowsInfo rowsInfo = rows.get(i);
                        if (TextUtils.equals(rowsInfo.id, (CharSequence) pair.second)) {
                            rowsInfo.photo_info.is_favorited = 1;
                            rowsInfo.counter.favorite += 1;
                            break;
                        }
                    }
                    if (bigPicAdapter != null) {
                        bigPicAdapter.notifyDataSetChanged();
                    }
                    DialogUtil.showCollect(getChildFragmentManager(), (String) pair.second);
                }, CustomErrorAction.recordError(e -> {
                    behaviorViewModel.toastExceptions.onNext(e);
                })));

        // Unfavorite result: the matching row gets is_favorited 0 and one favorite less, and a
        // confirmation toast is shown.
        behaviorViewModel.disLikePhotoObj.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(result -> {
                    Pair pair = (Pair) result;
                    for (int i = 0; i < rows.size(); i++) {
                        RowsInfo rowsInfo = rows.get(i);
                        if (TextUtils.equals(rowsInfo.id, (CharSequence) pair.second)) {
                            rowsInfo.photo_info.is_favorited = 0;
                            rowsInfo.counter.favorite -= 1;
                            break;
                        }
                    }
                    ToastUtil.show(getContext(), "取消收藏成功");
                    if (bigPicAdapter != null) {
                        bigPicAdapter.notifyDataSetChanged();
                    }
                }, CustomErrorAction.recordError(e -> {
                    behaviorViewModel.toastExceptions.onNext(e);
                })));


        // Errors from the four behavior streams and their handlers end here. They follow the same
        // LaunchLogin rule as list errors but touch no loading indicators.
        behaviorViewModel.toastExceptions.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(e -> {
                    if (!ReLoginUtils.LaunchLogin(e, getActivity())) {
                        ToastUtil.show(getActivity(), e.getMessage());
                    }
                });
    }

    /**
     * An empty page 1 hides the list and the mode bar and shows the empty state. An empty later
     * page changes nothing, and mPage stays put. A non-empty page replaces the rows when mPage is
     * 1 and appends otherwise, notifies the live adapter and advances mPage. For example, a first
     * page of 20 rows leaves 20 rows and mPage 2.
     */
    private void checkData(ApiModel<PictureList> apiModel) {
        if (apiModel.data.rows.size() == 0) {
            if (mPage == 1) {
                rlRefresh.setVisibility(View.GONE);
                rlChoice.setVisibility(View.GONE);
                loading.showEmpty(R.mipmap.icon_sleep, "你还没有发布过图片");
            }
        } else {
            rlChoice.setVisibility(View.VISIBLE);
            rlRefresh.setVisibility(View.VISIBLE);
            Logger.t("devtag").d("列表" + rows.size());
            if (mPage == 1) {
                rows.clear();
            }
            rows.addAll(apiModel.data.rows);
            if (photoAdapter != null) {
                photoAdapter.notifyDataSetChanged();
            } else {
                bigPicAdapter.notifyDataSetChanged();
            }
            mPage++;
        }
    }

    /**
     * 刷新  首页
     */
    @Override
    public void onRefresh() {
        // Paging is reset before the request so that checkData clears the rows for the result
        // instead of appending to them.
        mPage = 1;
        loadMorePageHelper.refreshPage();
        viewModel.getPhotoList(userId, JApplication.getInstance().getCurrentUserToken(), mPage + "");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while the fragment is started, so refreshTitle receives no events after
        // onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTitle(UserManagerBean bean) {
        // count is parsed on each event. Only photo-type beans change the label, using the value
        // UseManagerUtils.setData derives from the bean and the current count.
        int countLong = Integer.valueOf(count);
        if (bean.getType() == UseManagerUtils.TYPE_PHOTO) {
            num.setText(getString(R.string.photo_num, (UseManagerUtils.setData(bean, countLong) + "")));
        }
    }
}
