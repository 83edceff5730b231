/*
 * Hosts one fragment screen for adding tags to an article. A caller opens it for a result through
 * the static launcher, which packs the blank id, first-edit flag, user tag and origin flag into
 * extras. onCreate reads those extras back and passes them to the fragment, which it adds to the
 * layout container only on a fresh start.
 */
package com.lorroro.zxbb.ui.activity.injoy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;

public class ArticleAddTagActivity extends BaseLifyCycleActivity {

    public static final String PARAM_IS_ORIGIN = "is_origin";
    public static final String PARAM_USER_TAG = "user_tag";
    public static final String PARAM_FIRST_EDIT = "first_edit";

    /**
     * Request code for startActivityForResult; the launching activity checks for this value when
     * the result comes back.
     */
    public static final int ARTICLE_RELEASE_SUCCESS = 100;

    private String mBlankId;
    private String mUserTag;
    /**
     * Stays "0" when the intent has no is_origin extra.
     */
    private String mIsOrigin = "0";

    public static void LaunchActivity(Activity context, String blank_id, boolean firstedit, String user_tag, String is_origin){
        Intent intent = new Intent(context, ArticleAddTagActivity.class);
        // Stores the launching activity's simple class name under "pre_page".
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra("blank_id", blank_id);
        intent.putExtra(PARAM_FIRST_EDIT, firstedit);
        intent.putExtra(PARAM_USER_TAG, user_tag);
        intent.putExtra(PARAM_IS_ORIGIN, is_origin);
        context.startActivityForResult(intent, ARTICLE_RELEASE_SUCCESS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        Intent intent = getIntent();
        if(intent.hasExtra("blank_id")){
            mBlankId = intent.getStringExtra("blank_id");
        }
        boolean firstEdit = intent.getBooleanExtra(PARAM_FIRST_EDIT, false);

        if(intent.hasExtra(PARAM_USER_TAG)){
            mUserTag = intent.getStringExtra(PARAM_USER_TAG);
        }

        if(intent.hasExtra(PARAM_IS_ORIGIN)) {
            mIsOrigin = intent.getStringExtra(PARAM_IS_ORIGIN);
        }

        // Skipped on recreation because the fragment manager restores the existing fragment from
        // saved state; adding again would stack a second copy.
        if (savedInstanceState == null)
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_content,
                        ArticleAddTagFragment.newInstance(mBlankId, firstEdit, mUserTag, mIsOrigin),
                        ArticleAddTagFragment.class.getSimpleName())
                .commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBack(View v) {
        // Sends the view click through the normal back handling.
        onBackPressed();
    }
}
