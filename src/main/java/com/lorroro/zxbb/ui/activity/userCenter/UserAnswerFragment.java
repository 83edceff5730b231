/*
 * Shows a user's answers as a pull-to-refresh list that loads more pages as the user scrolls, or a
 * text message when there are none. The fragment reads a token and user info from its arguments,
 * subscribes to a view model's result and error streams, and then requests the first page. The
 * last sort_id of each page becomes the start of the next request, which the load-more helper
 * makes. The first page replaces the shared list, later pages append to it, and errors lead to a
 * re-login check, a toast or a paging reset.
 */
package com.lorroro.zxbb.ui.activity.userCenter;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.ui.activity.example.userAnswer.UserAnswerAdapter;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.view.BetterRecyclerView;
import com.lorroro.zxbb.ui.view.HhzLoadMorePageHelper;
import com.lorroro.zxbb.ui.view.WrapContentLinearLayoutManager;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.viewModel.UserAnswerViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class UserAnswerFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final String USER_ANSWER_TOKEN = "hhz_token";
    public static final String USER_ANSWER_UID = "uid";
    private static final String param1 = "YOUR_HHZ_TOKEN";
    private static final String param2 = "100000022";
    private static final int param3 = 0;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rvFeeds)
    BetterRecyclerView rvFeeds;
    @BindView(R.id.no_data)
    TextView noData;
    WrapContentLinearLayoutManager linearLayoutManager;
    HhzLoadMorePageHelper<String> loadMorePageHelper;
    private String token;
    private UserAnswerAdapter userAnswerAdapter;
    private UserAnswerViewModel userAnswerViewModel;
    private HZUserInfo userInfo;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place rather than
     * replaced, and the adapter is then notified.
     */
    private List<RowsInfo> dataList = new ArrayList<>();

    /**
     * Start key for the next page: the sort_id of the last loaded row as text. It stays empty
     * until a page has loaded, and the loading error handler uses that empty value to stay silent.
     */
    private String lastId = "";

    public UserAnswerFragment() {
        // Required empty public constructor
    }

    /**
     * The token and user info travel in the argument bundle and are read back in onCreate.
     * USER_ANSWER_UID keys the whole HZUserInfo object, not just a uid.
     */
    public static UserAnswerFragment newInstance(String token, HZUserInfo userInfo) {
        UserAnswerFragment fragment = new UserAnswerFragment();
        Bundle args = new Bundle();
        args.putString(USER_ANSWER_TOKEN, token);
        args.putParcelable(USER_ANSWER_UID, userInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, token and userInfo stay null, yet onViewCreated reads userInfo.uid,
        // so the fragment must be built with newInstance.
        if (getArguments() != null) {
            token = getArguments().getString(USER_ANSWER_TOKEN);
            userInfo = getArguments().getParcelable(USER_ANSWER_UID);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_usercenter_answer;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HhzImageLoader.clearMemoryCaches();
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.main_blue_color);
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFeeds.setLayoutManager(linearLayoutManager);
        // The adapter must exist before setListener, which registers the click listener on it.
        userAnswerAdapter = new UserAnswerAdapter(getActivity(), dataList);
        setListener();
        rvFeeds.setAdapter(userAnswerAdapter);
        // The subscriptions are set up before the first request so that its result reaches the
        // handlers below.
        bindViewModel();
        userAnswerViewModel.getUserAnswer(token, userInfo.uid);
        // The helper calls back with the next start key for each further page. The result handlers
        // feed it the new lastId through setNextStart, together with whether the server reported
        // the last page.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(nextPage -> userAnswerViewModel.getUserAnswer(token, userInfo.uid, nextPage) ,"");
        loadMorePageHelper.attachToRecyclerView(rvFeeds);
    }

    private void bindViewModel() {
        userAnswerViewModel = new UserAnswerViewModel();
        userAnswerViewModel.userAnswerObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new CustomErrorAction<>(data -> {
            // A null or empty rows list counts as no data and switches to the empty-state message;
            // otherwise this first page replaces the list.
            if (data.getData().getRows()!=null && data.getData().getRows().size()>0) {
                dataList.clear();
                dataList.addAll(data.getData().getRows());
                userAnswerAdapter.notifyDataSetChanged();
                // Example: if the last row's sort_id is 28, lastId becomes "28", and the helper
                // uses it as the start of the next page.
                lastId = String.valueOf(dataList.get(dataList.size() - 1).answer_info.sort_id);
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                noData.setVisibility(View.GONE);
                loadMorePageHelper.setNextStart(data.getData().getIsOver(), lastId); //最后一页
            } else { // 内容为空 显示提示语
                swipeRefreshLayout.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
                // Viewing your own answers gives the first-person message; for other users the
                // message depends on type and gender.
                if (JApplication.getInstance().getCurrentUserUid().equals(userInfo.uid)) {
                    noData.setText("你还没有回答");

                } else {
                    // Types "0" and "2" choose the message by gender ("1" gives the first text,
                    // any other value the second), and "1" gives the brand message. Any other type
                    // leaves the text as it was.
                    switch (userInfo.type) {
                        case "0":
                            if (userInfo.gender.equals("1")) {
                                noData.setText("他还没有回答");
                            } else {
                                noData.setText("她还没有回答");
                            }
                            break;
                        case "1":
                            noData.setText("该品牌还没有回答");
                            break;
                        case "2":
                            if (userInfo.gender.equals("1")) {
                                noData.setText("他还没有回答");
                            } else {
                                noData.setText("她还没有回答");
                            }
                            break;
                    }
                }
            }
        }, CustomErrorAction.recordError(throwable -> userAnswerViewModel.loadingExceptionObs.onNext(throwable))));
        // Later pages are appended without the first-page empty check. Their failures go to
        // toastExceptionObs, while first-page failures go to loadingExceptionObs.
        userAnswerViewModel.userAnswerLoadMoreObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new CustomErrorAction<>(data -> {
            dataList.addAll(data.getData().getRows());
            userAnswerAdapter.notifyDataSetChanged();
            lastId = String.valueOf(dataList.get(dataList.size() - 1).answer_info.sort_id);
            loadMorePageHelper.setNextStart(data.getData().getIsOver(), lastId);
        }, CustomErrorAction.recordError(throwable -> userAnswerViewModel.toastExceptionObs.onNext(throwable))));
        // If LaunchLogin handles the error, nothing else happens. Otherwise the toast, spinner
        // stop and failed load-more mark follow only when lastId is set, that is, after a page has
        // loaded.
        userAnswerViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(throwable -> {
            if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                if (!TextUtils.isEmpty(lastId)) {
                    ToastUtil.show(getActivity(), throwable.getMessage());
                    swipeRefreshLayout.setRefreshing(false);
                    loadMorePageHelper.setLoadMoreFailed();
                }
            }
        });
        userAnswerViewModel.toastExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(throwable -> {
            if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                ToastUtil.show(getActivity(), throwable.getMessage());
            }
        });
        // A load-more error resets the helper's paging through refreshPage.
        userAnswerViewModel.loadMoreExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(throwable -> {
            loadMorePageHelper.refreshPage();
        });
    }

    Handler mHandler = new Handler();

    @Override
    public void onRefresh() {
        // The spinner is stopped after a fixed 1.5-second delay, not when the reload returns.
        mHandler.postDelayed(mRunnable, 1500);
        // refreshPage resets the helper before the first page is requested again, and the success
        // handler then replaces dataList.
        loadMorePageHelper.refreshPage();
        userAnswerViewModel.getUserAnswer(token, userInfo.uid);
    }

    Runnable mRunnable = new Runnable() {
        public void run() {
            swipeRefreshLayout.setRefreshing(false);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing all pending callbacks drops any queued mRunnable so that it cannot run after
        // the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void setListener() {
        // Each callback only shows a toast naming the clicked part and its position.
        UserAnswerAdapter.OnItemClickListener listener = new UserAnswerAdapter.OnItemClickListener() {
            @Override
            public void onItemTitleClick(int position) {
                ToastUtil.toastMessage(getActivity(), "onclick Title" + position);
            }

            @Override
            public void onItemContentClick(int position) {
                ToastUtil.toastMessage(getActivity(), "onclick Content" + position);

            }

            @Override
            public void onItemClick(int position) {
                ToastUtil.toastMessage(getActivity(), "onclick Layout" + position);

            }
        };

        userAnswerAdapter.setOnItemClickListener(listener);
    }

}
