/*
 * Hosts the ideabook editing fragment in a container activity, handing it the ideabook id taken
 * from the launch intent. The static launcher starts the activity from the fragment's host
 * activity, so the result arrives in that activity's onActivityResult. Back presses go to the
 * fragment's save confirmation rather than straight to finishing.
 */
package com.lorroro.zxbb.ui.activity.ideabook.editIdeaBook;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.utils.NetRequestUtil;

public class EditIdeaBookActivity extends BaseLifyCycleActivity{
    private long ideabookId;
    public static void LaunchEditIdeaBookActivityForResult(Fragment fragment, long ideabookid, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), EditIdeaBookActivity.class);
        intent.putExtra("pre_page", fragment.getActivity().getClass().getSimpleName());
        intent.putExtra("ideabook_id",ideabookid);
        fragment.getActivity().startActivityForResult(intent,requestCode);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // A missing extra yields 0L, which is passed on to the fragment unchanged.
        ideabookId = getIntent().getLongExtra("ideabook_id",0L);
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the tagged fragment and a second add would stack a duplicate.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.fl_content,EditIdeaBookFragment.newInstance(ideabookId), EditIdeaBookFragment.class.getSimpleName()).commit();
        }
        NetRequestUtil.addPageStatic(getIntent(),this);
    }
    @Override
    public void onBackPressed() {
        // The lookup tag must match the one used in onCreate's add. super.onBackPressed is not
        // called, so back alone does not finish this activity.
        EditIdeaBookFragment fragment = (EditIdeaBookFragment)getFragmentManager().findFragmentByTag(EditIdeaBookFragment.class.getSimpleName());
        if (fragment!=null){
            fragment.confirmSaveEdit();
        }
    }

}
