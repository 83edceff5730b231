/*
 * Hosts a single InjoyFragment for one activity id and routes certain activity results back to it.
 * Callers start it through a LaunchActivity overload, which packs an id, an optional tab index or
 * a whole InjoyActivity parcel, plus the caller's class name as "pre_page". onCreate resolves the
 * id from those extras and adds the fragment under its class-name tag on first creation only, and
 * onActivityResult later finds the fragment by that same tag.
 */
package com.lorroro.zxbb.ui.activity.injoy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.InjoyActivity;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.utils.ToastUtil;

public class InjoyTabActivity extends BaseLifyCycleActivity {
    /**
     * These are the intent extra keys shared by the launch helpers and onCreate, and only
     * SAFE_TAB_INDEX is visible outside the class.
     */
    private static final String SAFE_ACTIVITY_ID = "activity_id";
    public static final String SAFE_TAB_INDEX = "tab_index";
    private static final String SAFE_ACTIVITY_INFO = "activity_info";
    private String activity_id;
    private String activityTxt;
    private InjoyActivity injoyActivity;

    public static void LaunchActivity(Context context, String activity_id) {
        Intent intent = new Intent(context, InjoyTabActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(SAFE_ACTIVITY_ID, activity_id);
        context.startActivity(intent);
    }

    public static void LaunchActivity(Context context, String activity_id, int tab) {
        Intent intent = new Intent(context, InjoyTabActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(SAFE_ACTIVITY_ID, activity_id);
        intent.putExtra(SAFE_TAB_INDEX, tab);
        context.startActivity(intent);
    }

    /**
     * Passes the whole parcelable record, so onCreate takes both the id and the title from it.
     */
    public static void LaunchActivity(Context context, InjoyActivity activity_info) {
        Intent intent = new Intent(context, InjoyTabActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(SAFE_ACTIVITY_INFO, activity_info);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        Intent intent = getIntent();
        // The parcel is read first so that an explicit SAFE_ACTIVITY_ID extra, checked next,
        // overrides its id when both are present.
        if (intent.hasExtra(SAFE_ACTIVITY_INFO)) {
            injoyActivity = intent.getParcelableExtra(SAFE_ACTIVITY_INFO);
            activity_id = injoyActivity.activity_id;
            activityTxt = injoyActivity.title;
        }

        if (intent.hasExtra(SAFE_ACTIVITY_ID)) {
            activity_id = intent.getStringExtra(SAFE_ACTIVITY_ID);
        }
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy under the same tag.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, InjoyFragment.newInstance(activity_id), InjoyFragment.class.getSimpleName()).commit();
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For request 200, any returned "ideaBook_name" is shown in a toast, and the fragment's
        // dialog is closed whatever the result code.
        if (requestCode == 200) {
            if(data != null && data.hasExtra("ideaBook_name")) {
                ToastUtil.show(this, "已添加到 「" + data.getStringExtra("ideaBook_name") + "」");
            }

            InjoyFragment injoyFragment = (InjoyFragment) getSupportFragmentManager().findFragmentByTag(InjoyFragment.class.getSimpleName());
            if (injoyFragment != null) {
                injoyFragment.closedialog();
            }
        } else if(requestCode == 22){
            // Photo data reaches the fragment only on RESULT_OK, and a cancelled result or a
            // missing fragment is ignored.
            if(resultCode == Activity.RESULT_OK){
                InjoyFragment injoyFragment = (InjoyFragment) getSupportFragmentManager().findFragmentByTag(InjoyFragment.class.getSimpleName());
                if (injoyFragment != null){
                    injoyFragment.releasePhotoResult(data);
                }
            }
        }
    }
}
