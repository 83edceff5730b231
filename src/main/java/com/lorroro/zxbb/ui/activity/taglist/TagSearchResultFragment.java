/*
 * Shows tag search results in a two-column staggered grid, fetching page after page through
 * MapDeportViewModel.getTagSearchResult. Parameters are first read from the arguments bundle in
 * onCreate, then any intent extras of the host activity override them in initParams, so
 * onViewCreated runs initView and initParams before it builds the adapter and sends the first
 * request. Results arrive on getTagSearchResultObs and reach initResponseData, which appends rows,
 * advances mPage and tells the load-more helper where to continue; refresh, a new keyword and a
 * search-type change all reset mPage to 1 and clear mDataList. A local broadcast action suffixed
 * with the activity's hashCode links this screen with the flip-image screen: incoming messages
 * trigger load-more or a search-type switch, and outgoing ones ask it to refresh after new rows
 * arrive.
 */
package com.lorroro.zxbb.ui.activity.taglist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.InjoyActivityInfo;
import com.lorroro.zxbb.entity.RowsInfo;
import com.lorroro.zxbb.ui.activity.PhotoWallActivity;
import com.lorroro.zxbb.ui.activity.flipImage.FlipImageActivity;
import com.lorroro.zxbb.ui.bean.Statistical;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.utils.ShowErrorMsgUtils;
import com.lorroro.zxbb.ui.view.BetterRecyclerView;
import com.lorroro.zxbb.ui.view.HhzLoadMorePageHelper;
import com.lorroro.zxbb.ui.viewModel.BehaviorViewModel;
import com.lorroro.zxbb.ui.viewModel.MapDeportViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.utils.HHZLOG;
import com.lorroro.zxbb.utils.MTextUtils;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.FloatingActionButton;
import com.lorroro.zxbb.widget.HHZLoadingView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class TagSearchResultFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * These are the keys read from the arguments bundle in onCreate.
     */
    public static final String PARAM_KEYWORD = "keyword";
    public static final String PARAM_FROM_SEARCH = "fromSearch";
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
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.fab)
    FloatingActionButton mFab;
    @BindView(R.id.loadingView)
    HHZLoadingView mLoadingView;
    @BindView(R.id.recycleView)
    BetterRecyclerView mRecycleView;
    private TagSearchResultAdapter mAdapter;
    private StaggeredGridLayoutManager mLayoutManager;
    /**
     * This list is handed to the adapter at creation, and every change made to it here is followed
     * by notifyDataSetChanged.
     */
    private List<RowsInfo> mDataList = new ArrayList<>();
    private String mKeyword = "";
    private String mFrom = null;
    private String mIndex = null;
    /**
     * This is the next page to request. It starts at 1 and grows only after a successful response,
     * so a value of 1 means no page has loaded yet.
     */
    public int mPage = 1;
    /**
     * Defaults to 1. It is replaced by the statistical search_type, the intent extra, a broadcast,
     * or initSearchType.
     */
    public int mSearchType = 1;
    private boolean hideTag = false;
    private boolean hideCamera = false;
    private String class_name = "";
    private Statistical statistical;
    private boolean fromSearch = false;
    private boolean visiableRecommTag = false;    //相关标签

    /**
     * The bundle has no keyword, so onCreate reads null and the decode step leaves mKeyword null.
     */
    public static TagSearchResultFragment newInstance() {
        TagSearchResultFragment fragment = new TagSearchResultFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public void closeCollectDilog() {
        DialogUtil.dismissCollect(getChildFragmentManager());
    }

    /**
     * Only the Statistical and the fromSearch flag are stored; the keyword then comes from
     * statistical.keyword in onCreate.
     */
    public static TagSearchResultFragment newInstance(Statistical statistical, boolean fromSearch) {
        Bundle args = new Bundle();
        args.putParcelable("key", statistical);
        args.putBoolean("fromSearch", fromSearch);
        TagSearchResultFragment fragment = new TagSearchResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mKeyword = getArguments().getString(PARAM_KEYWORD);
            try {
                // Percent-escapes are decoded, so "a%20b" becomes "a b". With a null keyword,
                // decode throws, and the catch leaves mKeyword null.
                mKeyword = URLDecoder.decode(mKeyword, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This keyword value is turned into null, which makes the adapter start in mode 0 (see
            // onViewCreated).
            if ("推荐".equals(mKeyword)) {
                mKeyword = null;
            }

            // When a Statistical is present, its fields replace the decoded keyword and fill the
            // tracking and search fields.
            if (getArguments().getParcelable("key") != null) {
                HHZLOG.e(getActivity(), "1111111111111111111111111111111111111" + mKeyword);
                statistical = getArguments().getParcelable("key");
                hideTag = statistical.hideTag;
                mKeyword = statistical.keyword;
                actFrom = statistical.act_from;
                isAboutPhoto = statistical.isAboutPhoto;
                mFrom = statistical.from;
                actParams = statistical.act_params;
                searchType = statistical.search_type;
                class_name = statistical.class_name;
                if (!TextUtils.isEmpty(searchType)) {
                    // A non-empty search_type must be numeric to parse; an empty one keeps the
                    // default of 1.
                    mSearchType = Integer.valueOf(searchType);
                }
                HHZLOG.e(getActivity(), mSearchType + " **********searchType************ " + searchType);
            } else {
                HHZLOG.e(getActivity(), "2222222222222222222222222222222222222222222222" + mKeyword);
            }
            fromSearch = getArguments().getBoolean(PARAM_FROM_SEARCH, false);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_search_result;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both calls must come before the adapter is built, because initParams can still change
        // mKeyword, mSearchType, actFrom and visiableRecommTag.
        initView();
        initParams();
        mFab.attachToRecyclerView(mRecycleView);
        // The grid has two vertical columns.
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE, the layout does not move items to fill gaps; the scroll
        // listener's invalidateSpanAssignments works alongside this.
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);//防止item交换位置
        mRecycleView.setLayoutManager(mLayoutManager);
        mRecycleView.setBackgroundColor(getResources().getColor(R.color.recomm_head_color));
        HHZLOG.e(getActivity(), "mSearchType -- " + mSearchType);
        // The adapter mode is 0 when there is no keyword and 1 otherwise. The activity hashCode is
        // passed along with the two click listeners.
        mAdapter = new TagSearchResultAdapter(this, (mKeyword == null ? 0 : 1), mDataList, collectListener, onItemClickListener, getActivity().hashCode());
        mAdapter.setSearchType(String.valueOf(mSearchType));
        mAdapter.setVisiableRecommTag(visiableRecommTag);
        if ("photoViewTag".equals(actFrom))
            actFrom = "searchResultTag";
        mAdapter.setFromParams(actFrom, actParams);
        mAdapter.setKeyword(mKeyword);
        mRecycleView.setAdapter(mAdapter);
        mLoadingView.showLoading();
        bindViewModel();
        // The helper calls this lambda with the page number it wants, starting from mPage, which
        // is 1 at this point.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(o ->
                mMapDeportViewModel.getTagSearchResult(mKeyword, (int) o, mSearchType, mFrom, mIndex, fromSearch), mPage);
        loadMorePageHelper.attachToRecyclerView(mRecycleView);
        // This is the first-page request; the loading view stays up until a result or an error
        // arrives.
        mMapDeportViewModel.getTagSearchResult(mKeyword, mPage, mSearchType, mFrom, mIndex, fromSearch);

        //注册本地的广播
        IntentFilter intentFilter = new IntentFilter("com.zhuqu.m.flip.rceiver" + getActivity().hashCode());
        // The action carries the activity's hashCode, so only receivers tied to the same activity
        // instance get these messages.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mBroadcastReceiver, intentFilter);

        // When opened from search, the header is hidden, pull-to-refresh is disabled, and the list
        // gets 4dp side margins while the loading view loses its margins.
        if (fromSearch) {
            mViewHead.setVisibility(View.GONE);
            mSwipeRefresh.setEnabled(false);

            // The cast requires the parent of both views to be a CoordinatorLayout.
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mSwipeRefresh.getLayoutParams();
            layoutParams.setMargins(DensityUtil.dip2px(getActivity(), 4), 0, DensityUtil.dip2px(getActivity(), 4), 0);

            CoordinatorLayout.LayoutParams loadingLayoutParams = (CoordinatorLayout.LayoutParams) mLoadingView.getLayoutParams();
            loadingLayoutParams.setMargins(0, 0, 0, 0);

            // The modified params are set again so that the new margins take effect.
            mSwipeRefresh.setLayoutParams(layoutParams);
            mLoadingView.setLayoutParams(loadingLayoutParams);
        }
    }

    /**
     * This is set from the Statistical in onCreate or from the isAboutPhoto intent extra.
     */
    private boolean isAboutPhoto;

    /**
     * Each intent extra overrides the value from arguments only when that extra is present; absent
     * extras leave the earlier values unchanged.
     */
    private void initParams() {
        mVhTvTitle.setText(mKeyword);
        //统计参数
        Intent intent = getActivity().getIntent();
        if (intent.hasExtra("hideCamera")) {
            hideCamera = intent.getBooleanExtra("hideCamera", false);
            if (hideCamera) {
                mFab.setVisibility(View.GONE);
            }
        }
        if (intent.hasExtra("hideTag")) {
            hideTag = intent.getBooleanExtra("hideTag", false);
        }

        // A keyword extra wins over both the argument and statistical.keyword, and the title is
        // set again to match.
        if (intent.hasExtra("keyword")) {
            mKeyword = intent.getStringExtra("keyword");
            mVhTvTitle.setText(mKeyword);
        }

        if (intent.hasExtra("isAboutPhoto")) {
            isAboutPhoto = intent.getBooleanExtra("isAboutPhoto", false);


        }

        // The title becomes two lines. The font span runs from the '#' to the end, so for keyword
        // "x" it covers "#x".
        if (isAboutPhoto) {
            mVhTvTitle.setMaxLines(2);
            String title = "相关图片\n#" + mKeyword;
            SpannableStringBuilder ssb = new SpannableStringBuilder(title);
            MTextUtils.addFontSpan(mVhTvTitle, ssb, title.indexOf("#"), title.length(), getResources().getColor(R.color.comm_color), 10);
        }

        if (intent.hasExtra("from")) {
            mFrom = intent.getStringExtra("from");
        }
        if (intent.hasExtra("index")) {
            mIndex = intent.getStringExtra("index");
        }
        if (intent.hasExtra("search_type")) {
            searchType = intent.getStringExtra("search_type");
            // The extra must hold a numeric string for this parse to succeed.
            mSearchType = Integer.valueOf(searchType);
        }
        if (intent.hasExtra("act_from")) {
            actFrom = intent.getStringExtra("act_from");
        }
        if (intent.hasExtra("act_params")) {
            actParams = intent.getStringExtra("act_params");
        }

        // The intent extra takes priority; otherwise the value comes from the arguments, with
        // false as the default.
        if (intent.hasExtra("show_recomm_tag")) {
            visiableRecommTag = intent.getBooleanExtra("show_recomm_tag", false);
        } else {
            visiableRecommTag = getArguments().getBoolean("show_recomm_tag", false);
        }
        HHZLOG.e(getActivity(), actFrom + " ----------- " + actParams + "----------" + visiableRecommTag);
    }

    /**
     * Unregistering here pairs with the registration in onViewCreated, tying the receiver to the
     * view's lifetime.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Setting the type and calling onRefresh reloads the results from page 1.
     */
    public void initSearchType(int search_type) {
        mSearchType = search_type;
        onRefresh();
    }

    private void initView() {
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setColorSchemeResources(R.color.main_blue_color);
        mRecycleView.addOnScrollListener(onScrollListener);
    }

    /**
     * On every scroll-state change, span assignments are reset so the staggered grid recomputes
     * its columns.
     */
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            mLayoutManager.invalidateSpanAssignments();
        }
    };
    private String actFrom;
    private String actParams;
    private String searchType;

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A loadMore message triggers the next page only when its type is "tag_search". That
            // is the same value passed to FlipImageActivity when an item is opened.
            if (intent.hasExtra("loadMore")) {
                if (intent.hasExtra("type")) {
                    String type = intent.getStringExtra("type");
                    if (type.equals("tag_search")) {
                        loadMorePageHelper.clickLoadMore();
                        HHZLOG.e("TagSearchResultFragment", " ------加载第二页----- ");
                    }
                }
            }

            if (intent.hasExtra("search_type")) {
                searchType = intent.getStringExtra("search_type");
                // The two types are compared as strings, so only a real change resets the list.
                // For example, with mSearchType 1 and an extra of "2", the list is cleared and
                // page 1 of type 2 is requested.
                if (!String.valueOf(mSearchType).equals(searchType)) {
                    mPage = 1;
                    mDataList.clear();
                    mAdapter.notifyDataSetChanged();
                    mSearchType = Integer.valueOf(searchType);
                    mMapDeportViewModel.getTagSearchResult(mKeyword, mPage, mSearchType, mFrom, mIndex, fromSearch);
                    // The helper is reset as well, so its paging starts again from the first page.
                    loadMorePageHelper.refreshPage();
                }
            }
        }
    };


    /**
     * New rows are appended, mPage is advanced, and the load-more helper is told whether more
     * pages exist and which page comes next. The rows are then published to the flip-image screen.
     */
    private void initResponseData(InjoyActivityInfo data) {
        mSwipeRefresh.setRefreshing(false);
        mDataList.addAll(data.rows);
        // Related tags are applied only with the first page, and only when they are enabled.
        if (mPage==1 && visiableRecommTag) {
            mAdapter.setRelaTags(data.relative_tags);
        }
        mAdapter.notifyDataSetChanged();
        // The page number is bumped before setNextStart, so after page 1 succeeds the helper is
        // given 2.
        mPage++;

        loadMorePageHelper.setNextStart(data.is_over, mPage);
        // Only this page's rows are handed to the application, not the whole accumulated list.
        JApplication.getInstance().setPhotoList(data.rows);
        Intent intent = new Intent("com.zhuqu.m.flip.rceiver" + getActivity().hashCode());
        intent.putExtra("needRefreshVp", true);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        HHZLOG.e(getActivity(), getActivity().hashCode() + " 发送更多图片 ");
        mLoadingView.loadingComplete();
        // If fewer than 18 rows have arrived in total, another page is requested at once to fill
        // the grid. For example, a first page of 10 rows triggers page 2.
        if (mDataList.size() < 18) {
            loadMorePageHelper.clickLoadMore();
        }
    }

    BehaviorViewModel behaviorViewModel;
    HhzLoadMorePageHelper<Integer> loadMorePageHelper;
    private MapDeportViewModel mMapDeportViewModel;

    /**
     * The view models must exist before onViewCreated sends the first request. Each subscription
     * is delivered on the main thread and bound to the fragment's lifecycle.
     */
    private void bindViewModel() {
        mMapDeportViewModel = new MapDeportViewModel();
        behaviorViewModel = new BehaviorViewModel();
        // data.second is the photo id. The first row with that id is marked favorited, its
        // favorite count goes up by one, and the collect dialog opens.
        behaviorViewModel.likePhotoObj
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    for (int i = 0; i < mDataList.size(); i++) {
                        RowsInfo info = mDataList.get(i);
                        if (TextUtils.equals(info.id, data.second)) {
                            info.photo_info.is_favorited = 1;
                            info.counter.favorite++;
                            // The loop stops at the first match, so a duplicate id elsewhere in
                            // the list is left unchanged.
                            break;
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    DialogUtil.showCollect(getChildFragmentManager(), data.second);
                }, CustomErrorAction.recordError(exc -> behaviorViewModel.toastExceptions.onNext(exc))));

        // This mirrors the like handler, clearing the favorited flag and decrementing the count.
        behaviorViewModel.disLikePhotoObj
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    for (int i = 0; i < mDataList.size(); i++) {
                        RowsInfo info = mDataList.get(i);
                        if (TextUtils.equals(info.id, data.second)) {
                            info.photo_info.is_favorited = 0;
                            info.counter.favorite--;
                            break;
                        }
                    }
                    ToastUtil.show(getContext(), "取消收藏成功");
                    mAdapter.notifyDataSetChanged();
                }, CustomErrorAction.recordError(exc -> behaviorViewModel.toastExceptions.onNext(exc))));

        mMapDeportViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(exc -> {
                    // If the error triggers the login flow, nothing else is done here; otherwise
                    // the loading view is closed and the error message is shown.
                    if (!ReLoginUtils.LaunchLoginAndCloseCuurentActivity(exc, getActivity())) {
                        mLoadingView.loadingComplete();
                        if (!ShowErrorMsgUtils.showError(getActivity(), exc)) {
                            ToastUtil.show(getActivity(), exc.getMessage());
                        }
                        // mPage is still 1 only when the first page has never succeeded; in that
                        // case a full error view with retry is shown, and later pages only mark
                        // load-more as failed.
                        if (mPage == 1) {
                            mLoadingView.showError(getString(R.string.error_msg), retryView ->
                                    mMapDeportViewModel.getTagSearchResult(mKeyword, mPage, mSearchType, mFrom, mIndex, fromSearch)
                            );
                        } else {
                            loadMorePageHelper.setLoadMoreFailed();
                        }
                    }
                });
        behaviorViewModel.toastExceptions
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(exc -> {
                    if (!ReLoginUtils.LaunchLogin(exc, getActivity())) {
                        ToastUtil.show(getActivity(), exc.getMessage());
                    }
                });
        mMapDeportViewModel.getTagSearchResultObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<ApiModel<InjoyActivityInfo>>(data -> {
                    // An empty or null first page shows the empty view. Empty later pages still go
                    // through initResponseData.
                    if (mPage == 1 && (data.data.rows == null || data.data.rows.size() == 0)) {
                        mLoadingView.showEmpty(R.mipmap.icon_sleep, "没有找到相关结果，换个词试试吧");
                    } else {
                        initResponseData(data.data);
                    }
                }, CustomErrorAction.recordError(exc -> mMapDeportViewModel.toastExceptionObs.onNext(exc))));
        // This stream also receives errors raised inside the result subscriber above.
        mMapDeportViewModel.toastExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(exc -> {
                    if (!ReLoginUtils.LaunchLogin(exc, getActivity())) {
                        mLoadingView.loadingComplete();
                        ToastUtil.show(getActivity(), exc.getMessage());
                    }
                });
    }

    @OnClick({R.id.fab})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab:
                HashMap<String, String> param = new HashMap<>();
                param.put("keyword", mKeyword);
                // The tap is recorded as a statistic with the keyword before the photo wall opens
                // with request code 22.
                DialogUtil.clickStatic("search-postPhoto", "1", param);
                PhotoWallActivity.LaunchActivityForResultByTag(getActivity(), 22, mKeyword);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound here, so every view field is set before onViewCreated uses it.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    View.OnClickListener collectListener = v -> {
        // The clicked view carries its row under R.id.iv_tag. The like or unlike result comes back
        // through likePhotoObj or disLikePhotoObj.
        RowsInfo info = (RowsInfo) v.getTag(R.id.iv_tag);
        if (info.photo_info.is_favorited == 0) {
            behaviorViewModel.likePhoto(info.id);
        } else {
            behaviorViewModel.disLikePhoto(info.id);
        }
    };

    View.OnClickListener onItemClickListener = view -> {
        // The item position is stored on the view under R.id.tag_position and opens the flip-image
        // screen at that index.
        int del_item = (int) view.getTag(R.id.tag_position);
        FlipImageActivity.LaunchFilpImageActivity(view.getContext(), del_item, "tag_search", actFrom, actParams);


    };


    @Override
    public void onRefresh() {
        // The page and data are reset before the request, so the first-page rules for empty
        // results and errors apply again.
        mPage = 1;
        mDataList.clear();
        mAdapter.setKeyword(mKeyword);
        mAdapter.notifyDataSetChanged();
        loadMorePageHelper.refreshPage();
        mMapDeportViewModel.getTagSearchResult(mKeyword, mPage, mSearchType, mFrom, mIndex, fromSearch);
    }

    public void setNewKeyword(String keyword, String type) {
        mKeyword = keyword;
        mFrom = type;
        // The loading view is shown here because onRefresh itself does not show it; mFrom is
        // replaced by the given type.
        mLoadingView.showLoading();
        onRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        //当前Fragment 可见时刷新列表
        if (isVisibleToUser && mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        // A redraw happens whenever the fragment becomes visible in a pager, guarded the same way
        // as above.
        if (visible && mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

}
