/*
 * Shows paged search results for a keyword in a recycler list, with a loading view for the first
 * page and a load-more helper for later pages. onViewCreated builds the adapter over the shared
 * guides list, attaches the helper and subscribes to the view model before requesting page 1.
 * Results and errors reach the main thread through the view model's two streams. checkData appends
 * rows and advances mPage. A new keyword or a sort-filter tap goes through refresh, which resets
 * paging and marks the old rows for removal when the next response lands.
 */
package com.lorroro.zxbb.ui.activity.search.guide;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.zxbb.LiveGuideDetailsActivity;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.RichEditorDetailsActivity;
import com.lorroro.zxbb.analysis.AnalysisAPI;
import com.lorroro.zxbb.analysis.AnalysisFactory;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.activity.ariticleDetails.ArticleDetailsActivity;
import com.lorroro.zxbb.ui.bean.Rows;
import com.lorroro.zxbb.ui.bean.SearchArticleTogether;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.view.BetterRecyclerView;
import com.lorroro.zxbb.ui.view.HhzLoadMorePageHelper;
import com.lorroro.zxbb.ui.viewModel.SearchGuideViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class SearchGuideFragment extends BaseLifeCycleSupportFragment {

    @BindView(R.id.list)
    BetterRecyclerView list;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;

    /**
     * Set by refresh so the old rows stay visible until new data arrives, and are then dropped
     * just before the new rows are added.
     */
    private boolean needClear;
    public static final String ARG_KEYWORD = "keyword";
    public static final String ARG_FROM = "from";
    public static final String ARG_SEARCH_TYPE = "search_type";
    String keyword = "";
    String fromType = "";

    LinearLayoutManager linearLayoutManager;
    SearchGuideAdapter adapter;
    List<SearchArticleTogether> guides = new ArrayList<>();
    SearchGuideViewModel viewModel;
    /**
     * Page to request next: it starts at 1 and only checkData raises it, after showing a non-empty
     * first page or any later page.
     */
    int mPage;
    String SEARCH_BY_TIME = "2";
    String SEARCH_BY_DEFAULT = "1";
    /**
     * Sort order passed with each getTopicList call. The filter listener switches it between
     * SEARCH_BY_DEFAULT and SEARCH_BY_TIME.
     */
    String search_tag = "1";

    public void bindViewModel() {
        viewModel = new SearchGuideViewModel();

        viewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(e -> {
                    // A toast shows only when LaunchLogin returns false. Either way the first page
                    // shows a retry view and later pages mark load-more as failed.
                    if (!ReLoginUtils.LaunchLogin(e, getActivity())) {
                        ToastUtil.show(getActivity(), e.getMessage());
                    }
                    if (mPage == 1) {
                        // Retry asks for the current mPage. This is still 1, because mPage only
                        // advances after a successful response.
                        loadingView.showError(getString(R.string.error_msg), v -> viewModel.getTopicList(keyword, mPage, fromType, search_tag));
                    } else {
                        loadMorePageHelper.setLoadMoreFailed();
                    }
                });

        viewModel.loadList.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<ApiModel<Rows<SearchArticleTogether>>>(apiModel -> {
                    loadingView.loadingComplete();

                    checkData(apiModel.data);

                }, CustomErrorAction.recordError(e -> {
                    viewModel.loadingExceptionObs.onNext(e);
                })));

    }

    private void checkData(Rows<SearchArticleTogether> data) {
        if (needClear) {
            guides.clear();
            adapter.notifyDataSetChanged();
            needClear = false;
        }
        // Example: a first page with 10 rows adds them and sets mPage to 2. A first page with 0
        // rows leaves mPage at 1.
        if (mPage == 1) {
            if (data.getRows().size() == 0) {
                loadingView.loadingComplete();
            } else {
                loadingView.loadingComplete();
                guides.addAll(data.getRows());
                adapter.notifyDataSetChanged();
                mPage++;
            }
        } else {
            loadingView.loadingComplete();
            guides.addAll(data.getRows());
            adapter.notifyDataSetChanged();
            mPage++;
        }

        // Tells the helper whether the server reports the end of the results, and which page
        // number to pass to its callback next.
        loadMorePageHelper.setNextStart(data.getIs_over(),mPage);
    }

    public static SearchGuideFragment newInstance(String keyword, String from) {
        Bundle args = new Bundle();
        args.putString(ARG_KEYWORD, keyword);
        args.putString(ARG_FROM, from);
        SearchGuideFragment fragment = new SearchGuideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SearchGuideFragment newInstance(String keyword, String from, String search_tag) {
        Bundle args = new Bundle();
        args.putString(ARG_KEYWORD, keyword);
        args.putString(ARG_FROM, from);
        args.putString(ARG_SEARCH_TYPE, search_tag);
        SearchGuideFragment fragment = new SearchGuideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both setNewKeyword and the filter taps end up here. The guides list is only flagged through
     * needClear, not emptied, so the screen keeps its rows while page 1 loads.
     */
    void refresh(String keyword, String from) {
        needClear = true;
        this.keyword = keyword;
        adapter.setKeyword(this.keyword);
        adapter.notifyDataSetChanged();
        mPage = 1;
        loadMorePageHelper.refreshPage();
        fromType = from;
        viewModel.getTopicList(this.keyword, mPage, fromType, search_tag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, keyword and fromType stay "" and search_tag stays "1".
        if (getArguments() != null) {
            keyword = getArguments().getString(ARG_KEYWORD);
            fromType = getArguments().getString(ARG_FROM);
            search_tag = getArguments().getString(ARG_SEARCH_TYPE);
        }

    }


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_search_guide;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resets the list and paging in case this fragment instance, and its guides list, outlive
        // an earlier view.
        guides.clear();
        mPage = 1;
        linearLayoutManager = new LinearLayoutManager(view.getContext());
        list.setLayoutManager(linearLayoutManager);
        adapter = new SearchGuideAdapter(getActivity(), guides, keyword,onClickListener,onFilterClickListener);
        list.setAdapter(adapter);

        // The helper passes in the page number to load, and the callback uses that number rather
        // than reading mPage.
        loadMorePageHelper = new HhzLoadMorePageHelper<Integer>(nextPage -> {
            viewModel.getTopicList(keyword, nextPage, fromType, search_tag);
        }, mPage);
        loadMorePageHelper.attachToRecyclerView(list);

        // viewModel is created inside bindViewModel, so this call has to come before the first
        // getTopicList request.
        bindViewModel();
        loadingView.showLoading();
        viewModel.getTopicList(keyword, mPage, fromType, search_tag);
    }

    HhzLoadMorePageHelper<Integer> loadMorePageHelper;

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The adapter stores the row entity, the keyword and the position as view tags. Type
            // codes 1, 5 and 2 pick the detail screen. Any other type opens nothing but is still
            // reported, with an empty type string.
            SearchArticleTogether entity = (SearchArticleTogether) v.getTag(R.id.tag_id);
            String id = entity.obj_id;
            String keyword = (String) v.getTag(R.id.tag_item);
            int position = (int) v.getTag(R.id.tag_position);
            String type = "";
            if (entity.type == 1) {
                type = "article";
                ArticleDetailsActivity.LaunchActivity(getActivity(), id);
            } else if (entity.type == 5) {
                type = "blank";
                RichEditorDetailsActivity.LaunchActivity(getActivity(), id);
            } else if (entity.type == 2) {
                type = "guide";
                LiveGuideDetailsActivity.LaunchActivity(v.getContext(), id);
            }
            // The position is sent as a string, for example 3 becomes "3".
            AnalysisFactory.create(AnalysisAPI.class).clickSearchResult(keyword, id, position + "", null, type);
        }
    };

    /**
     * 筛选点击事件
     */
    View.OnClickListener onFilterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each of the two filter tabs sets the sort order and then reloads from page 1 with
            // the current keyword and source.
            switch (v.getId()) {
                case R.id.tv_1:
                    search_tag = SEARCH_BY_DEFAULT;
                    refresh(keyword, fromType);
                    break;
                case R.id.tv_2:
                    search_tag = SEARCH_BY_TIME;
                    refresh(keyword, fromType);
                    break;

            }
        }
    };



    public void setNewKeyword(String keyword, String from) {
        refresh(keyword, from);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Redraws the rows when the fragment becomes visible. adapter is null until onViewCreated
        // has run.
        if (isVisibleToUser) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        // Same redraw when the menu becomes visible, with the same null check for a fragment whose
        // view does not exist yet.
        if (visible) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields to the view returned by the base class, so list and loadingView are set
        // before onViewCreated uses them.
        ButterKnife.bind(this, view);
        return view;
    }
}
