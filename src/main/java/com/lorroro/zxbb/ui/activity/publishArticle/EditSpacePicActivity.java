/*
 * Hosts EditSpacePicFragment for adding or editing one space's pictures, and is started for a
 * result from another screen's fragment. The launcher passes a_p_id, spaceName and the caller
 * activity's simple class name. onCreate adds the fragment under its simple class name as tag.
 * Back presses and picture results from sub-screens are both found by that tag and handed to the
 * fragment.
 */
package com.lorroro.zxbb.ui.activity.publishArticle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.BaseBlueLifyCycleActivity;
import com.lorroro.zxbb.utils.NetRequestUtil;

public class EditSpacePicActivity extends BaseBlueLifyCycleActivity {

    /**
     * These request codes tell onActivityResult whether a returning result is a new picture or an
     * edited one.
     */
    public static final int REQUEST_ADD_SPACE_PIC = 0;
    public static final int REQUEST_EDIT_SPACE_PIC = 1;

    public static void LaunchActivityForResult(Fragment pageFragment, String a_p_id, String spaceName, int requestCode) {
        Intent intent = new Intent(pageFragment.getActivity(), EditSpacePicActivity.class);
        intent.putExtra("pre_page", pageFragment.getActivity().getClass().getSimpleName());
        intent.putExtra("a_p_id", a_p_id);
        intent.putExtra("spaceName", spaceName);
        // Started from the fragment's activity, so the caller's result arrives in that activity's
        // onActivityResult rather than directly in the fragment.
        pageFragment.getActivity().startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // On re-creation the fragment manager restores the fragment, so it is added only on first
        // creation to avoid a duplicate under the same tag.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content,
                            EditSpacePicFragment.newInstance(getIntent().getStringExtra("a_p_id"), getIntent().getStringExtra("spaceName")),
                            EditSpacePicFragment.class.getSimpleName())
                    .commit();
        }
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    @Override
    public void onBackPressed() {
        // The fragment decides how back is handled; the default behaviour applies only when no
        // fragment is found.
        EditSpacePicFragment pageFragment = (EditSpacePicFragment) getSupportFragmentManager().findFragmentByTag(EditSpacePicFragment.class.getSimpleName());
        if (pageFragment != null) {
            pageFragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results for the two known codes are forwarded; cancelled results and
        // other codes go no further than super.
        if(requestCode == REQUEST_ADD_SPACE_PIC && resultCode == RESULT_OK){
            EditSpacePicFragment fragment = (EditSpacePicFragment) getSupportFragmentManager().findFragmentByTag(EditSpacePicFragment.class.getSimpleName());
            if(fragment != null){
                fragment.addSpacePicResult(data);
            }
        }else if(requestCode == REQUEST_EDIT_SPACE_PIC && resultCode == RESULT_OK){
            EditSpacePicFragment fragment = (EditSpacePicFragment) getSupportFragmentManager().findFragmentByTag(EditSpacePicFragment.class.getSimpleName());
            if(fragment != null){
                fragment.editSpacePicResult(data);
            }
        }
    }
}
