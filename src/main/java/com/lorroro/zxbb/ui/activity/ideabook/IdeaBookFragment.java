/*
 * Shows the signed-in user's idea books in a swipe-to-refresh list and opens the matching screen
 * when an item is tapped. onCreate reads the user id and count argument, onCreateView binds the
 * views, and onViewCreated builds the adapter over the shared rows list, subscribes to the
 * view-model streams and requests the first load. Each response rebuilds rows as a leading
 * all-photos entry, the returned books and a trailing create entry, then refreshes the adapter.
 * refreshIdeaBook lets a caller reload and scroll to a named book once it appears.
 */
package com.lorroro.zxbb.ui.activity.ideabook;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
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
import com.lorroro.zxbb.ui.activity.ideabook.allCollectPhoto.AllCollectPhotoActivity;
import com.lorroro.zxbb.ui.activity.ideabook.ideaBookDetail.IdeaBookDetailActivity;
import com.lorroro.zxbb.ui.bean.IdeaBookInfo;
import com.lorroro.zxbb.ui.bean.IdeaBookList;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.view.HhzRecyclerView;
import com.lorroro.zxbb.ui.view.NpaLinearLayoutManager;
import com.lorroro.zxbb.ui.viewModel.IdeaBookViewModel;
import com.lorroro.zxbb.ui.viewModel.UserManagerViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IdeaBookFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final String ARG_COUNT = "count";
    public static final int REQUEST_COLLECT_PHOTO_DETAIL = 0;
    private String mCount;
    private String uid;
    private NpaLinearLayoutManager listManager;
    /**
     * Handed to the adapter by reference, so it is changed in place with clear and add followed by
     * notifyDataSetChanged, never replaced by a new list.
     */
    private List<IdeaBookInfo> rows = new ArrayList<>();
    private IdeaBookViewModel viewModel;
    private UserManagerViewModel userManagerViewModel;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.vh_tv_title)
    TextView vhTvTitle;
    @BindView(R.id.recycleView)
    HhzRecyclerView mRecycleView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    public IdeaAdapter mAdapter;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_idea_new;
    }

    /**
     * The count goes into the arguments Bundle under ARG_COUNT so it survives fragment recreation;
     * onCreate reads it back.
     */
    public static IdeaBookFragment newInstance(String count) {
        Bundle args = new Bundle();
        args.putString(ARG_COUNT, count);
        IdeaBookFragment fragment = new IdeaBookFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The rows field outlives the view, so entries from an earlier view of this fragment
        // instance are dropped before the new adapter is built.
        rows.clear();
        initView();
        mRecycleView.setPadding(0, 0, 0, 0);
        listManager = new NpaLinearLayoutManager(view.getContext());
        mRecycleView.setLayoutManager(listManager);
        mRecycleView.setBackgroundColor(getResources().getColor(R.color.recomm_head_color));
        // The shared click listener passed here reads each item's IdeaBookInfo from the clicked
        // view's tag_item tag.
        mAdapter = new IdeaAdapter(view.getContext(), rows, mOnClickListener);
        mRecycleView.setAdapter(mAdapter);
        // bindView creates viewModel, so it must run before the load request below, which would
        // otherwise call through a null field.
        bindView();
        viewModel.getIdeaBookList(JApplication.getInstance().getCurrentUserToken(), uid);
    }

    private void initView() {
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setColorSchemeResources(R.color.main_blue_color);
        mRecycleView.addOnScrollListener(onScrollListener);
    }

    private void bindView() {
        viewModel = new IdeaBookViewModel();
        userManagerViewModel = new UserManagerViewModel();
        viewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(this.bindToLifecycle())
                .subscribe(e -> {
                    // The spinner is stopped and the error message toasted only when
                    // ReLoginUtils.LaunchLogin returns false, so a failed refresh does not leave
                    // the spinner running.
                    if (!ReLoginUtils.LaunchLogin(e, getActivity())) {
                        mSwipeRefresh.setRefreshing(false);
                        ToastUtil.show(getActivity(), e.getMessage());
                    }
                });

        userManagerViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(this.bindToLifecycle())
                .subscribe(e -> {
                    if (!ReLoginUtils.LaunchLogin(e, getActivity())) {
                    }
                });

        viewModel.getIdeaBookListObs
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<ApiModel>(o -> {
                    ApiModel<IdeaBookList> apiModel = o;
                    mSwipeRefresh.setRefreshing(false);
                    initResponse(apiModel.data);
                }, CustomErrorAction.recordError(o -> {
                    viewModel.loadingExceptionObs.onNext(o);
                })));
    }

    private void initResponse(IdeaBookList data) {
        rows.clear();
        // The marker types 99 and 101 are what mOnClickListener checks to choose between the
        // all-photos screen, the create screen and book detail.
        data.all_photo.name = "全部图片";
        // 99: "all photos" entry at the top
        data.all_photo.type = 99;
        // Example: a response with three books yields five rows, with all-photos at position 0,
        // the books at 1 to 3 and the create entry at 4.
        IdeaBookInfo ideaBookInfo = new IdeaBookInfo();
        // 101: "create idea book" entry at the bottom
        ideaBookInfo.type = 101;
        rows.add(data.all_photo);
        rows.addAll(data.idea_book);
        rows.add(ideaBookInfo);
        mAdapter.notifyDataSetChanged();
        // A pending name from refreshIdeaBook is consumed at the first row whose name matches, and
        // that row is scrolled to the top. If no row matches, the name stays pending for the next
        // load.
        if (!TextUtils.isEmpty(mIdeabookName)) {
            for (int i = 0; i < rows.size(); i++) {
                if (TextUtils.equals(mIdeabookName, rows.get(i).name)) {
                    mIdeabookName = null;
                    listManager.scrollToPositionWithOffset(i, 0);
                    break;
                }
            }
        }
    }

    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if (recyclerView.getLayoutManager() instanceof NpaLinearLayoutManager) {
                int lastVisibleItemPosition = listManager.findLastVisibleItemPosition();
                int itemCount = listManager.getItemCount();
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound here, before onViewCreated runs, because initView there already uses
        // mSwipeRefresh and mRecycleView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The user id is read once per fragment instance and reused for every list request.
        uid = JApplication.getInstance().getCurrentUserUid();
        if (getArguments() != null) {
            mCount = getArguments().getString(ARG_COUNT);
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        getActivity().finish();
    }


    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Items whose view carries no tag are ignored.
            IdeaBookInfo ideaBookInfo = (IdeaBookInfo) v.getTag(R.id.tag_item);
            if (ideaBookInfo != null) {
                if (ideaBookInfo.type == 99) {
                    // All-photos and book detail are started from the fragment with
                    // REQUEST_COLLECT_PHOTO_DETAIL so their results return here, while the create
                    // screen is launched from the hosting activity.
                    AllCollectPhotoActivity.LaunchAllCollectPhotoActivityResult(IdeaBookFragment.this, uid, ideaBookInfo.count, REQUEST_COLLECT_PHOTO_DETAIL);
                } else if (ideaBookInfo.type == 101) {
                    CreateIdeaBookActivity.LaunchActivityForResult(getActivity(), 0, null);
                } else {
                    IdeaBookDetailActivity.LaunchIdeaBookDetailActivityResult(IdeaBookFragment.this, ideaBookInfo, "", "", REQUEST_COLLECT_PHOTO_DETAIL);
                }
            }
        }
    };

    @Override
    public void onRefresh() {
        // Reloads both the idea-book list and the user info. Only the list response or a list
        // error stops the spinner.
        viewModel.getIdeaBookList(JApplication.getInstance().getCurrentUserToken(), uid);
        userManagerViewModel.getInfo(JApplication.getInstance().getCurrentUserToken(), JApplication.getInstance().getCurrentUserUid());
    }

    /**
     * Name of a book to scroll to after the next load; null means no scroll is pending.
     */
    private String mIdeabookName = null;

    public void refreshIdeaBook(String ideabookName) {
        // The spinner is shown here because this refresh is started from code rather than by a
        // pull gesture.
        mSwipeRefresh.setRefreshing(true);
        // An empty name leaves any earlier pending name in place instead of clearing it.
        if (!TextUtils.isEmpty(ideabookName)) {
            mIdeabookName = ideabookName;
        }
        onRefresh();
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
