/*
 * Streams a file as an OkHttp request body in reads of up to 2048 bytes. It flushes after each
 * read and calls the optional listener with the running and total byte counts. contentLength and
 * the listener's total both come from file.length(), so the file must not change during the
 * upload.
 */
package com.lorroro.zxbb.ui.net;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * A file request body that reports, after each chunk written, how many bytes of the file have
 * gone out so far against the file's length.
 */
public class ProgressRequestBody extends RequestBody {
    private static final int SEGMENT_SIZE = 2048;

    public interface ProgressListener {
        void onProgress(long num, long total);
    }

    private final File file;
    private final String contentType;
    private final ProgressListener listener;

    public ProgressRequestBody(File file, String contentType, ProgressListener listener) {
        this.file = file;
        this.contentType = contentType;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(contentType);
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = contentLength();
        long written = 0;
        try (Source source = Okio.source(file)) {
            long read;
            // read returns -1 at end of file, and each chunk goes straight into the sink's buffer;
            // a 5000-byte file typically reports 2048, 4096 and then 5000.
            while ((read = source.read(sink.buffer(), SEGMENT_SIZE)) != -1) {
                written += read;
                // Flushing each chunk pushes its bytes out before the report, so progress follows
                // what was sent rather than what was buffered.
                sink.flush();
                if (listener != null) listener.onProgress(written, total);
            }
        }
    }
}
