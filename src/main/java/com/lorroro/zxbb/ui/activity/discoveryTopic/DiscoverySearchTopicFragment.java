/*
 * Shows a paged list of discovery topics matching a keyword and origin, with pull-to-refresh,
 * load-more and a search overlay. Requests go through the view model's getAssociateQuestions from
 * onViewCreated, onRefresh, setNewKeyword and the load-more helper. Results arrive on
 * getAssociateQuestionsObs, and errors are rerouted to loadMoreExceptionObs; both are observed on
 * the main thread and tied to the fragment lifecycle. mPage is the shared cursor: it is reset to 1
 * for a fresh query, a response replaces the list when it is 1 and appends otherwise, and it
 * advances after each non-empty page. bindViewModel must run before any request because it creates
 * the view model.
 */
package com.lorroro.zxbb.ui.activity.discoveryTopic;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.DiscoveryTopic;
import com.lorroro.zxbb.ui.activity.search.MutiSearchFragment;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.view.HhzLoadMorePageHelper;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.ui.view.WrapContentLinearLayoutManager;
import com.lorroro.zxbb.ui.viewModel.DiscoveryTopicViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.InputMethodUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class DiscoverySearchTopicFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.ivCancel)
    ImageView mIvCancel;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.view_head)
    RelativeLayout mViewHead;
    @BindView(R.id.list_guide)
    HhzRecyclerView mRecyclerView;
    @BindView(R.id.rl_refresh)
    SwipeRefreshLayout mRlRefresh;
    @BindView(R.id.loadingView)
    HHZLoadingView mLoadingView;

    private WrapContentLinearLayoutManager linearLayoutManager;
    private DiscoveryTopicAdapter discoveryTopicAdapter;
    private DiscoveryTopicViewModel discoveryTopicViewModel;

    /**
     * These stay empty without arguments. With arguments, onCreate overwrites them, with null for
     * any missing key.
     */
    private String mKeyword = "";
    private String mFrom = "";
    private int mPage = 1;

    public static DiscoverySearchTopicFragment getInstance() {
        DiscoverySearchTopicFragment fragment = new DiscoverySearchTopicFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return new DiscoverySearchTopicFragment();
    }

    public static DiscoverySearchTopicFragment getInstance(String keyword,String from) {

        DiscoverySearchTopicFragment fragment = new DiscoverySearchTopicFragment();
        Bundle args = new Bundle();
        args.putString("keyword",keyword);
        args.putString("from",from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            mKeyword = getArguments().getString("keyword");
            mFrom = getArguments().getString("from");
        }

    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.activity_search_guide;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRlRefresh.setOnRefreshListener(this);
        mRlRefresh.setColorSchemeResources(R.color.main_blue_color);
        mTvSearch.setText(mKeyword);

        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        discoveryTopicAdapter = new DiscoveryTopicAdapter(getActivity());
        mRecyclerView.setAdapter(discoveryTopicAdapter);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        bindViewModel();
        // onLoad receives the page the helper tracks. It starts at mPage and is advanced through
        // setNextStart in initResponseData, and each load reuses the current keyword and origin.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(new HhzLoadMorePageHelper.OnLoadMorePageListener() {
            @Override
            public void onLoad(Object page) {
                discoveryTopicViewModel.getAssociateQuestions(mFrom,mKeyword,(Integer) page);
            }
        },mPage);
        loadMorePageHelper.attachToRecyclerView(mRecyclerView);

        // The first request is for page 1; the loading view stays up until the subscriber calls
        // loadingComplete.
        discoveryTopicViewModel.getAssociateQuestions(mFrom,mKeyword,mPage);
        mLoadingView.showLoading();

    }

    HhzLoadMorePageHelper<Integer> loadMorePageHelper;
    @OnClick({R.id.ivCancel, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivCancel:
                getActivity().finish();
                break;
            case R.id.tv_search:
                openSearch();
                break;
        }
    }

    /**
     * Resets the cursor and the helper before requesting, so the page-1 response replaces the
     * adapter's rows instead of appending.
     */
    @Override
    public void onRefresh() {
        mPage = 1;
        loadMorePageHelper.refreshPage();
        discoveryTopicViewModel.getAssociateQuestions(mFrom,mKeyword,mPage);
    }

    /**
     * With mPage at 1, a non-empty result replaces the list, mPage becomes 2, and setNextStart
     * passes 2 and is_over to the helper. A later page appends and moves mPage to 3. Null or empty
     * rows show the empty state on any page and leave mPage unchanged.
     */
    private void initResponseData(DiscoveryTopic data){
        mRlRefresh.setRefreshing(false);

        if (data.rows == null || data.rows.size() == 0){
            mLoadingView.showEmpty(R.mipmap.icon_sleep, "没有符合该条件的内容");
            return;
        }

        if (mPage == 1){
            discoveryTopicAdapter.setTopicData(data.rows, true);
        }else{
            discoveryTopicAdapter.setTopicData(data.rows, false);
        }
        mPage++;
        loadMorePageHelper.setNextStart(data.is_over,mPage);

    }

    /**
     * Called by the host activity when the overlay submits a query. Keyword and origin are
     * replaced and the list restarts at page 1.
     */
    public void setNewKeyword(String keyword,String from) {
        mLoadingView.showLoading();
        mTvSearch.setText(keyword);
        mKeyword = keyword;
        mPage = 1;
        mFrom = from;
        discoveryTopicViewModel.getAssociateQuestions(mFrom,mKeyword,mPage);
        loadMorePageHelper.refreshPage();
    }

    /**
     * Reuses the overlay stored under its class-name tag: an added one is only shown, and a found
     * but unadded one is added. Otherwise a new one is created from the current keyword with the
     * origin "talk". commitAllowingStateLoss lets this run after state has been saved.
     */
    public void openSearch() {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        MutiSearchFragment mutiSearchFragment = (MutiSearchFragment) getFragmentManager().findFragmentByTag(MutiSearchFragment.class.getSimpleName());
        if (mutiSearchFragment != null) {
            if (mutiSearchFragment.isAdded()) {
                ft.show(mutiSearchFragment).commitAllowingStateLoss();
                return;
            }
        } else {
            mutiSearchFragment = MutiSearchFragment.newInstance(mKeyword,"talk");
        }
        ft.add(R.id.fl_content, mutiSearchFragment, MutiSearchFragment.class.getSimpleName()).show(mutiSearchFragment).commitAllowingStateLoss();
    }

    /**
     * Hides the keyboard for the overlay's search field, removes the overlay and reports whether
     * one was present. It returns false when there is no fragment manager.
     */
    public boolean closeSearch() {
        boolean isSearching = false;
        FragmentTransaction ft;
        if (getFragmentManager() != null) {
            ft = getFragmentManager().beginTransaction();
            MutiSearchFragment mutiSearchFragment = (MutiSearchFragment) getFragmentManager().findFragmentByTag(MutiSearchFragment.class.getSimpleName());
            if (mutiSearchFragment != null) {
                InputMethodUtil.hide(mutiSearchFragment.getEtSearch());
                ft.remove(mutiSearchFragment)
                        .commit();
                isSearching = true;
            }
        }
        return isSearching;
    }

    private void bindViewModel() {
        discoveryTopicViewModel = new DiscoveryTopicViewModel();
        discoveryTopicViewModel.getAssociateQuestionsObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(new Action1() {
                    // The payload is cast to ApiModel and its data to DiscoveryTopic, so a payload
                    // of any other type throws ClassCastException here.
                    @Override
                    public void call(Object data) {
                        mLoadingView.loadingComplete();
                        initResponseData((DiscoveryTopic) ((ApiModel) data).getData());
                    }
                }, CustomErrorAction.recordError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are passed on to loadMoreExceptionObs instead of being handled
                        // here.
                        discoveryTopicViewModel.loadMoreExceptionObs.onNext(throwable);
                    }
                })));

        // Handles both first-page and load-more failures unless ReLoginUtils.LaunchLogin takes
        // over.
        discoveryTopicViewModel.loadMoreExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object data) {
                        Throwable throwable = (Throwable) data;
                        mRlRefresh.setRefreshing(false);
                        if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                            // On page 1 it shows an error whose retry calls onRefresh. A later
                            // page only marks load-more as failed, so the rows already loaded stay
                            // visible.
                            if (mPage == 1) {
                                mLoadingView.showError(getString(R.string.error_msg), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        onRefresh();
                                    }
                                });
                            } else {
                                loadMorePageHelper.setLoadMoreFailed();
                            }
                        }
                    }
                });
    }
}
