// Stand-in for the JPush SDK: a notification style made from the app's own layout and view ids
// (this stand-in draws no notifications, so it only holds the two icons the app sets).
package cn.jpush.android.api;

import android.content.Context;

public class CustomPushNotificationBuilder {
    /** Logo shown in the layout's icon view. */
    public int layoutIconDrawable;
    /** Small icon shown in the status bar. */
    public int statusBarDrawable;

    public CustomPushNotificationBuilder(Context context, int layout, int iconViewId, int titleViewId, int textViewId) {
    }
}
