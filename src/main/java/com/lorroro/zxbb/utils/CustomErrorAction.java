package com.lorroro.zxbb.utils;

import android.util.Log;

import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.ui.utils.DebugModeLogger;

import rx.Subscriber;
import rx.functions.Action1;

/**
 * Subscriber made of a result action and an error action. An exception thrown while handling a
 * result goes to the error action instead of ending the subscription, so one bad reply doesn't
 * stop a screen from receiving the next ones.
 */
public class CustomErrorAction<T> extends Subscriber<T> {

    private final Action1<T> onNext;
    private final Action1<Throwable> onError;

    public CustomErrorAction(Action1<T> onNext, Action1<Throwable> onError) {
        this.onNext = onNext;
        this.onError = onError;
    }

    @Override
    public void onNext(T t) {
        try {
            onNext.call(t);
        } catch (RuntimeException e) {
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (onError != null) {
            onError.call(e);
        }
    }

    @Override
    public void onCompleted() {
    }

    /**
     * Wraps an error action so that each error is first recorded: logged, and added to the debug
     * log when the app's debug mode is on.
     */
    public static <E extends Throwable> Action1<E> recordError(Action1<E> action) {
        return e -> {
            Log.w("CustomErrorAction", "request failed", e);
            JApplication app = JApplication.getInstance();
            if (app != null && app.isCustomDebugMode()) {
                DebugModeLogger.getInstance().log("error: " + e);
            }
            action.call(e);
        };
    }
}
