package com.lorroro.zxbb.ui.activity.message;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.MsgMergeEntity;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.utils.MediaPlayerUtils;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.utils.ShowErrorMsgUtils;
import com.lorroro.zxbb.ui.view.BetterSwipeRefreshLayout;
import com.lorroro.zxbb.ui.viewModel.MergeDetailsViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.TimeUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;
import com.lorroro.zxbb.widget.MsgNumView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class AboutMeMsgFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {
    //数据列表，便于修改刷新
    private ArrayList<MsgMergeEntity.MsgMergeInfo> mData = new ArrayList<MsgMergeEntity.MsgMergeInfo>();
    private String mUid = JApplication.getInstance().getCurrentUserUid();
    @BindView(R.id.lin_container)
    LinearLayout mLinContainer;
    @BindView(R.id.swipe_refresh)
    BetterSwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.loadingView)
    HHZLoadingView mLoadingView;

    private LayoutInflater mLayoutInflater;
    private MergeDetailsViewModel mMergeDetailsViewModel;
    private MsgTabFragment.InsyncMsgNumListener mInsyncMsgNumListener;
    private int mMsgSumCount = 0;
    private int mLastMsgCount = 0;
    private boolean firstInit = true;

    SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mMergeDetailsViewModel.getMsgListHead(mUid);
        }
    };

    public static AboutMeMsgFragment newInstance(String uid) {
        AboutMeMsgFragment fragment = new AboutMeMsgFragment();
        Bundle args = new Bundle();
        args.putString("uid", uid);
        fragment.setArguments(args);
        return fragment;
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
        return R.layout.fragment_aboutme_msg;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLayoutInflater = LayoutInflater.from(getActivity());
        if (getActivity() instanceof MsgTabFragment.InsyncMsgNumListener) {
            mInsyncMsgNumListener = (MsgTabFragment.InsyncMsgNumListener) getActivity();
        }

        mSwipeRefresh.setOnRefreshListener(mOnRefreshListener);
        mSwipeRefresh.setColorSchemeResources(R.color.main_blue_color);

        mLinContainer.setPadding(0, DensityUtil.dip2px(getActivity(), 4), 0, 0);
        bindViewModel();

        mLoadingView.showLoading();
        mMergeDetailsViewModel.getMsgListHead(mUid);
    }

    /**
     * 每一个item的ViewHolder
     */
    class HeadItemViewHolder {
        TextView tv_name;
        TextView tv_area;
        MsgNumView tv_msg_num;
        TextView tv_line;

        private HeadItemViewHolder() {}
    }

    private void initResponseData(LinearLayout headView, List<MsgMergeEntity.MsgMergeInfo> data) {
        mMsgSumCount = 0;
        mData.clear();
        mData.addAll(data);
        headView.removeAllViews();
        View listItem = null;
        int size = data.size();
        int padd = DensityUtil.dip2px(headView.getContext(), 4);
        for (int i = 0; i < size; i++) {
            final MsgMergeEntity.MsgMergeInfo info = data.get(i);
            if (info.type.equals("5")) {// 屏蔽官方消息
                break;
            }
            listItem = mLayoutInflater.inflate(R.layout.msg_head_item, null);
            final HeadItemViewHolder holder = new HeadItemViewHolder();
            holder.tv_name = (TextView) listItem.findViewById(R.id.tv_u_name);
            holder.tv_area = (TextView) listItem.findViewById(R.id.tv_u_area);
            holder.tv_line = (TextView) listItem.findViewById(R.id.tv_line);
            holder.tv_msg_num = (MsgNumView) listItem.findViewById(R.id.tv_msg_num);
            listItem.setTag(holder);

            String name = null;
            int resId = 0;
            if (info.type.equals("4")) {
                name = "评论";
                resId = R.mipmap.notice_message;
            } else if (info.type.equals("1")) {
                name = "关注";
                resId = R.mipmap.notice_follow_user;
            } else if (info.type.equals("2")) {
                name = "点赞";
                resId = R.mipmap.notice_like;
            } else if (info.type.equals("3")) {
                name = "收藏 ";
                resId = R.mipmap.notice_star;
            } else if (info.type.equals("5")) {
                name = "系统消息";
                resId = R.mipmap.notice_hhz;
            } else if (info.type.equals("6")) {
                name = "话题";
                resId = R.mipmap.notice_talk;
            }
            holder.tv_name.setText(name);
            holder.tv_msg_num.setText(info.num);
            holder.tv_msg_num.setImageResource(resId);
            if (!"0".equals(info.num)) {
                // 各类数量叠加，作为新消息数量
                mMsgSumCount += Integer.valueOf(info.num);
            }
            String subMsg;
            subMsg = info.message;
            if (info.addtime != null) {
                subMsg += " | " + TimeUtil.getStandardDate(info.addtime);
            }
            holder.tv_area.setText(subMsg);
            final boolean[] counted = {false};
            listItem.setOnClickListener(v -> {

                if (!counted[0] && mMsgSumCount > 0) {
                    counted[0] = true;
                    mMsgSumCount -= Integer.valueOf(info.num);
                    mInsyncMsgNumListener.initTabMsgNum(1, mMsgSumCount);
                    mLastMsgCount = mMsgSumCount;
                }
                MergeDetailsActivity.LaunchActivity(v.getContext(), info.type);
                holder.tv_msg_num.setText("0");
            });
            if (i == size - 1) {
                holder.tv_line.setVisibility(View.GONE);
            }
            // 每个item上方留出间距
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                    .WRAP_CONTENT);
            params.setMargins(0, padd, 0, 0);
            headView.addView(listItem, params);
        }
        if (firstInit) {
            firstInit = false;
        } else if (mMsgSumCount > mLastMsgCount) {
            MediaPlayerUtils.initMsgVoice(getActivity(), mMsgSumCount);
        }
        mLastMsgCount = mMsgSumCount;
        mInsyncMsgNumListener.initTabMsgNum(1, mMsgSumCount);
    }

    @Override
    public void onRefresh() {
        mLoadingView.showLoading();
        mMergeDetailsViewModel.getMsgListHead(mUid);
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
        mInsyncMsgNumListener = null;
    }

    private void bindViewModel() {
        mMergeDetailsViewModel = new MergeDetailsViewModel();
        mMergeDetailsViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle()).subscribe(exc -> {
            mSwipeRefresh.setRefreshing(false);
            mLoadingView.loadingComplete();
            if (!ReLoginUtils.LaunchLoginAndCloseCuurentActivity(exc, getActivity())) {
                if (!ShowErrorMsgUtils.showError(getActivity(), exc)) {
                    ToastUtil.show(getActivity(), exc.getMessage());
                }
            }
        });

        mMergeDetailsViewModel.getMsgListHeadObs.observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle()).subscribe(new
                CustomErrorAction<>(data -> {
                    initResponseData(mLinContainer, data.data);
                    mSwipeRefresh.setRefreshing(false);
                    mLoadingView.loadingComplete();
                }, CustomErrorAction.recordError(throwable -> {
                    mSwipeRefresh.setRefreshing(false);
                    mLoadingView.loadingComplete();
                    mMergeDetailsViewModel.toastExceptionObs.onNext(throwable);
                })));

        mMergeDetailsViewModel.toastExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle()).subscribe(exc -> {
            if (!ReLoginUtils.LaunchLogin(exc, getActivity())) {
                ToastUtil.show(getActivity(), exc.getMessage());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
