/*
 * Receives Xiaomi push callbacks by extending the SDK's PushMessageReceiver, and each override
 * calls the superclass first and then logs the message under one Logger tag. Only a notification
 * click goes further. It hands the message's content string and the receiving context to
 * HHZNotifination.initNotifination.
 */
package com.lorroro.zxbb.push.xmPush;

import android.content.Context;
import android.os.Message;

import com.lorroro.zxbb.push.HHZNotifination;
import com.orhanobut.logger.Logger;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class XMPushReceiver extends PushMessageReceiver {
    private String mRegId;
    private String mAlias;
    private String mAccount;
    private String mEndTime;
    private String mStartTime;
    private String mTopic;

    /**
     * Pass-through messages reach the app without a shown notification, and this override only
     * logs them.
     */
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        super.onReceivePassThroughMessage(context, message);
        Logger.t("zouxipu").d("onReceivePassThroughMessage" + message.toString());
        Message msg = Message.obtain();
        msg.obj = message.getContent();
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
        Logger.t("zouxipu").d("onNotificationMessageArrived" + message.toString());
        Message msg = Message.obtain();
        msg.obj = message.getContent();
    }

    /**
     * A notification click is the only event that acts on the payload. The raw content string is
     * passed on together with the context that received the push.
     */
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
        Logger.t("zouxipu").d("onNotificationMessageClicked" + message.toString());
        Message msg = Message.obtain();
        msg.obj = message.getContent();
        HHZNotifination.initNotifination(context, message.getContent());
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);
        Logger.t("zouxipu").d("onCommandResult" + message.toString());
    }

    /**
     * The registration result is only logged here. XmPushUtils.getRegld reads the ID back from the
     * SDK when it is needed.
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        super.onReceiveRegisterResult(context, message);
        Logger.t("zouxipu").d("onReceiveRegisterResult" + message.toString());
    }
}
