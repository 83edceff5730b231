/*
 * Shows a paged list of users that a given user follows or that follow them. onCreate reads the
 * user and mode from the arguments, and onViewCreated wires the list, subscribes to the view
 * model, shows loading and makes the first request. Results arrive on the main thread. A blank
 * lastId cursor means a fresh load that replaces the list, otherwise rows are appended, and the id
 * of the last row becomes the next cursor for the load-more helper. Errors are routed to re-login,
 * a full-screen error with retry, or a toast that marks load-more failed. Pull-to-refresh resets
 * the cursor.
 */
package com.lorroro.zxbb.ui.activity.userCenter.fans;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.view.HhzLoadMorePageHelper;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.ui.view.WrapContentLinearLayoutManager;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.viewModel.UserListViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class FansFragment extends BaseLifeCycleFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * The same list object the adapter reads, so every clear or addAll here must be followed by
     * notifyDataSetChanged.
     */
    private List<HZUserInfo> userList = new ArrayList<>();

    @BindView(R.id.vh_iv_back)
    ImageView backView;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.rl_refresh)
    SwipeRefreshLayout swipeLayout;

    @BindView(R.id.list_pic)
    HhzRecyclerView recyclerView;

    @BindView(R.id.loading_view)
    HHZLoadingView loadingView;

    private FansAdapter fansAdapter;
    private WrapContentLinearLayoutManager linearLayoutManager;
    private UserListViewModel userListViewModel;
    /**
     * Paging cursor: null before the first load and "" after a refresh, both treated as a fresh
     * load by TextUtils.isEmpty.
     */
    private String lastId;

    HhzLoadMorePageHelper<String> loadMorePageHelper;

    public static final String ARG_USER_INFO = "user_info";
    public static final String FOLLOW_OR_FANS = "follow_or_fans";

    private HZUserInfo userInfo;

    /**
     * Argument keys must match those read in onCreate.
     */
    public static FansFragment newInstance(boolean isFollow, HZUserInfo userInfo) {

        FansFragment fragment = new FansFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_USER_INFO, userInfo);
        args.putBoolean(FOLLOW_OR_FANS, isFollow);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_fans;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userInfo = getArguments().getParcelable(ARG_USER_INFO);
            isFollow = getArguments().getBoolean(FOLLOW_OR_FANS);
            // onCreate runs before onViewCreated, so isMe and isFollow are set before the adapter
            // is built with them.
            isMe = userInfo.uid.equals(JApplication.getInstance().getCurrentUserUid());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HhzImageLoader.clearMemoryCaches();

        backView.setOnClickListener((v) -> getActivity().finish());
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.main_blue_color);
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);


        fansAdapter = new FansAdapter(getActivity(), userList, isMe, isFollow);
        recyclerView.setAdapter(fansAdapter);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Must precede request, which calls userListViewModel, and subscribes before any result
        // can be emitted.
        bindViewModel();
        initTitle();
        loadingView.showLoading();
        request(lastId);

        // The helper later calls request with the cursor handed to it through setNextStart.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(this::request, "");
        loadMorePageHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onRefresh() {
        // Clearing the cursor first makes the result handler replace the list instead of
        // appending.
        lastId = "";
        loadMorePageHelper.refreshPage();
        request(lastId);
    }

    private void bindViewModel() {
        userListViewModel = new UserListViewModel();
        userListViewModel.userListObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    swipeLayout.setRefreshing(false);
                    // Example: a first load of 20 rows with blank lastId clears the list, adds 20
                    // and sets lastId to row 20's id for the next page.
                    int rows = data.data.rows.size();
                    // a fresh load replaces the list, even with no rows; a next page is appended
                    if (TextUtils.isEmpty(lastId)) {
                        userList.clear();
                        fansAdapter.notifyDataSetChanged();
                    }
                    // An empty page leaves the cursor unchanged.
                    if (rows > 0) {
                        userList.addAll(data.data.rows);
                        fansAdapter.notifyDataSetChanged();
                        lastId = data.data.rows.get(rows - 1).id;
                    }

                    // Chooses between the empty message and hiding the loader from the updated
                    // count.
                    checkData();
                    loadMorePageHelper.setNextStart(data.data.is_over, lastId);
                }, CustomErrorAction.recordError(throwable -> userListViewModel.toastExceptionObs.onNext(throwable))));
        userListViewModel.toastExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(exc -> {
                    // When LaunchLogin returns true, nothing else happens here.
                    if (!ReLoginUtils.LaunchLogin(exc, getActivity())) {
                        swipeLayout.setRefreshing(false);
                        // With nothing shown, a full-screen error offers a retry with the current
                        // cursor; otherwise the rows stay, and only load-more is marked failed.
                        if (fansAdapter.getContentItemCount() == 0) {
                            loadingView.showError(getString(R.string.error_msg), v -> {
                                request(lastId);
                            });
                        } else {
                            ToastUtil.show(getActivity(), exc.getMessage());
                            loadMorePageHelper.setLoadMoreFailed();
                        }
                    }
                });
    }


    private boolean isMe;

    private void checkData() {

        int count = fansAdapter.getContentItemCount();
        // Recomputed here with TextUtils.equals rather than reading the field set in onCreate.
        boolean isMe = TextUtils.equals(userInfo.uid, JApplication.getInstance().getCurrentUserUid());
        if (count == 0) {
            if (isMe) {
                if (isFollow) {
                    this.loadingView.showEmpty(R.mipmap.icon_sleep, "你还没有关注任何人");
                } else {
                    this.loadingView.showEmpty(R.mipmap.icon_sleep, "还没有人关注你");
                }
            } else {
                String sex = "";
                // Gender "1" selects the first pronoun; any other value, null included, selects
                // the second.
                if ("1".equals(this.userInfo.gender)) {
                    sex = "他";
                } else {
                    sex = "她";
                }
                if (isFollow) {
                    this.loadingView.showEmpty(R.mipmap.icon_sleep, sex + "还没发现有趣的屋主");
                } else {
                    this.loadingView.showEmpty(R.mipmap.icon_sleep, "还没有人关注" + sex);
                }
            }
        } else {
            loadingView.loadingComplete();
        }
    }

    /**
     * 为我关注
     */
    boolean isFollow;

    private void initTitle() {
        if (isFollow) {
            tvTitle.setText("关注");
        } else {
            tvTitle.setText("被关注");
        }
    }



    private void request(String lastId) {
        if (isFollow) {
            // Mode 1 when isFollow, 2 otherwise, always with the cursor and the viewed user's uid.
            userListViewModel.userList(1, lastId, userInfo.uid);
        } else {
            userListViewModel.userList(2, lastId, userInfo.uid);
        }
    }
}
