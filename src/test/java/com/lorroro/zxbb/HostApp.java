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
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

import javax.net.ssl.SSLContext;

import org.robolectric.shadows.ShadowMediaPlayer;

import server.Server;

/**
 * Host setup, not app code: what a device gives the app before JApplication runs. The server
 * stand-in answers every host the app names; Fresco's native loader is a no-op on the JVM; ARouter
 * reads its route tables from its own cache, since the JVM has no dex files for it to scan.
 */
public class HostApp extends JApplication {

    @Override
    public void onCreate() {
        // Each test is a new process, but Robolectric keeps static fields between tests: the
        // process state that JApplication keeps in them starts empty again.
        userDataInfo = null;
        mActivitys = null;
        mTags = new ArrayList<>();
        subTags = new ArrayList<>();
        prepareSunJsse();
        Server.start();
        SoLoaderShim.setInTestMode();
        // The audio device: every sound the app plays (e.g. the message tone) is a short clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        fillRouterCache(this);
        super.onCreate();
    }

    /**
     * The stand-in's https runs on the JDK's SunJSSE, which sets up its named groups once per JVM
     * through the first security provider. Robolectric puts Conscrypt first, and Conscrypt refuses
     * the binary-field curves among them, which leaves SunJSSE broken (handshakes hang). So that
     * set-up is done once with Conscrypt set aside.
     */
    static void prepareSunJsse() {
        Provider conscrypt = Security.getProvider("Conscrypt");
        if (conscrypt == null) return;
        int position = Arrays.asList(Security.getProviders()).indexOf(conscrypt) + 1;
        Security.removeProvider(conscrypt.getName());
        try {
            SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
            tls.init(null, null, null);
            tls.createSSLEngine();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            Security.insertProviderAt(conscrypt, position);
        }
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
