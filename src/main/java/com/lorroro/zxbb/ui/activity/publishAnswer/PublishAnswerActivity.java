/*
 * Hosts the answer-publishing fragment in one container and forwards back presses and photo
 * results to it. A caller starts it through one of the two launch methods: a question id opens a
 * blank answer, and an AnswerInfo opens an existing answer for editing. onCreate picks the
 * fragment variant by which extra is present. The fragment is always looked up by its class simple
 * name, the same tag used when it is added. Both launch methods start the activity from the
 * fragment's host activity, so the caller's result arrives in that activity's onActivityResult,
 * not in the calling fragment's.
 */
package com.lorroro.zxbb.ui.activity.publishAnswer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.BaseBlueLifyCycleActivity;
import com.lorroro.zxbb.ui.bean.AnswerInfo;
import com.lorroro.zxbb.utils.NetRequestUtil;

/**
 * 发布回答页面
 */
public class PublishAnswerActivity extends BaseBlueLifyCycleActivity {

    /**
     * Request codes checked in onActivityResult: 0 routes a returned photo to the fragment's add
     * handler and 1 to its edit handler.
     */
    public static final int REQUEST_CODE_ADD_PHOTO = 0;
    public static final int REQUEST_CODE_EDIT_PHOTO = 1;

    /**
     * Edit entry point: passes the existing answer under "arg_answer_info" and stores the
     * launching activity's simple class name as "pre_page".
     */
    public static void LaunchPublishAnswerActivity(Fragment fragment, AnswerInfo answerInfo, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), PublishAnswerActivity.class);
        intent.putExtra("pre_page", fragment.getActivity().getClass().getSimpleName());
        intent.putExtra("arg_answer_info", answerInfo);
        fragment.getActivity().startActivityForResult(intent, requestCode);
    }

    /**
     * New-answer entry point: passes only the question id, which onCreate checks first.
     */
    public static void LaunchPublishAnswerActivity(Fragment fragment, String questionUid, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), PublishAnswerActivity.class);
        intent.putExtra("pre_page", fragment.getActivity().getClass().getSimpleName());
        intent.putExtra("arg_question_id", questionUid);
        fragment.getActivity().startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);

        //  需要新增
        if (savedInstanceState == null && getIntent().hasExtra("arg_question_id")) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, PublishAnswerFragment.newInstance(getIntent().getStringExtra("arg_question_id")), PublishAnswerFragment.class.getSimpleName())
                    .commit();
        } else if (savedInstanceState == null && getIntent().hasExtra("arg_answer_info")) {
            // 回答编辑
            AnswerInfo answerInfo = getIntent().getParcelableExtra("arg_answer_info");

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, PublishAnswerFragment.newInstance(answerInfo), PublishAnswerFragment.class.getSimpleName())
                    .commit();
        }

        NetRequestUtil.addPageStatic(getIntent(),this);
    }

    @Override
    public void onBackPressed() {
        // super is never called, so back closes the page only if the fragment does so itself; with
        // no fragment found, back does nothing.
        PublishAnswerFragment fragment = (PublishAnswerFragment) getSupportFragmentManager().findFragmentByTag(PublishAnswerFragment.class.getSimpleName());
        if (fragment != null)
            fragment.onBackPressed();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty pick fails the RESULT_OK and non-null checks and is ignored.
        if (requestCode == REQUEST_CODE_ADD_PHOTO && resultCode == RESULT_OK && data != null) {
            PublishAnswerFragment fragment = (PublishAnswerFragment) getSupportFragmentManager().findFragmentByTag(PublishAnswerFragment.class.getSimpleName());
            if (fragment != null)
                fragment.addPhotoResult(data);
        }
        if (requestCode == REQUEST_CODE_EDIT_PHOTO && resultCode == RESULT_OK && data != null) {
            PublishAnswerFragment fragment = (PublishAnswerFragment) getSupportFragmentManager().findFragmentByTag(PublishAnswerFragment.class.getSimpleName());
            if (fragment != null)
                fragment.editPhotoResult(data);
        }
    }
}
