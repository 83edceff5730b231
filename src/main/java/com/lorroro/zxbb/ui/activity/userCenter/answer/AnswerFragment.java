/*
 * Shows one user's answers in a paged, pull-to-refresh list that can be sorted two ways.
 * newInstance puts the count, user and search type into the arguments, onCreate reads them back,
 * and onViewCreated builds the list, subscribes to the view model's streams through bindViewModel
 * and then requests the first page. First-page results arrive on userAnswerHotOrTimeObs and later
 * pages on userAnswerLoadMoreHotOrTimeObs. Both advance the shared page counter and pass it to
 * loadMorePageHelper. Refresh, retry and the two sort clicks reset page to 1 before requesting
 * again. Errors go to exception streams that show an error screen or a toast, or mark load-more as
 * failed.
 */
package com.lorroro.zxbb.ui.activity.userCenter.answer;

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
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.ui.activity.userCenter.photo.HotAndTimeViewHolder;
import com.lorroro.zxbb.ui.bean.UserAnswerList;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.view.BetterRecyclerView;
import com.lorroro.zxbb.ui.view.HhzLoadMorePageHelper;
import com.lorroro.zxbb.ui.view.WrapContentLinearLayoutManager;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.viewModel.UserAnswerViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 回答
 */
public class AnswerFragment extends BaseLifeCycleFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rvFeeds)
    BetterRecyclerView rvFeeds;
    @BindView(R.id.loading_view)
    HHZLoadingView hhzLoadingView;
    WrapContentLinearLayoutManager linearLayoutManager;
    HhzLoadMorePageHelper<Integer> loadMorePageHelper;

    private AnswerAdapter userAnswerAdapter;

    private UserAnswerViewModel userAnswerViewModel;
    private HZUserInfo userInfo;

    /**
     * Number of the next page to request: it starts at 1, goes up by one after each non-empty
     * page, and is reset to 1 whenever the list reloads from the start.
     */
    private int page = 1;

    private String mCount = "0";
    /**
     * Sort key sent with every request; onClickHot sets "1" and onClickTime sets "2", and the
     * value passed to newInstance replaces this default.
     */
    private String searchType = "1";

    @BindView(R.id.iv_back)
    ImageView backView;
    @BindView(R.id.example_titlebar_title)
    TextView titleView;
    @BindView(R.id.example_titlebar_num)
    TextView numView;

    public static final String ARG_COUNT = "count";
    public static final String ARG_USER_INFO = "user_info";
    public static final String SEARCH_TYPE = "search_type";

    @Override
    protected  int getFragmentLayout(){
        return R.layout.example_layout;
    }

    /**
     * searchType is stored as an int and turned into a string in onCreate, so 2 becomes "2".
     */
    public static AnswerFragment newInstance(String count, HZUserInfo userInfo, int searchType) {
        AnswerFragment fragment = new AnswerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_COUNT, count);
        args.putParcelable(ARG_USER_INFO, userInfo);
        args.putInt(SEARCH_TYPE, searchType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCount = getArguments().getString(ARG_COUNT);
            userInfo = getArguments().getParcelable(ARG_USER_INFO);
            // Bundle.getInt returns 0 when the key is absent, which would make searchType "0".
            searchType = String.valueOf(getArguments().getInt(SEARCH_TYPE));

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HhzImageLoader.clearMemoryCaches();
        backView.setOnClickListener(view1 -> getActivity().finish());
        // userInfo comes only from the arguments, so the fragment needs a user in ARG_USER_INFO;
        // it is dereferenced here and in every request.
        titleView.setText(userInfo.nick +"的回答");
        numView.setText(mCount +"篇");

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.main_blue_color);
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFeeds.setLayoutManager(linearLayoutManager);
        userAnswerAdapter = new AnswerAdapter(getActivity(),onClickHot,onClickTime);
        userAnswerAdapter.setSearchType(searchType);
        rvFeeds.setAdapter(userAnswerAdapter);
        bindViewModel();
        // The helper gets a function that turns a page number into a load-more request, plus the
        // starting page; the first page itself is requested below with the overload that takes no
        // page.
        loadMorePageHelper = new HhzLoadMorePageHelper<Integer>(nextPage -> userAnswerViewModel.getUserAnswerHotOrTime(userInfo.uid, searchType,String.valueOf(nextPage)), page);
        loadMorePageHelper.attachToRecyclerView(rvFeeds);
        // The loading view stays visible until the first-page stream either shows content or an
        // empty message, or an error replaces it.
        hhzLoadingView.showLoading();
        userAnswerViewModel.getUserAnswerHotOrTime(userInfo.uid, searchType);
    }

    @Override
    public void onRefresh() {
        // Resets the counter and the helper before clearing the list, so a result that arrives
        // next is treated as page 1.
        page = 1;
        loadMorePageHelper.refreshPage();
        userAnswerAdapter.updateData(null,true);
        userAnswerViewModel.getUserAnswerHotOrTime(userInfo.uid, searchType);
    }


    public AnswerFragment() {
        // Required empty public constructor
    }


    private void bindViewModel() {

        userAnswerViewModel = new UserAnswerViewModel();
        // First-page results; the true flag passed to updateData here matches the reset calls,
        // while load-more passes false.
        userAnswerViewModel.userAnswerHotOrTimeObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(
                        result -> {

                            ApiModel<UserAnswerList> apiModel = (ApiModel<UserAnswerList>) result;
                            swipeRefreshLayout.setRefreshing(false);

                            // A non-empty first page replaces the list and moves page from 1 to 2;
                            // is_over tells the helper whether more pages exist.
                            if(apiModel.getData().getRows()!=null && apiModel.getData().getRows().size()>0) {
                                userAnswerAdapter.updateData(apiModel.getData().getRows(), true);
                                page ++;
                                loadMorePageHelper.setNextStart(apiModel.getData().is_over,page);
                                hhzLoadingView.loadingComplete();
                            } else {
                                // An empty first page gets a message chosen by who is viewed: the
                                // current user, a person of type "0", "2" or "10" (gender "1"
                                // gives the "he" text, any other gender the "she" text), or a type
                                // "1" brand. Any other type shows no empty message.
                                if(JApplication.getInstance().getCurrentUserUid().equals(userInfo.uid)){
                                    hhzLoadingView.showEmpty(R.mipmap.icon_sleep, "你还没有回答过问题");
                                }else {
                                    switch (userInfo.type) {
                                        case "0":
                                        case "2":
                                        case "10":
                                            if(userInfo.gender.equals("1")){
                                                hhzLoadingView.showEmpty(R.mipmap.icon_sleep, "他还没有回答过问题");
                                            }else {
                                                hhzLoadingView.showEmpty(R.mipmap.icon_sleep, "她还没有回答过问题");
                                            }

                                            break;
                                        case "1":
                                            hhzLoadingView.showEmpty(R.mipmap.icon_sleep, "该品牌还没有回答过问题");
                                            break;
                                    }
                                }
                            }

                        },
                        CustomErrorAction.recordError(ex -> {
                            // First-page failures go to loadingExceptionObs, which can show a full
                            // error screen.
                            userAnswerViewModel.loadingExceptionObs.onNext(ex);
                        })
                        ));

        /*
       用户回答 loadmore
     */
        userAnswerViewModel.userAnswerLoadMoreHotOrTimeObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(
                        result -> {

                            ApiModel<UserAnswerList> apiModel = (ApiModel<UserAnswerList>) result;
                            // lastItem is -1 for both null and empty rows; for example 10 rows
                            // give 9, so page advances, while 0 rows leave page unchanged.
                            int lastItem = apiModel.getData().getRows() == null ? -1 : apiModel.getData().getRows().size() - 1;

                            if (lastItem >= 0) {
                                page ++;
                            }
                            // The helper is updated even for an empty page so that is_over still
                            // reaches it.
                            loadMorePageHelper.setNextStart(apiModel.getData().is_over,page);

                            swipeRefreshLayout.setRefreshing(false);

                            userAnswerAdapter.updateData(apiModel.getData().getRows(),false);


                        },
                        CustomErrorAction.recordError(ex -> {
                            // Load-more failures go to toastExceptionObs, so they only toast and
                            // never replace the list with the error screen.
                            userAnswerViewModel.toastExceptionObs.onNext(ex);
                        })
                        ));


        /*
         错误处理
         */
        userAnswerViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {

                    // When LaunchLogin returns true, nothing more is done with this error here.
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {

                        // With no content yet, a full error screen is shown whose retry restarts
                        // from page 1; otherwise the list is kept and only a toast and a load-more
                        // failure are shown.
                        if (userAnswerAdapter.getContentItemCount() == 0) {
                            hhzLoadingView.showError(getString(R.string.error_msg), retryView -> {
                                hhzLoadingView.showLoading();
                                page = 1;
                                loadMorePageHelper.refreshPage();
                                userAnswerViewModel.getUserAnswerHotOrTime(userInfo.uid, searchType);

                            });
                        } else {
                            ToastUtil.show(getActivity(), throwable.getMessage());
                            swipeRefreshLayout.setRefreshing(false);
                            loadMorePageHelper.setLoadMoreFailed();
                        }
                    }
                });

        userAnswerViewModel.toastExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {

                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        // Hides the loading view before the toast.
                        hhzLoadingView.loadingComplete();
                        ToastUtil.show(getActivity(), throwable.getMessage());
                    }

                });

        userAnswerViewModel.loadMoreExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(it -> {
                    // Lets the helper know the pending next-page request failed.
                    loadMorePageHelper.setLoadMoreFailed();
                });


    }


    /**
     * Does nothing if hot sort is already active; otherwise it clears the list, resets paging and
     * asks again for page 1 under "1", telling the adapter the new type.
     */
    private HotAndTimeViewHolder.OnClick onClickHot = ()->{
        if(!TextUtils.equals("1",searchType)) {
            hhzLoadingView.showLoading();
            page = 1;
            loadMorePageHelper.refreshPage();
            searchType = "1";
            userAnswerAdapter.updateData(null, true);
            userAnswerAdapter.setSearchType(searchType);
            userAnswerViewModel.getUserAnswerHotOrTime(userInfo.uid, searchType);
        }
    };

    /**
     * Same reset sequence as onClickHot, but it switches the sort key to "2".
     */
    private HotAndTimeViewHolder.OnClick onClickTime = ()-> {

        if (!TextUtils.equals("2", searchType)) {
            hhzLoadingView.showLoading();
            page = 1;
            loadMorePageHelper.refreshPage();
            searchType = "2";
            userAnswerAdapter.updateData(null, true);
            userAnswerAdapter.setSearchType(searchType);
            userAnswerViewModel.getUserAnswerHotOrTime(userInfo.uid, searchType);
        }
        
    };



}
