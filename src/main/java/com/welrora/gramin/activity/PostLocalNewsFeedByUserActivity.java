/*
 * Builds a local news post, or edits one passed in as the "databean" extra, and sends it as a
 * multipart request. onCreate applies the saved language and binds the layout. It then asks the
 * server whether the user is prime, which decides whether a city list must be picked, and fills
 * the form from the extra when editing. The image, video and document pickers record their result
 * in the shared uri, mArrayUri and image_video_type fields. The submit handler reads those fields
 * to choose between a multi-file upload and a single-part upload. Upload progress comes back
 * through the FileUploadProgressReqBody callbacks and is shown as a notification, which
 * uploadStart must create before any progress update arrives.
 */
package com.welrora.gramin.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.databinding.DataBindingUtil;

import com.welrora.gramin.R;
import com.welrora.gramin.activity.auth.SelectJilloActivity;
import com.welrora.gramin.activity.auth.SplashActivity;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.ActivityPostFeedByUserBinding;
import com.welrora.gramin.models.CityListModel;
import com.welrora.gramin.models.FarmerCategoryModel;
import com.welrora.gramin.models.LocalNewPost;
import com.welrora.gramin.models.SamudayFeedByCityModel;
import com.welrora.gramin.models.UserDetailsByIdModel;
import com.welrora.gramin.utils.FileUploadProgressReqBody;
import com.welrora.gramin.utils.FileUtils;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.GraminPref;
import com.welrora.gramin.utils.ImagePreviewUtils;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.ToastUtils;
import com.google.gson.Gson;
import com.leocardz.link.preview.library.TextCrawler;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.welrora.gramin.utils.GraminAppConstants.STORAGE_PERMISSIONS;

/**
 * The activity is its own click listener for the bound views and also the upload listener passed
 * to every FileUploadProgressReqBody it creates, so all progress and finish events land in the
 * callbacks near the end of this class.
 */
public class PostLocalNewsFeedByUserActivity extends AppCompatActivity implements View.OnClickListener, FileUploadProgressReqBody.UploadCallbacks {
    private static final String TAG = "PostFeedByUserActivity";
    private ActivityPostFeedByUserBinding binding;
    private Activity activity;
    private GraminPref graminPref;
    private Dialog dialog;
    ViewGroup dropView;
    private TextCrawler textCrawler;
    /**
     * Set only from the is_prime flag in the getUserDetails response. The call is asynchronous, so
     * a submit made before it returns still sees false and takes the unverified path, which builds
     * the city JSON from saved preferences.
     */
    boolean isUserVerified = false;
    /**
     * Becomes true only when parseData finds a "databean" extra; localNewsPostDatabean then
     * supplies the post id that the edit endpoint needs.
     */
    boolean isEdit = false;
    LocalNewPost.DataBean localNewsPostDatabean = null;
    /**
     * Comma-separated city ids returned by the city selection screen. An empty string means no
     * city is chosen, and validate rejects that for new posts by prime users.
     */
    String multipleSelectedCity = "";

    /***
     * upload image video etc
     */
    ArrayList<Uri> mArrayUri = new ArrayList<Uri>();
    /**
     * These request codes tell apart the results that come back to onActivityResult. The city
     * selection screen is started with request code 1 and is recognised there by its result code
     * instead.
     */
    private int REQ_PERMISSION_CODE = 1001;
    private int REQ_SETTING_CODE = 1002;
    private int IMAGE_PICKER_REQ_CODE = 1003;
    private int VIDEO_PICKER_REQ_CODE = 1004;
    private int FILE_PICKET_REQ_CODE = 1005;
    private boolean sendToSetting = false;
    /**
     * Holds "0" at the start and after clearEditTextData, "1" after an image pick, "2" after a
     * video pick, "3" after a document pick, "4" once a valid YouTube link is submitted, and ""
     * after an indicator is dismissed. When editing it starts as the post's news_type. Only "1"
     * and "2" make the upload read mArrayUri.
     */
    private String image_video_type = "0";
    /**
     * The last single item returned by a picker or by the cropper. It is null when nothing is
     * attached, and enableEditText resets it to null.
     */
    private Uri uri;
    /**
     * These three notification fields are assigned only in createFileUploadProgressNotification
     * and are then shared by the progress, finish and cancel methods for the current upload.
     */
    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;
    private int notificationId;
    private String NOTIFICATION_CHANNEL_NAME = "UPLOAD_FILE_NOTIFICATION";

    /**
     * The category id sent as cat_id. The spinner or parseData may set it, but the submit handler
     * overwrites it with "0" before any request is built.
     */
    private String catId = null;
    /**
     * The string sent as city_id. It is filled from three sources: the city selection result, the
     * JSON built in onClick for non-prime users, or the loaded post's location wrapped as {"data":
     * ...} in parseData.
     */
    private String multipleNewsPOstCityID = null;

    public static boolean isYoutubeUrl(String youTubeURl) {
        boolean success;
        String pattern = "^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+";

        if (!youTubeURl.isEmpty() && youTubeURl.matches(pattern)) {
            success = true;
        } else {
            // Not Valid youtube URL
            success = false;
        }
        return success;
    }

    /**
     * Reassigned on every getUriFromUrl call and keeps the last builder made there.
     */
    private Uri.Builder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the language preference is applied before the layout is
        // inflated and before any resource string below is read.
        SplashActivity.setLanguagePref(PostLocalNewsFeedByUserActivity.this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_feed_by_user);
        // init must run before getUserDetails, because that call shows the progress dialog that
        // init creates. parseData runs last because it writes into bound views and overrides the
        // defaults of image_video_type, catId and the city JSON.
        init();
        getUserDetails(MyPref.getUserID());
        parseData();

    }

    private void init() {
        activity = this;
        graminPref = new GraminPref(this);
        // A single progress dialog is shared by every request in this screen: each request shows
        // it and its callbacks dismiss it.
        dialog = GraminAppConstants.showProgress(activity);
        binding.tvUserName.setText(MyPref.getUserName());
        binding.tvUserDesignation.setText(graminPref.getString("USER_DESIGNATION"));
        binding.back.setOnClickListener(this);
        binding.relChooseFile.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
        binding.linChooseImage.setOnClickListener(this);
        binding.linChooseVideo.setOnClickListener(this);
        binding.linChooseDocument.setOnClickListener(this);

        // The preview container and helper must exist before the watcher is attached, because
        // every change to the link field clears dropView and passes the text to the crawler
        // together with the helper's callback.
        dropView = (ViewGroup) findViewById(R.id.drop_preview);
        textCrawler = new TextCrawler();
        ImagePreviewUtils.getInstance().initData(dropView, activity);

        binding.edtLink.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This fires on every change, including the setText("") done by disableEditText
                // and enableEditText, so the old preview is always removed before a new crawl
                // starts.
                dropView.removeAllViews();
                textCrawler.makePreview(ImagePreviewUtils.getInstance().callback, editable.toString());
            }
        });


    }

    /**
     * Requests the category list for the state picked by language. It builds a names list in the
     * same order as the beans so that a spinner position indexes both lists. Any parse error only
     * prints a stack trace and leaves the spinner without an adapter.
     */
    private void getFarmerCategoryList() {
        dialog.show();
        HashMap<String, String> header = new HashMap<>();
        header.put("token", MyPref.getToken());
        HashMap<String, String> body = new HashMap<>();
        // The state id comes from the saved language: "GUJARATI" gives "1" and any other value
        // gives "2". The upload methods below repeat the same rule for their state_id field.
        if (graminPref.getString("SELECTED_LANGUAGE").equals("GUJARATI")) {
            body.put("state_id", "1");
        } else {
            body.put("state_id", "2");
        }

        APICaller.postRequestWithHeader("get_farmer_category.php", header, body, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialog.dismiss();
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String strResponse = response.body().string();
                        Gson gson = new Gson();
                        FarmerCategoryModel farmerCategoryModel = gson.fromJson(strResponse, FarmerCategoryModel.class);
                        List<FarmerCategoryModel.DataBean> dataBeansCatList = farmerCategoryModel.getData();
                        ArrayList<String> catList = new ArrayList<>();
                        for (FarmerCategoryModel.DataBean dataBean : dataBeansCatList) {
                            catList.add(dataBean.getName());
                        }
                        setCategorySpinner(catList, dataBeansCatList);
                        Log.d("==Framer cat", strResponse);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.error_msg));
                dialog.dismiss();
            }
        });
    }

    /**
     * Binds the category names to the spinner through a layout for the selected view and the
     * platform dropdown row layout, and keeps the bean list so that a selection can be turned back
     * into an id.
     */
    private void setCategorySpinner(ArrayList<String> catList, List<FarmerCategoryModel.DataBean> dataBeansCatList) {
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.localnews_farmer_category, catList);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerCateogry.setAdapter(arrayAdapter);
        binding.spinnerCateogry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into dataBeansCatList because catList was built from
                // it one to one. Whatever is stored here is replaced by "0" when submit is
                // pressed.
                catId = dataBeansCatList.get(position).getId();
                Log.d("==catID", catId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * Fetches the current user's record to decide whether the city selection section is shown and
     * whether validate demands a chosen city.
     */
    private void getUserDetails(String userId) {
        dialog.show();
        HashMap<String, String> header = new HashMap<>();
        header.put("token", MyPref.getToken());
        HashMap<String, String> body = new HashMap<>();
        body.put("user_id", userId);

        APICaller.postRequestWithHeader("get_user_details_by_id.php", header, body, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialog.dismiss();
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String strResponse = response.body().string();
                        Gson gson = new Gson();
                        UserDetailsByIdModel userDetailsByIdModel = gson.fromJson(strResponse, UserDetailsByIdModel.class);

                        // Only status "1" is acted on. For example, when the first data item has
                        // is_prime "0", the layout is hidden and the flag stays false. An empty
                        // data list makes get(0) throw inside the try, which leaves both the
                        // layout and the flag untouched.
                        if (userDetailsByIdModel.getStatus().equals("1")) {
                            if (userDetailsByIdModel.getData().get(0).getIs_prime().compareTo("1") == 0) {
                                binding.layoutSelectState.setVisibility(View.VISIBLE);
                                isUserVerified = true;
                            } else {
                                binding.layoutSelectState.setVisibility(View.GONE);
                                isUserVerified = false;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.error_msg));
                dialog.dismiss();
            }
        });
    }

    /**
     * Offers video on the positive button, image on the negative button and cancel on the neutral
     * button. Each choice dismisses the dialog before launching its picker.
     */
    private void showPickerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage(getResources().getString(R.string.file_picker_message));
        builder.setPositiveButton(getResources().getString(R.string.pick_video), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                pickVideo();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.pick_Image), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                pickImage();
            }
        });
        builder.setNeutralButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Rebuilds a Uri from the URL's protocol, authority and path only, so any query and fragment
     * are dropped. appendPath encodes its argument as one segment, so slashes inside the path come
     * out encoded. An unparseable string throws MalformedURLException.
     */
    public Uri getUriFromUrl(String thisUrl) throws MalformedURLException {
        URL url = new URL(thisUrl);
        builder = new Uri.Builder()
                .scheme(url.getProtocol())
                .authority(url.getAuthority())
                .appendPath(url.getPath());
        return builder.build();
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. Submit validates and sends the post, and the three
        // chooser rows check storage permission before opening a picker.
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;

            case R.id.btn_submit:

                // validate only checks the title and, for new posts by prime users, the city
                // choice. The link checks below can still stop the submit with a toast.
                if (validate()) {
                    // Fixes the cat_id value sent by both the create and the edit request,
                    // whatever the spinner or the loaded post set earlier.
                    catId = "0";
                    //if user id not verified
                    if (!isUserVerified) {
                        try {
                            JSONArray array = new JSONArray();
                            JSONObject obj = new JSONObject();
                            obj.put("city_id", MyPref.getCityID());
                            obj.put("latitude", MyPref.getLatitude());
                            obj.put("longitude", MyPref.getLongitude());

                            array.put(obj);

                            JSONObject jsonObjectt = new JSONObject();
                            jsonObjectt.put("data", array);

                            multipleNewsPOstCityID = jsonObjectt.toString();
                            Log.d("===js", jsonObjectt.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // In edit mode the hyperlink is optional but must pass isValid if present. A
                    // non-empty link field must pass the YouTube check, which sets the type to
                    // "4"; otherwise only a toast is shown and nothing is sent.
                    if (isEdit) {
                        String linkTxt = binding.edtLink.getText().toString();
                        if (!binding.edtHyperlink.getText().toString().isEmpty()) {
                            if (!isValid(binding.edtHyperlink.getText().toString())) {
                                Toast.makeText(activity, "Hyperlink format not valid", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }

                        if (!linkTxt.isEmpty()) {
                            if (isValidYoutubeURL(linkTxt)) {
                                image_video_type = "4";
                                // Argument order matters: the first argument is the text of
                                // edtThoughts and is sent as title, then the description, the
                                // type, the single uri, the link, the category, the loaded post's
                                // id, the city JSON and the hyperlink.
                                EditLocalFeedByUser(binding.edtThoughts.getText().toString(), binding.edtDescription.getText().toString(), image_video_type, uri, binding.edtLink.getText().toString(), catId, localNewsPostDatabean.getId(), multipleNewsPOstCityID, binding.edtHyperlink.getText().toString());
                            } else {
                                ToastUtils.showToast(PostLocalNewsFeedByUserActivity.this, "Link format not valid");
                            }
                        } else {
                            EditLocalFeedByUser(binding.edtThoughts.getText().toString(), binding.edtDescription.getText().toString(), image_video_type, uri, binding.edtLink.getText().toString(), catId, localNewsPostDatabean.getId(), multipleNewsPOstCityID, binding.edtHyperlink.getText().toString());
                        }
                    } else {
                        String linkTxt = binding.edtLink.getText().toString();

                        if (!binding.edtHyperlink.getText().toString().isEmpty()) {
                            if (!isValid(binding.edtHyperlink.getText().toString())) {
                                Toast.makeText(activity, "Hyperlink format not valid", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }

                        // For a new post the same link rules apply. An empty link sends whatever
                        // attachment and type the pickers left, including type "0" when nothing
                        // was picked.
                        if (!linkTxt.isEmpty()) {
                            if (isValidYoutubeURL(linkTxt)) {
                                image_video_type = "4";
                                // The first parameter of PostFeedByUser is named cityId, but it
                                // receives the edtThoughts text and is sent as the title field.
                                PostFeedByUser(binding.edtThoughts.getText().toString(), binding.edtDescription.getText().toString(), image_video_type, uri, binding.edtLink.getText().toString(), binding.edtHyperlink.getText().toString(), catId);
                            } else {
                                ToastUtils.showToast(PostLocalNewsFeedByUserActivity.this, "Youtube link format not valid ");
                            }
                        } else {
                            PostFeedByUser(binding.edtThoughts.getText().toString(), binding.edtDescription.getText().toString(), image_video_type, uri, binding.edtLink.getText().toString(), binding.edtHyperlink.getText().toString(), catId);
                        }
                    }
                }

                break;

            case R.id.rel_choose_file:
                // Either one of the two storage permissions is enough to open the image picker
                // here. askPermission picks straight away only when both are granted.
                if (ActivityCompat.checkSelfPermission(activity, STORAGE_PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED ||
                        ActivityCompat.checkSelfPermission(activity, STORAGE_PERMISSIONS[1]) == PackageManager.PERMISSION_GRANTED) {
                    pickImage();
                } else {
                    askPermission();
                }

                break;

            case R.id.lin_choose_document:
                if (ActivityCompat.checkSelfPermission(activity, STORAGE_PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED ||
                        ActivityCompat.checkSelfPermission(activity, STORAGE_PERMISSIONS[1]) == PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "onClick: ");
                    // The document, image and video rows refuse to open a picker while the link
                    // field has text. A picked file then clears and disables that field, which
                    // keeps a link and an attachment apart on these paths.
                    if (checkIfLinkIsSet()) {
                        pickFile();
                    }
                } else {
                    askPermission();
                }

                break;

            case R.id.lin_choose_image:
                if (ActivityCompat.checkSelfPermission(activity, STORAGE_PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED ||
                        ActivityCompat.checkSelfPermission(activity, STORAGE_PERMISSIONS[1]) == PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "onClick: ");
                    if (checkIfLinkIsSet()) {
                        pickImage();
                    }
                } else {
                    askPermission();
                }

                break;
            case R.id.lin_choose_video:
                if (ActivityCompat.checkSelfPermission(activity, STORAGE_PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED ||
                        ActivityCompat.checkSelfPermission(activity, STORAGE_PERMISSIONS[1]) == PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "onClick: ");
                    if (checkIfLinkIsSet()) {
                        pickVideo();
                    }
                } else {
                    askPermission();
                }

                break;
        }
    }

    /**
     * Resets the title, the description and the preview image, and drops the attachment by setting
     * the type back to "0" and uri to null.
     */
    private void clearEditTextData() {
        binding.edtTitle.getText().clear();
        binding.edtDescription.getText().clear();
        binding.selectedImage.setImageResource(0);
        image_video_type = "0";
        uri = null;
    }

    /**
     * Checks the title first, then the description, then requires exactly one of an attachment or
     * a video link. For example, with uri set and a non-blank video link it returns false with the
     * only-one-type message; with neither set it returns false with the link-or-image message.
     */
    private boolean validDate() {
        if (binding.edtTitle.getText().toString().isEmpty()) {
            ToastUtils.showToast(activity, getResources().getString(R.string.msg_enter_title));
            return false;
        } else if (binding.edtDescription.getText().toString().isEmpty()) {
            ToastUtils.showToast(activity, getResources().getString(R.string.msg_enter_description));
            return false;
        } else if ((uri != null) && (!binding.edtVideoLink.getText().toString().trim().isEmpty())) {
            ToastUtils.showToast(activity, getResources().getString(R.string.msg_enter_only_one_type));
            return false;
        } else if (uri == null && binding.edtVideoLink.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast(activity, getResources().getString(R.string.msg_enter_link_or_image));
            return false;
        }
        return true;
    }

    /**
     * Returns true only when the trimmed link field is empty; otherwise it shows "Link is already
     * set" and returns false.
     */
    private boolean checkIfLinkIsSet() {

        if ((binding.edtLink.getText().toString().trim().isEmpty())) {

            return true;
        } else {
            ToastUtils.showToast(activity, "Link is already set");
            return false;
        }
    }

    /**
     * Validates the trimmed link text with URLUtil.isValidUrl, which checks the scheme prefix
     * rather than parsing the whole URL.
     */
    private boolean checkLinkValidation() {
        if (URLUtil.isValidUrl(binding.edtLink.getText().toString().trim())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Matches the whole lower-cased string against Patterns.WEB_URL, so mixed-case input is judged
     * as if it were typed in lower case.
     */
    private boolean isValidUrl(String url) {

        Pattern p = Patterns.WEB_URL;
        Matcher m = p.matcher(url.toLowerCase());
        if (m.matches())
            return true;
        else
            return false;
    }


    /**
     * The title in edtThoughts is always required. A city choice is required only for new posts by
     * prime users. Edits and non-prime users pass once the title is present.
     */
    private boolean validate() {
        if (binding.edtThoughts.getText().toString().isEmpty()) {
            ToastUtils.showToast(this, getString(R.string.msg_enter_news_post_title));
            return false;
        }

        if (isEdit == false) {
            if (isUserVerified) {
                if (!TextUtils.isEmpty(multipleSelectedCity)) {
                    return true;
                } else {
                    ToastUtils.showToast(this, "must be selected at least one city");
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Empty or null input returns false before reaching GraminAppConstants.isYoutubeUrl, so the
     * helper is called only with non-empty text.
     */
    private boolean isValidYoutubeURL(String youtubeURL) {

        if (TextUtils.isEmpty(youtubeURL)) {
            return false;
        }

        return GraminAppConstants.isYoutubeUrl(youtubeURL);
    }

    private boolean isValid(String link) {
        boolean link_validation = Patterns.WEB_URL.matcher(link).matches();

        if (!link_validation) {
            if (URLUtil.isNetworkUrl(link)) {
                try {
                    new URL(link);
                    link_validation = true;
                } catch (Exception exception) {
                }
            }
        }
        return link_validation;
    }

    /**
     * Returns true as soon as any one of the trimmed title, the trimmed link or an attached uri is
     * present, checked in that order; it returns false only when all three are absent.
     */
    private boolean newValidData() {

        if (!binding.edtThoughts.getText().toString().trim().isEmpty()) {

            return true;
        }

        if (!binding.edtLink.getText().toString().trim().isEmpty()) {


            return true;
        }

        if (uri != null) {

            return true;
        }

        return false;
    }


    /**
     * shouldShowRequestPermissionRationale returns false both before the first request and after a
     * permanent denial. The preference flag keyed by the first permission tells these cases apart:
     * once the flag is set, the user is sent to the settings dialog instead of the system prompt.
     */
    private void askPermission() {
        if (ActivityCompat.checkSelfPermission(activity, STORAGE_PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(activity, STORAGE_PERMISSIONS[1]) == PackageManager.PERMISSION_GRANTED) {
            pickImage();
        } else {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS[0]) &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS[1])) {
                if (graminPref.getBoolean(STORAGE_PERMISSIONS[0]))
                    openSettingToGrantPermission();
                else
                    ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, REQ_PERMISSION_CODE);
            } else {
                showWhyNeedPermissionDialog();
            }
            // This is recorded after every non-granted attempt, so the next attempt without a
            // rationale goes to settings.
            graminPref.putBoolean(STORAGE_PERMISSIONS[0], true);
        }
    }

    /**
     * Clears the text and makes the field non-editable: removing the key listener stops typing
     * even if focus returns. enableEditText reverses each of these steps.
     */
    private void disableEditText(EditText editText) {
        editText.setText("");
        editText.setFocusable(false);
        editText.setEnabled(false);
        editText.setCursorVisible(false);
        editText.setKeyListener(null);
        editText.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Handles only REQ_PERMISSION_CODE. When every requested permission is granted it opens the
     * image picker; otherwise it either gives up with a toast or explains again, depending on
     * whether the system still allows a rationale.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQ_PERMISSION_CODE) {
            // An empty grantResults array, as happens when the request is interrupted, counts as a
            // denial because the flag starts false in that case.
            boolean isPermissionGranted = grantResults.length > 0;
            for (int permission : grantResults) {
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    isPermissionGranted = false;
                    break;
                }
            }
            if (isPermissionGranted) {
                pickImage();
            } else {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS[0]) &&
                        !ActivityCompat.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS[1])) {
                    ToastUtils.showToast(this, "Unable to get permission");
                } else {
                    showWhyNeedPermissionDialog();
                }
            }
        }
    }

    /**
     * Shows the first selected city's name plus a count of the rest. For example, "5,9,14" shows
     * the name for 5 followed by " +2 " and the "more" string, and "5" shows just that name. An
     * empty or null id restores the select-city label.
     */
    private void getCityName(String locationId) {
        StringBuilder locationMsg = new StringBuilder();
        if (!TextUtils.isEmpty(locationId)) {
            String[] locations = locationId.split(",");
            locationMsg.append(checkCity(locations[0]));
            if (locations.length >= 2) {
                locationMsg.append(" +" + (locations.length - 1) + " " + getString(R.string.more));
            }
            Log.d("==Selected City", locationMsg.toString());
            binding.btnNext.setText(locationMsg.toString());
        } else {
            binding.btnNext.setText(getString(R.string.select_city));
        }
    }

    /**
     * Does a linear search of the cached location list by exact id match and returns "" when no
     * entry has that id.
     */
    private String checkCity(String loactionId) {
        for (CityListModel.Data bean : MyPref.getLocationList()) {
            if (bean.getId().compareTo(loactionId) == 0) {
                return bean.getName();
            }
        }
        return "";
    }


    /**
     * Three results arrive here: the city selection, the picker and settings results guarded by
     * RESULT_OK or the settings code, and the cropper, which is checked separately afterwards.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 1 equals Activity.RESULT_FIRST_USER, which differs from RESULT_OK (-1). Any
        // result carrying it is treated as the city selection, whatever the request code, and the
        // method returns before the other branches.
        if (resultCode == 1) {
            multipleSelectedCity = data.getStringExtra("id");
            multipleNewsPOstCityID = data.getStringExtra("postcityid");
            Log.d("====id", multipleSelectedCity);
            getCityName(multipleSelectedCity);
            return;
        }

        // Returning from the settings screen does not produce RESULT_OK, so the request code is
        // accepted on its own here and permission is checked again.
        if (resultCode == RESULT_OK || requestCode == REQ_SETTING_CODE) {
            if (requestCode == REQ_SETTING_CODE) {
                if (ActivityCompat.checkSelfPermission(this, STORAGE_PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED ||
                        ActivityCompat.checkSelfPermission(this, STORAGE_PERMISSIONS[1]) == PackageManager.PERMISSION_GRANTED) {
                    pickImage();
                }
            } else if (requestCode == IMAGE_PICKER_REQ_CODE) {
                if (data != null) {
                    // For a single pick, getData holds the item. For a multiple pick it may be
                    // null, which leaves uri null while mArrayUri, filled below, carries the
                    // selection.
                    uri = data.getData();
                    image_video_type = "1";
                    Log.d(TAG, "onActivityResult: " + uri);
                    disableEditText(binding.edtLink);
                    binding.ivPhotoIndicator.setVisibility(View.VISIBLE);
                    binding.ivVideoIndicator.setVisibility(View.GONE);
                    binding.ivDocumentIndicator.setVisibility(View.GONE);


                    /*****
                     * setup image
                     */

                    mArrayUri.clear();
                    // mArrayUri is rebuilt from scratch on each pick. Either the single data uri
                    // is stored, or every ClipData item is stored.
                    if (data.getData() != null) {

                        Uri mImageUri = data.getData();
                        mArrayUri.add(mImageUri);
                    } else {
                        if (data.getClipData() != null) {
                            ClipData mClipData = data.getClipData();
                            // More than six images shows a toast and leaves mArrayUri empty. For
                            // example, picking eight images adds nothing, yet the type stays "1".
                            if (data.getClipData().getItemCount() > 6) {
                                ToastUtils.showToast(activity, "Upload image limit is 6");
                            } else {
                                for (int i = 0; i < mClipData.getItemCount(); i++) {

                                    ClipData.Item item = mClipData.getItemAt(i);
                                    Uri uri = item.getUri();
                                    mArrayUri.add(uri);

                                }
                            }
                        }
                    }


                }
            } else if (requestCode == VIDEO_PICKER_REQ_CODE) {
                if (data != null) {
                    uri = data.getData();
                    image_video_type = "2";
                    Log.d(TAG, "onActivityResult: " + uri);
                    disableEditText(binding.edtLink);
                    binding.ivPhotoIndicator.setVisibility(View.GONE);
                    binding.ivVideoIndicator.setVisibility(View.VISIBLE);
                    binding.ivDocumentIndicator.setVisibility(View.GONE);

                    /*****
                     * setup video
                     */

                    mArrayUri.clear();
                    if (data.getData() != null) {
                        Uri mImageUri = data.getData();
                        mArrayUri.add(mImageUri);
                    } else {
                        if (data.getClipData() != null) {
                            ClipData mClipData = data.getClipData();

                            // The same rule applies to videos with a limit of three: picking four
                            // shows the toast and leaves the list empty.
                            if (data.getClipData().getItemCount() > 3) {
                                ToastUtils.showToast(activity, "Upload Video limit is 3");
                            } else {
                                for (int i = 0; i < mClipData.getItemCount(); i++) {
                                    ClipData.Item item = mClipData.getItemAt(i);
                                    Uri uri = item.getUri();
                                    mArrayUri.add(uri);
                                }
                            }
                        }
                    }


                }
            } else if (requestCode == FILE_PICKET_REQ_CODE) {
                // Documents are single-item picks: only uri and type "3" are set, and mArrayUri is
                // not touched, so the upload uses the single "image" part.
                if (data != null) {
                    uri = data.getData();
                    image_video_type = "3";
                    Log.d(TAG, "onActivityResult: " + uri);
                    disableEditText(binding.edtLink);
                    binding.ivPhotoIndicator.setVisibility(View.GONE);
                    binding.ivVideoIndicator.setVisibility(View.GONE);
                    binding.ivDocumentIndicator.setVisibility(View.VISIBLE);
                }
            }

        }
        // The cropper result replaces uri, is shown in the preview through Picasso, and then the
        // cropped file is recompressed in place. A cancelled or failed crop is only logged.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                uri = result.getUri();
                Picasso.get().load(uri).into(binding.selectedImage);
                compressImage(new File(Objects.requireNonNull(FileUtils.getFilePath(activity, uri))));
            } else {
                Log.d(TAG, "onActivityResult: ");
            }
        }
    }

    /**
     * Starts the cropper on the current uri with touch-time guidelines and multi-touch. Its result
     * returns under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void openCropImageActivity() {
        CropImage.activity(uri)
                .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                .setMultiTouchEnabled(true)
                .start(this);
    }

    /**
     * Method to compress image
     *
     * @param file Image file
     */
    private Bitmap compressImage(File file) {
        // Any exception is printed, and whatever bitmap was decoded so far is returned, which is
        // null if decoding or compression failed.
        Bitmap bitmap = null;
        try {
            // The source bitmap is decoded from the path of the uri field, not from the file
            // argument. For the cropper call both name the same file.
            Bitmap bitmapOriginal = BitmapFactory.decodeFile(FileUtils.getFilePath(activity, uri));
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmapOriginal.compress(Bitmap.CompressFormat.JPEG, 80, bytes);
            // The output stream is opened only after JPEG compression at quality 80 has succeeded,
            // so a failed decode leaves the target file untruncated.
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(bytes.toByteArray()));
            Log.d(TAG, "compressImage: " + bitmap);
            fileOutputStream.write(bytes.toByteArray());
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Explains why storage access is needed. Granting asks the system again under
     * REQ_PERMISSION_CODE, so the outcome returns to onRequestPermissionsResult.
     */
    private void showWhyNeedPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage(getResources().getString(R.string.why_need_permission_msg));
        builder.setPositiveButton(getResources().getString(R.string.grant_permission), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, REQ_PERMISSION_CODE);
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Used once the permission can no longer be requested in-app. Its positive button leads to the
     * app's system settings page.
     */
    private void openSettingToGrantPermission() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage(getResources().getString(R.string.open_setting_for_permission));
        builder.setPositiveButton(getResources().getString(R.string.grant_permission), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                openSetting();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Opens this package's details page in system settings. The return is handled under
     * REQ_SETTING_CODE, which checks permission again.
     */
    private void openSetting() {
        sendToSetting = false;
        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        i.setData(Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(i, REQ_SETTING_CODE);
    }

    /**
     * Sends a new post to post_local_news_by_user.php. Types "1" and "2" send every uri in
     * mArrayUri as repeated "image[]" parts without a link field. Any other type sends at most one
     * "image" part from img, with an empty link, or no part with the given link.
     */
    private void PostFeedByUser(String cityId, String thought, String imageVideotype, Uri img, String videoLink, String hyperLink, String catID) {

        dialog.show();
        HashMap<String, String> header = new HashMap<>();
        header.put("token", MyPref.getToken());

        Map<String, RequestBody> map = new HashMap<>();
        // city_id is taken from the field rather than from a parameter, so it is whatever JSON or
        // string the city selection or the submit handler last stored.
        map.put("city_id", toRequestBody(multipleNewsPOstCityID));
        map.put("cat_id", toRequestBody(catID));
        if (graminPref.getString("SELECTED_LANGUAGE").equals("GUJARATI")) {
            map.put("state_id", toRequestBody("1"));
        } else {
            map.put("state_id", toRequestBody("2"));
        }

        map.put("title", toRequestBody(cityId));

        map.put("description", toRequestBody(thought));
        map.put("news_type", toRequestBody(imageVideotype));
        map.put("hyper_link", toRequestBody(hyperLink));

        // If a multiple pick exceeded its limit, mArrayUri is empty here and the request goes out
        // with zero file parts.
        if (imageVideotype.compareTo("1") == 0 || imageVideotype.compareTo("2") == 0) {

            MultipartBody.Part[] imagesParts = new MultipartBody.Part[mArrayUri.size()];
            for (int index = 0; index < mArrayUri.size(); index++) {

                // FileUtils.getFilePath returning null makes requireNonNull throw here, before the
                // request is built.
                File file = new File(java.util.Objects.requireNonNull(FileUtils.getFilePath(this, mArrayUri.get(index))));
                // Only the first file gets the progress-reporting body, so the notification
                // follows that file alone; the remaining files are plain multipart bodies.
                if (index == 0) {
                    FileUploadProgressReqBody fileRequestBody = new FileUploadProgressReqBody(activity, file, this, mArrayUri.get(index));
                    imagesParts[index] = MultipartBody.Part.createFormData("image[]", file.getName(), fileRequestBody);
                } else {
                    RequestBody requestBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
                    imagesParts[index] = MultipartBody.Part.createFormData("image[]", file.getName(), requestBody);
                }
            }


            Log.d("type===", "" + imageVideotype);
            APICaller.postReqWithMultipartMultiple("post_local_news_by_user.php", header, map, imagesParts, new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // The dialog is dismissed only if still showing. On status "1" the server's
                    // msg is toasted, RESULT_OK is set and the screen closes; any other status
                    // only toasts msg and keeps the form for another try.
                    if (dialog.isShowing())
                        dialog.dismiss();
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            String strResponse = response.body().string();
                            Log.d(TAG, "onResponse: " + strResponse);
                            JSONObject jsonObject = new JSONObject(strResponse);
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            if (status.equals("1")) {
                                ToastUtils.showToast(activity, msg);
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                ToastUtils.showToast(activity, msg);

                            }
                        } else {
                            // A non-success HTTP response or an unparseable body also removes any
                            // upload notification, because a started upload will not report finish
                            // through this path.
                            cancelNotification();
                            ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                        }
                    } catch (Exception e) {
                        cancelNotification();
                        ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    cancelNotification();
                    dialog.dismiss();
                    ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                }
            });
        } else {

            // The single-part branch covers documents, YouTube links and empty attachments. A file
            // part and a non-empty link are never sent together from here, because link is blanked
            // whenever a part is attached.
            MultipartBody.Part imagePart = null;
            if (img != null) {
                File file = new File(java.util.Objects.requireNonNull(FileUtils.getFilePath(this, img)));
                FileUploadProgressReqBody fileReqBody = new FileUploadProgressReqBody(activity, file, this, img);
                imagePart = MultipartBody.Part.createFormData("image", file.getName(), fileReqBody);
                map.put("link", toRequestBody(""));
            } else {
                map.put("link", toRequestBody(videoLink));
            }

            Log.d("type===", "" + imageVideotype);
            APICaller.postReqWithMultipart("post_local_news_by_user.php", header, map, imagePart, new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (dialog.isShowing())
                        dialog.dismiss();
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            String strResponse = response.body().string();
                            Log.d(TAG, "onResponse: " + strResponse);
                            JSONObject jsonObject = new JSONObject(strResponse);
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            if (status.equals("1")) {
                                ToastUtils.showToast(activity, msg);
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                ToastUtils.showToast(activity, msg);

                            }
                        } else {
                            ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                        }
                    } catch (Exception e) {
                        ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    cancelNotification();
                    dialog.dismiss();
                    ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                }
            });
        }
    }

    /**
     * Mirrors PostFeedByUser but targets edit_local_news_by_id.php and adds the post id. The first
     * parameter again carries the title text, and postid carries the city JSON that becomes
     * city_id.
     */
    private void EditLocalFeedByUser(String cityId, String thought, String imageVideotype, Uri img, String videoLink, String catID, String id, String postid, String hyperLink) {

        dialog.show();
        HashMap<String, String> header = new HashMap<>();
        header.put("token", MyPref.getToken());

        Map<String, RequestBody> map = new HashMap<>();
        map.put("city_id", toRequestBody(postid));
        map.put("cat_id", toRequestBody(catID));
        map.put("id", toRequestBody(id));
        if (graminPref.getString("SELECTED_LANGUAGE").equals("GUJARATI")) {
            map.put("state_id", toRequestBody("1"));
        } else {
            map.put("state_id", toRequestBody("2"));
        }

        map.put("title", toRequestBody(cityId));

        map.put("description", toRequestBody(thought));
        map.put("news_type", toRequestBody(imageVideotype));
        map.put("hyper_link", toRequestBody(hyperLink));

        // When an edited post keeps its stored type "1" or "2" and nothing new was picked,
        // mArrayUri is empty and no file parts are sent with the update.
        if (imageVideotype.compareTo("1") == 0 || imageVideotype.compareTo("2") == 0) {

            MultipartBody.Part[] imagesParts = new MultipartBody.Part[mArrayUri.size()];
            for (int index = 0; index < mArrayUri.size(); index++) {

                File file = new File(java.util.Objects.requireNonNull(FileUtils.getFilePath(this, mArrayUri.get(index))));
                if (index == 0) {
                    FileUploadProgressReqBody fileRequestBody = new FileUploadProgressReqBody(activity, file, this, mArrayUri.get(index));
                    imagesParts[index] = MultipartBody.Part.createFormData("image[]", file.getName(), fileRequestBody);
                } else {
                    RequestBody requestBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
                    imagesParts[index] = MultipartBody.Part.createFormData("image[]", file.getName(), requestBody);
                }
            }


            Log.d("type===", "" + imageVideotype);
            APICaller.postReqWithMultipartMultiple("edit_local_news_by_id.php", header, map, imagesParts, new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (dialog.isShowing())
                        dialog.dismiss();
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            String strResponse = response.body().string();
                            Log.d(TAG, "onResponse: " + strResponse);
                            JSONObject jsonObject = new JSONObject(strResponse);
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            if (status.equals("1")) {
                                ToastUtils.showToast(activity, msg);
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                ToastUtils.showToast(activity, msg);

                            }
                        } else {
                            cancelNotification();
                            ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                        }
                    } catch (Exception e) {
                        cancelNotification();
                        ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    cancelNotification();
                    dialog.dismiss();
                    ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                }
            });
        } else {

            MultipartBody.Part imagePart = null;
            if (img != null) {
                File file = new File(java.util.Objects.requireNonNull(FileUtils.getFilePath(this, img)));
                FileUploadProgressReqBody fileReqBody = new FileUploadProgressReqBody(activity, file, this, img);
                imagePart = MultipartBody.Part.createFormData("image", file.getName(), fileReqBody);
                map.put("link", toRequestBody(""));
            } else {
                map.put("link", toRequestBody(videoLink));
            }

            Log.d("type===", "" + imageVideotype);
            APICaller.postReqWithMultipart("edit_local_news_by_id.php", header, map, imagePart, new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (dialog.isShowing())
                        dialog.dismiss();
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            String strResponse = response.body().string();
                            Log.d(TAG, "onResponse: " + strResponse);
                            JSONObject jsonObject = new JSONObject(strResponse);
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            if (status.equals("1")) {
                                ToastUtils.showToast(activity, msg);
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                ToastUtils.showToast(activity, msg);

                            }
                        } else {
                            ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                        }
                    } catch (Exception e) {
                        ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    cancelNotification();
                    dialog.dismiss();
                    ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                }
            });
        }
    }
    /**
     * Updates a feed item through edit_samuday_feed_by_user.php. Unlike the local news methods, it
     * sends the preference city id, an image_video_type field, and at most one "image" part, with
     * link blanked when a file is attached.
     */
    private void editFeedByUser(String title, String description, String image_video, Uri uri, String videoLink, String id) {
        dialog.show();
        HashMap<String, String> header = new HashMap<>();
        header.put("token", MyPref.getToken());

        Map<String, RequestBody> map = new HashMap<>();
        map.put("city_id", toRequestBody(MyPref.getCityID()));
        map.put("title", toRequestBody(title));
        map.put("description", toRequestBody(description));
        map.put("image_video_type", toRequestBody(image_video));
        map.put("id", toRequestBody(id));

        MultipartBody.Part attachment = null;
        if (uri != null) {

            String punchImageFilePath = FileUtils.getFilePath(this, uri);
            File file = new File(java.util.Objects.requireNonNull(punchImageFilePath));
            FileUploadProgressReqBody fileRequestBody = new FileUploadProgressReqBody(activity, file, this, uri);
            attachment = MultipartBody.Part.createFormData("image", file.getName(), fileRequestBody);
            map.put("link", toRequestBody(""));

        } else {
            map.put("link", toRequestBody(videoLink));
        }
        // Success toasts the server message, sets RESULT_OK and finishes. A network failure also
        // removes the upload notification before the error toast.
        APICaller.postReqWithMultipart("edit_samuday_feed_by_user.php", header, map, attachment, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (dialog.isShowing())
                    dialog.dismiss();
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String strResponse = response.body().string();
                        Log.d(TAG, "onResponse: " + strResponse);
                        JSONObject jsonObject = new JSONObject(strResponse);
                        String status = jsonObject.getString("status");
                        String msg = jsonObject.getString("msg");
                        if (status.equals("1")) {
                            ToastUtils.showToast(activity, msg);
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtils.showToast(activity, msg);

                        }
                    } else {
                        ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                cancelNotification();
                dialog.dismiss();
                ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
            }
        });
    }

    /********
     * image
     *******/

    private void pickImage() {
        // The picker reads from external storage media and allows multiple selection. Results
        // arrive through getData or ClipData in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, IMAGE_PICKER_REQ_CODE);
    }

    /**
     * Opens the gallery's external video collection with multiple selection allowed. Results
     * return under VIDEO_PICKER_REQ_CODE, either as data or as ClipData.
     */
    private void pickVideo() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, VIDEO_PICKER_REQ_CODE);
    }

    private void pickFile() {
        // Asks for any content type through ACTION_GET_CONTENT without multiple selection, so a
        // single uri comes back under FILE_PICKET_REQ_CODE.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        startActivityForResult(intent, FILE_PICKET_REQ_CODE);
    }

    private RequestBody toRequestBody(String value) {
        // Wraps a text value as a form part of type multipart/form-data. Every plain field in the
        // upload maps goes through this.
        return RequestBody.create(value, MultipartBody.FORM);
    }

    private RequestBody fileRequestBody(File file, Uri uri) {
        // Takes the MIME type from the content resolver for the given uri. An unknown type makes
        // requireNonNull throw instead of sending an untyped body.
        return RequestBody.create(file, MediaType.parse(Objects.requireNonNull(getContentResolver().getType(uri))));
    }

    /**
     * Fills the form from the "databean" extra when present; without it the screen stays in create
     * mode with its defaults.
     */
    private void parseData() {
        localNewsPostDatabean = (LocalNewPost.DataBean) getIntent().getSerializableExtra("databean");
        if (localNewsPostDatabean != null) {
            isEdit = true;
            image_video_type = localNewsPostDatabean.getNews_type();
            catId = localNewsPostDatabean.getCat_id();
            // The first value is the location's toString form. It is kept only if wrapping the
            // location as {"data": location} below throws.
            multipleNewsPOstCityID = localNewsPostDatabean.getLocation().toString();

            binding.edtThoughts.setText(localNewsPostDatabean.getTitle());
            binding.edtHyperlink.setText(localNewsPostDatabean.getHyper_link());

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("data", localNewsPostDatabean.getLocation());
                multipleNewsPOstCityID = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }


            if (localNewsPostDatabean.getDescription() != null) {
                binding.edtDescription.setText(localNewsPostDatabean.getDescription());
            }
            // Types "1" to "3" show the matching indicator and lock the link field. Type "4" puts
            // the stored link back into the field, which also triggers the link preview watcher.
            // Any other type leaves the field editable.
            if (localNewsPostDatabean.getNews_type().compareTo("1") == 0) {
                binding.ivPhotoIndicator.setVisibility(View.VISIBLE);
                disableEditText(binding.edtLink);
            } else if (localNewsPostDatabean.getNews_type().compareTo("2") == 0) {
                binding.ivVideoIndicator.setVisibility(View.VISIBLE);
                disableEditText(binding.edtLink);
            } else if (localNewsPostDatabean.getNews_type().compareTo("3") == 0) {
                binding.ivDocumentIndicator.setVisibility(View.VISIBLE);
                disableEditText(binding.edtLink);
            } else if (localNewsPostDatabean.getNews_type().compareTo("4") == 0) {
                binding.edtLink.setText(localNewsPostDatabean.getImage().toString());
            }
        }
    }

    /**
     * mBuilder and mNotificationManager are assigned only in createFileUploadProgressNotification,
     * so this relies on uploadStart having run for the current upload. For example, 40 shows a
     * 40-of-100 determinate bar and "Upload : 40%".
     */
    @Override
    public void onProgressUpdate(int percentage) {
        Log.d(TAG, "onProgressUpdate: " + percentage);
        mBuilder.setOnlyAlertOnce(true);
        mBuilder.setProgress(100, percentage, false);
        mBuilder.setContentText("Upload : " + percentage + "%");
        mNotificationManager.notify(notificationId, mBuilder.build());
    }

    /**
     * A body error is only logged and toasted here; the notification is not touched, and the
     * response callbacks handle dismissal.
     */
    @Override
    public void onError() {
        Log.d(TAG, "onError: ");
        ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
    }

    /**
     * Marks the progress notification complete through downloadCompleteNotification once the
     * progress body reports the end of the upload.
     */
    @Override
    public void onFinish() {
        Log.d(TAG, "onFinish: ");
        downloadCompleteNotification();
    }

    /**
     * Creates the progress notification that onProgressUpdate and onFinish update afterwards.
     */
    @Override
    public void uploadStart() {
        Log.d(TAG, "uploadStart: ");
        createFileUploadProgressNotification();
    }

    private void createFileUploadProgressNotification() {
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(activity, getResources().getString(R.string.app_name));
        // The id is the current time in milliseconds cast to int, so each upload gets a fresh
        // notification; the cast keeps only the low 32 bits.
        notificationId = (int) System.currentTimeMillis();
        Intent intent = new Intent();
        // The pending intent wraps an empty Intent, so tapping the notification has no target
        // activity.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(
                activity,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
        // On Android 8.0 and later a notification channel is required. The channel id is the app
        // name string, the same id passed to the builder above, and lights and vibration are off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            NotificationChannel notificationChannel = new NotificationChannel(getResources().getString(R.string.app_name), NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            mBuilder.setChannelId(getResources().getString(R.string.app_name));
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
        mBuilder.setSmallIcon(R.drawable.ic_gramin_noti2);
        // The notification starts as ongoing and indeterminate (a 0-of-100 bar with the
        // indeterminate flag set). onProgressUpdate later switches it to a determinate percentage.
        mBuilder.setContentTitle(getResources().getString(R.string.app_name))
                .setOngoing(true)
                .setContentText("Uploading...")
                .setContentIntent(resultPendingIntent)
                .setTicker("Start Uploading.")
                .setOnlyAlertOnce(true)
                .setDefaults(0)
                .setProgress(100, 0, true)
                .setPriority(Notification.PRIORITY_HIGH);
        mNotificationManager.notify(notificationId, mBuilder.build());
    }

    private void cancelNotification() {
        // The null check covers failures that happen before any upload started, when no manager
        // has been obtained yet.
        if (mNotificationManager != null)
            mNotificationManager.cancel(notificationId);
    }

    private void downloadCompleteNotification() {
        // Fills the bar to 100, ends the ongoing state and posts the completed text. The cancel
        // right after it removes the notification at once.
        mBuilder.setProgress(100, 100, false);
        mBuilder.setOngoing(false);
        mBuilder.setOnlyAlertOnce(false);
        mBuilder.setContentTitle(getResources().getString(R.string.app_name));
        mBuilder.setContentText("Upload completed..");
        mBuilder.setTicker("Upload completed..");
        mNotificationManager.notify(notificationId, mBuilder.build());
        mNotificationManager.cancel(notificationId);
    }

    /**
     * Posts the item's id to delete_samuday_feed_by_user.php. A status other than "1" toasts the
     * server message, and success shows nothing.
     */
    private void editUserPostApi(int position, SamudayFeedByCityModel.DataBean board) {
        HashMap<String, String> header = new HashMap<>();
        header.put("token", MyPref.getToken());
        HashMap<String, String> body = new HashMap<>();
        body.put("id", board.getId());

        APICaller.postRequestWithHeader("delete_samuday_feed_by_user.php", header, body, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String strResponse = response.body().string();
                        Log.d(TAG, "onResponse: " + strResponse);
                        JSONObject jsonObject = new JSONObject(strResponse);
                        if (jsonObject.getString("status").compareTo("1") != 0) {
                            ToastUtils.showToast(activity, jsonObject.getString("msg"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
            }
        });
    }


    /**
     * Opens the city selection screen with the current comma-separated ids under "selected". Its
     * answer comes back to onActivityResult with result code 1.
     */
    public void onClickSelectState(View view) {

        Intent intent = new Intent(this, SelectJilloActivity.class);
        intent.putExtra("from", "postuser");
        intent.putExtra("selected", multipleSelectedCity);
        startActivityForResult(intent, 1);
    }


    /**
     * Each indicator handler clears the type to "" and unlocks the link field, which also drops
     * uri, then hides its own indicator icon.
     */
    public void onClickIndictorAddDocument(View view) {
        image_video_type = "";
        enableEditText(binding.edtLink);
        binding.ivDocumentIndicator.setVisibility(View.GONE);
    }

    public void onClickIndictorAddVideo(View view) {
        image_video_type = "";
        enableEditText(binding.edtLink);
        binding.ivVideoIndicator.setVisibility(View.GONE);
    }

    public void onClickAddPhoto(View view) {
        image_video_type = "";
        enableEditText(binding.edtLink);
        binding.ivPhotoIndicator.setVisibility(View.GONE);
    }

    /**
     * Reverses disableEditText and also drops the attachment by setting uri to null. setInputType
     * installs a text key listener again, replacing the null one set in disableEditText.
     */
    private void enableEditText(EditText editText) {
        editText.setText("");
        editText.setFocusableInTouchMode(true);
        editText.setFocusable(true);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setEnabled(true);
        editText.setCursorVisible(true);
        editText.setClickable(true);
        // requestFocus moves input focus into the link field as soon as it is unlocked. The
        // setText("") above has already fired the watcher, so any old preview is gone.
        editText.requestFocus();
        uri = null;
    }
}
