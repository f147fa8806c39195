/*
 * Builds share intents for feed posts. Each public share method builds an HTML caption that ends
 * with a download line and a store link, renders an image, and starts an ACTION_SEND intent,
 * either as a general send or aimed at the WhatsApp package. The image comes from a captured view,
 * from a card that getDynamicView inflates and fills, or from a bitmap the caller supplies. Every
 * image path pads the bitmap with a white strip via padBitmap, draws a logo into that strip,
 * writes a timestamp-named JPEG to the external cache dir and wraps the file in a URI. The URI
 * helpers return null when writing or the provider step fails, and the general share methods then
 * fall back to a text-only intent.
 */
package com.welrora.gramin.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.welrora.gramin.R;
import com.welrora.gramin.models.CityListModel;
import com.welrora.gramin.models.FarmerFeedByCatModel;
import com.welrora.gramin.models.SamudayFeedByCityModel;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class ShareUtils {

    /**
     * Shares a captured view with a caption to any app that handles ACTION_SEND. The caption is
     * the trimmed title in asterisks, then imageDescription when isDescriptionVisible is set, then
     * the fixed download line and store link. A language of "mr" picks share_image_marathi and any
     * other non-null value picks share_image_gurjrati; a null language throws on compareTo.
     * Returns true once an activity starts and false when no app matches.
     */
    public static boolean share(Activity activity, String title, String imageUrl, String imageDescription,
                                String language, View view, int from, boolean isDescriptionVisible) {
        Spanned shareMessage = null;
        Uri uri;
        int logo;
        // Image Share
        StringBuilder builder = new StringBuilder();

        // TextUtils.isEmpty treats null and "" alike, so a missing title leaves the caption
        // starting with the newline instead of throwing on trim.
        if (!TextUtils.isEmpty(title))
            builder.append(("*" + title.trim() + "*"));

        builder.append("\n");

        // imageDescription is concatenated unescaped, so any HTML tags in it are interpreted by
        // Html.fromHtml; a null value is appended as the text "null".
        if (isDescriptionVisible) {
            builder.append(("<small><p>" + imageDescription + "</p></small>"));
        }
        builder.append("<small><p>*Download Gramin App for Local Update, Short videos, Product/Services and Agriculture News*</p></small>");
        builder.append("<small><p>https://play.google.com/store/apps/details?id=com.app.gramin.community</p></small>");
        // Only toString() of the parsed Spanned is sent below, so the small-text styling is lost
        // and just the plain text reaches the target.
        shareMessage = Html.fromHtml(builder.toString());

        if (language.compareTo("mr") == 0) {
            logo = R.drawable.share_image_marathi;
        } else {
            logo = R.drawable.share_image_gurjrati;
        }

        // from is passed as 0, so generateImageUri places the logo flush with the bottom edge of
        // the padded image.
        uri = generateImageUri(activity, logo, view, 0);

        Intent intent = new Intent(Intent.ACTION_SEND);
        // With an image, the wildcard type and the read-grant flag let the receiving app open the
        // URI. Without one, only the caption goes out as text/plain.
        if (uri != null) {
            intent.setType("*/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        } else {
            intent.setType("text/plain");
        }
        intent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage.toString());
        try {
            // Request code 1 comes back to the calling activity's onActivityResult.
            // ActivityNotFoundException here means no app matched, which yields false.
            activity.startActivityForResult(intent, 1);

            return true;

        } catch (android.content.ActivityNotFoundException ex) {
            return false;
        }


    }

    /**
     * Sends the captured view and caption straight to the WhatsApp package. Unlike share, title
     * must be non-null because it is trimmed without a check, and the description paragraph is
     * always included. The URI from generateImageUri may be null and is still put into
     * EXTRA_STREAM. When the package cannot take the intent, a toast is shown and false is
     * returned.
     */
    public static boolean shareToWhatsappwithLink(Activity activity, String title, String imagePath, String imageDescription,
                                                  String language, View viewToCapture, int from) {
        // Image Share

        Spanned shareMessage;
        String titlee = ("*" + title.trim() + "*");
        String description = ("<small><p>" + imageDescription + "</p></small>");
        String pleaseDownload = "<small><p>*Download Gramin App for Local Update, Short videos, Product/Services and Agriculture News*</p></small>";
        String shareLink = "<small><p>https://play.google.com/store/apps/details?id=com.app.gramin.community</p></small>";
        // Example: title " Rain " and description "Today" give
        // "*Rain*\n<small><p>Today</p></small>", followed by the download and link paragraphs.
        String message = titlee + "\n" + description + pleaseDownload + shareLink;

        shareMessage = Html.fromHtml(message);

        int logo;
        if (language.compareTo("mr") == 0) {
            logo = R.drawable.share_image_marathi;
        } else {
            logo = R.drawable.share_image_gurjrati;
        }
        Uri uri = generateImageUri(activity, logo, viewToCapture, 0);

        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        // The later setType call replaces this one, so the intent goes out as image/jpeg with the
        // caption in EXTRA_TEXT.
        whatsappIntent.setType("text/plain");
        // setPackage limits resolution to that single package, so a device without it raises
        // ActivityNotFoundException below.
        whatsappIntent.setPackage("com.whatsapp");
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, shareMessage.toString());
        whatsappIntent.putExtra(Intent.EXTRA_STREAM, uri);
        whatsappIntent.setType("image/jpeg");
        whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            activity.startActivity(whatsappIntent);
            return true;
        } catch (android.content.ActivityNotFoundException ex) {
            ToastUtils.showToast(activity, "Whatsapp have not been installed.");
            return false;
        }

    }


    /**
     * Captures the view, adds the 150 px padding strip, draws the logo into it, and writes the
     * result as a JPEG at quality 100 into the external cache dir. Returns a URI for that file, or
     * null if writing fails or the provider rejects it.
     */
    private static Uri generateImageUri(Activity activity, int logo, View viewToCapture, int from) {
        Uri uri;
        Screenshot screenshot = new Screenshot();
        Bitmap originalImageBitmap = screenshot.takeScreenshotForView(viewToCapture);
        // Scaling to the bitmap's own width and height leaves its dimensions unchanged.
        originalImageBitmap = Bitmap.createScaledBitmap(originalImageBitmap, originalImageBitmap.getWidth(), originalImageBitmap.getHeight(), false);

        Bitmap logoBitmap = BitmapFactory.decodeResource(activity.getResources(), logo);

        Bitmap originalImageBitmapNew = padBitmap(originalImageBitmap);
        int logoHeight = 150;
        logoBitmap = Bitmap.createScaledBitmap(logoBitmap, originalImageBitmapNew.getWidth(), logoHeight, false);
        Canvas c = new Canvas(originalImageBitmapNew);
        // The logo was scaled to the padded width, so this centering offset is always 0.
        int logoNewPosition = (originalImageBitmapNew.getWidth() / 2) - logoBitmap.getWidth() / 2;
        Log.d("===main Bitmap Height", String.valueOf(originalImageBitmapNew.getHeight()));
        Log.d("===main Bitmap width", String.valueOf(originalImageBitmapNew.getWidth()));
        Log.d("===watermark  Height", String.valueOf(logoBitmap.getHeight()));
        Log.d("===watermark  width", String.valueOf(logoBitmap.getWidth()));
        // Example: a 1080x1920 capture pads to 1080x2070, and the logo becomes 1080x150 at x 0, y
        // 2070 - from - 150. With from 0 that is 1920, the top of the white strip. A positive from
        // lifts the logo into the captured area.
        c.drawBitmap(logoBitmap, logoNewPosition, (originalImageBitmapNew.getHeight() - from - logoBitmap.getHeight()), null);

        // The millisecond timestamp keeps successive shares from overwriting each other. Two calls
        // in the same millisecond resolve to the same path.
        String fileName = String.valueOf(System.currentTimeMillis());

        String share_file_path = activity.getExternalCacheDir() + "/" + fileName + "sharable_image.jpg";

        File imageFile = new File(share_file_path);

        // If a file already exists at this path, the write is skipped and that file is shared as
        // it is.
        if (!imageFile.exists()) {
            // try-with-resources closes the stream even when compress throws. Any exception
            // abandons the image and returns null, which the general share methods answer with a
            // text-only intent.
            try (FileOutputStream out = new FileOutputStream(imageFile)) {
                originalImageBitmapNew.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(activity, "com.app.gramin.community.provider", imageFile);
            } else {
                uri = Uri.fromFile(imageFile);
            }
        } catch (IllegalArgumentException e) {
            uri = null;
        }
        return uri;
    }

    /**
     * Shares a card built from a feed item rather than an on-screen view. getDynamicView fills the
     * card, it is measured, and generateImageUriWithViewAndLink renders it with the logo strip.
     * The bold caption line comes from getDescription, and with isDescriptionVisible the getImage
     * value is added as a small paragraph. image needs at least one user detail entry, and
     * language must be non-null.
     */
    public static boolean shareWithDynamicView(Activity activity, SamudayFeedByCityModel.DataBean image,
                                               String language, View viewToCapture, int from, boolean isDescriptionVisible) {
        Spanned shareMessage;
        Uri uri;
        int logo;
        // Image Share
        StringBuilder builder = new StringBuilder();
        // An empty description only drops the bold line; the card is still built and shared.
        if (!TextUtils.isEmpty(image.getDescription()))
            builder.append(("*" + image.getDescription().trim() + "*"));

        builder.append("\n");

        if (isDescriptionVisible) {
            builder.append(("<small><p>" + image.getImage() + "</p></small>"));
        }
        builder.append("<small><p>*Download Gramin App for Local Update, Short videos, Product/Services and Agriculture News*</p></small>");
        builder.append("<small><p>https://play.google.com/store/apps/details?id=com.app.gramin.community</p></small>");
        shareMessage = Html.fromHtml(builder.toString());

        View dView = getDynamicView(image, activity);

        // View.MeasureSpec.UNSPECIFIED is the constant 0, which as a full spec means size 0 with
        // mode UNSPECIFIED. The detached card therefore reports the size its content asks for.
        dView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        // The measure call must come before these reads; a view that was never measured reports 0
        // for both sizes.
        int height = dView.getMeasuredHeight();

        int width = dView.getMeasuredWidth();

        Log.e("====width", String.valueOf(width));

        Log.e("====height", String.valueOf(height));
        if (language.compareTo("mr") == 0) {
            logo = R.drawable.share_image_marathi;
        } else {
            logo = R.drawable.share_image_gurjrati;
        }

        // A null URI means the write or provider step failed, and the intent below then carries
        // text only.
        uri = generateImageUriWithViewAndLink(activity, logo, dView, width, height);

        Intent intent = new Intent(Intent.ACTION_SEND);
        if (uri != null) {
            intent.setType("*/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        } else {
            intent.setType("text/plain");
        }
        intent.putExtra(Intent.EXTRA_TEXT, shareMessage.toString());
        try {
            activity.startActivityForResult(intent, 1);

            return true;

        } catch (android.content.ActivityNotFoundException ex) {
            return false;
        }
    }

    /**
     * Builds the same caption, card and WhatsApp intent as shareToWhatsappwithViewAndLink, with
     * only local names differing. Unlike shareWithDynamicView, no newline follows the bold
     * description. A missing package produces a toast and a false result.
     */
    public static boolean shareToWhatsappwithViewAndLinkOLD(Activity activity, SamudayFeedByCityModel.DataBean image,
                                                            String language, View viewToCapture, int from, boolean isDescriptionVisible) {
        Spanned shareMessage;

        StringBuilder builder = new StringBuilder();

        if (!TextUtils.isEmpty(image.getDescription()))
            builder.append(("*" + image.getDescription().trim() + "*"));

        if (isDescriptionVisible) {
            builder.append(("<small><p>" + image.getImage() + "</p></small>"));
        }

        builder.append(("<small><p>*Download Gramin App for Local Update, Short videos, Product/Services and Agriculture News*</p></small>"));
        builder.append(("<small><p>https://play.google.com/store/apps/details?id=com.app.gramin.community</p></small>"));

        shareMessage = Html.fromHtml(builder.toString());


        int logo;

        View dView = getDynamicView(image, activity);
        dView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int height = dView.getMeasuredHeight();
        int width = dView.getMeasuredWidth();
        Log.e("====width", String.valueOf(width));
        Log.e("====height", String.valueOf(height));
        if (language.compareTo("mr") == 0) {
            logo = R.drawable.share_image_marathi;
        } else {
            logo = R.drawable.share_image_gurjrati;
        }
        Uri uri = generateImageUriWithViewAndLink(activity, logo, dView, width, height);

        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        // As in shareToWhatsappwithLink, the second setType replaces this one and the intent is
        // sent as image/jpeg.
        whatsappIntent.setType("text/plain");
        whatsappIntent.setPackage("com.whatsapp");
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, shareMessage.toString());
        whatsappIntent.putExtra(Intent.EXTRA_STREAM, uri);
        whatsappIntent.setType("image/jpeg");
        whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            activity.startActivity(whatsappIntent);
            return true;
        } catch (android.content.ActivityNotFoundException ex) {
            ToastUtils.showToast(activity, "Whatsapp have not been installed.");
            return false;
        }

    }

    /**
     * Shares a filled feed card straight to the WhatsApp package. The caption is the bold trimmed
     * description when present, getImage as a small paragraph when isDescriptionVisible is set,
     * then the download line and store link. The URI may be null on failure and is still put into
     * EXTRA_STREAM. If the package cannot take the intent, a toast is shown and false returned.
     */
    public static boolean shareToWhatsappwithViewAndLink(Activity activity, SamudayFeedByCityModel.DataBean image,
                                                         String language, View viewToCapture, int from, boolean isDescriptionVisible) {
        Spanned shareMessage;

        StringBuilder shareImageSubTitleMessage = new StringBuilder();

        if (!TextUtils.isEmpty(image.getDescription()))
            shareImageSubTitleMessage.append(("*" + image.getDescription().trim() + "*"));

        if (isDescriptionVisible) {
            shareImageSubTitleMessage.append(("<small><p>" + image.getImage() + "</p></small>"));
        }

        shareImageSubTitleMessage.append(("<small><p>*Download Gramin App for Local Update, Short videos, Product/Services and Agriculture News*</p></small>"));
        shareImageSubTitleMessage.append(("<small><p>https://play.google.com/store/apps/details?id=com.app.gramin.community</p></small>"));

        shareMessage = Html.fromHtml(shareImageSubTitleMessage.toString());


        int logo;

        // The card is built detached from any window, so it is measured here before its sizes are
        // read and passed on.
        View dView = getDynamicView(image, activity);
        dView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int dviewHeight = dView.getMeasuredHeight();
        int dviewWidth = dView.getMeasuredWidth();
        Log.e("====width", String.valueOf(dviewWidth));
        Log.e("====height", String.valueOf(dviewHeight));
        if (language.compareTo("mr") == 0) {
            logo = R.drawable.share_image_marathi;
        } else {
            logo = R.drawable.share_image_gurjrati;
        }
        Uri uri = generateImageUriWithViewAndLink(activity, logo, dView, dviewWidth, dviewHeight);

        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        whatsappIntent.setType("text/plain");
        whatsappIntent.setPackage("com.whatsapp");
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, shareMessage.toString());
        whatsappIntent.putExtra(Intent.EXTRA_STREAM, uri);
        whatsappIntent.setType("image/jpeg");
        whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            activity.startActivity(whatsappIntent);
            return true;
        } catch (android.content.ActivityNotFoundException ex) {
            ToastUtils.showToast(activity, "Whatsapp have not been installed.");
            return false;
        }

    }

    /**
     * Renders a detached card (the View parameter named myBitmap) through
     * Screenshot.takeScreenshotDynamicView at the measured width and height. It then pads the
     * result, fills the strip with the logo and writes a timestamp-named JPEG to the external
     * cache dir. Returns a content URI on API 24+, a file URI below that, or null when writing
     * fails or the provider rejects the file.
     */
    private static Uri generateImageUriWithViewAndLink(Activity activity, int logo,
                                                       View myBitmap, int viewWidth, int viewHeight) {
        Screenshot screenshot = new Screenshot();

        Bitmap originalImageBitmap = screenshot.takeScreenshotDynamicView(activity, myBitmap, viewWidth, viewHeight);
        originalImageBitmap = Bitmap.createScaledBitmap(originalImageBitmap, originalImageBitmap.getWidth(), originalImageBitmap.getHeight(), false);

        Bitmap logoBitmap = BitmapFactory.decodeResource(activity.getResources(), logo);

        Bitmap originalImageBitmapNew = padBitmap(originalImageBitmap);

        // Logo height matches the strip that padBitmap adds below the capture
        int logoHeight = originalImageBitmapNew.getHeight() - originalImageBitmap.getHeight();

        // Example: a 720x1180 card pads to 720x1330, so logoHeight is 150, and the logo is scaled
        // to 720x150 and drawn at x 0, y 1180.
        logoBitmap = Bitmap.createScaledBitmap(logoBitmap, originalImageBitmapNew.getWidth(), logoHeight, false);
        Canvas c = new Canvas(originalImageBitmapNew);
        int logoNewPosition = (originalImageBitmapNew.getWidth() / 2) - logoBitmap.getWidth() / 2;
        Log.d("===main Bitmap Height", String.valueOf(originalImageBitmapNew.getHeight()));
        Log.d("===main Bitmap width", String.valueOf(originalImageBitmapNew.getWidth()));
        Log.d("===watermark  Height", String.valueOf(logoBitmap.getHeight()));
        Log.d("===watermark  width", String.valueOf(logoBitmap.getWidth()));
        // The logo height equals the strip padBitmap adds, so the logo exactly fills the white
        // strip below the screenshot on any density.
        c.drawBitmap(logoBitmap, logoNewPosition, (originalImageBitmapNew.getHeight() - logoBitmap.getHeight()), null);

        String fileName = String.valueOf(System.currentTimeMillis());

        String share_file_path = activity.getExternalCacheDir() + "/" + fileName + "sharable_image.jpg";

        File imageFile = new File(share_file_path);

        // As in generateImageUri, a file already present at this timestamp path is reused without
        // rewriting.
        if (!imageFile.exists()) {
            try (FileOutputStream out = new FileOutputStream(imageFile)) {
                originalImageBitmapNew.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        Uri uri;

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(activity, "com.app.gramin.community.provider", imageFile);
            } else {
                uri = Uri.fromFile(imageFile);
            }
        } catch (IllegalArgumentException e) {
            uri = null;
        }
        return uri;
    }

    /**
     * Inflates custom_share_dynamic_view with no parent and fills it from image. Title and
     * description both show getDescription; the first user detail supplies the name, optional
     * designation, photo, verified badge and city; changeDateFormat formats the creation date.
     * getDescription and getIs_verified must be non-null and getUser_details must hold at least
     * one entry, or an exception is thrown. Returns the root view unmeasured.
     */
    public static View getDynamicView(SamudayFeedByCityModel.DataBean image, Activity activity) {
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.custom_share_dynamic_view,
                null);

        RelativeLayout layoutDate = layout.findViewById(R.id.layout_date);
        CircleImageView user_image = layout.findViewById(R.id.iv_user_image);
        ImageView is_verified_user = layout.findViewById(R.id.is_verified_user);
        ImageView main_image = layout.findViewById(R.id.iv_main_image);
        TextView username = layout.findViewById(R.id.tv_username);
        TextView designation = layout.findViewById(R.id.tv_designation);
        TextView title = layout.findViewById(R.id.tvTitle);
        TextView description = layout.findViewById(R.id.txt_description);
        TextView date = layout.findViewById(R.id.txt_date);
        TextView location = layout.findViewById(R.id.txt_city);

        // The title is set even when empty; only the description view is hidden for an empty
        // value.
        title.setText(image.getDescription());

        if (!image.getDescription().isEmpty()) {
            description.setText(image.getDescription());
        } else {
            description.setVisibility(View.GONE);
        }

        username.setText(image.getUser_details().get(0).getName());

        // A null or empty designation sets the view to GONE, so it takes no space in the measured
        // card.
        if (!TextUtils.isEmpty(image.getUser_details().get(0).getDesignation())) {
            designation.setText(image.getUser_details().get(0).getDesignation());
            designation.setVisibility(View.VISIBLE);
        } else {
            designation.setVisibility(View.GONE);
        }
        date.setText(GraminAppConstants.changeDateFormat(image.getCreated_date()));

        // Linear scan of the stored location list. The first entry whose id equals the user's
        // city_id names the city; when none matches, the location text keeps its layout default.
        List<CityListModel.Data> list = MyPref.getLocationList();
        for (CityListModel.Data data : list) {
            if (data.getId().compareTo(image.getUser_details().get(0).getCity_id()) == 0) {
                location.setText(data.getName());
                break;
            }
        }

        // Picasso loads the user photo into user_image asynchronously and shows ic_user until then
        // and on error.
        Picasso.get()
                .load(image.getUser_details().get(0).getImage())
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .into(user_image);

        // getMetrics fills displayMetrics with the default display's size. The main image, title
        // and description are then given that pixel width, so they span the device width when the
        // card is measured.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int widthh = displayMetrics.widthPixels;

        ViewGroup.LayoutParams paramimage = main_image.getLayoutParams();
        paramimage.width = widthh;
        main_image.setLayoutParams(paramimage);

        ViewGroup.LayoutParams paramtitle = title.getLayoutParams();
        paramtitle.width = widthh;
        title.setLayoutParams(paramtitle);

        ViewGroup.LayoutParams paramdescription = description.getLayoutParams();
        paramdescription.width = widthh;
        description.setLayoutParams(paramdescription);

        // Only the exact string "1" shows the verified badge; any other value hides it.
        if (image.getUser_details().get(0).getIs_verified().equals("1")) {
            is_verified_user.setVisibility(View.VISIBLE);
        } else {
            is_verified_user.setVisibility(View.GONE);
        }

        return layout;
    }

    /**
     * Returns a new ARGB_8888 bitmap 150 px (50 + 100) taller than bm, filled opaque white, with
     * bm drawn at the top-left. The white band at the bottom is where callers draw the logo.
     * Example: 1080x1920 in gives 1080x2070 out. bm itself is only read.
     */
    public static Bitmap padBitmap(Bitmap bm) {
        int viewHeight = 50 + 100;
        Bitmap result = Bitmap.createBitmap(
                bm.getWidth(),
                bm.getHeight() + viewHeight,
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(result);
        // The white fill has to come before bm is drawn; without it the added strip would stay
        // transparent.
        c.drawARGB(255, 255, 255, 255);
        c.drawBitmap(bm, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

        return result;
    }

    /**
     * Shares a bitmap the caller supplies, with a caption built from item: the bold trimmed title
     * when present, then the download line and store link. generateImageUriFullView adds the logo
     * strip and saves the file, and a null URI falls back to a text/plain intent. The item's type
     * field must be non-null because compareTo is called on it.
     */
    public static boolean shareFullView(Activity activity, Bitmap bitmap, FarmerFeedByCatModel.DataBean item) {
        Spanned shareMessage = null;
        Uri uri;
        // Image Share
        StringBuilder shareImageSubTitleMessage = new StringBuilder();

        if (!TextUtils.isEmpty(item.getTitle()))
            shareImageSubTitleMessage.append(("*" + item.getTitle().trim() + "*"));

        // When the type field equals "1", its own trimmed value is appended as a small paragraph.
        if (item.getYoutube_video_or_article_type().compareTo("1") == 0) {
            shareImageSubTitleMessage.append(("<small><p>" + item.getYoutube_video_or_article_type().trim() + "</p></small>"));
        }


        shareImageSubTitleMessage.append(("<small><p>*Download Gramin App for Local Update, Short videos, Product/Services and Agriculture News*</p></small>"));
        shareImageSubTitleMessage.append(("<small><p>https://play.google.com/store/apps/details?id=com.app.gramin.community</p></small>"));

        shareMessage = Html.fromHtml(shareImageSubTitleMessage.toString());

        // The logo here does not depend on any language; generateImageUriFullView always draws
        // share_image_gurjrati.
        uri = generateImageUriFullView(activity, bitmap);

        Intent intent = new Intent(Intent.ACTION_SEND);
        if (uri != null) {
            intent.setType("*/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        } else {
            intent.setType("text/plain");
        }
        intent.putExtra(Intent.EXTRA_TEXT, shareMessage.toString());
        try {
            activity.startActivityForResult(intent, 1);
            return true;

        } catch (ActivityNotFoundException ex) {
            return false;
        }
    }

    /**
     * Takes an already rendered bitmap instead of capturing a view. It pads photo, draws
     * share_image_gurjrati scaled to the padded width and 150 px high into the bottom strip, and
     * writes a timestamp-named JPEG to the external cache dir. Returns a content URI on API 24+, a
     * file URI below that, or null when writing fails or the provider rejects the file.
     */
    public static Uri generateImageUriFullView(Activity activity, Bitmap photo) {
        Bitmap originalImageBitmap = Bitmap.createScaledBitmap(photo, photo.getWidth(), photo.getHeight(), false);

        Bitmap logoBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.share_image_gurjrati);

        Bitmap originalImageBitmapNew = padBitmap(originalImageBitmap);
        int logoHeight = 150;
        logoBitmap = Bitmap.createScaledBitmap(logoBitmap, originalImageBitmapNew.getWidth(), logoHeight, false);
        Canvas c = new Canvas(originalImageBitmapNew);
        int logoNewPosition = (originalImageBitmapNew.getWidth() / 2) - logoBitmap.getWidth() / 2;
        Log.d("===main Bitmap Height", String.valueOf(originalImageBitmapNew.getHeight()));
        Log.d("===main Bitmap width", String.valueOf(originalImageBitmapNew.getWidth()));
        Log.d("===watermark  Height", String.valueOf(logoBitmap.getHeight()));
        Log.d("===watermark  width", String.valueOf(logoBitmap.getWidth()));
        // The 0 offset keeps the logo flush with the bottom. Example: a 720x1000 photo pads to
        // 720x1150, and the 720x150 logo lands at x 0, y 1000.
        c.drawBitmap(logoBitmap, logoNewPosition, (originalImageBitmapNew.getHeight() - 0 - logoBitmap.getHeight()), null);

        String fileName = String.valueOf(System.currentTimeMillis());

        String share_file_path = activity.getExternalCacheDir() + "/" + fileName + "sharable_image.jpg";

        File imageFile = new File(share_file_path);

        // An existing file at this timestamp path is shared without rewriting, and a failed write
        // returns null.
        if (!imageFile.exists()) {
            try (FileOutputStream out = new FileOutputStream(imageFile)) {
                originalImageBitmapNew.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        Uri uri;
        try {
            // On API 24+ the provider authority and its configured paths must cover the external
            // cache dir, or IllegalArgumentException turns the result into null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(activity, "com.app.gramin.community.provider", imageFile);
            } else {
                uri = Uri.fromFile(imageFile);
            }
        } catch (IllegalArgumentException e) {
            uri = null;
        }
        return uri;
    }

}
