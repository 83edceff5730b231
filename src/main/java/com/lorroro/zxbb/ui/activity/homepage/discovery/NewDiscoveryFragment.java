/*
 * Shows a vertically scrolling discovery list, with banners and a rolling list, inside a
 * pull-to-refresh layout, plus a search entry. onViewCreated builds the adapter over three shared
 * lists, creates the view models, subscribes to their streams, and requests page 1 and the
 * banners. A load-more helper then fetches further pages. Responses are handled on the main
 * thread, where page decides whether the lists are replaced or appended. onRefresh and postRefresh
 * reset to page 1. The downward scroll distance is turned into a screen count for the statistics
 * event in addStatic.
 */
package com.lorroro.zxbb.ui.activity.homepage.discovery;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.PhotoHomeInfo;
import com.lorroro.zxbb.ui.bean.AppInfo;
import com.lorroro.zxbb.ui.bean.DiscoveryAndBannerInfo;
import com.lorroro.zxbb.ui.bean.DiscoveryInfo;
import com.lorroro.zxbb.ui.bean.ItemBannerInfo;
import com.lorroro.zxbb.ui.bean.Rows;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.router.RouterBase;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.view.BetterRecyclerView;
import com.lorroro.zxbb.ui.view.HhzLoadMorePageHelper;
import com.lorroro.zxbb.ui.viewModel.DiscoverViewModel;
import com.lorroro.zxbb.ui.viewModel.ItemBannerViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Post {@link NewDiscoveryFragment#postRefresh()} to refresh the fragment data
 */
public class NewDiscoveryFragment extends BaseLifeCycleSupportFragment implements
		SwipeRefreshLayout.OnRefreshListener{

	@BindView(R.id.tvSearchHint)
	TextView tvSearchHint;
	@BindView(R.id.rvDiscovery)
	BetterRecyclerView rvDiscovery;
	@BindView(R.id.swipeRefresh)
	SwipeRefreshLayout swipeRefresh;
	
	DiscoverViewModel discoverViewModel;
	ItemBannerViewModel itemBannerViewModel;
	
	DiscoveryAdapter discoveryAdapter;
	LinearLayoutManager linearLayoutManager;
	HhzLoadMorePageHelper<Integer> loadMorePageHelper;
	
	/**
	 * Next page to request. 1 means the response replaces the lists. It goes up by one after each
	 * successful response.
	 */
	int page =1;

	/**
	 * Holds the scrolled screen count plus one, set by onScrollListener. addStatic sets it back to
	 * 0 after sending.
	 */
	private int mLastVisibleItem = 0;
	/**
	 * Last value sent by addStatic, so the same screen count is not reported twice in a row.
	 */
	private int mPreviousSendItem = 0;
	
	/**
	 * These same list objects are handed to the adapter in onViewCreated and only ever changed in
	 * place, never reassigned.
	 */
	private ArrayList<DiscoveryInfo> discoveryInfos = new ArrayList<>();
	private ArrayList<PhotoHomeInfo> rollingInfos = new ArrayList<>();
	private ArrayList<ItemBannerInfo> banners = new ArrayList<>();
	
	float height;

	public static NewDiscoveryFragment newInstance() {
		return new NewDiscoveryFragment();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		height = JApplication.displayHeight;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public void addStatic(){
		// Example: the scroll listener sets 3, and addStatic sends "3" and resets it to 0. Further
		// scrolling in the same screen recomputes 3, which equals mPreviousSendItem, so nothing is
		// sent again.
		if (mLastVisibleItem > 1 && mPreviousSendItem !=mLastVisibleItem){
			mPreviousSendItem = mLastVisibleItem;
			HashMap<String, String> param = new HashMap<>();
			param.put("screen",  "" + mLastVisibleItem);
			DialogUtil.clickStatic("card_list_screen", "1", param);
			mLastVisibleItem=0;
		}
	}

	@Override protected int getFragmentLayout() {
		return R.layout.fragment_new_discovery;
	}


	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		AppInfo mSettledData = JApplication.getInstance().getSettledData();
		// With no settled data, the hint keeps the text from the layout.
		if (mSettledData != null && mSettledData.getSearchDefault() != null){
			tvSearchHint.setText(mSettledData.getSearchDefault().getSearch());
		}

		swipeRefresh.setColorSchemeResources(R.color.main_blue_color);
		swipeRefresh.setOnRefreshListener(this);
		linearLayoutManager = new LinearLayoutManager(getActivity());
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		rvDiscovery.setLayoutManager(linearLayoutManager);
		rvDiscovery.addOnScrollListener(onScrollListener);
		
		discoveryAdapter = new DiscoveryAdapter(getActivity(), discoveryInfos, banners, rollingInfos);
		rvDiscovery.setAdapter(discoveryAdapter);
		// Must run before the helper and the requests below, because it creates both view models
		// and installs the response handlers.
		bindViewModel();
		
		// The helper calls this loader with each later start page. Its next start is moved on by
		// setNextStart in the response handler.
		loadMorePageHelper = new HhzLoadMorePageHelper<Integer>(start -> 
				discoverViewModel.getDiscoveryInfo(JApplication.getInstance().getCurrentUserToken(),
						start), page);
		loadMorePageHelper.attachToRecyclerView(rvDiscovery);
		discoverViewModel.getDiscoveryInfo(JApplication.getInstance().getCurrentUserToken(), page);
		itemBannerViewModel.getBanner("30");
	}

	/**
	 * Grows only on downward scrolls and is never reduced or reset, even on refresh.
	 */
	float scrollsize = 0;
	RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			if (dy > 0) {
				// Track the scrolled distance in screen heights
				scrollsize = scrollsize + dy;
				Log.d("ScrollTracker",scrollsize + "滑动距离");
				Log.d("ScrollTracker","滑动了" + scrollsize / height + "屏幕");
				Log.d("ScrollTracker","滑动了" + Math.ceil(scrollsize / height) + "屏幕");
				// Example: height 1920 and scrollsize 2500 give 2500/1920 = 1.30, which rounds up
				// to 2, plus 1 is 3.
				mLastVisibleItem = (int) Math.ceil(scrollsize / height)+1;
			}
		}
	};

	private void bindViewModel() {
		discoverViewModel =new DiscoverViewModel();
		itemBannerViewModel = new ItemBannerViewModel();
		discoverViewModel.toastExceptionObs
						.observeOn(AndroidSchedulers.mainThread())
						.compose(bindToLifecycle())
						.subscribe(throwable -> {
							// The toast and the load-more failure are shown only when LaunchLogin
							// returns false.
							if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
								ToastUtil.show(getActivity(), throwable.getMessage());
								loadMorePageHelper.setLoadMoreFailed();
							}
						});
		discoverViewModel.loadingExceptionObs
						.observeOn(AndroidSchedulers.mainThread())
						.compose(bindToLifecycle())
						.subscribe(throwable -> {
							if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
								swipeRefresh.setRefreshing(false);
							}
						});
		itemBannerViewModel.loadingExceptionObs
						.observeOn(AndroidSchedulers.mainThread())
						.compose(bindToLifecycle())
						.subscribe(throwable -> {
							ReLoginUtils.LaunchLogin(throwable, getActivity());
						});
		
		discoverViewModel.getDiscoveryInfoObs
						.observeOn(AndroidSchedulers.mainThread())
						.compose(bindToLifecycle())
						.subscribe(new CustomErrorAction<>((ApiModel<DiscoveryAndBannerInfo> data) -> {
							discoveryAdapter.setIs_over(data.data.is_over);
							// A page-1 response replaces both the rows and the rolling list and
							// reloads the adapter. Later pages append rows only and leave the
							// rolling list as it is.
							if(page == 1){
								discoveryInfos.clear();
								rollingInfos.clear();
								discoveryInfos.addAll(data.data.rows);
								rollingInfos.addAll(data.data.recommend_list);
								discoveryAdapter.reloadData();
							}else{
								discoveryInfos.addAll(data.data.rows);
							}
							// Example: after the page-1 response, page becomes 2, and the helper's
							// next start becomes 2 unless is_over says the list is finished.
							page ++;
							loadMorePageHelper.setNextStart(data.data.is_over,page);
							swipeRefresh.setRefreshing(false);
							discoveryAdapter.notifyDataSetChanged();
						}, CustomErrorAction.recordError(throwable -> { discoverViewModel.toastExceptionObs.onNext(throwable); })));

		itemBannerViewModel.loadBanner
			.observeOn(AndroidSchedulers.mainThread())
			.compose(bindToLifecycle())
			.subscribe(new CustomErrorAction<>((ApiModel<Rows<ItemBannerInfo>>  data) -> {
				// Banners are replaced as a whole on every response, not appended.
				banners.clear();
				banners.addAll(data.data.getRows());
				discoveryAdapter.notifyDataSetChanged();
			}, CustomErrorAction.recordError(throwable -> { itemBannerViewModel.loadingExceptionObs.onNext(throwable); })));

	}
	
	@Override public void onDestroyView() {
		super.onDestroyView();
	}

	@OnClick({R.id.ivSearch, R.id.tvSearchHint}) public void onClick(View view) {
		// Both ids open search the same way.
		switch (view.getId()) {
			case R.id.ivSearch:
				openSearch();
				break;
			case R.id.tvSearchHint:
				openSearch();
				break;
		}
	}

	public void openSearch() {
		RouterBase.toSearchActivity(getActivity().getClass().getSimpleName());
	}

	@Override public void onRefresh() {
		// page is reset before the request so that the response takes the replace branch. The
		// helper is reset to match.
		page = 1;
		loadMorePageHelper.refreshPage();
		discoverViewModel.getDiscoveryInfo(JApplication.getInstance().getCurrentUserToken(), page);
		itemBannerViewModel.getBanner("30");
	}

	public void postRefresh() {
		// onRefresh is called directly because turning on the spinner from code does not notify
		// the refresh listener.
		linearLayoutManager.scrollToPositionWithOffset(0, 0);
		swipeRefresh.setRefreshing(true);
		onRefresh();
	}
}
