/*
 * Shows a pull-to-refresh, paged list of the user's favorited answers, with a title bar that shows
 * their count. newInstance packs the token, uid, object type and initial count into arguments, and
 * onCreate reads them back. onViewCreated builds the list, subscribes to view-model streams
 * through bindViewModel, and requests the first page. Each response replaces or extends the shared
 * dataList and passes the returned last_id to the load-more helper as the cursor. Error streams
 * choose between a retryable error view, a toast or a re-login. A refresh resets paging and
 * refetches both the list and the user's counters.
 */
package com.lorroro.zxbb.ui.activity.example.favoriteList;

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
import com.lorroro.zxbb.ui.bean.FavoriteList;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.view.BetterRecyclerView;
import com.lorroro.zxbb.ui.view.HhzLoadMorePageHelper;
import com.lorroro.zxbb.ui.view.WrapContentLinearLayoutManager;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.viewModel.FavoriteListViewModel;
import com.lorroro.zxbb.ui.viewModel.UserManagerViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FavoriteListFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final String FAVORITE_LIST_TOKEN = "hhz_token";
    public static final String FAVORITE_LIST_UID = "uid";
    public static final String FAVORITE_LIST_OBJ_TYPE = "obj_type";
    public static final String FAVORITE_LIST_NUMBER = "number";

    private static final String signKey = "YOUR_SIGN_KEY";
    private static final String appId = "YOUR_APP_ID";
    private static final String clientType = "4";
    private static final String flag = "0";

    private FavoriteListAdapter favoriteListAdapter;
    private FavoriteListViewModel favoriteListViewModel;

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
    UserManagerViewModel viewModel;

    private boolean loadCompleted = false;
    private String token;
    private String uid;
    private String obj_type;
    private List<RowsInfo> dataList = new ArrayList<>();
    private String lastId = "";
    private int number = 0;
    HhzLoadMorePageHelper<String> loadMorePageHelper;

    /**
     * The arguments travel in the Bundle so they outlive fragment re-creation; onCreate reads them
     * back under the same keys.
     */
    public static FavoriteListFragment newInstance(String hhz_token,
                                                   String uid,
                                                   String obj_type,
                                                   int number) {
        FavoriteListFragment favoriteListFragment = new FavoriteListFragment();
        Bundle args = new Bundle();
        args.putString(FAVORITE_LIST_TOKEN, hhz_token);
        args.putString(FAVORITE_LIST_UID, uid);
        args.putString(FAVORITE_LIST_OBJ_TYPE, obj_type);
        args.putInt(FAVORITE_LIST_NUMBER, number);
        favoriteListFragment.setArguments(args);
        return favoriteListFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, token, uid and obj_type stay null and number stays 0, and those
        // values are passed straight to the requests.
        if (getArguments() != null) {
            token = getArguments().getString(FAVORITE_LIST_TOKEN);
            uid = getArguments().getString(FAVORITE_LIST_UID);
            obj_type = getArguments().getString(FAVORITE_LIST_OBJ_TYPE);
            number = getArguments().getInt(FAVORITE_LIST_NUMBER);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.example_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HhzImageLoader.clearMemoryCaches();

        titlebarTextView.setText("收藏的回答");
        // This shows the count passed in, e.g. number 5 gives "5个". setTitle replaces it once the
        // user counters arrive.
        titlebarNumTextView.setText(number + "个");

        swipeRefreshLayout.setOnRefreshListener(this);             //设置下拉刷新监听器
        // 设置下拉动画颜色
        swipeRefreshLayout.setColorSchemeResources(R.color.main_blue_color);
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFeeds.setLayoutManager(linearLayoutManager);
        // The adapter gets the same dataList instance that the subscribers mutate, which is why
        // they only need to call notifyDataSetChanged.
        favoriteListAdapter = new FavoriteListAdapter(getActivity(), dataList);
        setListener();
        rvFeeds.setAdapter(favoriteListAdapter);
        // bindViewModel creates favoriteListViewModel, so it must run before the getFavoriteList
        // call below or that call meets a null.
        bindViewModel();
        hhzLoadingView.showLoading();
        favoriteListViewModel.getFavoriteList(token, uid, obj_type);
        // The helper calls the paged overload with whatever cursor setNextStart last gave it; it
        // starts from the empty string.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(page ->
                favoriteListViewModel.getFavoriteList(token, uid, obj_type, page), "");
        loadMorePageHelper.attachToRecyclerView(rvFeeds);
    }

    private void bindViewModel() {
        viewModel = new UserManagerViewModel();
        favoriteListViewModel = new FavoriteListViewModel();
        // First-page results replace the list. Failures are re-emitted on loadingExceptionObs, so
        // one handler decides between the error view and a toast.
        favoriteListViewModel.favoriteListObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    // A null or empty first page shows the empty placeholder instead.
                    // loadCompleted stays false then, so a later error still shows the full-screen
                    // retry view.
                    if (data.getData().getRows() != null && data.getData().getRows().size() > 0) {
                        dataList.clear();
                        dataList.addAll(data.getData().getRows());
                        favoriteListAdapter.notifyDataSetChanged();
                        // last_id is the cursor for the next page, and is_over tells the helper
                        // whether to keep loading more when the list is scrolled.
                        lastId = data.getData().getLast_id();
                        hhzLoadingView.loadingComplete();
                        loadCompleted = true;
                        loadMorePageHelper.setNextStart(data.getData().getIs_over(), lastId);
                    } else {
                        hhzLoadingView.showEmpty(R.mipmap.icon_sleep, "你还没有收藏过回答");
                    }
                    swipeRefreshLayout.setRefreshing(false);
                }, CustomErrorAction.recordError(throwable -> favoriteListViewModel.loadingExceptionObs.onNext(throwable))));

        // Later pages are appended rather than replacing the list. Their failures go to
        // toastExceptionObs, so rows already shown stay on screen.
        favoriteListViewModel.favoriteListLoadMoreObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    // Null rows append nothing, but the cursor and is_over are still taken from
                    // the response.
                    if (data.getData().getRows() != null) {
                        dataList.addAll(data.getData().getRows());
                    }
                    favoriteListAdapter.notifyDataSetChanged();

                    lastId = data.getData().getLast_id();
                    loadMorePageHelper.setNextStart(data.getData().getIs_over(), lastId);
                }, CustomErrorAction.recordError(throwable -> favoriteListViewModel.toastExceptionObs.onNext(throwable))));

        favoriteListViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    // Everything here runs only when LaunchLogin returns false. Before any
                    // non-empty page has loaded, the error view offers a retry that re-requests
                    // the first page. After that, a toast is shown and the refresh spinner stops.
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        if (!loadCompleted) {
                            hhzLoadingView.showError(getString(R.string.error_msg), retryView -> {
                                hhzLoadingView.showLoading();
                                favoriteListViewModel.getFavoriteList(token, uid, obj_type);
                            });
                        } else {
                            ToastUtil.show(getActivity(), throwable.getMessage());
                            swipeRefreshLayout.setRefreshing(false);

                        }
                    }
                });
        favoriteListViewModel.toastExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    // Dismisses the loading view and toasts the message, unless LaunchLogin
                    // returns true.
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        hhzLoadingView.loadingComplete();
                        ToastUtil.show(getActivity(), throwable.getMessage());
                    }
                });

        // Marks the helper's current page as failed.
        favoriteListViewModel.loadMoreExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> loadMorePageHelper.setLoadMoreFailed());


        // Uses the favorite_answer counter from the user info response as the count in the title
        // bar.
        viewModel.getManager
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CustomErrorAction<>(new Action1<ApiModel<UserManagerInfo>>() {
                    @Override
                    public void call(ApiModel<UserManagerInfo> userManagerInfoApiModel) {
                        setTitle(userManagerInfoApiModel.data.counter.favorite_answer);
                    }
                }, CustomErrorAction.recordError(throwable -> viewModel.loadingExceptionObs.onNext(throwable))));

        viewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        // When the counters cannot be fetched, the title falls back to the count
                        // passed in through the arguments.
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
        // Resets the helper's paging before refetching, so that the cursor from the new first page
        // starts a fresh sequence. It then reloads the user counters for the title and the first
        // page of the list.
        loadMorePageHelper.refreshPage();
        viewModel.getInfo(JApplication.getInstance().getCurrentUserToken(), JApplication.getInstance().getCurrentUserUid());
        favoriteListViewModel.getFavoriteList(token, uid, obj_type);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.iv_back})
    void onClick(View view) {
        // Only the back button is bound here, and it closes the hosting activity.
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    private void setListener() {
        FavoriteListAdapter.OnItemClickListener onItemClickListener = new FavoriteListAdapter.OnItemClickListener() {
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
                // position indexes the same dataList the adapter shows, so it opens the answer
                // behind the tapped row; "favoriteList" is passed as the launch source.
                AnswerActivity.LaunchAnswerActivity(getActivity(), dataList.get(position).answer_info.answer_id, "favoriteList", "");
            }

        };

        favoriteListAdapter.setOnItemClickListener(onItemClickListener);
    }

    public void setTitle(String title) {
        // The count is inserted into the idea_book_num string resource; it replaces the initial
        // text set in onViewCreated.
        titlebarNumTextView.setText(getString(R.string.idea_book_num, title));
    }
}
