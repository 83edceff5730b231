/*
 * Hosts a MsgTabFragment for one user id and passes tab message counts on to it. On a fresh start
 * with the uid extra, it builds the fragment and adds it under its class's simple name as the tag.
 * On recreation it finds the restored fragment by that tag, so mMsgTabFragment points at the live
 * instance. initTabMsgNum forwards a count when the fragment exists, logs it and returns false.
 */
package com.lorroro.zxbb.ui.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.utils.HHZLOG;
import com.lorroro.zxbb.utils.NetRequestUtil;

public class MsgTabActivity extends BaseLifyCycleActivity implements MsgTabFragment.InsyncMsgNumListener {
    private MsgTabFragment mMsgTabFragment;
    public static final String PARAM_UID = "uid";

    public static void LaunchActivity(Context context, String uid) {
        Intent intent = new Intent(context, MsgTabActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_UID, uid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        Intent intent = getIntent();
        if (savedInstanceState != null) {
            mMsgTabFragment = (MsgTabFragment) getSupportFragmentManager().findFragmentByTag(MsgTabFragment.class.getSimpleName());
        } else if (intent.hasExtra(PARAM_UID)) {
            String uid = intent.getStringExtra(PARAM_UID);
            mMsgTabFragment = MsgTabFragment.newInstance(uid);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, mMsgTabFragment, MsgTabFragment.class.getSimpleName()).commit();
        }
        NetRequestUtil.addPageStatic(getIntent(), this);
    }
    @Override
    public boolean initTabMsgNum(int tab,int msgNum) {
        // mMsgTabFragment stays null when the activity started without the uid extra or the tag
        // was not found, and then the count is only logged.
        if (mMsgTabFragment != null) {
            mMsgTabFragment.initTabMsgNum(tab,msgNum);
        }
        HHZLOG.e(this, "tab : " + tab+" --msg : "+ msgNum);
        // False is returned in every case, whether or not a fragment received the count.
        return false;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
