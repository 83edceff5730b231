/*
 * Turns each call on a tracking interface into one statistics request: AnaEvent gives the event,
 * and AnaType plus the AnaParams-keyed arguments form a JSON object. That JSON is sent, together
 * with the current user token, on a new thread, and the call returns at once.
 */
package com.lorroro.zxbb.analysis;

import android.text.TextUtils;

import com.annimon.stream.Optional;
import com.google.gson.Gson;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.net.Api;
import com.lorroro.zxbb.utils.Utility;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import org.json.JSONObject;

import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class AnalysisProxy implements InvocationHandler {

    Api.NetUtilMuti api;
    Gson gson;

    public AnalysisProxy(Api.NetUtilMuti api) {
        this.api = api;
        this.gson = new Gson();
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

        //统计埋点
        if (method.getDeclaringClass() == Object.class) {
            // Object methods such as toString and hashCode run on this handler itself instead of
            // being sent as events.
            return method.invoke(this, args);
        }


        AnaEvent eventAnnotation = method.getAnnotation(AnaEvent.class);

        if (eventAnnotation == null) {
            //没有事件的话
            throw new IllegalArgumentException("event 不能为空");
        }

        //取出参数
        AnaType typeAnnotation = method.getAnnotation(AnaType.class);
        String event = eventAnnotation.value();
        String type = Optional.ofNullable(typeAnnotation).map(s -> s.value()).orElse("");
        JSONObject params = new JSONObject();
        // This is written before the arguments, so an argument keyed "type" replaces it; if that
        // argument is null or empty, this value stays.
        params.put("type", type);

        Annotation[][] paramAnnotations = method.getParameterAnnotations();
        for (int i = 0; i < (args == null ? 0 : args.length); i++) {
            Object arg = args[i];
            Annotation[] annotations = paramAnnotations[i];
            // Only each parameter's first annotation is checked; if it is not AnaParams, the call
            // throws.
            Optional<AnaParams> annotationOptional = Optional.ofNullable(annotations)
                    .map(s -> s[0])
                    .select(AnaParams.class);

            if (annotationOptional.isPresent()) {
                String key = annotationOptional.get().value();
                String value = Optional.ofNullable(arg).map(s -> s.toString()).orElse("");
                // Null and empty values are skipped, so an int 0 still goes in as "0" but "" does
                // not.
                if (TextUtils.isEmpty(value)) {
                    continue;
                }
                params.put(key, value);
            } else {
                throw new IllegalArgumentException("");
            }
        }

        api.addStatistical(JApplication.getInstance().getCurrentUserToken(), event,
                params.toString())
                .subscribeOn(Schedulers.newThread())
                .subscribe(response -> {
                    if (response.code == 1) {
                    }
                }, throwable -> {
                    PublishSubject.create()
                            .onNext(Utility.parseException(throwable));
                });
        // The send finishes later on its own thread, and every interface method is void, so null
        // is returned at once.
        return null;
    }
}
