/*
 * Shows a paged list of article results for the search held in mSearchInfo, and can open or remove
 * a MutiSearchFragment overlay for a new query. Each request serializes mSearchInfo to JSON and
 * passes the page number to SpecialHouseViewModel. Results come back on getArticleListObs, and
 * failures come back on loadingExceptionObs or toastExceptionObs. The subscriptions are tied to
 * the fragment's lifecycle and observed on the main thread. mPage is the page state shared by
 * pull-to-refresh, setNewKeyword, the response handler and the load-more helper, which asks for
 * later pages through its own callback.
 */
package com.lorroro.zxbb.ui.activity.shareHome;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.activity.search.MutiSearchFragment;
import com.lorroro.zxbb.ui.bean.BannerArticle;
import com.lorroro.zxbb.ui.bean.Rows;
import com.lorroro.zxbb.ui.bean.SearchSpecialHouseInfo;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.utils.ShowErrorMsgUtils;
import com.lorroro.zxbb.ui.view.HhzLoadMorePageHelper;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.ui.view.WrapContentLinearLayoutManager;
import com.lorroro.zxbb.ui.viewModel.SpecialHouseViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.InputMethodUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class ShareSearchFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener{

    public static final String SHARE_TAG = "ShareSearchFragment";
    /**
     * Bundle key under which newInstance stores the search info parcel and onCreate reads it back.
     */
    public static final String ARG_SEARCH_INFO = "guide_filtertag";
    @BindView(R.id.ivCancel)     ImageView mIvCancel;
    @BindView(R.id.tv_search)    TextView mTvSearch;
    @BindView(R.id.view_head)   RelativeLayout mViewHead;
    @BindView(R.id.list_guide)    HhzRecyclerView mRecyclerView;
    @BindView(R.id.rl_refresh)   SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.loadingView) HHZLoadingView mLoadingView;
    HhzLoadMorePageHelper<Integer> loadMorePageHelper;

    /**
     * The adapter is given this same list, so every clear or addAll must be followed by a notify
     * to keep the list in sync.
     */
    private List<BannerArticle> mData = new ArrayList<>();
    private SearchSpecialHouseInfo mSearchInfo;

    private WrapContentLinearLayoutManager linearLayoutManager;
    private ShareSearchAdapter mAdapter;
    private SpecialHouseViewModel mSpecialHouseViewModel;
    /**
     * Page to request next. A value of 1 means the first page, which clears old rows and gets the
     * full empty or error view.
     */
    private int mPage = 1;

    @Override
    protected int getFragmentLayout() {
        return R.layout.activity_search_guide;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mSearchInfo = getArguments().getParcelable(ARG_SEARCH_INFO);
        }

        // Falls back to an empty info object so later code can read keyword and from without null
        // checks.
        if (mSearchInfo == null) {
            mSearchInfo = new SearchSpecialHouseInfo();
        }
    }

    public static ShareSearchFragment newInstance(SearchSpecialHouseInfo info) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_SEARCH_INFO, info);
        ShareSearchFragment fragment = new ShareSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View contentView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        // initView runs first because it creates mAdapter, and the response handler notifies that
        // adapter.
        initView();
        bindViewModel();
        // The helper passes the page it wants as an Object, which is cast to Integer and requested
        // with the current search info.
        loadMorePageHelper = new HhzLoadMorePageHelper(o -> {
            mSpecialHouseViewModel.getArticleList(toJSONString(mSearchInfo), (Integer) o);
        }, mPage);
        loadMorePageHelper.attachToRecyclerView(mRecyclerView);
        // The first page is requested once the view model's streams have already been subscribed
        // in bindViewModel.
        mSpecialHouseViewModel.getArticleList(toJSONString(mSearchInfo), mPage);
        mLoadingView.showLoading();
    }

    /**
     * Serialized on every request, so keyword and from changes made by setNewKeyword take effect
     * on the next fetch.
     */
    private String toJSONString(SearchSpecialHouseInfo mSearchInfo) {
        return JSON.toJSONString(mSearchInfo);
    }

    private void initView() {
        mTvSearch.setText(mSearchInfo.keyword);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.main_blue_color);
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        mAdapter = new ShareSearchAdapter(getActivity(), mData);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

    }

    @OnClick({R.id.ivCancel, R.id.tv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivCancel:
                getActivity().finish();
                break;
            case R.id.tv_search:
                openSearch();
                break;
        }
    }

    /**
     * mData is not cleared here: with mPage back at 1, initResponseData clears it when the first
     * page arrives, so old rows stay until then.
     */
    public void setNewKeyword(String newKeyword,String from) {
        mLoadingView.showLoading();
        mTvSearch.setText(newKeyword);
        mSearchInfo.keyword = newKeyword;
        mSearchInfo.from = from;
        mPage = 1;
        loadMorePageHelper.refreshPage();
        mSpecialHouseViewModel.getArticleList(toJSONString(mSearchInfo), mPage);
    }

    /**
     * An instance that is already added is only shown. Otherwise a new one seeded with the current
     * keyword is added to fl_content under its class simple name, which is the tag that both this
     * method and closeSearch look up.
     */
    public void openSearch() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        MutiSearchFragment searchFragment = (MutiSearchFragment) getFragmentManager().
                findFragmentByTag(MutiSearchFragment.class.getSimpleName());

        if(searchFragment != null && searchFragment.isAdded()){ //searchFrament存在切Fragment已经全部都被加入Activity
            transaction.show(searchFragment).commitAllowingStateLoss();
            return;
        }

        // A fragment found by tag but not added is reused and added again rather than rebuilt.
        if (searchFragment == null) {
            searchFragment = MutiSearchFragment.newInstance(mSearchInfo.keyword, "article");
        }
        transaction.add(R.id.fl_content, searchFragment, MutiSearchFragment.class.getSimpleName())
                .show(searchFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Returns true only when a search fragment was found and removed, and false when there is no
     * fragment manager or no such fragment. The keyboard is hidden first, while the fragment's
     * input field is still reachable.
     */
    public boolean closeSearch() {
        boolean isVisibility = false;
        if(getFragmentManager() != null) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            MutiSearchFragment fragment = (MutiSearchFragment) getFragmentManager()
                    .findFragmentByTag(MutiSearchFragment.class.getSimpleName());
            if (fragment != null) {
                InputMethodUtil.hide(fragment.getEtSearch());
                transaction.remove(fragment).commit();
                isVisibility = true;
            }
        }
        return isVisibility;
    }

    /**
     * For example, on page 1 with 10 rows, mData is cleared, filled and notified, mPage becomes 2
     * and the helper is told to start next at 2. A later page with no rows adds nothing and shows
     * no empty view, yet mPage still advances.
     */
    private void initResponseData(Rows<BannerArticle> ret) {
        mRefreshLayout.setRefreshing(false);
        if (mPage == 1) {
            mData.clear();
        }
        // Null or empty rows show the empty state only on the first page.
        if (ret.getRows() != null && ret.getRows().size() > 0) {
            mData.addAll(ret.getRows());
            mAdapter.notifyDataSetChanged();
        } else if (mPage == 1) {
            mLoadingView.showEmpty(R.mipmap.icon_sleep,"没有符合该条件的内容");
        }
        mPage++;
        // The helper receives the API's is_over flag together with the next page number.
        loadMorePageHelper.setNextStart(ret.getIs_over(), mPage);
    }

    /**
     * The list is emptied and notified at once, so stale rows vanish before page 1 returns.
     */
    @Override
    public void onRefresh() {
        mPage = 1;
        mData.clear();
        loadMorePageHelper.refreshPage();
        mAdapter.notifyDataSetChanged();
        mSpecialHouseViewModel.getArticleList(toJSONString(mSearchInfo), mPage);
    }

    private void bindViewModel() {
        mSpecialHouseViewModel = new SpecialHouseViewModel();
        mSpecialHouseViewModel.getArticleListObs.
                observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<Pair>(o->{
                    mLoadingView.loadingComplete();
                    initResponseData((Rows<BannerArticle>) ((ApiModel) o.first).data);
                },CustomErrorAction.recordError(o->{
                    mSpecialHouseViewModel.loadingExceptionObs.onNext(o);
                })));

        // When LaunchLogin returns true, nothing else is done. Otherwise the error is shown, and
        // on page 1 the full error view offers a retry through onRefresh, while later pages only
        // mark load-more as failed. mPage is not advanced on failure, so a retry asks for the same
        // page again.
        mSpecialHouseViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(o -> {
                    Throwable throwable = o;
                    mRefreshLayout.setRefreshing(false);
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        mLoadingView.loadingComplete();
                        if (!ShowErrorMsgUtils.showError(getActivity(), throwable)) {
                            ToastUtil.show(getActivity(), throwable.getMessage());
                        }
                        if (mPage == 1) {
                            mLoadingView.showError(getString(R.string.error_msg)
                                    , view -> onRefresh());
                        } else {
                            loadMorePageHelper.setLoadMoreFailed();
                        }
                    }
                });

        // Unlike the loading path, this one does not stop the refresh spinner. If
        // ShowErrorMsgUtils handles the error, only the loading view is closed; otherwise the full
        // error view with retry appears whatever the page.
        mSpecialHouseViewModel.toastExceptionObs
                .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(o -> {
                    Throwable throwable = o;
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        if (ShowErrorMsgUtils.showError(getActivity(), throwable)) {
                            mLoadingView.loadingComplete();
                        } else {
                            mLoadingView.showError(getString(R.string.error_msg), view -> onRefresh());
                        }
                    }
                });
    }

}
