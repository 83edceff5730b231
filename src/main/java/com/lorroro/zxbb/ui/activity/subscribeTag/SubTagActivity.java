/*
 * Hosts SubTagFragment in a plain container activity. It offers two launch helpers that record the
 * calling activity's simple class name as the pre_page extra.
 */
package com.lorroro.zxbb.ui.activity.subscribeTag;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.utils.NetRequestUtil;

import org.greenrobot.eventbus.EventBus;

public class SubTagActivity extends BaseLifyCycleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);

        // After recreation, the fragment manager restores the fragment itself, so adding it only
        // on a fresh start avoids a duplicate.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.fl_content, SubTagFragment.newInstance()).commit();
        }
        HhzImageLoader.clearMemoryCaches();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    public static void LanuchSubTagActivityForResult(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), SubTagActivity.class);
        intent.putExtra("pre_page", fragment.getActivity().getClass().getSimpleName());
        // The activity is started from the fragment's activity, so the result and requestCode are
        // delivered to that activity's onActivityResult.
        fragment.getActivity().startActivityForResult(intent, requestCode);
    }

    public static void LanuchSubTagActivity(Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), SubTagActivity.class);
        intent.putExtra("pre_page", fragment.getActivity().getClass().getSimpleName());
        fragment.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back only posts true on the default EventBus; super is not called, so pressing back does
        // not finish this activity here.
        EventBus.getDefault().post(new Boolean(true));
    }
}
