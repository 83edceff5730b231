package com.lorroro.zxbb;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.common.soloader.SoLoaderShim;
import com.lorroro.zxbb.app.JApplication;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

import server.Server;

/**
 * Host setup, not app code: what a device gives the app before JApplication runs. The server
 * stand-in answers every host the app names; Fresco's native loader is a no-op on the JVM; ARouter
 * reads its route tables from its own cache, since the JVM has no dex files for it to scan.
 */
public class HostApp extends JApplication {

    @Override
    public void onCreate() {
        Server.start();
        SoLoaderShim.setInTestMode();
        fillRouterCache(this);
        super.onCreate();
    }

    static void fillRouterCache(Context context) {
        try {
            for (String name : new String[]{"hasInit"}) {
                Field f = ARouter.class.getDeclaredField(name);
                f.setAccessible(true);
                f.set(null, false);
                f = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField(name);
                f.setAccessible(true);
                f.set(null, false);
            }
            LogisticsCenter.suspend();
            Set<String> routes = new HashSet<>();
            Enumeration<URL> dirs = HostApp.class.getClassLoader().getResources("com/alibaba/android/arouter/routes");
            while (dirs.hasMoreElements()) {
                String[] files = new File(dirs.nextElement().toURI()).list();
                for (String file : files) {
                    if (file.endsWith(".class")) {
                        routes.add("com.alibaba.android.arouter.routes." + file.substring(0, file.length() - 6));
                    }
                }
            }
            SharedPreferences.Editor cache = context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit();
            cache.putStringSet("ROUTER_MAP", routes)
                    .putString("LAST_VERSION_NAME", BuildConfig.VERSION_NAME)
                    .putInt("LAST_VERSION_CODE", BuildConfig.VERSION_CODE)
                    .commit();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
