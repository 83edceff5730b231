/*
 * Lazily builds and caches two OkHttp clients that share 30-second connect, read and write
 * timeouts. Both run HttpInit.ShenceAnalysisInterceptor and HttpInit.TokenInterceptor plus a
 * logger left at level NONE. The client from getOkHttpClient also adds
 * HttpInit.HHZExceptionCheckInterceptor and a body-level logger that forwards lines to
 * DebugModeLogger only while the app's custom debug mode is on. RetrofitFactory builds its
 * main-URL Retrofit on the first client and every other Retrofit on the second.
 */
package com.lorroro.zxbb.ui.net;

import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.utils.DebugModeLogger;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpClientFactory {

    /**
     * Set on the first call to its getter and reused afterwards; this client never gets the
     * exception-check interceptor.
     */
    private static OkHttpClient unCatchCustomExceptionClient;
    private static OkHttpClient okHttpClient;


    /**
     * Builds the client only while the field is null and returns the cached instance after that;
     * interceptors run in the order they are added.
     */
    public static OkHttpClient getUnCatchCustomExceptionClient() {
        if (unCatchCustomExceptionClient == null) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // At level NONE the logger is attached but writes nothing.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder
                    .addInterceptor(new HttpInit.ShenceAnalysisInterceptor())
                    .addInterceptor(new HttpInit.TokenInterceptor())
                    .addInterceptor(loggingInterceptor)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS);
            unCatchCustomExceptionClient = builder.build();
        }
        return unCatchCustomExceptionClient;
    }

    public static OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            // Receives each formatted log line and checks JApplication on every line, so turning
            // debug mode on or off takes effect without rebuilding the client.
            HttpLoggingInterceptor debugLog = new HttpLoggingInterceptor(s -> {
                if (JApplication.getInstance().isCustomDebugMode()) {
                    DebugModeLogger.getInstance().log(s);
                }
            });
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            // Always at full level: the client outlives the switch, so the check inside the lambda
            // decides whether a line reaches the debug log.
            debugLog.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Same chain as the other client, with the exception check inserted second and the
            // debug logger placed before the silent one.
            builder
                    .addInterceptor(new HttpInit.ShenceAnalysisInterceptor())
                    .addInterceptor(new HttpInit.HHZExceptionCheckInterceptor())
                    .addInterceptor(new HttpInit.TokenInterceptor())
                    .addInterceptor(debugLog)
                    .addInterceptor(loggingInterceptor)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS);
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }


}
