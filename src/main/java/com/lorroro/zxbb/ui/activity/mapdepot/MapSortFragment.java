/*
 * Shows hot tags as a list of groups with pull-to-refresh and a loading view, driven by
 * MapDeportViewModel. onViewCreated builds the list over mDataList, creates the view model and its
 * subscriptions, then requests the tags; the result flattens every tab's groups into mDataList and
 * numbers all tag items from 1. A tag click records a statistic and passes the tag text and number
 * to the host activity through OpenMapSortListener, while tv_icon asks the host to close. Failures
 * stop the spinner and show either an error view with retry or a toast, unless ReLoginUtils
 * handles them.
 */
package com.lorroro.zxbb.ui.activity.mapdepot;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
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
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.utils.ShowErrorMsgUtils;
import com.lorroro.zxbb.ui.view.BetterSwipeRefreshLayout;
import com.lorroro.zxbb.ui.view.NpaLinearLayoutManager;
import com.lorroro.zxbb.ui.viewModel.MapDeportViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class MapSortFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rela_head)
    RelativeLayout mRelaHead;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.swipe_refresh)
    BetterSwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.loadingView)
    HHZLoadingView mLoadingView;
    @BindView(R.id.vh_iv_back)
    ImageView mVhIvBack;
    @BindView(R.id.vh_tv_title)
    TextView mVhTvTitle;
    private MapSortAdapter mAdapter;
    private MapDeportViewModel mMapDeportViewModel;
    private List<HotTagInfo.TagGroup> mDataList = new ArrayList<>();
    /**
     * Set from the host activity in onAttach and again in onViewCreated, and cleared in
     * onDestroyView, so a recreated view picks the host back up.
     */
    private OpenMapSortListener mOpenMapSortListener;
    private NpaLinearLayoutManager mLayoutManager;

    /**
     * Host callbacks: initSortTag receives the tag text and its running index as a string, and
     * closeSort handles taps on tv_icon.
     */
    public interface OpenMapSortListener {
        boolean initSortTag(String tagName, String index);

        boolean closeSort();
    }


    public static MapSortFragment newInstance() {
        MapSortFragment fragment = new MapSortFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_mapsort;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mVhTvTitle.setText("看图");
        mVhIvBack.setVisibility(View.GONE);
        mRelaHead.setClickable(true);
        initView();
        mLayoutManager = new NpaLinearLayoutManager(view.getContext());
        mRecycleView.setLayoutManager(mLayoutManager);
        mRecycleView.setBackgroundColor(getResources().getColor(R.color.white));
        // Emptied before the adapter is built, so a recreated view does not keep groups from an
        // earlier load, since initResponseData only appends.
        mDataList.clear();
        if (getActivity() instanceof OpenMapSortListener) {
            mOpenMapSortListener = (OpenMapSortListener) getActivity();
        }
        mAdapter = new MapSortAdapter(getActivity(), mDataList, mClickListener);
        mRecycleView.setAdapter(mAdapter);
        mLoadingView.showLoading();
        // bindViewModel creates mMapDeportViewModel and its subscriptions, so it must run before
        // getRecommTag or that call would hit a null field.
        bindViewModel();
        mMapDeportViewModel.getRecommTag();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OpenMapSortListener) {
            mOpenMapSortListener = (OpenMapSortListener) activity;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mOpenMapSortListener = null;

    }

    private void initView() {
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setColorSchemeResources(R.color.main_blue_color);
    }

    private void initResponseData(HotTagInfo data) {
        mSwipeRefresh.setRefreshing(false);
        // Example: tab A with one group of 3 tags and one group with null tags, plus tab B with a
        // group of 2 tags, adds three groups to mDataList and numbers the tags 1, 2, 3 then 4, 5.
        // The null group is listed but takes no number.
        int mIndex = 0;
        for (int i = 0; i < data.tags.size(); i++) {
            HotTagInfo.TagGroupBean tagGroupBean = data.tags.get(i);
            for (int j = 0; j < tagGroupBean.tag_group.size(); j++) {
                mDataList.add(tagGroupBean.tag_group.get(j));
                HotTagInfo.TagGroup tagGroup = tagGroupBean.tag_group.get(j);
                for (int k = 0; tagGroup.tags != null && k < tagGroup.tags.size(); k++) {
                    HotTagInfo.TagItem tagItem = tagGroup.tags.get(k);
                    tagItem.index = ++mIndex;
                }
            }
        }
        mAdapter.notifyDataSetChanged();

        Logger.t(getClass().getSimpleName()).e(data.toString());

    }


    private void bindViewModel() {
        mMapDeportViewModel = new MapDeportViewModel();
        // Each subscription delivers on the main thread and ends with the fragment's lifecycle
        // through bindToLifecycle.
        mMapDeportViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                //判断登录过期,并且关闭当前Activity
                .subscribe(exc -> {
                    mSwipeRefresh.setRefreshing(false);
                    // The fragment handles the error itself only when ReLoginUtils returns false.
                    // If ShowErrorMsgUtils reports the error as shown, loading just ends;
                    // otherwise an error view appears whose retry calls getRecommTag again.
                    if (!ReLoginUtils.LaunchLoginAndCloseCuurentActivity(exc, getActivity())) {
                        if (ShowErrorMsgUtils.showError(getActivity(), exc)) {
                            mLoadingView.loadingComplete();
                        } else {
                            mLoadingView.showError(getString(R.string.error_msg), view -> mMapDeportViewModel.getRecommTag());
                        }
                    }
                });

        mMapDeportViewModel.getRecommTagObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(viewModel -> {
                    initResponseData(viewModel.data);
                    mLoadingView.loadingComplete();
                }, CustomErrorAction.recordError(throwable -> mMapDeportViewModel.toastExceptionObs.onNext(throwable))));

        mMapDeportViewModel.toastExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe((Throwable e) -> {
                    mSwipeRefresh.setRefreshing(false);
                    // If ReLoginUtils does not take over, the loading view is closed and the
                    // error's message is toasted.
                    if (!ReLoginUtils.LaunchLogin(e, getActivity())) {
                        mLoadingView.loadingComplete();
                        ToastUtil.show(getActivity(), e.getMessage());
                    }
                });
    }


    @Override
    public void onRefresh() {
        // Clearing and notifying before the reload removes the old rows at once. initResponseData
        // then appends the fresh groups and stops the spinner.
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        mMapDeportViewModel.getRecommTag();
    }

    View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // MapSortAdapter stored the TagItem under R.id.iv_tag, so this listener works only on
            // the adapter's tag views.
            HotTagInfo.TagItem info = (HotTagInfo.TagItem) v.getTag(R.id.iv_tag);
            HashMap<String, String> param = new HashMap<>();
            param.put("index", String.valueOf(info.index));
            param.put("tag", info.tag);
            // Records a statistic with the tag text and its index before passing both to the host.
            DialogUtil.clickStatic("gallery_select_tag", "1", param);
            mOpenMapSortListener.initSortTag(info.tag, String.valueOf(info.index));

        }
    };

    @OnClick({R.id.tv_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_icon:
                mOpenMapSortListener.closeSort();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView supplies the root view, and binding it here fills the @BindView
        // fields before onViewCreated uses them.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
