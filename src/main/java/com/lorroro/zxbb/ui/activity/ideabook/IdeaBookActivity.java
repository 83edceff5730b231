/*
 * Hosts IdeaBookFragment in a container and passes it the count string from the launching intent.
 * It forwards a successful result for request code 0 to that fragment, so the fragment can refresh
 * with the returned name.
 */
package com.lorroro.zxbb.ui.activity.ideabook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.utils.NetRequestUtil;

public class IdeaBookActivity extends BaseLifyCycleActivity {
    String count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        count = getIntent().getStringExtra("count");
        // On recreation the fragment manager restores the existing fragment, so adding one only
        // without saved state avoids a duplicate. The class-name tag lets onActivityResult find
        // it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, IdeaBookFragment.newInstance(count), IdeaBookFragment.class.getSimpleName())
                    .commit();
        }
        HhzImageLoader.clearMemoryCaches();
        NetRequestUtil.addPageStatic(getIntent(),this);
    }


    /**
     * The intent records the caller's simple class name as pre_page next to count; onCreate passes
     * this intent to NetRequestUtil.addPageStatic.
     */
    public static void LanuchIdeaBookActivity(Context context, String count) {
        Intent intent = new Intent(context, IdeaBookActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra("count", count);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // The name stays empty when data is null or lacks the ideaBook_name extra, and the
            // fragment is refreshed either way.
            String ideaBook_name = "";
            if (data != null) {
                if (data.hasExtra("ideaBook_name")) {
                    ideaBook_name = data.getStringExtra("ideaBook_name");
                }
            }

            IdeaBookFragment ideaBookFragment = (IdeaBookFragment) getSupportFragmentManager().findFragmentByTag(IdeaBookFragment.class.getSimpleName());
            // The lookup returns null if no fragment with that tag is attached, so the refresh is
            // skipped then.
            if (ideaBookFragment != null) {
                ideaBookFragment.refreshIdeaBook(ideaBook_name);
            }
        }
    }

}
