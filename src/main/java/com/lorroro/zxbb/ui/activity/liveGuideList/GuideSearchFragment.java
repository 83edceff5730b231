/*
 * Shows a paged list of guide search results for a keyword and a source value read from the
 * arguments, with pull-to-refresh, load-more and a search overlay. onViewCreated builds the list,
 * subscribes to the view model's result and error streams, and creates the load-more helper that
 * requests further pages. It then requests page 1. Results reach initResponseData on the main
 * thread, which appends rows and advances page. Errors from both streams meet in
 * loadMoreExceptionObs, where page chooses between a full-screen error and a failed load-more.
 * onRefresh and setNewKeyword reset page and the shared mData list before they request again.
 */
package com.lorroro.zxbb.ui.activity.liveGuideList;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.activity.search.MutiSearchFragment;
import com.lorroro.zxbb.ui.bean.BannerGuide;
import com.lorroro.zxbb.ui.bean.Rows;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.utils.ShowErrorMsgUtils;
import com.lorroro.zxbb.ui.view.HhzLoadMorePageHelper;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.ui.view.WrapContentLinearLayoutManager;
import com.lorroro.zxbb.ui.viewModel.GuideViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.InputMethodUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class GuideSearchFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {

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
    private LiveGuideAdapter mAdapter;
    /**
     * The adapter is built on this same list, which is cleared and appended in place, so the
     * adapter shows changes only after notifyDataSetChanged.
     */
    private List<BannerGuide> mData = new ArrayList<>();

    private String mKeyword = "";
    /**
     * This is the next page to request. It starts at 1 and grows only when a response brings rows.
     */
    private int page = 1;
    /**
     * The helper is created in onViewCreated and stays null before that, so onRefresh and
     * setNewKeyword need the view to exist.
     */
    HhzLoadMorePageHelper<Integer> loadMorePageHelper;
    private String mFrom;

    private GuideViewModel mGuideViewModel;

    public GuideSearchFragment() {

    }

    /**
     * The "keyword" and "from" keys written here are read back in onCreate.
     */
    public static GuideSearchFragment newInstance(String keyword, String from) {
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        args.putString("from", from);
        GuideSearchFragment fragment = new GuideSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mKeyword stays "" and mFrom stays null, and both are passed to the
        // request as they are.
        if (getArguments() != null) {
            mKeyword = getArguments().getString("keyword");
            mFrom = getArguments().getString("from");
        }
    }

    @Override
    public void onRefresh() {
        // onRefresh also serves as the retry action of the first-page error view. mData is cleared
        // at once, but the adapter is notified only when the response arrives.
        mRlRefresh.setRefreshing(true);
        mData.clear();
        page = 1;
        mGuideViewModel.getAssociateGuideList(mKeyword, page, mFrom);
        loadMorePageHelper.refreshPage();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.activity_search_guide;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        bindViewModel();
        // The helper passes in the page to load, and its starting value is page, which is 1 at
        // this point.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(
                nextPage -> mGuideViewModel.getAssociateGuideList(mKeyword, nextPage, mFrom), page);
        loadMorePageHelper.attachToRecyclerView(mRecyclerView);

        // The loading view stays up until the result or error subscriber calls loadingComplete.
        mGuideViewModel.getAssociateGuideList(mKeyword, page, mFrom);
        mLoadingView.showLoading();
    }

    private void initView() {
        mTvSearch.setText(mKeyword);
        mRlRefresh.setOnRefreshListener(this);
        mRlRefresh.setColorSchemeResources(R.color.main_blue_color);
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new LiveGuideAdapter(mData, getActivity());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initResponseData(Rows<BannerGuide> data) {
        mRlRefresh.setRefreshing(false);

        // An empty or null row list shows the empty view on the first page; on later pages the
        // rows already shown stay and the helper is given the response's is_over.
        if (data.getRows() == null || data.getRows().size() == 0) {
            // page is still 1 here when no earlier response brought rows.
            if (page == 1) {
                mLoadingView.showEmpty(R.mipmap.icon_sleep, "没有符合该条件的内容");
            } else {
                loadMorePageHelper.setNextStart(data.getIs_over(), page);
            }
        } else {
            // On the first page, rows left over from an earlier keyword or refresh are removed
            // before the new ones are added.
            if (page == 1) {
                mData.clear();
                mAdapter.notifyDataSetChanged();
            }
            // Worked case: page 1 returns rows, page becomes 2, and the helper is given 2 together
            // with is_over before the rows are appended.
            page++;
            loadMorePageHelper.setNextStart(data.getIs_over(), page);

            mData.addAll(data.getRows());
            mAdapter.notifyDataSetChanged();
        }

    }

    @OnClick({R.id.ivCancel, R.id.tv_search})
    public void onClick(View view) {
        // A single handler serves both bound views: cancel closes the host activity, and the
        // search text opens the overlay.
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
     * This resets the same state as onRefresh, but it shows the full loading view instead of the
     * swipe indicator. It must run after onViewCreated, because it uses the views, the view model
     * and the helper.
     */
    public void setNewKeyword(String keyword, String from) {
        mLoadingView.showLoading();
        mKeyword = keyword;
        mTvSearch.setText(mKeyword);
        mData.clear();
        page = 1;
        mFrom = from;
        mGuideViewModel.getAssociateGuideList(keyword, page, mFrom);
        loadMorePageHelper.refreshPage();
    }

    /**
     * The overlay is found by the class's simple-name tag. An overlay that is already added is
     * only shown. Otherwise a new overlay, or one found by tag but not added, is added into
     * fl_content. commitAllowingStateLoss lets the commit go through even after the state has been
     * saved.
     */
    public void openSearch() {
        FragmentTransaction searchFragmentTransaction = getFragmentManager()
                .beginTransaction();
        MutiSearchFragment searchFragment = (MutiSearchFragment) getFragmentManager()
                .findFragmentByTag(MutiSearchFragment.class.getSimpleName());
        if (searchFragment == null) {
            searchFragment = MutiSearchFragment.newInstance(mKeyword, "guide");
        } else if (searchFragment.isAdded()) {
            searchFragmentTransaction.show(searchFragment).commitAllowingStateLoss();
            return;
        }
        searchFragmentTransaction
                .add(R.id.fl_content, searchFragment, MutiSearchFragment.class.getSimpleName())
                .show(searchFragment)
                .commitAllowingStateLoss();
    }

    /**
     * closeSearch returns true only when an overlay was found and removed. It returns false when
     * no overlay exists or when getFragmentManager is null because the fragment is detached.
     */
    public boolean closeSearch() {
        boolean handled = false;
        if (getFragmentManager() != null) {
            FragmentTransaction searchFragmentTransaction = getFragmentManager()
                    .beginTransaction();
            MutiSearchFragment searchFragment = (MutiSearchFragment) getFragmentManager()
                    .findFragmentByTag(MutiSearchFragment.class.getSimpleName());
            if (searchFragment != null) {
                // The keyboard is hidden through the overlay's edit field before that field is
                // removed.
                InputMethodUtil.hide(searchFragment.getEtSearch());
                searchFragmentTransaction.remove(searchFragment).commit();
                handled = true;
            }
        }
        return handled;
    }

    private void bindViewModel() {
        // A new view model is created each time the view is created, and both subscriptions below
        // attach to it.
        mGuideViewModel = new GuideViewModel();
        mGuideViewModel.getAssociateGuideListObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                        (ApiModel<Rows<BannerGuide>> rowsApiModel) -> {
                            mLoadingView.loadingComplete();
                            initResponseData(rowsApiModel.data);
                        },
                        CustomErrorAction.recordError(throwable -> mGuideViewModel.loadMoreExceptionObs.onNext(throwable))));

        mGuideViewModel.loadMoreExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    // When LaunchLogin returns true, the error is left to the login flow and
                    // nothing else is shown here.
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        mLoadingView.loadingComplete();
                        // A toast with the throwable's message is the fallback when showError
                        // reports that it showed nothing.
                        if (!ShowErrorMsgUtils.showError(getActivity(), throwable))
                            ToastUtil.show(getActivity(), throwable.getMessage());
                        // page 1 means no rows have loaded yet, so a full-screen error with a
                        // retry replaces the list. Later failures only mark load-more as failed,
                        // and the shown rows stay.
                        if (page == 1) {
                            mLoadingView.showError(getString(R.string.error_msg), view -> onRefresh());
                        } else {
                            loadMorePageHelper.setLoadMoreFailed();
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The views are bound here, before onViewCreated runs, because initView and the helper
        // read the bound fields there.
        ButterKnife.bind(this, view);
        return view;
    }

}
