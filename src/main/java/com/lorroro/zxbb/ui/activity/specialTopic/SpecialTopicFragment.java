/*
 * Shows a paged list of hot topics under a banner header, with pull-to-refresh, load-more paging
 * and a full-screen loading and error view. onViewCreated wires the views, creates two view
 * models, subscribes to their result and error streams, then requests page 1 and the banner. Each
 * answer sets its completion flag and calls checkData, which redraws and advances mPage only once
 * both flags are set. The content handler then tells HhzLoadMorePageHelper the next page. reload
 * resets the flags, page and data and requests both again.
 */
package com.lorroro.zxbb.ui.activity.specialTopic;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleFragment;
import com.lorroro.zxbb.ui.view.BetterRecyclerView;
import com.lorroro.zxbb.ui.view.HhzLoadMorePageHelper;
import com.lorroro.zxbb.ui.view.NpaLinearLayoutManager;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.viewModel.ItemBannerViewModel;
import com.lorroro.zxbb.ui.viewModel.SpecialTopicViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class SpecialTopicFragment extends BaseLifeCycleFragment implements SwipeRefreshLayout.OnRefreshListener {
    private SpecialTopicViewModel specialTopicViewModel;
    private ItemBannerViewModel itemBannerViewModel;
    private SpecialTopicAdapter mAdapter;
    /**
     * Set by the content and banner handlers and cleared by reload; checkData waits until both are
     * true.
     */
    private boolean isContentCompleted;
    private boolean isBannerCompleted;
    HhzLoadMorePageHelper<Integer> loadMorePageHelper;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout rlRefresh;
    @BindView(R.id.rvFeeds)
    BetterRecyclerView recyclerView;
    @BindView(R.id.loading_view)
    HHZLoadingView loadingView;
    @BindView(R.id.iv_back)
    ImageView backView;
    @BindView(R.id.example_titlebar_title)
    TextView titleView;
    @BindView(R.id.example_titlebar_num)
    TextView numView;
    private NpaLinearLayoutManager linearLayoutManager;

    /**
     * Page number for the next content request, starting at 1. checkData increments it after each
     * completed load and reload puts it back to 1.
     */
    private int mPage = 1;

    public static SpecialTopicFragment getInstance() {
        SpecialTopicFragment instance = new SpecialTopicFragment();
        return instance;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.example_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HhzImageLoader.clearMemoryCaches();
        backView.setOnClickListener(v -> getActivity().finish());
        numView.setVisibility(View.GONE);
        titleView.setText("热门专题");
        rlRefresh.setColorSchemeResources(R.color.main_blue_color);
        rlRefresh.setOnRefreshListener(this);
        linearLayoutManager = new NpaLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new SpecialTopicAdapter(getActivity());
        recyclerView.setAdapter(mAdapter);
        // This must run before the requests below, because they use the view models it creates.
        bindViewModel();
        // The helper calls the content view model with each next page number it holds, starting
        // from mPage, which is 1 here.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(nextPage -> specialTopicViewModel.getSpecialTopic(nextPage), mPage);
        loadMorePageHelper.attachToRecyclerView(recyclerView);
        loadingView.showLoading();
        specialTopicViewModel.getSpecialTopic(mPage);
        itemBannerViewModel.getBanner("22");

    }

    @Override
    public void onRefresh() {
        reload();
    }

    private void bindViewModel() {
        specialTopicViewModel = new SpecialTopicViewModel();
        itemBannerViewModel = new ItemBannerViewModel();
        // The two error streams are merged into one handler. observeOn moves the handling to the
        // main thread so it can touch views, and bindToLifecycle ends the subscription with the
        // fragment's lifecycle.
        Observable.merge(
                specialTopicViewModel.excObs,
                itemBannerViewModel.loadingExceptionObs
                )
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(throwable -> {
                    rlRefresh.setRefreshing(false);
                    // If rows are already shown, a later page failed: the rows stay, the message
                    // is toasted and load-more is marked failed. An empty list instead gets the
                    // full-screen error with a retry that calls reload.
                    if (mAdapter.getContentItemCount() > 0) {
                        ToastUtil.show(getActivity(), throwable.getMessage());
                        loadMorePageHelper.setLoadMoreFailed();
                    } else {
                        loadingView.showError(getString(R.string.error_msg), v -> reload());
                    }
                });
        // The error callback pushes what it receives into excObs, so failures here reach the
        // shared handler above.
        specialTopicViewModel.specialTopicObs.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                        s -> {
                            // An empty or null page still sets the flag and runs checkData, and its
                            // is_over state still reaches the paging helper.
                            isContentCompleted = true;
                            if (s.getData().getRows() != null && s.getData().getRows().size() > 0) {
                                mAdapter.updateData(s.getData().getRows(), false);
                            }
                            // For page 1, both arrival orders give the helper 2. If the banner
                            // came first, checkData has already made mPage 2. If the content came
                            // first, mPage is still 1 and mPage + 1 is passed.
                            checkData();
                            // If the banner has answered, checkData has already advanced mPage;
                            // otherwise it advances once the banner arrives.
                            loadMorePageHelper.setNextStart(s.data.getIs_over(), isBannerCompleted ? mPage : mPage + 1);
                        },
                        CustomErrorAction.recordError(p -> specialTopicViewModel.excObs.onNext(p))));
        // Banner requests are made only in onViewCreated and reload. If the banner answers after
        // the content, the checkData call here does the redraw and the mPage increment.
        itemBannerViewModel.loadBanner.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                        s -> {
                            isBannerCompleted = true;
                            // An empty banner answer still sets the flag, so the content is not
                            // held back, but it leaves the adapter's header state as it was.
                            if (s.getData().getRows() != null && s.getData().getRows().size() > 0) {
                                mAdapter.loadBanner(s.getData().getRows());
                            }
                            checkData();
                        },
                        CustomErrorAction.recordError(p -> itemBannerViewModel.loadingExceptionObs.onNext(p))));
    }

    // refresh the list only once both the banner and the content have arrived
    private void checkData() {
        // Both flags stay true after the first load. Each later page redraws and
        // advances mPage at once.
        if (isBannerCompleted && isContentCompleted) {
            mAdapter.notifyDataSetChanged();
            // For example, after the first complete load mPage goes from 1 to 2.
            mPage++;
            rlRefresh.setRefreshing(false);
            loadingView.loadingComplete();
        }
    }

    /**
     * The flags and page are reset before the requests so that the answers are handled as a fresh
     * first load. The adapter is emptied and redrawn at once so old rows disappear while loading.
     */
    private void reload() {
        loadingView.showLoading();
        isContentCompleted = false;
        isBannerCompleted = false;
        mPage = 1;
        mAdapter.loadBanner(null);
        mAdapter.updateData(null, true);
        loadMorePageHelper.setLoadMoreFailed();
        specialTopicViewModel.getSpecialTopic(mPage);
        itemBannerViewModel.getBanner("22");
        mAdapter.notifyDataSetChanged();
    }
}
