/*
 * A screen that hosts ChoosePhotoFragment and returns the picked photos to the screen that opened
 * it. Three launchers start it for a result from a fragment's activity: one passes a count already
 * chosen, one also passes the paths already chosen, and one asks for single choice. onCreate reads
 * these extras with defaults (count 0, single false, need-old false) and hands them to the
 * fragment. Back presses go to the fragment first. A successful result for request 999 is passed
 * back unchanged and this screen closes.
 */
package com.lorroro.zxbb.ui.activity.publishAnswer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.BaseBlueLifyCycleActivity;
import com.lorroro.zxbb.utils.NetRequestUtil;

import java.util.ArrayList;

public class ChoosePhotoActivity extends BaseBlueLifyCycleActivity {


    public static void LaunchChoosePhotoActivity(Fragment fragment, int selectedCount, int requestCode, boolean needOld, String fromWhere) {
        Intent intent = new Intent(fragment.getActivity(), ChoosePhotoActivity.class);
        intent.putExtra("pre_page", fragment.getActivity().getClass().getSimpleName());
        intent.putExtra("arg_already_select_count", selectedCount);
        intent.putExtra("arg_need_old_photo", needOld);
        intent.putExtra("from_where", fromWhere);
        // The request is started from the host activity, so the result comes back to that
        // activity's onActivityResult, not the fragment's.
        fragment.getActivity().startActivityForResult(intent, requestCode);
    }

    public static void LaunchChoosePhotoActivity(Fragment fragment, ArrayList<String> selectPhoto, int selectedCount, int requestCode, boolean needOld, String fromWhere) {
        Intent intent = new Intent(fragment.getActivity(), ChoosePhotoActivity.class);
        intent.putExtra("pre_page", fragment.getActivity().getClass().getSimpleName());
        intent.putExtra("arg_already_select_imgs", selectPhoto);
        intent.putExtra("arg_already_select_count", selectedCount);
        intent.putExtra("arg_need_old_photo", needOld);
        intent.putExtra("from_where", fromWhere);
        fragment.getActivity().startActivityForResult(intent, requestCode);
    }

    public static void LaunchChoosePhotoActivity(Fragment fragment, int requestCode, boolean needOld, String fromWhere) {
        Intent intent = new Intent(fragment.getActivity(), ChoosePhotoActivity.class);
        intent.putExtra("pre_page", fragment.getActivity().getClass().getSimpleName());
        // This single-choice launcher sets no count, so onCreate falls back to 0 selected.
        intent.putExtra("single_choose", true);
        intent.putExtra("arg_need_old_photo", needOld);
        intent.putExtra("from_where", fromWhere);
        fragment.getActivity().startActivityForResult(intent, requestCode);
    }

    private String mFromWhere;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);


        // selectPhoto stays null when the caller sent no earlier selection, and the fragment
        // receives null in that case.
        ArrayList<String> selectPhoto = null;
        if (getIntent().hasExtra("arg_already_select_imgs")) {
            selectPhoto = getIntent().getStringArrayListExtra("arg_already_select_imgs");
        }

        mFromWhere = getIntent().getStringExtra("from_where");

        // The fragment is added only on first creation. After recreation the restored fragment
        // keeps its tag, which onBackPressed looks up.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content,
                    ChoosePhotoFragment.newInstance(getIntent().getIntExtra("arg_already_select_count", 0),
                            getIntent().getBooleanExtra("single_choose", false),
                            getIntent().getBooleanExtra("arg_need_old_photo", false),
                            mFromWhere,
                            selectPhoto),
                    ChoosePhotoFragment.class.getSimpleName()).commit();
        }

        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    @Override
    public void onBackPressed() {
        // Back is handled only when the fragment is present. The fragment returns true when it
        // used the press itself; otherwise the default action finishes the activity.
        ChoosePhotoFragment choosePhotoFragment = (ChoosePhotoFragment) getSupportFragmentManager().findFragmentByTag(ChoosePhotoFragment.class.getSimpleName());
        if (choosePhotoFragment != null) {
            boolean value = choosePhotoFragment.onBackPressed();
            if (!value) {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The data is forwarded unchanged to this screen's caller, and the screen finishes, so
        // both screens close in one step when the later one succeeds.
        if (requestCode == 999 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }


}
