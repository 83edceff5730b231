/*
 * Shows one user's articles in a paged, pull-to-refresh list with two sort modes, selected by
 * searchType "1" or "2". onCreate reads the arguments. onViewCreated wires the views, subscribes
 * to the view model's result and error streams, and requests page 1. Each response goes through
 * checkData, which fills the title once, keeps only rows whose status is 1 or 5, and advances the
 * shared page counter. Refresh, the sort switches and the load-more helper all reset or read that
 * counter. Failures from both streams end in one handler, which shows a full error view when the
 * list is empty and a toast otherwise.
 */
package com.lorroro.zxbb.ui.activity.userCenter.article;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.ArticleAndBlankInfo;
import com.lorroro.zxbb.entity.ArticleAndBlankInfoList;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.ui.activity.userCenter.photo.HotAndTimeViewHolder;
import com.lorroro.zxbb.ui.eventbus.ShowAniEvent;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.view.BetterRecyclerView;
import com.lorroro.zxbb.ui.view.HhzLoadMorePageHelper;
import com.lorroro.zxbb.ui.view.NpaLinearLayoutManager;
import com.lorroro.zxbb.ui.viewModel.ArticleListViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserArticleFragment extends BaseLifeCycleFragment implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout rlRefresh;

    @BindView(R.id.rvFeeds)
    BetterRecyclerView listIdea;
    @BindView(R.id.loading_view)
    HHZLoadingView hhzLoadingView;
    @BindView(R.id.iv_back)
    ImageView backView;
    @BindView(R.id.example_titlebar_title)
    TextView titleView;
    @BindView(R.id.example_titlebar_num)
    TextView numView;

    public final static String ARG_USER_INFO = "user_info";
    public final static String SEARCH_TYPE = "search_type";
    public static final String ARG_COUNT = "count";
    public static final String ARG_USER_ID = "user_id";
    private HZUserInfo userInfo;
    private ArticleAdapter articleAdapter;
    /**
     * Defaults to "1". When arguments exist, it becomes the decimal string of the int argument,
     * e.g. type 2 gives "2", and a missing key gives "0". It goes to the adapter and to every list
     * request.
     */
    private String searchType = "1";
    private String mCount;
    private String uid;

    ArticleListViewModel viewModel;
    /**
     * Created in onViewCreated right after the first request. The result handler calls it, so it
     * must exist before any response is handled.
     */
    HhzLoadMorePageHelper<Integer> loadMorePageHelper;
    /**
     * Set on every pause and consumed by onResume, so the first resume does not repeat the request
     * made in onViewCreated.
     */
    private boolean needRefresh;

    /**
     * The type is stored as an int and turned into a string in onCreate.
     */
    public static UserArticleFragment newInstance(String newCount,HZUserInfo userInfo,String uuid,int type) {
        UserArticleFragment fragment = new UserArticleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_COUNT,newCount);
        args.putParcelable(ARG_USER_INFO, userInfo);
        args.putInt(SEARCH_TYPE,type);
        args.putString(ARG_USER_ID,uuid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.example_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userInfo = getArguments().getParcelable (ARG_USER_INFO);
            searchType = String.valueOf(getArguments().getInt(SEARCH_TYPE));
            mCount = getArguments().getString(ARG_COUNT);
            uid = getArguments().getString(ARG_USER_ID);
        }
    }

    /**
     * Next page to request. It starts at 1, only checkData advances it, and refresh and the sort
     * switches reset it to 1. After page 1 returns rows it becomes 2, the value handed to
     * setNextStart.
     */
    int page = 1;

    /**
     * Once true, later responses leave the title and count alone. onRefresh clears it, so the next
     * response rewrites both.
     */
    private boolean isInitTitle;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a user id the uid comes from userInfo. When both user info and a count are
        // passed, the title shows at once and the uid comes from userInfo; otherwise checkData
        // fills the title from the first response.
        if (userInfo != null && TextUtils.isEmpty(uid)) {
            uid = userInfo.uid;
        }
        if (userInfo != null && !TextUtils.isEmpty(mCount)) {
            uid = userInfo.uid;
            titleView.setText(userInfo.nick + "的文章");
            numView.setText(mCount+"篇");
            isInitTitle = true;
        }
        // Must run before the request at the end of this method, because it creates the view model
        // and subscribes to its streams.
        bindViewHolder();
        backView.setOnClickListener(v-> getActivity().finish());
        rlRefresh.setColorSchemeResources(R.color.main_blue_color);
        rlRefresh.setOnRefreshListener(this);

        NpaLinearLayoutManager linearLayoutManager = new NpaLinearLayoutManager(getActivity());
        listIdea.setLayoutManager(linearLayoutManager);
        articleAdapter = new ArticleAdapter(getActivity(),onHotClick,onTimeClick);
        articleAdapter.setSearchType(searchType);
        listIdea.setAdapter(articleAdapter);
        // While dragging or settling, posts ShowAniEvent with 0; when idle, posts it with 1. Both
        // events carry userInfo.type.
        listIdea.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    Logger.t("devtag").d("正在滑动");
                    EventBus.getDefault().post(new ShowAniEvent(userInfo.type,0));
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventBus.getDefault().post(new ShowAniEvent(userInfo.type,1));
                    Logger.t("devtag").d("停止");
                }
            }
        });

        hhzLoadingView.showLoading();
        viewModel.getArticleListHotOrTime(uid, searchType, "" + page);
        // The lambda reads the uid and searchType fields when it runs, so a sort switch also
        // applies to the later pages the helper asks for.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(p -> viewModel.getArticleListHotOrTime(uid,searchType, "" + p),page);
        loadMorePageHelper.attachToRecyclerView(listIdea);
    }

    private void bindViewHolder() {
        viewModel = new ArticleListViewModel();
        viewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(bindToLifecycle())
                .subscribe(e -> {
                    if (getActivity() != null) {
                        // When LaunchLogin returns true, the refresh spinner and the loading view
                        // are left unchanged.
                        if (!ReLoginUtils.LaunchLogin(e, getActivity())) {
                            rlRefresh.setRefreshing(false);
                            if (articleAdapter.getContentItemCount() == 0) {
                                // The retry action re-requests the current value of page.
                                hhzLoadingView.showError(getString(R.string.error_msg), v -> viewModel.getArticleListHotOrTime(uid,searchType, "" + page));
                            } else {
                                ToastUtil.show(getActivity(),e.getMessage());
                            }
                        }

                        // page above 1 means a page has already loaded, so the failure counts as a
                        // failed load-more and the helper is told so.
                        if (page > 1) {
                            loadMorePageHelper.setLoadMoreFailed();
                        }
                    }
                });
        viewModel.getArticleAndBlankListHotOrTimeObs
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(apiModel -> {
                    rlRefresh.setRefreshing(false);
                    checkData(apiModel);
                    // Called after checkData, so it receives the already advanced page, e.g. 2
                    // after page 1 returned rows, together with is_over.
                    loadMorePageHelper.setNextStart(apiModel.data.is_over, page);
                }, CustomErrorAction.recordError(t -> {
                    viewModel.loadingExceptionObs.onNext(t);
                })));
    }

    @Override
    public void onRefresh() {
        isInitTitle = false;
        page = 1;
        articleAdapter.updateData(null, true);
        viewModel.getArticleListHotOrTime(uid,searchType, "" + page);
        loadMorePageHelper.refreshPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only on the current user's own list, and only after a pause.
        if (uid.equals(JApplication.getInstance().getCurrentUserUid()) && needRefresh) {
            // The spinner is shown here because onRefresh is called directly rather than by a pull
            // gesture.
            rlRefresh.setRefreshing(true);
            onRefresh();
            needRefresh = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        needRefresh = true;
    }

    private void checkData(ApiModel<ArticleAndBlankInfoList> pictureListApiModel) {

        // True only for the first response after creation or refresh, unless the title was already
        // filled from the arguments.
        if (!isInitTitle) {
            userInfo = pictureListApiModel.data.user_info;
            titleView.setText(pictureListApiModel.data.user_info.nick + "的文章");
            numView.setText(pictureListApiModel.data.total+"篇");
            isInitTitle = true;
        }
        List<ArticleAndBlankInfo> allRows = pictureListApiModel.data.rows;
        List<ArticleAndBlankInfo> rows = new ArrayList<>();
        // Type "5" rows are checked on blank.status, type "2" rows on article.article_info.status,
        // and rows of any other type are dropped. For example, a type 2 row with status 1 is kept,
        // a type 5 row with status 3 is dropped, and a type 7 row is dropped.
        for (ArticleAndBlankInfo model:allRows){
            if ("5".equals(model.type)){
                if (1==model.blank.status||5==model.blank.status){
                    rows.add(model);
                }
            }else if ("2".equals(model.type)){
                if (1==model.article.article_info.status||5==model.article.article_info.status){
                    rows.add(model);
                }
            }
        }
        // If every row was filtered out, the empty view appears on page 1 only; page still
        // advances when the server returned rows.
        if (rows.size() == 0) {
            if (page == 1) {
                // 自己查看
                if (uid.equals(JApplication.getInstance().getCurrentUserUid())){
                    hhzLoadingView.showEmpty(R.mipmap.icon_sleep, "你还没有发布过文章");
                }else{
                    // Types "0", "2" and "10" pick one of two messages by whether gender is "1".
                    // Type "1" uses a third message. Any other type shows no empty view, and the
                    // loading view stays as it was.
                    switch (userInfo.type){
                        case "0":
                        case "2":
                        case "10":
                            if (userInfo.gender.equals("1")) {
                                hhzLoadingView.showEmpty(R.mipmap.icon_sleep, "他还没有发布过文章");
                            } else {
                                hhzLoadingView.showEmpty(R.mipmap.icon_sleep, "她还没有发布过文章");
                            }
                            break;
                        case "1":
                            hhzLoadingView.showEmpty(R.mipmap.icon_sleep, "该品牌还没有发布过文章");
                            break;
                        default:
                            break;
                    }
                }
            }
            if (!allRows.isEmpty()) {
                page++;
            }
        } else {
            // Shows the list and hands the kept rows to the adapter with false, whereas the reset
            // paths pass null and true.
            hhzLoadingView.loadingComplete();
            rlRefresh.setVisibility(View.VISIBLE);
            articleAdapter.updateData(rows,false);
            // Page advances after rows are added, so the next request asks for the following
            // page.
            page++;
        }
    }
    /**
     * Acts only when the mode actually changes. It resets page to 1, empties the adapter, tells it
     * the new mode, requests page 1 and resets the helper. Unlike onRefresh, it keeps isInitTitle,
     * so the title stays.
     */
    private HotAndTimeViewHolder.OnClick onHotClick = () -> {
        if (!TextUtils.equals("1", searchType)) {
            hhzLoadingView.showLoading();
            page = 1;
            searchType = "1";
            articleAdapter.updateData(null, true);
            articleAdapter.setSearchType(searchType);
            viewModel.getArticleListHotOrTime(uid,searchType, "" + page);
            loadMorePageHelper.refreshPage();
        }
    };
    /**
     * Same steps as onHotClick, but for searchType "2".
     */
    private HotAndTimeViewHolder.OnClick onTimeClick = () -> {
        if (!TextUtils.equals("2", searchType)) {
            hhzLoadingView.showLoading();
            page = 1;
            searchType = "2";
            articleAdapter.updateData(null, true);
            articleAdapter.setSearchType(searchType);
            viewModel.getArticleListHotOrTime(uid,searchType, "" + page);
            loadMorePageHelper.refreshPage();
        }
    };
}
