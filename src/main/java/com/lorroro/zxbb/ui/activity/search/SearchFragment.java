/*
 * Shows a search box with recommended tags, up to five recent searches and a live list of related
 * suggestions, and turns each chosen keyword into a search on the host activity. Typed text passes
 * through a 500 ms debounce to SearchViewModel, whose results come back on the main thread and are
 * applied only if they still match the box; errors from both requests go to one shared exception
 * stream. History lives in shared preferences as the string form of searchedTag and is rebuilt
 * into views after each change. toSearch is the common exit: it records history, then launches or
 * updates results and asks the host to close the search.
 */
package com.lorroro.zxbb.ui.activity.search;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.AllTagEntity;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.ApiModelList;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.activity.homepage.HomepageActivity;
import com.lorroro.zxbb.ui.bean.AppInfo;
import com.lorroro.zxbb.ui.eventbus.DoSearchEvent;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.utils.ShowErrorMsgUtils;
import com.lorroro.zxbb.ui.view.FlowLayout;
import com.lorroro.zxbb.ui.viewModel.SearchViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.InputMethodUtil;
import com.lorroro.zxbb.utils.SharedPrefenceUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class SearchFragment extends BaseLifeCycleSupportFragment {

    /**
     * These labels travel with the keyword to SearchResultActivity or updateKeywordListener to say
     * how the keyword was chosen; FROM_DEFAULT marks a search made with the hint text.
     */
    public static final String FROM_HISTORY = "history";
    //推荐搜索
    public static final String FROM_RECOMMEND = "findRecommendTag";
    //自己输入搜索
    public static final String FROM_WRITE = "writeTag";
    //联想搜索
    public static final String FROM_ASSOCIATE = "associate";
    public static final String FROM_DEFAULT = "default";
    @BindView(R.id.tvRecommendSearch)
    TextView tvRecommendSearch;
    @BindView(R.id.flRecommendSearch)
    FlowLayout flRecommendSearch;
    @BindView(R.id.tvHistorySearch)
    TextView tvHistorySearch;
    @BindView(R.id.rvSearchMatch)
    RecyclerView rvSearchMatch;
    @BindView(R.id.et_search)
    AutoCompleteTextView etSearch;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.lin_search_history_list)
    LinearLayout linSearchHistoryList;
    @BindView(R.id.linSearchHistory)
    LinearLayout linSearchHistory;
    SearchViewModel searchViewModel;
    SearchMatchAdapter searchMatchAdapter;

    /**
     * Host callbacks, left null when the activity does not implement the interface, so every use
     * checks for null first.
     */
    CloseSearchListener closeSearchListener;
    /**
     * Carries only trimmed, non-blank input text into the debounced suggestion request.
     */
    private PublishSubject<String> searchObs = PublishSubject.create();
    /**
     * Shared with searchMatchAdapter; it is changed in place and followed by notifyDataSetChanged
     * so the adapter sees the same list.
     */
    private ArrayList<String> relaSearch = new ArrayList<>();
    /**
     * In-memory history with the newest keyword first, mirroring the "search_history_tag"
     * preference.
     */
    private ArrayList<String> searchedTag = new ArrayList<>();

    UpdateKeywordListener updateKeywordListener;

    @OnClick({R.id.ivCancel, R.id.ivClear, R.id.tvSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivCancel:
                getActivity().finish();
                break;
            case R.id.ivClear:
                etSearch.setText("");
                break;
            case R.id.tvSearch:
                clickSearchButton();
                break;
        }
    }

    public AutoCompleteTextView getEtSearch() {
        return etSearch;
    }

    public static SearchFragment newInstance() {
        SearchFragment fragment = new SearchFragment();
        return fragment;
    }

    /**
     * The keyword is written into the search box in onViewCreated, which in turn starts a
     * suggestion request for it.
     */
    public static SearchFragment newInstance(String keyword) {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof CloseSearchListener){
            closeSearchListener = (CloseSearchListener) activity;
        }
        if (activity instanceof UpdateKeywordListener){
            updateKeywordListener = (UpdateKeywordListener) activity;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Listeners are set in onAttach and onViewCreated, and only when the host implements
        // them. They are cleared here together with the view.
        closeSearchListener = null;
        updateKeywordListener = null;

        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_search;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onDestroyView clears the listeners, so take them again from the host for this view.
        if (getActivity() instanceof CloseSearchListener){
            closeSearchListener = (CloseSearchListener) getActivity();
        }
        if (getActivity() instanceof UpdateKeywordListener){
            updateKeywordListener = (UpdateKeywordListener) getActivity();
        }
        AppInfo settledData = JApplication.getInstance().getSettledData();
        if (settledData!=null && settledData.getSearchDefault()!=null){
            // The hint gets a leading space for display; clickSearchButton and search trim the
            // hint, so the space never reaches the keyword.
            etSearch.setHint(" " + settledData.getSearchDefault().getSearch_tag());
        }

        etSearch.setOnEditorActionListener(editorActionListener);
        etSearch.setOnFocusChangeListener(focusChange);
        LinearLayoutManager sflm = new LinearLayoutManager(getActivity());
        sflm.setOrientation(LinearLayoutManager.VERTICAL);
        rvSearchMatch.setLayoutManager(sflm);
        // A suggestion row carries its keyword in the tag_item tag, which is read back on click.
        searchMatchAdapter = new SearchMatchAdapter(getActivity(), relaSearch,
                searchView ->
                        toSearch((String) searchView.getTag(R.id.tag_item), FROM_ASSOCIATE));

        rvSearchMatch.setAdapter(searchMatchAdapter);

        initSearchHistory();

        // Only the last value after 500 ms of quiet passes, so typing "a", "ab", "abc" quickly
        // sends one request for "abc"; this subscription is set up before the text-change one,
        // since a PublishSubject drops values sent while it has no subscriber.
        searchObs.debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(searchText -> {
                    searchViewModel.getRelaSearch(searchText);
                    searchMatchAdapter.setKeyword(searchText);
                });

        RxTextView.textChanges(etSearch)
                .compose(bindToLifecycle())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        // Blank or space-only input hides the clear button and the suggestion list
                        // and empties it, so only real text ever reaches searchObs.
                        if (charSequence.toString().trim().length() == 0) {
                            ivClear.setVisibility(View.GONE);
                            relaSearch.clear();
                            searchMatchAdapter.notifyDataSetChanged();
                            rvSearchMatch.setVisibility(View.GONE);
                        } else {
                            ivClear.setVisibility(View.VISIBLE);
                            rvSearchMatch.setVisibility(View.VISIBLE);
                            searchObs.onNext(charSequence.toString().trim());
                        }
                    }
                });

        // Must run before the getRecommendSearch call below, because that call and the debounced
        // subscriber both use searchViewModel.
        bindViewModle();

        // Only these two hosts fetch fresh recommendations; other hosts reuse the list cached in
        // JApplication, which the fetch result refreshes.
        if (getActivity() instanceof SearchActivity || getActivity() instanceof HomepageActivity) {
            searchViewModel.getRecommendSearch();
        } else {
            showRecommend(JApplication.getInstance().getRecommendSearch());
        }

        if (getArguments() != null) {
            etSearch.setText(getArguments().getString("keyword"));
        }

        InputMethodUtil.show(etSearch);

        // The guide flag defaults to true, so a fresh install shows it; the cast requires the host
        // to extend BaseLifyCycleActivity.
        if (SharedPrefenceUtil.getBoolean(getContext(), SharedPrefenceUtil.SHOW_SEARCH_GUIDE, true)) {
            BaseLifyCycleActivity baseLifyCycleActivity = (BaseLifyCycleActivity) getActivity();
            baseLifyCycleActivity.addUserGuideFragment(10, 0, 0);
        }

        // Registered once per view and unregistered in onDestroyView, so events reach the fragment
        // only while its views exist.
        EventBus.getDefault().register(this);
    }

    private void bindViewModle() {
        searchViewModel = new SearchViewModel();
        searchViewModel.getRecommendSearchObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                        data -> {
                            // The response rows are shown, then copied into the application-wide
                            // cache used by hosts that do not fetch.
                            showRecommend(data.data.rows);
                            JApplication.getInstance().getRecommendSearch().clear();
                            JApplication.getInstance().getRecommendSearch().addAll(data.data.rows);

                        },
                        CustomErrorAction.recordError(
                                throwable -> searchViewModel.loadingExceptionObs.onNext(throwable))));

        searchViewModel.getRelaSearchObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<>(
                        data -> {
                            // data.second is the keyword the request was made for; if the box now
                            // holds "abc" but a late "ab" response arrives, it is dropped so old
                            // suggestions never replace new ones.
                            if (TextUtils.equals(data.second,
                                    etSearch.getText().toString().trim())) {
                                relaSearch.clear();
                                relaSearch.addAll(data.first.data.tags);
                                searchMatchAdapter.notifyDataSetChanged();
                            }
                        },
                        CustomErrorAction.recordError(
                                throwable -> searchViewModel.loadingExceptionObs.onNext(throwable))));

        searchViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(exc -> {
                    // When the re-login helper returns false, the error is shown to the user
                    // instead.
                    if(!ReLoginUtils.LaunchLoginAndCloseCuurentActivity(exc, getActivity())) {
                        ShowErrorMsgUtils.showError(getActivity(), exc);
                    }
                });
    }

    /**
     * Makes the recommend section visible and adds one inflated TextView per tag, each starting a
     * FROM_RECOMMEND search when clicked; an empty list still shows the section headers.
     */
    public void showRecommend(ArrayList<String> recommendSearch) {
        flRecommendSearch.setVisibility(View.VISIBLE);
        tvRecommendSearch.setVisibility(View.VISIBLE);
        for (int i = 0; i < recommendSearch.size(); i++) {
            String recommendSearchText = recommendSearch.get(i);
            TextView tvRecommendSearch = (TextView) LayoutInflater.from(flRecommendSearch.getContext()).inflate(R.layout.item_recommend_search, null);
            tvRecommendSearch.setText(recommendSearchText);
            tvRecommendSearch.setTag(R.id.tag_item, recommendSearchText);
            tvRecommendSearch.setOnClickListener(view -> {
                String searchText = (String) view.getTag(R.id.tag_item);
                toSearch(searchText, FROM_RECOMMEND);
            });
            flRecommendSearch.addView(tvRecommendSearch);
        }
    }

    /**
     * Empty input falls back to the trimmed hint as a FROM_DEFAULT search; only when the hint is
     * empty too is the user asked to type something.
     */
    private void clickSearchButton() {
        InputMethodUtil.hide(etSearch);

        String keyword = etSearch.getText().toString().trim();
        if (keyword.length() == 0) {
            if (TextUtils.isEmpty(etSearch.getHint().toString().trim())) {
                ToastUtil.show(getActivity(), "请输入搜索内容");
            } else {
                toSearch(etSearch.getHint().toString().trim(), FROM_DEFAULT);
            }
        } else {
            toSearch(keyword, FROM_WRITE);
        }
    }

    /**
     * Removes the first match of the trimmed tag, then with action 1 puts it at the front; for
     * history [a, b, c], searching b gives [b, a, c], while action 0 only removes it, giving [a,
     * c].
     */
    private void dealSearchHistory(String tag, int action) {

        for (int i = 0; i < searchedTag.size(); i++) {
            if (tag.trim().equals(searchedTag.get(i))) {
                searchedTag.remove(i);
                break;
            }
        }
        if (action == 1) {
            searchedTag.add(0, tag.trim());
        }

        // List.toString stores the history as "[b, a, c]", the format that initSearchHistory
        // parses back.
        SharedPrefenceUtil.insertString(getActivity(), "search_history_tag", searchedTag.toString());
        initSearchHistory();
    }

    /**
     * Rebuilds searchedTag and the history rows from the preference, for example "[b, a, c]"
     * becomes "b, a, c", is split on commas into b, " a", " c" and then trimmed.
     */
    private void initSearchHistory() {

        searchedTag.clear();
        linSearchHistoryList.removeAllViews();
        String tempHistory = SharedPrefenceUtil.getString(linSearchHistoryList.getContext(), "search_history_tag", null);
        // Requiring more than two characters treats a stored "[]" as no history.
        if (!TextUtils.isEmpty(tempHistory) && tempHistory.length() > 2) {
            tempHistory = tempHistory.substring(1, tempHistory.length() - 1);
            Logger.t(linSearchHistoryList.getContext().getClass().getSimpleName()).e(tempHistory);
            String[] temps = tempHistory.split(",");
            if (temps.length == 0) {
                linSearchHistory.setVisibility(View.GONE);
            } else {
                linSearchHistory.setVisibility(View.VISIBLE);
                for (String temp : temps) {
                    searchedTag.add(temp.trim());
                }
                // At most five rows are shown, although searchedTag keeps every parsed entry.
                int size = 5;
                if (searchedTag.size() < 5) {
                    size = searchedTag.size();
                }


                for (int i = 0; i < size; i++) {
                    View item = LayoutInflater.from(linSearchHistoryList.getContext()).inflate(R.layout.item_search_history, null);
                    TextView tvSearchMatch = (TextView) item.findViewById(R.id.tvSearchMatch);
                    ImageView ivClose = (ImageView) item.findViewById(R.id.ivClose);
                    // Both the close icon and the row carry the raw entry, which is trimmed when
                    // read back.
                    ivClose.setTag(R.id.iv_tag, temps[i]);
                    item.setTag(R.id.iv_tag, temps[i]);
                    ivClose.setOnClickListener(v -> {
                        String tvTag = (String) v.getTag(R.id.iv_tag);
                        dealSearchHistory(tvTag.trim(), 0);
                    });
                    // Clicking a row searches it as FROM_HISTORY and puts it in the box with the
                    // cursor at the end.
                    item.setOnClickListener(v -> {
                        String tvtag = (String) v.getTag(R.id.iv_tag);
                        toSearch(tvtag.trim(), FROM_HISTORY);
                        etSearch.setText(tvtag.trim());
                        etSearch.setSelection(tvtag.trim().length());
                    });
                    tvSearchMatch.setText(temps[i].trim());
                    linSearchHistoryList.addView(item);
                }
            }
        } else {
            linSearchHistory.setVisibility(View.GONE);
        }
    }

    /**
     * History is updated first, on every path; a SearchActivity host is replaced by the results
     * screen, a SearchResultActivity host is told the new keyword, and in any case the host may
     * then close the search.
     */
    public void toSearch(String keyword, String type) {
        dealSearchHistory(keyword, 1);
        if (getActivity() instanceof SearchActivity) {
            SearchResultActivity.LaunchActivity(getActivity(), keyword, type);
            getActivity().finish();
        } else if (getActivity() instanceof SearchResultActivity && updateKeywordListener!=null) {
            updateKeywordListener.updateKeyword(keyword, type);
        }
        if (closeSearchListener != null){
            closeSearchListener.closeSearch();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void search(DoSearchEvent doSearchEvent) {
        toSearch(etSearch.getHint().toString().trim(), FROM_DEFAULT);
    }

    /**
     * 关闭搜索
     */
    public interface CloseSearchListener {
        /**
         * The boolean result is not read by toSearch.
         */
        boolean closeSearch();
    }

    /**
     * 更新搜索结果
     */
    public interface UpdateKeywordListener {
        void updateKeyword(String keyword, String type);
    }

    /**
     * On gaining focus the history is rebuilt, and its section is shown only when the box is empty
     * and there is at least one row; losing focus hides it.
     */
    View.OnFocusChangeListener focusChange = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                /**焦点监听判断*/
                initSearchHistory();
                if (etSearch.getText().toString().length() == 0 && linSearchHistoryList.getChildCount() > 0) {
                    linSearchHistory.setVisibility(View.VISIBLE);
                }
            } else {
                linSearchHistory.setVisibility(View.GONE);
            }
        }
    };

    TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean handled = false;
            // Returning true consumes the search key; any other action returns false so the
            // default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {// 搜索按键action
                clickSearchButton();
                handled = true;
            }
            return handled;
        }
    };


}
