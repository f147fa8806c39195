/*
 * Builds Android share intents for user profiles, community posts, local news and short videos,
 * sent either as plain text or as a rendered card image with text. Text shares join small HTML
 * paragraphs, flatten them with Html.fromHtml and send the result through ACTION_SEND. Image
 * shares inflate a layout, fill it from a model, stretch key children to the screen width and
 * measure it. generateImageUriWithViewAndLink then writes it as a JPEG into the external cache and
 * returns a content or file URI to attach. For image-bearing local news the picture is fetched
 * with Picasso first, and loadViewAndShare runs from the Target callback; PENDING_TARGETS is the
 * only shared state and holds those targets between into() and the callback.
 */
package com.welrora.gramin.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.welrora.gramin.R;
import com.welrora.gramin.activity.auth.SplashActivity;
import com.welrora.gramin.models.CityListModel;
import com.welrora.gramin.models.LocalNewPost;
import com.welrora.gramin.models.SamudayFeedByCityModel;
import com.welrora.gramin.models.UserDetailsByIdModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds static methods only; each call takes the Activity, which supplies the inflater, window
 * metrics and cache directory and starts the share.
 */
public class ShareWithDeepLink {

    // Picasso keeps targets weakly, so pending share targets are held here until a callback runs.
    private static final Set<Target> PENDING_TARGETS = new HashSet<>();


    /**
     * Shares a profile link as plain text: the encoded id is appended to the profile URL, followed
     * by a download line and a store URL. userID must be non-null. Html.fromHtml(...).toString()
     * keeps only the text, so the p elements give paragraph breaks and the small styling is
     * dropped.
     */
    public static void shareLinkUserID(Activity activity, String userID) {

        // The user id is Base64-encoded three times before it goes into the profile link
        for (int i = 0; i < 3; i++) {
            // Each pass encodes the previous pass's output, and Base64.DEFAULT ends every output
            // with a newline, which the next pass encodes too. Worked lengths for a one-character
            // id: 1 byte gives 4 chars plus newline (5); 5 bytes give 8 plus newline (9); 9 bytes
            // give 12 plus newline (13). The link therefore ends with a newline.
            userID = Base64.encodeToString(userID.toString().getBytes(), Base64.DEFAULT);
        }

        String link = "https://profiles.example/web/profile/" + userID;
        String html = "<small><p>" + link + "</p></small>";

        String link2 = "<small><p>Download Gramin App for Local Community, Short Videos & News</p></small>" + "<small><p>" + "https://play.google.com/store/apps/details?id=com.app.gramin.community" + "</p></small>";
        Spanned url1 = Html.fromHtml(html + link2);

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, url1.toString());
        activity.startActivity(sendIntent);
    }

    /**
     * Uses the share URL supplied by the model instead of building one, followed by a join line
     * and the store URL.
     */
    public static void shareLinkCommunity(Activity activity, SamudayFeedByCityModel.DataBean model) {

        String link = model.getShare_url();
        String html = "<small><p>" + link + "</p></small>";

        String link2 = "<small><p>*Join gramin community,Download Gramin App*</p></small>" + "<small><p>" + "https://play.google.com/store/apps/details?id=com.app.gramin.community" + "</p></small>";
        Spanned url1 = Html.fromHtml(html + link2);

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, url1.toString());
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(sendIntent);
    }

    /**
     * Text order is title, share URL, then the join line and store URL;
     * shareLocalNewsWithDynamicViewDeepLink also falls back to this method for type "3" news.
     */
    public static void shareLinkLocalPostID(Activity activity, LocalNewPost.DataBean model) {

        String link = model.getShare_url();
        String html1 = "<small><p>" + model.getTitle() + "</p></small>";
        String link1 = "<small><p>" + link + "</p></small>";
        String link2 = "<small><p>*Join gramin community,Download Gramin App*</p></small>" + "<small><p>" + "https://play.google.com/store/apps/details?id=com.app.gramin.community" + "</p></small>";
        Spanned url1 = Html.fromHtml(html1 + link1 + link2);

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, url1.toString());
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(sendIntent);
    }

    /**
     * The shared text carries only the given value, passed through the same HTML wrapping and
     * flattening, with no extra promotional line.
     */
    public static void shareLinkShortVideoID(Activity activity, String shortVideoID) {


        String link = "<small><p>" + shortVideoID + "</p></small>";
        Spanned url = Html.fromHtml("" + link);

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, url.toString());
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(sendIntent);
    }



    /**
     * Chooses between a text-only share and an image card share for a local news item. In the card
     * path, sharing happens later inside loadViewAndShare, after Picasso reports success or
     * failure. lang chooses the overlay drawable there.
     */
    public static void shareLocalNewsWithDynamicViewDeepLink(final Activity activity, final LocalNewPost.DataBean view, String lang){


        // A String image with news type "3" is shared as text alone and nothing is inflated.
        // getNews_type() must be non-null for every path here.
        if (view.getImage() instanceof String && view.getNews_type().compareTo("3") == 0){

            shareLinkLocalPostID(activity,view);
            return;

        }

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with a null parent, so it is never attached to a window; loadViewAndShare
        // measures and renders it offscreen.
        final View addview = inflater.inflate(R.layout.custom_share_dynamic_view_local_news, null);

        final ImageView mainImage = addview.findViewById(R.id.iv_main_image);

        // Both success and failure continue to loadViewAndShare, so a share still starts when the
        // image fails, showing the error drawable instead.
        final Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // Removing the target first releases the strong reference held since before
                // into(), leaving it collectable once this callback ends.
                PENDING_TARGETS.remove(this);
                mainImage.setImageBitmap(bitmap);
                loadViewAndShare(view,addview,mainImage,activity,lang);

            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                PENDING_TARGETS.remove(this);
                mainImage.setImageDrawable(errorDrawable);
                loadViewAndShare(view,addview,mainImage,activity,lang);

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                // No removal here, because a loaded or failed callback always follows the
                // placeholder.
                mainImage.setImageDrawable(placeHolderDrawable);

            }
        };


        // For a String image, type "0" news has no picture: the image view is hidden and the share
        // starts at once without a network request. For other types, only a YouTube URL leads to a
        // thumbnail load; any other string starts no load and the method returns without sharing.
        if (view.getImage() instanceof String){

            if (view.getNews_type().compareTo("0")==0) {
                mainImage.setVisibility(View.GONE);
                loadViewAndShare(view, addview, mainImage, activity, lang);
            }
            else{
                if (GraminAppConstants.isYoutubeUrl(view.getImage().toString()))
                {
                    String video_id = GraminAppConstants.getYoutubeVideoId(view.getImage().toString());
                    // The target is added before into() because Picasso can deliver a memory-cache
                    // hit synchronously inside into(). That callback removes the target, so adding
                    // it afterwards would leave it in the set for good.
                    PENDING_TARGETS.add(target);
                    String thumbnail = "http://img.youtube.com/vi/"+video_id+"/0.jpg";
                    Picasso.get().load(thumbnail).placeholder(R.drawable.ic_placeholder_v3).error(R.drawable.ic_placeholder_v3).into(target) ;
                }
            }
        }
        else
        {
            // Here getImage() holds something other than a String. Serialising it back to JSON and
            // parsing it with the TypeToken turns it into a typed ImageBean list. Only the first
            // entry is used, so the list must be non-empty or get(0) throws.
            String raleteddata = new Gson().toJson(view.getImage());
            java.lang.reflect.Type type = new TypeToken<List<LocalNewPost.DataBean.ImageBean>>() {
            }.getType();
            List<LocalNewPost.DataBean.ImageBean> imageBeans = new Gson().fromJson(raleteddata, type);

            PENDING_TARGETS.add(target);
            // Both branches issue the same request with the same placeholder and error drawables.
            if (view.getNews_type().compareTo("1")==0)
            {
                Picasso.get().load(imageBeans.get(0).getImage()).placeholder(R.drawable.ic_placeholder_v3).error(R.drawable.ic_placeholder_v3).into(target) ;

            }else
            {
                Picasso.get().load(imageBeans.get(0).getImage()).placeholder(R.drawable.ic_placeholder_v3).error(R.drawable.ic_placeholder_v3).into(target) ;
            }

        }


    }



    /**
     * Fills the profile share layout and returns the inner ll_profile RelativeLayout, not the
     * inflated root. Its rows use the same ids (ll_mobile, ll_village, ll_city, ll_home_town,
     * tv_user_name, tv_about) that shareProfileView looks up and resizes.
     */
    public static View loadProfileShareView(UserDetailsByIdModel.DataBean view,final Activity activity){

        SplashActivity.setLanguagePref(activity);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View addview = inflater.inflate(R.layout.ll_profile_share_view, null);

        CircleImageView imgProfile = addview.findViewById(R.id.img_profile);
        TextView tvUserName = addview.findViewById(R.id.tv_user_name);
        TextView tvMobileNo = addview.findViewById(R.id.tv_mobile_no);
        TextView tvAbout = addview.findViewById(R.id.tv_about);
        TextView tvCity = addview.findViewById(R.id.tv_city);
        TextView tvVillage = addview.findViewById(R.id.tv_village);
        TextView tvFollowers = addview.findViewById(R.id.tv_followers);
        TextView tvhometown = addview.findViewById(R.id.tv_home_town);
        RelativeLayout ll_profile = addview.findViewById(R.id.ll_profile);
        LinearLayout mobile_layout = addview.findViewById(R.id.ll_mobile);
        LinearLayout village_layout = addview.findViewById(R.id.ll_village);
        LinearLayout city_layout = addview.findViewById(R.id.ll_city);
        LinearLayout hometown_layout = addview.findViewById(R.id.ll_home_town);

        // The avatar loads asynchronously, so a render taken before the load completes shows the
        // ic_user placeholder.
        Picasso.get().load(view.getImage()).placeholder(R.drawable.ic_user).error(R.drawable.ic_user).into(imgProfile);
        tvUserName.setText(view.getName());

        // Each optional field follows the same rule: a null or empty value hides it. For
        // designation the TextView itself is hidden; for phone, city, native place and taluka the
        // enclosing row is hidden, so no empty label is left behind.
        if (view.getDesignation()!=null){
            if (!view.getDesignation().isEmpty()){
                tvAbout.setText(view.getDesignation());
            }
            else{
                tvAbout.setVisibility(View.GONE);
            }
        }
        else {
            tvAbout.setVisibility(View.GONE);
        }
        if (view.getPhone_no()!=null){
            if (!view.getPhone_no().isEmpty()){
                tvMobileNo.setText(view.getPhone_no());
            }
            else{
                mobile_layout.setVisibility(View.GONE);
            }
        }
        else {
            mobile_layout.setVisibility(View.GONE);
        }

        if (view.getCity_name()!=null){
            if (!view.getCity_name().isEmpty()){
                tvCity.setText(view.getCity_name());
            }
            else{
                city_layout.setVisibility(View.GONE);
            }
        }else {
            city_layout.setVisibility(View.GONE);
        }

        if (view.getNative_place()!=null){
            if (!view.getNative_place().isEmpty()){
                tvhometown.setText(view.getNative_place());
            }
            else{
                hometown_layout.setVisibility(View.GONE);
            }
        }else {
            hometown_layout.setVisibility(View.GONE);
        }

        if (view.getTaluka_name()!=null){
            if (!view.getTaluka_name().isEmpty()){
                tvVillage.setText(view.getTaluka_name());
            }
            else{
                village_layout.setVisibility(View.GONE);
            }
        }else {
            village_layout.setVisibility(View.GONE);
        }

        // A present follower count is shown after three leading spaces; a missing post count or an
        // empty follower count shows "0". When post count is present, getFollower_count() must be
        // non-null.
        if (view.getPost_count()!=null){

            if (!view.getPost_count().getFollower_count().isEmpty()){
                tvFollowers.setText("   "+view.getPost_count().getFollower_count());

            }else{
                tvFollowers.setText("0");
            }

        }else{
            tvFollowers.setText("0");
        }


        return ll_profile;
    }




    /**
     * Fills the news card, sizes it to the screen, renders it to an image and opens a chooser with
     * the image plus a title, link and promo text. It is reached only from the Picasso callbacks
     * in shareLocalNewsWithDynamicViewDeepLink, or directly for type "0" news with the image
     * hidden.
     */
    private static void loadViewAndShare(final LocalNewPost.DataBean dataBean, View addview, ImageView mainImage, Activity activity, String lang){

        String link = dataBean.getShare_url();
        String html1 = "<small><p>" + dataBean.getTitle() + "</p></small>";
        String link1 = "<small><p>" + link + "</p></small>";
        String link2 = "<small><p>*For More News Download Gramin App*</p></small>" + "<small><p>" + "https://play.google.com/store/apps/details?id=com.app.gramin.community" + "</p></small>";
        Spanned url1 = Html.fromHtml(html1 + link1 + link2);

        ImageView verifed = addview.findViewById(R.id.is_verified_user1);
        TextView title = addview.findViewById(R.id.tvTitle);
        TextView desc = addview.findViewById(R.id.txt_description);
        TextView handle = addview.findViewById(R.id.tv_username1);

        // user_details must hold at least one entry; the header reads "News By: name / formatted
        // date".
        handle.setText("News By: "+dataBean.getUser_details().get(0).getName()+" / "+ GraminAppConstants.changeDateFormatDynamicView(dataBean.getCreated_date()));
        title.setText(dataBean.getTitle());


        // The description must be non-null; an empty one hides its view so it takes no height in
        // the measured card.
        if (!dataBean.getDescription().isEmpty()){
            desc.setText(dataBean.getDescription());
        }
        else{
            desc.setVisibility(View.GONE);
        }


        if (dataBean.getUser_details().get(0).getIs_verified().equals("1")){
            verifed.setVisibility(View.VISIBLE);
        }
        else{
            verifed.setVisibility(View.GONE);
        }

        // Image, title and description get an exact width equal to the screen width in pixels. For
        // example, on a 1080 px wide screen all three become 1080 px wide, and text wraps within
        // that width.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        ViewGroup.LayoutParams params = mainImage.getLayoutParams();
        params.width = width;
        mainImage.setLayoutParams(params);

        ViewGroup.LayoutParams params1 = title.getLayoutParams();
        params1.width = width;
        title.setLayoutParams(params1);

        ViewGroup.LayoutParams params2 = desc.getLayoutParams();
        params2.width = width;
        desc.setLayoutParams(params2);

        // MeasureSpec.UNSPECIFIED is a mode constant whose size part is 0, so both dimensions are
        // measured without limit. The view reports its natural size, which the fixed child widths
        // and wrapped text determine. w and h then set the rendered image size.
        addview.measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);
        final int h = addview.getMeasuredHeight();
        final int w = addview.getMeasuredWidth();

        Log.e("====width",String.valueOf(w));
        Log.e("====height",String.valueOf(h));

        // lang "mr" selects share_image_marathi and any other value selects share_image_gurjrati;
        // lang must be non-null.
        final Uri uri = generateImageUriWithViewAndLink(activity, lang.compareTo("mr")==0?R.drawable.share_image_marathi:R.drawable.share_image_gurjrati,addview,w,h);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        // A null URI means the JPEG write failed or the provider refused the path; the share then
        // falls back to text/plain. The text is attached in both cases.
        if (uri != null) {
            shareIntent.setType("*/*");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        }else{
            shareIntent.setType("text/plain");
        }
        shareIntent.putExtra(Intent.EXTRA_TEXT, url1.toString());
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Wrapping in a chooser lets the user pick the target app; if no activity can handle the
        // intent, a toast shows the exception message.
        try {
            activity.startActivity(Intent.createChooser(shareIntent, "Share with"));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity, ex.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Renders an already-filled profile view to an image and shares it with a follow line and the
     * encoded profile link. view must contain ll_logo as well as the rows and text views looked up
     * below.
     */
    public static void shareProfileView(View view,Activity activity,String userID){


        // The user id is Base64-encoded three times before it goes into the profile link
        for (int i = 0; i < 3; i++) {
            userID = Base64.encodeToString(userID.toString().getBytes(), Base64.DEFAULT);
        }

        String link = "https://profiles.example/web/profile/" + userID;
        String html = "<small><p>" + link + "</p></small>";
        // The follow line comes before the link here, the reverse of shareLinkUserID.
        String link2 = "<small><p>*Follow me on Gramin App*</b></p></small>";


        Spanned url1 = Html.fromHtml(link2 + html);

        // Each row and label is given the screen width so the measured card is exactly as wide as
        // the display, as in loadViewAndShare.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;

        LinearLayout mobile_layout = view.findViewById(R.id.ll_mobile);
        LinearLayout village_layout = view.findViewById(R.id.ll_village);
        LinearLayout ll_logo = view.findViewById(R.id.ll_logo);
        LinearLayout city_layout = view.findViewById(R.id.ll_city);
        LinearLayout hometown_layout = view.findViewById(R.id.ll_home_town);
        TextView usernameTv = view.findViewById(R.id.tv_user_name);
        TextView aboutTv = view.findViewById(R.id.tv_about);
        TextView tv_home_town = view.findViewById(R.id.tv_home_town);

        ViewGroup.LayoutParams params = mobile_layout.getLayoutParams();
        params.width = width;
        mobile_layout.setLayoutParams(params);

        ViewGroup.LayoutParams params1 = village_layout.getLayoutParams();
        params1.width = width;
        village_layout.setLayoutParams(params1);

        ViewGroup.LayoutParams params2 = hometown_layout.getLayoutParams();
        params2.width = width;
        hometown_layout.setLayoutParams(params2);

        ViewGroup.LayoutParams params3 = ll_logo.getLayoutParams();
        params3.width = width;
        ll_logo.setLayoutParams(params3);

        ViewGroup.LayoutParams params4 = city_layout.getLayoutParams();
        params4.width = width;
        city_layout.setLayoutParams(params4);

        ViewGroup.LayoutParams params5 = aboutTv.getLayoutParams();
        params5.width = width;
        aboutTv.setLayoutParams(params5);

        ViewGroup.LayoutParams params6 = usernameTv.getLayoutParams();
        params6.width = width;
        usernameTv.setLayoutParams(params6);



        // Same unbounded measure as in loadViewAndShare; the measured size becomes the image size.
        view.measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);
        final int h = view.getMeasuredHeight();
        final int w = view.getMeasuredWidth();

        Log.e("====width",String.valueOf(w));
        Log.e("====height",String.valueOf(h));

        // The profile card always uses share_image_gurjrati, regardless of language.
        Uri uuu = generateImageUriWithViewAndLink(activity, R.drawable.share_image_gurjrati,view,w,h);
        Intent shareintent3 = new Intent(Intent.ACTION_SEND);

        if (uuu != null) {
            shareintent3.putExtra(Intent.EXTRA_STREAM, uuu);
            shareintent3.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        shareintent3.putExtra(Intent.EXTRA_TEXT, url1.toString());

        if (uuu != null) {
            shareintent3.setType("image/*");
        }else {
            shareintent3.setType("text/plain");
        }
        shareintent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(Intent.createChooser(shareintent3, "Share with"));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity, ex.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Draws the view into a bitmap as large as the whole screen, not the view, at four bytes per
     * pixel. For example, a 1080x2400 screen needs about 10.4 MB. layout() reuses the view's
     * current bounds, so the view must already have been laid out; pixels it does not cover stay
     * transparent.
     */
    private static Bitmap getViewBitmap(View view, Activity activity) {

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;

        Bitmap returnedBitmap = Bitmap.createBitmap(screenWidth,
                screenHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        view.layout(view.getLeft(),view.getTop(),view.getRight(),view.getBottom());
        view.draw(canvas);

        return returnedBitmap;

    }

    /**
     * Turns the measured view into a shareable JPEG URI, or returns null when writing fails.
     * Callers treat null as a cue to share text only.
     */
    private static Uri generateImageUriWithViewAndLink(Activity activity, int res_id, View addview, int width, int height) {

        Bitmap image;

        Screenshot screenshot = new Screenshot();
        // Screenshot is given the view with the width and height measured by the caller.
        image = screenshot.takeScreenshotDynamicView(activity, addview,width,height);
        Bitmap src = Bitmap.createScaledBitmap(image, image.getWidth(), image.getHeight(), false);
        float scale = activity.getResources().getDisplayMetrics().density;
        Canvas canvas = new Canvas(src);

        // The millisecond timestamp keeps file names distinct between calls. Two calls in the same
        // millisecond would share a path, and the exists check would then skip the write and reuse
        // the earlier file.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String filePath = activity.getExternalCacheDir() + "/" + timeStamp + "sharable_image.jpg";
        File file = new File(filePath);
        FileOutputStream out = null;

        if (!file.exists()) {
            try {
                out = new FileOutputStream(file);
                // Quality 100 is the maximum JPEG quality setting.
                src.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
                // Returning null here is what makes both share methods fall back to text/plain.
                return null;
            }
        }

        Uri uri = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(activity, "com.app.gramin.community.provider", file);
            } else {
                uri = Uri.fromFile(file);
            }

        } catch (IllegalArgumentException ignored) {

        }

        return uri;
    }

    /**
     * Same file and URI steps as generateImageUriWithViewAndLink, but for a bitmap the caller
     * already has. A failed write is only logged, and a URI is still built for the path.
     */
    private static Uri generateUriFromBitmap(Activity activity, Bitmap bitmap) {

        String timeStamp = String.valueOf(System.currentTimeMillis());
        String filePath = activity.getExternalCacheDir() + "/" + timeStamp + "sharable_image.jpg";
        File file = new File(filePath);
        FileOutputStream out = null;

        if (!file.exists()) {
            try {
                out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Uri uri = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(activity, "com.app.gramin.community.provider", file);
            } else {
                uri = Uri.fromFile(file);
            }

        } catch (IllegalArgumentException ignored) {

        }

        return uri;
    }





    /**
     * Returns the card view at once, while the image loads in the background. Title, header,
     * description, verified badge and widths are set only inside onBitmapLoaded, so until then the
     * view shows just the placeholder.
     */
    public static View getDynamicViewForLocalNews(final LocalNewPost.DataBean dataBean, final Activity activity){



        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final View addview = inflater.inflate(R.layout.custom_share_dynamic_view_local_news, null);

        final ImageView mainImage = addview.findViewById(R.id.iv_main_image);
        final ImageView verifed = addview.findViewById(R.id.is_verified_user1);
        final TextView title = addview.findViewById(R.id.tvTitle);
        final TextView desc = addview.findViewById(R.id.txt_description);
        final TextView handle = addview.findViewById(R.id.tv_username1);

        // On failure only the error drawable is set; the text views keep whatever the layout
        // defines.
        final Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                mainImage.setImageBitmap(bitmap);

                handle.setText("News By: "+dataBean.getUser_details().get(0).getName()+" / "+ GraminAppConstants.changeDateFormatDynamicView(dataBean.getCreated_date()));
                title.setText(dataBean.getTitle());


                if (!dataBean.getDescription().isEmpty()){
                    desc.setText(dataBean.getDescription());
                }
                else{
                    desc.setVisibility(View.GONE);
                }


                if (dataBean.getUser_details().get(0).getIs_verified().equals("1")){
                    verifed.setVisibility(View.VISIBLE);
                }
                else{
                    verifed.setVisibility(View.GONE);
                }

                DisplayMetrics dm = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                int width = dm.widthPixels;
                ViewGroup.LayoutParams params = mainImage.getLayoutParams();
                params.width = width;
                mainImage.setLayoutParams(params);

                ViewGroup.LayoutParams params1 = title.getLayoutParams();
                params1.width = width;
                title.setLayoutParams(params1);

                ViewGroup.LayoutParams params2 = desc.getLayoutParams();
                params2.width = width;
                desc.setLayoutParams(params2);


            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                mainImage.setImageDrawable(errorDrawable);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                mainImage.setImageDrawable(placeHolderDrawable);
            }
        };


        // Same image branching as shareLocalNewsWithDynamicViewDeepLink. Type "0" news only hides
        // the image and starts no load, and a non-YouTube string starts no load, so in those cases
        // the text fields are never filled.
        if (dataBean.getImage() instanceof String){

            if (dataBean.getNews_type().compareTo("0")==0) {
                mainImage.setVisibility(View.GONE);
            }
            else{
                if (GraminAppConstants.isYoutubeUrl(dataBean.getImage().toString()))
                {
                    String video_id = GraminAppConstants.getYoutubeVideoId(dataBean.getImage().toString());
                    String thumbnail = "http://img.youtube.com/vi/"+video_id+"/0.jpg";
                    Picasso.get().load(thumbnail).placeholder(R.drawable.ic_placeholder_v3).error(R.drawable.ic_placeholder_v3).into(target) ;
                }
            }
        }
        else
        {
            // The JSON round trip converts the untyped image value into ImageBean objects; the
            // first entry must exist.
            String raleteddata = new Gson().toJson(dataBean.getImage());
            java.lang.reflect.Type type = new TypeToken<List<LocalNewPost.DataBean.ImageBean>>() {
            }.getType();
            List<LocalNewPost.DataBean.ImageBean> imageBeans = new Gson().fromJson(raleteddata, type);

            if (dataBean.getNews_type().compareTo("1")==0)
            {
                Picasso.get().load(imageBeans.get(0).getImage()).placeholder(R.drawable.ic_placeholder_v3).error(R.drawable.ic_placeholder_v3).into(target) ;

            }else
            {
                Picasso.get().load(imageBeans.get(0).getImage()).placeholder(R.drawable.ic_placeholder_v3).error(R.drawable.ic_placeholder_v3).into(target) ;
            }

        }


        return addview;

    }

    /**
     * Fills the community post card synchronously and returns the inflated root. The post image
     * view is resized but gets no image here; only the avatar is loaded.
     */
    public static View getDynamicViewForCommunity(SamudayFeedByCityModel.DataBean dataBean, Activity activity){

            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final View viewDialogPostDetail = inflater.inflate(R.layout.custom_share_dynamic_view, null);

            RelativeLayout relativeLayout1 = viewDialogPostDetail.findViewById(R.id.layout_date);
            CircleImageView imgUserImg = viewDialogPostDetail.findViewById(R.id.iv_user_image);
            final ImageView isVerifiedImg = viewDialogPostDetail.findViewById(R.id.is_verified_user);
            final ImageView postImg = viewDialogPostDetail.findViewById(R.id.iv_main_image);
            final TextView tvUserNamePreview = viewDialogPostDetail.findViewById(R.id.tv_username);
            final TextView tvDesignationPreview = viewDialogPostDetail.findViewById(R.id.tv_designation);
            final TextView userTxtPreview = viewDialogPostDetail.findViewById(R.id.tvTitle);
            final TextView desc = viewDialogPostDetail.findViewById(R.id.txt_description);
            final TextView tvDatePostPreview = viewDialogPostDetail.findViewById(R.id.txt_date);
            final TextView tvCityPost = viewDialogPostDetail.findViewById(R.id.txt_city);

            // The description is shown in both tvTitle and txt_description. Only txt_description
            // is hidden when it is empty, and getDescription() must be non-null.
            userTxtPreview.setText(dataBean.getDescription());


            if (!dataBean.getDescription().isEmpty()){
                desc.setText(dataBean.getDescription());
            }
            else{
                desc.setVisibility(View.GONE);
            }

            tvUserNamePreview.setText(dataBean.getUser_details().get(0).getName());

            // TextUtils.isEmpty treats null and "" alike, so a missing designation hides the line
            // instead of showing an empty one.
            if (!TextUtils.isEmpty(dataBean.getUser_details().get(0).getDesignation())) {
                tvDesignationPreview.setText(dataBean.getUser_details().get(0).getDesignation());
                tvDesignationPreview.setVisibility(View.VISIBLE);
            } else {
                tvDesignationPreview.setVisibility(View.GONE);
            }

            tvDatePostPreview.setText(GraminAppConstants.changeDateFormat(dataBean.getCreated_date()));

            // Finds the city name with a linear scan of the stored location list; the first
            // matching id wins. If nothing matches, txt_city keeps its layout text. Location ids
            // must be non-null for compareTo.
            List<CityListModel.Data> locationList = MyPref.getLocationList();
            for (CityListModel.Data location : locationList) {
                if (location.getId().compareTo(dataBean.getUser_details().get(0).getCity_id()) == 0) {
                    tvCityPost.setText(location.getName());
                    break;
                }
            }

            // The avatar loads asynchronously, so until it arrives the card shows the ic_user
            // placeholder.
            Picasso.get().load(dataBean.getUser_details().get(0).getImage()).placeholder(R.drawable.ic_user).error(R.drawable.ic_user).into(imgUserImg);

            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            ViewGroup.LayoutParams params = postImg.getLayoutParams();
            params.width = width;

            postImg.setLayoutParams(params);

            ViewGroup.LayoutParams params2 = userTxtPreview.getLayoutParams();
            params2.width = width;

            userTxtPreview.setLayoutParams(params2);

            ViewGroup.LayoutParams params3 = desc.getLayoutParams();
            params3.width = width;

            desc.setLayoutParams(params3);

            // Only the exact string "1" shows the verified badge; getIs_verified() must be
            // non-null.
            if (dataBean.getUser_details().get(0).getIs_verified().equals("1")){
                isVerifiedImg.setVisibility(View.VISIBLE);
            }
            else{
                isVerifiedImg.setVisibility(View.GONE);
            }

            return viewDialogPostDetail;
    }

}
