/*
 * Streams a file into an OkHttp request body in 8192-byte chunks. After each chunk it posts the
 * percentage written so far to the callbacks through a Handler on the main looper. A read or write
 * failure posts onError and rethrows, and a completed copy posts onFinish. contentLength reports
 * the file's length, so the sink must receive exactly that many bytes.
 */
package com.fenralia.app.newsmodule.fragment.baoliao.api;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/** A file sent as a request body, telling its callbacks (on the main thread) how much of it is written. */
public class ProgressRequestBody extends RequestBody {
    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);

        void onError();

        void onFinish();
    }

    /**
     * Shared by all bodies, so the callbacks run on the main thread whatever thread OkHttp writes
     * on.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final File file;
    private final MediaType contentType;
    private final UploadCallbacks callbacks;

    public ProgressRequestBody(File file, MediaType contentType, UploadCallbacks callbacks) {
        this.file = file;
        this.contentType = contentType;
        this.callbacks = callbacks;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = file.length(), written = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(file)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                sink.write(buffer, 0, n);
                written += n;
                // Integer percentage of bytes written, and an empty file reports 100. For example,
                // 8192 of 20000 bytes gives 819200 / 20000 = 40. The long operands keep 100 *
                // written from overflowing for large files.
                final int percentage = total == 0 ? 100 : (int) (100 * written / total);
                if (callbacks != null) MAIN.post(() -> callbacks.onProgressUpdate(percentage));
            }
        } catch (IOException e) {
            if (callbacks != null) MAIN.post(callbacks::onError);
            // Rethrown so that OkHttp fails the call as well as the callbacks hearing of the
            // error.
            throw e;
        }
        if (callbacks != null) MAIN.post(callbacks::onFinish);
    }
}
