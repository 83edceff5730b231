/*
 * Shows search results for one keyword as six swipeable tabs, with an optional banner and a search
 * overlay that can replace the keyword. onCreate reads the keyword, source and action from the
 * launching Intent and builds the pager. It then asks SearchTypeViewModel which result type suits
 * the keyword; the answer moves the pager and sets up the banner, and a failure selects the first
 * tab. The keyword bar opens SearchFragment inside fl_content. When the overlay reports a new
 * keyword, updateKeyword passes it to every page already created, and Back closes the overlay
 * before leaving the activity.
 */
package com.lorroro.zxbb.ui.activity.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.adapter.ModuleSwticher;
import com.lorroro.zxbb.analysis.AnalysisAPI;
import com.lorroro.zxbb.analysis.AnalysisFactory;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.entity.SearchTypeInfo;
import com.lorroro.zxbb.ui.BitmapUtils;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.activity.search.guide.SearchGuideFragment;
import com.lorroro.zxbb.ui.activity.search.topic.SearchTopicFragment;
import com.lorroro.zxbb.ui.activity.search.user.SearchUserFragment;
import com.lorroro.zxbb.ui.activity.taglist.TagSearchResultFragment;
import com.lorroro.zxbb.ui.bean.Statistical;
import com.lorroro.zxbb.ui.fragment.BaseLifeCycleSupportFragment;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.ui.view.imageView.HhzImageView;
import com.lorroro.zxbb.ui.viewModel.SearchTypeViewModel;
import com.lorroro.zxbb.utils.CustomErrorAction;
import com.lorroro.zxbb.utils.DensityUtil;
import com.lorroro.zxbb.utils.InputMethodUtil;
import com.lorroro.zxbb.utils.NetRequestUtil;
import com.lorroro.zxbb.utils.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Description:全局搜索结果页
 */
public class SearchResultActivity extends BaseLifyCycleActivity implements SearchFragment.CloseSearchListener, SearchFragment.UpdateKeywordListener {

    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.tlSearchResult)
    TabLayout tlSearchResult;
    @BindView(R.id.vpSearchResult)
    ViewPager vpSearchResult;
    @BindView(R.id.ivPhoto)
    HhzImageView hhzImageView;
    /**
     * Tab titles by pager position. Its six entries match getCount and the indices 0 to 5 used by
     * initAction, getItem and updateKeyword.
     */
    String[] mResultType = {"图片", "文章", "话题", "屋主", "设计师", "品牌",};
    public static final String PARAMS_KEYWORD = "keyword";
    public static final String PARAMS_FROM = "from";

    public static final String PARAMS_TYPE = "type";
    public static final String PARAMS_ACTION = "action";

    /**
     * Source tag forwarded to every result page. It stays empty when the Intent carries no from
     * extra.
     */
    String from = "";

    @BindView(R.id.fl_content)
    RelativeLayout activitySearchResult;

    /**
     * Stores the caller's simple class name as pre_page alongside the keyword and source. With no
     * action extra, initAction leaves the first tab selected.
     */
    public static void LaunchActivity(Context context, String keyword, String from) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAMS_KEYWORD, keyword);
        intent.putExtra(PARAMS_FROM, from);
        context.startActivity(intent);
    }

    /**
     * The action link chosen here picks the initial tab. For the photo and article pages, it also
     * picks the search_type they are built with.
     */
    public static void LaunchActivity(Context context, String keyword, String from, String action) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAMS_KEYWORD, keyword);
        intent.putExtra(PARAMS_FROM, from);
        intent.putExtra(PARAMS_ACTION, action);
        context.startActivity(intent);
    }

    /**
     * A caller holding an Activity resolves to this overload rather than the Context one. The
     * extras it sets are identical.
     */
    public static void LaunchActivity(Activity activity, String keyword, String from) {
        Intent intent = new Intent(activity, SearchResultActivity.class);
        intent.putExtra("pre_page", activity.getClass().getSimpleName());
        intent.putExtra(PARAMS_KEYWORD, keyword);
        intent.putExtra(PARAMS_FROM, from);
        activity.startActivity(intent);
    }

    private SearchTypeViewModel searchTypeViewModel;

    private String keyWord;
    /**
     * Raw action link from the Intent, or null. initAction and the adapter each normalise their
     * own copy of it.
     */
    String mAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        Intent intent = getIntent();
        if (intent.hasExtra(PARAMS_FROM)) {
            from = getIntent().getStringExtra(PARAMS_FROM);
        }

        if (intent.hasExtra(PARAMS_ACTION)) {
            mAction = getIntent().getStringExtra(PARAMS_ACTION);
        }

        // The subscriptions are attached here, before getSearchTypeInfo is called below, so its
        // reply already has an observer.
        bindViewModel();
        tvSearch.setText(getIntent().getStringExtra(PARAMS_KEYWORD));
        keyWord = getIntent().getStringExtra(PARAMS_KEYWORD);
        searchResultAdapter = new SearchResultAdapter(getSupportFragmentManager(), mAction);
        vpSearchResult.setAdapter(searchResultAdapter);
        // A limit of 6 is at least getCount minus one. All six pages are therefore created and
        // registered up front, which lets updateKeyword reach each of them.
        vpSearchResult.setOffscreenPageLimit(6);
        // Tabs take their labels from the adapter, so this must follow setAdapter. It must also
        // precede initAction, which selects tabs by index.
        tlSearchResult.setupWithViewPager(vpSearchResult);
        tlSearchResult.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The reply is posted to the main thread, so initTitleBar's setCurrentItem runs after
        // initAction and replaces the tab it chose.
        searchTypeViewModel.getSearchTypeInfo(getIntent().getStringExtra(PARAMS_KEYWORD));
        initAction(mAction);
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    /**
     * Both streams are tied to the activity lifecycle and observed on the main thread because
     * their handlers touch views. A failed type lookup is recorded and pushed into excObs, whose
     * handler falls back to the first tab.
     */
    private void bindViewModel() {
        searchTypeViewModel = new SearchTypeViewModel();
        searchTypeViewModel.searchTypeInfoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<ApiModel<SearchTypeInfo>>(o -> initTitleBar(o.data), CustomErrorAction.recordError(o -> searchTypeViewModel.excObs.onNext(o))));
        searchTypeViewModel.excObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(o -> tlSearchResult.getTabAt(0).select());
    }

    SearchResultAdapter searchResultAdapter;

    /**
     * The server type counts from 1, so type 2 moves the pager without animation to index 1, the
     * second tab. A banner with a non-empty URL is sized from the image's own width and height.
     * Otherwise the view is made full width with zero height, so it takes no vertical space.
     */
    private void initTitleBar(SearchTypeInfo model) {
        vpSearchResult.setCurrentItem(model.type - 1, false);
        if (model.banner_info != null && !TextUtils.isEmpty(model.banner_info.banner)) {
            int width = BitmapUtils.getWidth(model.banner_info.banner);
            int height = BitmapUtils.getHeight(model.banner_info.banner);
            DensityUtil.fitViewForDisplayPart(hhzImageView, width, height, 1);
            HhzImageLoader.loadImageUrlTo(hhzImageView, model.banner_info.banner);
            // On a tap, logs a banner click and opens the banner's link. keyWord is read at tap
            // time, so a later updateKeyword changes the keyword that gets logged.
            hhzImageView.setOnClickListener(v -> {
                AnalysisFactory.create(AnalysisAPI.class).clickSearchBanner(model.banner_info.id, keyWord);
                ModuleSwticher.actionAction(v.getContext(), model.banner_info.link);
            });
        } else {
            RelativeLayout.LayoutParams imageLayoutParams = (RelativeLayout.LayoutParams) hhzImageView.getLayoutParams();
            imageLayoutParams.width = JApplication.displayWidth;
            imageLayoutParams.height = 0;
            hhzImageView.setLayoutParams(imageLayoutParams);
            HhzImageLoader.loadImageUrlTo(hhzImageView, "");
        }
    }

    /**
     * Selects the initial tab from the action link. The scheme prefix is stripped before cutting
     * at the last colon, because the prefix's own colon would otherwise be the cut point. For
     * example, the prefix plus search20_topic:42 becomes search20_topic:42, then search20_topic,
     * which selects tab 2. The photo names and any unknown name leave tab 0 selected.
     */
    private void initAction(String action) {
        if (TextUtils.isEmpty(action)) {
            return;
        }
        if (action.contains("hhz://")) {
            action = action.replace("hhz://", "");
        }
        if (action.contains(":")) {
            action = action.substring(0, action.lastIndexOf(":"));
        }
        if (action.equals("search20_photo") || action.equals("search20_photo_new")) {
            // the photo tab is already the first one
        } else if (action.equals("search20_article")) {
            tlSearchResult.getTabAt(1).select();
        } else if (action.equals("search20_article_new")) {
            tlSearchResult.getTabAt(1).select();
        } else if (action.equals("search20_topic")) {
            tlSearchResult.getTabAt(2).select();
        } else if (action.equals("search20_user")) {
            tlSearchResult.getTabAt(3).select();
        } else if (action.equals("search20_designer")) {
            tlSearchResult.getTabAt(4).select();
        } else if (action.equals("search20_brand")) {
            tlSearchResult.getTabAt(5).select();
        }

    }

    @OnClick({R.id.ivBack, R.id.tvSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvSearch:
                openSearch();
                break;


            default:
                break;
        }
    }

    /**
     * If a search overlay is attached, Back closes it. Only when none is found does the normal
     * back handling finish the activity.
     */
    @Override
    public void onBackPressed() {
        boolean closeSearch = closeSearch();
        if (!closeSearch) {
            super.onBackPressed();
        }
    }

    /**
     * Looks up the overlay by its class-name tag. An attached one is simply shown again, and one
     * found but not attached is added again. Otherwise a new one is created with the current
     * keyword text. Committing with state loss allowed avoids an exception for taps that arrive
     * after state is saved.
     */
    public void openSearch() {
        FragmentTransaction searchFragmentTransaction = getSupportFragmentManager().beginTransaction();
        SearchFragment searchFragment = (SearchFragment) getSupportFragmentManager().findFragmentByTag(SearchFragment.class.getSimpleName());
        if (searchFragment != null) {
            if (searchFragment.isAdded()) {
                searchFragmentTransaction.show(searchFragment).commitAllowingStateLoss();
                return;
            }
        } else {
            searchFragment = SearchFragment.newInstance(tvSearch.getText().toString());
        }
        searchFragmentTransaction.add(R.id.fl_content, searchFragment, SearchFragment.class.getSimpleName()).show(searchFragment).commitAllowingStateLoss();
    }

    /**
     * Removes the overlay rather than hiding it, so the next openSearch builds a fresh one, and
     * hides its keyboard first. The return value tells onBackPressed whether an overlay was
     * closed.
     */
    @Override
    public boolean closeSearch() {
        boolean is_close = false;
        if (getSupportFragmentManager() != null) {
            FragmentTransaction searchFragmentTransaction = getSupportFragmentManager().beginTransaction();

            SearchFragment sf = (SearchFragment) getSupportFragmentManager().findFragmentByTag(SearchFragment.class.getSimpleName());
            if (sf != null) {
                InputMethodUtil.hide(sf.getEtSearch());
                searchFragmentTransaction.remove(sf).commit();
                is_close = true;
            }
        }
        return is_close;
    }

    /**
     * The overlay calls this with the chosen keyword. The keyword bar is updated first, so any
     * page created later reads the new keyword in getItem. Pages already created are updated by
     * position: positions 3 to 5 share one class and are told apart by a type constant. A null
     * entry means that page does not exist yet.
     */
    @Override
    public void updateKeyword(String keyword, String from) {
        keyWord = keyword;
        searchTypeViewModel.getSearchTypeInfo(keyword);
        tvSearch.setText(keyword);
        TagSearchResultFragment tagSearchResultFragment = (TagSearchResultFragment) searchResultAdapter.getRegisteredFragment(0);
        SearchGuideFragment searchGuideFragment = (SearchGuideFragment) searchResultAdapter.getRegisteredFragment(1);
        SearchTopicFragment searchTopicFragment = (SearchTopicFragment) searchResultAdapter.getRegisteredFragment(2);
        SearchUserFragment searchUserFragment = (SearchUserFragment) searchResultAdapter.getRegisteredFragment(3);
        SearchUserFragment searchDesignFragment = (SearchUserFragment) searchResultAdapter.getRegisteredFragment(4);
        SearchUserFragment searchBrandFragment = (SearchUserFragment) searchResultAdapter.getRegisteredFragment(5);

        if (tagSearchResultFragment != null) {
            tagSearchResultFragment.setNewKeyword(keyword, from);
        }
        if (searchGuideFragment != null) {
            searchGuideFragment.setNewKeyword(keyword, from);
        }
        if (searchTopicFragment != null) {
            searchTopicFragment.setNewKeyword(keyword, from);
        }
        if (searchUserFragment != null) {
            searchUserFragment.setNewKeyword(keyword, SearchUserFragment.TYPE_USER, from);
        }
        if (searchDesignFragment != null) {
            searchDesignFragment.setNewKeyword(keyword, SearchUserFragment.TYPE_DESIGNER, from);
        }
        if (searchBrandFragment != null) {
            searchBrandFragment.setNewKeyword(keyword, SearchUserFragment.TYPE_BRAND, from);
        }

    }


    /**
     * Builds the six result pages and records each instance by position so the activity can reach
     * it later. The action link is normalised the same way as in initAction, leaving only the name
     * that sets each page's search_type.
     */
    class SearchResultAdapter extends FragmentPagerAdapter {
        SparseArray<Fragment> registeredFragments;
        String link = "";

        public SearchResultAdapter(FragmentManager childFragmentManager, String action) {
            super(childFragmentManager);
            registeredFragments = new SparseArray<>();
            if (!TextUtils.isEmpty(action)) {
                if (action.contains("hhz://")) {
                    action = action.replace("hhz://", "");
                }
                if (action.contains(":")) {
                    action = action.substring(0, action.lastIndexOf(":"));
                }
            }
            this.link = action;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            registeredFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page takes its keyword from the keyword bar at creation time, not from keyWord.
            BaseLifeCycleSupportFragment fragment = null;
            switch (position) {
                case 0:
                    //图片搜索
                    String keyword = tvSearch.getText().toString();
                    Statistical statistical = new Statistical();
                    statistical.from = "findSearchTag";
                    statistical.keyword = keyword;
                    // search_type is set to 1 or 2 only for the two photo link names. Any other
                    // link leaves it unset.
                    if ("search20_photo".equals(link)) {
                        statistical.search_type = "1";
                    } else if ("search20_photo_new".equals(link)) {
                        statistical.search_type = "2";
                    }
                    statistical.act_from = "leftright-tagSearch";
                    statistical.act_params = "tag=" + keyword;
                    statistical.ctx = SearchResultActivity.this;
                    statistical.class_name = SearchResultActivity.this.getClass().getSimpleName();
                    fragment = TagSearchResultFragment.newInstance(statistical, true);
                    break;
                case 1:
                    //攻略
                    String search_type = "1";
                    if ("search20_article".equals(link)) {
                        search_type = "1";
                    } else if ("search20_article_new".equals(link)) {
                        search_type = "2";
                    }
                    fragment = SearchGuideFragment.newInstance(tvSearch.getText().toString(), from, search_type);
                    break;
                case 2:
                    //话题
                    fragment = SearchTopicFragment.newInstance(tvSearch.getText().toString(), from);
                    break;
                case 3:
                    //屋主
                    fragment = SearchUserFragment.newInstance(tvSearch.getText().toString(), SearchUserFragment.TYPE_USER, from);
                    break;
                case 4:
                    //设计师
                    fragment = SearchUserFragment.newInstance(tvSearch.getText().toString(), SearchUserFragment.TYPE_DESIGNER, from);
                    break;
                case 5:
                    //品牌
                    fragment = SearchUserFragment.newInstance(tvSearch.getText().toString(), SearchUserFragment.TYPE_BRAND, from);
                    break;
                // Positions above 5 return null, and getCount keeps the pager from asking for
                // them.
                default:

                    break;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return 6;
        }

        public Fragment getRegisteredFragment(int pos) {
            return registeredFragments.get(pos);
        }

        /**
         * Titles come from mResultType by position, so its order must follow the cases in getItem.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return mResultType[position];
        }
    }

    /**
     * For request code 200, shows a toast containing the ideaBook_name extra when it is present.
     * It then closes the collect dialog on the photo page if that page exists.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            if (data != null && data.hasExtra("ideaBook_name")) {
                ToastUtil.show(this, "已添加到 「" + data.getStringExtra("ideaBook_name") + "」");
            }
            if (searchResultAdapter.getRegisteredFragment(0) != null) {
                TagSearchResultFragment tagSearchResultFragment = (TagSearchResultFragment) searchResultAdapter.getRegisteredFragment(0);
                tagSearchResultFragment.closeCollectDilog();
            }
        }
    }
}
