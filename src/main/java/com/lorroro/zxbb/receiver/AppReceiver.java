/*
 * Shows the intent's "toast" string extra as a toast, and ignores intents that lack that extra.
 */
package com.lorroro.zxbb.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorroro.zxbb.utils.ToastUtil;

public class AppReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("toast")) {
            ToastUtil.show(context,intent.getStringExtra("toast"));
        }
    }
}
