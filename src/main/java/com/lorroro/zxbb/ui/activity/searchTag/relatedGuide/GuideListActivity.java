package com.lorroro.zxbb.ui.activity.searchTag.relatedGuide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.utils.NetRequestUtil;

/**
 * Hosts a GuideFragment for the keyword passed in the launching intent. LanuchGuideActivity puts
 * the keyword and the caller's simple class name into the intent. onCreate reads the keyword and
 * adds the fragment to fl_content. It then clears the image loader's memory caches and passes the
 * intent to NetRequestUtil.
 */
public class GuideListActivity extends BaseLifyCycleActivity  {
    private String keyword;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // The extra key matches GuideFragment.ARG_KEY by value only, so both must change together.
        keyword = getIntent().getStringExtra("key_word");
        Log.d("devtag",keyword+"keyowrd");
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.fl_content, GuideFragment.newInstance(keyword))
                    .commit();
        }
        HhzImageLoader.clearMemoryCaches();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }
    public static void LanuchGuideActivity(Context context,String key){
        Intent intent = new Intent(context,GuideListActivity.class);
        // The caller's simple class name is passed as pre_page alongside the keyword.
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra("key_word",key);
        context.startActivity(intent);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


}
