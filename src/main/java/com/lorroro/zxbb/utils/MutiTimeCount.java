/*
 * Counts down on a TextView: each tick disables the view and shows the whole seconds left, and on
 * finish it is re-enabled with resend text.
 */
package com.lorroro.zxbb.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class MutiTimeCount extends CountDownTimer {
    private TextView tvSend;

    public MutiTimeCount(long millisInFuture, long countDownInterval,TextView tv) {
        super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        tvSend = tv;
    }

    @Override
    public void onFinish() {
        DialogUtil.setBtnStatus(tvSend, true);
        tvSend.setText("重新发送");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        DialogUtil.setBtnStatus(tvSend, false);
        // Integer division drops the fraction, so 59500 ms shows as "59秒".
        tvSend.setText(millisUntilFinished / 1000 + "秒");
    }
}
