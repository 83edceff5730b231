/*
 * A fragment that shows a guide list under a scrollable tag tab bar and a top banner, fed by two
 * view models whose RxJava streams are subscribed in bindViewModel and delivered on the main
 * thread for the fragment's lifecycle. onViewCreated sets up the views and subscriptions, creates
 * a load-more helper that pages through viewModel.getList with the current keyword and tab index,
 * and then requests the tags and the banner. Tags become tabs in initData, and selecting a tab
 * stores keyword and mIndex and calls onRefresh, which resets page to 1 before fetching. addData
 * then replaces or appends rows and advances page. Failures go to exception streams that either
 * show an error view with a retry, or mark load-more as failed.
 */
package com.lorroro.zxbb.ui.activity.liveGuideList;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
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
import com.lorroro.zxbb.adapter.ModuleSwticher;
import com.lorroro.zxbb.analysis.AnalysisAPI;
import com.lorroro.zxbb.analysis.AnalysisFactory;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.BitmapUtils;
import com.lorroro.zxbb.ui.activity.search.MutiSearchFragment;
import com.lorroro.zxbb.ui.bean.BannerGuide;
import com.lorroro.zxbb.ui.bean.ItemBannerInfo;
import com.lorroro.zxbb.ui.bean.Rows;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.utils.ShowErrorMsgUtils;
import com.lorroro.zxbb.ui.view.HhzLoadMorePageHelper;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.ui.view.WrapContentLinearLayoutManager;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.ui.viewModel.GuideViewModel;
import com.lorroro.zxbb.ui.viewModel.ItemBannerViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.InputMethodUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class LiveFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Bundle key for the tag keyword passed to newInstance and read back in onCreate.
     */
    public static final String ARG_KEYWORD = "guide_filtertag";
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
    @BindView(R.id.list_guide)
    HhzRecyclerView listGuide;
    @BindView(R.id.rl_refresh)
    SwipeRefreshLayout rlRefresh;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.ivPhoto)
    HhzImageView bannerView;
    @BindView(R.id.view_head)
    RelativeLayout viewHead;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;

    /**
     * 广告列表
     */
    private List<ItemBannerInfo> bannerInfo = new ArrayList<>();
    /**
     * The guide rows given to the adapter; the fragment changes this same list in place and then
     * notifies the adapter.
     */
    private List<BannerGuide> guideinfo = new ArrayList<>();
    private WrapContentLinearLayoutManager linearLayoutManager;
    private LiveGuideAdapter adapter;
    private GuideViewModel viewModel;
    /**
     * Created in onViewCreated after bindViewModel, so it exists before any list response or
     * load-more error arrives.
     */
    HhzLoadMorePageHelper<Integer> loadMorePageHelper;
    private ItemBannerViewModel bannerViewModel;

    /**
     * Number of the next page to request; a value of 1 means the next result replaces the list
     * instead of extending it.
     */
    private int page = 1;
    public static LiveFragment newInstance(String keyword) {
        LiveFragment fragment = new LiveFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEYWORD, keyword);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Empty means no tag filter; onCreate overwrites it with the argument, and tab selection
     * overwrites it again.
     */
    private String keyword = "";
    /**
     * Position of the selected tab, passed to getList together with keyword.
     */
    private int mIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are set only when the fragment is built through newInstance.
        if (getArguments() != null) {
            keyword = getArguments().getString(ARG_KEYWORD);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.activity_live_guide;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after super returns the inflated view, so every bound field is set
        // before onViewCreated runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        bindViewModel();
        // The helper passes in the page it wants next, starting from the current value of page (1
        // here).
        loadMorePageHelper = new HhzLoadMorePageHelper<Integer>((nextpage) -> {
            viewModel.getList(keyword, nextpage, mIndex);
        },page);
        loadMorePageHelper.attachToRecyclerView(listGuide);

        // No list request is made here; the first page loads once tags arrive and a tab becomes
        // selected.
        viewModel.getRecommend();
        bannerViewModel.getBanner("2");
        // The loading view stays up until addData completes or an error handler replaces it.
        loadingView.showLoading();
    }

    private void initView() {
        vhIvRight.setVisibility(View.VISIBLE);
        vhIvRight.setImageResource(R.mipmap.icon_search);
        bannerInfo.clear();
        guideinfo.clear();
        vhTvTitle.setText("居住指南");
        rlRefresh.setOnRefreshListener(this);
        rlRefresh.setColorSchemeResources(R.color.main_blue_color);
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        listGuide.setHasFixedSize(true);
        listGuide.setLayoutManager(linearLayoutManager);
        adapter = new LiveGuideAdapter(guideinfo, getActivity());
        listGuide.setAdapter(adapter);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The listener is set before initData adds tabs. The first tab added becomes selected, and
        // that selection is what starts the first list load.
        tabLayout.setOnTabSelectedListener(onTabSelectedListener);
    }

    private void bindViewModel() {
        viewModel = new GuideViewModel();
        bannerViewModel = new ItemBannerViewModel();
        // Banner failures are recorded and pushed into the banner model's own exception stream,
        // not into the guide error handling.
        bannerViewModel.loadBanner
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(
                        new CustomErrorAction<ApiModel<Rows<ItemBannerInfo>>>(
                                (data) -> initBanner(data.data),CustomErrorAction.recordError((Throwable throwable) -> {
                            bannerViewModel.loadingExceptionObs.onNext(throwable);
                        })));
        bannerViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                });

        // A failure loading tags goes to loadingExceptionObs, whose handler can show a full error
        // view with a retry.
        viewModel.loadRecommend
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                        (data) -> initData(data.data), CustomErrorAction.recordError((Throwable throwable) -> {
                    viewModel.loadingExceptionObs.onNext(throwable);
                })));
        // A failure loading a list page goes to loadMoreExceptionObs, which only marks load-more
        // as failed and leaves the current rows shown.
        viewModel.loadGuideList
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                        (data) -> addData(data.data), CustomErrorAction.recordError((Throwable throwable) -> {
                    viewModel.loadMoreExceptionObs.onNext(throwable);
                })));
        viewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe((e) -> {
                    // The refresh spinner is stopped first so it does not keep spinning whichever
                    // branch runs below.
                    rlRefresh.setRefreshing(false);
                    // If LaunchLogin returns true the error was treated as a login problem and
                    // nothing else is shown. Otherwise a true result from showError just hides the
                    // loading view, and a false result shows the generic error with a retry that
                    // requests the tags again.
                    if (!ReLoginUtils.LaunchLogin(e,getActivity())){
                        if (ShowErrorMsgUtils.showError(getActivity(),e)){
                            loadingView.loadingComplete();
                        }else {
                            loadingView.showError(getString(R.string.error_msg), (view) -> {
                                viewModel.getRecommend();
                            });
                        }
                    }

                });

        viewModel.loadMoreExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe((e) -> {
                    // For paging errors the loading view is hidden, a toast is shown when
                    // showError returns true, and the helper is told the page failed.
                    if (!ReLoginUtils.LaunchLogin(e,getActivity())){
                        loadingView.loadingComplete();
                        if (ShowErrorMsgUtils.showError(getActivity(),e)) {
                            ToastUtil.show(getActivity(),e.getMessage());
                        }
                        loadMorePageHelper.setLoadMoreFailed();
                    }

                });


    }


    /**
     * Only the first banner row is used, both for the image and for the click target.
     */
    private void initBanner(final Rows<ItemBannerInfo> data) {
        bannerInfo.clear();
        bannerInfo.addAll(data.getRows());
        // With no rows the banner gets no click listener and no image.
        if (bannerInfo.size() == 0){
            return;
        }
        bannerView.setOnClickListener(view -> {
            AnalysisFactory.create(AnalysisAPI.class).clickBannerNoIndex(data.getRows().get(0).id, "guide_top_banner");
            ModuleSwticher.actionAction(getActivity(), data.getRows().get(0).link);
        });
        // scale the banner to the display width, keeping the image's aspect ratio
        String uri = bannerInfo.get(0).banner;
        int oldWidth = BitmapUtils.getWidth(uri);
        int oldHeight = BitmapUtils.getHeight(uri);
        int newWidth = JApplication.displayWidth;
        // The height keeps the image's aspect ratio: a 750x300 image on a 1080-pixel-wide display
        // gives 300 * 1080 / 750 = 432. Multiplying before dividing keeps integer precision.
        int newHeight = oldHeight * newWidth / oldWidth;
        DensityUtil.fitViewForDisplayPart(bannerView, newWidth, newHeight, 1);

        HhzImageLoader.loadImageUrlTo(bannerView,uri);
    }

    private void addData(Rows<BannerGuide> data) {
        rlRefresh.setRefreshing(false);
        // page is 1 only after onRefresh (or before the first load), so this branch drops the old
        // rows before the new page is appended.
        if (page == 1) {
            guideinfo.clear();
            adapter.notifyDataSetChanged();
        }
        // page is advanced after every successful response: the first page moves it from 1 to 2,
        // and 2 is then given to the helper as the next start together with the is_over flag.
        page++;
        loadMorePageHelper.setNextStart(data.getIs_over(),page);
        guideinfo.addAll(data.getRows());
        adapter.notifyDataSetChanged();
        loadingView.loadingComplete();
    }

    @Override
    public void onRefresh() {
        // page must be reset before getList so the response goes through the clearing branch in
        // addData.
        rlRefresh.setRefreshing(true);
        page = 1;
        scrollToTop();
        viewModel.getList(keyword, page, mIndex);
        // The helper is reset after the request so its own paging state also starts from the first
        // page.
        loadMorePageHelper.refreshPage();
    }

    private void initData(Rows<String> data) {
        List<String> mTags = data.getRows();
        // "全部" is put at index 0 of the returned list, so it becomes the first tab and has
        // position 0.
        mTags.add(0, "全部");
        for (String s : mTags) {
            TabLayout.Tab itemTab = tabLayout.newTab();
            itemTab.setText(s);
            tabLayout.addTab(itemTab);
        }
        // Reflection reaches the tab strip inside TabLayout to add 48dp of end padding. If the
        // field cannot be found or read, the error is only printed and the tabs still work without
        // the padding.
        try {
            // getDeclaredField 根据字段名获取字段
            Field mTabStrip = tabLayout.getClass().getDeclaredField("mTabStrip");
            // setAccessible 启用和禁用访问安全检查的开关
            mTabStrip.setAccessible(true);
            View viewIndicator = (View) mTabStrip.get(tabLayout);
            ViewCompat.setPaddingRelative(viewIndicator, 0, 0, DensityUtil.dip2px(getActivity(), 48), 0);
        } catch (Exception e) {
            e.printStackTrace();// 打印出错信息
        }
    }

    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // mIndex is the raw tab position, so position 0 is always the "全部" tab added in
            // initData.
            LiveFragment.this.mIndex = tab.getPosition();
            String keyword = tab.getText().toString();
            // The "全部" tab means no filter, so it maps to an empty keyword instead of its label.
            if ("全部".equals(keyword)) {
                LiveFragment.this.keyword = "";
            } else {
                LiveFragment.this.keyword = keyword;
            }
            // Every tab change reloads from page 1 with the new keyword and index.
            onRefresh();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @OnClick({R.id.vh_iv_back, R.id.vh_iv_right})
    public void onClick(View view) {
        // The ids handled here are the two listed in @OnClick, which the view binder wires to this
        // method.
        switch (view.getId()) {
            case R.id.vh_iv_back:
                getActivity().finish();
                break;
            case R.id.vh_iv_right:
                openSearch();
                break;
        }
    }
    /**
     * When banners are loaded it scrolls so that item 1 sits at the top; otherwise it scrolls to
     * item 0.
     */
    public void scrollToTop() {
        if (bannerInfo.size()!= 0){
            linearLayoutManager.scrollToPositionWithOffset(1, 0);
        }else {
            linearLayoutManager.scrollToPositionWithOffset(0, 0);
        }
    }
    /**
     * An existing search fragment is found by its class-name tag. If it is already added it is
     * only shown; otherwise it is added into fl_content under that tag. commitAllowingStateLoss
     * lets the commit go through even after state has been saved.
     */
    public void openSearch() {
        FragmentTransaction mSearchFragmentTransaction = getFragmentManager().beginTransaction();
        MutiSearchFragment mSearchFragment = (MutiSearchFragment) getFragmentManager().findFragmentByTag(MutiSearchFragment.class.getSimpleName());
        if (mSearchFragment == null) {
            mSearchFragment = MutiSearchFragment.newInstance("guide");
        } else {
            if (mSearchFragment.isAdded()) {
                mSearchFragmentTransaction.show(mSearchFragment).commitAllowingStateLoss();
                return;
            }
        }
        mSearchFragmentTransaction.add(R.id.fl_content, mSearchFragment, MutiSearchFragment.class.getSimpleName()).show(mSearchFragment).commitAllowingStateLoss();
    }

    /**
     * Returns true only when a search fragment was found and removed. The keyboard is hidden
     * before removal, and the method returns false when the fragment manager is null.
     */
    public boolean closeSearch() {
        boolean isClosed = false;
        if (getFragmentManager() != null) {
            FragmentTransaction mSearchFragmentTransaction = getFragmentManager().beginTransaction();
            MutiSearchFragment mSearchFragment = (MutiSearchFragment) getFragmentManager().findFragmentByTag(MutiSearchFragment.class.getSimpleName());
            if (mSearchFragment != null) {
                InputMethodUtil.hide(mSearchFragment.getEtSearch());
                mSearchFragmentTransaction.remove(mSearchFragment).commit();
                isClosed = true;
            }
        }
        return isClosed;
    }

}
