/*
 * Message center with three tabs in a ViewPager. mBadgeCountList holds one unread count per tab
 * index and is passed to MapTabAdapter, which builds each tab's custom view; initTabMsgNum stores
 * a new count and rebuilds that tab's view. On view creation the unread sums are requested and
 * applied to tab 0 (follow) and tab 2 (system). Child pages report reads through the host
 * activity. The pager opens on tab 1, and tab 0 loads its data only when the user selects it.
 */
package com.lorroro.zxbb.ui.activity.message;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.SystemMsgEntity;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.viewModel.MergeDetailsViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.OutSideLinkActionUtils;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 消息中心：关注动态（MergeMsgFragment）、关于我（AboutMeMsgFragment）、系统消息三个标签，标签上是未读数（Msg/Pre），
 * 子页面读完后经宿主 Activity 的 InsyncMsgNumListener 更新
 */
public class MsgTabFragment extends BaseLifeCycleSupportFragment {

    /**
     * Implemented by the host activity; children call it to update a tab's badge, and the shown
     * callers ignore the boolean result.
     */
    public interface InsyncMsgNumListener {
        boolean initTabMsgNum(int tab, int msgNum);
    }

    private TabLayout mTabLayout;
    private MapTabAdapter mAdapter;
    /**
     * Counts for tabs 0, 1 and 2, all starting at zero; its size fixes the valid tab indexes, so
     * set() with a tab above 2 throws IndexOutOfBoundsException.
     */
    private List<Integer> mBadgeCountList = new ArrayList<>(Arrays.asList(0, 0, 0));
    private String mUid;

    public static MsgTabFragment newInstance(String uid) {
        MsgTabFragment fragment = new MsgTabFragment();
        Bundle args = new Bundle();
        args.putString("uid", uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance always sets the arguments; a fragment created another way has null arguments
        // and this throws NullPointerException.
        mUid = getArguments().getString("uid");
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_msg_tab;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.vh_iv_back).setOnClickListener(v -> getActivity().finish());
        mTabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        SparseArray<Fragment> fragments = new SparseArray<>();
        fragments.put(0, MergeMsgFragment.newInstance(mUid));
        fragments.put(1, AboutMeMsgFragment.newInstance(mUid));
        fragments.put(2, new SysMsgFragment());
        // Fragments and titles are matched by index 0 to 2, the same indexes used for the badges.
        mAdapter = new MapTabAdapter(getActivity(), getChildFragmentManager(), fragments, Arrays.asList("关注动态", "关于我", "系统消息"), mBadgeCountList);
        // A limit of 2 keeps all three pages alive whichever page is selected, so children are not
        // destroyed when switching tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(viewPager);
        // Every tab gets the adapter's custom view so its badge can be drawn.
        for (int i = 0; i < mAdapter.getCount(); i++) {
            mTabLayout.getTabAt(i).setCustomView(mAdapter.getTabItemView(i));
        }
        // 关注动态在选中时才加载
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only selecting tab 0 triggers a load, and the call is repeated on every
                // selection of tab 0; the cast relies on page 0 being a MergeMsgFragment.
                if (position == 0) {
                    ((MergeMsgFragment) mAdapter.getFragment(0)).firstLoadData();
                }
            }
        });
        // Moving from the initial page 0 to page 1 fires onPageSelected(1) only, so tab 0 has not
        // loaded yet when the screen appears.
        viewPager.setCurrentItem(1);

        MergeDetailsViewModel viewModel = new MergeDetailsViewModel();
        viewModel.getMsgSumObs.observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    initTabMsgNum(0, data.data.msg_counter.follow_msg);
                    initTabMsgNum(2, data.data.msg_counter.sys_msg);
                }, CustomErrorAction.recordError(e -> { })));
        viewModel.getMsgSum(JApplication.getInstance().getCurrentUserToken());
    }

    /**
     * Stores the count first so it is kept even before the tabs exist. When the tab is present,
     * its custom view is cleared and a new one is built from the adapter so the tab redraws with
     * the new number.
     */
    public void initTabMsgNum(int tab, int msgNum) {
        mBadgeCountList.set(tab, msgNum);
        if (mTabLayout != null && mTabLayout.getTabAt(tab) != null) {
            mTabLayout.getTabAt(tab).setCustomView(null);
            mTabLayout.getTabAt(tab).setCustomView(mAdapter.getTabItemView(tab));
        }
    }

    /**
     * 系统消息（sysMsg/list），点开带链接的消息按链接跳转
     */
    public static class SysMsgFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {
        /**
         * Shared by reference with SystemMsgAdapter and refilled in place, so notifyDataSetChanged
         * is enough to show new data.
         */
        private List<SystemMsgEntity.MsgListBean> mData = new ArrayList<>();
        private SystemMsgAdapter mAdapter;
        private SwipeRefreshLayout mSwipeRefresh;
        private HHZLoadingView mLoadingView;
        private MergeDetailsViewModel mViewModel = new MergeDetailsViewModel();

        @Override
        protected int getFragmentLayout() {
            return R.layout.fragment_mapdepot;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            mSwipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
            mSwipeRefresh.setOnRefreshListener(this);
            mLoadingView = (HHZLoadingView) view.findViewById(R.id.loadingView);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycleView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // 通知被关闭时，列表头部提示打开
            int headCount = NotificationManagerCompat.from(getActivity()).areNotificationsEnabled() ? 0 : 1;
            mAdapter = new SystemMsgAdapter(getActivity(), mData, headCount, v -> {
                // The message is taken from the row's iv_tag tag; rows with a null or empty link
                // do nothing when tapped.
                SystemMsgEntity.MsgListBean item = (SystemMsgEntity.MsgListBean) v.getTag(R.id.iv_tag);
                if (item != null && item.link != null && !item.link.isEmpty()) {
                    OutSideLinkActionUtils.actionAction(v.getContext(), item.link, null, null);
                }
            });
            recyclerView.setAdapter(mAdapter);
            mViewModel.getSystemMsgObs.observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle())
                    .subscribe(new CustomErrorAction<>(data -> {
                        mSwipeRefresh.setRefreshing(false);
                        mData.clear();
                        mData.addAll(data.data.msg_list);
                        if (mData.isEmpty()) {
                            mLoadingView.showEmpty(R.mipmap.icon_sleep, "没有新的消息");
                        } else {
                            mLoadingView.loadingComplete();
                        }
                        mAdapter.notifyDataSetChanged();
                        if (getActivity() instanceof InsyncMsgNumListener) {
                            ((InsyncMsgNumListener) getActivity()).initTabMsgNum(2, 0);
                        }
                    }, CustomErrorAction.recordError(e -> mViewModel.loadingExceptionObs.onNext(e))));
            mViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle())
                    .subscribe(e -> {
                        mSwipeRefresh.setRefreshing(false);
                        // The loading view is cleared and the message toasted only when
                        // LaunchLogin returns false; otherwise the loading view is left as it is.
                        if (!ReLoginUtils.LaunchLogin(e, getActivity())) {
                            mLoadingView.loadingComplete();
                            ToastUtil.show(getActivity(), e.getMessage());
                        }
                    });
            // The first load goes through the same path as pull-to-refresh.
            mLoadingView.showLoading();
            onRefresh();
        }

        @Override
        public void onRefresh() {
            // Every refresh sends the same empty-string argument, and the success handler replaces
            // mData completely.
            mViewModel.getSystemMsg("");
        }
    }
}
