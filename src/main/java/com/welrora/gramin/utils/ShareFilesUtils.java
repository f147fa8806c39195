/*
 * Sends post content to other apps with ACTION_SEND intents. Text and links get the promo lines
 * appended by textIntent and go either to the messaging app in WHATSAPP_PACKAGE or to the system
 * chooser. Files take the downLoadFiles path: one background thread fetches them with OkHttp into
 * the public Download/Gramin folder, then a main-thread handler reports completion and shares a
 * FileProvider content URI with read access granted. A failed download ends in a toast, not an
 * exception.
 */
package com.welrora.gramin.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.welrora.gramin.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shares a post's file, link or text: to WhatsApp directly, or through the system chooser.
 * Files are first downloaded to Download/Gramin and shared through the app's FileProvider.
 */
public class ShareFilesUtils {

    private static final String WHATSAPP_PACKAGE = "com.whatsapp";
    /**
     * getUriForFile maps the file through the provider registered under this authority.
     */
    private static final String FILE_PROVIDER = "com.app.gramin.community.provider";
    /**
     * One shared client for every download, so its connection pool is reused.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * One thread runs downloads one at a time in submission order, so a second share waits for the
     * first.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public interface OnDownloadFinish {
        void downLoadFinish();
    }

    /**
     * Downloads url to Download/Gramin/fileName off the main thread, then, on the main thread,
     * tells onDownloadFinish and opens the chooser to share the file as mimeType. A failed
     * download still tells onDownloadFinish and shows a message.
     */
    public static void downLoadFiles(final Activity activity, final String url, final String fileName,
                                     final String mimeType, final OnDownloadFinish onDownloadFinish) {
        // Bound to the main looper, so the completion callback and the share UI run on the main
        // thread whichever thread called.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                File file = null;
                try {
                    file = download(url, fileName);
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                }
                final File result = file;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The callback runs before the finishing check, so the caller can hide its
                        // progress even while the activity is closing.
                        if (onDownloadFinish != null) {
                            onDownloadFinish.downLoadFinish();
                        }
                        // A finishing activity gets neither a toast nor a chooser.
                        if (activity.isFinishing()) {
                            return;
                        }
                        if (result == null) {
                            ToastUtils.showToast(activity, activity.getString(R.string.download_failed));
                        } else {
                            shareFile(activity, result, mimeType);
                        }
                    }
                });
            }
        });
    }

    public static void shareYoutubeLinkToWhatsapp(Activity activity, String link) {
        startWhatsapp(activity, textIntent(activity, link));
    }

    public static void shareOnlyTextToWhatsapp(Activity activity, String text) {
        startWhatsapp(activity, textIntent(activity, text));
    }

    public static void shareYoutubeLink(Activity activity, String link) {
        startChooser(activity, textIntent(activity, link));
    }

    public static void shareOnlyText(Activity activity, String text) {
        startChooser(activity, textIntent(activity, text));
    }

    private static File download(String url, String fileName) throws IOException {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Gramin");
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        // An existing file with the same name is overwritten, because FileOutputStream truncates
        // it.
        File file = new File(folder, fileName);
        Request request = new Request.Builder().url(url).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            // A non-2xx reply such as 404 becomes an IOException, which the caller's catch turns
            // into the download-failed toast.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            // Both streams close on exit, including when a read or write throws.
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                // Copies in 8 KB chunks until read returns -1 at end of stream.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        }
        return file;
    }

    private static void shareFile(Activity activity, File file, String mimeType) {
        Uri uri = FileProvider.getUriForFile(activity, FILE_PROVIDER, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        // normalizeMimeType lowercases the type and drops parameters, so "Image/JPEG; charset=x"
        // becomes "image/jpeg".
        intent.setType(Intent.normalizeMimeType(mimeType));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, promoText(activity));
        // Lets the receiving app read the content URI; without this flag the target cannot open
        // the file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startChooser(activity, intent);
    }

    /**
     * A plain-text share of text followed by the app's download line and store link.
     */
    private static Intent textIntent(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Text "Hello" becomes "Hello", a blank line, the promo line and the link line; null text
        // leaves just the two line breaks before the promo.
        intent.putExtra(Intent.EXTRA_TEXT, (text == null ? "" : text) + "\n\n" + promoText(activity));
        return intent;
    }

    private static String promoText(Activity activity) {
        return activity.getString(R.string.share_app_promo) + "\n" + activity.getString(R.string.share_app_link);
    }

    private static void startWhatsapp(Activity activity, Intent intent) {
        // Limits the intent to that one app; if it is not installed, startActivity throws
        // ActivityNotFoundException, which is shown as a toast.
        intent.setPackage(WHATSAPP_PACKAGE);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(activity, activity.getString(R.string.whatsapp_not_installed));
        }
    }

    private static void startChooser(Activity activity, Intent intent) {
        // Wrapping in a chooser makes the user pick a target each time, even when a default app is
        // set.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_with)));
    }
}
