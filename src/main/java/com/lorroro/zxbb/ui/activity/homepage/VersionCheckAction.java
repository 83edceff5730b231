/*
 * Handles an app-info response with two independent checks on the given activity. If the server's
 * Android version code is above the installed one, it shows an update dialog whose confirm button
 * calls activity.download; then, if the user's bindPhone is empty or "0", it calls
 * activity.initBindPhoneDialog when no "show_bind_time" value is saved or enough days have passed
 * since it.
 */
package com.lorroro.zxbb.ui.activity.homepage;

import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.lorroro.zxbb.R;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.bean.AppInfo;
import com.lorroro.zxbb.ui.utils.AppInfoUtils;
import com.lorroro.zxbb.utils.HHZLOG;
import com.lorroro.zxbb.utils.SharedPrefenceUtil;
import com.lorroro.zxbb.utils.TimeUtil;
import com.orhanobut.logger.Logger;

import rx.functions.Action1;

class VersionCheckAction implements Action1<ApiModel<AppInfo>> {
    final HomepageActivity activity;
    VersionCheckAction(HomepageActivity activity){
        this.activity = activity;
    }

    @Override
    public void call(ApiModel<AppInfo> appInfoApiModel) {
        int oldVerCode = AppInfoUtils.getLocalVersionCode();
        int newVerCode = appInfoApiModel.data.getAndroid().getVer_code();
        HHZLOG.e(activity, "oldVerCode " + oldVerCode + " newVerCode " + newVerCode);
        // Strict comparison: local 12 with server 13 shows the dialog, while equal codes show
        // nothing.
        if (oldVerCode < newVerCode) {
            Logger.t("zhangsan").d(oldVerCode + "旧版本" + newVerCode + "新版本");
            String msg;
            String title;
            msg = JApplication.getInstance().getResources().getString(R.string.will_install_new_version)
                    + appInfoApiModel.data.getAndroid().getVer_name() + ",是否下载";
            title = JApplication.getInstance().getResources().getString(R.string.updata_tips);
            // Cancel has a null listener, so it only dismisses; only the positive button starts
            // activity.download with the full response data.
            AlertDialog mDialog = new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(msg)
                    .setPositiveButton(JApplication.getInstance().getResources().getString(R.string.sure), (dialogInterface, which) -> activity.download(appInfoApiModel.data))
                    .setNegativeButton(JApplication.getInstance().getResources().getString(R.string.cancel),null)
                    .create();
            mDialog.show();
        }
        HHZLOG.e(activity, JApplication.userDataInfo.toString());
        // Runs whether or not the update dialog appeared, so both dialogs can show at once.
        if (TextUtils.isEmpty(JApplication.userDataInfo.bindPhone) || "0".equals(JApplication.userDataInfo.bindPhone)) {
            String showBindPhoneTime = SharedPrefenceUtil.getString(activity, "show_bind_time");
            // isEmpty short-circuits, so no interval is computed without a saved time; with a push
            // interval of 3, a saved time 2 days back shows nothing and one 3 days back shows the
            // dialog.
            if (TextUtils.isEmpty(showBindPhoneTime) || TimeUtil.getIntervalDays(showBindPhoneTime) >= appInfoApiModel.data.getBindPhonePushDay()) {
                activity.initBindPhoneDialog(appInfoApiModel.data.getBindPhonePush());
            }
        }
    }
}
