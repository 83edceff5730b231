// Stand-in for the Getui SDK: the SDK's push service, in which the real SDK keeps its connection to
// Getui's servers. No such server is here, so it holds none; PushManager starts the app's subclass.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
