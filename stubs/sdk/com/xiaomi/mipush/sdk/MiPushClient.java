// Stand-in for the Xiaomi push SDK: keeps the registration id, aliases, accounts, topics and accept
// time in SharedPreferences, and reports each command to the app's PushMessageReceiver by broadcast.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public abstract class MiPushClient {
    static final String COMMAND_REGISTER = "register";
    private static final String PREFS = "mipush_stand_in";

    /**
     * Unlike the real client, which registers with Xiaomi's servers, this stub makes a random UUID
     * locally and reuses the one kept in SharedPreferences.
     */
    public static void registerPush(Context context, String appId, String appKey) {
        String regId = getRegId(context);
        if (regId == null) {
            regId = UUID.randomUUID().toString();
            prefs(context).edit().putString("regId", regId).apply();
        }
        report(context, COMMAND_REGISTER, regId);
    }

    /** Null until registerPush has run. */
    public static String getRegId(Context context) {
        return prefs(context).getString("regId", null);
    }

    /**
     * The category argument is ignored by every command in this stub.
     */
    public static void setAlias(Context context, String alias, String category) {
        update(context, "alias", alias, true, "set-alias");
    }

    public static void unsetAlias(Context context, String alias, String category) {
        update(context, "alias", alias, false, "unset-alias");
    }

    public static void setUserAccount(Context context, String account, String category) {
        update(context, "account", account, true, "set-account");
    }

    public static void unsetUserAccount(Context context, String account, String category) {
        update(context, "account", account, false, "unset-account");
    }

    public static void subscribe(Context context, String topic, String category) {
        update(context, "topic", topic, true, "subscribe-topic");
    }

    public static void unsubscribe(Context context, String topic, String category) {
        update(context, "topic", topic, false, "unsubscribe-topic");
    }

    public static void setAcceptTime(Context context, int startHour, int startMin, int endHour, int endMin, String category) {
        String start = String.format("%02d:%02d", startHour, startMin);
        String end = String.format("%02d:%02d", endHour, endMin);
        prefs(context).edit().putString("acceptTime", start + "-" + end).apply();
        report(context, "accept-time", start, end);
    }

    /** The stand-in shows no notifications of its own, so there is nothing to clear. */
    public static void clearNotification(Context context) {
    }

    private static void update(Context context, String key, String value, boolean add, String command) {
        Set<String> values = new HashSet<>(prefs(context).getStringSet(key, new HashSet<String>()));
        if (add) values.add(value); else values.remove(value);
        prefs(context).edit().putStringSet(key, values).apply();
        report(context, command, value);
    }

    private static void report(Context context, String command, String... arguments) {
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName());
        // This stub reports every command with result code 0, which means success, whereas the
        // real SDK passes on the server's result.
        intent.putExtra(PushMessageReceiver.EXTRA_MESSAGE, new MiPushCommandMessage(command, Arrays.asList(arguments), 0));
        context.sendBroadcast(intent);
        if (Logger.logger != null) Logger.logger.log(command + " " + Arrays.asList(arguments));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
