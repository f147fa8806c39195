/*
 * Lets a user post a product listing: village name, product name, description, mobile number,
 * optional company name and price, a city, a product category and a Yes/No stock flag, plus either
 * one or more gallery images or a single video. onCreate binds the layout, wires the click
 * listeners and fills three spinners: cities from MyPref, a fixed two-entry stock list, and
 * categories passed in the launching intent. Spinner listeners and onActivityResult write shared
 * fields (cityId, productCategoryId, image_or_video_type, mArrayUri, photoOrVideoURI), which
 * validateFields checks before postMarketProductFeed builds a multipart request from them. The
 * activity is also the upload callback for FileUploadProgressReqBody: uploadStart creates a
 * progress notification that onProgressUpdate and onFinish then update. The response handler
 * cancels that notification, and a status of "1" clears the form and finishes with RESULT_OK.
 */
package com.welrora.gramin.activity;

import android.annotation.SuppressLint;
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
import com.welrora.gramin.activity.chat.ChatListActivity;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.ActivityAddProductBinding;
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

/**
 * Implements View.OnClickListener so every clickable view set up in initViews routes to onClick.
 * Implements UploadCallbacks so the activity itself can be handed to FileUploadProgressReqBody as
 * its progress listener.
 */
public class AddProductActivity extends BaseActivity implements View.OnClickListener, FileUploadProgressReqBody.UploadCallbacks {

    private static final String TAG = "AddProductActivity"; //class name
    private ActivityAddProductBinding binding; //view binding
    private Activity activity;  //current class activity
    Typeface typeface; //font
    private Dialog dialog; //progress dialog
    private PermissionUtil permissionUtil; //global runtime permission util
    private List<CityListModel.Data> locationList;
    private List<ProductCategoryModel.DataBean> dataBeanList;
    /**
     * An empty string means "not chosen yet"; validateFields rejects an empty cityId or
     * productCategoryId. The submitted Yes/No value comes from the stock spinner's position, not
     * from stockAvailStr.
     */
    private String cityId = "", stockAvailStr = "", productCategoryId = "";
    private ProductCategoryModel.DataBean dataBean;
    /**
     * Holds the single picked video, or the cropped image URI from the crop flow. It is read only
     * when image_or_video_type is not "0".
     */
    private Uri photoOrVideoURI = null;
    /**
     * These request codes let onActivityResult tell the image picker result apart from the video
     * picker result. They must stay distinct from each other, from
     * GraminAppConstants.REQ_SETTING_CODE and from CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private int IMAGE_PICKER_REQ_CODE = 1003, VIDEO_PICKER_REQ_CODE = 1004;
    /**
     * Empty until a gallery pick succeeds: "0" after images, "1" after a video. It is sent to the
     * server unchanged and selects the upload branch in postMarketProductFeed.
     */
    private String image_or_video_type = "";

    /**
     * mNotificationManager and mBuilder stay null until createFileUploadNotification runs from
     * uploadStart. onProgressUpdate and fileUploadCompletedNotification dereference them, so they
     * depend on uploadStart having been called first; cancelNotification checks for null.
     */
    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * Set from the current time in milliseconds, cast to int, so each upload gets its own id.
     * Every later notify and cancel reuses the id, which replaces or removes that same
     * notification.
     */
    private int notificationId;
    private String NOTIFICATION_CHANNEL_NAME = "FILE_UPLOAD_NOTIFICATION";
    /**
     * Starting at -1 means the first progress callback, even 0, always differs and gets posted.
     * Example: callbacks 0, 0, 1 post the notification at 0 and at 1 only.
     */
    private int percentDone = -1;
    private GraminPref graminPref;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashActivity.setLanguagePref(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_product);
        // initViews must run before the spinner setup calls, because it assigns activity and
        // typeface, which the adapters use as context and font.
        initViews();
        getCityList();
        setStockAvailabilitySpinner();
        getProductType();
    }

    //init all view references
    private void initViews() {
        // Stored once and used as the Context for adapters, dialogs, toasts and file path lookups
        // throughout the class.
        activity = AddProductActivity.this;
        graminPref = new GraminPref(AddProductActivity.this);
        // Held so uploadStart can dismiss it if it is showing when the upload begins. It is
        // separate from the loading dialog kept in dialog1.
        dialog = GraminAppConstants.showProgress(activity);
        // Applied to every row of all three spinners, both in the dropdown and in the closed view.
        typeface = ResourcesCompat.getFont(activity, R.font.poppins_regular);

        permissionUtil = new PermissionUtil(activity);

        binding.back.setOnClickListener(this);
        binding.ivChat.setOnClickListener(this);

        binding.linPickMedia.setOnClickListener(this);

        binding.btnAddProduct.setOnClickListener(this);
    }

    //get city list from mypref
    private void getCityList() {
        // The spinner shows this list in its stored order, and the selected index is used directly
        // as an index back into it.
        locationList = MyPref.getLocationList();
        setCitySpinnerAdapter();
    }

    //all stock availability items for spinner.
    private void setStockAvailabilitySpinner() {
        List<String> stockAvail = new ArrayList<>();
        // The order matters: position 0 is sent as "Yes" and any other position as "No" in
        // validateFields, whatever the label text says.
        stockAvail.add(getResources().getString(R.string.ha));
        stockAvail.add(getResources().getString(R.string.na));
        ArrayAdapter stockAvailAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_dropdown_item, stockAvail) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // Takes the dropdown TextView from ArrayAdapter and then restyles it and resets
                // its text from the list. Each dropdown row gets 10/15 padding, black text and a
                // size of 17.
                @SuppressLint("ViewHolder") TextView mTextView = (TextView) super.getDropDownView(position, convertView, parent);
                mTextView.setTypeface(typeface);
                mTextView.setText(stockAvail.get(position));
                mTextView.setTextColor(getResources().getColor(R.color.black));
                mTextView.setPadding(10, 15, 10, 15);
                mTextView.setTextSize(17);
                return mTextView;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The closed spinner view is also built from the dropdown row layout, but with
                // tighter top-only padding and no colour or size override.
                TextView mTextView = (TextView) super.getDropDownView(position, convertView, parent);
                mTextView.setTypeface(typeface);
                mTextView.setPadding(0, 10, 0, 0);
                mTextView.setText(stockAvail.get(position));
                return mTextView;
            }

            @Override
            public String getItem(int position) {
                return stockAvail.get(position);
            }

            @Override
            public int getCount() {
                return stockAvail.size();
            }
        };
        binding.spStock.setAdapter(stockAvailAdapter);
        binding.spStock.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Keeps the label of the chosen row. The value actually posted is derived from
                // getSelectedItemPosition instead.
                stockAvailStr = stockAvail.get(i);
                Log.d(TAG, "onItemSelected: " + cityId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Log.d(TAG, "onNothingSelected: ");
            }
        });
    }

    //set city list for spinner
    private void setCitySpinnerAdapter() {
        // Without the overrides below, ArrayAdapter would render each CityListModel.Data with
        // toString(). Here both views show getName() instead.
        ArrayAdapter citySpinnerAdapter = new ArrayAdapter<CityListModel.Data>(activity, android.R.layout.simple_spinner_dropdown_item, locationList) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                @SuppressLint("ViewHolder") TextView mTextView = (TextView) super.getDropDownView(position, convertView, parent);
                mTextView.setTypeface(typeface);
                mTextView.setText(locationList.get(position).getName());
                mTextView.setTextColor(getResources().getColor(R.color.black));
                mTextView.setPadding(10, 15, 10, 15);
                mTextView.setTextSize(17);
                return mTextView;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView mTextView = (TextView) super.getDropDownView(position, convertView, parent);
                mTextView.setTypeface(typeface);
                mTextView.setPadding(0, 10, 0, 0);
                mTextView.setText(locationList.get(position).getName());
                return mTextView;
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
                // Uses the row position as the item id, because the model items have no numeric id
                // to offer here.
                return position;
            }
        };
        binding.spLocation.setAdapter(citySpinnerAdapter);
        binding.spLocation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // An Android Spinner reports its initial selection once it is laid out with a
                // non-empty adapter. So the first city's id normally lands in cityId without the
                // user touching the spinner.
                cityId = locationList.get(i).getId();
                Log.d(TAG, "onItemSelected: " + cityId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Log.d(TAG, "onNothingSelected: ");
            }
        });
    }

    //get to product list from previous activity and set it into spinner
    private void getProductType() {
        // Reads the category list from the Bundle extra "BUNDLE". If that extra is absent, no
        // category adapter is set, productCategoryId stays empty, and validateFields blocks
        // submission.
        Bundle bundle = getIntent().getBundleExtra("BUNDLE");
        if (bundle != null) {
            dataBeanList = (List<ProductCategoryModel.DataBean>) bundle.getSerializable("PRODUCT_TYPE_LIST");
            // Removes the last category from the received list before showing it. This requires at
            // least one entry, because an empty list makes remove(-1) throw
            // IndexOutOfBoundsException.
            dataBeanList.remove(dataBeanList.size() - 1);
            setProductSpinnerAdapter();
        }
    }

    //set product list adapter
    private void setProductSpinnerAdapter() {
        // Unlike the other two spinners, this one uses simple_spinner_item, and both the dropdown
        // and the closed view are built from super.getView.
        ArrayAdapter stockAvailAdapter = new ArrayAdapter<ProductCategoryModel.DataBean>(activity, android.R.layout.simple_spinner_item, dataBeanList) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                @SuppressLint("ViewHolder") TextView mTextView = (TextView) super.getView(position, convertView, parent);
                mTextView.setTypeface(typeface);
                mTextView.setText(dataBeanList.get(position).getName());
                mTextView.setPadding(10, 15, 10, 15);
                mTextView.setTextColor(getResources().getColor(R.color.black));
                mTextView.setTextSize(17);
                return mTextView;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView mTextView = (TextView) super.getView(position, convertView, parent);
                mTextView.setTypeface(typeface);
                mTextView.setPadding(0, 10, 0, 0);
                mTextView.setText(dataBeanList.get(position).getName());
                return mTextView;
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
        binding.spProductType.setAdapter(stockAvailAdapter);
        binding.spProductType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the id of the selected category. Like the city spinner, it is filled by
                // the spinner's initial selection once the list is non-empty.
                productCategoryId = dataBeanList.get(i).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Log.d(TAG, "onNothingSelected: ");
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.iv_chat:
                startActivity(new Intent(activity, ChatListActivity.class));
                break;
            case R.id.lin_pick_media:
                // The picker opens only once storage permission is held. Otherwise a request is
                // made, and onRequestPermissionsResult opens the picker if everything was granted.
                if (permissionUtil.isPermissionGranted()) {
                    showPickerDialog();
                } else {
                    permissionUtil.askStoragePosition();
                }
                break;
            case R.id.btn_add_product:
                validateFields();
                break;
        }
    }

    //validate all edittext fields.
    private void validateFields() {
        // Checks run in a fixed order, and only the first failing field shows a toast before the
        // method returns. Company name and price are never checked, so they may be posted empty.
        if (binding.edtGam.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast(activity, getResources().getString(R.string.msg_select_gam));
        } else if (binding.edtName.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast(activity, getResources().getString(R.string.msg_enter_product_name));
        } else if (binding.edtMoreInfo.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast(activity, getResources().getString(R.string.msg_product_description));
        } else if (binding.edtMobileNumber.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast(activity, getResources().getString(R.string.msg_enter_mo_no));
        } else if (cityId.isEmpty()) {
            ToastUtils.showToast(activity, getResources().getString(R.string.msg_select_city));
        } else if (TextUtils.isEmpty(image_or_video_type) && photoOrVideoURI == null) {
            ToastUtils.showToast(activity, getResources().getString(R.string.msg_add_service_photo_video));
        } else if (TextUtils.isEmpty(image_or_video_type) && mArrayUri.size() == 0) {
            ToastUtils.showToast(activity, getResources().getString(R.string.msg_add_service_photo_video));
        } else if (productCategoryId.isEmpty()) {
            ToastUtils.showToast(activity, "Please select product category");
        } else {
            // Maps spinner position to the server value: position 0 becomes "Yes", any other
            // position becomes "No".
            String tempYesNo = binding.spStock.getSelectedItemPosition() == 0 ? "Yes" : "No";
            // Texts are passed untrimmed. Only the village name is trimmed, inside
            // postMarketProductFeed.
            postMarketProductFeed(binding.edtCompnyName.getText().toString(),
                    binding.edtName.getText().toString(),
                    binding.edtPricePerKg.getText().toString(),
                    binding.edtMoreInfo.getText().toString(),
                    binding.edtMobileNumber.getText().toString(),
                    tempYesNo);
        }
    }

    /**
     * The loading dialog shown during the network call. showDialog replaces it with a new instance
     * on each call, and dismisDialog tolerates it being null or already hidden.
     */
    Dialog dialog1;

    /**
     * The dialog cannot be cancelled by back press or an outside touch, so it stays up until a
     * response path calls dismisDialog. The transparent window background leaves only the custom
     * layout visible.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        @SuppressLint("InflateParams") View view = LayoutInflater.from(activity).inflate(R.layout.custom_loading_layout, null);
        builder.setView(view);
        dialog1 = builder.create();
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog1.setCancelable(false);
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.show();
    }


    private void dismisDialog() {
        if (dialog1 != null && dialog1.isShowing()) {
            dialog1.dismiss();
        }
    }

    //call add product api
    private void postMarketProductFeed(String companyName, String productName, String price, String moreInfo, String mobileNo, String yesNoStocks) {
        // Every path through the callbacks below, success, bad response, parse error or failure,
        // calls dismisDialog to close this dialog.
        showDialog();
        HashMap<String, String> headers = new HashMap<>();
        // The session token from MyPref goes in a "token" header on the request.
        headers.put("token", MyPref.getToken());

        // Each text value is wrapped as a RequestBody part. The map keys are the form field names
        // the endpoint receives.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("city_id", GraminAppConstants.toRequestBody(cityId));
        params.put("category_id", GraminAppConstants.toRequestBody(productCategoryId));
        params.put("product_name", GraminAppConstants.toRequestBody(productName));
        params.put("company_name", GraminAppConstants.toRequestBody(companyName));
        params.put("price", GraminAppConstants.toRequestBody(price));
        params.put("more_info", GraminAppConstants.toRequestBody(moreInfo));
        params.put("mobile_no", GraminAppConstants.toRequestBody(mobileNo));
        params.put("image_or_video_type", GraminAppConstants.toRequestBody(image_or_video_type));
        params.put("village_name", GraminAppConstants.toRequestBody(binding.edtGam.getText().toString().trim()));
        params.put("stock_availability", GraminAppConstants.toRequestBody(yesNoStocks));

        // A type of "0" uploads every URI in mArrayUri as an array field. Any other type uploads
        // photoOrVideoURI as a single file.
        if (image_or_video_type.compareTo("0") == 0) {
            // The array is sized to the number of picked images, and each index gets exactly one
            // part under "image_or_video[]".
            MultipartBody.Part[] surveyImagesParts = new MultipartBody.Part[mArrayUri.size()];
            for (int index = 0; index < mArrayUri.size(); index++) {
                // A URI that FileUtils cannot turn into a path makes requireNonNull throw
                // NullPointerException here, before any request is sent.
                File file = new File(Objects.requireNonNull(FileUtils.getFilePath(activity, mArrayUri.get(index))));
                // Because only index 0 is wrapped in FileUploadProgressReqBody, uploadStart,
                // onProgressUpdate and onFinish are all driven by that first file alone.
                if (index != 0) {
                    RequestBody surveyBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    surveyImagesParts[index] = MultipartBody.Part.createFormData("image_or_video[]", file.getName(), surveyBody);
                } else {
                    // only the first image reports upload progress
                    FileUploadProgressReqBody fileUploadProgressReqBody = new FileUploadProgressReqBody(activity, file, this, mArrayUri.get(index));
                    surveyImagesParts[index] = MultipartBody.Part.createFormData("image_or_video[]", file.getName(), fileUploadProgressReqBody);
                }

            }

            // Retrofit on Android runs these callbacks on the main thread, so they can touch
            // views, toasts and dialogs directly.
            APICaller.postReqWithMultipartMultiple("post_market_product_feed_by_user.php", headers, params, surveyImagesParts, new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            String strResponse = response.body().string();
                            Log.d(TAG, "onResponse: " + strResponse);
                            JSONObject jsonObject = new JSONObject(strResponse);
                            // A missing "status" or "msg" throws JSONException, which the catch
                            // below turns into the generic error.
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            // A status of "1" is treated as success. clearFields then resets the
                            // form and finishes the activity. For any other status the form is
                            // kept and only the server's msg is shown.
                            if (status.equals("1")) {
                                clearFields();
                            }

                            // Runs for every parsed response, so the progress or completed
                            // notification is removed whether or not the server accepted the
                            // product.
                            cancelNotification();

                            ToastUtils.showToast(activity, msg);
                            dismisDialog();
                        } else {
                            dismisDialog();
                            ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismisDialog();
                        ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Called for transport failures such as no network. The notification and
                    // dialog are removed and a generic error is shown.
                    cancelNotification();
                    dismisDialog();
                    Log.d(TAG, "onFailure: " + t.getMessage());
                    ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                }
            });
        } else {
            // Single-file branch: the picked video, or a cropped image. The file is wrapped so
            // that it reports upload progress.
            File file = new File(Objects.requireNonNull(FileUtils.getFilePath(activity, photoOrVideoURI)));
            FileUploadProgressReqBody fileUploadProgressReqBody = new FileUploadProgressReqBody(activity, file, this, photoOrVideoURI);

            // This branch sends a single part named "image_or_video", without the array brackets
            // used for multiple images.
            APICaller.postReqWithMultipart("post_market_product_feed_by_user.php", headers, params, MultipartBody.Part.createFormData("image_or_video", file.getName(), fileUploadProgressReqBody), new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            String strResponse = response.body().string();
                            Log.d(TAG, "onResponse: " + strResponse);
                            JSONObject jsonObject = new JSONObject(strResponse);
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");
                            if (status.equals("1")) {
                                clearFields();
                            }

                            cancelNotification();

                            ToastUtils.showToast(activity, msg);
                            dismisDialog();
                        } else {
                            dismisDialog();
                            ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismisDialog();
                        ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    cancelNotification();
                    dismisDialog();
                    Log.d(TAG, "onFailure: " + t.getMessage());
                    ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                }
            });
        }
    }

    //clear all fields after upload success
    private void clearFields() {
        // Resets the entered values and selections, then returns RESULT_OK so the launching
        // activity can react, and closes this screen.
        binding.edtName.getText().clear();
        binding.edtPricePerKg.getText().clear();
        binding.edtMobileNumber.getText().clear();
        binding.edtMoreInfo.getText().clear();
        cityId = "";
        productCategoryId = "";
        binding.selectedImagePreview.setImageResource(0);
        if (binding.isVideo.getVisibility() == View.VISIBLE) {
            binding.isVideo.setVisibility(View.GONE);
        }
        setResult(RESULT_OK);
        finish();
    }

    //show picker AlertDialog to pick video or image from GALLERY
    private void showPickerDialog() {
        // The positive button opens the video picker and the negative button opens the image
        // picker. The neutral button only closes the dialog.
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

    //launch gallery to pick one or more images.
    private void pickImage() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // With EXTRA_ALLOW_MULTIPLE set, a single pick comes back in getData() and a multi-pick
        // comes back in getClipData(). onActivityResult handles both cases.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setType("image/*");
        startActivityForResult(intent, IMAGE_PICKER_REQ_CODE);
    }

    //launch gallery to pick SINGLE video.
    private void pickVideo() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // There is no multiple-selection extra here, so exactly one video URI is returned, in
        // getData().
        intent.setType("video/*");
        startActivityForResult(intent, VIDEO_PICKER_REQ_CODE);
    }

    //handle runtimePermission result
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the result of the storage permission request (REQ_PERMISSION_CODE) is handled;
        // other request codes pass through untouched.
        if (requestCode == GraminAppConstants.REQ_PERMISSION_CODE) {
            // All results must be granted; the first denial sets false and stops the loop.
            // Example: [GRANTED, DENIED] gives false. An empty array, as from a cancelled request,
            // also leaves it false.
            boolean isAllPermissionGranted = false;
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    isAllPermissionGranted = true;
                } else {
                    isAllPermissionGranted = false;
                    break;
                }
            }
            if (isAllPermissionGranted) {
                showPickerDialog();
            } else {
                // If the system would still show a rationale for either of the first two storage
                // permissions, the explanation dialog is shown. Otherwise the request was refused
                // without a rationale, and only a toast appears. The array must hold at least two
                // entries.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, GraminAppConstants.STORAGE_PERMISSIONS[0]) || ActivityCompat.shouldShowRequestPermissionRationale(activity, GraminAppConstants.STORAGE_PERMISSIONS[1])) {
                    permissionUtil.showWhyNeedPermissionDialog();
                } else {
                    ToastUtils.showToast(activity, "Unable to get permission");
                }
            }
        }
    }

    //handling [Activities] onActivityResult here
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful returns are handled here, so a cancelled picker keeps whatever was
        // selected before.
        if (resultCode == RESULT_OK) {
            // Returning from the settings screen: the permission is checked again and the picker
            // opens if it is now held.
            if (requestCode == GraminAppConstants.REQ_SETTING_CODE) {
                if (permissionUtil.isPermissionGranted()) {
                    showPickerDialog();
                }
            } else if (requestCode == IMAGE_PICKER_REQ_CODE) {
                // Cleared first so that a new image pick replaces the earlier set instead of
                // adding to it.
                mArrayUri.clear();
                if(data.getData() != null)
                {
                    Uri mImageUri=data.getData();
                    mArrayUri.add(mImageUri);
                }
                else {
                    // Multi-select results arrive as ClipData; each item's URI is added in the
                    // order the picker returned them.
                    if (data.getClipData() != null) {
                        ClipData mClipData = data.getClipData();
                        for (int i = 0; i < mClipData.getItemCount(); i++) {

                            ClipData.Item item = mClipData.getItemAt(i);
                            Uri uri = item.getUri();
                            mArrayUri.add(uri);
                            }
                        }
                    }



                // Previews the first image only. This expects at least one URI, since an empty
                // mArrayUri makes get(0) throw.
                Picasso.get().load(mArrayUri.get(0)).into(binding.selectedImagePreview);
                // Selects the multi-image upload branch. photoOrVideoURI is left as it was.
                image_or_video_type = "0";
                binding.isVideo.setVisibility(View.GONE);
            } else if (requestCode == VIDEO_PICKER_REQ_CODE) {
                // Replaces the single media URI. Any earlier image list stays in mArrayUri but is
                // ignored, because the type is now "1".
                photoOrVideoURI = data.getData();
                image_or_video_type = "1";
                binding.isVideo.setVisibility(View.VISIBLE);
                getVideoThumbnail();
            }
        }
        // Checked outside the RESULT_OK block. The crop result then replaces photoOrVideoURI,
        // updates the preview and logs the compression call's return value, without changing
        // image_or_video_type.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                photoOrVideoURI = result.getUri();
                Picasso.get().load(photoOrVideoURI).into(binding.selectedImagePreview);
                File fimg = new File(Objects.requireNonNull(FileUtils.getFilePath(activity, photoOrVideoURI)));
                Log.d(TAG, "onActivityResult: " + ImageProcessing.compressImage(fimg, activity, photoOrVideoURI));
            }
        }
    }

    //open CropImageActivity
    private void openCropImageActivity() {
        // Opens the crop screen for photoOrVideoURI with guidelines shown on touch and multi-touch
        // enabled. Its result arrives in the CROP_IMAGE_ACTIVITY_REQUEST_CODE branch of
        // onActivityResult.
        CropImage.activity(photoOrVideoURI)
                .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                .setMultiTouchEnabled(true)
                .start(AddProductActivity.this);
    }

    //get thumbNail bitmap for video
    private void getVideoThumbnail() {
        // Builds a MINI_KIND frame from the video's file path. ThumbnailUtils returns null when it
        // cannot decode one, which leaves the preview empty.
        Bitmap thumb = ThumbnailUtils.createVideoThumbnail(FileUtils.getFilePath(activity, photoOrVideoURI), MediaStore.Video.Thumbnails.MINI_KIND);
        binding.selectedImagePreview.setImageBitmap(thumb);
    }

    //upload file progress listener for single and multiple pictures
    @Override
    public void onProgressUpdate(int percentage) {
        Log.d("FileUploadProgress", "onProgressUpdate: " + percentage);
        // Skips repeat percentages, so the notification is rebuilt only when the value changes.
        if (percentDone != percentage) {
            percentDone = percentage;
            mBuilder.setOnlyAlertOnce(true);
            // Switches from the indeterminate bar set at creation to a determinate bar out of 100.
            mBuilder.setProgress(100, percentage, false);
            mBuilder.setContentText("Progress : " + percentage + "%");
            mNotificationManager.notify(notificationId, mBuilder.build());
        }
    }

    @Override
    public void onError() {
        Log.d("FileUploadProgress", "onError: ");
        // Shows the generic error toast when the progress body reports a failure.
        ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
    }

    @Override
    public void onFinish() {
        Log.d("FileUploadProgress", "onFinish: ");
        // Marks the notification as completed once the first file's bytes are written. The
        // response handler later cancels it.
        fileUploadCompletedNotification();
    }

    @Override
    public void uploadStart() {
        Log.d("FileUploadProgress", "uploadStart: ");
        // Closes the dialog created in initViews if it is showing. The loading dialog in dialog1
        // stays up until the response arrives.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        createFileUploadNotification();
    }

    //create file upload notification
    private void createFileUploadNotification() {
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The app_name string is used as the channel id, and the same id is registered as the
        // channel on Android O and later.
        mBuilder = new NotificationCompat.Builder(activity, getResources().getString(R.string.app_name));
        // Each upload gets a new id, so a later upload never updates an earlier upload's
        // notification.
        notificationId = (int) System.currentTimeMillis();

        Intent notificationIntent = new Intent();
        PendingIntent contentIntent = PendingIntent.getActivity(activity, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Notification channels exist only from API 26. Creating a channel whose id already exists
        // does not make a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(getResources().getString(R.string.app_name), NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(false);
            channel.enableVibration(false);
            mBuilder.setChannelId(getResources().getString(R.string.app_name));
            mNotificationManager.createNotificationChannel(channel);
        }

        // Ongoing, so the user cannot swipe it away during the upload. It starts as an
        // indeterminate bar until the first onProgressUpdate, and setDefaults(0) turns off default
        // sound, vibration and lights.
        mBuilder.setSmallIcon(R.drawable.ic_gramin_noti2)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setOngoing(true)
                .setContentText("Product add running...")
                .setTicker("Product add started")
                .setContentIntent(contentIntent)
                .setOnlyAlertOnce(true)
                .setDefaults(0)
                .setProgress(100, 0, true)
                .setPriority(NotificationCompat.PRIORITY_HIGH);

        mNotificationManager.notify(notificationId, mBuilder.build());
    }

    /**
     * The null check lets the response callbacks call this even when uploadStart never ran and no
     * notification exists.
     */
    private void cancelNotification() {
        if (mNotificationManager != null) {
            mNotificationManager.cancel(notificationId);
        }
    }

    private void fileUploadCompletedNotification() {
        // A max of 0 removes the progress bar. Clearing ongoing makes the notification
        // dismissible, and clearing only-alert-once lets this update alert again.
        mBuilder.setProgress(0, 0, false);
        mBuilder.setOngoing(false);
        mBuilder.setOnlyAlertOnce(false);
        mBuilder.setContentTitle(getResources().getString(R.string.app_name));
        mBuilder.setContentText("Product add completed");
        mBuilder.setTicker("Product added");
        mNotificationManager.notify(notificationId, mBuilder.build());
    }
    /**
     * Initialised when the activity is constructed, so it is never null when onActivityResult or
     * validateFields read it. It holds the URIs from the latest image pick.
     */
    ArrayList<Uri> mArrayUri = new ArrayList<>();
}
