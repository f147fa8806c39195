package com.welrora.gramin.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked Uri into a readable file path.
 */
public class FileUtils {

    private static final String TAG = "FileUtils";

    private FileUtils() {
    }

    /**
     * The path of a file:// Uri, the provider's own path of a content:// Uri when it is readable,
     * otherwise a copy of the content in the cache dir. Null when nothing can be read.
     */
    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri with no scheme is treated as a plain file path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        String path = queryDataColumn(context, uri);
        // Providers may report a path the app is not allowed to open, so readability is checked
        // before the path is returned; otherwise the content is copied.
        if (path != null && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    @SuppressWarnings("deprecation")
    private static String queryDataColumn(Context context, Uri uri) {
        // The DATA column is deprecated, hence the warning suppression. Many providers do not
        // supply it, and then the lookup yields null.
        String column = MediaStore.MediaColumns.DATA;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            // Only the first row is read.
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                // getColumnIndex returns -1 when the provider left the column out.
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "no direct path for " + uri + ": " + e.getMessage());
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        String name = queryDisplayName(resolver, uri);
        if (name == null || name.isEmpty()) {
            // Without a display name, the extension comes from the MIME type: "image/png" gives
            // "file_<millis>.png". An unknown type gives a name with no extension.
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
            name = "file_" + System.currentTimeMillis() + (extension == null ? "" : "." + extension);
        }
        // One folder per Uri keeps the original file name without clashing with other picks.
        File dir = new File(context.getCacheDir(), "picked/" + Integer.toHexString(uri.toString().hashCode()));
        // If the folder cannot be created, the result is null and no copy is attempted.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        // A slash in the display name would add a directory level, so "a/b.jpg" becomes "a_b.jpg".
        File target = new File(dir, name.replace('/', '_'));
        // The same Uri always maps to the same folder and name, so picking it again overwrites the
        // earlier copy.
        try (InputStream in = resolver.openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Reached only after the whole stream was copied. The copy stays in the cache dir
            // after the call.
            return target.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "cannot copy " + uri, e);
            return null;
        }
    }

    private static String queryDisplayName(ContentResolver resolver, Uri uri) {
        // DISPLAY_NAME is the name the provider shows for the content; copyToCache uses it as the
        // copy's file name.
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "no display name for " + uri + ": " + e.getMessage());
        }
        return null;
    }
}
