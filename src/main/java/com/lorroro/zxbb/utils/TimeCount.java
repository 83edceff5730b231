/*
 * Counts down on a TextView: each tick shows the whole seconds left, and when the time runs out
 * the view shows "重新获取" and becomes clickable again.
 */
package com.lorroro.zxbb.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.lorroro.zxbb.R;

public class TimeCount extends CountDownTimer {

    private TextView tv_time;

    public TimeCount(long millisInFuture, long countDownInterval, TextView tv_time) {
        super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        this.tv_time = tv_time;
    }

    @Override
    public void onFinish() {// 计时完毕时触发
        tv_time.setText("重新获取");
        tv_time.setClickable(true);
        // The background returns to its finished style along with the restored label.
        tv_time.setBackgroundResource(R.drawable.dis_down_border);
    }

    @Override
    public void onTick(long millisUntilFinished) {// 计时过程显示
        // Integer division drops the fraction, so 59500 ms shows "59秒".
        tv_time.setText(millisUntilFinished / 1000 + "秒");
        tv_time.setBackgroundResource(R.drawable.no_atten_border);
    }
}
