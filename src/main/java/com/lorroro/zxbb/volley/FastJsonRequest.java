/*
 * Volley request whose response body is mapped by FastJson onto a caller-given class. The
 * constructor adds a "basic_info" entry to the caller's parameter map, getParams adds or drops the
 * user token in that same map, and getHeaders rebuilds the User-Agent on every call.
 * parseNetworkResponse reads the body twice: first as BaseEntity, to broadcast any server message
 * starting with "m:" as a toast, then as the target class. Errors go to the optional error
 * listener, and a lost connection also shows a toast.
 */
package com.lorroro.zxbb.volley;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.entity.BaseEntity;
import com.lorroro.zxbb.utils.MD5Descode;
import com.lorroro.zxbb.utils.NetRequestUtil;
import com.lorroro.zxbb.utils.ShenCeJsonUtil;
import com.lorroro.zxbb.utils.ToastUtil;
import com.orhanobut.logger.Logger;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class FastJsonRequest<T> extends Request<T> {
    /**
     * Target type for the second FastJson pass in parseNetworkResponse.
     */
    private final Class<T> mClazz;
    /**
     * Called without a null check in deliverResponse, so it must not be null.
     */
    private final Response.Listener<T> mListener;

    private Response.ErrorListener mErrorListener;

    /**
     * Fixed prefix built once in the constructor; getHeaders appends the per-call parts to it.
     */
    private String userAgent;
    /**
     * Holds the caller's own map by reference, so entries added here also appear in the caller's
     * map.
     */
    private Map<String, String> mParams;


    /**
     * Creates a new request with the given method.
     *
     * @param method        the request {@link Method} to use
     * @param url           URL to fetch the JSON at
     * @param clazz         Relevant class object, for FastJson parsing
     * @param params        Map of request parameters
     * @param listener      Listener to receive the JSON response
     * @param errorListener Error listener, or null to ignore errors
     */
    public FastJsonRequest(int method, String url, Class<T> clazz, Map<String, String> params,
            Response.Listener<T> listener, Response.ErrorListener errorListener) {

        super(method, url, errorListener);
        userAgent = System.getProperty("http.agent") + "hhz" + JApplication.getInstance().app_version;
        mClazz = clazz;
        // params must not be null, as it is read and written here; a "basic_info" value the caller
        // already supplied is kept.
        if (params.get("basic_info") == null) {
            params.put("basic_info", ShenCeJsonUtil.createJson());
        }

        mParams = params;

        mListener = listener;
        mErrorListener = errorListener;

        Logger.t("FastJsonRequest_POST").e(url);
        Logger.t("FastJsonRequest_POST_PARAMS").d(mParams);
    }



    /** 
     * 设置请求头
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A new map is built on each call, so User-Agent is the only header sent. Example: uid
        // "42" with isAgency() true gives userAgent + "-h1" + h1 + "-uid42-proxy"; with no uid and
        // no proxy only the "-h1" part is added.
        Map<String, String> headerMap = new HashMap<>();

        String h1 = MD5Descode.keyEncode();
        String uid = JApplication.getInstance().getCurrentUserUid();
        String add = "-h1" + h1;
        if (!TextUtils.isEmpty(uid)) {
            add += "-uid" + uid;
        }
        if (NetRequestUtil.isAgency()) {
            add += "-proxy";
        }
        headerMap.put("User-Agent", userAgent + add);
        return headerMap;
    }
    /** 
     * 设置请求参数
     */
    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        if (mParams != null) {
            if (JApplication.getInstance().getCurrentUserToken() != null) {
                // Token handling runs only while a user token exists. A missing key is filled in,
                // a key the caller set to empty means no token is sent at all, and a non-empty
                // value from the caller is kept.
                if (!mParams.containsKey("hhz_token")) {
                    mParams.put("hhz_token", JApplication.getInstance().getCurrentUserToken());
                } else if (mParams.containsKey("hhz_token") && TextUtils.isEmpty(mParams.get("hhz_token"))) {
                    mParams.remove("hhz_token");
                }
            }
        } else {
            mParams = super.getParams();
        }
        // The token is stripped from a copy, so it stays in the map that is returned and sent.
        if (mParams != null) {
            // 日志中不输出用户token
            Map<String, String> logParams = new HashMap<>(mParams);
            logParams.remove("hhz_token");
            Logger.t("FastJsonRequest").e(logParams.toString());
        }
        return mParams;
    }



    @Override
    protected void deliverResponse(T response) {
        mListener.onResponse(response);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        Response<T> result;
        // Only an unknown charset becomes a ParseError here; FastJson exceptions are not caught
        // and leave this method.
        try {
            String jsonString =
                    new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            Logger.t("FastJsonRequest").e(jsonString);

            //转json实体类
            BaseEntity baseEntity = JSON.parseObject(jsonString, BaseEntity.class);

            //登录过期
            if (baseEntity.code == 2 && baseEntity.msg != null && baseEntity.msg.contains("NO LOGIN")) {

            }

            //服务器返回的错误提示显示
            if (baseEntity.msg != null && baseEntity.msg.startsWith("m:")) {
                // A msg of "m:Saved" broadcasts a toast of "Saved"; the two-character prefix is
                // cut off.
                Intent mIntent = new Intent("com.zhuqu.m.app.rceiver");
                mIntent.putExtra("toast", baseEntity.msg.substring(2));
                JApplication.getInstance().getApplicationContext().sendBroadcast(mIntent);
            }

            // The same body is parsed again into mClazz, with cache headers taken from the
            // response.
            result = Response.success(JSON.parseObject(jsonString, mClazz),
                    HttpHeaderParser.parseCacheHeaders(response));

        } catch (UnsupportedEncodingException e) {
            result = Response.error(new ParseError(e));
        }
        return result;
    }
    /**
     * The error listener is optional; a NoConnectionError still gets the toast after the listener
     * runs.
     */
    @Override
    public void deliverError(VolleyError error) {
        if (mErrorListener != null) {
            mErrorListener.onErrorResponse(error);
        }

        if (error instanceof NoConnectionError) {
            ToastUtil.show(JApplication.getInstance().getContext(), "网络异常，请检查网络后重试");
        }

    }
}
