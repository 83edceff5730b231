/*
 * Shows paged question results for a search keyword and reloads them when the keyword changes.
 * onViewCreated builds the adapter over the shared guides list, sets up the load-more helper and
 * the view-model subscriptions, then requests page 1. Each response reaches checkData, which
 * appends rows and advances mPage. Errors go through loadingExceptionObs: on the first page they
 * show a retry screen, and on later pages they mark load-more as failed. Row clicks log a
 * search-result event and open the question, while tag clicks open a tag search.
 */
package com.lorroro.zxbb.ui.activity.search.topic;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.analysis.AnalysisAPI;
import com.lorroro.zxbb.analysis.AnalysisFactory;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.activity.searchTag.base.TagSearchActivity;
import com.lorroro.zxbb.ui.activity.talkdetail.TalkDetailActivity;
import com.lorroro.zxbb.ui.bean.BannerQuestion;
import com.lorroro.zxbb.ui.bean.Rows;
import com.lorroro.zxbb.ui.bean.Statistical;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.view.BetterRecyclerView;
import com.lorroro.zxbb.ui.view.HhzLoadMorePageHelper;
import com.lorroro.zxbb.ui.viewModel.SearchTopicViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class SearchTopicFragment extends BaseLifeCycleSupportFragment {
    public static final String ARG_KEYWORD = "keyword";
    public static final String ARG_FROM = "from";
    @BindView(R.id.list)
    BetterRecyclerView list;
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;
    /**
     * These start empty until onCreate reads them from the arguments; Bundle.getString gives null
     * for a missing key.
     */
    String keyword = "";
    String fromType = "";
    /**
     * Next page to request. A value of 1 means nothing has loaded yet, and that decides how
     * responses and errors are handled.
     */
    int mPage = 1;
    SearchTopicViewModel viewModel;
    HhzLoadMorePageHelper<Integer> loadMorePageHelper;
    List<BannerQuestion> guides = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;
    SearchTopicAdapter adapter;
    View.OnClickListener onCheckClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the tags set in the adapter's onBindViewHolder. The position tag is already
            // 1-based, so the first row logs index 1.
            String qid = (String) v.getTag(R.id.tag_id);
            String tag = (String) v.getTag(R.id.tag_item);
            int index = (int) v.getTag(R.id.tag_position);
            AnalysisFactory.create(AnalysisAPI.class).clickSearchResult(tag, qid, index + "", null, "question");
            TalkDetailActivity.LaunchActivity(v.getContext(), qid);
        }
    };
    View.OnClickListener onTagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Statistical statistical = new Statistical();
            statistical.from = fromType;
            statistical.keyword = (String) v.getTag(R.id.tag_keyword);
            statistical.ctx = v.getContext();
            statistical.class_name = v.getContext().getClass().getSimpleName();
            TagSearchActivity.LanuchTagSearchActivity(v.getContext(), statistical);
        }
    };

    /**
     * Clears the old rows and notifies the adapter so the previous keyword's results disappear
     * before page 1 of the new keyword is requested. adapter, loadMorePageHelper and viewModel are
     * only created in onViewCreated, so this must run after it.
     */
    void refresh(String keyWord, String fromType) {
        guides.clear();
        this.keyword = keyWord;
        adapter.setKeyword(keyword);
        adapter.notifyDataSetChanged();
        mPage = 1;
        loadMorePageHelper.refreshPage();
        this.fromType = fromType;
        viewModel.getTopicList(keyWord, mPage, fromType);
    }

    public static SearchTopicFragment newInstance(String keyword, String from) {
        Bundle args = new Bundle();
        args.putString(ARG_KEYWORD, keyword);
        args.putString(ARG_FROM, from);
        SearchTopicFragment fragment = new SearchTopicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            keyword = getArguments().getString(ARG_KEYWORD);
            fromType = getArguments().getString(ARG_FROM);
        }
    }

    public void bindViewModel() {

        viewModel = new SearchTopicViewModel();
        // Both subscriptions observe on the main thread and end with the fragment's lifecycle
        // through bindToLifecycle.
        viewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(throwable -> {
                    // When the error is not handled by a login redirect, its message is shown as a
                    // toast.
                    if (!ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                        ToastUtil.show(getActivity(), throwable.getMessage());
                    }
                    // If mPage is still 1, nothing has loaded, so a full-screen error with a retry
                    // button replaces the list. Later pages only mark load-more as failed.
                    if (mPage == 1) {
                        loadingView.showError(getString(R.string.error_msg), retry -> {
                            viewModel.getTopicList(keyword, mPage, fromType);
                        });
                    } else {
                        loadMorePageHelper.setLoadMoreFailed();
                    }
                });

        viewModel.loadList.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<ApiModel<Rows<BannerQuestion>>>
                        (apiModel -> {
                    loadingView.loadingComplete();
                    checkData(apiModel.data);
                }, CustomErrorAction.recordError((Throwable throwable) -> {
                    viewModel.loadingExceptionObs.onNext(throwable);
                })));
    }

    private void checkData(Rows<BannerQuestion> data) {
        // On page 1, a null or empty row list leaves guides empty, so the adapter shows its empty
        // view and mPage stays 1.
        if (mPage == 1) {
            if (data.getRows() != null && data.getRows().size() != 0) {
                loadingView.loadingComplete();
                guides.addAll(data.getRows());
                adapter.notifyDataSetChanged();
                // mPage advances only after rows arrive. For example, after page 1 loads it
                // becomes 2, which goes with is_over to the load-more helper.
                mPage++;
                loadMorePageHelper.setNextStart(data.getIs_over(), mPage);
            } else {
                loadingView.loadingComplete();
                adapter.notifyDataSetChanged();
            }
        } else {
            loadingView.loadingComplete();
            guides.addAll(data.getRows());
            adapter.notifyDataSetChanged();
            mPage++;
            loadMorePageHelper.setNextStart(data.getIs_over(), mPage);

        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_search_topic;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resets guides and mPage because the view can be recreated while this fragment instance
        // and its fields live on.
        guides.clear();
        mPage = 1;
        linearLayoutManager = new LinearLayoutManager(view.getContext());
        list.setLayoutManager(linearLayoutManager);
        adapter = new SearchTopicAdapter(getActivity(), guides, keyword, onTagClickListener, onCheckClickListener);
        list.setAdapter(adapter);
        // The helper calls back with the page number to load next, starting from mPage.
        loadMorePageHelper = new HhzLoadMorePageHelper<Integer>(nextPage -> {
            viewModel.getTopicList(keyword, nextPage, fromType);
        }, mPage);
        loadMorePageHelper.attachToRecyclerView(list);
        bindViewModel();
        loadingView.showLoading();
        viewModel.getTopicList(keyword, mPage, fromType);
    }

    public void setNewKeyword(String keyword, String fromType) {
        refresh(keyword, fromType);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Re-notifies the adapter when the page becomes visible. adapter is null until
        // onViewCreated, hence the check.
        if (isVisibleToUser && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Same re-notify for menu visibility, guarded the same way.
        if (menuVisible && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

}
