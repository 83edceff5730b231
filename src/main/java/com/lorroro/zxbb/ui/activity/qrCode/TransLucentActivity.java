/*
 * Shows a modal "scan failed, please retry" dialog and closes the activity when its OK button is
 * pressed. The activity sets no layout of its own.
 */
package com.lorroro.zxbb.ui.activity.qrCode;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.lorroro.zxbb.ui.activity.BaseLifyCycleActivity;
import com.lorroro.zxbb.utils.NetRequestUtil;

public class TransLucentActivity extends BaseLifyCycleActivity {
    /**
     * Started without a request code, so it returns nothing to the caller.
     */
    public static void LaunchActivity(Context context) {
        Intent intent = new Intent(context, TransLucentActivity.class);
        intent.putExtra("pre_page",
            context.getClass().getSimpleName());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog(this);
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    private void initDialog(Context context) {
        String title = "提示";
        String msg = "扫描失败，请重试";

        AlertDialog mBindPhoneDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg).setPositiveButton("好的", (DialogInterface dialogInterface, int which) -> {
                    finish();
                }).create();
        // Back presses and outside taps cannot dismiss the dialog, so its OK button, which
        // finishes the activity, is the way out.
        mBindPhoneDialog.setCancelable(false);
        mBindPhoneDialog.setCanceledOnTouchOutside(false);
        mBindPhoneDialog.show();
    }


}
