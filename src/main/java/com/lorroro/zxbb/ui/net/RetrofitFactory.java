/*
 * Lazily builds one Retrofit per base URL and returns service proxies from it. Each factory method
 * checks its own static field, builds on first use, then calls create on the cached instance.
 * Every instance registers HttpInit.FileRequestBodyConverterFactory ahead of Gson and uses the
 * RxJava call adapter. createClass uses the client without the exception-check interceptor, while
 * the other four share OkHttpClientFactory.getOkHttpClient. createFastJsonClass registers the same
 * Gson converter as the rest and differs from createClass only in its client.
 */
package com.lorroro.zxbb.ui.net;

import com.lorroro.zxbb.utils.Constant;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {

    /**
     * Public and mutable: each field stays null until its factory method first runs, and setting
     * one back to null makes the next call rebuild it.
     */
    public static Retrofit retrofit,retrofitYapi,retrofitFapi,retrofitCapi,retrofitFastJson;


    public static <T> T createClass(Class<T> service) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(Constant.URL_MAIN)
                    .addConverterFactory(new HttpInit.FileRequestBodyConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(OkHttpClientFactory.getUnCatchCustomExceptionClient())
                    .build();
        }
        // The Retrofit instance is shared, and a proxy for the given interface is built from it on
        // each call.
        return retrofit.create(service);
    }

    public static <T> T createFastJsonClass(Class<T> service) {
        if (retrofitFastJson == null) {
            retrofitFastJson = new Retrofit.Builder()
                    .baseUrl(Constant.URL_MAIN)
                    .addConverterFactory(new HttpInit.FileRequestBodyConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(OkHttpClientFactory.getOkHttpClient())
                    .build();
        }
        return retrofitFastJson.create(service);
    }

    /**
     * Same setup as createFastJsonClass, but against Constant.URL_FMAIN.
     */
    public static <T> T createFapiClass(Class<T> service) {
        if (retrofitFapi == null) {
            retrofitFapi = new Retrofit.Builder()
                    .baseUrl(Constant.URL_FMAIN)
                    .addConverterFactory(new HttpInit.FileRequestBodyConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(OkHttpClientFactory.getOkHttpClient())
                    .build();
        }
        return retrofitFapi.create(service);
    }

    /**
     * Same setup as createFastJsonClass, but against Constant.URL_YMAIN.
     */
    public static <T> T createYapiClass(Class<T> service) {
        if (retrofitYapi == null) {
            retrofitYapi = new Retrofit.Builder()
                    .baseUrl(Constant.URL_YMAIN)
                    .addConverterFactory(new HttpInit.FileRequestBodyConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(OkHttpClientFactory.getOkHttpClient())
                    .build();
        }
        return retrofitYapi.create(service);
    }


    /**
     * Same setup as createFastJsonClass, but against Constant.URL_CMAIN.
     */
    public static <T> T createCapiClass(Class<T> service) {
        if (retrofitCapi == null) {
            retrofitCapi = new Retrofit.Builder()
                    .baseUrl(Constant.URL_CMAIN)
                    .addConverterFactory(new HttpInit.FileRequestBodyConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(OkHttpClientFactory.getOkHttpClient())
                    .build();
        }
        return retrofitCapi.create(service);
    }


}
