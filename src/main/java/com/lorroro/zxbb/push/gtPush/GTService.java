package com.lorroro.zxbb.push.gtPush;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The app's own Getui push service: the SDK runs its connection in it, so it adds nothing.
 */
public class GTService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
