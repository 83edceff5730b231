/*
 * Creates one dynamic proxy per interface, backed by AnalysisProxy, and caches it so later create
 * calls reuse it.
 */
package com.lorroro.zxbb.analysis;

import android.support.v4.util.ArrayMap;

import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.ui.net.RetrofitFactory;

import java.lang.reflect.Proxy;
import java.util.Map;

public class AnalysisFactory {

    static Map<Class<?>, Object> apiCache = new ArrayMap<>();


    public static <T> T create(Class<T> service) {
        Object o = apiCache.get(service);
        if (null == o) {
            Api.NetUtilMuti api = RetrofitFactory.createFastJsonClass(Api.NetUtilMuti.class);
            o = Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                    new AnalysisProxy(api));

            apiCache.put(service, o);
        }

        // The cast holds because the cached proxy implements exactly the interface used as its
        // key.
        return (T) o;
    }
}
