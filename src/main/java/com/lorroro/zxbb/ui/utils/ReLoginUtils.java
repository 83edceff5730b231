/*
 * Handles a not-logged-in error by clearing the saved user and opening the login screen, throttled
 * so a burst of such errors within one second opens it once; also saves or clears user info in
 * memory and in preferences.
 */
package com.lorroro.zxbb.ui.utils;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.HZUserInfo;
import com.lorroro.zxbb.push.jpush.JPushUtils;
import com.lorroro.zxbb.ui.activity.registerAndLogin.RegisterAndLoginActivity;
import com.lorroro.zxbb.ui.net.HttpInit;
import com.lorroro.zxbb.utils.SharedPrefenceUtil;

public class ReLoginUtils {
    /**
     * Time in ms of the last login launch; both launch methods share it for the one-second
     * throttle.
     */
    public static long lastLoginOpenTime = 0;

    /**
     * Same as LaunchLogin but also finishes the calling activity; returns true only when the login
     * screen was opened.
     */
    public static boolean LaunchLoginAndCloseCuurentActivity(Throwable e, Activity activity) {
        boolean isOpen = false;
        if (e instanceof HttpInit.NotLoginException) {
            if (System.currentTimeMillis() - lastLoginOpenTime > 1000) {
                ReLoginUtils.signOut();
                RegisterAndLoginActivity.LaunchActivity(activity);
                activity.finish();
                lastLoginOpenTime = System.currentTimeMillis();
                isOpen = true;
            }
        }
        return isOpen;
    }

    public static boolean LaunchLogin(Throwable e, Activity activity) {
        boolean isOpen = false;
        if (e instanceof HttpInit.NotLoginException) {
            if (System.currentTimeMillis() - lastLoginOpenTime > 1000) {
                ReLoginUtils.signOut();
                RegisterAndLoginActivity.LaunchActivity(activity);
                lastLoginOpenTime = System.currentTimeMillis();
                isOpen = true;
            }
        }
        return isOpen;
    }

    /**
     * Keeps the in-memory user and its JSON copy in preferences in step.
     */
    public static void updateUserInfo(HZUserInfo hzUserInfo) {
        JApplication.userDataInfo = hzUserInfo;
        SharedPrefenceUtil.insertString(JApplication.getInstance().getApplicationContext(), SharedPrefenceUtil.USERINFO, JSON.toJSONString(hzUserInfo));
    }

    public static void signOut() {
        JApplication.userDataInfo = null;
        SharedPrefenceUtil.insertString(JApplication.getInstance().getApplicationContext(), SharedPrefenceUtil.USERINFO, null);
        JPushUtils.clearType();
    }

}
