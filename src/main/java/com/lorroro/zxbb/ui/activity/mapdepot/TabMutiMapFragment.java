/*
 * Shows a scrollable bar of tag tabs above one map fragment, with a sort panel and a search entry
 * beside it. Once the view exists, it subscribes to the view model's streams and then requests hot
 * tags. The reply fills mData with a fixed first entry followed by the returned rows, and adds one
 * tab per entry. The first tab selection creates the MapDeportFragment, and each later one
 * refreshes it with the tab text, a source label and an index. initListerData(keyword, index) sets
 * isSortClick before it selects a tab, so the listener knows the selection came from the sort
 * path.
 */
package com.lorroro.zxbb.ui.activity.mapdepot;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.activity.taglist.TagSearchResultActivity;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.router.RouterBase;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.utils.ShowErrorMsgUtils;
import com.lorroro.zxbb.ui.viewModel.MapDeportViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.SharedPrefenceUtil;
import com.lorroro.zxbb.utils.ToastUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class TabMutiMapFragment extends BaseLifeCycleSupportFragment {
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.iv_more_tag)
    ImageView mIvMoreTag;
    @BindView(R.id.map_container)
    FrameLayout mMapContainer;
    @BindView(R.id.vh_tv_title)
    TextView mVhTvTitle;

    private ArrayList<String> mData = new ArrayList<>();
    MapDeportFragment mFragment;
    private MapDeportViewModel mMapDeportViewModel;

    /**
     * This is the index passed to the map fragment: the tab position for a user tap, or the parsed
     * caller index on the sort path.
     */
    private int mIndex = 0;
    /**
     * This is the source label sent with each refresh: "tuku" for a user tap and "tagList" for a
     * sort-driven selection.
     */
    private String mFrom = "tuku";

    TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // On the sort path, mIndex keeps the value the caller set. For example, if sorting
            // picks tab 3 with index "5", the map gets 5 and "tagList"; a later tap on tab 2 sends
            // 2 and "tuku".
            if (!isSortClick) {
                mFrom = "tuku";
                mIndex = tab.getPosition();
            } else {
                mFrom = "tagList";
            }


            String keyword = tab.getText().toString();
            // Only the first selection adds a fragment to map_container; after that the same
            // instance is reused through onRefresh.
            if (mFragment == null) {
                mFragment = MapDeportFragment.newInstance(keyword, mFrom, mIndex);
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.beginTransaction()
                        .add(R.id.map_container, mFragment, MapDeportFragment.class.getSimpleName())
                        .commit();
            } else {
                mFragment.onRefresh(keyword, mFrom, mIndex);
            }
            // The flag is reset after every selection, so only the one selection that follows a
            // sort call is treated as sort-driven.
            isSortClick = false;
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    public TabMutiMapFragment() {
    }

    public static TabMutiMapFragment newInstance() {
        TabMutiMapFragment fragment = new TabMutiMapFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_tabmap;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mVhTvTitle.setText("看图");
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The listener is attached before any tabs exist. TabLayout selects the first tab it is
        // given, so adding the tabs fires the listener and creates the map fragment.
        mTabLayout.setOnTabSelectedListener(tabListener);
        try {
            // Reflection reads TabLayout's private tab strip and adds 48dp of end padding to it.
            // If the field is not found, the exception is caught and the padding is skipped.
            Field mTabStrip = mTabLayout.getClass().getDeclaredField("mTabStrip");
            mTabStrip.setAccessible(true);
            View childAt = (View) mTabStrip.get(mTabLayout);
            ViewCompat.setPaddingRelative(childAt, 0, 0, DensityUtil.dip2px(getActivity(), 48), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The view model is created and its streams are subscribed before the request, so the
        // subscriptions are in place when the reply arrives.
        bindViewModel();
        mMapDeportViewModel.getHotRecommTag();

        // The guide is shown when the preference has never been set, because its default is true.
        // This cast requires the host activity to be a BaseLifyCycleActivity.
        if (SharedPrefenceUtil.getBoolean(getContext(), SharedPrefenceUtil.SHOW_TAB4_GUIDE, true)) {
            ((BaseLifyCycleActivity) getActivity()).addUserGuideFragment(11, 0, 0);
        }
    }

    /**
     * Tabs are appended in mData order, so the lookups in initListerData use a list index as a tab
     * position. For example, "推荐" is always index 0.
     */
    private void initResponseData(HotTagInfo data) {
        mData.clear();
        mData.add("推荐");
        mData.addAll(data.rows);
        for (int i = 0; i < mData.size(); i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setText(mData.get(i));
            mTabLayout.addTab(tab);
        }
    }

    private void bindViewModel() {
        mMapDeportViewModel = new MapDeportViewModel();
        mMapDeportViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The login helper gets the first chance to handle the error; the error
                        // message is shown only when it returns false.
                        if (!ReLoginUtils.LaunchLoginAndCloseCuurentActivity(throwable, getActivity())) {
                            ShowErrorMsgUtils.showError(getActivity(), throwable);
                        }
                    }
                });
        mMapDeportViewModel.getHotRecommTagObs.observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction(new Action1<ApiModel<HotTagInfo>>() {
                    @Override
                    public void call(ApiModel<HotTagInfo> data) {
                        initResponseData(data.data);
                    }
                }, CustomErrorAction.recordError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mMapDeportViewModel.toastExceptionObs.onNext(throwable);
                    }
                })));
        mMapDeportViewModel.toastExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle())
                .subscribe(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                            ToastUtil.show(getActivity(), throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Both icons arrive here through the binder. Search opens the search screen and passes the
     * host activity's class name; more-tag records a click statistic and then opens the sort
     * panel.
     */
    @OnClick({R.id.iv_more_tag, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search: {
                RouterBase.toSearchActivity(getActivity().getClass().getSimpleName());
            }
            break;
            case R.id.iv_more_tag:
                DialogUtil.clickStatic("gallery_select_icon", "1", null);
                openSort();
                break;
            default:
                break;
        }
    }

    /**
     * Closes the sort panel first. A keyword that matches a tab selects it, and because
     * isSortClick is false the listener treats it as a tap ("tuku" with the tab position). An
     * unmatched keyword opens the tag search result screen instead. Returns true for any non-empty
     * keyword and false for null or empty.
     */
    public boolean initListerData(String keyword) {
        closeSort();
        boolean isEnd = false;
        if (!TextUtils.isEmpty(keyword)) {
            for (int i = 0; i < mData.size(); i++) {
                if (keyword.equals(mData.get(i))) {
                    mTabLayout.getTabAt(i).select();
                    isEnd = true;
                    break;
                }
            }
            if (!isEnd) {
                // When the fragment is detached, the launch overload that takes the activity name
                // as a string is used instead.
                if (getActivity() == null) {
                    TagSearchResultActivity.LaunchActivity("HomePageActivity", keyword, mFrom);
                } else {
                    TagSearchResultActivity.LaunchActivity(getActivity(), keyword, mFrom, true);
                }
            }
            return true;
        }
        return false;
    }

    private boolean isSortClick = false;

    /**
     * The sort-path variant works like the one-argument version but selects through the sort path.
     * index must be a decimal string, because Integer.valueOf throws NumberFormatException
     * otherwise.
     */
    public boolean initListerData(String keyword, String index) {
        closeSort();
        boolean isEnd = false;
        if (!TextUtils.isEmpty(keyword)) {
            for (int i = 0; i < mData.size(); i++) {
                if (keyword.equals(mData.get(i))) {
                    // The flag is set before select() so the listener, which runs inside select(),
                    // reads "tagList" and keeps mIndex.
                    isSortClick = true;
                    mIndex = Integer.valueOf(index);
                    TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
                    if (tabAt != null) {
                        tabAt.select();
                    }
                    isEnd = true;
                    // This holds after select() in both cases. It matters when the tab was already
                    // selected: the listener does not run then, so isSortClick must be cleared
                    // here or the next user tap would be treated as sort-driven.
                    // The listener also refreshes the map, so when it did not run the refresh
                    // happens here.
                    if (mTabLayout.getSelectedTabPosition() == i) {
                        mFrom = "tagList";
                        if (isSortClick && mFragment != null) {
                            mFragment.onRefresh(keyword, mFrom, mIndex);
                        }
                        isSortClick = false;
                    }
                    break;
                }
            }
            // If no tab matches and the fragment is detached, nothing is launched, yet the method
            // still returns true.
            if (!isEnd) {
                if (getActivity() != null) {
                    TagSearchResultActivity.LaunchActivity(getActivity(), keyword, "tagList", index, true, true, true);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * An existing sort fragment is found by its tag and shown again if it is still added.
     * Otherwise it is added to fl_content through this fragment's manager. commitAllowingStateLoss
     * lets the commit run even after state has been saved.
     */
    public void openSort() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        MapSortFragment mapSortFragment = (MapSortFragment) getFragmentManager().findFragmentByTag(MapSortFragment.class.getSimpleName());
        if (mapSortFragment != null) {
            if (mapSortFragment.isAdded()) {
                transaction.show(mapSortFragment).commitAllowingStateLoss();
                return;
            }
        } else {
            mapSortFragment = MapSortFragment.newInstance();
        }
        transaction.add(R.id.fl_content, mapSortFragment, MapSortFragment.class.getSimpleName())
                .show(mapSortFragment).commitAllowingStateLoss();
    }

    /**
     * Removes the panel rather than hiding it, so openSort builds a new one the next time. Returns
     * true when a sort fragment was found, and false when there is none or the fragment manager is
     * null.
     */
    public boolean closeSort() {
        boolean isVisibility = false;
        if (getFragmentManager() != null) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            MapSortFragment mapSortFragment = (MapSortFragment) getFragmentManager().findFragmentByTag(MapSortFragment.class.getSimpleName());
            if (mapSortFragment != null) {
                isVisibility = true;
                transaction.remove(mapSortFragment).commit();
            }
        }
        return isVisibility;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class inflates getFragmentLayout(). ButterKnife then fills the @BindView
        // fields, which onViewCreated dereferences right after.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Forwards to the map fragment, and does nothing before the first tab selection has created
     * it.
     */
    public void postRefresh() {
        if (mFragment != null) {
            mFragment.postRefresh();
        }
    }

    /**
     * Closes the map fragment's collect dialog; this too does nothing until the map fragment
     * exists.
     */
    public void closeDialog() {
        if (mFragment != null) {
            mFragment.closeCollectDilog();
        }
    }
}
