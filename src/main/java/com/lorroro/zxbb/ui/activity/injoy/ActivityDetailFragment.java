/*
 * Shows one activity's photos in a two-column staggered grid with paging on scroll,
 * swipe-to-refresh, like and unlike buttons, and a full-screen photo viewer. onViewCreated wires
 * the views, subscribes to the view models in bindViewModel, then starts the first load. loadData
 * asks for the hot or the latest list depending on the tab, and both responses go through
 * initResponseData, which appends rows and hands the next start id to the paging helper. The
 * fragment's hashCode suffixes a local broadcast action shared with the photo viewer, so the
 * viewer can ask this instance for more pages.
 */
package com.lorroro.zxbb.ui.activity.injoy;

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
import android.widget.LinearLayout;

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
import com.lorroro.zxbb.ui.view.HhzLoadMorePageHelper;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.ui.viewModel.ActivityDetailViewModel;
import com.lorroro.zxbb.ui.viewModel.BehaviorViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.HHZLOG;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.FloatingActionButton;
import com.lorroro.zxbb.widget.HHZLoadingView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class ActivityDetailFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycleView)
    HhzRecyclerView mRecycleView;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;

    /**
     * Backing list handed to the adapter. Each response appends to it and only onRefresh clears
     * it, so paged results accumulate.
     */
    private List<RowsInfo> mDataList = new ArrayList<>();

    private StaggeredGridLayoutManager mLayoutManager;
    private TagSearchResultAdapter mAdapter;

    private ActivityDetailViewModel mViewModel;

    @BindView(R.id.loadingView)
    HHZLoadingView mLoadingView;

    /**
     * Start id for the next page, taken from the last response's last_id. onRefresh resets it, and
     * the retry on a load error reuses it.
     */
    private String mStartId = "";

    private String mActivityId = "";

    /**
     * Tab 0 loads the hot list. Any other value, including this default when no arguments were
     * set, loads the latest list.
     */
    private int mTab = 1;

    private FloatingActionButton mBtnFloat;
    @BindView(R.id.base_layout)
    LinearLayout mBaseLayout;

    HhzLoadMorePageHelper<String> loadMorePageHelper;

    BehaviorViewModel behaviorViewModel;

    public static final String PARAM_TAB = "tab";

    public static final String PARAM_ACTID = "activity_id";

    /**
     * Closes the collect dialog that a successful like opens through showCollect.
     */
    public void closeCollectDilog(){
        DialogUtil.dismissCollect(getChildFragmentManager());
    }


    /**
     * Packs the tab and the activity id into arguments so that onCreate reads them back, including
     * after the fragment is recreated.
     */
    public static ActivityDetailFragment newInstance(int tab, String activity_id) {
        ActivityDetailFragment fragment = new ActivityDetailFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_TAB, tab);
        args.putString(PARAM_ACTID, activity_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTab = getArguments().getInt(PARAM_TAB);
            mActivityId = getArguments().getString(PARAM_ACTID);
        }

    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.activity_injoy;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();

        // With GAP_HANDLING_NONE the grid does not rebalance columns by itself, so
        // onScrollStateChanged invalidates span assignments instead.
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecycleView.setLayoutManager(mLayoutManager);
        mRecycleView.setBackgroundColor(getResources().getColor(R.color.recomm_head_color));

        mAdapter = new TagSearchResultAdapter(this, 0, mDataList, collectListener, onItemClickListener, hashCode());
        mRecycleView.setAdapter(mAdapter);

        mLoadingView.showLoading();

        // Must come before the first loadData, which calls mViewModel and would throw a
        // NullPointerException if it were still unset.
        bindViewModel();

        // The helper calls back with the start id last given to setNextStart, so later pages reuse
        // loadData with the same activity and tab.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(o -> loadData(o, mActivityId, mTab), "");
        loadMorePageHelper.attachToRecyclerView(mRecycleView);
        loadData(mStartId, mActivityId, mTab);
        // The action is suffixed with hashCode(), the same value passed to the adapter and to
        // FlipImageActivity, so each instance listens on its own action.
        IntentFilter intentFilter = new IntentFilter("com.zhuqu.m.flip.rceiver" + hashCode());
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mBroadcastReceiver, intentFilter);
    }


    /**
     * Only sends the request. Results arrive on getHotListObs or getLstestListObs, which
     * bindViewModel subscribes to.
     */
    private void loadData(String start_id, String activity_id, int tab) {
        if (tab == 0) {
            mViewModel.getHotList(start_id, activity_id);
        } else {
            mViewModel.getLatestList(start_id, activity_id);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every scroll listener on the list, including onScrollListener. The receiver is
        // unregistered here because onViewCreated registers it.
        mRecycleView.clearOnScrollListeners();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);
    }

    private void initView() {
        // The floating button comes from the host activity's layout, not the fragment's, so this
        // relies on the activity containing btn_float.
        mBtnFloat = (FloatingActionButton)getActivity().findViewById(R.id.btn_float);
        mBtnFloat.attachToRecyclerView(mRecycleView);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setColorSchemeResources(R.color.main_blue_color);
        mRecycleView.addOnScrollListener(onScrollListener);

    }

    /**
     * Shared end point for hot and latest responses. It appends the rows, keeps last_id as the
     * next start and passes it with is_over to the paging helper. For example, a page whose
     * last_id is 42 makes the next scroll-triggered load start at 42.
     */
    private void initResponseData(InjoyActivityInfo data) {
        mSwipeRefresh.setRefreshing(false);
        mDataList.addAll(data.rows);
        mAdapter.notifyDataSetChanged();
        mStartId = data.last_id;
        loadMorePageHelper.setNextStart(data.is_over, mStartId);
        // Hands this page's rows to the application, then broadcasts needRefreshVp on this
        // instance's action. This fragment's own receiver ignores that broadcast because it lacks
        // the loadMore extra.
        JApplication.getInstance().setPhotoList(data.rows);
        Intent intent = new Intent("com.zhuqu.m.flip.rceiver" + hashCode());
        intent.putExtra("needRefreshVp", true);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        HHZLOG.e(getActivity(), getActivity().hashCode() + " 发送更多图片 ");

    }

    private void bindViewModel() {

        mViewModel = new ActivityDetailViewModel();
        behaviorViewModel = new BehaviorViewModel();
        // Like results carry a Pair whose second value is the photo id. Only the first row with
        // that id is updated, and the adapter is redrawn even when no row matches.
        behaviorViewModel.likePhotoObj.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new CustomErrorAction(o -> {
            Pair<Integer, String> data = (Pair<Integer, String>) o;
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
        }, CustomErrorAction.recordError(o -> {
            behaviorViewModel.toastExceptions.onNext(o);
        })));
        // Mirrors the like handler: it clears is_favorited and decrements the count of the first
        // matching row, then shows a toast instead of the dialog.
        behaviorViewModel.disLikePhotoObj.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new CustomErrorAction(o -> {
            Pair<Integer, String> data = (Pair<Integer, String>) o;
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
        }, CustomErrorAction.recordError(o -> {
            behaviorViewModel.toastExceptions.onNext(o);
        })));
        behaviorViewModel.toastExceptions.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(exc -> {
            // Only when LaunchLogin returns false is the message shown and the paging helper
            // marked as failed.
            if (!ReLoginUtils.LaunchLogin(exc, getActivity())) {
                ToastUtil.show(getActivity(), exc.getMessage());
                loadMorePageHelper.setLoadMoreFailed();
            }
        });


        // Handles errors from the page loads. A message handled by showError just ends the loading
        // state; otherwise an error view offers a retry that reloads from the current mStartId.
        mViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(exc -> {
            if (!ReLoginUtils.LaunchLoginAndCloseCuurentActivity(exc, getActivity())) {
                if (ShowErrorMsgUtils.showError(getActivity(), exc)) {
                    mLoadingView.loadingComplete();
                } else {
                    mLoadingView.showError(getString(R.string.error_msg), retryView -> loadData(mStartId, mActivityId, mTab));
                }
            }

        });

        // Hot and latest responses share this body. Which stream fires depends on the tab passed
        // to loadData.
        mViewModel.getHotListObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new CustomErrorAction(o -> {
            ApiModel<InjoyActivityInfo> data = (ApiModel<InjoyActivityInfo>) o;
            InjoyActivityInfo injoyInfo = data.data;
            initResponseData(injoyInfo);
            mLoadingView.loadingComplete();
        }, CustomErrorAction.recordError(o -> {
            mViewModel.toastExceptionObs.onNext(o);
        })));

        mViewModel.getLstestListObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new CustomErrorAction(o -> {
            ApiModel<InjoyActivityInfo> data = (ApiModel<InjoyActivityInfo>) o;
            InjoyActivityInfo injoyInfo = data.data;
            initResponseData(injoyInfo);
            mLoadingView.loadingComplete();
        }, CustomErrorAction.recordError(o -> {
            mViewModel.toastExceptionObs.onNext(o);
        })));

        // Also receives errors raised while handling a list response.
        mViewModel.toastExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(exc -> {
            //如果返回错误就显示登陆dialog
            if (!ReLoginUtils.LaunchLogin(exc, getActivity())) {
                mLoadingView.loadingComplete();
                ToastUtil.show(getActivity(), exc.getMessage());
            }
        });
    }

    /**
     * The row is stored on the clicked view under iv_tag. An is_favorited of 0 sends a like and
     * any other value sends an unlike; the list changes only once the result arrives.
     */
    View.OnClickListener collectListener = view -> {
        RowsInfo info = (RowsInfo) view.getTag(R.id.iv_tag);
        if (info.photo_info.is_favorited == 0) {
            behaviorViewModel.likePhoto(info.id);
        } else {
            behaviorViewModel.disLikePhoto(info.id);
        }

    };


    /**
     * Passes the tapped position and this fragment's hashCode to the viewer. The hashCode is also
     * the suffix of the broadcast action this fragment listens on.
     */
    View.OnClickListener onItemClickListener = view -> {

        int del_item = (int) view.getTag(R.id.tag_position);

        FlipImageActivity.LaunchFilpImageActivity(view.getContext(), hashCode(), del_item, "tag_search", "activity", "");

    };

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only intents that carry a loadMore extra and a type of tag_search, the type given
            // when launching the viewer, load another page through the helper.
            if (intent.hasExtra("loadMore") && intent.hasExtra("type") && intent.getStringExtra("type").equals("tag_search")) {
                loadMorePageHelper.clickLoadMore();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding right after the root view is produced fills the @BindView fields before
        // onViewCreated uses them.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onRefresh() {
        // Clears before the request and notifies the adapter at once.
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        // Resetting the start id and the helper makes the reload begin from the same start as the
        // initial load. initResponseData stops the spinner when the response arrives.
        mStartId = "";
        loadMorePageHelper.refreshPage();
        loadData(mStartId, mActivityId, mTab);

    }

    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // This evaluates as dy > 0 || (dy < 0 && shown): any downward scroll hides the button,
            // and an upward scroll hides it only if it is shown.
            if (dy > 0 || dy < 0 && mBtnFloat.isShown()) {
                mBtnFloat.hide();
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // The button reappears whenever scrolling stops. Span assignments are invalidated on
            // every state change so the grid can repack items into its columns.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                mBtnFloat.show();
            }
            super.onScrollStateChanged(recyclerView, newState);
            mLayoutManager.invalidateSpanAssignments();
        }
    };

}
