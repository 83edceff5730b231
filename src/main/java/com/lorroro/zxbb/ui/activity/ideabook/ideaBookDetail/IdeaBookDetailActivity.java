/*
 * Shows one ideabook by hosting IdeaBookDetailFragment, built from the ideabook info, owner name
 * and avatar carried as intent extras. The fragment reports edits through onIdeaBookInfoChanged,
 * and the activity keeps the latest flag so that back returns RESULT_OK to its caller only when
 * that flag is true. Results from child screens are dispatched by request code: adding to another
 * ideabook shows a toast and marks the fragment's result, code 200 shows a toast and closes the
 * fragment's collect dialog, and an edit result is handed to the fragment.
 */
package com.lorroro.zxbb.ui.activity.ideabook.ideaBookDetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.ui.bean.IdeaBookInfo;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.utils.NetRequestUtil;
import com.lorroro.zxbb.utils.ToastUtil;

public class IdeaBookDetailActivity extends BaseLifyCycleActivity implements IdeaBookDetailFragment.OnIdeaBookInfoChangedListener{

    /**
     * Request codes that onActivityResult branches on; 200 is matched as a literal there.
     */
    public static final int REQUEST_EDIT_IDEABOOK = 0;
    public static final int REQUEST_ADD_TO_OTHER_IDEABOOK = 1;

    private IdeaBookInfo ideaBookInfo;
    /**
     * Holds only the value from the most recent onIdeaBookInfoChanged call, so a later false
     * overwrites an earlier true.
     */
    private boolean editIdeaBookSuccess;
    private String userName;
    private String userAvatar;
    public static void LaunchIdeaBookDetailActivity(Context context, IdeaBookInfo info, String userName,String userAvatar) {
        Intent intent = new Intent(context, IdeaBookDetailActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra("ideabook_info", info);
        intent.putExtra("user_name",userName);
        intent.putExtra("user_avatar",userAvatar);
        context.startActivity(intent);
    }
    /**
     * The result goes to the fragment's host activity, not to the fragment itself.
     */
    public static void LaunchIdeaBookDetailActivityResult(Fragment fragment,IdeaBookInfo info, String userName,String userAvatar,int requestCode){
        Intent intent = new Intent(fragment.getActivity(),IdeaBookDetailActivity.class);
        intent.putExtra("pre_page", fragment.getActivity().getClass().getSimpleName());
        intent.putExtra("ideabook_info",info);
        intent.putExtra("user_name",userName);
        intent.putExtra("user_avatar",userAvatar);
        fragment.getActivity().startActivityForResult(intent,requestCode);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        Intent intent = getIntent();
        ideaBookInfo = intent.getParcelableExtra("ideabook_info");
        userName = intent.getStringExtra("user_name");
        userAvatar = intent.getStringExtra("user_avatar");
        // The fragment is added only on first creation; after recreation the restored fragment
        // keeps its own state and the extras are not re-applied to it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, IdeaBookDetailFragment.newInstance(ideaBookInfo,userName,userAvatar), IdeaBookDetailFragment.class.getSimpleName()).commit();
        }
        // Image memory caches are cleared on every creation of this screen, including recreation.
        HhzImageLoader.clearMemoryCaches();
        NetRequestUtil.addPageStatic(getIntent(),this);
    }

    @Override
    public void onIdeaBookInfoChanged(boolean success) {
        editIdeaBookSuccess = success;
    }

    @Override
    public void onBackPressed() {
        // Without a successful edit no result is set, so the caller sees RESULT_CANCELED. finish
        // is called directly instead of super.onBackPressed.
        if (editIdeaBookSuccess){
            setResult(RESULT_OK);
        }
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD_TO_OTHER_IDEABOOK){
            // The toast appears only when the child returned an ideabook name; the refresh below
            // runs either way.
            if (data != null && data.hasExtra("ideaBook_name")){
                ToastUtil.show(this,"已添加到 「" +data.getStringExtra("ideaBook_name")+"」");
            }
            checkAndsetRefresh();
        }else if (requestCode == 200){
            if (data != null && data.hasExtra("ideaBook_name")){
                ToastUtil.show(this,"已添加到 「" +data.getStringExtra("ideaBook_name")+"」");
            }
            IdeaBookDetailFragment fragment = (IdeaBookDetailFragment)getSupportFragmentManager().findFragmentByTag(IdeaBookDetailFragment.class.getSimpleName());
            if (fragment!=null){
                fragment.closeCollectDilog();
            }
        }else if (requestCode == REQUEST_EDIT_IDEABOOK){
            // resultCode and data are forwarded unchanged, so checking for RESULT_OK is left to
            // the fragment.
            IdeaBookDetailFragment fragment = (IdeaBookDetailFragment)getSupportFragmentManager().findFragmentByTag(IdeaBookDetailFragment.class.getSimpleName());
            if (fragment!=null){
                fragment.editIdeabookResult(resultCode,data);
            }
        }
    }
    /**
     * Does nothing if the fragment is not attached under its class-name tag.
     */
    public void checkAndsetRefresh(){
        IdeaBookDetailFragment fragment = (IdeaBookDetailFragment)getSupportFragmentManager().findFragmentByTag(IdeaBookDetailFragment.class.getSimpleName());
        if (fragment!=null){
            fragment.setResultOk();
        }
    }
}
