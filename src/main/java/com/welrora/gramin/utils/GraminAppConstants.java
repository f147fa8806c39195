/*
 * Collects app-wide intent-extra and preference keys, permission arrays, request codes and mutable
 * static state, plus helpers for YouTube IDs, multipart form bodies, MIME lookup, call, SMS and
 * WhatsApp intents, image sharing, dialogs, date reformatting and like/dislike flags. Static
 * helpers take the Activity as an argument. The instance methods use the Activity given to the
 * constructor and a GraminPref built from it. Image sharing is asynchronous: Picasso loads the
 * bitmap, getLocalBitmapUri writes it to a PNG file and returns a FileProvider URI, and a send
 * intent carries that URI with the text. Like and dislike flags are stored in preferences under
 * keys made from the content ID plus a suffix, so every toggle for one item must get the same ID.
 */
package com.welrora.gramin.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.welrora.gramin.R;
import com.welrora.gramin.activity.auth.SocialLoginActivity;
import com.welrora.gramin.activity.auth.SplashActivity;
import com.welrora.gramin.activity.chat.MessageActivity;
import com.welrora.gramin.models.LocalNewPost;
import com.welrora.gramin.models.SamudayFeedByCityModel;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class GraminAppConstants {


    /**
     * Storage read and write permissions, kept as an array so both can be passed together to one
     * runtime permission request.
     */
    public static String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Coarse and fine location together, for use with REQ_LOCATION_PERMISSION_CODE in a single
     * request.
     */
    public static String[] LOCATION_PERMISSION = {
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
    };

    public static final String SHARE_URL = "https://play.google.com/store/apps/details?id=";
    public static final String SHARE_MESSAGE = "Download this gramin app read news about agriculture\n";

    public static final int REQ_LOCATION_PERMISSION_CODE = 2000;

    public static final String USER_IMAGE = "USER_IMAGE";
    public static final String USER_DESIGNATION = "USER_DESIGNATION";

    public static final String LOCATION_DATA = "LOCATION_DATA";
    public static final String CATEGORY_ID = "CATEGORY_ID";
    public static final String FARMER_CATEGORY_ID = "FARMER_CATEGORY_ID";
    public static final String FARMER_FEED_ARTICLE_LIST = "FARMER_FEED_ARTICLE_LIST";
    public static final String FARMER_FEED_VIDEO_LIST = "FARMER_FEED_VIDEO_LIST";
    public static final String MARKET_PRODUCT_ID = "MARKET_PRODUCT_ID";
    public static final String SERVICE_PRODUCT_ID = "SERVICE_PRODUCT_ID";
    public static final String SPLASH_IMG_URL = "SPLASH_IMG_URL";
    public static final String CATEGORY_NAME = "CATEGORY_NAME";
    public static final String PRODUCT_TYPE_LIST = "PRODUCT_TYPE_LIST";
    public static final String SERVICE_TYPES_LIST = "SERVICE_TYPES_LIST";
    public static final String BUNDLE = "BUNDLE";
    public static final String BUNDLE_NOTIFCATION = "BUNDLE_NOTIFICATION";
    public static final String FEED_ID = "FEED_ID";
    public static final String FEED_DATA = "FEED_DATA";
    /**
     * Each value here is a plain literal, so a reader of these keys must use the same text.
     */
    public static final String FEED_LIKE = "like_count";
    public static final String FEED_DISLIKE = "dislike_count";
    /**
     * Suffixes appended to a content ID to form preference keys; for ID "42" the like flag lives
     * under "42_IS_LIKE".
     */
    public static final String IS_LIKE = "_IS_LIKE";
    public static final String IS_DISLIKE = "_IS_DISLIKE";
    public static final String FEED_WA_SHARE = "whatsapp_count";
    public static final String FEED_SHARE = "share_count";
    public static final String FEED_COMMENT = "FEED_COMMENT";
    public static final String FEED_EDIT = "feed_edit";
    public static final String FEED_DELETE = "feed_delete";

    public static final String SELECTED_LANGUAGE = "SELECTED_LANGUAGE";
    public static final String SELECTED_LANGUAGE_CODE = "SELECTED_LANGUAGE_CODE";

    public static final String POST_COMMENT_ID_PARAM_NAME = "POST_COMMENT_ID_PARAM_NAME";

    public static final String CHAT_USER_INFO = "CHAT_USER_INFO";
    /**
     * The static fields that are not final below are shared mutable state, read and written across
     * screens for as long as the process lives.
     */
    public static boolean IS_FIRST_TAB = true;

    /**
     * Null until a screen stores a selected local news item; code reading it must handle null.
     */
    public static String LOCAL_NEWS_ID = null;
    public static LocalNewPost.DataBean LOCAL_NEWS_DATA = null;

    public static String LAST_VISIBLE_TAB = "community";

    public static final String LOCAL_NEWS = "local_news";
    public static final String COMMUNITY = "community";

    public static String LANG_CODE = "gu";

    public static SamudayFeedByCityModel.DataBean CHANGE_COMMUNITY_FEED = null;

    public static final String GUJARATI_LANG_CODE = "gu";
    public static final String MARATHI_LANG_CODE = "mr";

    public static final String GUJARATI = "GUJARATI";
    public static final String MARATHI = "MARATHI";

    public static final String YOUTUBE_VIDEO_THUMBNAIL_PREFIX = "https://img.youtube.com/vi/";
    public static final String YOUTUBE_VIDEO_THUMBNAIL_SUFFIX = "/0.jpg";

    public static final String ACCU_WEATER_API_KEY = "YOUR_ACCUWEATHER_API_KEY";


    /**
     * Request codes passed to startActivityForResult or permission requests; results must be told
     * apart by these values, so they stay distinct.
     */
    public static int REQ_PERMISSION_CODE = 1001;
    public static int REQ_SETTING_CODE = 1002,
            IMAGE_PICKER_REQ_CODE = 1003,
            VIDEO_PICKER_REQ_CODE = 1004;
    /**
     * A flag that is set before sending the user to settings, so the result can be recognised on
     * return.
     */
    public static boolean sendToSetting = false;

    public static boolean isWebViewFragmentVisible = false;
    public static boolean isHomeOpen = false;

    /**
     * Preference store built from the constructor's Activity; only the like and dislike toggles
     * read or write it.
     */
    private GraminPref graminPref;
    private Activity activity;

    /**
     * Needed only for the instance methods; the static helpers work without an instance.
     */
    public GraminAppConstants(Activity activity) {
        this.activity = activity;
        graminPref = new GraminPref(activity);
    }


    /**
     * Fallback ID extractor used by getYoutubeVideoId. It returns null for null or blank input and
     * the empty string when nothing matches.
     */
    public static String getVideoId(String videoUrl) {

        if (videoUrl == null || videoUrl.trim().length() <= 0)
            return null;

        // The pattern is compiled again on every call, from the static expression field declared
        // after this method.
        Pattern compiledPattern = Pattern.compile(expression);
        Matcher matcher = compiledPattern.matcher(videoUrl); //url is youtube url for which you want to extract the id.
        try {
            if (matcher.find()) {
                return matcher.group();
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            return "";
        }
        return "";
    }

    /**
     * A lookbehind list of URL forms, some of them percent-encoded as in "%2Fvideos%2F", followed
     * by the run of characters taken as the ID.
     */
    private static String expression = "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*";

    public static boolean isYoutubeUrl(String youTubeURl) {
        boolean success;
        // Because matches() must match the whole string, a URL with nothing after the host slash
        // is rejected.
        if (youTubeURl.isEmpty() || !youTubeURl.matches("^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+")) {
            success = false;
        } else {
            success = true;
        }
        return success;
    }

    public static String getYoutubeVideoId(String youTubeUrl) {
        Log.d("====url",youTubeUrl);
        // First tries the three common forms watch?v=, /videos/ and embed/. Unlike the fallback,
        // this run of characters may include a newline.
        String pattern = "(?<=watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(youTubeUrl); //url is youtube url for which you want to extract the id.
        if (matcher.find()) {
            return matcher.group();
        } else {
            // Short links such as youtu.be/ID reach this branch, because the first pattern has no
            // youtu.be prefix.
            return getVideoId(youTubeUrl);
        }
    }

    public static RequestBody toRequestBody(String value) {
        // Wraps a plain string as a multipart/form-data part, for sending text fields next to
        // files in one OkHttp request.
        return RequestBody.create(value, MultipartBody.FORM);
    }

    public static String getMimeType(Activity activity, Uri uri) {
        String mimeType;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            ContentResolver cr = activity.getContentResolver();
            mimeType = cr.getType(uri);
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            // The extension is lower-cased because MimeTypeMap lookups are case-sensitive. An
            // unknown or missing extension gives null, which is returned to the caller.
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());
        }
        return mimeType;
    }


    public static void makeCall(Activity activity, String number) {
        try {
            // ACTION_CALL dials at once without showing the dialer. It needs the CALL_PHONE
            // permission, and a denial ends up in the catch below, which only logs it.
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + number));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendMessageToWhatsapp(Activity activity, String mobileNumber) {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("smsto:" + mobileNumber));
            // Restricting the intent to the WhatsApp package makes startActivity throw when that
            // app is absent. The catch swallows this, so the tap does nothing.
            intent.setPackage("com.whatsapp");
            String defaultText = "From : Gamin app";
            intent.putExtra(Intent.EXTRA_TEXT, defaultText);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Picasso keeps targets only weakly, so pending share targets are held here until they finish.
    private static final Set<Target> shareTargets = new HashSet<>();

    /**
     * Returns at once; the share sheet opens later from the Picasso callback, on the main thread,
     * once the image has loaded.
     */
    public static void shareImage(Activity activity, String imageUrl, String shareText) {
        try {
            Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    // The target removes itself on success and on failure, so the set only holds
                    // loads that are still pending.
                    shareTargets.remove(this);

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // If saving the bitmap fails, getLocalBitmapUri returns null and the intent is
                    // sent with no stream extra.
                    shareIntent.putExtra(Intent.EXTRA_STREAM, getLocalBitmapUri(activity, bitmap));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                    activity.startActivity(shareIntent);
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    shareTargets.remove(this);
                    ToastUtils.showToast(activity, activity.getResources().getString(R.string.error_msg));
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            };
            // Added before load() starts, so the strong reference exists before Picasso can call
            // back.
            shareTargets.add(target);
            Picasso.get().load(imageUrl).into(target);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void sendMessage(Activity activity, String contact) {
        try {
            Uri uri = Uri.parse("smsto:" + contact);
            // smsto: with ACTION_SENDTO opens an SMS app addressed to the contact; the sms_body
            // extra pre-fills the text.
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            intent.putExtra("sms_body", "From gramin app : ");
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Saves the bitmap as a PNG file and returns its content URI from the app's FileProvider, or null on failure
    public static Uri getLocalBitmapUri(Activity activity, Bitmap bmp) {
        // Stays null if writing the file or building the URI throws IOException.
        Uri bmpUri = null;
        try {
            // Use methods on Context to access package-specific directories on external storage.
            // This way, you don't need to request external read/write permission.
            File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 90 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            // The authority string must match a provider declared in the manifest; otherwise
            // getUriForFile throws IllegalArgumentException, which this catch does not cover.
            bmpUri = FileProvider.getUriForFile(activity, "com.app.gramin.community.provider", file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    public static void resetActivityTitle(Activity activity) {
        try {
            // Reads the manifest entry of the current activity to find its own label resource.
            ActivityInfo info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
            // labelRes is 0 when the activity declares no label of its own; in that case the
            // current title is left unchanged.
            if (info.labelRes != 0)
                activity.setTitle(info.labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void openDialog(Activity activity)  {
        // Applies the stored language first, so the dialog strings below load in that language.
        SplashActivity.setLanguagePref(activity);

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        // Not cancelable, so Back and outside taps do nothing and the user has to pick one of the
        // two buttons.
        alertDialog.setCancelable(false);
        alertDialog.setTitle(activity.getString(R.string.app_name));
        alertDialog.setMessage(activity.getResources().getString(R.string.must_login_title));
        alertDialog.setPositiveButton(activity.getResources().getString(R.string.ha), (arg0, arg1) -> {
            // Yes opens the login screen with the extra "from" set to "isAppOpen". The current
            // activity stays in place.
            activity.startActivity(new Intent(activity, SocialLoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("from","isAppOpen"));
        });

        alertDialog.setNegativeButton(activity.getResources().getString(R.string.na), (dialog, which) -> {
            dialog.cancel();
            // No also finishes a MessageActivity, since that screen cannot be used without a
            // login.
            if (activity instanceof MessageActivity)
                activity.finish();
        });
        alertDialog.show();

    }

    /**
     * Returns the loading dialog unshown; the caller shows and dismisses it. It cannot be
     * cancelled by Back or by outside taps.
     */
    public static Dialog showProgress(Activity activity) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogView = inflater.inflate(R.layout.custom_loading_layout, null);
        dialogBuilder.setView(dialogView);
        Dialog Dialog = dialogBuilder.create();
        // A transparent window background, so only the custom loading layout is visible.
        Dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Dialog.setCancelable(false);
        Dialog.setCanceledOnTouchOutside(false);
        return Dialog;
    }


    /**
     * Opens a full-screen dialog that streams the URL at once and loops it. A tap toggles pause
     * and play and shows or hides the play icon. Closing the dialog pauses playback.
     */
    public void setVideoFullView(View v, String streamingUrl) {
        Rect displayRectangle = new Rect();
        Window window = activity.getWindow();
        // Gets the visible area of the host window, used below as the minimum size so the dialog
        // fills the screen.
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

        AlertDialog.Builder alert = new AlertDialog.Builder(activity, R.style.FullScreenDialog);
        ViewGroup viewGroup = activity.findViewById(android.R.id.content);

        //then we will inflate the custom alert dialog xml that we created
        View dialogView = LayoutInflater.from(v.getContext()).inflate(R.layout.custom_full_screen_video, viewGroup, false);
        dialogView.setMinimumWidth((int) (displayRectangle.width() * 1f));
        dialogView.setMinimumHeight((int) (displayRectangle.height() * 1f));

        //setting the view of the builder to our custom view that we already inflated
        alert.setView(dialogView);

        //creating the alert dialog
        AlertDialog alertDialog = alert.create();


        VideoView videoView = (VideoView) dialogView.findViewById(R.id.video_view);
        ImageView iconplay  = (ImageView)dialogView.findViewById(R.id.play_icon);
        ProgressBar progressBar = (ProgressBar) dialogView.findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        MediaController mediaController = new MediaController(activity);

        videoView.setVideoURI(Uri.parse(streamingUrl));
        videoView.requestFocus();
        // VideoView holds the start request until the player is prepared, so calling it before the
        // prepared listener is set still begins playback.
        videoView.start();

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaController.setAnchorView(videoView);
                videoView.setMediaController(null);
                // The spinner stays visible from setup until the stream is ready to play.
                progressBar.setVisibility(View.GONE);
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Restarting on completion makes the video loop until the dialog is dismissed.
                videoView.start();
            }
        });

        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The play icon is shown only while paused, so it doubles as a paused indicator.
                if (videoView.isPlaying()){
                    videoView.pause();
                    iconplay.setVisibility(View.VISIBLE);
                }else {
                    videoView.start();
                    iconplay.setVisibility(View.GONE);
                }
            }
        });

        alertDialog.show();

        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

                // Pausing on dismiss stops the audio from going on after the dialog closes.
                if (videoView != null)
                    videoView.pause();

            }
        });
    }

    /**
     * Same full-screen dialog set-up as the video viewer. Glide loads the image asynchronously and
     * shows a placeholder until it arrives.
     */
    public void setImageFullView(View v, String imgUrl) {
        Rect displayRectangle = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

        AlertDialog.Builder alert = new AlertDialog.Builder(activity, R.style.FullScreenDialog);
        ViewGroup viewGroup = activity.findViewById(android.R.id.content);

        //then we will inflate the custom alert dialog xml that we created
        View dialogView = LayoutInflater.from(v.getContext()).inflate(R.layout.custom_full_screen_image, viewGroup, false);
        dialogView.setMinimumWidth((int) (displayRectangle.width() * 1f));
        dialogView.setMinimumHeight((int) (displayRectangle.height() * 1f));

        //setting the view of the builder to our custom view that we already inflated
        alert.setView(dialogView);

        //creating the alert dialog
        AlertDialog alertDialog = alert.create();

        ImageView imgFull = dialogView.findViewById(R.id.img);

        Glide
                .with(activity)
                .load(imgUrl)
                .placeholder(R.drawable.ic_placeholder_v3)
                .into(imgFull);


        alertDialog.show();

        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });
    }

    public int DpToPx(Activity activity, int dp) {
        Resources r = activity.getResources();
        // Converts using the display density; the cast truncates, so 15 dp at density 1.5 gives 22
        // px rather than 23.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        return px;
    }


    /**
     * Sets the like flag and fills the like icon only when the item is not already liked. When a
     * dislike is stored, it also clears it and resets that icon. A second call on a liked item
     * changes nothing, because nothing here clears a like.
     */
    public void toggleLike(String contentId, ImageView imgLike, ImageView imgDislike) {


        // Key example: contentId "42" reads and writes "42_IS_LIKE" and "42_IS_DISLIKE".
        if (!graminPref.getBoolean(contentId + IS_LIKE)) {
            imgLike.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_like_fill));
            graminPref.putBoolean(contentId + IS_LIKE, true);

            if (graminPref.getBoolean(contentId + IS_DISLIKE)) {
                imgDislike.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_dislike));
                graminPref.putBoolean(contentId + IS_DISLIKE, false);
            }
        }
    }

    /**
     * Like toggleLike, but it takes only the like icon, so it updates only that view.
     */
    public void toggleLikeV2(String contentId, ImageView imgLike) {
        if (!graminPref.getBoolean(contentId + IS_LIKE)) {
            imgLike.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_like_fill));
            graminPref.putBoolean(contentId + IS_LIKE, true);

            if (graminPref.getBoolean(contentId + IS_DISLIKE)) {
                imgLike.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_like_fill));
                graminPref.putBoolean(contentId + IS_DISLIKE, false);
            }
        }
    }

    /**
     * Mirror of toggleLike: it sets the dislike flag, fills its icon, and clears a stored like
     * along with its icon. It has no effect on an item already disliked.
     */
    public void toggleDisLike(String contentId, ImageView imgLike, ImageView imgDislike) {

        if (!graminPref.getBoolean(contentId + IS_DISLIKE)) {
            imgDislike.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_dislike_fill));
            graminPref.putBoolean(contentId + IS_DISLIKE, true);

            if (graminPref.getBoolean(contentId + IS_LIKE)) {
                imgLike.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_like));
                graminPref.putBoolean(contentId + IS_LIKE, false);
            }
        }
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" and reformats it; "2020-07-13 23:00:00" becomes "13 Jul, 2020"
     * in an English default locale. It returns "" if parsing fails, including on null.
     */
    public static String changeDateFormatDynamicView(String dateStr) {
        String date1 = "";
        try {
            String inputPattern = "yyyy-MM-dd HH:mm:ss";
            SimpleDateFormat inputformat = new SimpleDateFormat(inputPattern);
            String outPutPattern = "dd MMM, yyyy";
            SimpleDateFormat outPutformat = new SimpleDateFormat(outPutPattern);

            // Both formats use the default locale and time zone, so month names and the parsed
            // instant follow device settings.
            Date date = inputformat.parse(dateStr);

            date1 = outPutformat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date1;
    }

    /**
     * Same input format, with time shown in 12-hour form: "2020-07-13 23:00:00" gives "13 Jul 2020
     * 11:00 PM". Bad input gives "".
     */
    public static String changeDateFormat(String dateStr) {
        String date1 = "";
        try {
            String inputPattern = "yyyy-MM-dd HH:mm:ss";
            SimpleDateFormat inputformat = new SimpleDateFormat(inputPattern);
            String outPutPattern = "dd MMM yyyy hh:mm a"; // With time sample --> 13 Jul 2020 11:00 PM
            SimpleDateFormat outPutformat = new SimpleDateFormat(outPutPattern);

            Date date = inputformat.parse(dateStr);

            date1 = outPutformat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date1;
    }

    /**
     * Keeps only the clock time, so "2020-07-13 23:00:00" gives "11:00 PM" and the date is
     * dropped. Unparseable input returns "".
     */
    public static String changeMsgDateFormat(String dateStr) {
        String date1 = "";
        try {
            String inputPattern = "yyyy-MM-dd HH:mm:ss";
            SimpleDateFormat inputformat = new SimpleDateFormat(inputPattern);
            String outPutPattern = "hh:mm a"; // With time sample --> 11:00 PM
            SimpleDateFormat outPutformat = new SimpleDateFormat(outPutPattern);

            Date date = inputformat.parse(dateStr);

            date1 = outPutformat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date1;
    }
}
