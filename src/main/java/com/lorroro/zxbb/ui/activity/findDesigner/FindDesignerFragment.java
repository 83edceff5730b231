/*
 * Shows a designer list with a horizontal filter strip and an optional banner, loading all three
 * through view models and reloading the list when the filter tag changes. onCreate reads the tag
 * argument and registers for EventBus events and a broadcast. onViewCreated builds both lists,
 * subscribes to the view-model streams and fires the area, list and banner requests. Results
 * arrive on the main thread, and two completion flags decide when loading ends and whether later
 * errors show a retry page or a toast. Filter scroll positions are mirrored between the standalone
 * strip and a copy inside the list adapter through FindDesignerPositionEvent posts.
 */
package com.lorroro.zxbb.ui.activity.findDesigner;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorroro.zxbb.MutiActionWebActivity;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.analysis.AnalysisAPI;
import com.lorroro.zxbb.analysis.AnalysisFactory;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.DayAdminEntity;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.view.BetterRecyclerView;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.ui.view.WrapContentLinearLayoutManager;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.viewModel.FindDesignerViewModel;
import com.lorroro.zxbb.ui.viewModel.ItemBannerViewModel;
import com.lorroro.zxbb.ui.viewModel.UserOperationViewModel;
import com.lorroro.zxbb.utils.Constant;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class FindDesignerFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * The only action myReceiver is registered for, from onCreate until onDestroy.
     */
    public static final String ACTION = "com.lorroro.m.ui.acitivty.findDesigner";

    public static final String ARG_TAG = "tag";
    /**
     * The filter passed to every getDesignerList call, taken from the arguments and replaced by
     * each FindDesignerUpdateEvent.
     */
    private String tag = "";
    @BindView(R.id.swipeRefresh) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rvFeeds) BetterRecyclerView rv;

    private FilterAdapter filterAdapter;
    private FindDesignerAdapter findDesignerAdapter;
    private WrapContentLinearLayoutManager linearLayoutManager;
    private FindDesignerViewModel findDesignerViewModel;
    private ItemBannerViewModel itemBannerViewModel;
    private UserOperationViewModel userOperationViewModel;
    @BindView(R.id.loading_view ) HHZLoadingView hhzLoadingView;
    /**
     * Set only when a banner response has rows, meaning list position 0 is the banner; it drives
     * the scroll target and the header visibility rules.
     */
    private boolean isHasBanner;
    @BindView(R.id.iv_back) ImageView backView;
    @BindView(R.id.vh_iv_note) ImageView noteView;


    @BindView(R.id.filter_rv) HhzRecyclerView filterRecyclerView;
    private LinearLayoutManager filterLinearLayoutManager;
    private boolean isFilterContentCompleted = false;//过滤器内容是否加载成功
    private boolean isContentCompleted = false;//Finder内容是否加载成功
    /**
     * Once true, errors show a toast instead of the full-page retry, and scrollTopWithoutBanner
     * starts scrolling; only retry sets it back to false.
     */
    private boolean isAllCompleted;//过滤器内容和Finder内容是否都加载成功
   @BindView(R.id.relative_layout) RelativeLayout relativeLayout;

    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * fragment.
     */
    private Handler handler = new Handler();

    /**
     * Stores the tag in the arguments bundle, where onCreate reads it back.
     */
    public static FindDesignerFragment getInstance(String tag){
        Bundle bundle = new Bundle();
        FindDesignerFragment findDesignerFragment = new FindDesignerFragment();
        bundle.putString(ARG_TAG,tag);
        findDesignerFragment.setArguments(bundle);
        return findDesignerFragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        if (getArguments()!=null){
            tag = getArguments().getString(ARG_TAG);
        }
        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION);
        // Registered on the host activity, so onDestroy unregisters it from the activity too.
        getActivity().registerReceiver(myReceiver,intentFilter);
    }




    @Override protected int getFragmentLayout() {
        return R.layout.fragment_find_designer;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        backView.setOnClickListener(v -> getActivity().finish());
        noteView.setOnClickListener(v -> {
            MutiActionWebActivity.LaunchActivity(getActivity(), Constant.ABOUT_DESIGN);
            AnalysisFactory.create(AnalysisAPI.class).clickBannerNoIndex("", "designer_question_mark");
        });
        HhzImageLoader.clearMemoryCaches();

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.main_blue_color);
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Follow buttons in list rows report taps through addAttentionClickListener.
        findDesignerAdapter = new FindDesignerAdapter(getActivity(), addAttentionClickListener);
        rv.setAdapter(findDesignerAdapter);
        rv.setLayoutManager(linearLayoutManager);

        filterLinearLayoutManager = new LinearLayoutManager(getActivity());
        filterLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        filterAdapter = new FilterAdapter(getActivity(),true);
        filterRecyclerView.setLayoutManager(filterLinearLayoutManager);
        filterRecyclerView.setAdapter(filterAdapter);
        filterRecyclerView.addOnScrollListener(onFilterScrollListener);

        // Only the last filter item gets an offset, 48dp of extra right space converted to pixels;
        // every other item keeps no inset.
        filterRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                if(pos == parent.getAdapter().getItemCount()-1){
                    outRect.right = DensityUtil.dip2px(getActivity(), 48f);
                }
            }
        });

        // Must come before the requests below, because it creates the view-model fields they are
        // called on.
        bindViewModel();
        hhzLoadingView.showLoading();
        findDesignerViewModel.getDesignerAreas(JApplication.getInstance().getCurrentUserToken());
        findDesignerViewModel.getDesignerList(JApplication.getInstance().getCurrentUserToken(),tag);
        itemBannerViewModel.getBanner(String.valueOf(11));

    }

    private void bindViewModel() {
        findDesignerViewModel = new FindDesignerViewModel();
        itemBannerViewModel = new ItemBannerViewModel();
        userOperationViewModel = new UserOperationViewModel();
        // Each stream's error path below pushes into one of these three subjects, so every failure
        // lands here. When ReLoginUtils.LaunchLogin returns false, a failure before both loads
        // finish replaces the screen with a retry page, while a later one only toasts and stops
        // the refresh spinner.
        Observable.merge(findDesignerViewModel.loadingExceptionObs,itemBannerViewModel.loadingExceptionObs,userOperationViewModel.toastExceptionObs)
                .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe((Throwable throwable) ->{
                    if(!ReLoginUtils.LaunchLogin(throwable, getActivity())){
                        if(!isAllCompleted){
                            hhzLoadingView.showError(getString(R.string.error_msg), retryView -> retry());
                        }else{
                            ToastUtil.show(getActivity(), throwable.getMessage());
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
        // Area rows feed both the filter embedded in the list adapter and the standalone strip. An
        // empty row list leaves isFilterContentCompleted false, so isAllCompleted stays false and
        // later errors still show the retry page.
        findDesignerViewModel.designerAreaObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new CustomErrorAction<>(data -> {
            hhzLoadingView.loadingComplete();
            if( data.getData().rows!=null && data.getData().rows.size()>0){
                findDesignerAdapter.setDesignerAreaData(data.getData().rows);
                filterAdapter.setData(data.getData().rows);
                isFilterContentCompleted = true;
            }
            if(isContentCompleted && isFilterContentCompleted){
                hhzLoadingView.loadingComplete();
                isAllCompleted = true;
            }
        },CustomErrorAction.recordError(throwable -> findDesignerViewModel.loadingExceptionObs.onNext(throwable))));



        // A full load replaces the list, which the true argument selects. An empty result swaps in
        // an empty DayAdminInfo to clear the rows but leaves isContentCompleted unchanged.
        findDesignerViewModel.designerListObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new CustomErrorAction<>(data -> {
            if( data.getData().rows!=null &&  data.getData().rows.size()>0){
                findDesignerAdapter.setDesignerListData(data.getData(),true);
                isContentCompleted = true;
            } else {
                findDesignerAdapter.setDesignerListData(new DayAdminEntity.DayAdminInfo(),true);
            }
            scrollTopWithoutBanner();
            swipeRefreshLayout.setRefreshing(false);
            if(isContentCompleted && isFilterContentCompleted){
                hhzLoadingView.loadingComplete();
                isAllCompleted = true;
            }

        },CustomErrorAction.recordError(throwable -> findDesignerViewModel.loadingExceptionObs.onNext(throwable))));

        // Appends to the current list, unlike the full load, because the second argument is false.
        findDesignerViewModel.designerListLoadMoreObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new CustomErrorAction<>(data -> {
            findDesignerAdapter.setDesignerListData(data.getData(),false);
        },CustomErrorAction.recordError(throwable -> findDesignerViewModel.loadingExceptionObs.onNext(throwable))));

        itemBannerViewModel.loadBanner.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new CustomErrorAction<>(data -> {
            if(data.getData().getRows()!=null && data.getData().getRows().size() >0){
                findDesignerAdapter.setBannerData(data.getData().getRows());
                isHasBanner = true;
            }
            swipeRefreshLayout.setRefreshing(false);
        },CustomErrorAction.recordError(throwable -> itemBannerViewModel.loadingExceptionObs.onNext(throwable))));

        // The Pair's second element is the user id recorded in the app-wide follow set, and the
        // full redraw lets every row's follow button reflect it; the unfollow stream below does
        // the same with the unfollow source.
        userOperationViewModel.followPhotoUserObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    JApplication.getInstance().addFollowUserId(data.second, UserOperationViewModel.FollowFrom.follow_from_other);
                    findDesignerAdapter.notifyDataSetChanged();
                },CustomErrorAction.recordError(throwable -> userOperationViewModel.toastExceptionObs.onNext(throwable))));
        userOperationViewModel.unFollowPhotoUserObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    JApplication.getInstance().addFollowUserId(data.second, UserOperationViewModel.FollowFrom.unfollow);
                    findDesignerAdapter.notifyDataSetChanged();
                },CustomErrorAction.recordError(throwable -> userOperationViewModel.toastExceptionObs.onNext(throwable))));

    }
    /**
     * Runs after each full list load. Nothing scrolls until isAllCompleted is true; then it jumps
     * to position 1 when a banner occupies position 0, otherwise to 0. For example, with a banner
     * the first designer row lands at the top. About 10ms later, if the banner is still the first
     * visible item, the header is hidden.
     */
    private void scrollTopWithoutBanner(){
        if(isHasBanner && isAllCompleted){
            linearLayoutManager.scrollToPositionWithOffset(1,0);
        }else if(!isHasBanner && isAllCompleted){
            linearLayoutManager.scrollToPositionWithOffset(0,0);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isHasBanner && linearLayoutManager.findFirstVisibleItemPosition()==0){
                    relativeLayout.setVisibility(View.GONE);
                }
            }
        },10);
    }
    /**
     * Resets all four flags so both loads must succeed again before isAllCompleted returns, then
     * repeats the three initial requests.
     */
    private void retry(){
        isFilterContentCompleted = false;
        isContentCompleted = false;
        isAllCompleted = false;
        isHasBanner = false;
        hhzLoadingView.showLoading();
        findDesignerViewModel.getDesignerAreas(JApplication.getInstance().getCurrentUserToken());
        findDesignerViewModel.getDesignerList(JApplication.getInstance().getCurrentUserToken(),tag);
        itemBannerViewModel.getBanner(String.valueOf(11));
    }

    /**
     * Pull-to-refresh reloads only the list with the current tag, while areas and banner keep
     * their loaded data.
     */
    @Override public void onRefresh() {
        findDesignerViewModel.getDesignerList(JApplication.getInstance().getCurrentUserToken(),tag);
    }
    @Override public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        getActivity().unregisterReceiver(myReceiver);
        FilterAdapter.reset();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void positionEventBus(FindDesignerPositionEvent findDesignerPositionEvent) {
        // Tag 0 comes from onFilterScrollListener on the standalone strip, so it is mirrored into
        // the adapter's filter view holder; other tags are mirrored into the standalone strip.
        if(findDesignerPositionEvent.tag == 0){//findDesignerAdapter的FilterViewHolder滑动
            findDesignerAdapter.filterViewHolder.linearLayoutManager.scrollToPositionWithOffset(findDesignerPositionEvent.position,findDesignerPositionEvent.padding);
        }else {

            filterLinearLayoutManager.scrollToPositionWithOffset(findDesignerPositionEvent.position,findDesignerPositionEvent.padding);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateEventBus(FindDesignerUpdateEvent findDesignerUpdateEvent) {
        // Both filter adapters are redrawn so the chip selection updates. The list then reloads
        // with the new tag, and the spinner shows until designerListObs turns it off.
        filterAdapter.notifyDataSetChanged();
        findDesignerAdapter.mFilterAdapter.notifyDataSetChanged();
        tag = findDesignerUpdateEvent.tag;
        // The "全部" chip becomes the empty tag, which loads the list unfiltered.
        if("全部".equals(tag)){
            tag = "";
        }
        findDesignerViewModel.getDesignerList(JApplication.getInstance().getCurrentUserToken(),tag);
        swipeRefreshLayout.setRefreshing(true);
    }
    /**
     * Attached only once myReceiver fires, after which it toggles the header. Scrolling toward the
     * end shows it once the banner has left the top, or right away when there is no banner,
     * because any completely visible position counts. Scrolling back hides it when position 0 is
     * again first visible.
     */
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if(dy > 0) {//向下滑动
                if(isHasBanner){
                    if(linearLayoutManager.findFirstVisibleItemPosition()>=1){
                        relativeLayout.setVisibility(View.VISIBLE);
                    }
                }else {
                    if(linearLayoutManager.findFirstCompletelyVisibleItemPosition()>=0){
                        relativeLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else if(dy < 0) {//向上滑动
                if(isHasBanner){
                    if(linearLayoutManager.findFirstVisibleItemPosition() == 0){
                        relativeLayout.setVisibility(View.GONE);
                    }
                }else {
                    if(linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0){
                        relativeLayout.setVisibility(View.GONE);
                    }
                }
            }
            int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
            int allCount = linearLayoutManager.getItemCount();
        }
    };
    /**
     * On each scroll step this posts the first visible position and that item's left edge, which
     * is negative when partly off-screen. The receiver applies them as scrollToPositionWithOffset,
     * so position 3 with left -20 shows item 3 shifted 20px left in the other strip.
     */
    RecyclerView.OnScrollListener onFilterScrollListener = new RecyclerView.OnScrollListener() {
        @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int firstPosition = filterLinearLayoutManager.findFirstVisibleItemPosition();
            int padding = 0;
            View view = filterLinearLayoutManager.findViewByPosition(firstPosition);
            if(view!=null){
                padding = view.getLeft();
            }
            EventBus.getDefault().post(new FindDesignerPositionEvent(firstPosition,padding,0));
        }
    };
    /**
     * Reads the HZUserInfo that the adapter put under R.id.tag_item. A followed user (is_follow 1)
     * gets a confirm dialog where tv_one unfollows and tv_two only cancels; anyone else is
     * followed at once with source "designer". Results return through followPhotoUserObs or
     * unFollowPhotoUserObs.
     */
    View.OnClickListener addAttentionClickListener = view -> {
        HZUserInfo info = (HZUserInfo) view.getTag(R.id.tag_item);
        Logger.t(view.getContext().getClass().getSimpleName()).e("uid " + info.uid);
        if (info.is_follow == 1) {
            View contentView = View.inflate(view.getContext(), R.layout.dialog_fonfirm_title, null);
            Dialog dialog = DialogUtil.getDialog(view.getContext(), contentView);
            TextView tv_one = (TextView) dialog.findViewById(R.id.tv_one);
            TextView tv_two = (TextView) dialog.findViewById(R.id.tv_two);
            tv_one.setOnClickListener(v -> {
                dialog.cancel();
                userOperationViewModel.unFollowPhotoUser(JApplication.getInstance().getCurrentUserToken(), info.uid);
            });
            tv_two.setOnClickListener(v -> dialog.cancel());
            dialog.show();
        } else {
            userOperationViewModel.followPhotoUser(JApplication.getInstance().getCurrentUserToken(), info.uid, "designer", "");
        }
    };


    /**
     * Until this broadcast arrives the header keeps its layout state and no scroll listener
     * toggles it. From then on, onScrollListener shows and hides it.
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            relativeLayout.setVisibility(View.GONE);
            rv.addOnScrollListener(onScrollListener);

        }
    };

}
