/*
 * Shows a pull-to-refresh, paged list of activities headed by banners, filled from an
 * ActivityViewModel. onViewCreated builds the adapter over the shared bannerInfo and activityInfo
 * lists and subscribes to the view model's streams. It then requests the first page. initData
 * replaces both lists from that response, and addData appends each later page that
 * HhzLoadMorePageHelper asks for through viewModel.getList. page holds the next page number handed
 * to the helper; pull-to-refresh resets it to 1. Failures of either request go to their own
 * exception stream, which starts login, shows a message, or offers a retry.
 */
package com.lorroro.zxbb.ui.activity.activityPage;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.injoy.InjoyTabActivity;
import com.lorroro.zxbb.ui.bean.BannerActivity;
import com.lorroro.zxbb.ui.bean.ItemBannerInfo;
import com.lorroro.zxbb.ui.bean.Rows;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.utils.ShowErrorMsgUtils;
import com.lorroro.zxbb.ui.view.HhzLoadMorePageHelper;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.ui.view.WrapContentLinearLayoutManager;
import com.lorroro.zxbb.ui.viewModel.ActivityViewModel;
import com.lorroro.zxbb.ui.viewModel.ItemBannerViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class FamilyFragment extends BaseLifeCycleFragment implements
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.vh_iv_back)
    ImageView vhIvBack;
    @BindView(R.id.vh_tv_title)
    TextView vhTvTitle;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_small_title)
    TextView tvSmallTitle;
    @BindView(R.id.ll_aggreagtion)
    LinearLayout llAggreagtion;
    @BindView(R.id.vh_iv_note)
    ImageView vhIvNote;
    @BindView(R.id.vh_iv_right)
    ImageView vhIvRight;
    @BindView(R.id.vh_tv_right)
    TextView vhTvRight;
    @BindView(R.id.vh_iv_share)
    ImageView vhIvShare;
    @BindView(R.id.view_head)
    RelativeLayout viewHead;
    @BindView(R.id.list_guide)
    HhzRecyclerView listGuide;
    @BindView(R.id.rl_refresh)
    SwipeRefreshLayout rlRefresh;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;
    FamilyAdapter adapter;
    WrapContentLinearLayoutManager linearLayoutManager;
    ActivityViewModel viewModel;
    ItemBannerViewModel bannerViewModel;
    
    HhzLoadMorePageHelper<Integer> loadMorePageHelper;
    /**
     * The adapter reads these same list objects, so they are only cleared and refilled in place,
     * never reassigned.
     */
    List<ItemBannerInfo> bannerInfo = new ArrayList<>();
    List<BannerActivity> activityInfo = new ArrayList<>();
    
    String keyword;
    /**
     * Next page to request: 1 before any load, 2 after the first page arrives, then 3, and so on.
     */
    int page = 1;
    
    /**
     * Must run after initView, because the callbacks touch rlRefresh, loadingView and adapter;
     * bindToLifecycle ends each subscription with the fragment's lifecycle.
     */
    public void bindViewModel() {
        viewModel = new ActivityViewModel();
        bannerViewModel = new ItemBannerViewModel();
        
        // First-page results go to initData; a failure is forwarded into loadingExceptionObs.
        viewModel.loadBase
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> initData(data.data), CustomErrorAction.recordError(
                        throwable -> viewModel.loadingExceptionObs.onNext(throwable))));
        
        // Later pages go to addData; failures are forwarded into loadMoreExceptionObs so they do
        // not disturb the first-page error view.
        viewModel.loadList
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> addData((Rows) data.data), CustomErrorAction.recordError(
                        throwable -> viewModel.loadMoreExceptionObs.onNext(throwable))));
        
        viewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(throwable -> {
                    rlRefresh.setRefreshing(false);
                    // When LaunchLogin returns true, the error is left to the login flow and
                    // nothing else is shown.
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        // If showError already displayed a message, the loading view is just
                        // hidden; otherwise a generic error is shown whose retry re-requests the
                        // first page.
                        if (ShowErrorMsgUtils.showError(getActivity(), throwable))
                            loadingView.loadingComplete();
                        else
                            loadingView.showError(getString(R.string.error_msg), retryView -> {
                                viewModel.getFamily();
                            });
                    }
                });
        
        viewModel.loadMoreExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(throwable -> {
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        loadingView.loadingComplete();
                        if (!ShowErrorMsgUtils.showError(getActivity(), throwable))
                            ToastUtil.show(getActivity(), throwable.getMessage());
                        
                        // Marks the pending load-more as failed so the helper can request that
                        // page again.
                        loadMorePageHelper.setLoadMoreFailed();
                    }
                });
    }
    
    /**
     * Example: after the first page page is 2; this page makes it 3 and passes 3 with the is-over
     * flag to the helper.
     */
    private void addData(Rows<BannerActivity> data) {
        page++;
        loadMorePageHelper.setNextStart(data.getIs_over(), page);
        activityInfo.addAll(data.getRows());
        adapter.notifyDataSetChanged();
    }
    
    /**
     * Both lists are cleared before refilling, so a retry or refresh replaces the rows rather than
     * appending duplicates.
     */
    private void initData(FamilyBase data) {
        rlRefresh.setRefreshing(false);
        loadingView.loadingComplete();
        activityInfo.clear();
        bannerInfo.clear();
        bannerInfo.addAll(data.bannerInfoList);
        activityInfo.addAll(data.bannerActivities);
        adapter.notifyDataSetChanged();
        // After a refresh page is 1 here, so the helper is given 2 as its next start.
        page++;
        loadMorePageHelper.setNextStart(data.is_over, page);
    }
    
    /**
     * Stale rows vanish at once because activityInfo is cleared and the adapter notified before
     * the new request; bannerInfo stays until initData replaces it.
     */
    @Override
    public void onRefresh() {
        page = 1;
        activityInfo.clear();
        adapter.notifyDataSetChanged();
        viewModel.getFamily();
        loadMorePageHelper.refreshPage();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        
        }
    }
    
    /**
     * Uses an empty argument bundle; onCreate reads no values from it.
     */
    public static FamilyFragment newInstance() {
        Bundle args = new Bundle();
        FamilyFragment fragment = new FamilyFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_family;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here fills the view fields before onViewCreated uses them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bannerInfo.clear();
        activityInfo.clear();
        // Resets paging so a recreated view starts again from page 1.
        page = 1;
        initView();
        bindViewModel();
        loadingView.showLoading();
        viewModel.getFamily();
        // The helper starts at page 1 and calls getList with the page it wants; it must exist
        // before initData runs, since initData calls it.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(o -> viewModel.getList(o), page);
        loadMorePageHelper.attachToRecyclerView(listGuide);
    }
    
    private void initView() {
        vhTvTitle.setText("大家的家");
        rlRefresh.setOnRefreshListener(this);
        rlRefresh.setColorSchemeResources(R.color.main_blue_color); //刷新时顶部显示的颜色
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        listGuide.setHasFixedSize(true);
        listGuide.setLayoutManager(linearLayoutManager);
        // The adapter gets the fragment's own lists, which is why later changes only need
        // notifyDataSetChanged.
        adapter = new FamilyAdapter(getActivity(), activityInfo,bannerInfo);
        listGuide.setAdapter(adapter);
    }
    
    
    @OnClick(R.id.vh_iv_back)
    public void onClick() {
        getActivity().finish();
    }
    
    
    /**
     * Reads the BannerActivity stored under tag_item on the clicked view and opens
     * InjoyTabActivity with its activity id, so the tag must be set on that view.
     */
    View.OnClickListener onItemClickListener = (v) -> {
        //跳转到活动明细页
        BannerActivity activity_info = (BannerActivity) v.getTag(R.id.tag_item);
        InjoyTabActivity.LaunchActivity(v.getContext(), activity_info.activity_info.activity_id);
    };
}
