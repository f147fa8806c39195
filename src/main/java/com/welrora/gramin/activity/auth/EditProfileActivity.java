/*
 * Loads the signed-in user's profile from the server, fills an edit form with it, lets the user
 * change the fields and the profile photo, and submits everything as one multipart request. The
 * jillo, taluko and vatan fields cannot be typed into. Tapping one opens SelectJilloActivity with
 * its own "from" extra and request code. The results come back through onActivityResult, which
 * writes shared fields such as selectedJilloCityId, selectedTalukaId and the coordinate strings
 * that editProfile later sends. A photo goes through a permission check, the system content picker
 * and a crop screen, and the cropped Uri kept in imageUri is attached at submit time. The form
 * must be filled by getUserDetail, or by the pickers, before taluko can be chosen, because the
 * taluko picker needs a jillo id.
 */
package com.welrora.gramin.activity.auth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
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
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.ActivityEditProfileBinding;
import com.welrora.gramin.models.CityListModel;
import com.welrora.gramin.models.UserDetailModel;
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

public class EditProfileActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "EditProfileActivity";

    private ActivityEditProfileBinding binding;
    /**
     * Filled only by getCityList and read by the spinner adapter; cityId holds the id of the item
     * last selected in that spinner.
     */
    private List<CityListModel.Data> locationList;
    private Activity activity;
    Typeface typeface;
    private String cityId = "";
    private UserDetailModel userDetailModel;
    private GraminPref graminPref;
    private Dialog dialog;
    private PermissionUtil permissionUtil;
    /**
     * Request codes that onActivityResult uses to tell the results apart; its checks are
     * independent ifs, so two equal codes would run both branches.
     */
    private int IMAGE_PICKER_REQ_CODE = 1003;
    /**
     * Null until the user picks a photo; after cropping it holds the cropped image's Uri, and
     * editProfile uploads a file only when it is non-null.
     */
    private Uri imageUri = null;
    private int SELECT_JILLO = 1004;
    private int SELECT_TALUKO = 1005;
    private int SELECT_VATAN = 1006;

    /**
     * Seeded from the server's city_id and replaced by the jillo picker; sent as city_id, and
     * while empty or null the taluko picker refuses to open.
     */
    private String selectedJilloCityId = "";
    /**
     * Cleared whenever a new jillo is picked, so a taluko from the previous jillo is never
     * submitted with the new one.
     */
    private String selectedTalukaId = "";
    private String selectedJilloCityName = "";
    /**
     * Vatan coordinates, taken from the server profile or the vatan picker and sent as
     * hometown_latitude and hometown_longitude.
     */
    String homeTownLatitude = "";
    String homeTownLongitude = "";
    /**
     * Stay null until a taluko is picked on this screen; only then does a successful save copy
     * them into MyPref.
     */
    String latitude = null;
    String longtitude = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashActivity.setLanguagePref(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile);

        // initViews must run first because the server callback writes into graminPref, which is
        // created there.
        initViews();

        getUserDetail();
    }

    private void initViews() {
        activity = this;
        binding.back.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);

        // Created once here and shown and dismissed around the submit request.
        dialog = GraminAppConstants.showProgress(activity);
        typeface = ResourcesCompat.getFont(activity, R.font.poppins_regular);
        graminPref = new GraminPref(activity);
        permissionUtil = new PermissionUtil(activity);

        // TYPE_NULL together with non-focusable keeps the soft keyboard from opening, so a tap
        // reaches onClick and opens the picker instead.
        binding.edtJillo.setInputType(InputType.TYPE_NULL);
        binding.edtJillo.setFocusable(false);
        binding.edtJillo.setClickable(true);
        binding.edtJillo.setOnClickListener(this);

        binding.edtTaluko.setInputType(InputType.TYPE_NULL);
        binding.edtTaluko.setFocusable(false);
        binding.edtTaluko.setClickable(true);
        binding.edtTaluko.setOnClickListener(this);

        binding.edtVatan.setInputType(InputType.TYPE_NULL);
        binding.edtVatan.setFocusable(false);
        binding.edtVatan.setClickable(true);
        binding.edtVatan.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // All three picker cases open the same SelectJilloActivity; only the "from" extra and the
        // request code tell them apart.
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.btn_submit:
                validateData();
                break;
            case R.id.edt_jillo:
                Intent intent = new Intent(this, SelectJilloActivity.class);
                intent.putExtra("from", "editprofilejillo");
                startActivityForResult(intent, SELECT_JILLO);
                break;
            case R.id.edt_taluko:
                // The taluko list depends on the chosen jillo, so the picker gets the jillo's id
                // and name and is not opened without them.
                if (TextUtils.isEmpty(selectedJilloCityId)) {
                    ToastUtils.showToast(activity, "Please select jillo");
                    return;
                }
                intent = new Intent(this, SelectJilloActivity.class);
                intent.putExtra("from", "editprofiletaluko");
                intent.putExtra("id", selectedJilloCityId);
                intent.putExtra("cityname", selectedJilloCityName);

                startActivityForResult(intent, SELECT_TALUKO);
                break;
            case R.id.edt_vatan:
                intent = new Intent(this, SelectJilloActivity.class);
                intent.putExtra("from", "editprofilevatan");
                startActivityForResult(intent, SELECT_VATAN);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == GraminAppConstants.REQ_PERMISSION_CODE) {
            // permAllow ends true only if every result is granted; the loop stops at the first
            // denial, so {GRANTED, DENIED} gives false, and an empty array gives false too.
            boolean permAllow = false;
            for (int grantResult : grantResults) {
                permAllow = grantResult == PackageManager.PERMISSION_GRANTED;
                if (!permAllow) {
                    break;
                }
            }
            if (permAllow) {
                pickImageDialog();
            } else {
                // If the system will still explain either storage permission, the explanation
                // dialog is shown; otherwise the user has turned off further prompts and only a
                // toast is shown.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, GraminAppConstants.STORAGE_PERMISSIONS[0]) ||
                        ActivityCompat.shouldShowRequestPermissionRationale(activity, GraminAppConstants.STORAGE_PERMISSIONS[1])) {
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
        // Results from the settings screen and the image picker count only on RESULT_OK; the crop
        // and selection results are checked separately below.
        if (resultCode == RESULT_OK) {
            if (requestCode == GraminAppConstants.REQ_SETTING_CODE) {
                // User get back from settings , now we can perform our task
                if (permissionUtil.isPermissionGranted()) {
                    pickImageDialog();
                }
            } else if (requestCode == IMAGE_PICKER_REQ_CODE) {
                // The picked content Uri is not uploaded directly; it is handed to the crop
                // screen, whose result replaces imageUri.
                imageUri = data.getData();

                openCropImageActivity();
            }
        }

        // Reached for every crop result, but only RESULT_OK updates imageUri and the preview, so a
        // cancelled crop leaves the previous image in place.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                imageUri = result.getUri();
                Picasso.get().load(imageUri).into(binding.ivProfile);

                // Image compress file
                File actualImage = new File(Objects.requireNonNull(FileUtils.getFilePath(activity, imageUri)));
                String compressedImagePath = ImageProcessing.compressImage(actualImage, activity, imageUri);
                Log.d(TAG, "onActivityResult: " + compressedImagePath);
            }
        }

        // A new jillo makes the earlier taluko invalid, so its id and text are cleared, and
        // validateData then demands a fresh taluko pick.
        if(requestCode== SELECT_JILLO){
            if(data!=null && data.getExtras()!=null){

                selectedJilloCityName = data.getStringExtra("cityname");
                selectedJilloCityId = data.getStringExtra("id");
                binding.edtJillo.setText(selectedJilloCityName);
                selectedTalukaId = "";
                binding.edtTaluko.setText("");
            }
        }

        // The taluko pick also brings coordinates, which are kept apart from MyPref until the save
        // succeeds.
        if(requestCode== SELECT_TALUKO){
            if(data!=null && data.getExtras()!=null){

                String talukoName = data.getStringExtra("talukaname");
                selectedTalukaId = data.getStringExtra("talukaid");
                latitude = data.getStringExtra("latitude");
                longtitude = data.getStringExtra("longitude");
                binding.edtTaluko.setText(talukoName);
            }
        }

        // Vatan keeps no ids; its field text is joined as "jillo, taluko" and sent as
        // native_place, alongside the two home-town coordinates.
        if(requestCode== SELECT_VATAN){
            if(data!=null && data.getExtras()!=null){

                String talukoName = data.getStringExtra("talukaname");
                String jilloName = data.getStringExtra("cityname");

                homeTownLatitude = data.getStringExtra("latitude");
                homeTownLongitude = data.getStringExtra("longitude");
                binding.edtVatan.setText(jilloName +", " + talukoName);
            }
        }
    }

    /**
     * Opens the picker at once when storage permission is held; otherwise it asks, and the answer
     * comes back in onRequestPermissionsResult, which opens the picker on a grant.
     */
    public void onClickEditImage(View view) {
        if (permissionUtil.isPermissionGranted()) {
            pickImageDialog();
        } else {
            permissionUtil.askStoragePosition();
        }
    }

    /**
     * The cropped result returns under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, handled in
     * onActivityResult.
     */
    private void openCropImageActivity() {
        CropImage.activity(imageUri).setGuidelines(CropImageView.Guidelines.ON_TOUCH).setMultiTouchEnabled(true).start(this);
    }

    /**
     * Asks any app that provides image content to return one; the Uri arrives under
     * IMAGE_PICKER_REQ_CODE.
     */
    private void pickImageDialog() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, IMAGE_PICKER_REQ_CODE);
    }

    /**
     * Posts the saved token with an empty header map. The progress bar is hidden in both
     * callbacks, and the form is filled only when the status is "1"; any parse error is caught and
     * printed, leaving the form blank.
     */
    private void getUserDetail() {
        binding.progressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        params.put("token", MyPref.getToken());
        HashMap<String, String> header = new HashMap<>();

        APICaller.postRequestWithHeader("get_user_details.php", params, header, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                binding.progressBar.setVisibility(View.GONE);
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            String res = response.body().string();
                            Log.d("==on response", res);
                            userDetailModel = new Gson().fromJson(res, UserDetailModel.class);
                            if (userDetailModel.getStatus().equals("1")) {
                                setUpUserDetail();
                            }
                        }
                    }
                } catch (Exception r) {
                    r.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                binding.progressBar.setVisibility(View.GONE);
                Log.d(TAG, "onFailure: ");
            }
        });
    }

    /**
     * Reads only the first entry of data; an empty list throws, and that exception is caught in
     * getUserDetail's callback.
     */
    private void setUpUserDetail() {
        Picasso.get().load(userDetailModel.getData().get(0).getImage())
                .placeholder(R.drawable.profile_image)
                .error(R.drawable.profile_image).into(binding.ivProfile);

        binding.edtName.setText(userDetailModel.getData().get(0).getName());
        binding.edtEmail.setText(userDetailModel.getData().get(0).getEmail());
        binding.edtVillageAndAdd.setText(userDetailModel.getData().get(0).getAddress());
        binding.edtDistrict.setText(userDetailModel.getData().get(0).getAddress());
        binding.edtState.setText(userDetailModel.getData().get(0).getState());
        binding.edtMobileNumber.setText(userDetailModel.getData().get(0).getPhone_no());
        binding.edtDesignation.setText(userDetailModel.getData().get(0).getDesignation());

        // The null checks stop a missing taluko, city or native place from overwriting the field
        // with the text "null".
        if(userDetailModel.getData().get(0).getTaluka_name()!=null)
            binding.edtTaluko.setText(userDetailModel.getData().get(0).getTaluka_name().toString());

        if(userDetailModel.getData().get(0).getCity_name()!=null)
            binding.edtJillo.setText(userDetailModel.getData().get(0).getCity_name().toString());

        if(userDetailModel.getData().get(0).getNative_place()!=null)
            binding.edtVatan.setText(userDetailModel.getData().get(0).getNative_place());

        // Stores the image URL and designation in GraminPref under USER_IMAGE and
        // USER_DESIGNATION.
        graminPref.putString("USER_IMAGE", userDetailModel.getData().get(0).getImage());
        graminPref.putString("USER_DESIGNATION", userDetailModel.getData().get(0).getDesignation());

        // Seeding the ids lets the user save, or open the taluko picker, without first reopening
        // the jillo picker.
        selectedTalukaId = userDetailModel.getData().get(0).getTaluka_id();
        selectedJilloCityId=userDetailModel.getData().get(0).getCity_id();

        homeTownLatitude = userDetailModel.getData().get(0).getHometown_latitude();
        homeTownLongitude = userDetailModel.getData().get(0).getHometown_longitude();
    }
    
    /**
     * Takes the location list cached in MyPref, with no network call, and binds it to the spinner.
     */
    private void getCityList() {
        locationList = MyPref.getLocationList();
        setCitySpinnerAdapter();
    }

    private void setCitySpinnerAdapter() {
        // getView and getDropDownView both set the text to each item's getName, since a plain
        // ArrayAdapter would show the item's toString; getItemId just returns the position.
        ArrayAdapter arrayAdapter = new ArrayAdapter<CityListModel.Data>(activity, android.R.layout.simple_spinner_item, locationList) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView textView = (TextView) view;
                textView.setTypeface(typeface);
                textView.setText(locationList.get(position).getName());
                textView.setTextColor(getResources().getColor(R.color.black));
                textView.setPadding(10, 15, 10, 15);
                textView.setTextSize(17);
                return view;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Builds the closed spinner's view from the drop-down view, then sets a smaller
                // top-only padding over the drop-down padding.
                View view = super.getDropDownView(position, convertView, parent);
                TextView textView = (TextView) view;
                textView.setTypeface(typeface);
                textView.setPadding(0, 10, 0, 0);
                textView.setText(locationList.get(position).getName());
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
                return position;
            }
        };
        binding.spLocation.setAdapter(arrayAdapter);
        binding.spLocation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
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
     * Checks name, email, jillo, taluko and vatan in that order; the first one that is empty or
     * only whitespace shows its message and stops, and editProfile runs only when all five are
     * filled. The other fields are optional.
     */
    private void validateData() {
        if (binding.edtName.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast(activity, getResources().getString(R.string.msg_enter_name));
        } else if (binding.edtEmail.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast(activity, getResources().getString(R.string.msg_enter_email));
        }
        else if(binding.edtJillo.getText().toString().trim().isEmpty()){
            ToastUtils.showToast(activity, getResources().getString(R.string.msg_select_jillo));
        }
        else if(binding.edtTaluko.getText().toString().trim().isEmpty()){
            ToastUtils.showToast(activity, getResources().getString(R.string.msg_select_taluko));
        }
        else if(binding.edtVatan.getText().toString().trim().isEmpty()){
            ToastUtils.showToast(activity, getResources().getString(R.string.msg_select_native_place));
        }
        else {
            editProfile();
        }
    }

    /**
     * Sends the token as a plain parameter and each form field as its own multipart part; the
     * progress dialog stays up until one of the callbacks dismisses it.
     */
    private void editProfile() {
        dialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("token", MyPref.getToken());
        Map<String, RequestBody> map = new HashMap<>();
        map.put("name", GraminAppConstants.toRequestBody(binding.edtName.getText().toString()));
        map.put("city_id", GraminAppConstants.toRequestBody(selectedJilloCityId));
        map.put("taluka_id", GraminAppConstants.toRequestBody(selectedTalukaId));
        map.put("email", GraminAppConstants.toRequestBody(binding.edtEmail.getText().toString()));
        map.put("address", GraminAppConstants.toRequestBody(binding.edtVillageAndAdd.getText().toString()));
        map.put("state", GraminAppConstants.toRequestBody(binding.edtState.getText().toString()));
        map.put("designation", GraminAppConstants.toRequestBody(binding.edtDesignation.getText().toString()));
        // Sends the coordinates already saved in MyPref, not the newly picked taluko's; those are
        // saved only after the server accepts the edit.
        map.put("latitude", GraminAppConstants.toRequestBody(MyPref.getLatitude()));
        map.put("longitude", GraminAppConstants.toRequestBody(MyPref.getLongitude()));
        map.put("hometown_latitude", GraminAppConstants.toRequestBody(homeTownLatitude));
        map.put("hometown_longitude", GraminAppConstants.toRequestBody(homeTownLongitude));
        map.put("native_place", GraminAppConstants.toRequestBody(binding.edtVatan.getText().toString().trim()));
        // The phone part is left out entirely when the field is empty; a whitespace-only value
        // passes this check but is trimmed to an empty part.
        if(!binding.edtMobileNumber.getText().toString().isEmpty()){
            map.put("phone_no", GraminAppConstants.toRequestBody(binding.edtMobileNumber.getText().toString().trim()));
        }

        // Stays null when no new photo was picked, so the request carries no image part and the
        // server keeps the current one.
        MultipartBody.Part multipartBody = null;
        if (imageUri != null) {
            File img = new File(Objects.requireNonNull(FileUtils.getFilePath(activity, imageUri)));
            RequestBody requestBody = RequestBody.create(img, MediaType.parse(GraminAppConstants.getMimeType(activity, imageUri)));
            multipartBody = MultipartBody.Part.createFormData("image", img.getName(), requestBody);
        }


        APICaller.postReqWithMultipart("edit_user_profile.php", params, map, multipartBody, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialog.dismiss();
                try {
                    if (response.isSuccessful())
                        if (response.body() != null) {
                            String res = response.body().string();
                            JSONObject jsonObject = new JSONObject(res);
                            // compareTo returning 0 means the status string is exactly "1".
                            if (jsonObject.getString("status").compareTo("1") == 0) {
                                // Only a taluko picked on this screen sets both coordinates, so
                                // MyPref's location and city id change only then, and the three
                                // values are saved together.
                                if(!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longtitude)) {
                                    MyPref.setLatitude(latitude);
                                    MyPref.setLongitude(longtitude);
                                    MyPref.setCityId(selectedJilloCityId);
                                }
                                ToastUtils.showToast(getApplicationContext(), jsonObject.getString("msg"));
                                finish();
                            } else {
                                ToastUtils.showToast(getApplicationContext(), jsonObject.getString("msg"));
                            }

                            Log.d(TAG, "onResponse: " + res);
                        }
                } catch (Exception r) {
                    r.printStackTrace();
                    ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.error_msg));
                }
            }

            // A network failure only dismisses the dialog and logs the message; the user gets no
            // toast.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialog.dismiss();
                Log.d(TAG, "onFailure: " + t.getMessage());
            }
        });
    }
}
