/*
 * Lets a user post a title, text and an optional video from the device, tagged with a state id and
 * one or more city ids, as a multipart upload whose progress shows in a notification. onCreate
 * reads the "isfrom" extra, builds the shared progress dialog and preference store, then asks the
 * server whether the user is prime. Only prime users get the city list loaded, with every city
 * preselected, and must keep at least one city. The submit button validates and sends the form,
 * and the request body's upload callbacks create, update and close one notification whose builder
 * and id are kept in fields between calls.
 */
package com.welrora.gramin.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.databinding.DataBindingUtil;

import com.welrora.gramin.R;
import com.welrora.gramin.activity.auth.SelectJilloActivity;
import com.welrora.gramin.activity.auth.SplashActivity;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.ActivityPostSuggestedVideoByUserBinding;
import com.welrora.gramin.models.CityListModel;
import com.welrora.gramin.models.UserDetailsByIdModel;
import com.welrora.gramin.utils.FileUploadProgressReqBody;
import com.welrora.gramin.utils.FileUtils;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.GraminPref;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.ToastUtils;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the upload callbacks itself, so each request body built here reports start, progress,
 * finish and error straight back to this activity's notification methods.
 */
public class PostSuggestedVideoByUserActivity extends AppCompatActivity implements View.OnClickListener, FileUploadProgressReqBody.UploadCallbacks {

    private final static String TAG = "PostSuggestedVideo";
    private ActivityPostSuggestedVideoByUserBinding binding;
    private Activity activity;
    private Dialog dialog;
    private GraminPref graminPref;
    /**
     * Content URI of the picked video; it stays null until a pick returns RESULT_OK, and while
     * null the post is sent without a file part.
     */
    private Uri uri;
    /**
     * Sent as "ads_type": "0" when opened with isfrom "community", "1" for "localnews", and left
     * null for any other value or when the intent has no extras.
     */
    private String typeOfAds;
    /**
     * Set from the server's is_prime flag. When true, the post carries multipleSelectedCity and
     * validation demands at least one city; otherwise the user's stored city id from MyPref is
     * sent.
     */
    boolean isUserVerified = false;
    // Notification work..
    private NotificationCompat.Builder mBuilder;
    private NotificationManager mNotificationManager;
    /**
     * Shared by the create, update, complete and cancel notification methods so they all act on
     * the same notification.
     */
    private int notificationId;
    private boolean sendToSetting = false;
    private String image_video_type = "0";
    private String NOTIFICATION_CHANNEL_NAME = "UPLOAD_FILE_NOTIFICATION";
    // video picker request code
    private int VIDEO_PICKER_REQ_CODE = 1004;
    // setting request code
    private int REQ_SETTING_CODE = 1002;
    // permission request code
    private int REQ_PERMISSION_CODE = 1001;
    private String isFrom = null;
    /**
     * Comma-separated city ids, for example "3,7,9"; filled with every city by fillLocation and
     * replaced by the picker result in onActivityResult.
     */
    String multipleSelectedCity = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashActivity.setLanguagePref(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_suggested_video_by_user);
        // parseData can run before init because it touches only the intent, but getUserDetails
        // must come after init, since it shows the dialog that init creates.
        parseData();
        init();
        getUserDetails(MyPref.getUserID());

    }

    /**
     * Reads which screen opened this one and maps it to the ads type sent on submit.
     */
    private void parseData() {
        if (getIntent().getExtras() != null) {
            isFrom = getIntent().getStringExtra("isfrom");
            Log.d("==isFrom", isFrom);
            if (isFrom.compareTo("community") == 0) {
                typeOfAds = "0";
            } else if (isFrom.compareTo("localnews") == 0) {
                typeOfAds = "1";
            }
        }
    }

    /**
     * Fetches the user record with the saved token. A status of "1" with is_prime "1" on the first
     * data entry marks the user as verified and starts the city load. Any parse or missing-field
     * exception is only printed and leaves the user unverified.
     */
    private void getUserDetails(String userID) {
        dialog.show();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", MyPref.getToken());

        HashMap<String, String> data = new HashMap<>();
        data.put("user_id", userID);
        APICaller.postRequestWithHeader("get_user_details_by_id.php", headers, data, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The dialog is closed before parsing, so it goes away even when the body cannot
                // be read.
                dialog.dismiss();
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String responseStr = response.body().string();
                        Gson gson = new Gson();
                        UserDetailsByIdModel model = gson.fromJson(responseStr, UserDetailsByIdModel.class);
                        if (model.getStatus().equals("1")) {
                            if (model.getData().get(0).getIs_prime().compareTo("1") == 0) {
                                isUserVerified = true;
                                fillLocation();
                            } else {
                                isUserVerified = false;
                            }
                            // The state selector is hidden on every status "1" response, whether
                            // the user is prime or not.
                            binding.layoutSelectState.setVisibility(View.GONE);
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
     * Loads the cities for the state id chosen by language, caches them in MyPref so checkCity can
     * map ids to names later, and selects them all.
     */
    private void fillLocation() {
        dialog.show();
        HashMap<String, String> data = new HashMap<>();
        // The state id is "1" only when the stored language equals "GUJARATI"; any other language
        // gives "2".
        if (graminPref.getString("SELECTED_LANGUAGE").equals("GUJARATI")) {
            data.put("state_id", "1");
        } else {
            data.put("state_id", "2");
        }
        APICaller.postRequest("get_city.php", data, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        String responseStr = response.body().string();
                        Gson gson = new Gson();
                        CityListModel model = gson.fromJson(responseStr, CityListModel.class);
                        if (model.getStatus().equals("1")) {
                            // This cached list is what checkCity later reads to turn the picker's
                            // ids into the button label.
                            MyPref.setLocationList(model.getData());

                            // Select all cities by default, as comma separated ids
                            StringBuilder builder = new StringBuilder();
                            // Joins ids with commas and no trailing comma, so ids 3, 7 and 9 give
                            // "3,7,9". An empty list leaves the string empty, and validation will
                            // then refuse a prime user's post.
                            for (int i = 0; i < model.getData().size(); i++) {
                                if (i == 0) {
                                    builder.append(model.getData().get(i).getId());

                                } else {
                                    builder.append("," + model.getData().get(i).getId());
                                }
                            }

                            multipleSelectedCity = builder.toString();
                        } else {
                            ToastUtils.showToast(getApplicationContext(), model.getMsg());
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    ToastUtils.showToast(getApplicationContext(), response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialog.dismiss();
                ToastUtils.showToast(getApplicationContext(), t.getMessage());
            }
        });

    }

    /**
     * Must run before any network call, since it creates the progress dialog and preference store
     * that the request methods use.
     */
    private void init() {
        activity = this;
        graminPref = new GraminPref(activity);
        dialog = GraminAppConstants.showProgress(activity);
        // The header shows the name from MyPref and the designation from the "USER_DESIGNATION"
        // preference.
        binding.tvSugestedUserName.setText(MyPref.getUserName());
        binding.tvSugestedUserDesignation.setText(graminPref.getString("USER_DESIGNATION"));
        binding.back.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
        binding.linChooseVideo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.btn_submit:
                if (validate()) {
                    PostSuggestedFeedByUser(binding.edtTitle.getText().toString(), binding.edtContent.getText().toString(), uri);
                }
                break;
            case R.id.lin_choose_video:
                // Goes straight to the picker unless both storage permissions report
                // PERMISSION_DENIED; only then does askPermission decide how to ask.
                if (ActivityCompat.checkSelfPermission(activity, GraminAppConstants.STORAGE_PERMISSIONS[0]) != PackageManager.PERMISSION_DENIED || ActivityCompat.checkSelfPermission(activity, GraminAppConstants.STORAGE_PERMISSIONS[1]) != PackageManager.PERMISSION_DENIED) {
                    Log.d(TAG, "onClick: ");
                    pickVideo();
                } else {
                    askPermission();
                }
                break;
        }
    }

    /**
     * The title must be non-empty, while content and video are optional. Prime users must also
     * have at least one city id selected; non-prime users pass once the title is set.
     */
    private boolean validate() {
        if (binding.edtTitle.getText().toString().isEmpty()) {
            ToastUtils.showToast(this, "Please enter your ideas");
            return false;
        }
        if (isUserVerified) {
            if (!TextUtils.isEmpty(multipleSelectedCity)) {
                return true;
            } else {
                ToastUtils.showToast(this, "must be selected at least one city");
                return false;
            }
        }
        return true;

    }

    /**
     * Ask storage permission to pick a video
     */
    private void askPermission() {
        if (ActivityCompat.checkSelfPermission(activity, GraminAppConstants.STORAGE_PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity, GraminAppConstants.STORAGE_PERMISSIONS[1]) == PackageManager.PERMISSION_GRANTED) {
            pickVideo();
        } else {
            // When neither permission needs a rationale, a stored flag tells a first request apart
            // from a later one. With the flag unset the system prompt is shown; with it set, the
            // user is offered the settings screen. Every branch that does not pick a video then
            // sets the flag.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, GraminAppConstants.STORAGE_PERMISSIONS[0]) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, GraminAppConstants.STORAGE_PERMISSIONS[1])) {
                // Open setting to manually grant permission.
                if (graminPref.getBoolean(GraminAppConstants.STORAGE_PERMISSIONS[0])) {
                    openSettingToGrantPermission();
                } else {
                    ActivityCompat.requestPermissions(activity, GraminAppConstants.STORAGE_PERMISSIONS, REQ_PERMISSION_CODE);
                }
            } else {
                // Show Why need permission dialog.
                showWhyNeedPermissionDialog();
            }
            // Set Prompt permission.
            graminPref.putBoolean(GraminAppConstants.STORAGE_PERMISSIONS[0], true);

        }
    }

    /**
     * Pick video
     */
    private void pickVideo() {
        Intent filePickerIntent = new Intent();
        filePickerIntent.setAction(Intent.ACTION_GET_CONTENT);
        filePickerIntent.setType("video/*");
        startActivityForResult(filePickerIntent, VIDEO_PICKER_REQ_CODE);
    }

    /**
     * Show Why need permission to continue.
     */
    private void showWhyNeedPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage(getResources().getString(R.string.why_need_permission_msg));
        builder.setPositiveButton(getResources().getString(R.string.grant_permission), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ActivityCompat.requestPermissions(activity, GraminAppConstants.STORAGE_PERMISSIONS, REQ_PERMISSION_CODE);
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    /**
     * Open setting to grant permission.
     */
    private void openSettingToGrantPermission() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage(getResources().getString(R.string.open_setting_for_permission));
        builder.setPositiveButton(getResources().getString(R.string.grant_permission), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // if user will denied than ask permission to open setting.
                openSetting();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    /**
     * Open setting screen to grant permission.
     */
    private void openSetting() {
        // Opens this app's details page in system settings, addressed by a package URI, with
        // REQ_SETTING_CODE as the request code.
        sendToSetting = false;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, REQ_SETTING_CODE);
    }

    /**
     * Passes the current comma-separated selection to the city picker so it can show what is
     * already chosen; the answer comes back through onActivityResult with request code 1.
     */
    public void onClickSelectState(View view) {
        Intent intent = new Intent(this, SelectJilloActivity.class);
        intent.putExtra("from", "postuser");
        intent.putExtra("selected", multipleSelectedCity);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1 is treated as a city selection whatever the request code, and its
        // "id" extra replaces the whole selection. RESULT_OK is checked after that, so a video is
        // kept only under the picker request code and with non-null data.
        if (resultCode == 1) {
            multipleSelectedCity = data.getStringExtra("id");
            Log.d("====id", multipleSelectedCity);
            getCityName(multipleSelectedCity);
        } else if (resultCode == RESULT_OK) {
            if (requestCode == VIDEO_PICKER_REQ_CODE && null != data) {

                uri = data.getData();
                Log.d(TAG, "onActivityResult: " + uri);
            }
        }


    }

    /**
     * Builds the button label from the first id's name plus a count of the rest. For "3,7,9" it
     * shows the name of city 3, then " +2 " and the "more" string; an empty selection shows the
     * select-city text.
     */
    private void getCityName(String multipleSelectedCity) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(multipleSelectedCity)) {
            String[] stringArr = multipleSelectedCity.split(",");
            builder.append(checkCity(stringArr[0]));
            if (stringArr.length >= 2) {
                builder.append(" " + "+" + (String.valueOf(stringArr.length - 1)) + " " + getString(R.string.more));
            }
            Log.d("==Selected City", builder.toString());
            binding.btnNext.setText(builder.toString());
        } else {
            binding.btnNext.setText(getString(R.string.select_city));
        }
    }

    /**
     * Searches the cached list from fillLocation one city at a time and returns an empty string
     * when the id is not found, so the label then starts with the count part alone.
     */
    private String checkCity(String cityID) {
        List<CityListModel.Data> dataList = MyPref.getLocationList();
        for (CityListModel.Data obj : dataList) {
            if (obj.getId().compareTo(cityID) == 0) {
                return obj.getName();
            }
        }
        return "";
    }


    /**
     * Builds state, city, title and content the same way as PostSuggestedFeedByUser, but sends a
     * fixed news_type of "5" instead of ads_type, to post_local_news_by_user.php.
     */
    private void postSuggestedLocalVideoByUser(String title, String content, Uri uri) {
        dialog.show();

        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", MyPref.getToken());

        Map<String, RequestBody> reqData = new HashMap<>();
        if (graminPref.getString("SELECTED_LANGUAGE").equals("GUJARATI")) {
            reqData.put("state_id", GraminAppConstants.toRequestBody("1"));
        } else {
            reqData.put("state_id", GraminAppConstants.toRequestBody("2"));
        }

        // Prime users send their selected ids; other users send the single city id saved in
        // MyPref.
        reqData.put("city_id", GraminAppConstants.toRequestBody(isUserVerified ?
                multipleSelectedCity : MyPref.getCityID()));
        reqData.put("title", GraminAppConstants.toRequestBody(title));
        reqData.put("content", GraminAppConstants.toRequestBody(content));
        reqData.put("news_type", GraminAppConstants.toRequestBody("5"));


        MultipartBody.Part imagePart = null;
        if (uri != null) {
            // Here a URI that cannot be turned into a file path ends in a NullPointerException
            // from Objects.requireNonNull before any request is made.
            File file = new File(Objects.requireNonNull(FileUtils.getFilePath(activity, uri)));
            FileUploadProgressReqBody fileBody = new FileUploadProgressReqBody(activity, file, this, uri);
            imagePart = MultipartBody.Part.createFormData("image", file.getName(), fileBody);
        }
        // The file goes in a form part named "image", and its wrapping body is given this activity
        // as its upload callbacks.
        APICaller.postReqWithMultipart("post_local_news_by_user.php", headers, reqData, imagePart, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String resStr = response.body().string();
                        Log.d(TAG, "onResponse: " + resStr);
                        cancelNotification();
                        // The reply must be JSON holding both "status" and "msg". A missing key or
                        // bad JSON throws and ends in the generic error toast, while status "1"
                        // sets RESULT_OK and closes the screen.
                        JSONObject jsonObject = new JSONObject(resStr);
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

    /**
     * Sends the community or local post to post_samuday_video_feed_by_user.php with ads_type taken
     * from typeOfAds; the submit button calls it once validate passes.
     */
    private void PostSuggestedFeedByUser(String title, String content, Uri uri) {
        dialog.show();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", MyPref.getToken());

        Map<String, RequestBody> reqData = new HashMap<>();
        if (graminPref.getString("SELECTED_LANGUAGE").equals("GUJARATI")) {
            reqData.put("state_id", GraminAppConstants.toRequestBody("1"));
        } else {
            reqData.put("state_id", GraminAppConstants.toRequestBody("2"));
        }

        reqData.put("city_id", GraminAppConstants.toRequestBody(isUserVerified ?
                multipleSelectedCity : MyPref.getCityID()));
        reqData.put("title", GraminAppConstants.toRequestBody(title));
        reqData.put("content", GraminAppConstants.toRequestBody(content));
        reqData.put("ads_type", GraminAppConstants.toRequestBody(typeOfAds));

        MultipartBody.Part imagePart = null;
        if (uri != null) {
            // Resolves the path first, so a URI that gives no path closes the dialog and shows an
            // error instead of reaching Objects.requireNonNull below.
            if (FileUtils.getFilePath(activity, uri) == null) {
                dialog.dismiss();
                ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                return;
            }
            File file = new File(Objects.requireNonNull(FileUtils.getFilePath(activity, uri)));
            FileUploadProgressReqBody fileBody = new FileUploadProgressReqBody(activity, file, this, uri);
            imagePart = MultipartBody.Part.createFormData("image", file.getName(), fileBody);
        }
        // Handles the reply the same way as the local news callback: it closes the dialog if still
        // showing, cancels the upload notification once a body arrives, and finishes with
        // RESULT_OK only on status "1". A network failure also cancels the notification.
        APICaller.postReqWithMultipart("post_samuday_video_feed_by_user.php", headers, reqData, imagePart, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String resStr = response.body().string();
                        Log.d(TAG, "onResponse: " + resStr);
                        cancelNotification();
                        JSONObject jsonObject = new JSONObject(resStr);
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


    /**
     * Needs mBuilder and mNotificationManager from uploadStart, so the request body must call
     * uploadStart first. A percentage of 40 gives a bar at 40 of 100 and the text "Upload : 40%",
     * and setOnlyAlertOnce keeps repeated updates from alerting again.
     */
    @Override
    public void onProgressUpdate(int percentage) {
        Log.d(TAG, "onProgressUpdate: " + percentage);
        mBuilder.setOnlyAlertOnce(true);
        mBuilder.setProgress(100, percentage, false);
        mBuilder.setContentText("Upload : " + percentage + "%");
        mNotificationManager.notify(notificationId, mBuilder.build());
    }

    @Override
    public void onError() {
        Log.d(TAG, "onError: ");
        // Only shows a toast; the notification is not changed here.
        ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
    }

    /**
     * Runs when the request body reports completion and switches the notification to its completed
     * state.
     */
    @Override
    public void onFinish() {
        Log.d(TAG, "onFinish: ");
        downloadCompleteNotification();

    }

    @Override
    public void uploadStart() {
        Log.d(TAG, "uploadStart: ");
        createFileUploadProgressNotification();
    }

    /**
     * Display file upload notification
     */
    private void createFileUploadProgressNotification() {
        // Cancels the notification under the old notificationId before a new id is taken, so a
        // second upload does not leave the first one on screen.
        cancelNotification();
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(activity, getResources().getString(R.string.app_name));
        // Casting the current time to int keeps only its low 32 bits, which can be negative; the
        // value serves only as an id.
        notificationId = (int) System.currentTimeMillis();

        //add intent
        Intent launchIntent = new Intent();
        // The empty launch intent gives the notification a content intent without naming any
        // screen.
        PendingIntent pIntent = PendingIntent.getActivity(activity, 0, launchIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // From Android O a notification needs a channel; the app_name string serves as both the
        // channel id and the builder's channel, with lights and vibration off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //NotificationChannel Id is imp for Oreo
            int importance = 4;
            NotificationChannel notificationChanel = new NotificationChannel(getResources().getString(R.string.app_name),
                    NOTIFICATION_CHANNEL_NAME, importance);
            notificationChanel.enableLights(false);
            notificationChanel.enableVibration(false);
            mBuilder.setChannelId(getResources().getString(R.string.app_name));
            mNotificationManager.createNotificationChannel(notificationChanel);
        }
        mBuilder.setSmallIcon(R.drawable.ic_gramin_noti2);
        //content
        mBuilder.setContentTitle(getResources().getString(R.string.app_name)) //title of notification
                .setOngoing(true).setContentText("Uploading...")
                .setContentIntent(pIntent)
                .setTicker("Start Uploading.").setDefaults(0)
                .setOnlyAlertOnce(true) // so when data is updated don't make sound and alert in android 8.0+
                .setProgress(100, 0, true)
                .setPriority(Notification.PRIORITY_HIGH);
        mNotificationManager.notify(notificationId, mBuilder.build());
    }

    /**
     * cancel previous notifications
     */
    private void cancelNotification() {
        // Does nothing before the first notification is created, since the manager is set only in
        // createFileUploadProgressNotification.
        if (mNotificationManager != null) {
            mNotificationManager.cancel(notificationId);
        }
    }

    /**
     * Show upload complete notification
     */
    private void downloadCompleteNotification() {
        // Posts a full-bar, dismissible completed state under the same id, and the cancel that
        // follows then removes it.
        mBuilder.setProgress(100, 100, false);
        mBuilder.setOngoing(false);
        mBuilder.setOnlyAlertOnce(false);
        mBuilder.setContentTitle(getResources().getString(R.string.app_name));
        mBuilder.setContentText("Upload completed..");
        mBuilder.setTicker("Upload completed..");
        mNotificationManager.notify(notificationId, mBuilder.build());
        mNotificationManager.cancel(notificationId);

    }
}
