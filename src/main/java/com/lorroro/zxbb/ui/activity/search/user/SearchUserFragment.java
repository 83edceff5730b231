/*
 * Shows paged user search results for a keyword, type and origin. onViewCreated builds the adapter
 * over the guides list and wires a load-more helper whose callback asks the view model for the
 * next page. It then subscribes to the view model's result and error streams on the main thread
 * and requests page 1. checkData appends each page, advances mPage and tells the helper where to
 * continue. An error on page 1 shows a retry screen, and an error on a later page marks load-more
 * as failed. refresh resets the list, page and helper before requesting page 1 for new terms.
 */
package com.lorroro.zxbb.ui.activity.search.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.ui.bean.Rows;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.router.RouterBase;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.view.BetterRecyclerView;
import com.lorroro.zxbb.ui.view.HhzLoadMorePageHelper;
import com.lorroro.zxbb.ui.viewModel.SearchUserViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.ToastUtil;
import com.lorroro.zxbb.widget.HHZLoadingView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class SearchUserFragment extends BaseLifeCycleSupportFragment {
    @BindView(R.id.list)
    BetterRecyclerView list;


    SearchUserAdapter adapter;
    String keyword;
/**
 * Same code values that SearchUserAdapter compares its type against.
 */
public     static    String TYPE_USER = "0";
    public     static    String TYPE_DESIGNER = "2";
    public     static    String TYPE_BRAND = "1";
    String type;
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    public static final String ARG_KEYWORD = "keyword";
    public static final String ARG_type = "user_type";
    public static final String ARG_FROM = "from";
    SearchUserViewModel viewModel;
    String fromType="";
    /**
     * Next page to request. It grows only after a page arrives, so while it is still 1 the error
     * handler treats a failure as a first-page failure.
     */
    int mPage = 1;
    /**
     * The adapter holds this same instance, so it is changed in place with clear and addAll and
     * never reassigned.
     */
    List<HZUserInfo> guides = new ArrayList<>();
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;
    HhzLoadMorePageHelper<Integer> loadMorePageHelper;
    LinearLayoutManager linearLayoutManager;
    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_search_user;
    }
    public void bindViewModel() {
        viewModel = new SearchUserViewModel();
        // The toast appears only when LaunchLogin returns false. The retry button re-requests
        // mPage, which is still 1 in that branch.
        viewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(throwable -> {

            if (! ReLoginUtils.LaunchLogin(throwable, getActivity())) {
                ToastUtil.show(getActivity(), throwable.getMessage());
            }
            if (mPage == 1) {
                loadingView.showError(getString(R.string.error_msg), view -> viewModel.getTopicList(keyword,mPage,type,fromType));
            } else {
                loadMorePageHelper.setLoadMoreFailed();
            }

        });
        viewModel.loadList.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(topicInfoApiModel -> {
                    loadingView.loadingComplete();
                    checkData(topicInfoApiModel.data);
                },CustomErrorAction.recordError(throwable -> viewModel.loadingExceptionObs.onNext(throwable))));

    }

    private void checkData(Rows<HZUserInfo> data) {
        // An empty first page leaves mPage at 1 and skips setNextStart. With guides empty, the
        // adapter switches to its empty-state header.
        if (mPage == 1) {
            if (data.getRows().size() == 0) {
                loadingView.loadingComplete();

                adapter.notifyDataSetChanged();
            } else {
                loadingView.loadingComplete();
                guides.addAll(data.getRows());
                adapter.notifyDataSetChanged();

                // For example, after page 1 arrives mPage becomes 2, and the helper receives
                // is_over together with 2.
                mPage++;
                loadMorePageHelper.setNextStart(data.getIs_over(), mPage);

            }
        } else {
            loadingView.loadingComplete();
            guides.addAll(data.getRows());
            adapter.notifyDataSetChanged();
            mPage++;
            loadMorePageHelper.setNextStart(data.getIs_over(), mPage);
        }


    }

    public static SearchUserFragment newInstance(String keyword,String type,String from) {

        Bundle args = new Bundle();
        args.putString(ARG_KEYWORD, keyword);
        args.putString(ARG_type, type);
        args.putString(ARG_FROM, from);
        SearchUserFragment fragment = new SearchUserFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * The adapter keeps the type it was built with and only its keyword changes. type and fromType
     * are set before the final request so that page 1 uses the new values.
     */
    void refresh(String keyword,String type,String from){
        guides.clear();
        this.keyword=keyword;
        adapter.setKeyword(this.keyword);
        adapter.notifyDataSetChanged();
        mPage = 1;
        loadMorePageHelper.refreshPage();
        this.type=type;
        this.fromType=from;
        viewModel.getTopicList(this.keyword,mPage,this.type,fromType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, fromType stays empty and keyword and type stay null.
        if (getArguments() != null) {
            keyword = getArguments().getString(ARG_KEYWORD);
            type = getArguments().getString(ARG_type);
            fromType = getArguments().getString(ARG_FROM);

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // guides is a field, so clearing it here drops stale rows when the view is rebuilt while
        // the fragment instance survives.
        guides.clear();
        mPage = 1;
        linearLayoutManager = new LinearLayoutManager(view.getContext());
        list.setLayoutManager(linearLayoutManager);
        adapter = new SearchUserAdapter(getActivity(), guides, keyword, type,onChoiceListener);
        list.setAdapter(adapter);
        // The callback reads keyword, type and fromType when it runs, so it picks up the values
        // that refresh changes.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(nextPage -> viewModel.getTopicList(keyword, nextPage,type,fromType), mPage);
        loadMorePageHelper.attachToRecyclerView(list);
        // bindViewModel creates viewModel, so it must run before the request below and before the
        // helper's callback can fire.
        bindViewModel();
        loadingView.showLoading();
        viewModel.getTopicList(keyword, mPage,type,fromType);

    }

    /**
     * Needs onViewCreated to have run first, because refresh uses adapter, loadMorePageHelper and
     * viewModel.
     */
    public   void setNewKeyword(String  keyword,String type,String from){
        refresh(keyword,type,from);
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        // adapter is null until onViewCreated, so the check avoids a crash on early visibility
        // changes.
        if (isVisibleToUser && adapter != null) {


            adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible &&adapter != null) {

            adapter.notifyDataSetChanged();


        }
    }


    /**
     * Reads the uid that onBindViewHolder stored under tag_id, casts it to String, and passes it
     * to RouterBase.toUserCenter with the other three arguments null.
     */
    View.OnClickListener onChoiceListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String id = (String) view.getTag(R.id.tag_id);

            RouterBase.toUserCenter(id,null,null,null);

        }
    };

}
