/*
 * Provides a search box for one of three content types, chosen by the "type" argument. While the
 * user types it shows debounced suggestions, and when the box is focused it shows a per-type
 * history of recent searches. Text goes into searchObs, which after a pause asks SearchViewModel
 * for related terms; the results come back through getRelaSearchObs and fill relaSearch for
 * SearchMatchAdapter. Typed, suggested and history searches all pass through toSearch, which moves
 * the term to the front of the stored history, routes the keyword by type and host, and then asks
 * the host to close the search.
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
import com.lorroro.zxbb.entity.AllTagEntity;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.activity.discoveryTopic.DiscoverySearchTopicActivity;
import com.lorroro.zxbb.ui.activity.discoveryTopic.DiscoveryTopicActivity;
import com.lorroro.zxbb.ui.activity.liveGuideList.GuideActivity;
import com.lorroro.zxbb.ui.activity.liveGuideList.GuideSearchActivity;
import com.lorroro.zxbb.ui.activity.shareHome.ShareSearchActivity;
import com.lorroro.zxbb.ui.activity.shareHouse.ShareHouseActivity;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.utils.ReLoginUtils;
import com.lorroro.zxbb.ui.utils.ShowErrorMsgUtils;
import com.lorroro.zxbb.ui.viewModel.SearchViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.HHZLOG;
import com.lorroro.zxbb.utils.InputMethodUtil;
import com.lorroro.zxbb.utils.SharedPrefenceUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class MutiSearchFragment extends BaseLifeCycleSupportFragment {

    /**
     * These values select the hint, the history key and the routing in toSearch; with any other
     * type there is no hint and toSearch routes nowhere but still closes the search.
     */
    public static final String ARTICLE = "article";
    public static final String GUIDE = "guide";
    public static final String TALK = "talk";
    /**
     * Appended to mType to form the preferences key, so each type keeps its own history, for
     * example "article" gives "article-history".
     */
    public static final String HISTORT = "-history";


    private CloseSearchListener closeSearchListener;
    private UpdateKeywordListener updateKeywordListener;

    @BindView(R.id.rvSearchMatch)
    RecyclerView rvSearchMatch;
    @BindView(R.id.et_search)
    AutoCompleteTextView etSearch;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.lin_search_history_list)
    LinearLayout linSearchHistoryList;

    /**
     * Carries trimmed, non-blank input from the text watcher to the debounced suggestion request
     * set up in onViewCreated.
     */
    private PublishSubject<String> searchObs = PublishSubject.create();
    private SearchMatchAdapter searchMatchAdapter;
    /**
     * Suggestion terms given to SearchMatchAdapter; they are cleared and refilled in place and
     * then followed by notifyDataSetChanged.
     */
    private ArrayList<String> relaSearch = new ArrayList<>();

    private SearchViewModel searchViewModel;
    /**
     * In-memory copy of the current type's history, most recent first; initSearchHistory rebuilds
     * it from preferences and dealSearchHistory writes it back.
     */
    private ArrayList<String> searchedTag = new ArrayList<>();
    public String mKeyword;
    /**
     * Stays ARTICLE when the fragment is created without arguments; onViewCreated also falls back
     * to ARTICLE when the "type" argument is empty.
     */
    public String mType = ARTICLE;

    public static MutiSearchFragment newInstance() {
        MutiSearchFragment fragment = new MutiSearchFragment();
        return fragment;
    }

    public static MutiSearchFragment newInstance(String type) {
        MutiSearchFragment fragment = new MutiSearchFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The keyword is only placed in the input field when the view is created; it does not call
     * toSearch by itself.
     */
    public static MutiSearchFragment newInstance(String keyword,String type) {
        MutiSearchFragment fragment = new MutiSearchFragment();
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }
    public AutoCompleteTextView getEtSearch(){
        return etSearch;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Both listeners are optional; when the host implements neither, cancel and search run
        // without notifying it.
        if(activity instanceof CloseSearchListener){
            closeSearchListener = (CloseSearchListener) activity;
        }
        if(activity instanceof UpdateKeywordListener){
            updateKeywordListener = (UpdateKeywordListener) activity;
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_muti_search;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onDestroyView clears the listeners, so take them again from the host for this view.
        if (getActivity() instanceof CloseSearchListener) {
            closeSearchListener = (CloseSearchListener) getActivity();
        }
        if (getActivity() instanceof UpdateKeywordListener) {
            updateKeywordListener = (UpdateKeywordListener) getActivity();
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            mKeyword = bundle.getString("keyword");
            if (!TextUtils.isEmpty(mKeyword)) {
                etSearch.setText(mKeyword);
            }

            // A missing or empty type argument falls back to ARTICLE.
            mType = bundle.getString("type");
            if (TextUtils.isEmpty(mType)){
                mType = ARTICLE;
            }
        }

        if (ARTICLE.equals(mType)) {
            etSearch.setHint("搜索整屋案例");
        } else if(GUIDE.equals(mType)) {
            etSearch.setHint("搜索居住指南");
        } else if(TALK.equals(mType)) {
            etSearch.setHint("搜索话题");
        }

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSearchMatch.setLayoutManager(manager);

        searchMatchAdapter = new SearchMatchAdapter(getActivity(), relaSearch,mOnClickListener);
        rvSearchMatch.setAdapter(searchMatchAdapter);

        // Requests related terms only after the input has stayed unchanged for 500 ms, so typing
        // "s", "so", "sofa" quickly sends one request for "sofa"; the subscription is tied to the
        // fragment lifecycle.
        searchObs.debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(s -> {
                    searchViewModel.getRelaSearch(s);
                    searchMatchAdapter.setKeyword(s);
                });
        etSearch.setOnEditorActionListener(editorActionListener);
        etSearch.setOnFocusChangeListener(focusChange);

        // Whitespace-only input counts as empty: it hides the clear icon and the suggestion list
        // and drops old suggestions, while real input shows them and pushes the trimmed text into
        // searchObs.
        RxTextView.textChanges(etSearch)
                .compose(this.bindToLifecycle())
                .subscribe(s -> {
                    if (s.toString().trim().length() == 0) {
                        ivClear.setVisibility(View.GONE);
                        relaSearch.clear();
                        searchMatchAdapter.notifyDataSetChanged();
                        rvSearchMatch.setVisibility(View.GONE);
                    } else {
                        ivClear.setVisibility(View.VISIBLE);
                        rvSearchMatch.setVisibility(View.VISIBLE);
                        searchObs.onNext(s.toString().trim());
                    }

                });

        // bindViewModle creates searchViewModel, which the debounced subscriber above calls; the
        // 500 ms delay means no keyword reaches that subscriber before this line has run.
        bindViewModle();
        initSearchHistory();

        InputMethodUtil.show(etSearch);
    }

    @OnClick({R.id.ivCancel, R.id.ivClear, R.id.tvSearch})
    public void onClick(View view) {
        // All three bound views share this handler: tvSearch submits, ivCancel asks the host to
        // close, and ivClear empties the field, which through the text watcher also hides the
        // suggestions.
        switch (view.getId()) {
            case R.id.tvSearch:
                clickSearchButton();
                break;
            case R.id.ivCancel:
                if (closeSearchListener != null) {
                    closeSearchListener.closeSearch();
                }
                break;
            case R.id.ivClear:
                etSearch.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Hides the keyboard first, so it closes even when the input is blank and only a toast is
     * shown; non-blank input is trimmed and searched with source "writeTag".
     */
    private void clickSearchButton() {
        InputMethodUtil.hide(etSearch);

        String keyword = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.show(getActivity(), "请输入搜索内容");
        } else {
            toSearch(keyword, "writeTag");
        }
    }

    /**
     * Suggestion rows carry their term under R.id.tag_item, and a tap searches that term with
     * source "associate".
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View searchView) {
            String tag = (String) searchView.getTag(R.id.tag_item);
            toSearch(tag, "associate");
        }
    };

    /**
     * Gaining focus reloads the history rows from preferences; losing focus always hides the list.
     */
    View.OnFocusChangeListener focusChange = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                initSearchHistory();
                if (etSearch.getText().toString().length() == 0 && linSearchHistoryList.getChildCount() > 0) {
                    linSearchHistoryList.setVisibility(View.VISIBLE);
                }
            } else {
                linSearchHistoryList.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Treats the keyboard's search action like the search button; returning true consumes it, and
     * any other action gets default handling.
     */
    TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                clickSearchButton();
                return true;
            }
            return false;
        }
    };

    /**
     * Close icon on a history row: passes addLast 0, so the entry is only removed, and the list is
     * then saved and redrawn.
     */
    View.OnClickListener delListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String tvTag = (String) view.getTag(R.id.iv_tag);
            dealSearchHistory(tvTag.trim(), 0);
        }
    };

    /**
     * History row: searches the entry with source "history", then puts it in the field with the
     * cursor at its end.
     */
    View.OnClickListener searchListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String tvtag = (String) view.getTag(R.id.iv_tag);
            toSearch(tvtag.trim(), "history");
            etSearch.setText(tvtag.trim());
            etSearch.setSelection(tvtag.trim().length());
        }
    };

    /**
     * With addLast 1 the term moves to the front, or is added there; any other value only removes
     * it. Only the first exact match is removed, so a repeated search creates no duplicate.
     * Example: for history [lamp, sofa, desk], searching "sofa" gives [sofa, lamp, desk].
     */
    private void dealSearchHistory(String searchName, int addLast) {

        for (int i = 0; i < searchedTag.size(); i++) {
            if (searchName.trim().equals(searchedTag.get(i))) {
                searchedTag.remove(i);
                break;
            }
        }
        if (addLast == 1) {
            searchedTag.add(0, searchName.trim());
        }

        // Saves the list in its toString form, such as "[sofa, lamp, desk]", which
        // initSearchHistory parses back.
        SharedPrefenceUtil.insertString(getActivity(), mType + HISTORT, searchedTag.toString());

        initSearchHistory();
    }

    /**
     * Parses the stored value by cutting off its brackets and splitting at commas: "[sofa, lamp]"
     * becomes "sofa" and " lamp", which are then trimmed. A missing value, or "[]" with length 2,
     * hides the list.
     */
    private void initSearchHistory() {
        // Cleared first because this runs many times: from onViewCreated, on each focus gain and
        // after every history change.
        searchedTag.clear();
        linSearchHistoryList.removeAllViews();
        String tempHistory = SharedPrefenceUtil.getString(linSearchHistoryList.getContext(), mType + HISTORT, null);
        if (TextUtils.isEmpty(tempHistory) || tempHistory.length() <= 2) {
            linSearchHistoryList.setVisibility(View.GONE);
            return;
        }
        tempHistory = tempHistory.substring(1, tempHistory.length() - 1);
        HHZLOG.e("MutiSearchFragment", tempHistory);
        String[] temps = tempHistory.split(",");
        if (temps.length == 0) {
            linSearchHistoryList.setVisibility(View.GONE);
        } else {
            linSearchHistoryList.setVisibility(View.VISIBLE);
            for (String temp : temps) {
                searchedTag.add(temp.trim());
            }

            // At most five rows are shown; all parsed entries stay in searchedTag and are saved
            // back by dealSearchHistory.
            int row = 5;
            if (searchedTag.size() < 5) {
                row = searchedTag.size();
            }
            for (int i = 0; i < row; i++) {
                View item = LayoutInflater.from(linSearchHistoryList.getContext()).inflate(R.layout.item_search_history, null);

                TextView tvSearchMatch = item.findViewById(R.id.tvSearchMatch);
                ImageView ivClose = item.findViewById(R.id.ivClose);

                // The tags hold the untrimmed split piece, such as " lamp", so both click
                // listeners trim it before use.
                ivClose.setTag(R.id.iv_tag, temps[i]);
                item.setTag(R.id.iv_tag, temps[i]);

                ivClose.setOnClickListener(delListener);
                item.setOnClickListener(searchListener);

                tvSearchMatch.setText(temps[i].trim());

                linSearchHistoryList.addView(item);
            }
        }
    }

    /**
     * Records the history first, so the term is saved even when no branch below matches. On the
     * list screen for the type it launches the matching search screen; on that search screen it
     * hands the keyword to updateKeywordListener. In every case the host is then asked to close
     * the search.
     */
    public void toSearch(String keyword, String from) {
        dealSearchHistory(keyword, 1);
        if (ARTICLE.equals(mType)) {
            if(getActivity() instanceof ShareHouseActivity){
                ShareSearchActivity.LaunchActivity(getActivity(), keyword, from);
            } else if(getActivity() instanceof ShareSearchActivity && updateKeywordListener != null){
                updateKeywordListener.updateKeyword(keyword, from);
            }
        } else if(GUIDE.equals(mType)){
            if(getActivity() instanceof GuideActivity){
                GuideSearchActivity.LaunchActivity(getActivity(), keyword, from);
            } else if(getActivity() instanceof GuideSearchActivity && updateKeywordListener != null){
                updateKeywordListener.updateKeyword(keyword, from);
            }
        } else if(TALK.equals(mType)){
            if(getActivity() instanceof DiscoveryTopicActivity){
                DiscoverySearchTopicActivity.LaunchActivity(getActivity(),keyword,from);
            } else if(getActivity() instanceof DiscoverySearchTopicActivity && updateKeywordListener != null){
                updateKeywordListener.updateKeyword(keyword, from);
            }
        }

        if (closeSearchListener != null) closeSearchListener.closeSearch();
    }

    /**
     * Suggestions are applied on the main thread for as long as the lifecycle binding holds.
     * Request errors are pushed into loadingExceptionObs so they share the one handler below.
     */
    private void bindViewModle() {
        searchViewModel = new SearchViewModel();

        searchViewModel
                .getRelaSearchObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<Pair<ApiModel<AllTagEntity.AllTagInfo>, String>>(response -> {
                    // Only apply results that still match the current input
                    if (TextUtils.equals(response.second, etSearch.getText().toString().trim())) {
                        relaSearch.clear();
                        relaSearch.addAll(response.first.data.tags);
                        searchMatchAdapter.notifyDataSetChanged();
                    }
                }, CustomErrorAction.recordError(throwable -> searchViewModel.loadingExceptionObs.onNext(throwable))));

        searchViewModel
                .loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(exc -> {
                    // When the error leads to the login screen, no error message is shown as well;
                    // any other error is displayed.
                    boolean isLaunch = ReLoginUtils.LaunchLoginAndCloseCuurentActivity(exc, getActivity());
                    if (!isLaunch) ShowErrorMsgUtils.showError(getActivity(), exc);
                });
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        closeSearchListener = null;
        updateKeywordListener = null;
    }

    /**
     * Implemented by the host activity; this fragment ignores the boolean that closeSearch
     * returns.
     */
    public interface CloseSearchListener{
        boolean closeSearch();
    }

    /**
     * from is one of "writeTag", "associate" or "history", depending on how this fragment started
     * the search.
     */
    public interface UpdateKeywordListener{
        void updateKeyword(String keyword, String from);
    }
}
