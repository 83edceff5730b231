/*
 * Shows a paged list of one kind of message, chosen by a type string from "1" to "6" that also
 * picks the title. newInstance stores the type in the arguments and onCreate reads it back.
 * onViewCreated builds the list and subscribes to MergeDetailsViewModel through bindViewModel,
 * then asks for the first page with an empty start_id. Each page arrives on the main thread in
 * initResponseData, which appends its rows to mDataList, moves start_id to the last row's id and
 * passes it to the load-more helper. Pull-to-refresh resets this state and loads again, and
 * failures go to either a retry screen or a toast.
 */
package com.lorroro.zxbb.ui.activity.message;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.MessageEntity;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleFragment;
import com.lorroro.zxbb.ui.utils.MediaPlayerUtils;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.utils.ShowErrorMsgUtils;
import com.lorroro.zxbb.ui.view.BetterSwipeRefreshLayout;
import com.lorroro.zxbb.ui.view.HhzLoadMorePageHelper;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.ui.view.NpaLinearLayoutManager;
import com.lorroro.zxbb.ui.viewModel.MergeDetailsViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 消息聚合页面
 */

public class MergeDetailsFragment extends BaseLifeCycleFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * The type is kept in the arguments bundle under "type", so onCreate can read it back even
     * when the system recreates the fragment.
     */
    public static MergeDetailsFragment newInstance(String type) {
        MergeDetailsFragment fragment = new MergeDetailsFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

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
    HhzRecyclerView mRecycleView;
    @BindView(R.id.swipe_refresh)
    BetterSwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;
    private MergeDetailsViewModel editIdeaBookViewModel;
    private MsgDetailsAdapter mAdapter;
    /**
     * Rows from all loaded pages, in arrival order. The list is given to the adapter and is
     * emptied only by onRefresh.
     */
    private List<MessageEntity.MessagesInfo.MessageInfo> mDataList = new ArrayList<>();
    HhzLoadMorePageHelper<String> loadMorePageHelper;
    private NpaLinearLayoutManager listManager;
    /**
     * Id of the last loaded row, sent as the start of the next request. The empty string asks for
     * the first page.
     */
    private String start_id = "";
    /**
     * The default "5" survives only when the fragment has no arguments at all.
     */
    private String mType = "5";
    /**
     * Keeps the first response from playing the new-message sound.
     */
    private boolean firstInit = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getString gives null when the key is absent, which is why the switch below is
            // guarded.
            mType = getArguments().getString("type");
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
        String name = "";
        if (mType != null) {
            // Any type outside "1" to "6" leaves the title empty.
            switch (mType) {
                case "1":
                    name = "关注";
                    break;
                case "2":
                    name = "点赞";
                    break;
                case "3":
                    name = "收藏";
                    break;
                case "4":
                    name = "评论";
                    break;
                case "5":
                    name = "系统";
                    break;
                case "6":
                    name = "话题";
                    break;
            }
        }
        mVhTvTitle.setText(name);
        mAdapter = new MsgDetailsAdapter(getActivity(), mDataList, mType);
        listManager = new NpaLinearLayoutManager(view.getContext());
        mRecycleView.setBackgroundColor(getResources().getColor(R.color.recomm_head_color));
        mRecycleView.setLayoutManager(listManager);
        mRecycleView.setAdapter(mAdapter);
        // The loading view stays up until a page arrives or an error stream completes it.
        loadingView.showLoading();
        // bindViewModel creates editIdeaBookViewModel, so it must run before the first request
        // below dereferences it.
        bindViewModel();
        // The helper calls this lambda with the page id it last received from setNextStart,
        // starting from "".
        loadMorePageHelper = new HhzLoadMorePageHelper<String>(pageId -> {
            editIdeaBookViewModel.getMessageDetailsList(JApplication.getInstance().getCurrentUserToken(), pageId, mType);
        }, "");
        loadMorePageHelper.attachToRecyclerView(mRecycleView);
        editIdeaBookViewModel.getMessageDetailsList(JApplication.getInstance().getCurrentUserToken(),
                start_id, mType);
    }

    private void initView() {
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setColorSchemeResources(R.color.main_blue_color);
    }

    /**
     * Counts the rows whose is_new reads as "1" and plays a sound for them on every response
     * except the first. For example, is_new values 1, 0, 1 give a count of 2 and
     * initMsgVoice(activity, 2).
     */
    private void initResponseData(MessageEntity.MessagesInfo data) {
        mSwipeRefresh.setRefreshing(false);
        if (firstInit) {
            firstInit = false;
        } else {
            int length = data.rows.size();
            int count = 0;
            for (int i = 0; i < length; i++) {
                // Appending to "" turns is_new into text, so the comparison works whatever its
                // declared type.
                if (TextUtils.equals("1", data.rows.get(i).is_new + "")) {
                    count++;
                }
            }
            if (count > 0) {
                MediaPlayerUtils.initMsgVoice(getActivity(), count);
            }
        }
        mDataList.addAll(data.rows);
        int allCount = mDataList.size();
        // allCount includes the earlier pages, so an empty later page still takes this branch and
        // passes the same start_id again.
        if (allCount > 0) {
            mAdapter.notifyDataSetChanged();
            if (mDataList.size() > 0) {
                // The next request starts after the last row. With row ids a, b, c, start_id
                // becomes "c".
                start_id = mDataList.get(allCount - 1).id;
            }
            // Gives the helper the server's is_over flag and the id for its next load call.
            loadMorePageHelper.setNextStart(data.is_over, start_id);
        } else {
            // System and topic types, "5" and "6", show a shorter empty-state text than the
            // interaction types.
            if (!mType.equals("5") && !mType.equals("6")) {
                loadingView.showEmpty(R.mipmap.icon_sleep, "暂时没有消息\n去跟屋主互动吧~");
            } else {
                loadingView.showEmpty(R.mipmap.icon_sleep, "没有新的消息");
            }
        }
    }

    private void bindViewModel() {
        editIdeaBookViewModel = new MergeDetailsViewModel();
        editIdeaBookViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    // When ReLoginUtils handles the throwable, nothing more is shown. Otherwise
                    // either an error message completes the loading view or a retry screen
                    // appears.
                    if (!ReLoginUtils.LaunchLoginAndCloseCuurentActivity(throwable, getActivity())) {
                        if (ShowErrorMsgUtils.showError(getActivity(), throwable)) {
                            loadingView.loadingComplete();
                        } else {
                            loadingView.showError(getString(R.string.error_msg),
                                    view -> editIdeaBookViewModel.getMessageDetailsList(JApplication.getInstance().getCurrentUserToken(), start_id, mType));
                        }
                    }
                });

        editIdeaBookViewModel.getsgDetailsListObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>((ApiModel s) -> {
                    loadingView.loadingComplete();
                    initResponseData((MessageEntity.MessagesInfo) s.data);
                }, CustomErrorAction.recordError(throwable -> editIdeaBookViewModel.toastExceptionObs.onNext(throwable))));

        editIdeaBookViewModel.toastExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    // Unless re-login takes over, this hides the loader, shows the error text and
                    // marks the pending load-more as failed so it can be tried again.
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        loadingView.loadingComplete();
                        ToastUtil.show(getActivity(), throwable.getMessage());
                        loadMorePageHelper.setLoadMoreFailed();
                    }
                });
    }

    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onRefresh() {
        // Resetting start_id and clearing the rows before the request makes the next response
        // count as page one. firstInit stays false, so a refreshed page with new rows can still
        // play the sound.
        start_id = "";
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        loadMorePageHelper.refreshPage();
        editIdeaBookViewModel.getMessageDetailsList(JApplication.getInstance().getCurrentUserToken(), start_id, mType);
    }
}
