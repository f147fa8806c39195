/*
 * compressImage decodes twice: once for the size only, then with a power-of-two sample size that
 * keeps the longest side at or above MAX_SIDE. It then scales exactly down to MAX_SIDE, rotates by
 * the EXIF orientation and writes a JPEG into cache/compressed. decode prefers a readable file and
 * falls back to the Uri. rotationOf reads EXIF only from a readable file, so an image read through
 * the Uri gets no rotation. Any I/O, permission or out-of-memory failure gives null.
 */
package com.welrora.gramin.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Scales a picked photo down and saves it as a JPEG in the cache dir.
 */
public class ImageProcessing {

    private static final String TAG = "ImageProcessing";
    /**
     * The longest side of the output is at most this many pixels.
     */
    private static final int MAX_SIDE = 1280;
    /**
     * JPEG quality on the 0 to 100 scale used by Bitmap.compress.
     */
    private static final int QUALITY = 80;

    private ImageProcessing() {
    }

    /**
     * Reads the image from file (or from uri when the file cannot be read), fits it within
     * MAX_SIDE pixels, applies the EXIF rotation and writes it as a JPEG. Returns the new file's
     * path, or null when the image cannot be decoded or written.
     */
    public static String compressImage(File file, Activity activity, Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, no bitmap is allocated; only outWidth and outHeight are
            // filled, and they stay non-positive when the data cannot be decoded.
            decode(file, activity, uri, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // The sample size doubles only while the halved image would still be at least
            // MAX_SIDE. For 4000x3000, 4000/2 = 2000 passes and 4000/4 = 1000 fails, so
            // inSampleSize is 2 and the decode is about 2000x1500.
            while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = decode(file, activity, uri, options);
            if (bitmap == null) {
                return null;
            }
            // Limited to 1 so small images are never enlarged. For a 2000-pixel side the scale is
            // 1280/2000 = 0.64, giving 1280x960.
            float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            // The rotation is applied after scaling. With 90 or 270 degrees the result's width and
            // height swap, so 1280x960 becomes 960x1280.
            matrix.postRotate(rotationOf(file));
            // The final true turns on filtering, which smooths the downscale.
            Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

            File dir = new File(activity.getCacheDir(), "compressed");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return null;
            }
            // Each call writes a new timestamped file; nothing here deletes the older ones.
            File target = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(target)) {
                result.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            }
            return target.getAbsolutePath();
        } catch (IOException | SecurityException | OutOfMemoryError e) {
            Log.e(TAG, "cannot compress " + file, e);
            return null;
        }
    }

    private static Bitmap decode(File file, Activity activity, Uri uri, BitmapFactory.Options options) throws IOException {
        // A readable file is preferred, since rotationOf can read EXIF only from a file.
        if (file != null && file.canRead()) {
            return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        }
        if (uri == null) {
            return null;
        }
        // openInputStream throws FileNotFoundException, an IOException, when the Uri cannot be
        // opened; compressImage then returns null.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    private static int rotationOf(File file) {
        // Without a readable file there is no EXIF to read, so no rotation is applied.
        if (file == null || !file.canRead()) {
            return 0;
        }
        try {
            int orientation = new ExifInterface(file.getAbsolutePath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotations are handled. Mirrored, transposed and unknown
            // orientations fall to 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
