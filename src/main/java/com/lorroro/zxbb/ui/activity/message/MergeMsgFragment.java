/*
 * Shows the merged follow-message list in a pull-to-refresh RecyclerView. Views are bound in
 * onCreateView. onViewCreated then configures them, creates the view model and subscribes to its
 * three observables. firstLoadData or a pull-to-refresh asks the view model for the list of mUid.
 * Responses arrive on the main thread in initResponseData, which counts new rows, reports the
 * count to the host activity, appends the rows to mDataList and creates or refreshes the adapter.
 * Errors end in the loading view or a toast. firstLoadData and onRefresh need
 * mMergeDetailsViewModel, which exists only after onViewCreated.
 */
package com.lorroro.zxbb.ui.activity.message;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.FollowMessageEntity;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.utils.MediaPlayerUtils;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.utils.ShowErrorMsgUtils;
import com.lorroro.zxbb.ui.view.BetterSwipeRefreshLayout;
import com.lorroro.zxbb.ui.view.NpaLinearLayoutManager;
import com.lorroro.zxbb.ui.viewModel.MergeDetailsViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.HHZLOG;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class MergeMsgFragment extends BaseLifeCycleSupportFragment
        implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.swipe_refresh)
    BetterSwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.loadingView)
    HHZLoadingView mLoadingView;

    /**
     * Rows from every response are appended here, and only onRefresh clears them. The adapter is
     * built on this same list, so notifyDataSetChanged shows its changes.
     */
    private List<FollowMessageEntity.FollowMessagesInfo.FollowMessageInfo>
            mDataList = new ArrayList<>();
    /**
     * Starts as the current user's uid and is replaced in onCreate when arguments exist;
     * newInstance always stores "uid", even if it is null.
     */
    private String mUid = JApplication.getInstance().getCurrentUserUid();

    private NpaLinearLayoutManager listManager;
    private MergeMsgAdapter mAdapter;
    private MsgTabFragment.InsyncMsgNumListener mInsyncMsgNumListener;
    private MergeDetailsViewModel mMergeDetailsViewModel;

    public static MergeMsgFragment newInstance(String uid) {
        MergeMsgFragment msgFragment = new MergeMsgFragment();
        Bundle args = new Bundle();
        args.putString("uid", uid);
        msgFragment.setArguments(args);
        return msgFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mUid = getArguments().getString("uid");
        }
    }


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_mapdepot;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        listManager = new NpaLinearLayoutManager(view.getContext());
        mRecycleView.setPadding(0, 0, 0, 0);
        mRecycleView.setLayoutManager(listManager);
        mRecycleView.setBackgroundColor(getResources().getColor(R.color.recomm_head_color));
        mLoadingView.showLoading();
        // The adapter outlives the view, so on a recreated view it is reattached and the loading
        // spinner shown just above is hidden at once.
        if (mAdapter != null) {
            mRecycleView.setAdapter(mAdapter);
            mLoadingView.loadingComplete();
        }
        // Also set in onAttach; it is assigned again here because onDestroyView nulls it.
        if (getActivity() instanceof MsgTabFragment.InsyncMsgNumListener) {
            mInsyncMsgNumListener = (MsgTabFragment.InsyncMsgNumListener) getActivity();
        }
        bindViewModel();
    }

    /**
     * Fetches only while no adapter exists, that is, before the first non-empty response.
     */
    public void firstLoadData() {
        if (mAdapter == null) {
            mMergeDetailsViewModel.getMsgListBody(mUid);
        }
    }


    private void initView() {
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setColorSchemeResources(R.color.main_blue_color);
    }


    private void initResponseData(FollowMessageEntity.FollowMessagesInfo data) {

        mSwipeRefresh.setRefreshing(false);
        // data.rows must be non-null.
        int size = data.rows.size();
        if (size > 0) {
            HHZLOG.e(getActivity(), "----------size > 0-----------");
            // Counts rows whose is_new equals "1"; for example is_new values "1", "0", "1" give 2.
            // TextUtils.equals also accepts a null is_new.
            int msgNum = 0;
            for (int i = 0; i < size; i++) {
                if (TextUtils.equals("1", data.rows.get(i).is_new)) {
                    msgNum++;
                }
            }
            if (mInsyncMsgNumListener != null) {
                mInsyncMsgNumListener.initTabMsgNum(0, msgNum);
            }
            mDataList.addAll(data.rows);
            // The first non-empty response creates the adapter over mDataList. Later responses
            // play the message sound with the new count and then redraw the list.
            if (mAdapter == null) {
                mAdapter = new MergeMsgAdapter(getActivity(), mDataList);
                mRecycleView.setAdapter(mAdapter);
            } else {
                MediaPlayerUtils.initMsgVoice(getActivity(), msgNum);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            // An empty response shows the empty state; any rows already in mDataList stay as they
            // are.
            HHZLOG.e(getActivity(), "----------size == 0-----------");
            mLoadingView.showEmpty(R.mipmap.icon_sleep,"没有新的消息");
        }

    }

    private void bindViewModel() {
        mMergeDetailsViewModel = new MergeDetailsViewModel();

        // Unless a login screen is launched for this error, ShowErrorMsgUtils either handles it
        // (and the spinner is just hidden) or the loading view shows an error whose click retries
        // the fetch.
        mMergeDetailsViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(throwable -> {
                    if (!ReLoginUtils.LaunchLoginAndCloseCuurentActivity(throwable, getActivity())) {
                        if (ShowErrorMsgUtils.showError(getActivity(), throwable)) {
                            mLoadingView.loadingComplete();
                        } else {
                            mLoadingView.showError(getString(R.string.error_msg), v -> mMergeDetailsViewModel.getMsgListBody(mUid));
                        }
                    }
                });

        // Success values are cast to ApiModel of FollowMessagesInfo. Exceptions in this handler
        // are passed on to toastExceptionObs.
        mMergeDetailsViewModel.getMsgListBodyObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction(
                        baseModel -> {
                            ApiModel<FollowMessageEntity.FollowMessagesInfo> data = (ApiModel<FollowMessageEntity.FollowMessagesInfo>) baseModel;
                            mLoadingView.loadingComplete();
                            initResponseData(data.data);
                        },
                        CustomErrorAction.recordError(throwable -> mMergeDetailsViewModel.toastExceptionObs.onNext(throwable))));

        mMergeDetailsViewModel.toastExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(throwable -> {
                    // Unless a login screen is launched, the spinner is hidden and the error
                    // message is toasted.
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        mLoadingView.loadingComplete();
                        ToastUtil.show(getActivity(), throwable.getMessage());
                    }
                });
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MsgTabFragment.InsyncMsgNumListener) {
            mInsyncMsgNumListener = (MsgTabFragment.InsyncMsgNumListener) activity;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is dropped with the view and restored in onViewCreated.
        mInsyncMsgNumListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens on the view returned by the superclass, so the fields are set before
        // onViewCreated runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onRefresh() {
        // The list is emptied and redrawn before refetching, so the next response replaces the
        // rows rather than appending to stale ones.
        mDataList.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        mMergeDetailsViewModel.getMsgListBody(mUid);
    }
}
