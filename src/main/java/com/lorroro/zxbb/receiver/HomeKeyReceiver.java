/*
 * Registers itself for ACTION_CLOSE_SYSTEM_DIALOGS only while watching, and maps the broadcast's
 * "reason" extra to the listener's two callbacks. Any other reason is ignored. startWatch and
 * stopWatch use the Context given to the constructor, so register and unregister always happen on
 * the same context.
 */
package com.lorroro.zxbb.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Watches the Home key: the system closes its dialogs with reason "homekey" on a press and
 * "recentapps" on a long press.
 */
public class HomeKeyReceiver extends BroadcastReceiver {
    private Context mContext;
    private OnHomePressedListener mListener;
    /**
     * Tracks registration, so repeated startWatch calls do not register twice and stopWatch does
     * not unregister a receiver that is not registered, which would throw
     * IllegalArgumentException.
     */
    private boolean watching;

    public interface OnHomePressedListener {
        void onHomePressed();

        void onHomeLongPressed();
    }

    public HomeKeyReceiver(Context context) {
        mContext = context;
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        mListener = listener;
    }

    public void startWatch() {
        if (!watching) {
            mContext.registerReceiver(this, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
            watching = true;
        }
    }

    public void stopWatch() {
        if (watching) {
            mContext.unregisterReceiver(this);
            watching = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String reason = intent.getStringExtra("reason");
        // With no listener or no reason extra, there is nothing to report.
        if (mListener == null || reason == null) return;
        if (reason.equals("homekey")) {
            mListener.onHomePressed();
        } else if (reason.equals("recentapps")) {
            mListener.onHomeLongPressed();
        }
    }
}
