/*
 * Shows a scrolling list of case articles under a banner, with four filter menus (region, room
 * count, size, case type) that narrow the list. onCreate takes the filter state from the arguments
 * into info. onViewCreated builds the view models and lists, then requests page 1 and the banner.
 * Replies arrive on Rx streams subscribed in bindViewModel: a full reply goes to initData, which
 * replaces the articles and the region and size options, and a later page goes to addData, which
 * appends. Picking an option writes it into info and reloads from page 1 through onRefresh, while
 * the scroll listener asks for further pages through pageLoads.
 */
package com.lorroro.zxbb.ui.activity.shareHome;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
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

import com.lorroro.zxbb.MutiActionWebActivity;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.adapter.SearchAdapter;
import com.lorroro.zxbb.ui.bean.BannerArticle;
import com.lorroro.zxbb.ui.bean.ItemBannerInfo;
import com.lorroro.zxbb.ui.bean.Rows;
import com.lorroro.zxbb.ui.bean.SearchInfo;
import com.lorroro.zxbb.ui.bean.ShareBase;
import com.lorroro.zxbb.ui.bean.ShareTag;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.utils.ShowErrorMsgUtils;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.ui.view.WrapContentLinearLayoutManager;
import com.lorroro.zxbb.ui.viewModel.ItemBannerViewModel;
import com.lorroro.zxbb.ui.viewModel.ShareViewModel;
import com.lorroro.zxbb.utils.Constant;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.DialogUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

/**
 * Registered as the swipe listener in initView, so a pull gesture calls onRefresh.
 */
public class ShareFragment extends BaseLifeCycleFragment implements SwipeRefreshLayout.OnRefreshListener {

    public static String SHARE_TAG = "ShareFragment";

    @BindView(R.id.vh_iv_back)
    ImageView vhIvBack;
    @BindView(R.id.vh_tv_title)
    TextView vhTvTitle;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_small_title)
    TextView tvSmallTitle;
    @BindView(R.id.ll_aggreagtion)
    LinearLayout llAggreagtion;
    @BindView(R.id.vh_iv_note)
    ImageView vhIvNote;
    @BindView(R.id.vh_iv_right)
    ImageView vhIvRight;
    @BindView(R.id.vh_tv_right)
    TextView vhTvRight;
    @BindView(R.id.vh_iv_share)
    ImageView vhIvShare;
    @BindView(R.id.view_head)
    RelativeLayout viewHead;
    @BindView(R.id.list_share)
    HhzRecyclerView listShare;
    @BindView(R.id.rl_refresh)
    SwipeRefreshLayout rlRefresh;

    /**
     * Current filter state. The same object is handed to SearchAdapter and ShareAdapter and sent
     * with every request, so the listeners change it in place rather than replacing it.
     */
    SearchInfo info = new SearchInfo();
    /**
     * Backs ShareAdapter: initData clears and refills it, and addData appends a page to it.
     */
    List<BannerArticle> articleList = new ArrayList<>();
    /**
     * Whether this is empty decides if the list starts with banner rows. With banners, the first
     * article row moves from position 0 to 1 in toHead, checkTitle and the scroll listener.
     */
    List<ItemBannerInfo> bannerInfo = new ArrayList<>();
    @BindView(R.id.tv_address_user)
    TextView tvAddressUser;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.rl_room)
    RelativeLayout rlRoom;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.rl_size)
    RelativeLayout rlSize;
    @BindView(R.id.tv_example)
    TextView tvExample;
    @BindView(R.id.rl_example)
    RelativeLayout rlExample;
    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.list_tag)
    RecyclerView listTag;
    @BindView(R.id.rl_list)
    RelativeLayout rlList;
    @BindView(R.id.vh_note)
    ImageView vhNote;
    @BindView(R.id.loading)
    HHZLoadingView loading;
    /**
     * Region and size options come from the reply in initData, each with an 'all' entry put in
     * front at index 0.
     */
    private List<ShareTag> provincesList = new ArrayList<>();
    private List<ShareTag> sizeList = new ArrayList<>();

    /**
     * Fixed labels added in initView. Each string must match a case label in the room or type
     * listener, because those listeners switch on the label itself.
     */
    private List<String> roomList = new ArrayList<>();
    private List<String> typeList = new ArrayList<>();

    //文章筛选相关
    int is_over = 0;
    /**
     * Open state of the four filter menus. Each toggle clears all four before setting one, so at
     * most one is true.
     */
    boolean isAddressShow;
    boolean isRoomShow;
    boolean isSizeShow;
    boolean isTypeShow;
    /**
     * Next page number to fetch: 1 after onRefresh, raised by one in initData and in addData.
     */
    int page = 1;
    boolean showtag = false;
    ShareViewModel model;
    ItemBannerViewModel bannerViewModel;
    public static final String ARG_SEARCH_INFO = "guide_filtertag";
    /**
     * linearLayoutManager drives the article list, and linearLayoutManager1 drives the filter
     * option list.
     */
    WrapContentLinearLayoutManager linearLayoutManager;
    WrapContentLinearLayoutManager linearLayoutManager1;
    private SearchAdapter searchAdapter;

    /**
     * Carries the page numbers requested by scrolling to the subscriber set up in initView.
     */
    PublishSubject<Integer> pageLoads = PublishSubject.create();
    /**
     * Room count code sent as info.room: '1' to '6' for the room labels and '' for all.
     */
    String roomTag = "";
    /**
     * Size bounds from the chosen size option; both are '' when all sizes are chosen.
     */
    String min = "";
    String max = "";

    public ShareFragment() {
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.activity_share;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments may be missing or hold no SearchInfo under this key. Both cases end with a
        // fresh default SearchInfo, so info is non-null from here on.
        if (getArguments() != null) {
            info = getArguments().getParcelable(ARG_SEARCH_INFO);
        }
        if (info == null) {
            info = new SearchInfo();
        }
    }

    /**
     * Passes the filter through the arguments bundle, which the framework keeps when it recreates
     * the fragment, so onCreate can read it back.
     */
    public static ShareFragment newInstance(SearchInfo info) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_SEARCH_INFO, info);
        ShareFragment fragment = new ShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load sends type 0; onRefresh sends type 1.
        info.type = 0;
        bannerInfo.clear();
        articleList.clear();
        // bindViewModel creates model, which both initView's page subscriber and the getShare call
        // below use, so it has to run first.
        bindViewModel();
        initView();

        // page is 1 here on a first load, so this fetches the first page; its reply reaches
        // initData.
        model.getShare(info, page);
        loading.showLoading();
        bannerViewModel.getBanner("1");
    }

    private void initView() {
        vhNote.setVisibility(View.VISIBLE);
        vhTvTitle.setText("整屋案例");
        //筛选界面数据
        roomList.add("全部户型");
        roomList.add("一室");
        roomList.add("两室");
        roomList.add("三室");
        roomList.add("四室");
        roomList.add("五室");
        roomList.add("五室以上");

        typeList.add("全部案例");
        typeList.add("只看设计师");
        typeList.add("只看居住榜样");
        typeList.add("只看编辑精选");
        //加载下一页
        pageLoads.distinctUntilChanged().subscribe(integer -> {
            // distinctUntilChanged upstream drops a number equal to the one before it, so the many
            // scroll events near the list end that push the same page produce a single request.
            // Page 1 is skipped here because getShare already loads it. Example: pushes of 2, 2, 2
            // give one getShareList(info, 2); addData then sets page to 3, and the next push of 3
            // passes.
            if (integer.intValue() > 1) {
                model.getShareList(info, integer.intValue());
            }
        });
        rlRefresh.setOnRefreshListener(this);
        rlRefresh.setColorSchemeResources(R.color.main_blue_color);
        //标签列表
        searchAdapter = new SearchAdapter(0, info,
                provincesList, roomList, sizeList, typeList,
                onCheckProvinceClickListener,
                onCheckRoomClickListener,
                onCheckSizeClickListener,
                onCheckTypeClickListener
        );
        linearLayoutManager1 = new WrapContentLinearLayoutManager(getActivity());
        listTag.setHasFixedSize(true);
        listTag.setLayoutManager(linearLayoutManager1);
        // SearchAdapter shares the option lists and info. Changes made to them in initData show
        // once the adapter is notified, which happens when a menu opens.
        listTag.setAdapter(searchAdapter);

        //列表相关
        shareAdapter = new ShareAdapter(getActivity(), articleList, onItemAddressClickListener, onItemRoomClickListener, onItemModelClickListener, onItemTypeClickListener);
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        listShare.setHasFixedSize(true);
        listShare.setLayoutManager(linearLayoutManager);
        // ShareAdapter receives the four onItem listeners, which toggle the same menus as the
        // header buttons handled in onClick(View).
        listShare.setAdapter(shareAdapter);
        // The scroll listener both shows or hides the title bar and triggers page loads.
        listShare.addOnScrollListener(onScrollListener);

        //隐藏筛选列表
        rlList.setOnClickListener((view) -> {
            // Tapping the menu panel closes every menu.
            resetFilterShowState();
            showOrHideTagList();
        });
        // Emits the starting page 1, so the first later value, 2, differs and is let through; the
        // subscriber ignores this 1.
        pageLoads.onNext(page);
    }

    /**
     * Shows the menu panel while any menu flag is set. Otherwise it first lets checkTitle hide the
     * title bar when the list is at its top, then hides the panel.
     */
    public void showOrHideTagList() {
        if (isAddressShow || isTypeShow || isSizeShow || isRoomShow) {
            rlList.setVisibility(View.VISIBLE);
        } else {
            checkTitle();
            rlList.setVisibility(View.GONE);
        }
    }
    /**
     * Each option view carries its ShareTag under R.id.iv_tag. '全部地区' is the id of the 'all' entry
     * that initData puts at index 0; any other id is turned into a display name through
     * DialogUtil.getAddress.
     */
    View.OnClickListener onCheckProvinceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (((ShareTag) view.getTag(R.id.iv_tag)).id.equals("全部地区")){
                info.province_name = "全部地区";
                info.province_title = "地区";
                showButtonType(tvAddressUser,false);

            }else {
                info.province_name = DialogUtil.getAddress(((ShareTag) view.getTag(R.id.iv_tag)).id);
                info.province_title = DialogUtil.getAddress(((ShareTag) view.getTag(R.id.iv_tag)).id);
                showButtonType(tvAddressUser,true);
            }
            tvAddressUser.setText(info.province_title);
            // The raw id is stored even for the 'all' entry, so info.province then holds '全部地区'.
            info.province =((ShareTag) view.getTag(R.id.iv_tag)).id;
            // Every option listener ends the same way: close the menus, reset the arrows, reload
            // from page 1 and scroll to the first article row.
            resetFilterShowState();
            showOrHideTagList();
            changeBg();
            showRefresh();
            toHead();
        }
    };
    /**
     * Matched by title, not id. The 'all' entry from initData has the title '全部面积' and no bounds,
     * so min and max are reset to '' for it.
     */
    View.OnClickListener onCheckSizeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (((ShareTag) view.getTag(R.id.iv_tag)).title.equals("全部面积")) {
                info.size = "全部面积";
                info.size_title = "面积";
                min = "";
                max = "";
                showButtonType(tvSize, false);
            }else{
                min = ((ShareTag) view.getTag(R.id.iv_tag)).min;
                max = ((ShareTag) view.getTag(R.id.iv_tag)).max;
                info.size = ((ShareTag) view.getTag(R.id.iv_tag)).title;
                info.size_title = ((ShareTag) view.getTag(R.id.iv_tag)).title;
                showButtonType(tvSize, true);
            }
            resetFilterShowState();
            changeBg();
            tvSize.setText(info.size_title);
            // Written after both branches, so info always gets the bounds of the current choice.
            info.size_max = max;
            info.size_min = min;
            showOrHideTagList();
            showRefresh();
            toHead();
        }
    };
    /**
     * Here the tag is the String label from typeList rather than a ShareTag. Each case sets at
     * most one of the three flags to '1', and a label matching no case changes nothing.
     */
    View.OnClickListener onCheckTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch ((String) view.getTag(R.id.iv_tag)) {
                case "全部案例":
                    info.is_designer = "0";
                    info.is_example = "0";
                    info.is_exemplar = "0";
                    info.tag_name = "全部案例";
                    // '更多' is the title that checkButton reads as no type chosen.
                    info.tag_title = "更多";
                    showButtonType(tvExample, false);
                    tvExample.setText(info.tag_title);
                    resetFilterShowState();
                    showOrHideTagList();
                    changeBg();
                    showRefresh();
                    toHead();
                    break;
                case "只看编辑精选":
                    info.is_example = "1";
                    info.is_designer = "0";
                    info.is_exemplar = "0";
                    info.tag_name = "只看编辑精选";
                    info.tag_title = "只看编辑精选";
                    showButtonType(tvExample, true);
                    tvExample.setText(info.tag_title);
                    resetFilterShowState();
                    changeBg();
                    showRefresh();
                    showOrHideTagList();
                    toHead();
                    break;
                case "只看设计师":
                    info.is_example = "0";
                    info.is_designer = "1";
                    info.is_exemplar = "0";
                    info.tag_name = "只看设计师";
                    info.tag_title = "只看设计师";
                    showButtonType(tvExample, true);
                    tvExample.setText(info.tag_title);
                    resetFilterShowState();
                    changeBg();
                    showRefresh();
                    showOrHideTagList();
                    toHead();
                    break;
                case "只看居住榜样":
                    info.is_example = "0";
                    info.is_designer = "0";
                    info.is_exemplar = "1";
                    info.tag_name = "只看居住榜样";
                    info.tag_title = "只看居住榜样";
                    showButtonType(tvExample, true);
                    tvExample.setText(info.tag_title);
                    resetFilterShowState();
                    changeBg();
                    showRefresh();
                    showOrHideTagList();
                    toHead();
                    break;
            }

        }
    };

    View.OnClickListener onCheckRoomClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag is the label from roomList, turned here into a count code. Example: '三室'
            // sets roomTag to '3', so info.room becomes '3'. A label matching no case keeps the
            // previous roomTag but still reloads.
            switch ((String) view.getTag(R.id.iv_tag)) {
                case "全部户型":
                    roomTag = "";
                    info.room_name = (String) view.getTag(R.id.iv_tag);
                    // '户型' is the title that checkButton treats as no room filter.
                    info.room_title = "户型";
                    tvRoom.setText(info.room_title);
                    showButtonType(tvRoom, false);
                    break;
                case "一室":
                    roomTag = "1";
                    info.room_name = (String) view.getTag(R.id.iv_tag);
                    info.room_title = info.room_name;
                    tvRoom.setText(info.room_title);
                    showButtonType(tvRoom, true);
                    break;
                case "两室":
                    roomTag = "2";
                    info.room_name = (String) view.getTag(R.id.iv_tag);
                    info.room_title = info.room_name;
                    tvRoom.setText(info.room_title);
                    showButtonType(tvRoom, true);
                    break;
                case "三室":
                    roomTag = "3";
                    info.room_name = (String) view.getTag(R.id.iv_tag);
                    info.room_title = info.room_name;
                    tvRoom.setText(info.room_title);
                    showButtonType(tvRoom, true);
                    break;
                case "四室":
                    roomTag = "4";
                    info.room_name = (String) view.getTag(R.id.iv_tag);
                    info.room_title = info.room_name;
                    tvRoom.setText(info.room_title);
                    showButtonType(tvRoom, true);
                    break;
                case "五室":
                    roomTag = "5";
                    info.room_name = (String) view.getTag(R.id.iv_tag);
                    info.room_title = info.room_name;
                    tvRoom.setText(info.room_title);
                    showButtonType(tvRoom, true);
                    break;
                case "五室以上":
                    roomTag = "6";
                    info.room_name = (String) view.getTag(R.id.iv_tag);
                    info.room_title = info.room_name;
                    tvRoom.setText(info.room_title);
                    showButtonType(tvRoom, true);
                    break;
            }
            info.room = roomTag;
            resetFilterShowState();
            changeBg();
            showRefresh();
            showOrHideTagList();
            toHead();
        }
    };

    /**
     * Same as view.setSelected(type); the selected state marks a filter as in use.
     */
    void showButtonType(View view, boolean type) {
        if (type) {
            view.setSelected(true);
        } else {
            view.setSelected(false);
        }
    }

    /**
     * setRefreshing(true) only shows the spinner and does not call the refresh listener, so
     * onRefresh is called directly.
     */
    void showRefresh() {
        rlRefresh.setRefreshing(true);
        onRefresh();
    }

    private void bindViewModel() {
        model = new ShareViewModel();
        bannerViewModel = new ItemBannerViewModel();
        // Replies are moved to the main thread because the handlers change views, and
        // bindToLifecycle ends each subscription at the matching lifecycle event of the fragment.
        bannerViewModel.loadBanner.observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(apiModel -> {
                    initBanner(apiModel.data);
                }, CustomErrorAction.recordError(throwable -> {
                    bannerViewModel.loadingExceptionObs.onNext(throwable);
                })));
        // Banner errors are consumed with no action, so a failed banner leaves the article list as
        // it is.
        bannerViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle())
                .subscribe(throwable -> {

                });
        model.loadBase.observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(apiModel -> {
                    loading.loadingComplete();
                    initData(apiModel.data);
                }, CustomErrorAction.recordError(throwable -> {
                    model.loadingExceptionObs.onNext(throwable);
                })));


        // Handles failures of a full load, and the spinner stops first. If LaunchLogin returns
        // true, nothing more is done; if showError returns true, the loading view is closed.
        // Otherwise a full error view is shown, whose retry calls getShare again with the current
        // page.
        model.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle())
                .subscribe(throwable -> {
                    rlRefresh.setRefreshing(false);
                    if (ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        return;
                    }
                    if (ShowErrorMsgUtils.showError(getActivity(), throwable)) {
                        loading.loadingComplete();
                    } else {
                        loading.showError(getString(R.string.error_msg), view -> model.getShare(info, page));
                    }
                });

        // Replies for later pages are appended through addData; failures go to loadMoreExceptions.
        model.getShareListObs.observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(apiModel ->
                        addData(apiModel.data), CustomErrorAction.recordError(throwable -> {
                    model.loadMoreExceptions.onNext(throwable);
                }))
        );
        model.loadMoreExceptions.observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle())
                .subscribe(throwable -> {
                    // Pushing 1 resets distinctUntilChanged, so the same page can be requested again.
                    pageLoads.onNext(1);
                    if (ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        return;
                    }
                    if (ShowErrorMsgUtils.showError(getActivity(), throwable)) {
                        loading.loadingComplete();
                    } else {
                        // The retry reuses page, which addData has not raised since the failed
                        // request, so the same page is asked for again.
                        loading.showError(getString(R.string.error_msg), view -> {
                            loading.loadingComplete();
                            model.getShareList(info, page);
                        });
                    }

                });
    }


    /**
     * Replaces the banner rows. The new size changes which list position toHead, checkTitle and
     * the scroll listener treat as the first article.
     */
    private void initBanner(Rows<ItemBannerInfo> data) {
        bannerInfo.clear();
        bannerInfo.addAll(data.getRows());
        shareAdapter.setBanner(bannerInfo);
    }

    /**
     * Appends one later page. page is raised only after a reply, so a failed page keeps its number
     * for the retry. Example: once page 2 is loaded, page becomes 3.
     */
    private void addData(Rows<BannerArticle> data) {
        is_over = data.getIs_over();
        articleList.addAll(data.getRows());
        shareAdapter.notifyDataSetChanged();
        page++;
    }



    /**
     * Handles a full reply: stops both loading indicators, replaces the articles and rebuilds the
     * region and size options.
     */
    private void initData(ShareBase data) {
        rlRefresh.setRefreshing(false);
        loading.loadingComplete();
        articleList.clear();
        sizeList.clear();
        provincesList.clear();

        provincesList.addAll(data.shareTagsList.provinces);
        // One ShareTag object is placed at index 0 of both lists. Its id '全部地区' is what the region
        // listener checks, and its title '全部面积' is what the size listener checks.
        ShareTag shareTag = new ShareTag();
        shareTag.id = "全部地区";
        provincesList.add(0,shareTag);
        shareTag.title="全部面积";
        sizeList.addAll(data.shareTagsList.dimens);
        sizeList.add(0,shareTag);

        // With articles, the title bar is hidden and is_over is taken from the reply. With none,
        // the title bar stays visible so the filters remain usable, and the empty view is shown.
        if (data.articles != null && data.articles.size() > 0) {
            title.setVisibility(View.GONE);
            is_over = data.is_over;
            checkInfo();
            shareAdapter.setInfo(info);
            articleList.addAll(data.articles);
            shareAdapter.notifyDataSetChanged();
        } else {
            checkInfo();
            shareAdapter.notifyDataSetChanged();
            title.setVisibility(View.VISIBLE);
            loading.showEmpty(R.mipmap.icon_sleep, "没有符合该条件的内容");

        }
        // Raised in both branches, so after the first page page is 2 and the next scroll load asks
        // for page 2.
        page++;
    }

    /**
     * Brings the header texts in line with info. For the three type labels the title becomes the
     * label and the button is selected; for '全部案例' the title goes back to '更多'; any other tag_name
     * keeps its tag_title.
     */
    private void checkInfo() {
        if ("只看居住榜样".equals(info.tag_name)
                || "只看设计师".equals(info.tag_name)
                || "只看编辑精选".equals(info.tag_name)) {
            info.tag_title = info.tag_name;
            showButtonType(tvExample, true);
        } else {
            if (info.tag_name.equals("全部案例")) {
                info.tag_title = "更多";
            }
        }
        tvExample.setText(info.tag_title);
        tvAddressUser.setText(info.province_title);
        tvSize.setText(info.size_title);
        tvRoom.setText(info.room_title);

    }

    //--------------------列表数据相关-----------------------------------------------
    private ShareAdapter shareAdapter;
    /**
     * The four onItem listeners act like the header buttons in onClick(View), but first call
     * toHead so the list sits at its first article row.
     */
    View.OnClickListener onItemAddressClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            toHead();
            // The new state is read before resetFilterShowState clears it. Example: with the
            // region menu open, showAddress is false, all flags end false and the menu closes.
            // With another menu open, that menu closes and this one opens.
            boolean showAddress = !isAddressShow;
            resetFilterShowState();
            isAddressShow = showAddress;
            changeBg();
            showOrHideTagList();
            checkButton();
            // The index follows the order in which the four lists were given to SearchAdapter: 0
            // region, 1 room, 2 size, 3 type.
            searchAdapter.setTag(0);
            searchAdapter.notifyDataSetChanged();

        }
    };
    View.OnClickListener onItemRoomClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            toHead();
            boolean showRoom = !isRoomShow;
            resetFilterShowState();
            isRoomShow = showRoom;
            changeBg();
            showOrHideTagList();
            checkButton();
            searchAdapter.setTag(1);
            searchAdapter.notifyDataSetChanged();
        }
    };
    View.OnClickListener onItemModelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            toHead();
            boolean showSize = !isSizeShow;
            resetFilterShowState();
            isSizeShow = showSize;
            changeBg();
            showOrHideTagList();
            checkButton();
            searchAdapter.setTag(2);
            searchAdapter.notifyDataSetChanged();
        }
    };
    View.OnClickListener onItemTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            toHead();
            boolean showType = !isTypeShow;
            resetFilterShowState();
            isTypeShow = showType;
            changeBg();
            showOrHideTagList();
            checkButton();
            searchAdapter.setTag(3);
            searchAdapter.notifyDataSetChanged();
        }
    };
    /**
     * On downward scrolls the title bar appears once the list moves past its top, and on upward
     * scrolls it hides when the top row returns. Then, while scrolling down, a page load is asked
     * for near the end of the list.
     */
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (dy > 0) {
                if (bannerInfo.size() > 0) {
                    // With banner rows present, the title shows once position 0 has scrolled off.
                    if (linearLayoutManager.findFirstVisibleItemPosition() >= 1) {
                        title.setVisibility(View.VISIBLE);
                        showtag = true;
                    }
                } else {
                    // findFirstCompletelyVisibleItemPosition returns -1 only when no row is fully
                    // visible, so without banners this shows the title on almost any downward
                    // scroll.
                    if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() >= 0) {
                        title.setVisibility(View.VISIBLE);
                        showtag = true;
                    }
                }
            } else if (dy < 0) {
                if (bannerInfo.size() > 0) {
                    if (linearLayoutManager.findFirstVisibleItemPosition() == 0) {
                        title.setVisibility(View.GONE);
                        showtag = false;
                    }
                } else {
                    if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                        title.setVisibility(View.GONE);
                        showtag = false;
                    }
                }
            }
            int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            int totalItemCount = linearLayoutManager.getItemCount();
            // Example: with 20 items and the last visible row at 17, 17 >= 20 - 3 holds, so page
            // is pushed. A load also requires is_over to be 0 and the article list to be
            // non-empty.
            if (lastVisibleItem >= totalItemCount - 3 && dy > 0) {
                if (articleList.size() > 0 && is_over == 0) {
                    pageLoads.onNext(page);
                }
            }
        }
    };

    /**
     * Scrolls the first article row (position 1 with banners, 0 without) to the top with no
     * offset, and shows the title bar.
     */
    void toHead() {
        showtag = true;
        if (bannerInfo.size() != 0) {
            linearLayoutManager.scrollToPositionWithOffset(1, 0);
        } else {
            linearLayoutManager.scrollToPositionWithOffset(0, 0);
        }
        title.setVisibility(View.VISIBLE);
    }


    /**
     * Reloads from page 1 with the current filters. Pushing 1 into pageLoads makes the next scroll
     * value, 2, differ from the last one, so it passes again; the subscriber itself ignores 1.
     */
    @Override
    public void onRefresh() {
        info.type = 1;
        page = 1;
        pageLoads.onNext(page);
        model.getShare(info, page);
        bannerViewModel.getBanner("1");
    }

    /**
     * Back button in the header closes the host activity.
     */
    @OnClick(R.id.vh_iv_back)
    public void onClick() {
        getActivity().finish();
    }

    /**
     * Hides the title bar when the list is at its top: position 0 or 1 with banners, 0 without.
     */
    void checkTitle() {
        if (bannerInfo.size() != 0) {
            if (linearLayoutManager.findFirstVisibleItemPosition() == 0 || linearLayoutManager.findFirstVisibleItemPosition() == 1) {
                title.setVisibility(View.GONE);
            }
        } else {
            if (linearLayoutManager.findFirstVisibleItemPosition() == 0) {
                title.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A header button is selected when its filter has a value other than the default title ('地区',
     * '户型', '面积', '更多'), or when its menu is open. Example: a room_title of '三室' keeps rlRoom
     * selected even with the room menu closed.
     */
    void checkButton() {
        if (info.province_title.equals("地区")) {
            rlAddress.setSelected(isAddressShow);
        } else {
            rlAddress.setSelected(true);
        }
        if (info.room_title.equals("户型")) {
            rlRoom.setSelected(isRoomShow);
        } else {
            rlRoom.setSelected(true);
        }
        if (info.size_title.equals("面积")) {
            rlSize.setSelected(isSizeShow);
        } else {
            rlSize.setSelected(true);
        }
        if (info.tag_title.equals("更多")) {
            rlExample.setSelected(isTypeShow);
        } else {
            rlExample.setSelected(true);
        }

    }

    /**
     * The four filter buttons toggle their menus as the onItem listeners do, but without
     * scrolling. vh_note launches MutiActionWebActivity with Constant.ZHENG_WU_AN_LI.
     */
    @OnClick({R.id.rl_address, R.id.rl_room, R.id.rl_size, R.id.rl_example, R.id.vh_note})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_address:
                boolean showAddress = !isAddressShow;
                resetFilterShowState();
                isAddressShow = showAddress;
                changeBg();
                showOrHideTagList();
                checkButton();
                searchAdapter.setTag(0);
                searchAdapter.notifyDataSetChanged();
                break;
            case R.id.rl_room:
                boolean showRoom = !isRoomShow;
                resetFilterShowState();
                isRoomShow = showRoom;
                changeBg();
                showOrHideTagList();
                checkButton();
                searchAdapter.setTag(1);
                searchAdapter.notifyDataSetChanged();
                break;
            case R.id.rl_size:
                boolean showSize = !isSizeShow;
                resetFilterShowState();
                isSizeShow = showSize;
                changeBg();
                showOrHideTagList();
                checkButton();
                searchAdapter.setTag(2);
                searchAdapter.notifyDataSetChanged();
                break;
            case R.id.rl_example:
                boolean showType = !isTypeShow;
                resetFilterShowState();
                isTypeShow = showType;
                changeBg();
                showOrHideTagList();
                checkButton();
                searchAdapter.setTag(3);
                searchAdapter.notifyDataSetChanged();
                break;
            case R.id.vh_note:
                MutiActionWebActivity.LaunchActivity(view.getContext(), Constant.ZHENG_WU_AN_LI);
                break;
        }
    }

    /**
     * Puts an up arrow on the text of the open menu and a down arrow on each of the others, with 4
     * dp of padding turned into pixels by DensityUtil.dip2px.
     */
    private void changeBg() {
        Drawable upArrow;
        Drawable downArrow;
        if (isAddressShow) {
            upArrow = tvAddressUser.getContext().getResources().getDrawable(R.drawable.bg_show_more_up);
            tvAddressUser.setCompoundDrawablePadding(DensityUtil.dip2px(tvAddressUser.getContext(), 4));
            tvAddressUser.setCompoundDrawablesWithIntrinsicBounds(null, null, upArrow, null);
        }else{
            downArrow = tvAddressUser.getContext().getResources().getDrawable(R.drawable.bg_show_more_down);
            tvAddressUser.setCompoundDrawablePadding(DensityUtil.dip2px(tvAddressUser.getContext(), 4));
            tvAddressUser.setCompoundDrawablesWithIntrinsicBounds(null, null, downArrow, null);

        }
        if (isRoomShow) {
            upArrow = tvRoom.getContext().getResources().getDrawable(R.drawable.bg_show_more_up);
            tvRoom.setCompoundDrawablePadding(DensityUtil.dip2px(tvRoom.getContext(), 4));
            tvRoom.setCompoundDrawablesWithIntrinsicBounds(null, null, upArrow, null);
        } else {
            downArrow = tvRoom.getContext().getResources().getDrawable(R.drawable.bg_show_more_down);
            tvRoom.setCompoundDrawablePadding(DensityUtil.dip2px(tvRoom.getContext(), 4));
            tvRoom.setCompoundDrawablesWithIntrinsicBounds(null, null, downArrow, null);
        }
        if (isSizeShow) {
            upArrow = tvSize.getContext().getResources().getDrawable(R.drawable.bg_show_more_up);
            tvSize.setCompoundDrawablePadding(DensityUtil.dip2px(tvSize.getContext(), 4));
            tvSize.setCompoundDrawablesWithIntrinsicBounds(null, null, upArrow, null);
        } else {
            downArrow = tvSize.getContext().getResources().getDrawable(R.drawable.bg_show_more_down);
            tvSize.setCompoundDrawablePadding(DensityUtil.dip2px(tvSize.getContext(), 4));
            tvSize.setCompoundDrawablesWithIntrinsicBounds(null, null, downArrow, null);

        }
        if (isTypeShow) {
            upArrow = tvExample.getContext().getResources().getDrawable(R.drawable.bg_show_more_up);
            tvExample.setCompoundDrawablePadding(DensityUtil.dip2px(tvExample.getContext(), 4));
            tvExample.setCompoundDrawablesWithIntrinsicBounds(null, null, upArrow, null);
        } else {
            downArrow = tvExample.getContext().getResources().getDrawable(R.drawable.bg_show_more_down);
            tvExample.setCompoundDrawablePadding(DensityUtil.dip2px(tvExample.getContext(), 4));
            tvExample.setCompoundDrawablesWithIntrinsicBounds(null, null, downArrow, null);
        }
    }

    private void resetFilterShowState() {
        isTypeShow = false;
        isRoomShow = false;
        isAddressShow = false;
        isSizeShow = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }
}
