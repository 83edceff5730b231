/*
 * Builds OkHttp clients whose downloads report progress. addProgress registers a network
 * interceptor that replaces each response body with a ProgressResponseBody. That body's source
 * counts bytes as they are read and calls one shared listener. The listener packs each report into
 * a ProgressBean and passes it to the handler most recently stored by setProgressHandler. Reports
 * are dropped while no handler is set.
 */
package com.lorroro.zxbb.ui.utils;

import com.lorroro.zxbb.ui.bean.ProgressBean;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Download progress for OkHttp: addProgress wraps every response body so that reading it reports
 * bytes read against the content length to the handler set by setProgressHandler.
 */
public class ProgressHelper {
    /**
     * One static handler serves every client built by addProgress, and it is looked up on each
     * report, so it can be set before or after the client is built.
     */
    private static ProgressHandler mProgressHandler;

    public static OkHttpClient.Builder addProgress(OkHttpClient.Builder builder) {
        if (builder == null) {
            builder = new OkHttpClient.Builder();
        }
        final ProgressListener listener = (bytesRead, contentLength, done) -> {
            // The handler is copied to a local first, so the null check and the sendMessage call
            // use the same handler even if setProgressHandler runs in between.
            ProgressHandler handler = mProgressHandler;
            if (handler == null) {
                return;
            }
            ProgressBean progressBean = new ProgressBean();
            progressBean.setBytesRead(bytesRead);
            progressBean.setContentLength(contentLength);
            progressBean.setDone(done);
            handler.sendMessage(progressBean);
        };
        builder.addNetworkInterceptor(chain -> {
            Response response = chain.proceed(chain.request());
            return response.newBuilder().body(new ProgressResponseBody(response.body(), listener)).build();
        });
        return builder;
    }

    public static void setProgressHandler(ProgressHandler progressHandler) {
        mProgressHandler = progressHandler;
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private final ProgressListener listener;
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, ProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // The wrapped source is created once and cached, so repeated source() calls share a
            // single running total.
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long totalRead = 0;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long read = super.read(sink, byteCount);
                        // The end-of-stream result -1 adds nothing. With a length of 1000, reads
                        // of 512, 488 and then -1 report totals of 512, 1000 and 1000, and done is
                        // true only on the last report.
                        totalRead += read != -1 ? read : 0;
                        listener.onProgress(totalRead, body.contentLength(), read == -1);
                        return read;
                    }
                });
            }
            return source;
        }
    }
}
