/*
 * Builds a share image by capturing a view or the whole screen, adding a 150-pixel white strip
 * under it and stretching a language-specific banner across that strip. The result is written as a
 * JPEG into the external cache and wrapped in a Uri. shareToWhatsapp sends it with fixed promo
 * text straight to WhatsApp, and shareVideoView offers it to any ACTION_SEND target. The two
 * generate methods run the same pipeline, and both rely on padBitmap to make room before the
 * banner is drawn.
 */
package com.welrora.gramin.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import com.welrora.gramin.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class ShareUtilsTemp {

    public static boolean shareToWhatsapp(Activity activity, String title, String desc, String link, String lang, View v, int margin) {
        // Html.fromHtml followed by toString drops the tags, so the asterisks and the store URL go
        // out as plain text, with the paragraph turned into line breaks.
        Spanned text = Html.fromHtml("*Download Gramin App for Local Update, Short videos, Product/Services and Agriculture News*" +
                "<small><p>https://play.google.com/store/apps/details?id=com.app.gramin.community</p></small>");
        Uri fileUri = null;

        // Only "mr" picks the Marathi banner and every other code gets the other banner; a null
        // lang throws NullPointerException here.
        if (lang.compareTo("mr") == 0) {
            fileUri = generateImageUri(activity, R.drawable.share_image_marathi, v, margin);
        }
        else{
            fileUri = generateImageUri(activity, R.drawable.share_image_gurjrati, v, margin);
        }

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // Pinning the package makes startActivity throw ActivityNotFoundException when WhatsApp is
        // absent, which the catch below turns into a toast and false.
        share.setPackage("com.whatsapp");
        share.putExtra(Intent.EXTRA_TEXT, text.toString());
        // fileUri is null when the provider lookup failed, and the intent is still sent.
        share.putExtra(Intent.EXTRA_STREAM, fileUri);
        // This second setType replaces the text/plain set above, so the intent goes out as
        // image/jpeg.
        share.setType("image/jpeg");
        // Without this grant the receiving app could not open a content Uri from FileProvider.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            activity.startActivity(share);
            return true;
        } catch (ActivityNotFoundException ex) {
            ToastUtils.showToast(activity, "Whatsapp have not been installed.");
            return false;
        }
    }

    private static Uri generateImageUri(Activity activity, int ImageId, View v, int margin) {
        Bitmap bitmap = new Screenshot().takeScreenshotForView(v);
        bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight() , false);

        Bitmap icon = BitmapFactory.decodeResource(activity.getResources(), ImageId);

        // padBitmap makes the image 150 px taller, and the banner height of 150 below fits that
        // strip exactly when margin is 0.
        bitmap = padBitmap(bitmap);

        float height = 150;

        // The banner is stretched to the full image width and 150 px high whatever its own aspect
        // ratio.
        icon = Bitmap.createScaledBitmap(icon, bitmap.getWidth(), (int) height, false);

        Canvas canvas = new Canvas(bitmap);

        // Because the banner width equals the image width, left always works out to 0.
        int left = bitmap.getWidth() / 2 - icon.getWidth() / 2;
        Log.d("===main Bitmap Height", bitmap.getHeight()+"");
        Log.d("===main Bitmap width", bitmap.getWidth()+"");
        Log.d("===watermark  Height", icon.getHeight()+"");
        Log.d("===watermark  width", icon.getWidth()+"");
        // Example: a 1080x1920 capture pads to 1080x2070, so margin 0 gives top 1920 and the
        // banner fills the strip; margin 20 gives top 1900, overlapping the capture by 20 px and
        // leaving 20 px of white below.
        int top = (int) (bitmap.getHeight() - margin - icon.getHeight());
        canvas.drawBitmap(icon, left, top, null);
        Uri uri = null;
        // The millisecond timestamp gives each call a new file name, so the exists check only
        // skips writing when a file with the same name is already there.
        String timestamp = String.valueOf(System.currentTimeMillis());
        String imageUrl = activity.getExternalCacheDir() + "/"+timestamp+"sharable_image.jpg";

        File imageFile = new File(imageUrl);
        if (!imageFile.exists()) {
            OutputStream fOutputStream = null;
            try {
                fOutputStream = new FileOutputStream(imageFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream);
                fOutputStream.flush();
                fOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                if (fOutputStream != null) {
                    try { fOutputStream.close(); } catch (Exception ignored) { }
                }
            }
        }

        try {
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(
                        activity,
                        "com.app.gramin.community.provider",
                        imageFile);
            } else {
                uri = Uri.fromFile(imageFile);
            }
        } catch (IllegalArgumentException e) {
        }
        return uri;
    }

    public static Bitmap padBitmap(Bitmap bitmap) {
        // Example: 720x1280 becomes 720x1430.
        int newHeight = bitmap.getHeight() + 150;  // extra space at the bottom for the watermark
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), newHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        // The whole new bitmap is filled white first; the original covers the top part, so only
        // the added strip stays white.
        canvas.drawARGB(0xFF, 0xFF, 0xFF, 0xFF); // padding color
        canvas.drawBitmap(bitmap, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        return newBitmap;
    }

    //Convert Any layout Xml to bitmap
    private static Bitmap getBitmapFromView(View view,int height,int width) {
        //Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //Get the view's background
        Drawable bgDrawable =view.getBackground();
        // When the view has a background it is drawn with its current bounds; otherwise plain
        // white stands in, and the view itself is drawn over either one.
        if (bgDrawable!=null) {
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        }   else{
            //does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        }
        // draw the view on the canvas
        view.draw(canvas);
        //return the bitmap
        return returnedBitmap;
    }

    public static boolean shareVideoView(Activity activity, String lang) {
        Spanned text = Html.fromHtml("*Download Gramin App for Local Update, Short videos, Product/Services and Agriculture News*" +
                "<small><p>https://play.google.com/store/apps/details?id=com.app.gramin.community</p></small>");

        Uri uri = null;
        if (lang.compareTo("mr") == 0) {
            // Margin 0 puts the banner exactly inside the padded strip.
            uri = generateScreenImageUri(activity, R.drawable.share_image_marathi, 0);
        }
        else{
            uri = generateScreenImageUri(activity, R.drawable.share_image_gurjrati, 0);
        }

        // Initialize a new intent
        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        if (uri != null) {
            // With a stream attached, the wildcard type lets any app that accepts files appear;
            // the text extra below is added in both branches.
            shareIntent.setType("*/*");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        } else {
            shareIntent.setType("text/plain");
        }
        shareIntent.putExtra(Intent.EXTRA_TEXT, text.toString());
        try {
            // Request code 1 brings the result back through the activity's onActivityResult; true
            // only means a chooser or target was launched, not that anything was shared.
            activity.startActivityForResult(shareIntent, 1);
            return true;
        } catch (android.content.ActivityNotFoundException e) {
            return false;
        }
    }

    private static Uri generateScreenImageUri(Activity activity, int ImageId, int margin) {

        // Unlike generateImageUri, this pipeline starts from a capture of the whole activity
        // screen rather than a single view.
        Bitmap bitmap = new Screenshot().takeScreenshotForScreen(activity);
        bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight() , false);

        Bitmap icon = BitmapFactory.decodeResource(activity.getResources(), ImageId);

        bitmap = padBitmap(bitmap);

        float height = 150;

        icon = Bitmap.createScaledBitmap(icon, bitmap.getWidth(), (int) height, false);

        Canvas canvas = new Canvas(bitmap);

        int left = bitmap.getWidth() / 2 - icon.getWidth() / 2;
        Log.d("===main Bitmap Height", bitmap.getHeight()+"");
        Log.d("===main Bitmap width", bitmap.getWidth()+"");
        Log.d("===watermark  Height", icon.getHeight()+"");
        Log.d("===watermark  width", icon.getWidth()+"");
        int top = (int) (bitmap.getHeight() - margin - icon.getHeight());
        canvas.drawBitmap(icon, left, top, null);
        Uri uri = null;
        String timestamp = String.valueOf(System.currentTimeMillis());
        String imageUrl = activity.getExternalCacheDir() + "/"+timestamp+"sharable_image.jpg";

        File imageFile = new File(imageUrl);
        if (!imageFile.exists()) {
            OutputStream fOutputStream = null;
            try {
                fOutputStream = new FileOutputStream(imageFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream);
                fOutputStream.flush();
                fOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                if (fOutputStream != null) {
                    try { fOutputStream.close(); } catch (Exception ignored) { }
                }
                // Returning null here makes shareVideoView fall back to sending text only.
                return null;
            }
        }

        try {
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(
                        activity,
                        "com.app.gramin.community.provider",
                        imageFile);
            } else {
                uri = Uri.fromFile(imageFile);
            }
        } catch (IllegalArgumentException e) {
        }
        return uri;
    }
}
