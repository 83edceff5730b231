/*
 * Shows a two-column staggered grid of photo rows, either a general listing when there is no
 * keyword or a tag search result, loaded page by page through MapDeportViewModel. loadData picks
 * the request by whether mKeyword is null; results arrive on the observables subscribed in
 * bindViewModel and flow into initResponseData, which merges rows and banners into mDataList,
 * advances mPage and tells the load-more helper where to start next. A local broadcast action
 * suffixed with the host activity's hashCode links the fragment to the photo viewer: it receives
 * load-more and search-type requests there and announces new photos there too. mPage, mSearchType
 * and mKeyword are shared state that each refresh path resets before reloading.
 */
package com.lorroro.zxbb.ui.activity.mapdepot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.InjoyActivityInfo;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.ui.activity.flipImage.FlipImageActivity;
import com.lorroro.zxbb.ui.activity.taglist.TagSearchResultAdapter;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.utils.ShowErrorMsgUtils;
import com.lorroro.zxbb.ui.view.BetterSwipeRefreshLayout;
import com.lorroro.zxbb.ui.view.HhzLoadMorePageHelper;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.ui.viewModel.BehaviorViewModel;
import com.lorroro.zxbb.ui.viewModel.MapDeportViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.HHZLOG;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;
import com.lorroro.zxbb.widget.RecycleItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class MapDeportFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final String PARAM_FROM = "from";
    public static final String PARAM_INDEX = "index";

    BehaviorViewModel behaviorViewModel;

    @BindView(R.id.recycleView)
    HhzRecyclerView mRecycleView;

    @BindView(R.id.swipe_refresh)
    BetterSwipeRefreshLayout mSwipeRefresh;

    @BindView(R.id.loadingView)
    HHZLoadingView mLoadingView;

    /**
     * Passed to the adapter in onViewCreated and then changed in place; each change in this class
     * is followed by notifyDataSetChanged.
     */
    private List<RowsInfo> mDataList = new ArrayList<>();
    private TagSearchResultAdapter mAdapter;
    /**
     * Created in onViewCreated, so the receiver and initResponseData, which both use it, must not
     * run before that.
     */
    HhzLoadMorePageHelper<Integer> loadMorePageHelper;

    public static final String PARAM_KEYWORD = "keyword";//关键词参数
    private String mKeyword;
    private MapDeportViewModel mMapDeportViewModel;
    /**
     * Replaced by the argument in onCreate whenever arguments exist, even if that argument is
     * null.
     */
    private String mFrom = "tuku";
    /**
     * While this is 1, loadData may show the full loading view and initResponseData replaces the
     * list instead of appending to it.
     */
    private int mPage = 1;
    private int mSearchType = 1;
    private int mIndex = 0;

    private StaggeredGridLayoutManager mLayoutManager;

    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Clears the layout manager's kept item-to-column mapping and asks for a new layout,
            // so items can be repacked after each scroll-state change.
            mLayoutManager.invalidateSpanAssignments();
        }
    };

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The type must be tag_search, the same type onItemClickListener launches the viewer
            // with.
            if (intent.hasExtra("loadMore") && intent.hasExtra("type") && intent.getStringExtra("type").equals("tag_search")) {
                HHZLOG.e(getActivity(), " ------加载第二页----- ");
                loadMorePageHelper.clickLoadMore();
            }
            // A search-type change is acted on only when it differs from mSearchType and the
            // keyword matches this fragment's, either both null or equal strings; a null/non-null
            // mismatch is ignored.
            if (intent.hasExtra("search_type") && intent.hasExtra("keyword")) {
                String search_type = intent.getStringExtra("search_type");
                if (!String.valueOf(mSearchType).equals(search_type)) {
                    String keyword = intent.getStringExtra("keyword");
                    if (mKeyword == null && keyword == null) {
                        // Integer.valueOf throws if search_type is not numeric; for example, with
                        // mSearchType 1 and search_type "2", the list is emptied and page 1 of
                        // type 2 is requested.
                        mSearchType = Integer.valueOf(search_type);
                        mPage = 1;
                        mDataList.clear();
                        mAdapter.notifyDataSetChanged();
                        loadMorePageHelper.refreshPage();
                        loadData();
                    } else if (mKeyword != null && keyword != null) {
                        if (keyword.equals(mKeyword)) {
                            HHZLOG.e(getActivity(), mKeyword + " ----keyword----- " + keyword);
                            mSearchType = Integer.valueOf(search_type);
                            mPage = 1;
                            mDataList.clear();
                            mAdapter.notifyDataSetChanged();
                            loadMorePageHelper.refreshPage();
                            loadData();
                        }
                    }
                }
            }

        }
    };

    /**
     * The three arguments are read back in onCreate.
     */
    public static MapDeportFragment newInstance(String keyword,String from,int index) {
        MapDeportFragment fragment = new MapDeportFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_KEYWORD, keyword);
        args.putString(PARAM_FROM,from);
        args.putInt(PARAM_INDEX,index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mKeyword = getArguments().getString(PARAM_KEYWORD);
            mFrom = getArguments().getString(PARAM_FROM);
            mIndex = getArguments().getInt(PARAM_INDEX);
            // This keyword is mapped to null, which selects the untagged listing in loadData.
            if ("推荐".equals(mKeyword)) {
                mKeyword = null;
            }
        }

    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_mapdepot;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // A value of 0 dp converts to 0 px, so both paddings below are 0.
        int padd = DensityUtil.dip2px(getActivity(), 0);
        RecycleItemDecoration itemDecoration;
        // The two decorations differ only in their fourth argument, 0 without a keyword and 1 with
        // one.
        if (TextUtils.isEmpty(mKeyword)){
            itemDecoration = new RecycleItemDecoration( padd, padd,2,0,1);
        }else {
            itemDecoration = new RecycleItemDecoration( padd, padd,2,1,1);
        }
        mRecycleView.addItemDecoration(itemDecoration);
        mLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecycleView.setLayoutManager(mLayoutManager);
        mRecycleView.setBackgroundColor(getResources().getColor(R.color.recomm_head_color));
        // The second argument uses the same expression later passed to setHeaderCount in
        // onRefresh(keyword, from, index), and the activity hashCode matches the broadcast action
        // suffix.
        mAdapter = new TagSearchResultAdapter(this, mKeyword==null?0:1, mDataList, collectListener, onItemClickListener,getActivity().hashCode());
        mAdapter.setSearchType(String.valueOf(mSearchType));
        mAdapter.setVisiableRecommTag(true);
        mAdapter.setKeyword(mKeyword);
        mRecycleView.setAdapter(mAdapter);
        mLoadingView.showLoading();
        // Must come before loadData, because loadData calls mMapDeportViewModel and its results
        // need subscribers already in place.
        bindViewModel();
        // The callback ignores nextPage and reloads with the current mPage, which initResponseData
        // has already advanced.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(nextPage -> loadData(), mPage);
        loadMorePageHelper.attachToRecyclerView(mRecycleView);
        loadData();
        // The activity hashCode suffix scopes the action to this host activity; registration here
        // is paired with unregistering in onDestroyView.
        IntentFilter intentFilter = new IntentFilter("com.zhuqu.m.flip.rceiver"+getActivity().hashCode());
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        broadcastManager.unregisterReceiver(mBroadcastReceiver);
    }

    public void closeCollectDilog() {
        DialogUtil.dismissCollect(getChildFragmentManager());
    }

    /**
     * The full loading view appears only for page 1 and only when the swipe spinner is not already
     * showing, so paging and pull-to-refresh leave the list visible.
     */
    public void loadData() {
        if (!mSwipeRefresh.isRefreshing() && mPage == 1) {
            mLoadingView.showLoading();
        }
            if (mKeyword == null) {
                mMapDeportViewModel.getMapDeportList(null, mPage, mSearchType);
            } else {
                mMapDeportViewModel.getTagSearchResult(mKeyword, mPage, mSearchType, mFrom,String.valueOf(mIndex),false);
            }
            HHZLOG.e(getActivity(),getActivity().hashCode()+" loadData "+ mKeyword);
    }

    private void initView() {
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setColorSchemeResources(R.color.main_blue_color);
        mRecycleView.addOnScrollListener(onScrollListener);
    }

    View.OnClickListener collectListener = v -> {
        // The adapter stores the row under iv_tag; the heart state and counter change only when
        // the like or unlike result arrives in bindViewModel.
        RowsInfo info = (RowsInfo) v.getTag(R.id.iv_tag);
        if (info.photo_info.is_favorited == 0) {
            behaviorViewModel.likePhoto(info.id);
        } else {
            behaviorViewModel.disLikePhoto(info.id);
        }
    };

    View.OnClickListener onItemClickListener = view -> {
        // The adapter stores the item position under tag_position, and that position is handed to
        // the viewer unchanged.
        int del_item = (int) view.getTag(R.id.tag_position);
        FlipImageActivity.LaunchFilpImageActivity(view.getContext(), del_item, "tag_search",  "photoViewTag",mFrom);
    };

    private void initResponseData(InjoyActivityInfo data) {
        mSwipeRefresh.setRefreshing(false);
        // On page 1 the old rows and banners are replaced; later pages are appended.
        if (mPage == 1) {
            mDataList.clear();
            mAdapter.clearBanner();
        }
        mDataList.addAll(data.rows);
        List<RowsInfo> banners = data.recommend_banner;
        if (banners != null) {
            if (banners.size() > 0) {
                Collections.sort(banners, DialogUtil.getBannerIndexComparator());
                // Each banner is inserted at its own index in the whole list, and one whose index
                // is not below the current size is dropped; with 10 rows and banners at 3 and 12,
                // only the one at 3 goes in, giving 11 items.
                for (int i = banners.size() - 1; i >= 0; i--) {
                    int index = banners.get(i).index;
                    if (index < mDataList.size()) {
                        mDataList.add(index, banners.get(i));
                    }
                }
            }
        }
        if (mPage == 1) {
            mAdapter.setRelaTags(data.relative_tags);
            mAdapter.setFromParams("photoViewTag",mFrom);
        }
        mAdapter.notifyDataSetChanged();
        if (mPage == 1) {
            mRecycleView.smoothScrollToPosition(0);
        }
        // mPage advances only after this page is merged, so the next loadData asks for the
        // following page.
        mPage++;
        loadMorePageHelper.setNextStart(data.is_over, mPage);
        // Only this page's rows are stored, without banners or earlier pages.
        JApplication.getInstance().setPhotoList(data.rows);
        // The receiver registered above also gets this broadcast, but ignores it because it has
        // neither the loadMore nor the search_type extras.
        Intent intent = new Intent("com.zhuqu.m.flip.rceiver"+getActivity().hashCode());
        intent.putExtra("needRefreshVp", true);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        HHZLOG.e(getActivity(), getActivity().hashCode()+" 发送更多图片 ");
            // While fewer than 18 items are held, another page is requested right away after each
            // response.
            if (mDataList.size() <18) {
                loadMorePageHelper.clickLoadMore();
            }
    }

    /**
     * Every subscription observes on the main thread and is bound to the fragment's lifecycle;
     * errors thrown inside a handler are pushed into the matching toast-exception stream.
     */
    private void bindViewModel() {
        mMapDeportViewModel = new MapDeportViewModel();
        behaviorViewModel = new BehaviorViewModel();
        behaviorViewModel.likePhotoObj
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(o -> {
                    Pair<String, String> data = (Pair<String, String>) o;
                    // Only the first row with the returned id is updated; the collect dialog still
                    // opens with that id even when no row matches.
                    for (int i = 0; i < mDataList.size(); i++) {
                        RowsInfo info = mDataList.get(i);
                        if (TextUtils.equals(info.id, data.second)) {
                            info.photo_info.is_favorited = 1;
                            info.counter.favorite++;
                            break;
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    DialogUtil.showCollect(getChildFragmentManager(), data.second);
                }, CustomErrorAction.recordError(throwable -> {
                    behaviorViewModel.toastExceptions.onNext(throwable);
                })));
        behaviorViewModel.disLikePhotoObj
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(o -> {
                    Pair<String, String> data = (Pair<String, String>) o;
                    for (int i = 0; i < mDataList.size(); i++) {
                        RowsInfo info = mDataList.get(i);
                        if (TextUtils.equals(info.id, data.second)) {
                            info.photo_info.is_favorited = 0;
                            info.counter.favorite--;
                            break;
                        }
                    }
                    ToastUtil.show(getContext(), "取消收藏成功");
                    mAdapter.notifyDataSetChanged();
                }, CustomErrorAction.recordError(throwable -> {
                    behaviorViewModel.toastExceptions.onNext(throwable);
                })));
        behaviorViewModel.toastExceptions
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(exc -> {
                    // When LaunchLogin returns true, no toast is shown.
                    if (!ReLoginUtils.LaunchLogin(exc, getActivity())) {
                        ToastUtil.show(getActivity(), exc.getMessage());
                    }
                });
        mMapDeportViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(exc -> {
                    // If the login check does not handle the error, a true result from showError
                    // only hides the loading view; otherwise an error view is shown whose retry
                    // reloads the current mPage.
                    if (!ReLoginUtils.LaunchLoginAndCloseCuurentActivity(exc, getActivity())) {
                        if (ShowErrorMsgUtils.showError(getActivity(), exc)) {
                            mLoadingView.loadingComplete();
                        } else mLoadingView.showError(getString(R.string.error_msg), retryView -> loadData());
                    }
                });
        mMapDeportViewModel.getMapDeportListObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(o -> {
                    // Both result streams feed the same merge path, so list and banner rules are
                    // the same for the listing and the tag search.
                    ApiModel data = (ApiModel) o;
                    initResponseData((InjoyActivityInfo) data.data);
                    mLoadingView.loadingComplete();
                }, CustomErrorAction.recordError(throwable -> {
                    mMapDeportViewModel.toastExceptionObs.onNext(throwable);
                })));
        mMapDeportViewModel.getTagSearchResultObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(o -> {
                    ApiModel data = (ApiModel) o;
                    initResponseData((InjoyActivityInfo) data.data);
                    mLoadingView.loadingComplete();
                }, CustomErrorAction.recordError(throwable -> {
                    mMapDeportViewModel.toastExceptionObs.onNext(throwable);
                })));
        mMapDeportViewModel.toastExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(exc -> {
                    // Besides the toast, the load-more helper is marked as failed, so paging can
                    // be tried again.
                    if (!ReLoginUtils.LaunchLogin(exc, getActivity())) {
                        mLoadingView.loadingComplete();
                        ToastUtil.show(getActivity(), exc.getMessage());
                        loadMorePageHelper.setLoadMoreFailed();
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields before onViewCreated, which uses them immediately.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Switches the fragment to a new keyword and resets the search type to 1; mAdapter and
     * loadMorePageHelper are used without null checks, so this must run only after onViewCreated.
     */
    public void onRefresh(String keyword,String from ,int index) {
        mFrom = from;
        mIndex = index;
        mSearchType = 1;
        // As in onCreate, this keyword means the untagged listing, and its index is forced to 0.
        if ("推荐".equals(keyword)) {
            keyword = null;
            mIndex = 0;
        }
        mDataList.clear();
        mKeyword = keyword;
        mAdapter.setHeaderCount(mKeyword==null?0:1);
        mAdapter.setSearchType(String.valueOf(mSearchType));
        mAdapter.setKeyword(mKeyword);
        mAdapter.clearBanner();
        mAdapter.notifyDataSetChanged();
        mPage = 1;
        loadMorePageHelper.refreshPage();
        if (mSwipeRefresh != null) {
            // With the spinner already showing, loadData skips the full loading view.
            mSwipeRefresh.setRefreshing(true);
        }
        loadData();
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        loadMorePageHelper.refreshPage();
        loadData();
    }

    /**
     * Scrolls to the top and starts a refresh with the spinner shown; if a refresh is already
     * running, only the scroll happens, so no second request is sent.
     */
    public void postRefresh() {
        if (mLayoutManager != null) {
            mLayoutManager.scrollToPositionWithOffset(0, 0);
        }
        if (mSwipeRefresh != null && !mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(true);
            onRefresh();
        }
    }
}
