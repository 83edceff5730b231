/*
 * Shows a user's answers in a pull-to-refresh list, with a loading box for the first load, paging
 * as the list scrolls, and an answer count in the title bar. newInstance stores the token, uid and
 * count in the arguments, and onCreate reads them back. onViewCreated sets up the views and
 * adapter, subscribes to the view models' streams, then asks for the first page and attaches the
 * load-more helper. First-page and refresh results replace the shared list, load-more results
 * append to it, and the last row's sort_id becomes the next page cursor. Failures are sent into
 * exception streams that either hand off to login, show an error box with retry, or show a toast.
 */
package com.lorroro.zxbb.ui.activity.example.userAnswer;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.entity.UserManagerInfo;
import com.lorroro.zxbb.ui.activity.answerDetail.AnswerActivity;
import com.lorroro.zxbb.ui.bean.UserAnswerList;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.view.BetterRecyclerView;
import com.lorroro.zxbb.ui.view.HhzLoadMorePageHelper;
import com.lorroro.zxbb.ui.view.WrapContentLinearLayoutManager;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.viewModel.UserAnswerViewModel;
import com.lorroro.zxbb.ui.viewModel.UserManagerViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class UserAnswerFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {


    private static final String param1 = "YOUR_TOKEN";
    private static final String param2 = "YOUR_UID";
    private static final int param3 = 0;

    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them.
     */
    public static final String USER_ANSWER_TOKEN = "hhz_token";
    public static final String USER_ANSWER_UID = "uid";
    public static final String USER_ANSWER_NUMBER = "number";

    /** 加载状态占位box */
    @BindView(R.id.loading_view)
    HHZLoadingView hhzLoadingView;

    /** 下拉刷新控件 */
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Paging helper keyed by a String cursor; it is created in onViewCreated after the first
     * request has been issued.
     */
    HhzLoadMorePageHelper<String> loadMorePageHelper;

    @BindView(R.id.example_titlebar_title)
    TextView titlebarTextView;
    @BindView(R.id.example_titlebar_num)
    TextView titlebarNumTextView;
    @BindView(R.id.iv_back)
    ImageView imageView;
    @BindView(R.id.rvFeeds)
    BetterRecyclerView rvFeeds;

    WrapContentLinearLayoutManager linearLayoutManager;

    /**
     * Stays false until a non-empty first page arrives; the loading error handler uses it to
     * choose between a full error box and a toast.
     */
    private boolean loadCompleted = false;

    /**
     * The adapter is built on this same list instance, so results are written with clear/addAll
     * followed by notifyDataSetChanged rather than by replacing the list.
     */
    private List<RowsInfo> dataList = new ArrayList<>();

    private UserAnswerAdapter userAnswerAdapter;

    private UserAnswerViewModel userAnswerViewModel;
    UserManagerViewModel userManagerViewModel;

    /**
     * The sort_id of the last loaded row, as a string, handed to the paging helper as the next
     * start.
     */
    private String lastId = "";
    private String token;
    private String uid;
    private int number;

    public static UserAnswerFragment newInstance(String token, String uid, int number) {
        UserAnswerFragment fragment = new UserAnswerFragment();

        Bundle args = new Bundle();
        args.putString(USER_ANSWER_TOKEN, token);
        args.putString(USER_ANSWER_UID, uid);
        args.putInt(USER_ANSWER_NUMBER, number);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, token and uid stay null and number stays 0.
        if (getArguments() != null) {
            token = getArguments().getString(USER_ANSWER_TOKEN);
            uid = getArguments().getString(USER_ANSWER_UID);
            number = getArguments().getInt(USER_ANSWER_NUMBER);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.example_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titlebarTextView.setText("我的回答");
        // For example, number 5 shows "5个"; setTitle later replaces this text with the fetched
        // count.
        titlebarNumTextView.setText(number + "个");
        HhzImageLoader.clearMemoryCaches();
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.main_blue_color);
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFeeds.setLayoutManager(linearLayoutManager);
        // The adapter must exist before setListener, which registers the item click listener on
        // it.
        userAnswerAdapter = new UserAnswerAdapter(getActivity(), dataList);
        setListener();
        rvFeeds.setAdapter(userAnswerAdapter);
        // bindViewModel creates userAnswerViewModel, so it has to run before the getUserAnswer
        // call below or that call would hit a null field.
        bindViewModel();

        // 进入界面显示加载框
        hhzLoadingView.showLoading();
        userAnswerViewModel.getUserAnswer(token, uid);
        // The helper's callback asks the view model for the page that starts at the given cursor;
        // the initial start is an empty string.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(
                stringNextStart -> userAnswerViewModel.getUserAnswer(this.token, this.uid, stringNextStart), "");
        loadMorePageHelper.attachToRecyclerView(rvFeeds);
    }

    private void bindViewModel() {
        userAnswerViewModel = new UserAnswerViewModel();
        userManagerViewModel = new UserManagerViewModel();

        // First-page and refresh results: a non-empty row list replaces the current list, while a
        // null or empty list shows the empty state.
        userAnswerViewModel.userAnswerObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(
                        obj -> {
                            ApiModel data = (ApiModel) obj;


                            if (((UserAnswerList) data.getData()).getRows() != null &&
                                    ((UserAnswerList) data.getData()).getRows().size() > 0) {
                                dataList.clear();
                                dataList.addAll(((UserAnswerList) data.getData()).getRows());
                                userAnswerAdapter.notifyDataSetChanged();
                                // For example, if the last row's sort_id is 1024, lastId becomes
                                // "1024" and is passed on together with the isOver flag from the
                                // response.
                                lastId = String.valueOf(dataList.get(dataList.size() - 1).answer_info.sort_id);
                                loadMorePageHelper.setNextStart(((UserAnswerList) data.getData()).getIsOver(), lastId);
                                // 设置数据加载完成的标记
                                hhzLoadingView.loadingComplete();
                                loadCompleted = true;
                            } else {
                                // loadCompleted is left unchanged here, so an error before any
                                // data arrives still shows the error box.
                                hhzLoadingView.showEmpty(R.mipmap.icon_sleep, "你还没有添加过回答");
                            }
                            swipeRefreshLayout.setRefreshing(false);
                        },
                        CustomErrorAction.recordError(throwable -> userAnswerViewModel.loadingExceptionObs.onNext(throwable)
                        )));

        // Load-more results are appended. When rows is null the list is still re-notified, and the
        // cursor is taken again from the existing last row.
        userAnswerViewModel.userAnswerLoadMoreObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(
                        obj -> {
                            ApiModel data = (ApiModel) obj;
                            if (((UserAnswerList) data.getData()).getRows() != null) {
                                dataList.addAll(((UserAnswerList) data.getData()).getRows());
                            }
                            userAnswerAdapter.notifyDataSetChanged();
                            lastId = String.valueOf(dataList.get(dataList.size() - 1).answer_info.sort_id);
                            loadMorePageHelper.setNextStart(((UserAnswerList) data.getData()).getIsOver(), lastId);
                        },
                        CustomErrorAction.recordError(throwable -> userAnswerViewModel.toastExceptionObs.onNext(throwable)
                        )));

        // 处理withLoading的error模式
        userAnswerViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    // The UI is updated only when LaunchLogin returns false for this throwable.
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity()))
                    {
                        // Before the first data has arrived, an error box with a retry button
                        // repeats the first request. After that, only a toast is shown and the
                        // refresh spinner is stopped.
                        if (!loadCompleted) {
                            // 当出现此异常的时候，设置加载状态为错误
                            hhzLoadingView.showError(getString(R.string.error_msg), retryView -> {
                                // 点击重试处理
                                hhzLoadingView.showLoading();
                                userAnswerViewModel.getUserAnswer(token, uid);
                            });
                        } else {
                            ToastUtil.show(getActivity(), throwable.getMessage());
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
        // 处理 withLoading 的 toast 模式
        userAnswerViewModel.toastExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity()))
                    {
                        // 当出现此异常的时候，只需要用Toast方式提示
                        hhzLoadingView.loadingComplete();
                        ToastUtil.show(getActivity(), throwable.getMessage());
                    }
                });
        // 处理load more 的异常处理
        userAnswerViewModel.loadMoreExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> loadMorePageHelper.setLoadMoreFailed());

        // 获取用户管理的接口数据
        userManagerViewModel.getManager
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CustomErrorAction(
                        new Action1<ApiModel<UserManagerInfo>>() {
                            @Override
                            public void call(ApiModel<UserManagerInfo> userManagerInfoApiModel) {
                                setTitle(userManagerInfoApiModel.data.counter.answer);
                            }
                        }, CustomErrorAction.recordError(throwable -> {
                    userManagerViewModel.loadingExceptionObs.onNext(throwable);
                })));
        // If the counter request fails and LaunchLogin returns false, the title falls back to the
        // count passed in the arguments.
        userManagerViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                            setTitle("" + number);
                    }
                });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        // Paging is reset before the first page is requested again, so the next load-more starts
        // from the new result's cursor.
        loadMorePageHelper.refreshPage();
        // The counter is fetched with the application's current user token and uid, not with the
        // fragment's arguments.
        userManagerViewModel.getInfo(
                JApplication.getInstance().getCurrentUserToken(),
                JApplication.getInstance().getCurrentUserUid());
        userAnswerViewModel.getUserAnswer(this.token, this.uid);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only the back button is bound here; it finishes the host activity.
     */
    @OnClick(R.id.iv_back)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }

    /**
     * Title and content clicks only toast the row position. A whole-row click opens AnswerActivity
     * with that row's answer_id, looked up by position in the shared list.
     */
    private void setListener() {
        UserAnswerAdapter.OnItemClickListener clickListener = new UserAnswerAdapter.OnItemClickListener() {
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
                AnswerActivity.LaunchAnswerActivity(getActivity(), dataList.get(position).answer_info.answer_id, "myAnswer", "");
            }

        };
        userAnswerAdapter.setOnItemClickListener(clickListener);
    }

    /**
     * The count is formatted through the idea_book_num string resource.
     */
    public void setTitle(String titleStr) {
        titlebarNumTextView.setText(getString(R.string.idea_book_num, titleStr));
    }
}
