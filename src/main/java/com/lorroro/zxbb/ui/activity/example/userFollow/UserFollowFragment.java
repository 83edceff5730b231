/*
 * Shows the topics a user follows in a pull-to-refresh RecyclerView. newInstance packs a token,
 * uid and count into arguments, which onCreate reads back. onViewCreated sets up the title bar,
 * list and adapter, subscribes to view model streams in bindViewModel, requests the first page,
 * and attaches a helper that fetches later pages by the previous page's last id. A first page
 * replaces dataList, while later pages append to it. Errors are turned into exception streams that
 * show a retry view, a toast or a failed load-more state.
 */
package com.lorroro.zxbb.ui.activity.example.userFollow;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.UserManagerInfo;
import com.lorroro.zxbb.ui.bean.BannerQuestion;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.view.BetterRecyclerView;
import com.lorroro.zxbb.ui.view.HhzLoadMorePageHelper;
import com.lorroro.zxbb.ui.view.WrapContentLinearLayoutManager;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.viewModel.UserFollowViewModel;
import com.lorroro.zxbb.ui.viewModel.UserManagerViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class UserFollowFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final String USER_FOLLOW_UID = "uid";
    public static final String USER_FOLLOW_TOKEN = "hhz_token";
    public static final String USER_FOLLOW_NUMBER = "number";
    private static final String param1 = "YOUR_APP_SECRET";
    private static final String param2 = "YOUR_APP_ID";
    private static final int param3 = 0;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rvFeeds)
    BetterRecyclerView rvFeeds;
    @BindView(R.id.loading_view)
    HHZLoadingView hhzLoadingView;
    @BindView(R.id.iv_back)
    ImageView imageView;
    @BindView(R.id.example_titlebar_title)
    TextView titlebarTextView;
    @BindView(R.id.example_titlebar_num)
    TextView titlebarNumTextView;
    WrapContentLinearLayoutManager linearLayoutManager;
    /**
     * Pages are keyed by the String last_id of the previous response, and the helper starts from
     * an empty string.
     */
    HhzLoadMorePageHelper<String> loadMorePageHelper;
    UserManagerViewModel userManagerViewModel;
    private String token;
    private String uid;
    private int number;
    /**
     * This flag is set only after a non-empty first page arrives. It decides whether a loading
     * error shows the full error view or only a toast.
     */
    private boolean loadCompleted = false;
    private UserFollowViewModel userFollowViewModel;
    private UserFollowAdapter userFollowAdapter;
    /**
     * The adapter is given this same list, so it is changed in place and then notified rather than
     * replaced.
     */
    private List<BannerQuestion> dataList = new ArrayList<>();
    private String lastId = "";

    public static UserFollowFragment newInstance(String token, String uid, int number) {
        UserFollowFragment fragment = new UserFollowFragment();
        Bundle args = new Bundle();
        args.putString(USER_FOLLOW_TOKEN, token);
        args.putString(USER_FOLLOW_UID, uid);
        args.putInt(USER_FOLLOW_NUMBER,number);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, token and uid stay null and number stays 0.
        if (getArguments() != null) {
            token = getArguments().getString(USER_FOLLOW_TOKEN);
            uid = getArguments().getString(USER_FOLLOW_UID);
            number = getArguments().getInt(USER_FOLLOW_NUMBER);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.example_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titlebarTextView.setText("关注的话题");
        // The count from the arguments is shown until a refresh reloads it through setTitle.
        titlebarNumTextView.setText(number+"个");
        HhzImageLoader.clearMemoryCaches();
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.main_blue_color);

        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rvFeeds.setLayoutManager(linearLayoutManager);
        userFollowAdapter = new UserFollowAdapter(getActivity(), dataList);
        rvFeeds.setAdapter(userFollowAdapter);
        // bindViewModel creates userFollowViewModel, so it has to run before getUserFollow is
        // called on the next lines.
        bindViewModel();
        hhzLoadingView.showLoading();
        userFollowViewModel.getUserFollow(token, uid);
        // The helper calls back with the start value for the following page; setNextStart replaces
        // the initial empty start after each response.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(next -> userFollowViewModel.getUserFollow(token, uid, next), "");
        loadMorePageHelper.attachToRecyclerView(rvFeeds);
    }

    private void bindViewModel() {
        userFollowViewModel = new UserFollowViewModel();
        userManagerViewModel=new UserManagerViewModel();
        userFollowViewModel.userFollowObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    // A first page with null or zero rows shows the empty state and leaves
                    // loadCompleted and the paging start unchanged.
                    if (data.getData().getRows() != null && data.getData().getRows().size() > 0) {
                        // Clearing first means a refresh replaces the list instead of appending
                        // duplicates.
                        dataList.clear();
                        dataList.addAll(data.getData().getRows());
                        userFollowAdapter.notifyDataSetChanged();
                        // The last_id of this page becomes the start of the next request, and it
                        // is passed together with getIsOver.
                        lastId = data.getData().last_id;
                        loadMorePageHelper.setNextStart(data.getData().getIsOver(), lastId);
                        hhzLoadingView.loadingComplete();
                        loadCompleted = true;
                    } else {
                        hhzLoadingView.showEmpty(R.mipmap.icon_sleep, "你还没有关注过话题");
                    }
                    swipeRefreshLayout.setRefreshing(false);
                }, CustomErrorAction.recordError(throwable -> userFollowViewModel.loadingExceptionObs.onNext(throwable))));
        userFollowViewModel.userFollowLoadMoreObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    // A later page with null rows still updates last_id and the next start.
                    if (data.getData().getRows() != null) {
                        dataList.addAll(data.getData().getRows());
                    }
                    userFollowAdapter.notifyDataSetChanged();
                    lastId = data.getData().last_id;
                    loadMorePageHelper.setNextStart(data.getData().getIsOver(), lastId);
                }, CustomErrorAction.recordError(throwable -> userFollowViewModel.toastExceptionObs.onNext(throwable))));

        userFollowViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    // When LaunchLogin returns true, nothing else is shown here.
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        // Before any page has loaded, the full error view offers a retry that
                        // repeats the first-page request. After a page has loaded, the list stays
                        // visible and only a toast appears.
                        if (!loadCompleted) {
                            hhzLoadingView.showError(getString(R.string.error_msg),
                                    retryView -> {
                                        hhzLoadingView.showLoading();
                                        userFollowViewModel.getUserFollow(token, uid);
                                    });
                        } else {
                            ToastUtil.show(getActivity(), throwable.getMessage());
                            // Stops the spinner left running by a refresh that failed.
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                });
        userFollowViewModel.toastExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(exc -> {
                    if (!ReLoginUtils.LaunchLogin(exc, getActivity())) {
                        // Clears the loading overlay so the message is not hidden behind it.
                        hhzLoadingView.loadingComplete();
                        ToastUtil.show(getActivity(), exc.getMessage());
                    }
                });
        // A failed page request only marks the helper as failed and leaves the loaded rows
        // visible.
        userFollowViewModel.loadMoreExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(exc -> loadMorePageHelper.setLoadMoreFailed());

        userManagerViewModel.getManager
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CustomErrorAction<>(new Action1<ApiModel<UserManagerInfo>>() {
                    @Override
                    public void call(ApiModel<UserManagerInfo> data) {
                        // The follow_question counter from the user info replaces the count beside
                        // the title.
                        setTitle(data.data.counter.follow_question);
                    }
                }, CustomErrorAction.recordError(throwable -> userManagerViewModel.loadingExceptionObs.onNext(throwable))));
        userManagerViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        // If the count cannot be loaded, the title falls back to the number given
                        // in newInstance.
                        setTitle(number+"");
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        // Paging is reset before the first page is requested again; that response then clears
        // dataList and sets a new start.
        loadMorePageHelper.refreshPage();
        // The count is reloaded for the application's current user, not for the token and uid from
        // the arguments.
        userManagerViewModel.getInfo(JApplication.getInstance().getCurrentUserToken(), JApplication.getInstance().getCurrentUserUid());
        userFollowViewModel.getUserFollow(token, uid);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @OnClick({R.id.iv_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }

    public void setTitle(String text) {
        // Formats the count with the idea_book_num string resource; for example, the fallback
        // passes number as text, such as "5".
        titlebarNumTextView.setText(getString(R.string.idea_book_num, text));
    }
}
