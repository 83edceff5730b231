/*
 * Hosts the talk detail fragment for the question id passed in the launch intent. The static
 * launchers record the calling class as the previous page and can ask for newest-first sorting,
 * and the fragment receives both along with the id. A result from the add-answer request is passed
 * on to that fragment, which is found by its class-name tag. onRefresh sends a broadcast that
 * carries updated talk data.
 */
package com.lorroro.zxbb.ui.activity.talkdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.TalkDataBean;
import com.lorroro.zxbb.ui.activity.BaseBlueLifyCycleActivity;
import com.lorroro.zxbb.utils.NetRequestUtil;

public class TalkDetailActivity extends BaseBlueLifyCycleActivity {

    public static final int REQUEST_ADD_ANSWER = 0;
    public static final String PARAM_BY_NEW = "by_new";
    public static final String PARAM_QID = "q_id";
    public static final String PARAM_TALK = "param_talk";
    public static final String BROARDCAST_RECEIVER = "com.hhz.m.talk";

    public static void LaunchActivity(Context context, String qid) {
        Intent intent = new Intent(context, TalkDetailActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_QID, qid);
        context.startActivity(intent);
    }

    public static void LaunchActivitySortByNew(Context context, String qid) {
        Intent intent = new Intent(context, TalkDetailActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_QID, qid);
        intent.putExtra(PARAM_BY_NEW, true);
        context.startActivity(intent);
    }

    public static void onRefresh(Context context, TalkDataBean data) {
        // Receivers registered for this action get the talk data under PARAM_TALK; if no such
        // receiver is registered, nothing picks it up.
        Intent intent = new Intent(BROARDCAST_RECEIVER);
        intent.putExtra(PARAM_TALK, data);
        context.sendBroadcast(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        Intent intent = getIntent();
        // Without a question id no fragment is added, so the screen stays empty.
        if (intent.hasExtra(PARAM_QID)) {
            String qId = intent.getStringExtra(PARAM_QID);
            // On recreation the fragment manager restores the earlier fragment itself, so adding
            // one again would stack a duplicate.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction().add(R.id.fl_content, TalkDetailFragment.newInstance(qId, getIntent().getStringExtra("pre_page"), intent.getBooleanExtra(PARAM_BY_NEW, false)), TalkDetailFragment.class.getSimpleName()).commit();
            }
        }
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the add-answer request reaches the fragment; cancelled
        // results are ignored.
        if (requestCode == REQUEST_ADD_ANSWER && resultCode == RESULT_OK) {
            TalkDetailFragment fragment = (TalkDetailFragment) getSupportFragmentManager().findFragmentByTag(TalkDetailFragment.class.getSimpleName());
            if (fragment != null) {
                fragment.addAnswerResult();
            }
        }
    }
}
