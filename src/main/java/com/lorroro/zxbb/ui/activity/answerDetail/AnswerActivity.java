/*
 * Shows one answer by hosting an AnswerFragment in a generic fragment-container layout. The static
 * Launch helpers pack the answer id, the caller's class name and the act_from/act_params strings
 * into the intent, plus a jump-to-comment flag or a share object. onCreate reads these back and
 * builds the fragment, or reuses it after recreation. The back key and the results from the edit
 * and comment screens are forwarded to that same fragment, so mAnswerFragment must be set in
 * onCreate before either arrives.
 */
package com.lorroro.zxbb.ui.activity.answerDetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.ShareInfoChangeable;
import com.lorroro.zxbb.ui.activity.BaseBlueLifyCycleActivity;
import com.lorroro.zxbb.ui.view.imageView.HhzImageLoader;
import com.lorroro.zxbb.utils.NetRequestUtil;

public class AnswerActivity extends BaseBlueLifyCycleActivity {


    /**
     * Request codes checked in onActivityResult: a comment result hands its data to
     * addCommentInfo, and an edit result triggers refreshAnswer.
     */
    public static final int REQUEST_ADD_COMMENT = 0;
    public static final int REQUEST_EDIT_ANSWER = 1;

    /**
     * 分享专用
     */
    public static String OBJ_SHARE = "obj_share";
    private AnswerFragment mAnswerFragment;
    private String         answerId;
    /**
     * Stays null unless the intent carries OBJ_SHARE, which only LaunchAnswerActivityFromCreat
     * puts in.
     */
    private ShareInfoChangeable shareInfoChangeable=null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_with_fragment);
        Intent intent = getIntent();
        answerId = intent.getStringExtra("answer_id");
        String act_from = intent.getStringExtra("act_from");
        String act_params = intent.getStringExtra("act_params");
        if (intent.hasExtra(OBJ_SHARE))
            shareInfoChangeable= (ShareInfoChangeable) intent.getParcelableExtra(OBJ_SHARE);
        // After recreation the fragment manager has already restored the fragment under its tag,
        // so it is looked up instead of being added a second time.
        if (savedInstanceState != null)
            mAnswerFragment = (AnswerFragment) getSupportFragmentManager().findFragmentByTag(AnswerFragment.class.getSimpleName());
        if (mAnswerFragment == null) {
            mAnswerFragment = AnswerFragment.newInstance(answerId, intent.getBooleanExtra("answer_to_comment", false),
                    intent.getStringExtra
                            ("pre_page"), act_from, act_params,shareInfoChangeable);
            // The tag must match the one used in the lookup above.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, mAnswerFragment, AnswerFragment.class.getSimpleName()).commit();
        }
        HhzImageLoader.clearMemoryCaches();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment sees the back press first and its return value is ignored, so the key still
        // reaches the default handling in super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mAnswerFragment.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    public static void LaunchAnswerActivity(Context context, String id, String act_from, String act_params) {
        Intent intent = new Intent(context, AnswerActivity.class);
        // pre_page is the caller's simple class name; a caller class named Foo gives "Foo".
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra("answer_id", id);
        intent.putExtra("act_params", act_params);
        intent.putExtra("act_from", act_from);
        context.startActivity(intent);
    }

    public static void LaunchAnswerActivityToComment(Context context, String id, String act_from, String act_params) {
        Intent intent = new Intent(context, AnswerActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra("answer_id", id);
        // This flag is the only difference from LaunchAnswerActivity. The fragment reads it with a
        // default of false.
        intent.putExtra("answer_to_comment", true);
        intent.putExtra("act_params", act_params);
        intent.putExtra("act_from", act_from);
        context.startActivity(intent);
    }

    /**
     * 专门用于创建成功后跳转。
     */
    public static void LaunchAnswerActivityFromCreat(Context context, String id, String act_from, String act_params,ShareInfoChangeable shareInfoChangeable) {
        Intent intent = new Intent(context, AnswerActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra("answer_id", id);
        intent.putExtra("act_params", act_params);
        intent.putExtra("act_from", act_from);
        intent.putExtra(OBJ_SHARE,shareInfoChangeable);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled edit, are ignored.
        if (requestCode == REQUEST_EDIT_ANSWER && resultCode == RESULT_OK) {
            if (mAnswerFragment != null)
                mAnswerFragment.refreshAnswer();
        } else if (requestCode == REQUEST_ADD_COMMENT && resultCode == RESULT_OK) {
            if (mAnswerFragment != null) {
                mAnswerFragment.addCommentInfo(data);
            }
        }
    }
}
