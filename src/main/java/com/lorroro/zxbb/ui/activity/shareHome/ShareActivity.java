/*
 * Shows a screen hosting a ShareFragment that is built from a SearchInfo filter taken from the
 * intent extra "fiter_params". That extra may hold either a Parcelable SearchInfo or a JSON
 * string, and the string form wins when both are read. The three LaunchActivity overloads build
 * that intent and also store the caller's simple class name under "pre_page". The fragment is
 * added only on a fresh start.
 */
package com.lorroro.zxbb.ui.activity.shareHome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.bean.SearchInfo;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.utils.NetRequestUtil;

public class ShareActivity extends BaseLifyCycleActivity {

    /**
     * One key serves both the Parcelable and the JSON-string forms of the filter, which is why
     * onCreate probes it twice.
     */
    public static String PARAM_FILTER_PARAMS = "fiter_params";
    Gson json = new Gson();
    /**
     * Kept as an empty SearchInfo when the intent carries neither form, so the fragment never
     * receives null from the no-filter launcher.
     */
    SearchInfo searchInfo = new SearchInfo();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);

        Intent intent = getIntent();
        if (intent.getParcelableExtra(PARAM_FILTER_PARAMS) != null) {
            searchInfo = (SearchInfo) intent.getParcelableExtra(PARAM_FILTER_PARAMS);
        }

        // A JSON string under the same key overrides the parcelable
        if (intent.getStringExtra(PARAM_FILTER_PARAMS) != null) {
            String param = intent.getStringExtra(PARAM_FILTER_PARAMS);
            searchInfo = getSearchInfo(param);
        }


        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a second ShareFragment in fl_content.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.fl_content,
                    ShareFragment.newInstance(searchInfo)
            ).commit();
        }

        HhzImageLoader.clearMemoryCaches();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    /**
     * Puts no filter extra, so onCreate keeps the default empty SearchInfo.
     */
    public static void LaunchActivity(Context activity) {
        Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtra("pre_page", activity.getClass().getSimpleName());
        activity.startActivity(intent);
    }

    /**
     * fiter_params must be a JSON SearchInfo, parsed with Gson in onCreate.
     */
    public static void LaunchActivity(Context activity,String fiter_params) {
        Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtra("pre_page", activity.getClass().getSimpleName());
        intent.putExtra(PARAM_FILTER_PARAMS, fiter_params);
        activity.startActivity(intent);
    }

    public static void LaunchActivity(Context activity,SearchInfo info) {
        Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtra("pre_page", activity.getClass().getSimpleName());
        intent.putExtra(PARAM_FILTER_PARAMS, info);
        activity.startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Malformed JSON makes Gson throw JsonSyntaxException, which nothing here catches, so it
     * surfaces from onCreate.
     */
    private SearchInfo getSearchInfo(String searchInfo) {
        Gson gson = new Gson();
        return gson.fromJson(searchInfo, SearchInfo.class);
    }
}
