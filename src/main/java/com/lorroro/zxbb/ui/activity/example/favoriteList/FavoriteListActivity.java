/*
 * Shows a favorites list by placing a FavoriteListFragment into the shared single-container
 * layout. It passes on the token, uid, object type and count it was launched with.
 * LaunchFavoriteListActivity writes those four values under the same keys that onCreate reads, so
 * the key strings in both methods must match.
 */
package com.lorroro.zxbb.ui.activity.example.favoriteList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;

public class FavoriteListActivity extends BaseLifyCycleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String hhz_token = intent.getStringExtra("hhz_token");
        String uid = intent.getStringExtra("uid");
        String obj_type = intent.getStringExtra("obj_type");
        int number = 0;
        // A missing "number" extra gives 0. The other three extras come back as null when absent
        // and go to the fragment unchanged.
        number = intent.getIntExtra("number", 0);
        setContentView(R.layout.activity_with_fragment);

        // The fragment is added only on first creation. On recreation the fragment manager
        // restores the fragment it already holds, and adding another would stack a duplicate in
        // fl_content.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, FavoriteListFragment.newInstance(hhz_token, uid, obj_type, number))
                    .commit();
        }
        HhzImageLoader.clearMemoryCaches();
    }

    public static void LaunchFavoriteListActivity(Context context, String hhz_token, String uid, String objtype, int number) {
        Intent intent = new Intent(context, FavoriteListActivity.class);
        intent.putExtra("hhz_token", hhz_token);
        intent.putExtra("uid", uid);
        intent.putExtra("obj_type", objtype);
        intent.putExtra("number", number);
        context.startActivity(intent);
    }
}
