/*
 * Opens a screen for the new answers to one message. LaunchActivity puts the message and the
 * caller's simple class name into the intent. onCreate adds a MsgNumFragment built from that
 * message to fl_content only on a fresh start that carries the extra. After recreation, the
 * fragment manager restores the fragment it already holds. NetRequestUtil.addPageStatic receives
 * the intent each time onCreate runs.
 */
package com.lorroro.zxbb.ui.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.entity.MessageEntity;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.utils.NetRequestUtil;

public class MsgNumActivity extends BaseLifyCycleActivity {
    public static final String PARAM_INFO = "info";


    public static void LaunchActivity(Context context, MessageEntity.MessagesInfo.MessageInfo info) {
        Intent intent = new Intent(context, MsgNumActivity.class);
        // pre_page carries the launching class's simple name along with the message.
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_INFO, info);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        Intent intent = getIntent();
        if(savedInstanceState == null && intent.hasExtra(PARAM_INFO)){
            MessageEntity.MessagesInfo.MessageInfo mMessageInfo = intent.getParcelableExtra(PARAM_INFO);
            getFragmentManager().beginTransaction().add(R.id.fl_content, MsgNumFragment.newInstance(mMessageInfo), MsgNumFragment.class.getSimpleName()).commit();
        }
        NetRequestUtil.addPageStatic(getIntent(), this);
    }
}
