/*
 * Shows a paged feed from getQuestionListing with a banner and two horizontal tag-filter rows,
 * filterRecyclerView and one inside the adapter. onViewCreated sets up both lists and the view
 * models, then fires the tag, listing and banner requests. Results arrive through Rx observables
 * subscribed in bindViewModel and bound to the fragment lifecycle. The shared fields tag and
 * lastId drive every listing request: a tag choice (UpdateEvent), pull-to-refresh or retry resets
 * lastId to 1 and reloads, and each loaded page advances it. EventBus PositionEvents keep the two
 * filter rows scrolled together, and a broadcast turns on the scroll listener that shows or hides
 * relativeLayout.
 */
package com.lorroro.zxbb.ui.activity.discoveryTopic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.activity.search.MutiSearchFragment;
import com.lorroro.zxbb.ui.bean.Rows;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.view.BetterRecyclerView;
import com.lorroro.zxbb.ui.view.HhzLoadMorePageHelper;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.ui.view.WrapContentLinearLayoutManager;
import com.lorroro.zxbb.ui.viewModel.DiscoveryTopicViewModel;
import com.lorroro.zxbb.ui.viewModel.ItemBannerViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.HHZLOG;
import com.lorroro.zxbb.utils.InputMethodUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

public class DiscoveryTopicFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Action the receiver registered in onCreate listens for; each broadcast with it hides
     * relativeLayout and attaches onScrollListener to the feed.
     */
    public static final String ACTION = "com.lorroro.m.ui.acitivty.discoveryTopic";

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rvFeeds)
    BetterRecyclerView rv;
    @BindView(R.id.loading_view)
    HHZLoadingView hhzLoadingView;
    @BindView(R.id.filter_rv)
    HhzRecyclerView filterRecyclerView;
    @BindView(R.id.relative_layout)
    RelativeLayout relativeLayout;

    private WrapContentLinearLayoutManager linearLayoutManager;
    private DiscoveryTopicViewModel discoveryTopicViewModel;
    private ItemBannerViewModel itemBannerViewModel;
    private DiscoveryTopicAdapter discoveryTopicAdapter;
    private FilterAdapter filterAdapter;

    /**
     * Tag filter passed to every listing request; empty is the starting value and also what the
     * '全部' tag is mapped to.
     */
    private String tag = "";

    /**
     * Set by the tag and listing responses; the tag callback hides the loading view only when both
     * are true.
     */
    private boolean isFilterContentCompleted = false;
    private boolean isContentCompleted = false;
    /**
     * Once true, load errors show a toast instead of the full-screen error view; retry clears it.
     */
    private boolean isAllCompleted;
    /**
     * True once a non-empty banner has arrived; scroll handling then treats item 0 of the feed as
     * the banner.
     */
    private boolean isHasBanner;

    /**
     * Page number for the next listing request; 1 means the first page, and each response adds
     * one, so after page 1 loads it is 2.
     */
    private int lastId = 1;

    private LinearLayoutManager filterLinearLayoutManager;

    private String mTargetTitle;
    /**
     * False until the first page has been shown once, so the very first load does not scroll;
     * later page-1 loads scroll to the top.
     */
    private boolean hasShowBanner = false;

    HhzLoadMorePageHelper<Integer> loadMorePageHelper;
    /**
     * Bound to the looper of the thread that creates the fragment; used for the delayed check in
     * scrollTopWithoutBanner.
     */
    private Handler handler = new Handler();

    /**
     * Passes an empty bundle, so mTargetTitle stays null and onViewCreated requests the listing at
     * once.
     */
    public static DiscoveryTopicFragment getInstance() {
        DiscoveryTopicFragment findDesignerFragment = new DiscoveryTopicFragment();
        Bundle bundle = new Bundle();
        findDesignerFragment.setArguments(bundle);
        return findDesignerFragment;
    }

    /**
     * With a title, the first listing waits for the tag response, which either selects the
     * matching tag or loads without one.
     */
    public static DiscoveryTopicFragment getInstance(String target_title) {
        DiscoveryTopicFragment findDesignerFragment = new DiscoveryTopicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("target_title", target_title);
        findDesignerFragment.setArguments(bundle);
        return findDesignerFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            mTargetTitle = getArguments().getString("target_title");
        }
        // Both registrations here are paired with the unregistrations in onDestroy;
        // registerReceiver needs getActivity, so the fragment must be attached.
        EventBus.getDefault().register(this);
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ACTION);
        getActivity().registerReceiver(myReceiver, mFilter);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_discovery_topic;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.main_blue_color);

        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        discoveryTopicAdapter = new DiscoveryTopicAdapter(getActivity());
        rv.setAdapter(discoveryTopicAdapter);
        rv.setLayoutManager(linearLayoutManager);

        filterLinearLayoutManager = new LinearLayoutManager(getActivity());
        filterLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        filterAdapter = new FilterAdapter(getActivity(), true);
        filterRecyclerView.setLayoutManager(filterLinearLayoutManager);
        filterRecyclerView.setAdapter(filterAdapter);
        // Scrolling this row posts a PositionEvent with tag 0, so the filter row inside the
        // adapter follows it.
        filterRecyclerView.addOnScrollListener(onFilterScrollListener);
        filterRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // Only the last item gets 48dp of extra right spacing, so the row can scroll that
                // far past its end.
                if (position == parent.getAdapter().getItemCount() - 1) {
                    outRect.right = DensityUtil.dip2px(getActivity(), 48);
                }
            }
        });

        // Must run before the page helper and the initial requests below, since both use the view
        // models it creates.
        bindViewModel();

        // The lambda requests a listing page for the current tag with the page number it is given;
        // the helper starts from lastId, which is 1 here.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(nextPage ->
                discoveryTopicViewModel.getQuestionListing(JApplication.getInstance().getCurrentUserToken(), tag, nextPage), lastId);
        loadMorePageHelper.attachToRecyclerView(rv);

        // Three requests run in parallel; with a target title the listing waits for the tags.
        // retry() repeats the same requests with the same arguments.
        hhzLoadingView.showLoading();
        discoveryTopicViewModel.getRecommendTags(JApplication.getInstance().getCurrentUserToken());
        if (TextUtils.isEmpty(mTargetTitle)) {
            discoveryTopicViewModel.getQuestionListing(JApplication.getInstance().getCurrentUserToken(), tag, lastId);
        }
        itemBannerViewModel.getBanner(String.valueOf(6));
    }

    @OnClick({R.id.vh_iv_back, R.id.vh_iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vh_iv_back:
                getActivity().finish();
                break;
            case R.id.vh_iv_right:
                openSearch();
                break;
            default:
                break;
        }
    }

    /**
     * An already added search fragment, found by its class-name tag, is just shown; a found but
     * unadded one, or a new one built from mTargetTitle, is added into fl_content.
     * commitAllowingStateLoss avoids an exception when called after the activity has saved its
     * state.
     */
    public void openSearch() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        MutiSearchFragment mutiSearchFragment = (MutiSearchFragment) getFragmentManager().findFragmentByTag(MutiSearchFragment.class.getSimpleName());
        if (mutiSearchFragment != null) {
            if (mutiSearchFragment.isAdded()) {
                transaction.show(mutiSearchFragment).commitAllowingStateLoss();
                return;
            }
        } else {
            HHZLOG.e(getActivity(), "mTargetTitle ： " + mTargetTitle);
            mutiSearchFragment = MutiSearchFragment.newInstance(mTargetTitle, "talk");
        }
        transaction.add(R.id.fl_content, mutiSearchFragment,
                        MutiSearchFragment.class.getSimpleName())
                .show(mutiSearchFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Returns true only when a search fragment was found and removed, hiding the keyboard from its
     * search field first; returns false when there is no fragment manager or no search fragment.
     */
    public boolean closeSearch() {
        boolean ret = false;
        if (getFragmentManager() != null) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            MutiSearchFragment mutiSearchFragment = (MutiSearchFragment) getFragmentManager()
                    .findFragmentByTag(MutiSearchFragment.class.getSimpleName());
            if (mutiSearchFragment != null) {
                InputMethodUtil.hide(mutiSearchFragment.getEtSearch());
                // Unlike openSearch, plain commit throws if the activity state has already been
                // saved.
                transaction.remove(mutiSearchFragment).commit();
                ret = true;
            }
        }
        return ret;
    }

    // 绑定viewmodel处理回调
    private void bindViewModel() {
        discoveryTopicViewModel = new DiscoveryTopicViewModel();
        itemBannerViewModel = new ItemBannerViewModel();

        discoveryTopicViewModel.recommendTagsObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    // Set when a tag equals mTargetTitle; it decides whether the deferred listing
                    // must still be requested here.
                    boolean matched = false;
                    if (data.getData().rows != null && data.getData().rows.size() > 0) {
                        filterAdapter.setData(data.getData().rows);
                        // Both filter rows receive the same tag list.
                        discoveryTopicAdapter.setFilterData(data.getData().rows);
                        isFilterContentCompleted = true;

                        if (!TextUtils.isEmpty(mTargetTitle)) {
                            for (int i = 0; i < data.getData().rows.size(); i++) {
                                if (TextUtils.equals(data.getData().rows.get(i), mTargetTitle)) {
                                    // selectIndex is one higher than the tag's index, e.g. the
                                    // third tag (i = 2) becomes index 3.
                                    filterAdapter.selectIndex = i + 1;
                                    matched = true;
                                    // updateEventBus handles this event: it sets tag and loads
                                    // page 1 for it.
                                    EventBus.getDefault().post(new UpdateEvent(mTargetTitle));
                                }
                            }
                        }
                    }
                    // Without a matching tag, the listing deferred for the target title loads
                    // untagged.
                    if (!TextUtils.isEmpty(mTargetTitle) && !matched) {
                        discoveryTopicViewModel.getQuestionListing(JApplication.getInstance().getCurrentUserToken(), tag, lastId);
                    }
                    // Finishes loading here only if the listing has already answered.
                    if (isContentCompleted && isFilterContentCompleted) {
                        hhzLoadingView.loadingComplete();
                        isAllCompleted = true;
                    }
                }, CustomErrorAction.recordError(throwable -> {
                    // Subscriber errors are fed into loadingExceptionObs, so one handler chooses
                    // between the error view and a toast.
                    discoveryTopicViewModel.loadingExceptionObs.onNext(throwable);
                })));

        discoveryTopicViewModel.questionListingLoadMoreObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    HHZLOG.e("lastId", "lastId : " + lastId);
                    swipeRefreshLayout.setRefreshing(false);
                    // Page 1 is passed to the adapter with true, later pages with false.
                    if (lastId == 1) {
                        // After the first display, a new page 1 scrolls the list to the top, past
                        // the banner when there is one.
                        if (hasShowBanner) {
                            scrollTopWithoutBanner();
                        } else {
                            hasShowBanner = true;
                        }
                        discoveryTopicAdapter.setTopicData(data.getData().rows, true);
                    } else {
                        discoveryTopicAdapter.setTopicData(data.getData().rows, false);
                    }

                    lastId++;

                    // 设置是否是最后一页
                    loadMorePageHelper.setNextStart(data.getData().is_over, lastId);

                    isContentCompleted = true;
                    // isAllCompleted turns true here even if tags or banner have not answered yet,
                    // so later errors only show a toast.
                    isAllCompleted = true;
                    hhzLoadingView.loadingComplete();
                }, CustomErrorAction.recordError(throwable -> {
                    discoveryTopicViewModel.loadingExceptionObs.onNext(throwable);
                })));

        // 数据加载异常处理
        discoveryTopicViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    // 判断是否有异常需要重新登录
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        // Before any content has loaded, the full error view covers the screen and
                        // its retry reloads everything; afterwards the content stays and only a
                        // toast appears.
                        if (!isAllCompleted) {
                            hhzLoadingView.showError(getString(R.string.error_msg), retryView -> {
                                // 异常重试
                                retry();
                            });
                        } else {
                            ToastUtil.show(getActivity(), throwable.getMessage());
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });

        // 数据加载异常处理
        discoveryTopicViewModel.loadMoreExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    // 判断是否有异常需要重新登录
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        if (!isAllCompleted) {
                            hhzLoadingView.showError(getString(R.string.error_msg), retryView -> {
                                // 异常重试
                                retry();
                            });
                        } else {
                            ToastUtil.show(getActivity(), throwable.getMessage());
                            swipeRefreshLayout.setRefreshing(false);
                            // Only this handler also marks the load-more as failed on the helper.
                            loadMorePageHelper.setLoadMoreFailed();
                        }
                    }
                });

        itemBannerViewModel.loadBanner
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(o -> {
                    // The observable emits untyped values, so the value is cast to ApiModel<Rows>
                    // here.
                    ApiModel<Rows> data = (ApiModel) o;
                    // A missing or empty banner list leaves isHasBanner false, so scroll handling
                    // treats item 0 as a feed item.
                    if (data.getData().getRows() != null && data.getData().getRows().size() > 0) {
                        discoveryTopicAdapter.setBannerData(data.getData().getRows());
                        isHasBanner = true;
                    }
                    swipeRefreshLayout.setRefreshing(false);
                }, CustomErrorAction.recordError(throwable -> {
                    itemBannerViewModel.loadingExceptionObs.onNext(throwable);
                })));

        // 数据加载异常处理
        itemBannerViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    // 判断是否有异常需要重新登录
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        // Banner failures follow the same error rule as the listing: error view
                        // before the first load completes, toast after.
                        if (!isAllCompleted) {
                            hhzLoadingView.showError(getString(R.string.error_msg), retryView -> {
                                // 异常重试
                                retry();
                            });
                        } else {
                            ToastUtil.show(getActivity(), throwable.getMessage());
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    // 数据加载异常时重试
    private void retry() {
        // All flags and the paging state return to their starting values, so the reload behaves
        // like the first one in onViewCreated.
        isFilterContentCompleted = false;
        isContentCompleted = false;
        isAllCompleted = false;
        isHasBanner = false;
        lastId = 1;
        loadMorePageHelper.refreshPage();
        // The tag filter is cleared too, so a retry after choosing a tag reloads without one
        // unless mTargetTitle selects a tag again.
        tag = "";
        hhzLoadingView.showLoading();
        discoveryTopicViewModel.getRecommendTags(JApplication.getInstance().getCurrentUserToken());
        if (TextUtils.isEmpty(mTargetTitle)) {
            discoveryTopicViewModel.getQuestionListing(JApplication.getInstance().getCurrentUserToken(), tag, lastId);
        }
        itemBannerViewModel.getBanner(String.valueOf(6));
    }

    // 刷新第一页后滚动到顶部，有banner时跳过banner
    private void scrollTopWithoutBanner() {
        // Position 1 skips the banner at position 0, so with a banner the list lands on the first
        // feed item; nothing scrolls until isAllCompleted is set.
        if (isHasBanner && isAllCompleted) {
            linearLayoutManager.scrollToPositionWithOffset(1, 0);
        } else if (!isHasBanner && isAllCompleted) {
            linearLayoutManager.scrollToPositionWithOffset(0, 0);
        }

        // The check runs 10 ms later so it reads the position after the scroll above; if the
        // banner is still first, relativeLayout is hidden.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isHasBanner && linearLayoutManager.findFirstVisibleItemPosition() == 0) {
                    relativeLayout.setVisibility(View.GONE);
                }
            }
        }, 10);
    }

    @Override
    public void onRefresh() {
        // Refresh keeps the current tag and reloads only the listing; tags and banner are not
        // requested again.
        lastId = 1;
        loadMorePageHelper.refreshPage();
        discoveryTopicViewModel.getQuestionListing(JApplication.getInstance().getCurrentUserToken(), tag, lastId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Must mirror onCreate: unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        getActivity().unregisterReceiver(myReceiver);
        FilterAdapter.reset();
    }

    /**
     * Attached only by myReceiver. Scrolling down shows relativeLayout once the banner is off the
     * top (first visible position 1 or more) or, without a banner, once any item is fully visible;
     * scrolling up hides it when item 0 is back in view.
     */
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (dy > 0) {
                if (isHasBanner) {
                    if (linearLayoutManager.findFirstVisibleItemPosition() >= 1) {
                        relativeLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() >= 0) {
                        relativeLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else if (dy < 0) {
                if (isHasBanner) {
                    if (linearLayoutManager.findFirstVisibleItemPosition() == 0) {
                        relativeLayout.setVisibility(View.GONE);
                    }
                } else {
                    if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                        relativeLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    };

    /**
     * Makes the adapter's filter row follow this row: it posts the first visible position and that
     * item's left edge as the offset with tag 0, e.g. position 3 at -20 px.
     */
    RecyclerView.OnScrollListener onFilterScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int padding = 0;
            int firstVisibleItemPosition = filterLinearLayoutManager.findFirstVisibleItemPosition();
            View firstVisibleItemView =
                    filterLinearLayoutManager.findViewByPosition(firstVisibleItemPosition);
            if (firstVisibleItemView != null) {
                // Using the left edge as the scroll offset puts the other row at the same partial
                // position.
                padding = firstVisibleItemView.getLeft();
            }
            EventBus.getDefault().post(new PositionEvent(firstVisibleItemPosition, padding, 0));
        }
    };

    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            relativeLayout.setVisibility(View.GONE);
            rv.addOnScrollListener(onScrollListener);
        }
    };


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void positionEventBus(PositionEvent positionEvent) {
        // Tag 0 comes from this fragment's filter row and moves the adapter's row; any other tag
        // moves this fragment's row.
        if (positionEvent.tag == 0) {
            discoveryTopicAdapter.filterViewHolder.linearLayoutManager
                    .scrollToPositionWithOffset(positionEvent.position, positionEvent.padding);
        } else {
            filterLinearLayoutManager.scrollToPositionWithOffset(positionEvent.position, positionEvent.padding);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateEventBus(UpdateEvent updateEvent) {
        // Both filter rows are redrawn before the reload starts.
        filterAdapter.notifyDataSetChanged();
        discoveryTopicAdapter.mFilterAdapter.notifyDataSetChanged();
        tag = updateEvent.tag;
        lastId = 1;
        loadMorePageHelper.refreshPage();
        // The '全部' tag is sent as an empty tag, the same value the fragment starts with.
        if ("全部".equals(tag))
            tag = "";
        discoveryTopicViewModel.getQuestionListing(JApplication.getInstance().getCurrentUserToken(), tag, lastId);

        // The refresh spinner stays until the listing callback or an error handler stops it.
        swipeRefreshLayout.setRefreshing(true);

    }
}
