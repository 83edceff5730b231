/*
 * Shows one user's idea books in a two-column grid, with pull-to-refresh and an empty-state
 * message. onCreate reads a count string and a user from the arguments that newInstance sets.
 * onViewCreated then subscribes to the view model, builds the grid and adapter, and requests the
 * list. Results arrive on the main thread and go to checkData, which either refills the shared
 * rows list or shows an empty message picked by who the user is. Errors go through
 * loadingExceptionObs, which stops the spinner and shows a toast unless ReLoginUtils.LaunchLogin
 * handles them.
 */
package com.lorroro.zxbb.ui.activity.userCenter.ideabook;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.ui.activity.ideabook.ideaBookDetail.IdeaBookDetailActivity;
import com.lorroro.zxbb.ui.bean.IdeaBookInfo;
import com.lorroro.zxbb.ui.bean.IdeaBookList;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.viewModel.IdeaBookViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;
import com.lorroro.zxbb.widget.PhotoItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IdeaBookListFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * These keys are written by newInstance and read back in onCreate.
     */
    public static final String ARG_COUNT = "count";
    public static final String ARG_USER = "userInfo";
    @BindView(R.id.vh_tv_title)
    TextView tvTitle;
    @BindView(R.id.list_pic)
    RecyclerView listPic;
    @BindView(R.id.rl_refresh)
    SwipeRefreshLayout rlRefresh;
    @BindView(R.id.loading)
    HHZLoadingView loading;
    @BindView(R.id.article_tv_num)
    TextView num;


    /**
     * This holds the count text for the num label; setTitle can replace it later.
     */
    String mCount;
    HZUserInfo userInfo;

    IdeaBookViewModel viewModel;
    /**
     * The list is handed to the adapter, and checkData clears and refills this same instance
     * rather than assigning a new list.
     */
    private List<IdeaBookInfo> rows = new ArrayList<>();
    public IdeaAdapter adapter;

    public IdeaBookListFragment() {
    }


    public static IdeaBookListFragment newInstance(String count, HZUserInfo userInfo) {
        Bundle args = new Bundle();
        args.putString(ARG_COUNT, count);
        args.putParcelable(ARG_USER, userInfo);
        IdeaBookListFragment fragment = new IdeaBookListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model has to exist before getIdeaBookList is called at the end of this method.
        // Its subscriptions are set up here first.
        bindViewModel();
        // This relies on userInfo being set from the arguments in onCreate. A fragment created
        // without those arguments has a null userInfo here.
        tvTitle.setText(getString(R.string.m_idea, userInfo.nick));
        rows.clear();
        rlRefresh.setColorSchemeResources(R.color.main_blue_color);
        rlRefresh.setOnRefreshListener(this);
        PhotoItemDecoration discoverItemDecoration = new PhotoItemDecoration(DensityUtil.dip2px(view.getContext(), 10), 2, 0, 1);
        listPic.addItemDecoration(discoverItemDecoration);
        final GridLayoutManager gridManager = new GridLayoutManager(view.getContext(), 2);
        listPic.setLayoutManager(gridManager);
        num.setText(getString(R.string.idea_book_num, mCount));
        // The click handler reads the item from the R.id.tag_item tag, so the adapter must set
        // that tag on each item view.
        adapter = new IdeaAdapter(view.getContext(), rows, v -> {
            IdeaBookInfo item = (IdeaBookInfo) v.getTag(R.id.tag_item);
            IdeaBookDetailActivity.LaunchIdeaBookDetailActivity(getActivity(), item, userInfo.nick, userInfo.avatar);
        });
        // Header and bottom rows span the full width (2 columns), while normal items take 1. For
        // example, a header at position 0 returns 2.
        gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                boolean isFullSpan = adapter.isHeaderView(position)
                        || adapter.isBottomView(position);
                return isFullSpan ? gridManager.getSpanCount() : 1;
            }
        });

        listPic.setAdapter(adapter);
        // The loading view stays visible until checkData calls either loadingComplete or
        // showEmpty.
        loading.showLoading();
        viewModel.getIdeaBookList(JApplication.getInstance().getCurrentUserToken(), userInfo.uid);

    }

    private void bindViewModel() {
        viewModel = new IdeaBookViewModel();
        viewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        rlRefresh.setRefreshing(false);
                        ToastUtil.show(getActivity(), throwable.getMessage());
                    }
                });

        viewModel.getIdeaBookListObs
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(models -> {
                    rlRefresh.setRefreshing(false);
                    checkData(models);
                }, CustomErrorAction.recordError(throwable -> viewModel.loadingExceptionObs.onNext(throwable))));
    }

    private void checkData(ApiModel<IdeaBookList> models) {
        // The empty message is chosen in order: the current user's own profile first, then type
        // "2", then type "1", then a generic message. Viewing your own uid always gets the "me"
        // text, whatever the type.
        if (models.data.idea_book == null || models.data.idea_book.size() == 0) {
            rlRefresh.setVisibility(View.GONE);
            if (TextUtils.equals(userInfo.uid, JApplication.getInstance().getCurrentUserUid())) {
                loading.showEmpty(R.mipmap.icon_sleep, getString(R.string.ideabook_is_null_me));
            } else if (TextUtils.equals(userInfo.type, "2")) {
                loading.showEmpty(R.mipmap.icon_sleep, getString(R.string.ideabook_is_null_design));
            } else if (TextUtils.equals(userInfo.type, "1")) {
                loading.showEmpty(R.mipmap.icon_sleep, getString(R.string.ideabook_is_null_brand));
            } else {
                loading.showEmpty(R.mipmap.icon_sleep, getString(R.string.ideabook_is_null));
            }
        } else {
            // Visibility is restored because an earlier empty result may have hidden the list.
            rlRefresh.setVisibility(View.VISIBLE);
            loading.loadingComplete();
            // Clearing before addAll makes a refresh replace the rows instead of appending to
            // them.
            rows.clear();
            rows.addAll(models.data.idea_book);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, both fields stay null.
        if (getArguments() != null) {
            mCount = getArguments().getString(ARG_COUNT);
            userInfo = getArguments().getParcelable(ARG_USER);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_ideabook_list;
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        getActivity().finish();
    }

    @Override
    public void onRefresh() {
        // The refresh result comes back through the same subscription, which stops the refresh
        // spinner.
        viewModel.getIdeaBookList(JApplication.getInstance().getCurrentUserToken(), userInfo.uid);//获取画册列表
    }

    /**
     * Only the count label changes. num is bound after view creation, so call this only after
     * onViewCreated.
     */
    public void setTitle(String str) {
        num.setText(getString(R.string.idea_book_num, str));
    }
}
