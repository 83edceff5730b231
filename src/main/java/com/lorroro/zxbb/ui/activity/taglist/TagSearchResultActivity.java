/*
 * Starts a tag-search results screen and hosts the single fragment that shows those results. Each
 * LaunchActivity overload packs a different set of Intent extras, such as keyword, source page,
 * hide flags and index, and starts the activity from either a caller Context or the application
 * context. The fragment is created once per activity and found again by its tag after recreation.
 * Results that come back from screens started from this page either refresh the fragment or show a
 * toast and close the fragment's collect dialog.
 */
package com.lorroro.zxbb.ui.activity.taglist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.utils.NetRequestUtil;
import com.lorroro.zxbb.utils.ToastUtil;

/**
 * Description:标签搜索结果
 */
public class TagSearchResultActivity extends BaseLifyCycleActivity {

    /**
     * Intent extra keys shared by the launch overloads; the public ones can also be read or set
     * from outside this class.
     */
    private static final String PARAM_HIDE_TAG = "hideTag";
    private static final String PARAM_FROM = "from";
    public static final String PARAM_INDEX = "index";
    public static final String PARAM_HIDE_CAMERA = "hideCamera";
    public static final String PARAM_VISIABLE_RECOMMTAG = "show_recomm_tag";

    private static final String PARAM_KEYWORD = "keyword";
    public static final String IS_ABOUT_PHOTO = "isAboutPhoto";
    private static final String PARAM_SEARCH_TYPE = "search_type";

    /**
     * Only from, search_type, act_from and act_params are skipped when null or empty, so the
     * receiver sees them as absent rather than empty. hideTag, keyword and isAboutPhoto are always
     * written. pre_page records the caller's simple class name.
     */
    public static void LaunchActivity(Context context, boolean hideTag, String keyStr, boolean isAboutPhoto, String from, String search_type, String act_from, String act_params) {
        Intent intent = new Intent(context, TagSearchResultActivity.class);
        if (!TextUtils.isEmpty(from)) {
            intent.putExtra(PARAM_FROM, from);
        }

        if (!TextUtils.isEmpty(search_type)) {
            intent.putExtra(PARAM_SEARCH_TYPE, search_type);
        }

        if (!TextUtils.isEmpty(act_from)) {
            intent.putExtra("act_from", act_from);
        }

        if (!TextUtils.isEmpty(act_params)) {
            intent.putExtra("act_params", act_params);
        }
        intent.putExtra(PARAM_HIDE_TAG, hideTag);
        intent.putExtra(PARAM_KEYWORD, keyStr);
        intent.putExtra(IS_ABOUT_PHOTO, isAboutPhoto);
        intent.putExtra("pre_page",context.getClass().getSimpleName());
        context.startActivity(intent);
    }

    /**
     * Unlike the overload above, every extra is written without an emptiness check, so null or
     * empty values are stored as they are.
     */
    public static void LaunchActivity(Context context, boolean hideTag, String keyStr, boolean isAboutPhoto, String from, String act_from, String act_params) {
        Intent intent = new Intent(context, TagSearchResultActivity.class);
        intent.putExtra(PARAM_HIDE_TAG, hideTag);
        intent.putExtra(PARAM_KEYWORD, keyStr);
        intent.putExtra(IS_ABOUT_PHOTO, isAboutPhoto);
        intent.putExtra(PARAM_FROM, from);
        intent.putExtra("act_from", act_from);
        intent.putExtra("act_params", act_params);
        intent.putExtra("pre_page",context.getClass().getSimpleName());
        context.startActivity(intent);
    }


    /**
     * Minimal launch: sets only keyword, source and the calling page name.
     */
    public static void LaunchActivity(Context context, String keyStr, String from) {
        Intent intent = new Intent(context, TagSearchResultActivity.class);
        intent.putExtra("pre_page",context.getClass().getSimpleName());
        intent.putExtra(PARAM_KEYWORD, keyStr);
        intent.putExtra(PARAM_FROM, from);
        context.startActivity(intent);
    }

    public static void LaunchActivity(Context context,  String keyStr, String from, boolean visiableTag) {
        Intent intent = new Intent(context, TagSearchResultActivity.class);
        intent.putExtra("pre_page",context.getClass().getSimpleName());
        intent.putExtra(PARAM_KEYWORD, keyStr);
        intent.putExtra(PARAM_FROM, from);
        // act_from is given the same value as from.
        intent.putExtra("act_from", from);
        intent.putExtra(PARAM_VISIABLE_RECOMMTAG, visiableTag);
        context.startActivity(intent);
    }


    /**
     * Sets index, both hide flags and the recommended-tag visibility together; isAboutPhoto and
     * search_type are left unset.
     */
    public static void LaunchActivity(Context context, String keyStr, String from, String index, boolean hideTag, boolean hideCamera,boolean visiableTag) {
        Intent intent = new Intent(context, TagSearchResultActivity.class);
        intent.putExtra("pre_page",context.getClass().getSimpleName());
        intent.putExtra(PARAM_KEYWORD, keyStr);
        intent.putExtra(PARAM_FROM, from);
        intent.putExtra(PARAM_INDEX, index);
        intent.putExtra(PARAM_HIDE_TAG, hideTag);
        intent.putExtra(PARAM_HIDE_CAMERA, hideCamera);
        intent.putExtra(PARAM_VISIABLE_RECOMMTAG, visiableTag);
        context.startActivity(intent);
    }

    /**
     * Here the first parameter is a page name string, not a Context; it is stored directly as
     * pre_page. The recommended-tag flag is always true.
     */
    public static void LaunchActivity(String context,  String keyStr, String from) {
        Intent intent = new Intent(JApplication.getInstance().getContext(), TagSearchResultActivity.class);
        intent.putExtra("pre_page",context);
        intent.putExtra(PARAM_KEYWORD, keyStr);
        intent.putExtra(PARAM_FROM, from);
        intent.putExtra("act_from", from);
        intent.putExtra(PARAM_VISIABLE_RECOMMTAG, true);
        // The application context is not an Activity, and Android requires FLAG_ACTIVITY_NEW_TASK
        // to start an activity from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        JApplication.getInstance().getContext().startActivity(intent);
    }


    /**
     * Same application-context path as above, but it carries index and the hide flags and does not
     * set act_from or the recommended-tag flag.
     */
    public static void LaunchActivity(String context, String keyStr, String from, String index, boolean hideTag, boolean hideCamera) {
        Intent intent = new Intent(JApplication.getInstance().getContext(), TagSearchResultActivity.class);
        intent.putExtra("pre_page",context);
        intent.putExtra(PARAM_KEYWORD, keyStr);
        intent.putExtra(PARAM_FROM, from);
        intent.putExtra(PARAM_INDEX, index);
        intent.putExtra(PARAM_HIDE_TAG, hideTag);
        intent.putExtra(PARAM_HIDE_CAMERA, hideCamera);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        JApplication.getInstance().getContext().startActivity(intent);
    }



    /**
     * Set in onCreate and used in onActivityResult to reach the hosted fragment.
     */
    TagSearchResultFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);

        // After recreation the fragment manager has already restored the fragment. Reusing it by
        // tag avoids adding a second copy into fl_content.
        if (savedInstanceState != null) {
            mFragment = (TagSearchResultFragment) getSupportFragmentManager().findFragmentByTag(TagSearchResultFragment.class.getSimpleName());
        }
        if (mFragment == null) {
            mFragment = TagSearchResultFragment.newInstance();
            // The tag used here must match the one used in lookups, both above and in
            // onActivityResult.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, mFragment, TagSearchResultFragment.class.getSimpleName()).commit();
        }
        // Passes the launch Intent, with its pre_page and source extras, to the page tracking
        // helper.
        NetRequestUtil.addPageStatic(getIntent(),this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only on an OK result for request 22 while the fragment's search type, turned
        // into a string, equals "2". For example, a search type of 2 with RESULT_OK triggers
        // onRefresh, while a search type of 1 does not.
        if (requestCode == 22 && resultCode == RESULT_OK && TextUtils.equals(String.valueOf(mFragment.mSearchType), "2")) {
            mFragment.onRefresh();
        }
        // Request 200 closes the collect dialog whatever the result code is. The toast appears
        // only when the result carries an ideaBook_name extra.
        if (requestCode == 200) {
            if (data != null && data.hasExtra("ideaBook_name"))
                ToastUtil.show(this, "已添加到 「" + data.getStringExtra("ideaBook_name") + "」");
            TagSearchResultFragment tagSearchResultFragment = (TagSearchResultFragment) getSupportFragmentManager().findFragmentByTag(TagSearchResultFragment.class.getSimpleName());
            tagSearchResultFragment.closeCollectDilog();
        }
    }

}
