/*
 * Hosts one fragment that lists questions for a keyword. The static launcher puts the keyword and
 * the caller's simple class name into the intent. onCreate reads the keyword back and hands it to
 * a new fragment placed in the content frame.
 */
package com.lorroro.zxbb.ui.activity.searchTag.relatedQA;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.utils.NetRequestUtil;

public class AskActivity extends BaseLifyCycleActivity {
    private String keyword;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // Read under the same key the launcher writes. If the activity was started without it,
        // this is null and the fragment receives null.
        keyword = getIntent().getStringExtra("key_word");
        Log.d("ask_debug", keyword + "keyowrd");
        // This runs on every create, including after recreation, so any restored fragment in the
        // frame is swapped for a fresh one.
        getFragmentManager().beginTransaction()
                .replace(R.id.fl_content, AskFragment.newInstance(keyword
                )).commit();
        HhzImageLoader.clearMemoryCaches();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    //启动该Activity
    public static void LanuchAggregationActivity(Context activityContext, String key) {
        Intent it = new Intent(activityContext, AskActivity.class);
        it.putExtra("pre_page", activityContext.getClass().getSimpleName());
        it.putExtra("key_word", key);
        activityContext.startActivity(it);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }


}
