/*
 * Shows a paged list of house articles filtered by tags, with a recommended-tag flow layout and a
 * right-side drawer for editing filters. Filters live in two lists: mSelectList is what was last
 * requested, and mNewSelectList is the draft edited in the drawer. tv_commit copies the draft into
 * the applied list and reloads page 1, while closing the drawer without committing copies the
 * applied list back over the draft. request turns the selected tags' key/value params into a JSON
 * map and asks SpecialHouseViewModel for a page. Results arrive on getArticleListObs and are
 * applied only if they match the current filters. The province comes from LocationCenter or the
 * user's stored area.
 */
package com.lorroro.zxbb.ui.activity.shareHouse;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.SpecialHouseEntity;
import com.lorroro.zxbb.entity.SpecialHouseParentEntity;
import com.lorroro.zxbb.entity.SpecialHouseTag;
import com.lorroro.zxbb.location.LocationCenter;
import com.lorroro.zxbb.ui.activity.search.MutiSearchFragment;
import com.lorroro.zxbb.ui.bean.BannerArticle;
import com.lorroro.zxbb.ui.bean.ItemBannerInfo;
import com.lorroro.zxbb.ui.bean.LocationInfo;
import com.lorroro.zxbb.ui.bean.Rows;
import com.lorroro.zxbb.ui.eventbus.ArticleTagEvent;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.utils.ShowErrorMsgUtils;
import com.lorroro.zxbb.ui.view.FlowLayout;
import com.lorroro.zxbb.ui.view.HhzLoadMorePageHelper;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.ui.viewModel.ItemBannerViewModel;
import com.lorroro.zxbb.ui.viewModel.SpecialHouseViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.InputMethodUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.utils.permission.PermissionsChecker;
import com.lorroro.zxbb.widget.HHZLoadingView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Listens to its own drawer so that opening and closing can restore or keep the drawer's city and
 * location choices.
 */
public class ShareHouseFragment extends BaseLifeCycleSupportFragment implements DrawerLayout.DrawerListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_tag)
    FlowLayout flTag;
    @BindView(R.id.rl_tag)
    RelativeLayout rlTag;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_list)
    HhzRecyclerView rlList;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.rl_tag_list)
    RecyclerView rlTagList;
    SpecialAdapter shareAdapter;
    ArticleTagAdapter tagAdapter;
    SpecialHouseViewModel model;
    ItemBannerViewModel bannerViewModel;
    LinearLayoutManager linearLayoutManager;
    LinearLayoutManager tagLinearLayoutManager;
    /**
     * Filter groups shown in the drawer adapter; initTag appends the server's default groups to
     * this same list instance.
     */
    List<SpecialHouseParentEntity> mDefaultList = new ArrayList<>();
    List<SpecialHouseEntity> mRecommendList = new ArrayList<>();
    /**
     * Shared by reference with shareAdapter, so it is changed in place and the adapter notified,
     * never replaced.
     */
    List<BannerArticle> articleList = new ArrayList<>();
    List<ItemBannerInfo> bannerInfo = new ArrayList<>();
    /**
     * Next page to request. Page 1 replaces the list rather than appending to it, and
     * initArticleList increments the value after each accepted response.
     */
    int page = 1;
    /**
     * Province shown for the device location, or the failure label when location is unavailable.
     */
    String locationCity ="";
    /**
     * choiceCity and choiceLocation are the drawer's working values, and the new* pair hold the
     * committed ones. onDrawerOpened copies committed into working, and onDrawerClosed after a
     * commit copies working into committed.
     */
    String choiceCity="";
    String newChoiceCity="";
    boolean choiceLocation=false;
    boolean newChoiceLocation=false;
    /**
     * Last known location. It stays null until a location update arrives or initTag reads it from
     * the stored area, and choiceLocationListener reads it without a null check.
     */
    LocationInfo mlocationinfo = null;
    /**
     * Applied filters: the list sent with every request and used by checkReturn to accept
     * responses.
     */
    ArrayList<SpecialHouseEntity> mSelectList = new ArrayList<>();
    /**
     * Draft filters edited in the drawer, shared with tagAdapter; they reach mSelectList only
     * through tv_commit or the flow-layout tags.
     */
    ArrayList<SpecialHouseEntity> mNewSelectList = new ArrayList<>();
    HhzLoadMorePageHelper<Integer> loadMorePageHelper;
    /**
     * Tag type values. TYPE_ADDRESS marks a province filter, and TYPE_LOCATION marks the group
     * whose position text follows a tapped address tag.
     */
    public static int TYPE_LOCATION = 4;
    public static int TYPE_ADDRESS =5;

/**
 * Set by tv_commit so that onDrawerClosed keeps the working choices; it is consumed and reset
 * there.
 */
boolean isChange =false;
   Unbinder unbinder;
    /**
     * Static, so it is shared by every instance and outlives this one. It holds a JSON array of
     * preselected tags from the arguments and is cleared after the first accepted response shows
     * them.
     */
    static String mShareInfo;
    public void show() {
        ToastUtil.show(getActivity(), "测试数据");
    }
    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_special_house;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
         // Must run before initData, because initData calls model.getTag and request, and their
         // results are only handled by the subscriptions set up here.
         bindViewModel();
        //初始化定位
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // Asks for both location permissions at once; the callback receives one combined granted
        // flag.
        rxPermissions//
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)//
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            // The update listener is registered only when permission is granted,
                            // and onDestroyView unregisters it.
                            LocationCenter.getInstance().registLocationUpdateListener(locationUpdateListener);
                        } else {
                            ToastUtil.show( getActivity(), "如需定位功能，请在设置中开启权限");
                        }
                    }
                });
        drawerLayout.addDrawerListener(this);

        initData();
    }

    private void initData() {

        linearLayoutManager = new LinearLayoutManager(getActivity());
        rlList.setLayoutManager(linearLayoutManager);
        // The adapter keeps articleList itself, which is why later updates mutate the list and
        // call notifyDataSetChanged.
        shareAdapter=new SpecialAdapter(getActivity(),articleList);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        rlList.setAdapter(shareAdapter);
        // The tag adapter shares mDefaultList and mNewSelectList with this fragment and receives
        // the five click listeners defined below. Each listener edits those lists and then redraws
        // the adapter.
        tagAdapter = new ArticleTagAdapter(getActivity(), mDefaultList,mNewSelectList,showAddressClickListener,sysPositionClickListener,childTagClickListener,cancelAddressListener,choiceLocationListener);
        tagLinearLayoutManager = new LinearLayoutManager(getActivity());
        rlTagList.setLayoutManager(tagLinearLayoutManager);
        rlTagList.setAdapter(tagAdapter);
        // When the list scrolls to its end, the helper calls back with the next page number and
        // the applied filters are requested again; page gives it the starting value.
        loadMorePageHelper= new HhzLoadMorePageHelper<Integer>(nextPage -> {
            request(mSelectList,nextPage);
        },page);

        loadMorePageHelper.attachToRecyclerView(rlList);
        model.getTag();

        // With a jump payload, the preselected tags are parsed and requested instead of the
        // unfiltered first page.
        if(TextUtils.isEmpty(mShareInfo))
          request(mSelectList,page);
        else
            requestFromJump(mShareInfo,page);

    }

    private void bindViewModel() {
        model = new SpecialHouseViewModel();
        bannerViewModel = new ItemBannerViewModel();
        bannerViewModel.loadBanner.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction(o -> {
                    // Banner rows go to the list adapter; any failure is pushed to the banner
                    // model's own error stream.
                    initBanner((Rows<ItemBannerInfo>) ((ApiModel) o).data);
                }, CustomErrorAction.recordError(throwable -> bannerViewModel.loadingExceptionObs.onNext(throwable))));
        // Banner errors are received but produce no feedback.
        bannerViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(throwable -> {
                });

        model.getArticleListObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction(o -> {
                    // Each emission is a Pair of the API response and a string that
                    // initArticleList compares with the current filters' JSON.
                    initArticleList((Rows<BannerArticle>) ((ApiModel) ((Pair) o).first).data,(String) ((Pair) o).second);
                }, CustomErrorAction.recordError(throwable -> model.loadingExceptionObs.onNext(throwable))));

        //获取标签
        model.getBaseTags.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction(o -> {
                    ApiModel<SpecialBase> data = (ApiModel<SpecialBase>) o;
                    // The loading view is stopped before the tags are applied, so a tag failure
                    // still needs the stop done in toastExceptionObs.
                    loadingView.loadingComplete();
                    initTag(data.data);
                }, CustomErrorAction.recordError(throwable -> model.toastExceptionObs.onNext(throwable))));
        // When ReLoginUtils.LaunchLogin returns false, the loading view stops and
        // ShowErrorMsgUtils gets the first try at showing the error; a toast of the message is the
        // fallback.
        model.toastExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(throwable -> {
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        loadingView.loadingComplete();
                        if (!ShowErrorMsgUtils.showError(getActivity(), throwable)) {
                            ToastUtil.show(getContext(), throwable.getMessage());
                        }
                    }
                });
        model.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread())//
                .compose(this.bindToLifecycle())//
                .subscribe(throwable -> {
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        loadingView.loadingComplete();
                        if (!ShowErrorMsgUtils.showError(getActivity(), throwable)) {
                            ToastUtil.show(getContext(), throwable.getMessage());
                        }
                        // Unlike tag errors, list errors also mark the pending load-more as failed
                        // so it can be retried.
                        loadMorePageHelper.setLoadMoreFailed();
                    }
                });
    }

    /**
     * Applies one page of articles if it was requested with the filters now applied; otherwise the
     * response is dropped without touching page or the helper.
     */
    private void initArticleList(Rows<BannerArticle> data,String lastSubJson) {
        // For example, the user commits new tags while an older request is in flight. The old
        // response's JSON no longer matches mSelectList, so it is ignored.
        if( checkReturn(mSelectList,lastSubJson)) {
            // This is the first accepted response after a jump. The preselected tags are drawn in
            // the flow layout, and mShareInfo is cleared so later loads skip this step.
            if(!TextUtils.isEmpty(mShareInfo))
            {
                ArticleFlowLayout.refreshArticleTag(flTag, mSelectList);
                mShareInfo="";
            }
            loadingView.loadingComplete();
            // Empty or null rows clear the list and show the empty view only on the first page.
            if (data.getRows() != null && data.getRows().size() > 0) {
                // Page 1 replaces the list and later pages append. An empty later page changes
                // nothing, but page still advances below.
                if (page == 1) {
                    articleList.clear();
                    articleList.addAll(data.getRows());
                    shareAdapter.notifyDataSetChanged();
                } else {
                    articleList.addAll(data.getRows());
                    shareAdapter.notifyDataSetChanged();
                }

            } else if (page == 1) {
                // An empty first page clears old results and shows the empty view.
                articleList.clear();
                shareAdapter.notifyDataSetChanged();
                loadingView.showEmpty(R.mipmap.icon_sleep, getString(R.string.no_data));

            }
            // For example, an accepted first page moves page to 2, which the helper then passes to
            // the next load-more request. is_over tells the helper whether to stop.
            page++;
            loadMorePageHelper.setNextStart(data.getIs_over(), page);
        }
    }

    private void initBanner(Rows<ItemBannerInfo> data){
        bannerInfo.clear();
        bannerInfo.addAll(data.getRows());
        shareAdapter.setBanner(bannerInfo);
    }
    /**
     * Fills the flow layout and drawer from the server tags, then resolves the province. With no
     * stored area, it either asks LocationCenter to reload or shows the failure label. Otherwise
     * the province is the first space-separated part of the stored area.
     */
    private void initTag(SpecialBase data) {

        // Existing address groups are hidden before the new defaults are appended after them.
        for(int i=0;i<mDefaultList.size();i++)
        {
            if(mDefaultList.get(i).type ==TYPE_ADDRESS) {
                mDefaultList.get(i).isShow=false;
            }
        }

        mRecommendList.clear();
        mRecommendList.addAll(data.tagList);
        initRecommend(mRecommendList);
        mDefaultList.addAll(data.defaultList);

        if( TextUtils.isEmpty( DialogUtil.getArea(JApplication.userDataInfo.area)))
        {
            boolean isopen =isOPen(getContext());
            if(isopen)
            {
                isChange = false;
                // setIsSys(true) lets the next location update through locationUpdateListener,
                // which clears the flag again.
                tagAdapter.setIsSys(true);
                // Location service is on but permission is missing, so the failure label is shown
                // instead of reloading.
                if (PermissionsChecker.lacksPermissions(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    ToastUtil.show(getActivity(), "如需定位功能，请在设置中开启权限");
                    locationCity ="定位失败";
                    tagAdapter.setLocationCity(locationCity);
                    tagAdapter.notifyDataSetChanged();
                }
                else
                {
                    LocationCenter.getInstance().reloadLocation();

                }
            }
            else
            {
                locationCity ="定位失败";
                tagAdapter.setLocationCity(locationCity);
                tagAdapter.notifyDataSetChanged();
                isChange = false;
            }
            return;
        }
        // For example, a stored area of "a b" gives "a".
        locationCity = getProvince(DialogUtil.getArea(JApplication.userDataInfo.area)," ");
        mlocationinfo = DialogUtil.getLocation(JApplication.userDataInfo.area);
        tagAdapter.setLocationCity(locationCity);
        tagAdapter.notifyDataSetChanged();
        isChange = false;

    }


    /**
     * Uses the fragment's own ChoiceTagClickListener, so tapping a recommended tag filters the
     * list immediately.
     */
    private void initRecommend(List<SpecialHouseEntity> tag_list) {
        ArticleFlowLayout.initArticleTag(flTag, tag_list, getActivity(),new ChoiceTagClickListener());
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding and EventBus registration are paired with the view's lifetime and undone in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null)
        {
            // Writes the static mShareInfo; without arguments, the previous value stays.
            mShareInfo = getArguments().getString(ShareHouseActivity.OBJ_INFO);
        }
    }
    /**
     * The only factory shown. It passes the jump payload under ShareHouseActivity.OBJ_INFO, which
     * onCreate reads back.
     */
    public static ShareHouseFragment newInstance(String mHouseInfo) {
        Bundle args = new Bundle();
        args.putString(ShareHouseActivity.OBJ_INFO, mHouseInfo);
        ShareHouseFragment fragment = new ShareHouseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings, the event subscription and the location listener taken in
        // onCreateView and onViewCreated.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        LocationCenter.getInstance().unRegistLocationUpdateListener(locationUpdateListener);
    }

    @OnClick({R.id.iv_back, R.id.iv_more, R.id.tv_commit, R.id.tv_refresh, R.id.iv_search})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();

                break;
            case R.id.iv_more:
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.tv_refresh:
                //重置筛选条件
                clear();

                break;
            case R.id.tv_commit:
                // Commit: isChange is set so that the coming onDrawerClosed keeps the choices. The
                // draft is copied into the applied list, paging restarts at 1, and the list
                // reloads before the drawer closes.
                isChange = true;
                page = 1;
                mSelectList.clear();
                mSelectList.addAll(mNewSelectList);
                loadMorePageHelper.refreshPage();
                request(mSelectList,page);
                drawerLayout.closeDrawer(Gravity.RIGHT);
                ArticleFlowLayout.refreshArticleTag(flTag, mSelectList);
                break;
            case R.id.iv_search:
                openSearch();
                break;
        }



    }
    /**
     * Reuses a search fragment found by its class-name tag. One that is already added is only
     * shown; otherwise it is added into fl_content. commitAllowingStateLoss lets this run after
     * the state has been saved.
     */
    public void openSearch() {
        FragmentTransaction searchFragmentTransaction = getFragmentManager().beginTransaction();
        MutiSearchFragment searchFragment = (MutiSearchFragment) getFragmentManager().findFragmentByTag(MutiSearchFragment.class.getSimpleName());
        if (searchFragment != null) {
            if (searchFragment.isAdded()) {
                searchFragmentTransaction.show(searchFragment).commitAllowingStateLoss();
                return;
            }
        } else {
            searchFragment = MutiSearchFragment.newInstance("article");
        }
        searchFragmentTransaction.add(R.id.fl_content, searchFragment, MutiSearchFragment.class.getSimpleName())
                .show(searchFragment).commitAllowingStateLoss();
    }

    /**
     * Returns true only when a search fragment was found; the keyboard is hidden and the fragment
     * removed before returning.
     */
    public boolean closeSearch() {
        if (getFragmentManager() != null) {
            FragmentTransaction searchFragmentTransaction = getFragmentManager().beginTransaction();
            MutiSearchFragment searchFragment = (MutiSearchFragment) getFragmentManager().findFragmentByTag(MutiSearchFragment.class.getSimpleName());
            if (searchFragment != null) {
                InputMethodUtil.hide(searchFragment.getEtSearch());
                searchFragmentTransaction.remove(searchFragment).commit();
                return true;
            }
        }
        return false;

    }


    /**
     * Handles taps on recommended tags. Unlike drawer edits, it changes the applied and draft
     * lists together and reloads at once.
     */
    class ChoiceTagClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            SpecialHouseEntity specialHouseEntity = (SpecialHouseEntity) v.getTag(R.id.iv_tag);

            SpecialHouseEntity entityTemp = null;
            // Only one tag per type is kept, so any applied tag of the same type is removed from
            // both lists first.
            for (int i = 0; i < mSelectList.size(); i++) {
                if (mSelectList.get(i).type == specialHouseEntity.type) {
                    entityTemp = mSelectList.get(i);
                    break;
                }

            }
            if (entityTemp != null) {
                mSelectList.remove(entityTemp);
                mNewSelectList.remove(entityTemp);
            }
            // An unselected view means the tap selects it, so the tag is added; tapping a selected
            // tag only removes it. For example, with A of type 2 applied, tapping B of type 2
            // removes A and adds B.
            if (!v.isSelected()) {
                mSelectList.add(specialHouseEntity);
                mNewSelectList.add(specialHouseEntity);
            }
            // ArticleTagEvent(0) follows every filter edit; refresh shows the unselected filter
            // icon for any value but 1.
            EventBus.getDefault().post(new ArticleTagEvent(0));
            tagAdapter.notifyDataSetChanged();
            ArticleFlowLayout.refreshArticleTag(flTag, mSelectList);
            page = 1;
            loadMorePageHelper.refreshPage();
            request(mSelectList,page);
        }
    }
    boolean isShowAddress = false;

    /**
     * Toggles whether the adapter shows the address list and redraws it; no filter changes.
     */
    View.OnClickListener showAddressClickListener = v -> {
        if(isShowAddress) {
            isShowAddress=false;
            tagAdapter.checkShowAddress(false);
            EventBus.getDefault().post(new ArticleTagEvent(0));
            tagAdapter.notifyDataSetChanged();
        }
        else
        {
            isShowAddress=true;
            tagAdapter.checkShowAddress(true);
            EventBus.getDefault().post(new ArticleTagEvent(0));
            tagAdapter.notifyDataSetChanged();
        }
    };


    /**
     * Removes the draft address tag and clears the chosen city; the applied filters stay until
     * commit.
     */
    View.OnClickListener cancelAddressListener = v -> {
        //取消原有产地，重新点击按钮
        SpecialHouseEntity entityTemp = null;
        for (int i = 0; i < mNewSelectList.size(); i++) {
            if (mNewSelectList.get(i).type == TYPE_ADDRESS) {
                entityTemp = mNewSelectList.get(i);
                break;
            }

        }
        if (entityTemp != null) {
            mNewSelectList.remove(entityTemp);
        }
        choiceCity ="";
        tagAdapter.setChoiceCity(choiceCity);
        EventBus.getDefault().post(new ArticleTagEvent(0));
        tagAdapter.notifyDataSetChanged();
    };


    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Restores the last committed choices so edits abandoned in an earlier drawer session are
        // not shown.
        choiceCity=newChoiceCity;
        choiceLocation = newChoiceLocation;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // After a commit, the working choices become the committed ones. Otherwise the draft is
        // reset to the applied list, the city is cleared and the location choice is reverted.
        if(isChange) {
            isChange = false;
            newChoiceCity=choiceCity ;
            newChoiceLocation = choiceLocation;
        }
        else
        {
            choiceCity="";
            if(newChoiceLocation!=choiceLocation)
                choiceLocation = newChoiceLocation;
            mNewSelectList.clear();
            mNewSelectList.addAll(mSelectList);
            tagAdapter.isChoiceLocation(choiceLocation);
            tagAdapter.setChoiceCity(choiceCity);
            EventBus.getDefault().post(new ArticleTagEvent(0));
            tagAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    /**
     * Runs on the main thread because it changes a view. A value of 1 shows the selected filter
     * icon, and every other value shows the unselected one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(ArticleTagEvent articleTagEvent) {
        if (articleTagEvent.getI() == 1) {
            ivMore.setBackgroundResource(R.mipmap.ich_filter_s);
        } else {
            ivMore.setBackgroundResource(R.mipmap.ich_filter_n);
        }

    }

    /**
     * Handles a tag tapped inside a drawer group and edits only the draft list. The view carries
     * the entity under iv_tag and an int under tag_keyword.
     */
    View.OnClickListener childTagClickListener = v -> {

        SpecialHouseEntity entity = (SpecialHouseEntity) v.getTag(R.id.iv_tag);
        int isAddress = (int) v.getTag(R.id.tag_keyword);
        // A value of 1 makes every TYPE_LOCATION group show this tag's name as its position.
        if (isAddress == 1) {
            for (int k = 0; k < mDefaultList.size(); k++) {
                if (mDefaultList.get(k).type == TYPE_LOCATION) {
                    mDefaultList.get(k).position = entity.name;
                }
            }
        }

        // A selected view is being deselected. The same-type draft entry is removed, and for an
        // address tag the city is cleared, along with the location choice when the name equals the
        // located province.
        if (v.isSelected()) {
            if(entity.type==TYPE_ADDRESS)
            {
                choiceCity = "";
                tagAdapter.setChoiceCity(choiceCity);
                if(mlocationinfo!=null&&entity.name.equals(mlocationinfo.province))
                {
                    choiceLocation=false;
                    tagAdapter.isChoiceLocation(choiceLocation);
                }
            }
            //取消选中类型
            SpecialHouseEntity entityTemp = null;
            for (int i = 0; i < mNewSelectList.size(); i++) {
                if (mNewSelectList.get(i).type == entity.type) {
                    entityTemp = mNewSelectList.get(i);
                    break;
                }

            }
            if (entityTemp != null) {
                mNewSelectList.remove(entityTemp);
            }
        } else {
            // Selecting replaces the same-type entry. An address tag whose name equals the located
            // province counts as choosing the location; any other name becomes choiceCity.
            SpecialHouseEntity entityTemp = null;
            for (int i = 0; i < mNewSelectList.size(); i++) {
                if (mNewSelectList.get(i).type == entity.type) {
                    entityTemp = mNewSelectList.get(i);
                    break;
                }

            }
            if (entityTemp != null) {
                mNewSelectList.remove(entityTemp);
            }

            if(entity.type==TYPE_ADDRESS)
            {
                if(mlocationinfo!=null&&entity.name.equals(mlocationinfo.province))
                {
                    choiceLocation=true;
                    tagAdapter.isChoiceLocation(choiceLocation);
                    choiceCity ="";
                    tagAdapter.setChoiceCity(choiceCity);
                }
                else
                {

                    choiceCity =entity.name;
                    tagAdapter.setChoiceCity(choiceCity);
                    choiceLocation=false;
                    tagAdapter.isChoiceLocation(choiceLocation);
                }
            }
            mNewSelectList.add(entity);
        }
        EventBus.getDefault().post(new ArticleTagEvent(0));
        tagAdapter.notifyDataSetChanged();
    };

    /**
     * Builds a province tag from the current location and adds or removes it from the draft.
     * mlocationinfo must already be set.
     */
    View.OnClickListener choiceLocationListener =v->{
        SpecialHouseTag choiceTag = new SpecialHouseTag();
        choiceTag.key ="province";
        // The value is the part of areaCode before the first comma; for example, "a,b" gives "a".
        choiceTag.value =getProvince(mlocationinfo.areaCode,",");

        SpecialHouseEntity entity = new SpecialHouseEntity();
        entity.type = TYPE_ADDRESS;
        entity.name = mlocationinfo.province;
        entity.params.add(choiceTag);

        // Deselecting removes the draft address tag. Selecting replaces it with the location tag
        // and clears any chosen city.
        if(v.isSelected())
        {
            choiceLocation = false;
            tagAdapter.isChoiceLocation(choiceLocation);
            SpecialHouseEntity entityTemp = null;
            for (int i = 0; i < mNewSelectList.size(); i++) {
                if (mNewSelectList.get(i).type == TYPE_ADDRESS) {
                    entityTemp = mNewSelectList.get(i);
                    break;
                }

            }
            if (entityTemp != null) {
                mNewSelectList.remove(entityTemp);
            }
        }
        else
        {

            SpecialHouseEntity entityTemp = null;
            for (int i = 0; i < mNewSelectList.size(); i++) {
                if (mNewSelectList.get(i).type == TYPE_ADDRESS) {
                    entityTemp = mNewSelectList.get(i);
                    break;
                }

            }
            if (entityTemp != null) {
                mNewSelectList.remove(entityTemp);
            }

            choiceCity ="";
            tagAdapter.setChoiceCity(choiceCity);
            choiceLocation = true;
            tagAdapter.isChoiceLocation(choiceLocation);
            mNewSelectList.add(entity);
        }
        EventBus.getDefault().post(new ArticleTagEvent(0));
        tagAdapter.notifyDataSetChanged();

    };

    /**
     * Re-locates on request. With the service on but permission missing, it shows the failure
     * label and stops. With permission, it reloads, lets the adapter accept the next update and
     * drops the draft address tag. With the service off, it shows a dialog with one dismiss-only
     * button.
     */
    View.OnClickListener sysPositionClickListener = v -> {
        boolean isopen =isOPen(v.getContext());
        if (isopen) {
            //重新定位
            if (PermissionsChecker.lacksPermissions(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                ToastUtil.show(getActivity(), "如需定位功能，请在设置中开启权限");
                locationCity ="定位失败";
                tagAdapter.setLocationCity(locationCity);
                tagAdapter.notifyDataSetChanged();
                return;
            }

            LocationCenter.getInstance().reloadLocation();
            tagAdapter.setIsSys(true);
            //选中自动定位的时候，清空手动选中的地址
            EventBus.getDefault().post(new ArticleTagEvent(0));
            SpecialHouseEntity entityTemp = null;
            for (int i = 0; i < mNewSelectList.size(); i++) {
                if (mNewSelectList.get(i).type == TYPE_ADDRESS) {
                    entityTemp = mNewSelectList.get(i);
                    break;
                }

            }
            if (entityTemp != null) {
                mNewSelectList.remove(entityTemp);
            }

            choiceLocation = false;
            tagAdapter.isChoiceLocation(choiceLocation);
            tagAdapter.setChoiceCity("");
            tagAdapter.notifyDataSetChanged();

        } else {
            //系统GPS未开启，引导开启

            final String title = getString(R.string.prompt);
            final String msg = getString(R.string.show_location);
            AlertDialog mDialog = new AlertDialog.Builder(v.getContext())
                    .setTitle(title)
                    .setMessage(msg)
                    .setNegativeButton(JApplication.getInstance().getResources().getString(R.string.sure), null).create();
            mDialog.show();
        }
    };
    /**
     * Updates are applied on the UI thread and only while the adapter's sys flag is set, so only
     * requested reloads change the city. The flag is cleared after one update.
     */
    LocationCenter.LocationUpdateListener locationUpdateListener = new LocationCenter.LocationUpdateListener() {
        @Override
        public void onUpdate(final LocationInfo locationInfo) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (tagAdapter != null && tagAdapter.isSys()) {

                        mlocationinfo = locationInfo;
                        // A null location shows the failure label instead of a province.
                        String curCity = mlocationinfo != null ? mlocationinfo.province : "定位失败";
                        if (!TextUtils.equals(curCity, locationCity)) {
                            locationCity = curCity;
                        }
                        tagAdapter.setLocationCity(locationCity);
                        tagAdapter.setIsSys(false);
                        EventBus.getDefault().post(new ArticleTagEvent(0));
                        tagAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    };



    /**
     * Resets the drawer. Every draft tag whose type matches a default group is removed, while tags
     * of other types stay. The city and location choice are also cleared. The applied list is
     * untouched until commit.
     */
    void clear()
    {
        choiceCity = "";
        // Matches are collected first and removed afterwards, so the index loop over
        // mNewSelectList is not shifted by removals.
        List<SpecialHouseEntity> listTemp = new ArrayList<>();
        for(int i=0;i<mNewSelectList.size();i++)
        {
            for(int j=0;j<mDefaultList.size();j++)
            {
                if(mNewSelectList.get(i).type==mDefaultList.get(j).type)
                {
                    listTemp.add(mNewSelectList.get(i));
                    break;
                }
            }
        }
        mNewSelectList.removeAll(listTemp);
        tagAdapter.setChoiceCity(choiceCity);
        choiceLocation = false;
        tagAdapter.isChoiceLocation(choiceLocation);
        EventBus.getDefault().post(new ArticleTagEvent(0));
        tagAdapter.notifyDataSetChanged();
    }


    /**
     * Returns the text before the first separator. split takes a regex, but space and comma match
     * literally. For example, "a b" with " " gives "a", and " " alone splits to an empty array,
     * which gives "".
     */
    public String getProvince(String area,String splite)
    {
        String[] array = area.split(splite);
        return array.length>0?array[0]:"";

    }
    /**
     * Flattens every selected tag's params into one map, so a key repeated across tags keeps the
     * last tag's value. The map is sent as JSON with the page, and the loading view is shown
     * first.
     */
    void request(List<SpecialHouseEntity> list,int page){
        Map<String,String>map = new HashMap<>();
        for(int x=0;x<list.size();x++)
        {
            for(int y=0;y<list.get(x).params.size();y++)
            {
                map.put(list.get(x).params.get(y).key,list.get(x).params.get(y).value);
            }
        }
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        String json = gson.toJson(map);
        loadingView.showLoading();
        model.getArticleList(json,page);

    }

    /**
     * True when the current filters serialize to exactly lastJson. The map is built the same way
     * as in request, so unchanged filters compare equal.
     */
    public boolean checkReturn(List<SpecialHouseEntity> list,String lastJson)
    {
        Map<String,String>map = new HashMap<>();
        for(int x=0;x<list.size();x++)
        {
            for(int y=0;y<list.get(x).params.size();y++)
            {
                map.put(list.get(x).params.get(y).key,list.get(x).params.get(y).value);
            }
        }
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        String json = gson.toJson(map);

        return TextUtils.equals(json,lastJson);
    }

    /**
     * Parses the payload as a JSON array of tags and preselects them in both the applied and draft
     * lists before requesting the given page.
     */
    void requestFromJump(String params,int page){
        loadingView.showLoading();
        Gson gson= new  Gson();
        String json = params;
        ArrayList<SpecialHouseEntity> list= gson.fromJson(json,new TypeToken< ArrayList<SpecialHouseEntity> >(){}.getType());
        mSelectList.addAll(list);
        mNewSelectList.addAll(list);
        tagAdapter.notifyDataSetChanged();
        request(mSelectList,page);
    }

    /**
     * 检测GPS、网络定位服务是否开启
     *
     * @param context
     * @return true 表示开启
     */
    public static final boolean isOPen(final Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // gps定位
        boolean isGpsProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 网络定位
        boolean isNetworkProviderEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either provider counts as on; false only when both are off.
        if (isGpsProviderEnabled || isNetworkProviderEnabled) {
            return true;
        }
        return false;
    }
}
