/*
 * Shows one user's photos in a two-column staggered grid, a page at a time, sorted by searchType
 * "1" or "2". Requests go to PhotoListViewModel.getPhotoListHotOrTime. Results arrive on
 * getPhotoListHotOrTimeObs, where checkData replaces or extends photoList and advances mPage.
 * Failures arrive on loadingExceptionObs. photoList is shared by reference with PhotoAdapter, and
 * every change is followed by notifyDataSetChanged. Favorite toggles go through BehaviorViewModel
 * and patch the matching row in place. A local broadcast whose action ends in the activity's
 * hashCode links this fragment with other receivers in the same activity.
 */
package com.lorroro.zxbb.ui.activity.userCenter.photo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.ui.bean.PictureList;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.view.HhzLoadMorePageHelper;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.viewModel.BehaviorViewModel;
import com.lorroro.zxbb.ui.viewModel.PhotoListViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewPhotoFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final String ARG_COUNT = "count";
    public static final String ARG_USER_INFO = "user_info";
    public static final String SEARCH_TYPE = "search_type";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.vh_tv_title)
    TextView vhTvTitle;
    @BindView(R.id.list_pic)
    HhzRecyclerView mRecyclerView;
    @BindView(R.id.rl_refresh)
    SwipeRefreshLayout rlRefresh;
    @BindView(R.id.article_tv_num)
    TextView num;
    @BindView(R.id.loading)
    HHZLoadingView loading;

    PhotoAdapter mAdapter;
    String count;
    HZUserInfo mUserInfo;
    PhotoListViewModel viewModel;
    BehaviorViewModel behaviorViewModel;
    HhzLoadMorePageHelper<Integer> loadMorePageHelper;
    private StaggeredGridLayoutManager mLayoutManager;
    /**
     * This is the next page number to request. It is reset to 1 on refresh and is only incremented
     * by checkData when a page returns rows.
     */
    private int mPage = 1;
    /**
     * This stays "1" only if no arguments were supplied. Otherwise onCreate overwrites it from the
     * int argument, and 2 becomes "2".
     */
    private String searchType = "1";
    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_photo_newer;
    }

    public static NewPhotoFragment newInstance(String count, HZUserInfo userInfo, int searchType) {
        Bundle args = new Bundle();
        args.putString(ARG_COUNT, count);
        args.putParcelable(ARG_USER_INFO, userInfo);
        args.putInt(SEARCH_TYPE, searchType);
        NewPhotoFragment fragment = new NewPhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            count = getArguments().getString(ARG_COUNT);
            mUserInfo = getArguments().getParcelable(ARG_USER_INFO);
            // A missing SEARCH_TYPE entry makes getInt return 0, so searchType becomes "0".
            searchType = String.valueOf(getArguments().getInt(SEARCH_TYPE));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The adapter receives this same list instance, so clearing or appending here changes what it
     * shows.
     */
    private List<RowsInfo> photoList = new ArrayList<>();


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HhzImageLoader.clearMemoryCaches();
        // The subscriptions are set up before the first request further down, so that request's
        // response and errors have an observer.
        bindViewModel();
        // mUserInfo must have come from the arguments; the code below also dereferences its uid.
        vhTvTitle.setText(mUserInfo.nick + "的图片");
        num.setText(count + "张");
        ivBack.setOnClickListener(v -> getActivity().finish());
        mAdapter = new PhotoAdapter(getActivity(), photoList, onHotClick, onTimeClick, collectListener);
        mAdapter.setSearchType(searchType);
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        // The action is suffixed with the activity's hashCode, so only broadcasts built the same
        // way in this activity match. The success handler sends exactly this action.
        intentFilter.addAction("com.zhuqu.m.flip.rceiver" + getActivity().hashCode());
        broadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE combined with invalidateSpanAssignments in the scroll listener leaves
        // span reassignment to that listener.
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.recomm_head_color));
        mRecyclerView.addOnScrollListener(onScrollListener);
        mRecyclerView.setAdapter(mAdapter);
        rlRefresh.setColorSchemeResources(R.color.main_blue_color);
        rlRefresh.setOnRefreshListener(this);
        // The helper calls this lambda with a page number for each load-more. Its results
        // therefore reach the same observer as a normal refresh.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(integer -> viewModel.getPhotoListHotOrTime(mUserInfo.uid,searchType, "" + integer), mPage);
        loadMorePageHelper.attachToRecyclerView(mRecyclerView);
        loading.showLoading();
        viewModel.getPhotoListHotOrTime(mUserInfo.uid,searchType, "" + mPage);
    }

    /**
     * This only acts when the type actually changes. It switches to "1", restarts from page 1, and
     * shows the spinner. setRefreshing does not fire the refresh listener, which is why onRefresh
     * is called directly.
     */
    private HotAndTimeViewHolder.OnClick onHotClick = () -> {
        if (!TextUtils.equals("1", searchType)) {
            searchType = "1";
            mAdapter.setSearchType(searchType);
            onRefresh();
            rlRefresh.setRefreshing(true);
        }
    };

    /**
     * This mirrors onHotClick for searchType "2".
     */
    private HotAndTimeViewHolder.OnClick onTimeClick = () -> {
        if (!TextUtils.equals("2", searchType)) {
            searchType = "2";
            mAdapter.setSearchType(searchType);
            onRefresh();
            rlRefresh.setRefreshing(true);
        }
    };

    /**
     * Dismisses the collect dialog shown after a successful like.
     */
    public void closeCollectDilog() {
        DialogUtil.dismissCollect(getChildFragmentManager());
    }

    private void bindViewModel() {
        viewModel = new PhotoListViewModel();
        behaviorViewModel = new BehaviorViewModel();
        viewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(bindToLifecycle())
                .subscribe(exc -> {
                    // When LaunchLogin returns false, an empty list gets a full error view with a
                    // retry that reloads page 1. A list with content gets a toast instead.
                    if (getActivity() != null) {
                        if (!ReLoginUtils.LaunchLogin(exc, getActivity())) {
                            rlRefresh.setRefreshing(false);
                            if (mAdapter.getContentItemCount() == 0) {
                                loading.showError(getString(R.string.error_msg), view -> {
                                    mPage = 1;
                                    loadMorePageHelper.refreshPage();
                                    viewModel.getPhotoListHotOrTime(mUserInfo.uid,searchType, "" + mPage);
                                });
                            } else {
                                ToastUtil.show(getActivity(), exc.getMessage());
                            }
                        }
                        // mPage above 1 means a page has already loaded, so the failure belongs to
                        // a load-more, which the helper is told about. This check runs whether or
                        // not LaunchLogin took over.
                        if (mPage > 1) {
                            loadMorePageHelper.setLoadMoreFailed();
                        }
                    }
                });
        viewModel.getPhotoListHotOrTimeObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CustomErrorAction<>(pictureListApiModel -> {
                    loading.loadingComplete();
                    if (getActivity() != null) {
                        rlRefresh.setRefreshing(false);
                        // checkData runs before setNextStart, so mPage is already advanced. For
                        // example, a first page with rows leaves mPage at 2, and 2 is passed on as
                        // the next start.
                        checkData(pictureListApiModel);
                        // Only this response's rows are stored, not the accumulated photoList.
                        JApplication.getInstance().setPhotoList(pictureListApiModel.data.rows);
                        Intent intent = new Intent("com.zhuqu.m.flip.rceiver" + getActivity().hashCode());
                        // The receiver in this fragment ignores this intent, because it lacks the
                        // loadMore and type extras.
                        intent.putExtra("needRefreshVp", true);
                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                        loadMorePageHelper.setNextStart(pictureListApiModel.data.is_over, mPage);
                    }
                }, CustomErrorAction.recordError(throwable -> viewModel.loadingExceptionObs.onNext(throwable))));


        behaviorViewModel.likePhotoObj
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                            // data.second is the photo id. Only the first row with that id is
                            // marked favorited and has its count raised by one.
                            for (int i = 0; i < photoList.size(); i++) {
                                RowsInfo rowsInfo = photoList.get(i);
                                if (TextUtils.equals(rowsInfo.id, data.second)) {
                                    rowsInfo.photo_info.is_favorited = 1;
                                    rowsInfo.counter.favorite++;
                                    break;
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                            DialogUtil.showCollect(getChildFragmentManager(), data.second);
                        },
                        CustomErrorAction.recordError(throwable -> behaviorViewModel.toastExceptions.onNext(throwable))));

        behaviorViewModel.disLikePhotoObj
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                            // This undoes the like on the first matching row: it clears the flag
                            // and lowers the count by one.
                            for (int i = 0; i < photoList.size(); i++) {
                                RowsInfo rowsInfo = photoList.get(i);
                                if (TextUtils.equals(rowsInfo.id, data.second)) {
                                    rowsInfo.photo_info.is_favorited = 0;
                                    rowsInfo.counter.favorite--;
                                    break;
                                }
                            }
                            ToastUtil.show(getContext(), "取消收藏成功");
                            mAdapter.notifyDataSetChanged();
                        },
                        CustomErrorAction.recordError(throwable -> behaviorViewModel.toastExceptions.onNext(throwable))));
        // Like and unlike errors end up here. They show a toast unless LaunchLogin returns true.
        behaviorViewModel.toastExceptions
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(exc -> {
                    if(!ReLoginUtils.LaunchLogin(exc, getActivity())) {
                        ToastUtil.show(getActivity(), exc.getMessage());
                    }
                });
    }

    //收藏
    View.OnClickListener collectListener = view -> {
        // The adapter must store the row under tag R.id.iv_tag. is_favorited 0 sends a like, and
        // any other value sends an unlike.
        RowsInfo rowsInfo = (RowsInfo) view.getTag(R.id.iv_tag);
        if (rowsInfo.photo_info.is_favorited == 0) {
            behaviorViewModel.likePhoto(rowsInfo.id);
        }else {
            behaviorViewModel.disLikePhoto(rowsInfo.id);
        }
    };

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // This runs on every scroll-state change, so the staggered grid recomputes span
            // assignments and closes gaps.
            mLayoutManager.invalidateSpanAssignments();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // This reloads only for the current user's own photos, and only after a pause. needRefresh
        // starts false, so the first resume does not load a second time.
        if (mUserInfo.uid.equals(JApplication.getInstance().getCurrentUserUid()) && needRefresh) {
            rlRefresh.setRefreshing(true);
            onRefresh();
            needRefresh = false;
        }
    }

    private boolean needRefresh;

    @Override
    public void onPause() {
        super.onPause();
        needRefresh = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        // This undoes the registration made in onViewCreated, matching the receiver's lifetime to
        // the view's.
        broadcastManager.unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public void onRefresh() {
        // Resetting both mPage and the helper makes the next response replace photoList instead of
        // appending to it.
        mPage = 1;
        loadMorePageHelper.refreshPage();
        viewModel.getPhotoListHotOrTime(mUserInfo.uid,searchType, "" + mPage);
    }

    //点击加载更多
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast acts only when it carries both extras and its type is "tag_my_photo". It
            // then triggers the helper's load-more.
            if (intent.hasExtra("loadMore") && intent.hasExtra("type")) {
                if (intent.getStringExtra("type").equals("tag_my_photo")) {
                    loadMorePageHelper.clickLoadMore();
                }
            }
        }
    };

    private void checkData(ApiModel<PictureList> response) {
        // A page with rows replaces the list when mPage is 1 and appends otherwise, then advances
        // mPage. An empty later page changes nothing, so mPage stays put.
        if (response.data.rows != null && response.data.rows.size() != 0) {
            rlRefresh.setVisibility(View.VISIBLE);
            loading.loadingComplete();
            if (mPage == 1) {
                photoList.clear();
            }
            photoList.addAll(response.data.rows);
            mAdapter.notifyDataSetChanged();
            mPage++;
        } else {
            // An empty first page hides the list and shows an empty message. The text depends on
            // whether the uid is the current user's, then on type and gender. Types other than
            // "0", "1", "2" and "10" show no message.
            if (mPage == 1) {
                rlRefresh.setVisibility(View.GONE);
                if (mUserInfo.uid.equals(JApplication.getInstance().getCurrentUserUid())) {
                    loading.showEmpty(R.mipmap.icon_sleep, "你还没有发布过图片");
                } else {
                    switch (mUserInfo.type) {
                        case "0":
                        case "2":
                        case "10":
                            if (mUserInfo.gender.equals("1")) {
                                loading.showEmpty(R.mipmap.icon_sleep, "他还没有发布过图片");
                            } else {
                                loading.showEmpty(R.mipmap.icon_sleep, "她还没有发布过图片");
                            }
                            break;
                        case "1":
                            loading.showEmpty(R.mipmap.icon_sleep, "该品牌还没有分享图片");
                            break;
                    }
                }

            }
        }
    }
}
