package com.lorroro.zxbb.push.gtPush;

import android.content.Context;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.lorroro.zxbb.push.HHZNotifination;

/**
 * The app's Getui intent service: the SDK hands it the client id and each message. A message's
 * payload is the link, which HHZNotifination opens as it does for the other pushes.
 */
public class GTReceiverService extends GTIntentService {
    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage message) {
        HHZNotifination.initNotifination(context, new String(message.getPayload()));
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage message) {
    }
}
