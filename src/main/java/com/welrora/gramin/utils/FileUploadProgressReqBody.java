/*
 * OkHttp calls writeTo to stream the file into the request. writeTo posts uploadStart, then one
 * onProgressUpdate each time the whole-number percentage changes, then onFinish, or onError
 * followed by rethrowing the failure. Every callback goes through a main-looper Handler, so the
 * listener may touch views, but each one arrives later than the bytes it reports. contentLength
 * gives the file size, so the body has a known length.
 */
package com.welrora.gramin.utils;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A file request body that reports upload progress to UploadCallbacks on the main thread.
 */
public class FileUploadProgressReqBody extends RequestBody {

    /**
     * The file is streamed in 8 KB chunks, and each chunk can cause at most one progress post.
     */
    private static final int BUFFER_SIZE = 8192;

    private final File file;
    private final UploadCallbacks listener;
    private final MediaType contentType;
    /**
     * The handler is bound to the main looper, so callbacks run on the UI thread whichever thread
     * OkHttp writes from.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);

        void onError();

        void onFinish();

        void uploadStart();
    }

    /** The content type comes from uri's provider, or else from the file's extension. */
    public FileUploadProgressReqBody(Activity activity, File file, UploadCallbacks listener, Uri uri) {
        this.file = file;
        this.listener = listener;
        // Without a uri, or when the provider knows no type, the type is looked up from the file
        // name.
        String type = uri == null ? null : activity.getContentResolver().getType(uri);
        if (type == null) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
            // The extension is lowercased before the lookup, so "PHOTO.JPG" finds the type for
            // jpg. A name with no extension gives an empty string, no type, and the octet-stream
            // fallback.
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        }
        this.contentType = MediaType.parse(type == null ? "application/octet-stream" : type);
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        // This is 0 for a missing file; writeTo would then fail when it opens the file.
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long total = file.length();
        long uploaded = 0;
        // Starts at -1, so the first chunk always posts a progress value.
        int lastPercent = -1;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.uploadStart();
            }
        });
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                uploaded += read;
                // The multiplication is done in long to avoid overflow. For example, with total
                // 20000, the first 8192 bytes give 819200/20000 = 40. A zero-length file reports
                // 100 instead of dividing by zero.
                final int percent = total > 0 ? (int) (100 * uploaded / total) : 100;
                // Posts only when the percentage changes, so a large file does not flood the main
                // thread.
                if (percent != lastPercent) {
                    lastPercent = percent;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgressUpdate(percent);
                        }
                    });
                }
            }
        } catch (IOException e) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError();
                }
            });
            // The exception is rethrown after onError is posted, so OkHttp still fails the call.
            throw e;
        }
        // Reached only when the stream was read to the end and closed without error.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish();
            }
        });
    }
}
