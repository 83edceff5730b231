/*
 * Shows an error to the user by its exception type: toast exceptions as a toast, alert exceptions
 * as a dialog with one button; any other throwable is left to the caller, which gets false.
 */
package com.lorroro.zxbb.ui.utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.ui.net.HttpInit;
import com.lorroro.zxbb.utils.ToastUtil;

public class ShowErrorMsgUtils {
    /**
     * 展示错误信息
     *
     * @param context 需要显示信息的上下文
     * @param e       需要显示的异常
     * @return 是否展示了错误信息
     */
    public static boolean showError(Context context, Throwable e) {
        boolean isShowError = false;
        if (e instanceof HttpInit.HHZToastException) {
            ToastUtil.show(context, e.getMessage());
            isShowError = true;
        } else if (e instanceof HttpInit.HHZAlertException) {
            // A null listener on the positive button means pressing it only dismisses the dialog.
            AlertDialog ad =
                    new AlertDialog.Builder(context, R.style.HHZAlerDialogStyle)
                            .setTitle(R.string.prompt)
                            .setMessage(e.getMessage())
                            .setPositiveButton(R.string.i_know, null)
                            .create();
            ad.show();
            isShowError = true;
        }
        return isShowError;
    }

}
