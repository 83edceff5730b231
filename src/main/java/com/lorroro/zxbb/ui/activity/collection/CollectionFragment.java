/*
 * Shows the current user's favorited articles in a paged, pull-to-refresh list, with an article
 * count in a title line. onCreate reads the uid and the count argument, and onCreateView binds the
 * views. onViewCreated first creates both view models and subscribes to their streams, then sets
 * up the list and the load-more helper and requests the first page. Every list response passes
 * through checkData, which replaces or appends rows and advances mStartid. mStartid is the paging
 * cursor that onRefresh, the load-more helper and the error handler all depend on. Errors from
 * each view model are fed into that model's loadingExceptionObs and handled there.
 */
package com.lorroro.zxbb.ui.activity.collection;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.UserManagerInfo;
import com.lorroro.zxbb.ui.adapter.MyCollectArticleAdapter;
import com.lorroro.zxbb.ui.bean.DiscoveryAndBannerInfo;
import com.lorroro.zxbb.ui.bean.DiscoveryInfo;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.view.HhzLoadMorePageHelper;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.ui.view.NpaLinearLayoutManager;
import com.lorroro.zxbb.ui.viewModel.FavoriteArticleListViewModel;
import com.lorroro.zxbb.ui.viewModel.UserManagerViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectionFragment extends BaseLifeCycleFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Emptying the cursor makes checkData treat the next response as a first page and replace all
     * rows. The helper is reset as well, and both the list and the user counters that feed the
     * title are requested again.
     */
    @Override
    public void onRefresh() {
        mStartid = "";
        loadMorePageHelper.refreshPage();
        viewModel.getFavoritelList(JApplication.getInstance().getCurrentUserToken(), JApplication.getInstance().getCurrentUserUid(), mStartid);
        userManagerViewModel.getInfo(JApplication.getInstance().getCurrentUserToken(), JApplication.getInstance().getCurrentUserUid());
    }


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_collect_new;
    }

    @BindView(R.id.list_pic)
    HhzRecyclerView listPic;

    public static final String ARG_COUNT = "count";
    private MyCollectArticleAdapter articleAdapter;
    private List<DiscoveryInfo> rows = new ArrayList<>();
    /**
     * An empty value means the first page. Otherwise it is the last_id of the latest page
     * received, sent as the cursor for the next request.
     */
    private String mStartid = "";
    /**
     * Captured once in onCreate. checkData compares it with the current user's uid before showing
     * the personal empty message.
     */
    private String uid;
    private String count;
    @BindView(R.id.no_data)
    TextView noData;
    FavoriteArticleListViewModel viewModel;
    UserManagerViewModel userManagerViewModel;
    @BindView(R.id.article_tv_num)
    TextView num;
    @BindView(R.id.rl_refresh)
    SwipeRefreshLayout rlRefresh;
    HhzLoadMorePageHelper<String> loadMorePageHelper;

    /**
     * The count is stored in the arguments rather than a field, so onCreate can read it back when
     * the framework recreates the fragment.
     */
    public static CollectionFragment newInstance(String count) {
        Bundle args = new Bundle();
        args.putString(CollectionFragment.ARG_COUNT, count);
        CollectionFragment fragment = new CollectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViewHolder();
        // rows is a field that outlives the view, so it may still hold items from an earlier view
        // of this fragment. Clearing it keeps the new adapter from starting with them.
        rows.clear();
        rlRefresh.setColorSchemeResources(R.color.main_blue_color);
        rlRefresh.setOnRefreshListener(this);
        NpaLinearLayoutManager linearLayoutManager = new NpaLinearLayoutManager(view.getContext());
        listPic.setLayoutManager(linearLayoutManager);
        // Shows the passed-in count until the counters request supplies the server's value through
        // setTitle.
        num.setText(getString(R.string.article_num, count));
        articleAdapter = new MyCollectArticleAdapter(view.getContext(), rows);
        listPic.setAdapter(articleAdapter);
        // The helper calls this lambda with the cursor for the next page. Its starting cursor ""
        // matches the first-page value of mStartid.
        loadMorePageHelper = new HhzLoadMorePageHelper<>((last) -> viewModel.getFavoritelList(JApplication.getInstance().getCurrentUserToken(), uid, last), "");
        loadMorePageHelper.attachToRecyclerView(listPic);
        // The first-page request is sent only after bindViewHolder has subscribed to the response
        // and error streams.
        viewModel.getFavoritelList(JApplication.getInstance().getCurrentUserToken(), uid, mStartid);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uid = JApplication.getInstance().getCurrentUserUid();
        if (getArguments() != null) {
            count = getArguments().getString(ARG_COUNT);
        }
    }


    private void bindViewHolder() {
        viewModel = new FavoriteArticleListViewModel();
        userManagerViewModel = new UserManagerViewModel();

        viewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .subscribe((e) -> {
                    // When LaunchLogin returns false, the refresh spinner stops and the error
                    // message is shown as a toast.
                    if (!ReLoginUtils.LaunchLogin(e, getActivity())) {
                        rlRefresh.setRefreshing(false);
                        ToastUtil.show(getActivity(), e.getMessage());
                    }
                    // A non-empty cursor means a later page failed, so the failure is reported to
                    // the load-more helper. A failed first page is not reported to it.
                    if (!TextUtils.isEmpty(mStartid)) {
                        loadMorePageHelper.setLoadMoreFailed();
                    }
                });

        viewModel.unCollectPhotoDeadLoadingObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .subscribe((apiModel) -> {
                            // A response code of 1 triggers a full reload. The isRefreshing check
                            // stops a second refresh from starting while one is already running.
                            if (((ApiModel) apiModel).code == 1) {
                                if (!rlRefresh.isRefreshing()) {
                                    rlRefresh.setRefreshing(true);
                                    onRefresh();
                                }
                            }

                        }, (e) -> {
                            // The error is sent into the shared exception stream, so it gets the
                            // same toast and login handling as list errors.
                            viewModel.loadingExceptionObs.onNext(e);
                        }
                );

        userManagerViewModel.getManager
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CustomErrorAction<>((ApiModel<UserManagerInfo> t) -> {
                    // Replaces the title count with the collected_article counter from the user
                    // info response.
                    setTitle(t.data.counter.collected_article);
                }, CustomErrorAction.recordError(e -> {
                    userManagerViewModel.loadingExceptionObs.onNext(e);
                })));

        userManagerViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(bindToLifecycle())
                .subscribe((e) -> {
                    if (!ReLoginUtils.LaunchLogin(e, getActivity())) {
                        // If the counters request fails for any reason other than a login error,
                        // the title falls back to the count passed at launch.
                        setTitle("" + count);
                    }
                });
        initNet();
    }

    void initNet() {

        viewModel.getFavoritelListObs
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>((ApiModel<DiscoveryAndBannerInfo> t) -> {
                    // The spinner is stopped for every successful response, whether it was a
                    // refresh or a load-more page.
                    rlRefresh.setRefreshing(false);
                    checkData(t);
                    // This runs after checkData, so the helper receives the last_id of the page
                    // just added as the next cursor, together with is_over.
                    loadMorePageHelper.setNextStart(t.data.is_over, mStartid);
                }, CustomErrorAction.recordError(e -> {
                    viewModel.loadingExceptionObs.onNext(e);
                })));
    }

    private void checkData(ApiModel<DiscoveryAndBannerInfo> pictureListApiModel) {
        // An empty page after the first one changes nothing. The rows already shown stay visible.
        if (pictureListApiModel.data.rows.size() == 0) {
            // only the first page shows the empty state
            if (TextUtils.isEmpty(mStartid)) {
                rlRefresh.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
                // The message is set only when the stored uid still equals the current user's uid.
                // Otherwise the no_data view keeps its existing text.
                if (uid.equals(JApplication.getInstance().getCurrentUserUid())) {
                    noData.setText("你还没有收藏过文章");
                }
            }
        } else {
            rlRefresh.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
            // An empty cursor means a first page or a refresh, so old rows are replaced instead of
            // appended to.
            if (TextUtils.isEmpty(mStartid)) {
                rows.clear();
            }
            rows.addAll(pictureListApiModel.data.rows);
            articleAdapter.notifyDataSetChanged();
            // Advancing the cursor here is what makes the next load-more request continue after
            // this page.
            mStartid = pictureListApiModel.data.last_id;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The bound view fields become usable from here on, which is why onViewCreated can use
        // them right away.
        ButterKnife.bind(this, rootView);

        return rootView;

    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        getActivity().finish();
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.vh_tv_title)
    TextView vhTvTitle;

    /**
     * The parameter shadows the count field. The value is formatted through the article_num string
     * resource, the same way onViewCreated sets the initial text.
     */
    public void setTitle(String count) {
        num.setText(getString(R.string.article_num, count));
    }
}
