package com.lorroro.zxbb.ui.net;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorroro.zxbb.app.JApplication;
import com.lorroro.zxbb.utils.MD5Descode;
import com.lorroro.zxbb.utils.NetRequestUtil;
import com.lorroro.zxbb.utils.ShenCeJsonUtil;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The OkHttp and Retrofit parts that every API client shares: the interceptors that add the
 * common request fields and turn the envelope's error answers into exceptions, and those
 * exceptions.
 *
 * Envelope conventions (see entity.ApiModel): code 1 is success; code 2 means the token is missing
 * or no longer valid (NotLoginException); a msg starting with "m:" is a message to toast
 * (HHZToastException), one starting with "a:" a message to show in a dialog (HHZAlertException).
 * Any other answer reaches the caller as it is.
 */
public class HttpInit {
    public static final String NETWORK_ERROR = "网络异常，请检查网络后重试";

    /** The user must log in again. */
    public static class NotLoginException extends IOException {
        public NotLoginException(String message) {
            super(message);
        }
    }

    /** A message for the user, shown as a toast. */
    public static class HHZToastException extends IOException {
        public HHZToastException(String message) {
            super(message);
        }
    }

    /** A message for the user, shown in a dialog. */
    public static class HHZAlertException extends IOException {
        public HHZAlertException(String message) {
            super(message);
        }
    }

    /**
     * Returns the request with the form field added when a POST form lacks it. A POST without
     * fields becomes a form with just this one; GETs and multipart bodies are left alone.
     */
    static Request addFormField(Request request, String name, String value, boolean dropEmpty) {
        RequestBody body = request.body();
        if (!"POST".equals(request.method()) || body == null) return request;
        FormBody.Builder builder = new FormBody.Builder();
        boolean present = false;
        if (body instanceof FormBody) {
            FormBody form = (FormBody) body;
            for (int i = 0; i < form.size(); i++) {
                if (name.equals(form.name(i))) {
                    if (dropEmpty && TextUtils.isEmpty(form.value(i))) continue;
                    present = true;
                }
                builder.addEncoded(form.encodedName(i), form.encodedValue(i));
            }
        } else {
            try {
                if (body.contentLength() != 0) return request;
            } catch (IOException e) {
                return request;
            }
        }
        if (!present && !TextUtils.isEmpty(value)) builder.add(name, value);
        return request.newBuilder().method("POST", builder.build()).build();
    }

    /**
     * Sends the logged-in user's hhz_token with every POST form that lacks it (an empty one is
     * dropped), and the User-Agent the app's other requests send: agent, "hhz", app version, key,
     * uid when logged in, proxy flag.
     */
    public static class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            JApplication app = JApplication.getInstance();
            Request request = addFormField(chain.request(), "hhz_token", app.getCurrentUserToken(), true);
            String agent = System.getProperty("http.agent") + "hhz" + app.app_version + "-h1" + MD5Descode.keyEncode();
            String uid = app.getCurrentUserUid();
            if (!TextUtils.isEmpty(uid)) agent += "-uid" + uid;
            if (NetRequestUtil.isAgency()) agent += "-proxy";
            return chain.proceed(request.newBuilder()
                    .header("User-Agent", agent.replaceAll("[^\\x20-\\x7e]", "?")).build());
        }
    }

    /**
     * Adds the device and app description (basic_info, ShenCeJsonUtil) to every POST form that
     * lacks it, as the volley requests do.
     */
    public static class ShenceAnalysisInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            if ("POST".equals(request.method())) {
                request = addFormField(request, "basic_info", ShenCeJsonUtil.createJson(), false);
            }
            return chain.proceed(request);
        }
    }

    /**
     * Reads the envelope of JSON replies and throws the exception its code or message stands for;
     * a failed connection becomes a toast with NETWORK_ERROR. Other replies pass untouched.
     */
    public static class HHZExceptionCheckInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response;
            try {
                response = chain.proceed(chain.request());
            } catch (NotLoginException | HHZToastException | HHZAlertException e) {
                throw e;
            } catch (IOException e) {
                throw new HHZToastException(NETWORK_ERROR);
            }
            ResponseBody body = response.body();
            MediaType type = body == null ? null : body.contentType();
            if (type == null || !(type.subtype().contains("json") || "text".equals(type.type()))) {
                return response;
            }
            int code;
            String msg;
            try {
                JsonElement json = JsonParser.parseString(response.peekBody(4L << 20).string());
                if (!json.isJsonObject() || !json.getAsJsonObject().has("code")) return response;
                JsonObject envelope = json.getAsJsonObject();
                code = envelope.get("code").getAsInt();
                JsonElement msgJson = envelope.get("msg");
                msg = msgJson == null || msgJson.isJsonNull() ? "" : msgJson.getAsString();
            } catch (RuntimeException e) {
                return response;
            }
            IOException error = code == 2 ? new NotLoginException(msg)
                    : code == 1 ? null
                    : msg.startsWith("m:") ? new HHZToastException(msg.substring(2))
                    : msg.startsWith("a:") ? new HHZAlertException(msg.substring(2)) : null;
            if (error != null) {
                response.close();
                throw error;
            }
            return response;
        }
    }

    /**
     * Lets a service method take a File as a request body part; it goes as multipart/form-data.
     */
    public static class FileRequestBodyConverterFactory extends Converter.Factory {
        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
            if (type != File.class) return null;
            return (Converter<File, RequestBody>) file -> RequestBody.create(MediaType.parse("multipart/form-data"), file);
        }
    }
}
