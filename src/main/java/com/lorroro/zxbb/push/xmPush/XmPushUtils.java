/*
 * Thin wrappers over MiPushClient for aliases, user accounts, topics, the daily accept window,
 * clearing notifications and reading the registration ID. Each method forwards its arguments
 * unchanged and passes null as the SDK's trailing argument.
 */
package com.lorroro.zxbb.push.xmPush;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushClient;

public class XmPushUtils {
    /**
     * Only this method is static, so the other methods need an XmPushUtils instance.
     */
    public static void setAlias(Context context, String alias) {
        MiPushClient.setAlias(context, alias, null);
    }

    public void unSetAlias(Context context, String alias) {
        MiPushClient.unsetAlias(context, alias, null);
    }




    public void setAccount(Context context, String account) {
        MiPushClient.setUserAccount(context, account, null);
    }

    public void unSetAccount(Context context, String account) {
        MiPushClient.unsetUserAccount(context, account, null);
    }


    public void subscribeTopic(Context context, String topic) {
        MiPushClient.subscribe(context, topic, null);
    }

    public void unSubscribeTopic(Context context, String topic) {
        MiPushClient.unsubscribe(context, topic, null);
    }


    /**
     * The hours and minutes bound the daily window in which pushes are shown. For example, 8, 0,
     * 22, 30 means 08:00 to 22:30.
     */
    public void setAcceptTime(Context context, int startHour, int startMin, int endHour, int endMin) {
        MiPushClient.setAcceptTime(context, startHour, startMin, endHour, endMin, null);
    }


    public void clearXmNotification(Context context) {
        MiPushClient.clearNotification(context);
    }


    public String getRegld(Context context) {
        return MiPushClient.getRegId(context);
    }
}
