/*
 * Shows the new answers to one message as a pull-to-refresh list. newInstance stores the message
 * in the arguments, and onCreate reads it back. onCreateView binds the views, and onViewCreated
 * sets the title, builds the list over mDataList, subscribes to the view model's streams and fires
 * the first request. Results arrive on the main thread: a success appends rows and ends loading,
 * and failures go through loadingExceptionObs or toastExceptionObs. A refresh empties the list and
 * requests again.
 */
package com.lorroro.zxbb.ui.activity.message;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.MessageEntity;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.utils.ShowErrorMsgUtils;
import com.lorroro.zxbb.ui.view.BetterSwipeRefreshLayout;
import com.lorroro.zxbb.ui.view.NpaLinearLayoutManager;
import com.lorroro.zxbb.ui.viewModel.MergeDetailsViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;
import com.lorroro.zxbb.widget.RecycleItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class MsgNumFragment extends BaseLifeCycleFragment implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.vh_iv_back)
    ImageView mVhIvBack;
    @BindView(R.id.vh_tv_title)
    TextView mVhTvTitle;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tv_small_title)
    TextView mTvSmallTitle;
    @BindView(R.id.ll_aggreagtion)
    LinearLayout mLlAggreagtion;
    @BindView(R.id.vh_iv_note)
    ImageView mVhIvNote;
    @BindView(R.id.vh_iv_right)
    ImageView mVhIvRight;
    @BindView(R.id.vh_tv_right)
    TextView mVhTvRight;
    @BindView(R.id.vh_iv_share)
    ImageView mVhIvShare;
    @BindView(R.id.view_head)
    RelativeLayout mViewHead;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.swipe_refresh)
    BetterSwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;

    private static final String ARG_PARAM1 = "info";
    private MessageEntity.MessagesInfo.MessageInfo mMessageInfo;
    private List<MsgNumData.MsgNumBean> mDataList = new ArrayList<>();
    private MsgItemAdapter mAdapter;
    private NpaLinearLayoutManager listManager;
    private MergeDetailsViewModel editIdeaBookViewModel;

    public static MsgNumFragment newInstance(MessageEntity.MessagesInfo.MessageInfo info) {
        MsgNumFragment fragment = new MsgNumFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, info);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
           mMessageInfo = getArguments().getParcelable(ARG_PARAM1);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_msg;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // mMessageInfo must be non-null here, and it is set only when arguments hold it, as
        // newInstance ensures; a count of 3 gives the title "3个新回答".
        mVhTvTitle.setText(mMessageInfo.question_answer_count+"个"+"新回答");

        // The 10dp spacing for the item decoration is turned into pixels by DensityUtil for this
        // screen.
        int padd = DensityUtil.dip2px(getActivity(), 10);
        RecycleItemDecoration itemDecoration = new RecycleItemDecoration(padd, 0, 1, 0, 1);
        mRecycleView.addItemDecoration(itemDecoration);
        listManager = new NpaLinearLayoutManager(view.getContext());
        mRecycleView.setLayoutManager(listManager);
        mRecycleView.setBackgroundColor(getResources().getColor(R.color.recomm_head_color));
        // initResponseData and onRefresh change mDataList and then notify this adapter; the
        // question title is passed along for display.
        mAdapter = new MsgItemAdapter(getActivity(),mDataList,mMessageInfo.question_title);
        mRecycleView.setAdapter(mAdapter);

        // The loading view covers the first request, so the swipe spinner stays off until the user
        // pulls.
        loadingView.showLoading();
        // bindViewModel must come before loadData: it creates editIdeaBookViewModel, which
        // loadData calls, and it subscribes before any result can be emitted.
        bindViewModel();
        loadData();
    }
    private void loadData() {
        // The request uses the current user's token and the message's obj_id, addtime and answer
        // count.
        editIdeaBookViewModel.getMsgSubList(JApplication.getInstance().getCurrentUserToken(), mMessageInfo.obj_id, mMessageInfo.addtime, mMessageInfo.question_answer_count);
    }
    private void initView() {
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setColorSchemeResources(R.color.main_blue_color);
    }
    private void initResponseData(MsgNumData data) {
        mSwipeRefresh.setRefreshing(false);
        // Rows are appended to whatever is already shown, so onRefresh empties the list before
        // each new request.
        mDataList.addAll(data.rows);
        mAdapter.notifyDataSetChanged();
    }
    private void bindViewModel() {
        editIdeaBookViewModel = new MergeDetailsViewModel();
        // Every subscription is bound to the fragment's lifecycle, so it ends with the fragment.
        // If ReLoginUtils returns false, ShowErrorMsgUtils decides: true just ends loading, and
        // false shows an error view whose retry calls loadData again.
        editIdeaBookViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(exc -> {
            mSwipeRefresh.setRefreshing(false);
            if (!ReLoginUtils.LaunchLoginAndCloseCuurentActivity(exc, getActivity())) {
                if (ShowErrorMsgUtils.showError(getActivity(), exc) == true) {
                    loadingView.loadingComplete();
                } else {
                    loadingView.showError(getString(R.string.error_msg), retryView -> {
                        loadData();
                    });
                }
            }
        });
        editIdeaBookViewModel.getMsgSubListObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<ApiModel<MsgNumData>>(data -> {
                    initResponseData(data.data);
                    loadingView.loadingComplete();
                }, CustomErrorAction.recordError(e -> {
                    editIdeaBookViewModel.toastExceptionObs.onNext(e);
                })));
        // This stops the spinner, and unless ReLoginUtils.LaunchLogin returns true, it ends
        // loading and toasts the exception's message.
        editIdeaBookViewModel.toastExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(e -> {
            mSwipeRefresh.setRefreshing(false);
            if (!ReLoginUtils.LaunchLogin(e, getActivity())) {
                loadingView.loadingComplete();
                ToastUtil.show(getActivity(), e.getMessage());
            }
        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound here, before onViewCreated runs, so the fields are set when that method
        // uses them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onRefresh() {
        // The old rows are cleared and the adapter notified before reloading, so new results do
        // not pile up after the stale ones.
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        loadData();
    }
}
