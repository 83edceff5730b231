// Stand-in for the Getui SDK: gives the device a client id (kept in SharedPreferences) and starts the
// app's push services with it.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.lang.reflect.Modifier;
import java.util.UUID;

public class PushManager {
    private static final PushManager instance = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return instance;
    }

    /** Starts the app's push service. */
    public void initialize(Context context, Class<? extends Service> serviceClass) {
        start(context, serviceClass);
    }

    /** Starts the app's intent service, which then receives the client id. */
    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        start(context, serviceClass);
    }

    /** An abstract class can't run, so it is not started. */
    private void start(Context context, Class<? extends Service> serviceClass) {
        if (Modifier.isAbstract(serviceClass.getModifiers())) return;
        context.startService(new Intent(context, serviceClass).putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId(context)));
    }

    private String clientId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("getui_stand_in", Context.MODE_PRIVATE);
        String id = prefs.getString("clientId", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("clientId", id).apply();
        }
        return id;
    }
}
