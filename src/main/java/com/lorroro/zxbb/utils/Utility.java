package com.lorroro.zxbb.utils;

import android.util.Pair;

import com.lorroro.zxbb.entity.ApiModel;
import com.lorroro.zxbb.ui.net.HttpInit;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;
import rx.Observer;

/**
 * Hands replies and failures of the view models on to their subjects. Replies always go out with
 * onNext, never onError, so a subject outlives a failed request; replies whose code is not 1 reach
 * the subscribers too (they check the code), except where a second subject takes them.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class Utility {

    /** Code of a reply about an object (photo, comment, ...) that no longer exists. */
    public static final int CODE_OBJECT_DELETED = 9;

    /**
     * The throwable to show: the app's own HttpInit exceptions as they are, a failed connection or
     * HTTP error status as an HHZToastException with HttpInit.NETWORK_ERROR, anything else as it is.
     */
    public static Throwable parseException(Throwable e) {
        if (e instanceof HttpInit.NotLoginException || e instanceof HttpInit.HHZToastException
                || e instanceof HttpInit.HHZAlertException) {
            return e;
        }
        if (e instanceof IOException || e instanceof HttpException) {
            return new HttpInit.HHZToastException(HttpInit.NETWORK_ERROR);
        }
        return e;
    }

    // The view models hand over their subjects and zipped pairs with loose (often raw) types, so
    // these take raw ApiModel, Pair and Observer.

    public static void analysisData(ApiModel data, Observer obs) {
        if (data != null) {
            obs.onNext(data);
        }
    }

    /** The pair form (reply, what it was for). */
    public static void analysisData(Pair data, Observer obs) {
        if (data != null && data.first != null) {
            obs.onNext(data);
        }
    }

    /** A reply about a deleted object goes (as code and msg) to deletedObs, any other to obs. */
    public static void analysisData(ApiModel data, Observer obs, Observer deletedObs) {
        if (data == null) {
            return;
        }
        if (data.code == CODE_OBJECT_DELETED && deletedObs != null) {
            deletedObs.onNext(copyStatus(data));
        } else {
            obs.onNext(data);
        }
    }

    /** The pair form of the above: the deleted case is judged on the pair's reply. */
    public static void analysisData(Pair data, Observer obs, Observer deletedObs) {
        if (data == null || !(data.first instanceof ApiModel)) {
            return;
        }
        if (((ApiModel) data.first).code == CODE_OBJECT_DELETED && deletedObs != null) {
            deletedObs.onNext(copyStatus((ApiModel) data.first));
        } else {
            obs.onNext(data);
        }
    }

    /** Pairs of (reply, request parameter), as the feed and red-dot requests zip them. */
    public static void analysisEntityData(Pair data, Observer obs) {
        analysisData(data, obs);
    }

    /** Successful replies (code 1) go to obs, all others (e.g. 15, user signed out) to errorObs. */
    public static void analysisDataErrorWithData(ApiModel data, Observer obs, Observer errorObs) {
        if (data == null) {
            return;
        }
        if (data.code == 1) {
            obs.onNext(data);
        } else {
            errorObs.onNext(data);
        }
    }

    private static ApiModel<String> copyStatus(ApiModel<?> data) {
        ApiModel<String> status = new ApiModel<>();
        status.code = data.code;
        status.msg = data.msg;
        return status;
    }
}
