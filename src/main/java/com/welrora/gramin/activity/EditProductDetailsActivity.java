/*
 * Lets a user edit an existing market product listing. The product passed in the launching intent
 * prefills a form of text fields and three spinners for city, category and stock. The user may
 * attach new images or one video, and the form is sent as a multipart POST. onCreate fixes the
 * order: views and shared fields first, then the intent's product, then the city list read from
 * preferences, then the category request whose reply arrives later, then prefilling. Picking media
 * sets image_or_video_type, mArrayUri and photoOrVideoURI, and editProduct reads that shared state
 * to choose one of three upload calls.
 */
package com.welrora.gramin.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.welrora.gramin.BaseActivity;
import com.welrora.gramin.R;
import com.welrora.gramin.activity.auth.SplashActivity;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.ActivityEditProductDetailsBinding;
import com.welrora.gramin.models.CityListModel;
import com.welrora.gramin.models.ProductCategoryModel;
import com.welrora.gramin.models.ProductFeedDetailModel;
import com.welrora.gramin.utils.FileUploadProgressReqBody;
import com.welrora.gramin.utils.FileUtils;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.GraminPref;
import com.welrora.gramin.utils.ImageProcessing;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.PermissionUtil;
import com.welrora.gramin.utils.ToastUtils;
import com.google.gson.Gson;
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
 * Serves as the click listener for the back, pick-media and save views, and as the upload callback
 * target handed to each FileUploadProgressReqBody built in editProduct.
 */
public class EditProductDetailsActivity extends BaseActivity implements View.OnClickListener,FileUploadProgressReqBody.UploadCallbacks {
    private static final String TAG = "EditProductDetailsAct";
    GraminPref graminPref;
    /**
     * Single file part for a video upload; only editProduct's video branch assigns it, so it stays
     * null until a video edit is sent.
     */
    MultipartBody.Part part = null;
    private ActivityEditProductDetailsBinding binding;
    private Activity activity;
    private Dialog dialog;
    /**
     * Cities read from MyPref in getCityList; the city adapter, its selection listener and
     * setUpData all index into it by position.
     */
    private List<CityListModel.Data> locationList;
    /**
     * Starts empty in initViews and is filled by the category reply; the category spinner's
     * adapter is attached only after that fill.
     */
    private List<ProductCategoryModel.DataBean> productCategoryList;
    Typeface typeface;
    private PermissionUtil permissionUtil;
    /**
     * Request codes that let onActivityResult tell an image pick from a video pick.
     */
    private int IMAGE_PICKER_REQ_CODE = 1003;
    private int VIDEO_PICKER_REQ_CODE = 1004;
    /**
     * Ids sent as city_id and category_id, filled by the spinners' selection listeners and reset
     * by clearFields; validateFields refuses to submit while cityId is empty but never checks
     * productCategoryId.
     */
    private String cityId = "";
    private String productCategoryId = "";
    /**
     * URI of the picked video or of a crop result, read by getVideoThumbnail and by the video
     * upload branch.
     */
    private Uri photoOrVideoURI = null;
    /**
     * Media mode sent to the server: empty while nothing new is picked, "0" after an image pick,
     * "1" after a video pick; once set it is never reset to empty.
     */
    private String image_or_video_type = "";
    /**
     * Product being edited, read from the intent in parseData; its id names the record the edit
     * request updates.
     */
    private ProductFeedDetailModel.DataBean productFeedDetailModel;
    /**
     * Image URIs from the latest image pick, cleared before each new pick is recorded and uploaded
     * together when the type is "0".
     */
    ArrayList<Uri> mArrayUri = new ArrayList<Uri>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashActivity.setLanguagePref(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_product_details);
        // initViews must come first because the adapters use activity and typeface and the
        // category reply appends to productCategoryList.
        initViews();
        parseData();
        getCityList();
        // The category request is asynchronous, so its spinner is filled and preselected in the
        // reply, while setUpData can preselect the city at once because getCityList reads it
        // synchronously.
        getMarketProductCategory();
        setUpData();
        setStockAvailabilitySpinner();
    }

    /**
     * Two fixed entries, position 0 from R.string.ha and position 1 from R.string.na;
     * validateFields maps position 0 to "Yes" and any other to "No", and the end of this method
     * maps the stored value back the same way.
     */
    private void setStockAvailabilitySpinner() {
        List<String> stockAvail = new ArrayList<>();
        stockAvail.add(getResources().getString(R.string.ha));
        stockAvail.add(getResources().getString(R.string.na));

        ArrayAdapter adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_dropdown_item, stockAvail) {

            public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
                TextView tv = (TextView) super.getDropDownView(position, cnvtView, prnt);
                tv.setTypeface(typeface);
                tv.setText(stockAvail.get(position));
                tv.setTextColor(getResources().getColor(R.color.black));
                tv.setPadding(10, 15, 10, 15);
                tv.setTextSize(17);
                return tv;
            }

            public View getView(int pos, View cnvtView, ViewGroup prnt) {
                // The closed view is also built from the drop-down view, then given its own
                // padding, without the black colour and size used in the list.
                TextView tv = (TextView) super.getDropDownView(pos, cnvtView, prnt);
                tv.setTypeface(typeface);
                tv.setPadding(0, 10, 0, 0);
                tv.setText(stockAvail.get(pos));
                return tv;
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
        binding.spStock.setAdapter(adapter);
        // Exact, case-sensitive comparison: "Yes" selects position 0, while "yes", "No" or any
        // other value selects position 1.
        if (productFeedDetailModel.getStock_availability().compareTo("Yes") == 0) {
            binding.spStock.setSelection(0);
        } else {
            binding.spStock.setSelection(1);
        }
    }

    /**
     * Sets the fields the other methods depend on, including the progress dialog that editProduct
     * shows and every callback dismisses.
     */
    private void initViews() {
        activity = this;
        graminPref = new GraminPref(this);
        dialog = GraminAppConstants.showProgress(activity);
        typeface = ResourcesCompat.getFont(activity, R.font.poppins_regular);
        productCategoryList = new ArrayList<>();
        permissionUtil = new PermissionUtil(activity);
        binding.back2.setOnClickListener(this);
        binding.linPickMedia.setOnClickListener(this);
        binding.btnEditProduct.setOnClickListener(this);
    }

    /**
     * The launching intent must carry a bundle under "BUNDLE" with a "product" entry, because
     * setUpData, the stock spinner and the category reply all read productFeedDetailModel without
     * a null check.
     */
    private void parseData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("BUNDLE");
        if (bundle != null) {
            productFeedDetailModel = (ProductFeedDetailModel.DataBean) bundle.getSerializable("product");
        }
    }

    /**
     * Reads the cities synchronously from preferences, so the list is ready before setUpData
     * matches the product's city.
     */
    private void getCityList() {
        locationList = MyPref.getLocationList();
        setCitySpinnerAdapter();
    }

    /**
     * Builds the city spinner over locationList, showing each entry's name; item ids are just
     * positions.
     */
    private void setCitySpinnerAdapter() {
        ArrayAdapter adapter = new ArrayAdapter<CityListModel.Data>(activity, android.R.layout.simple_spinner_dropdown_item, locationList) {

            public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
                TextView tv = (TextView) super.getDropDownView(position, cnvtView, prnt);
                tv.setTypeface(typeface);
                tv.setText(locationList.get(position).getName());
                tv.setTextColor(getResources().getColor(R.color.black));
                tv.setPadding(10, 15, 10, 15);
                tv.setTextSize(17);
                return tv;
            }

            public View getView(int pos, View cnvtView, ViewGroup prnt) {
                TextView tv = (TextView) super.getDropDownView(pos, cnvtView, prnt);
                tv.setTypeface(typeface);
                tv.setPadding(0, 10, 0, 0);
                tv.setText(locationList.get(pos).getName());
                return tv;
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
                return position;
            }
        };

        binding.spLocationEdit.setAdapter(adapter);
        binding.spLocationEdit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Fires for every selection, including the one made by setSelection in setUpData,
                // so cityId always follows the visible city.
                cityId = locationList.get(position).getId();
                Log.d(TAG, "onItemSelected: " + cityId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Log.d(TAG, "onNothingSelected: ");
            }
        });
    }

    /**
     * Same pattern as the city spinner, but both views come from the simple_spinner_item layout
     * through getView, and getItem is not overridden.
     */
    private void setProductSpinnerAdapter() {

        ArrayAdapter adapter = new ArrayAdapter<ProductCategoryModel.DataBean>(activity, android.R.layout.simple_spinner_item, productCategoryList) {

            public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
                TextView tv = (TextView) super.getView(position, cnvtView, prnt);
                tv.setTypeface(typeface);
                tv.setText(productCategoryList.get(position).getName());
                tv.setPadding(10, 15, 10, 15);
                tv.setTextColor(getResources().getColor(R.color.black));
                tv.setTextSize(17);
                return tv;
            }

            public View getView(int pos, View cnvtView, ViewGroup prnt) {
                TextView tv = (TextView) super.getView(pos, cnvtView, prnt);
                tv.setTypeface(typeface);
                tv.setPadding(0, 10, 0, 0);
                tv.setText(productCategoryList.get(pos).getName());
                return tv;
            }

            @Override
            public int getCount() {
                return productCategoryList.size();
            }

            @Override
            public long getItemId(int position) {
                return position;
            }
        };

        binding.spProductType.setAdapter(adapter);
        binding.spProductType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The category id chosen here is the value sent as category_id.
                productCategoryId = productCategoryList.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Log.d(TAG, "onNothingSelected: ");
            }
        });
    }

    /**
     * City is matched by exact name against locationList; with no match the loop ends without
     * selecting, and cityId then comes from whichever entry the spinner selects by default.
     */
    private void setUpData() {
        for (int i = 0; i < locationList.size(); i++) {
            if (locationList.get(i).getName().compareTo(productFeedDetailModel.getCity_name()) == 0) {
                binding.spLocationEdit.setSelection(i);
                break;
            }
        }
        binding.edtName.setText(productFeedDetailModel.getProduct_name());
        // The product name fills both the editable field and the header text.
        binding.txtProductName.setText(productFeedDetailModel.getProduct_name());
        binding.edtCompnyName.setText(productFeedDetailModel.getCompany_name());
        binding.edtPricePerKg.setText(productFeedDetailModel.getPrice());
        binding.edtMoreInfo.setText(productFeedDetailModel.getMore_info());
        binding.edtMobileNumber.setText(productFeedDetailModel.getMobile_no());
        binding.edtGam.setText(productFeedDetailModel.getVillage_name());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back2:
                onBackPressed();
                break;
            case R.id.lin_pick_media:
                // Picking needs storage permission; without it the request is made, and
                // onRequestPermissionsResult opens the picker dialog once it is granted.
                if (permissionUtil.isPermissionGranted()) {
                    showPickerDialog();
                } else {
                    permissionUtil.askStoragePosition();
                }
                break;
            case R.id.btn_edit_product:
                // Validation decides whether editProduct runs; a failed check only shows a toast.
                validateFields();
                break;
        }
    }

    /**
     * Positive button picks a video, negative picks images, neutral just closes; each choice
     * closes the dialog before starting its picker.
     */
    private void showPickerDialog() {
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setTitle(getResources().getString(R.string.app_name));
        adb.setMessage(getResources().getString(R.string.file_picker_message));

        adb.setPositiveButton(getResources().getString(R.string.pick_video), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                pickVideo();
            }
        });
        adb.setNegativeButton(getResources().getString(R.string.pick_Image), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                pickImage();
            }
        });
        adb.setNeutralButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        adb.show();
    }

    /**
     * Allows several images, so onActivityResult has to handle both a single data URI and
     * ClipData.
     */
    private void pickImage() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setType("image/*");
        startActivityForResult(intent, IMAGE_PICKER_REQ_CODE);
    }

    /**
     * Only one video can be chosen; its URI arrives through getData.
     */
    private void pickVideo() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        startActivityForResult(intent, VIDEO_PICKER_REQ_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are left to the superclass call above.
        if (requestCode == GraminAppConstants.REQ_PERMISSION_CODE) {
            boolean isGranted = false;
            // Granted only if every result is PERMISSION_GRANTED; the loop stops at the first
            // denial, and an empty grantResults array leaves isGranted false.
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    isGranted = true;
                } else {
                    isGranted = false;
                    break;
                }
            }
            if (isGranted) {
                showPickerDialog();
            } else {
                // If the system would still show a rationale for either of the first two storage
                // permissions, the explanation dialog is shown; otherwise only a toast reports the
                // failure.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, GraminAppConstants.STORAGE_PERMISSIONS[0]) || ActivityCompat.shouldShowRequestPermissionRationale(activity, GraminAppConstants.STORAGE_PERMISSIONS[1])) {
                    permissionUtil.showWhyNeedPermissionDialog();
                } else {
                    ToastUtils.showToast(activity, "Unable to get permission");
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as backing out of a picker, are ignored here; the
        // crop branch below checks the result code on its own.
        if (resultCode == RESULT_OK) {
            // Returning from the settings screen reopens the picker only if permission is now
            // granted.
            if (requestCode == GraminAppConstants.REQ_SETTING_CODE) {
                if (permissionUtil.isPermissionGranted()) {
                    showPickerDialog();
                }
            } else if (requestCode == IMAGE_PICKER_REQ_CODE) {
                // Clearing first keeps images from an earlier pick out of the next upload.
                mArrayUri.clear();
                // A single choice arrives as getData and several as ClipData items; picking three
                // images gives a null getData and a ClipData of three, so mArrayUri holds three
                // URIs in pick order.
                if (data.getData() != null) {
                    Uri mImageUri = data.getData();
                    mArrayUri.add(mImageUri);
                } else {
                    if (data.getClipData() != null) {
                        ClipData mClipData = data.getClipData();
                        for (int i = 0; i < mClipData.getItemCount(); i++) {
                            ClipData.Item item = mClipData.getItemAt(i);
                            Uri uri = item.getUri();
                            mArrayUri.add(uri);
                        }
                    }
                }

                // Only the first image is previewed, though editProduct uploads every URI in
                // mArrayUri.
                Picasso.get().load(mArrayUri.get(0)).into(binding.selectedImagePreview);
                image_or_video_type = "0";
                binding.isVideo.setVisibility(View.GONE);
            } else if (requestCode == VIDEO_PICKER_REQ_CODE) {
                // A video pick replaces the mode with "1", so an earlier image selection is no
                // longer uploaded.
                photoOrVideoURI = data.getData();
                image_or_video_type = "1";
                binding.isVideo.setVisibility(View.VISIBLE);
                getVideoThumbnail();
            }
        }
        // Crop result: its URI replaces photoOrVideoURI and the preview, and the value returned by
        // compressImage for the resolved file is logged.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {

                photoOrVideoURI = result.getUri();
                Picasso.get().load(photoOrVideoURI).into(binding.selectedImagePreview);
                Log.d(TAG, "onActivityResult: " + ImageProcessing.compressImage(new File(Objects.requireNonNull(FileUtils.getFilePath(activity, photoOrVideoURI))), this, photoOrVideoURI));
            }
        }
    }

    private void openCropImageActivity() {
        CropImage.activity(photoOrVideoURI)
                .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                .setMultiTouchEnabled(true)
                .start(this);
    }

    /**
     * Resolves the content URI to a file path through FileUtils and asks ThumbnailUtils for a
     * MINI_KIND frame to show as the preview.
     */
    private void getVideoThumbnail() {
        Bitmap bmThumbnail;
        bmThumbnail = ThumbnailUtils.createVideoThumbnail(FileUtils.getFilePath(activity, photoOrVideoURI), MediaStore.Video.Thumbnails.MINI_KIND);
        binding.selectedImagePreview.setImageBitmap(bmThumbnail);
    }

    /**
     * Sends each form field as a text RequestBody keyed by the server's field name, with the token
     * header; stockAvailability is the "Yes" or "No" chosen in validateFields.
     */
    private void editProduct(String companyName, String productName, String price, String moreInfo, String mobileNum, String stockAvailability) {
        dialog.show();
        HashMap<String, String> header = new HashMap<>();
        header.put("token", MyPref.getToken());

        Map<String, RequestBody> map = new HashMap<>();
        map.put("city_id", GraminAppConstants.toRequestBody(cityId));
        map.put("id", GraminAppConstants.toRequestBody(productFeedDetailModel.getId()));
        map.put("category_id", GraminAppConstants.toRequestBody(productCategoryId));
        map.put("product_name", GraminAppConstants.toRequestBody(productName));
        map.put("company_name", GraminAppConstants.toRequestBody(companyName));
        map.put("price", GraminAppConstants.toRequestBody(price));
        map.put("more_info", GraminAppConstants.toRequestBody(moreInfo));
        map.put("mobile_no", GraminAppConstants.toRequestBody(mobileNum));
        map.put("stock_availability", GraminAppConstants.toRequestBody(stockAvailability));
        // The village name is read from edtGam here rather than passed in, trimmed like the value
        // validateFields checked.
        map.put("village_name", GraminAppConstants.toRequestBody(binding.edtGam.getText().toString().trim()));
        // There are three upload paths. With an empty type, no media fields are added. Type "0"
        // sends every URI in mArrayUri through the multi-part call. Any other type sends the
        // picked video as the single part "image_or_video".
        if (!image_or_video_type.isEmpty()) {
            map.put("image_or_video_type", GraminAppConstants.toRequestBody(image_or_video_type));
            if (image_or_video_type.compareTo("0") == 0) {
                // One part per image, all under the array name "image_or_video[]"; with three
                // URIs, index 0 gets the progress body and indexes 1 and 2 get plain
                // multipart/form-data bodies.
                MultipartBody.Part[] part = new MultipartBody.Part[mArrayUri.size()];
                for (int index = 0; index < mArrayUri.size(); index++) {
                    // Each URI must resolve to a file path; requireNonNull throws if FileUtils
                    // returns null, before any request is sent.
                    File file = new File(Objects.requireNonNull(FileUtils.getFilePath(activity, mArrayUri.get(index))));
                    if (index != 0) {
                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        part[index] = MultipartBody.Part.createFormData("image_or_video[]", file.getName(), requestFile);

                    } else {
                        // only the first file reports upload progress
                        FileUploadProgressReqBody requestFile = new FileUploadProgressReqBody(activity, file, this, mArrayUri.get(index));
                        part[index] = MultipartBody.Part.createFormData("image_or_video[]", file.getName(), requestFile);

                    }
                }

                // On status "1" clearFields closes the screen; the server's msg is shown either
                // way, and a parse error shows the generic error toast.
                APICaller.postReqWithMultipartMultiple("edit_market_product_feed_by_user.php", header, map, part, new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        dialog.dismiss();
                        try {
                            if (response.isSuccessful() && response.body() != null) {
                                String responseBody = response.body().string();
                                Log.d(TAG, "onResponse: " + responseBody);
                                JSONObject jsonObj = new JSONObject(responseBody);
                                String status = jsonObj.getString("status");
                                String msg = jsonObj.getString("msg");
                                if (status.equals("1")) {
                                    clearFields();
                                }
                                ToastUtils.showToast(activity, msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        dialog.dismiss();
                        Log.d(TAG, "onFailure: " + t.getMessage());
                        ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                    }
                });
            } else {
                // Video path: a single part named "image_or_video" without brackets, with a
                // progress-reporting body, stored in the part field.
                File video = new File(Objects.requireNonNull(FileUtils.getFilePath(activity, photoOrVideoURI)));
                part = MultipartBody.Part.createFormData("image_or_video", video.getName(), new FileUploadProgressReqBody(activity, video, this, photoOrVideoURI));
                // Same status handling as the image call, except that a parse error here is only
                // printed, with no toast.
                APICaller.postReqWithMultipart("edit_market_product_feed_by_user.php", header, map, part, new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        dialog.dismiss();
                        try {
                            if (response.isSuccessful() && response.body() != null) {
                                String responseBody = response.body().string();
                                Log.d(TAG, "onResponse: " + responseBody);
                                JSONObject jsonObj = new JSONObject(responseBody);
                                String status = jsonObj.getString("status");
                                String msg = jsonObj.getString("msg");
                                if (status.equals("1")) {
                                    clearFields();
                                }
                                ToastUtils.showToast(activity, msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        dialog.dismiss();
                        Log.d(TAG, "onFailure: " + t.getMessage());
                        ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                    }
                });
            }
        } else {
            // No new media: only the text fields go out, along with the part field, which is still
            // null here because only the video branch assigns it and the type never returns to
            // empty once set.
            APICaller.postReqWithMultipart("edit_market_product_feed_by_user.php", header, map, part, new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    dialog.dismiss();
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            String responseBody = response.body().string();
                            Log.d(TAG, "onResponse: " + responseBody);
                            JSONObject jsonObj = new JSONObject(responseBody);
                            String status = jsonObj.getString("status");
                            String msg = jsonObj.getString("msg");
                            if (status.equals("1")) {
                                clearFields();
                            }
                            ToastUtils.showToast(activity, msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    dialog.dismiss();
                    Log.d(TAG, "onFailure: " + t.getMessage());
                    ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                }
            });
        }
    }

    /**
     * Loads the product categories, choosing the state by language: state_id is "1" when the
     * stored SELECTED_LANGUAGE equals "GUJARATI" and "2" for any other value.
     */
    private void getMarketProductCategory() {
        HashMap<String, String> header = new HashMap<>();
        header.put("token", MyPref.getToken());
        HashMap<String, String> map = new HashMap<>();
        if (graminPref.getString("SELECTED_LANGUAGE").equals("GUJARATI")) {
            map.put("state_id", "1");
        } else {
            map.put("state_id", "2");
        }
        APICaller.postRequestWithHeader("get_market_product_category.php", header, map, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String responseBody = response.body().string();
                        ProductCategoryModel productCategoryModel = new Gson().fromJson(responseBody, ProductCategoryModel.class);
                        if (productCategoryModel.getStatus().equals("1")) {
                            // Appends to the list created in initViews, builds the adapter only
                            // now that data exists, then preselects the product's category by
                            // exact name, which fires the listener that sets productCategoryId.
                            productCategoryList.addAll(productCategoryModel.getData());
                            setProductSpinnerAdapter();
                            for (int i = 0; i < productCategoryList.size(); i++) {
                                if (productCategoryList.get(i).getName().compareTo(productFeedDetailModel.getCat_name()) == 0) {
                                    binding.spProductType.setSelection(i);
                                    break;
                                }
                            }
                        } else {
                            // A non-"1" status shows the server's message and leaves the category
                            // spinner without an adapter.
                            ToastUtils.showToast(activity, productCategoryModel.getMsg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
            }
        });
    }

    /**
     * Runs only after a success status: it resets the fields and ids, then finishes with RESULT_OK
     * so the launching screen can tell the edit was saved.
     */
    private void clearFields() {
        binding.edtName.getText().clear();
        binding.edtPricePerKg.getText().clear();
        binding.edtMobileNumber.getText().clear();
        binding.edtMoreInfo.getText().clear();
        cityId = "";
        productCategoryId = "";
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Checks village, product name, description, mobile number and city in that order and stops at
     * the first failure with its message; company name and price may be empty.
     */
    private void validateFields() {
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
        } else {
            String stockAvailability = "Yes";
            // Position 0 is the R.string.ha entry, sent as "Yes"; any other position is sent as
            // "No", matching what setStockAvailabilitySpinner reads back.
            if (binding.spStock.getSelectedItemPosition() == 0) {
                stockAvailability = "Yes";
            } else {
                stockAvailability = "No";
            }
            // Company name, product name, price, description and mobile number are passed
            // untrimmed, though the checks above trimmed them.
            editProduct(binding.edtCompnyName.getText().toString(),
                    binding.edtName.getText().toString(),
                    binding.edtPricePerKg.getText().toString(),
                    binding.edtMoreInfo.getText().toString(),
                    binding.edtMobileNumber.getText().toString(), stockAvailability);
        }
    }

    @Override
    public void onProgressUpdate(int percentage) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void uploadStart() {

    }
}
