/*
 * Collects a service listing and posts it to the server as one multipart request. The user picks a
 * city and service category from spinners, fills text fields, and attaches either several images
 * or one video. onCreate fills the spinners from the stored city list and the launching intent's
 * bundle. The preview tap checks storage permission, then opens a picker whose result sets
 * image_or_video_type ("0" for images, "1" for video). The add button runs validateData, which
 * calls postMarketServiceFeed, whose progress request body drives uploadStart, onProgressUpdate
 * and onFinish, and these build and update an upload notification until the response handler
 * cancels it and, on status "1", closes the screen with RESULT_OK.
 */
package com.welrora.gramin.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.welrora.gramin.BaseActivity;
import com.welrora.gramin.R;
import com.welrora.gramin.activity.auth.SplashActivity;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.ActivityAddServiceBinding;
import com.welrora.gramin.models.CityListModel;
import com.welrora.gramin.models.ProductCategoryModel;
import com.welrora.gramin.utils.FileUploadProgressReqBody;
import com.welrora.gramin.utils.FileUtils;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.GraminPref;
import com.welrora.gramin.utils.ImageProcessing;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.PermissionUtil;
import com.welrora.gramin.utils.ToastUtils;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddServiceActivity extends BaseActivity implements View.OnClickListener, FileUploadProgressReqBody.UploadCallbacks {
    private static final String TAG = "AddServiceActivity";
    private ActivityAddServiceBinding binding;
    private Activity activity;
    private PermissionUtil permissionUtil;
    /**
     * Holds the picked video's URI, or a cropped image's URI set by the crop result; the
     * single-file upload branch reads it.
     */
    private Uri photoOrVideoURI = null;
    /**
     * Request codes that tell the two picker results apart in onActivityResult.
     */
    private int IMAGE_PICKER_REQ_CODE = 1003, VIDEO_PICKER_REQ_CODE = 1004;
    /**
     * Progress dialog from GraminAppConstants.showProgress; uploadStart and onError dismiss it,
     * and it is separate from the loading dialog held in dialog1.
     */
    private Dialog dialog;
    private GraminPref graminPref;
    /**
     * City entries read from MyPref; a spinner position indexes this list directly to get the city
     * id.
     */
    private List<CityListModel.Data> locationList;
    private String cityId;
    private List<ProductCategoryModel.DataBean> dataBeanList;
    /**
     * serviceCatId is set by the category spinner; image_or_video_type stays null until a picker
     * result sets it, and its value picks the upload branch.
     */
    private String serviceCatId, image_or_video_type;
    /**
     * Notification state is created in createFileUploadNotification and reused by every later
     * update, so the progress and completion methods need uploadStart to have run first.
     */
    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;
    private int notificationId;
    private String NOTIFICATION_CHANNEL_NAME = "FILE_UPLOAD_NOTIFICATION";
    /**
     * Starts at -1 so the first reported value, even 0, differs and gets shown.
     */
    private int percentDone = -1; // percentage of uploaded file
    Typeface typeface;

    /**
     * Image URIs from the latest image pick, sent in order as the multi-file upload; cleared on
     * each new image result.
     */
    ArrayList<Uri> mArrayUri = new ArrayList<>();

    /**
     * Non-cancelable loading dialog shown for the whole request and closed by dismisDialog from
     * the response callbacks.
     */
    Dialog dialog1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashActivity.setLanguagePref(AddServiceActivity.this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_service);

        // Must run before the spinner setup, because the adapters read the activity and typeface
        // fields set here.
        initViews();

        getCityList();
        getProductType();
    }


    private void initViews() {
        activity = AddServiceActivity.this;

        typeface = ResourcesCompat.getFont(activity, R.font.poppins_regular);
        dialog = GraminAppConstants.showProgress(activity);
        graminPref = new GraminPref(activity);
        permissionUtil = new PermissionUtil(activity);
        binding.back.setOnClickListener(this);
        binding.btnAddService.setOnClickListener(this);
        binding.relImageOrVideoPreview.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;

            case R.id.btn_add_service:
                validateData();
                break;

            case R.id.rel_image_or_video_preview:
                // If permission is missing, the picker opens later from onRequestPermissionsResult
                // once every requested permission is granted.
                if (permissionUtil.isPermissionGranted()) {
                    showPickerDialog();
                } else {
                    permissionUtil.askStoragePosition();
                }
                break;


        }
    }

    /**
     * Checks fields in screen order; the first failing check shows its message and returns, so
     * only one message appears per tap.
     */
    private void validateData() {
        // cityId is filled by the city spinner's selection listener, which a Spinner calls for its
        // initial selection as well.
        if (cityId.isEmpty()) {
            ToastUtils.showToast(activity, getResources().getString(R.string.msg_select_city));
            return;
        }

        if (binding.edtGam.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast(activity, getResources().getString(R.string.msg_select_gam));
            return;
        }

        if (binding.edtName.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast(activity, getResources().getString(R.string.msg_enter_name));
            return;
        }

        // Unlike name and description, firm name and uniqueness are checked without trim, so a
        // value of only spaces passes here.
        if (binding.edtFirmName.getText().toString().isEmpty()) {
            ToastUtils.showToast(activity, getResources().getString(R.string.msg_enter_firm_name));
            return;
        }

        if (serviceCatId.isEmpty()) {
            ToastUtils.showToast(activity, getResources().getString(R.string.msg_select_service_type));
            return;
        }

        if (binding.edtUniqueness.getText().toString().isEmpty()) {
            ToastUtils.showToast(activity, getResources().getString(R.string.msg_enter_uniqueness));
            return;
        }

        if (binding.edtMoreInfo.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast(activity, getResources().getString(R.string.msg_service_description));
            return;
        }

        if (binding.edtPhoneNo.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast(activity, getResources().getString(R.string.msg_enter_mo_no));
            return;
        }

        // Both media checks apply only while no picker result has set image_or_video_type; once it
        // is set, the upload branch depends on the type alone.
        if (TextUtils.isEmpty(image_or_video_type) && photoOrVideoURI == null) {
            ToastUtils.showToast(activity, getResources().getString(R.string.msg_add_service_photo_video));
            return;
        }

        if (TextUtils.isEmpty(image_or_video_type) && mArrayUri.size() == 0) {

            ToastUtils.showToast(activity, getResources().getString(R.string.msg_add_service_photo_video));
            return;
        }


        // Only reached when every check above passed.
        postMarketServiceFeed();


    }


    /**
     * Builds the loading dialog from a custom layout with a transparent window so only the
     * layout's content is visible.
     */
    private void showDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.custom_loading_layout, null);


        builder.setView(view);
        dialog1 = builder.create();

        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Non-cancelable both by back and by outside touch, so the user cannot leave it while the
        // request is running.
        dialog1.setCancelable(false);
        dialog1.setCanceledOnTouchOutside(false);


        dialog1.show();

    }

    /**
     * Guards against a null or already-hidden dialog, since several response paths call this.
     */
    private void dismisDialog() {
        if (dialog1 != null && dialog1.isShowing()) {
            dialog1.dismiss();

        }
    }


    private void getCityList() {
        locationList = MyPref.getLocationList();

        setCitySpinnerAdapter();
    }


    private void setCitySpinnerAdapter() {

        // Both overrides set the text from getName explicitly and read items from locationList
        // rather than the adapter's own item lookup.
        ArrayAdapter adapter = new ArrayAdapter<CityListModel.Data>(activity, android.R.layout.simple_spinner_dropdown_item, locationList) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getDropDownView(position, convertView, parent);
                view.setTypeface(typeface);
                view.setText(locationList.get(position).getName());
                view.setTextColor(getResources().getColor(R.color.black));
                view.setPadding(10, 15, 10, 15);
                view.setTextSize(17);
                return view;
            }


            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The closed spinner view is also built from the drop-down row layout, then given
                // smaller padding than the open rows.
                TextView view = (TextView) super.getDropDownView(position, convertView, parent);
                view.setTypeface(typeface);
                view.setPadding(0, 10, 0, 0);
                view.setText(locationList.get(position).getName());

                return view;
            }


            @Override
            public CityListModel.Data getItem(int position) {
                return locationList.get(position);
            }

            @Override
            public int getCount() {
                return locationList.size();
            }

            @Override
            public long getItemId(int position) {
                // The id is the position, so callers must map back through locationList to get the
                // real city id.
                return position;
            }
        };
        binding.spLocation.setAdapter(adapter);


        binding.spLocation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Position maps into locationList; for example, selecting the third row stores the
                // id of locationList.get(2).
                cityId = locationList.get(position).getId();
                Log.d(TAG, "onItemSelected: " + cityId);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Log.d(TAG, "onNothingSelected: ");
            }
        });


    }


    private void getProductType() {

        // Service categories come from the launching intent under "BUNDLE"; without that bundle no
        // adapter is set and serviceCatId stays null.
        Bundle extras = getIntent().getBundleExtra("BUNDLE");
        if (extras != null) {

            dataBeanList = (List<ProductCategoryModel.DataBean>) extras.getSerializable("SERVICE_TYPES_LIST");

            // Drops the final element of the received list before it is shown, so that entry is
            // never selectable.
            dataBeanList.remove(dataBeanList.size() - 1);
            setProductSpinnerAdapter();
        }

    }


    private void setProductSpinnerAdapter() {
        ArrayAdapter adapter = new ArrayAdapter<ProductCategoryModel.DataBean>(activity, android.R.layout.simple_spinner_item, dataBeanList) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // Drop-down rows are built from super.getView, which uses the simple_spinner_item
                // layout given to this adapter, and are then restyled.
                TextView v = (TextView) super.getView(position, convertView, parent);
                v.setTypeface(typeface);
                v.setText(dataBeanList.get(position).getName());
                v.setPadding(10, 15, 10, 15);
                v.setTextColor(getResources().getColor(R.color.black));
                v.setTextSize(17);
                return v;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView v = (TextView) super.getView(position, convertView, parent);
                v.setTypeface(typeface);
                v.setPadding(0, 10, 0, 0);

                v.setText(dataBeanList.get(position).getName());

                return v;
            }
            @Override
            public int getCount() {
                return dataBeanList.size();
            }
            @Override
            public long getItemId(int position) {
                return position;
            }

        };
        binding.spServiceType.setAdapter(adapter);


        binding.spServiceType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Same position-to-id mapping as the city spinner, through dataBeanList.
                serviceCatId = dataBeanList.get(position).getId();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Log.d(TAG, "onNothingSelected: ");
            }
        });

    }


    private void showPickerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage(getResources().getString(R.string.file_picker_message));

        // Positive button picks a video, negative an image; the result arrives in onActivityResult
        // under the matching request code.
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


    private void pickImage() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);

        // With multiple selection allowed, the result may arrive as ClipData instead of a single
        // data URI; onActivityResult handles both.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        intent.setType("image/*");
        startActivityForResult(intent, IMAGE_PICKER_REQ_CODE);
    }


    private void pickVideo() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        startActivityForResult(intent, VIDEO_PICKER_REQ_CODE);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        // Stays true only if every entry is granted; any denial stops the loop with false, and an
        // empty result array also leaves false.
        boolean isGranted = false;

        for (int permission : grantResults) {
            if (permission == PackageManager.PERMISSION_GRANTED) {
                isGranted = true;
            } else {
                isGranted = false;
                break;
            }
        }

        if (isGranted) {
            showPickerDialog();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, GraminAppConstants.STORAGE_PERMISSIONS[0])
                || ActivityCompat.shouldShowRequestPermissionRationale(activity, GraminAppConstants.STORAGE_PERMISSIONS[1])) {
            permissionUtil.showWhyNeedPermissionDialog();
        } else {
            ToastUtils.showToast(activity, "Unable to get permission");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful picker and settings results are handled here; a cancelled pick leaves
        // the previous selection untouched.
        if (resultCode == Activity.RESULT_OK) {

            // Returning from the settings screen re-checks permission and opens the picker if it
            // is now granted.
            if (requestCode == GraminAppConstants.REQ_SETTING_CODE) {
                if (permissionUtil.isPermissionGranted()) {
                    showPickerDialog();
                }
            } else if (requestCode == IMAGE_PICKER_REQ_CODE) {

                // Clearing first keeps an earlier selection from being mixed into the new upload.
                mArrayUri.clear();
                // A single pick comes back in getData; a multiple pick comes back in ClipData,
                // each item adding one URI in order.
                if (data.getData() != null) {
                    // if single image is selected
                    Uri mImageUri = data.getData();
                    mArrayUri.add(mImageUri);
                } else {
                    ClipData mClipData = data.getClipData();

                    // if multiple image are selected
                    if (mClipData != null) {
                        for (int i = 0; i < mClipData.getItemCount(); i++) {

                            ClipData.Item item = mClipData.getItemAt(i);
                            Uri uri = item.getUri();
                            mArrayUri.add(uri);

                        }
                    }
                }
                // The preview shows the first chosen image; mArrayUri.get(0) needs at least one
                // URI in the list.
                Picasso.get().load(mArrayUri.get(0)).into(binding.selectedImagePreview);
                // Type "0" makes postMarketServiceFeed send every URI in mArrayUri as an array
                // part.
                image_or_video_type = "0";
                binding.isVideo.setVisibility(View.GONE);
            } else if (requestCode == VIDEO_PICKER_REQ_CODE) {
                // Type "1" makes the upload send photoOrVideoURI as a single part; the video badge
                // is shown and a thumbnail replaces the preview.
                photoOrVideoURI = data.getData();
                image_or_video_type = "1";
                binding.isVideo.setVisibility(View.VISIBLE);
                getVideoThumbnail();
            }
        }
        // Crop results are checked apart from the outer result-code test, so this block runs for
        // any crop result and then checks RESULT_OK itself.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                photoOrVideoURI = result.getUri();
                Picasso.get().load(photoOrVideoURI).into(binding.selectedImagePreview);
                // Compresses the cropped file via ImageProcessing; the return value is only
                // written to the log.
                Log.d(TAG, "onActivityResult: " + ImageProcessing.compressImage(new File(Objects.requireNonNull(FileUtils.getFilePath(activity, photoOrVideoURI))), activity, photoOrVideoURI));
            }
        }
    }


    private void openCropImageActivity() {
        // Starts the cropper on photoOrVideoURI; its result returns under
        // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE and replaces that URI.
        CropImage.activity(photoOrVideoURI).setGuidelines(CropImageView.Guidelines.ON_TOUCH).setMultiTouchEnabled(true).start(this);
    }

    private void getVideoThumbnail() {

        // Resolves the content URI to a file path through FileUtils and builds a mini-size video
        // thumbnail for the preview.
        Bitmap bm = ThumbnailUtils.createVideoThumbnail(FileUtils.getFilePath(activity, photoOrVideoURI), MediaStore.Video.Thumbnails.MINI_KIND);
        binding.selectedImagePreview.setImageBitmap(bm);

    }


    private void createFileUploadNotification() {
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


        // The app_name string serves as the channel id here and in the channel created below, so
        // both must match for the notification to appear on Android O and later.
        mBuilder = new NotificationCompat.Builder(activity, getResources().getString(R.string.app_name));
        // A time-based id, cast to int, gives each upload its own notification entry.
        notificationId = (int) System.currentTimeMillis();

        // Pass the Intent to be called when the notification is clicked.
        Intent intent = new Intent();
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Notification channels exist only from Android O; older versions use the builder priority
        // set below instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(getResources().getString(R.string.app_name), NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(false);
            channel.enableVibration(false);
            mBuilder.setChannelId(getResources().getString(R.string.app_name));
            mNotificationManager.createNotificationChannel(channel);
        }
        // Starts as an ongoing, indeterminate progress bar with defaults cleared, so no default
        // sound or vibration; onProgressUpdate later switches it to a determinate percentage.
        mBuilder.setSmallIcon(R.drawable.ic_gramin_noti2).setContentTitle(getResources().getString(R.string.app_name)).setOngoing(true).setContentText("Product add running...") // Displays the progress bar for the first time.
                .setTicker("Product add started").setContentIntent(pendingIntent).setDefaults(0).setProgress(100, 0, true).setPriority(NotificationCompat.PRIORITY_HIGH);

        // Send the notification.

        mNotificationManager.notify(notificationId, mBuilder.build());
    }


    private void cancelNotification() {
        // The manager is only set once uploadStart has run, so a request that fails before the
        // upload starts would otherwise hit a null manager.
        if (mNotificationManager != null) {
            mNotificationManager.cancel(notificationId);
        }
    }


    private void fileUploadCompletedNotification() {
        // Updates the notification.
        mBuilder.setProgress(0, 0, false);
        // Clearing the progress bar and the ongoing flag lets the user dismiss the notification
        // once the file is sent.
        mBuilder.setOngoing(false);
        mBuilder.setContentTitle(getResources().getString(R.string.app_name));
        mBuilder.setContentText("Product add completed");
        mBuilder.setTicker("Product added");
        // Reuses notificationId so this replaces the progress notification instead of adding a
        // second one.
        mNotificationManager.notify(notificationId, mBuilder.build());
    }


    private void postMarketServiceFeed() {


        showDialog();

        HashMap<String, String> header = new HashMap<>();
        // The stored token goes in a "token" header; the form fields are sent as separate
        // request-body parts.
        header.put("token", MyPref.getToken());

        Map<String, RequestBody> map = new HashMap<>();
        map.put("city_id", GraminAppConstants.toRequestBody(cityId));
        map.put("category_id", GraminAppConstants.toRequestBody(serviceCatId));
        map.put("service_name", GraminAppConstants.toRequestBody(binding.edtName.getText().toString()));
        map.put("firm_name", GraminAppConstants.toRequestBody(binding.edtFirmName.getText().toString()));
        map.put("uniqueness", GraminAppConstants.toRequestBody(binding.edtUniqueness.getText().toString()));
        map.put("more_info", GraminAppConstants.toRequestBody(binding.edtMoreInfo.getText().toString()));
        map.put("mobile_no", GraminAppConstants.toRequestBody(binding.edtPhoneNo.getText().toString()));
        map.put("image_or_video_type", GraminAppConstants.toRequestBody(image_or_video_type));
        // Village name is trimmed before sending; the other text fields are sent as typed.
        map.put("village_name", GraminAppConstants.toRequestBody(binding.edtGam.getText().toString().trim()));


        // "0" means images were picked; any other type value takes the single-file branch below.
        if (image_or_video_type.compareTo("0") == 0) {


            // One part per selected image, all under the same "image_or_video[]" name so the
            // server receives them as an array.
            MultipartBody.Part[] multipartTypedOutput = new MultipartBody.Part[mArrayUri.size()];


            for (int index = 0; index < mArrayUri.size(); index++) {
                // Each content URI is resolved to a file path; requireNonNull throws if FileUtils
                // cannot resolve one.
                File file = new File(Objects.requireNonNull(FileUtils.getFilePath(activity, mArrayUri.get(index))));


                if (index != 0) {

                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    multipartTypedOutput[index] = MultipartBody.Part.createFormData("image_or_video[]", file.getName(), requestFile);

                } else {
                    // only the first file reports upload progress
                    FileUploadProgressReqBody requestBody = new FileUploadProgressReqBody(activity, file, this, mArrayUri.get(index));


                    multipartTypedOutput[index] = MultipartBody.Part.createFormData("image_or_video[]", file.getName(), requestBody);


                }


            }


            APICaller.postReqWithMultipartMultiple("post_market_service_feed_by_user.php", header, map, multipartTypedOutput, new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            String response_data = response.body().string();
                            Log.d(TAG, "onResponse: " + response_data);
                            JSONObject jsonObject = new JSONObject(response_data);
                            String STATUS = jsonObject.getString("status");
                            String MSG = jsonObject.getString("msg");

                            // Status "1" clears the form and finishes the activity with RESULT_OK;
                            // any other status keeps the form filled for another try, and the
                            // server's msg is shown either way.
                            if (STATUS.equals("1")) {
                                clearFields();
                            }

                            // These cleanup steps still run after clearFields has called finish,
                            // since finishing does not stop this callback.
                            cancelNotification();
                            ToastUtils.showToast(activity, MSG);
                            dismisDialog();

                        } else {
                            cancelNotification();
                            dismisDialog();
                            ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                        }

                    } catch (Exception ex) {
                        cancelNotification();
                        dismisDialog();
                        ex.printStackTrace();
                        ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // hide progress
                    dismisDialog();
                    cancelNotification();
                    Log.d("====mes", t.getLocalizedMessage());
                    ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                }
            });


        } else {

            // The video branch sends photoOrVideoURI as one part named "image_or_video", with
            // progress reported through the same callbacks.
            File file = new File(Objects.requireNonNull(FileUtils.getFilePath(activity, photoOrVideoURI)));

            FileUploadProgressReqBody requestBody = new FileUploadProgressReqBody(activity, file, this, photoOrVideoURI);

            APICaller.postReqWithMultipart("post_market_service_feed_by_user.php", header, map, MultipartBody.Part.createFormData("image_or_video", file.getName(), requestBody), new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // An unsuccessful response or empty body here has no else branch, so no
                        // cleanup or message runs for it.
                        if (response.isSuccessful() && response.body() != null) {
                            String response_data = response.body().string();
                            Log.d(TAG, "onResponse: " + response_data);
                            JSONObject jsonObject = new JSONObject(response_data);
                            String STATUS = jsonObject.getString("status");
                            String MSG = jsonObject.getString("msg");

                            if (STATUS.equals("1")) {
                                clearFields();
                            }

                            cancelNotification();
                            ToastUtils.showToast(activity, MSG);
                            dismisDialog();

                        }

                    } catch (Exception ex) {
                        cancelNotification();
                        dismisDialog();
                        ex.printStackTrace();
                        ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // hide progress
                    dismisDialog();
                    cancelNotification();
                    Log.d("====mes", t.getLocalizedMessage());
                    ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                }
            });


        }


    }


    /**
     * Sends the same fields with photoOrVideoURI as a single "image_or_video" part whatever the
     * type is; its error and failure paths do not cancel the upload notification.
     */
    private void postMarketServiceFeedOLDwithSingleImage() {

        showDialog();

        HashMap<String, String> header = new HashMap<>();
        header.put("token", MyPref.getToken());

        Map<String, RequestBody> map = new HashMap<>();
        map.put("city_id", GraminAppConstants.toRequestBody(cityId));
        map.put("category_id", GraminAppConstants.toRequestBody(serviceCatId));
        map.put("service_name", GraminAppConstants.toRequestBody(binding.edtName.getText().toString()));
        map.put("firm_name", GraminAppConstants.toRequestBody(binding.edtFirmName.getText().toString()));
        map.put("uniqueness", GraminAppConstants.toRequestBody(binding.edtUniqueness.getText().toString()));
        map.put("more_info", GraminAppConstants.toRequestBody(binding.edtMoreInfo.getText().toString()));
        map.put("mobile_no", GraminAppConstants.toRequestBody(binding.edtPhoneNo.getText().toString()));
        map.put("image_or_video_type", GraminAppConstants.toRequestBody(image_or_video_type));
        map.put("village_name", GraminAppConstants.toRequestBody(binding.edtGam.getText().toString().trim()));

        File file = new File(Objects.requireNonNull(FileUtils.getFilePath(activity, photoOrVideoURI)));

        FileUploadProgressReqBody requestBody = new FileUploadProgressReqBody(activity, file, this, photoOrVideoURI);

        APICaller.postReqWithMultipart("post_market_service_feed_by_user.php", header, map, MultipartBody.Part.createFormData("image_or_video", file.getName(), requestBody), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String response_data = response.body().string();
                        Log.d(TAG, "onResponse: " + response_data);
                        JSONObject jsonObject = new JSONObject(response_data);
                        String STATUS = jsonObject.getString("status");
                        String MSG = jsonObject.getString("msg");

                        if (STATUS.equals("1")) {
                            clearFields();
                        }

                        cancelNotification();
                        ToastUtils.showToast(activity, MSG);
                        dismisDialog();
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                    ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // hide progress
                dismisDialog();
                ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
            }
        });
    }


    /**
     * The village field is not cleared; since finish follows, the cleared state is only briefly
     * visible.
     */
    private void clearFields() {
        binding.edtName.getText().clear();
        binding.edtFirmName.getText().clear();
        binding.edtUniqueness.getText().clear();
        binding.edtMoreInfo.getText().clear();
        binding.edtPhoneNo.getText().clear();
        cityId = "";
        serviceCatId = "";
        binding.selectedImagePreview.setImageResource(0);
        if (binding.isVideo.getVisibility() == View.VISIBLE) {
            binding.isVideo.setVisibility(View.GONE);
        }

        // RESULT_OK tells the caller a service was added; finish closes this screen right after.
        setResult(RESULT_OK);
        finish();

    }


    @Override
    public void onProgressUpdate(int percentage) {

        // Skips repeated values; for example, reports of 5, 5 and 6 give two notification updates,
        // not three.
        if (percentDone != percentage) {
            percentDone = percentage;
            Log.d("FileUploadProgress", "onProgressUpdate: " + percentage);
            // Switches the bar from indeterminate to determinate out of 100 and shows the number
            // in the text.
            mBuilder.setProgress(100, percentage, false);
            mBuilder.setContentText("Progress : " + percentage + "%");

            mNotificationManager.notify(notificationId, mBuilder.build());
        }
    }

    @Override
    public void onError() {
        // Dismisses the progress dialog, not the loading dialog shown by showDialog, which the
        // network callbacks close.
        dialog.dismiss();
        Log.d("FileUploadProgress", "onError: ");
        ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));

    }

    @Override
    public void onFinish() {
        Log.d("FileUploadProgress", "onFinish: ");
        // Marks the file as sent; the response callback later cancels this same notification.
        fileUploadCompletedNotification();
    }

    @Override
    public void uploadStart() {
        Log.d("FileUploadProgress", "uploadStart: ");
        // Hides the progress dialog if shown, then starts the notification that the later progress
        // calls depend on.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }

        createFileUploadNotification();


    }


}
