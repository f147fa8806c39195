/*
 * Loads the signed-in user's profile from the server, lets them edit it, and posts the changes as
 * a multipart form before moving on to SuggestedUserActivity. District (jillo), taluka and native
 * place (vatan) are chosen through SelectJilloActivity, and a new profile photo can be picked and
 * cropped. onCreate reads the "from" extra, wires the views, then fetches the details, which fill
 * the form and seed the selected ids and hometown coordinates. Picker results in onActivityResult
 * overwrite those fields, and editProfile later reads them. A taluka can only be picked after a
 * district id is known.
 */
package com.welrora.gramin.activity;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.welrora.gramin.BaseActivity;
import com.welrora.gramin.R;
import com.welrora.gramin.activity.auth.SelectJilloActivity;
import com.welrora.gramin.activity.auth.SplashActivity;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.ActivityFillUpUserDetailsBinding;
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

public class FillUpUserDetailsActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "EditProfileActivity";
    private Activity activity;
    private ActivityFillUpUserDetailsBinding binding;
    private PermissionUtil permissionUtil;
    private Dialog dialog;
    private GraminPref graminPref;
    private List<CityListModel.Data> locationList;
    private UserDetailModel userDetailModel;
    private String cityId = "";
    /**
     * Each child screen gets its own request code so onActivityResult can tell which picker
     * returned and read the matching extras.
     */
    private int IMAGE_PICKER_REQ_CODE = 1003, SELECT_JILLO = 1004, SELECT_TALUKO = 1005, SELECT_VATAN = 1006;
    private Uri imageUri = null;

    /**
     * An empty district id means no district is known yet, and the taluka picker refuses to open
     * in that state; setUpUserDetail seeds both ids from the server.
     */
    private String selectedJilloCityId = "", selectedTalukaId = "";
    private String selectedJilloCityName = "";
    /**
     * Holds the "from" extra; only the value "isFromHome" changes what gotoNextActivity passes on.
     */
    private String isFrom = null;
    /**
     * Comes from the native place picker or from the server profile, and is sent as
     * hometown_latitude/hometown_longitude on save.
     */
    String homeTownLatitude = "",homeTownLongitude = "";
    /**
     * Set only by the taluka picker and cleared when the district changes; a successful save
     * writes them to MyPref only when both are non-empty.
     */
    String latitude=null,longtitude=null;

    Typeface typeface;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashActivity.setLanguagePref(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fill_up_user_details);

        // Order matters: initViews creates graminPref, the dialog and the listeners that the fetch
        // callback and later clicks rely on, so it must run before getUserDetail.
        parseData();
        initViews();
        getUserDetail();

    }

    private void parseData() {
        if (getIntent().getExtras() != null) {
            isFrom = getIntent().getStringExtra("from");
        }
    }

    private void initViews() {
        activity = this;
        binding.back.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
        // One progress dialog is created here and reused; editProfile shows it and both upload
        // callbacks dismiss it.
        dialog = GraminAppConstants.showProgress(activity);
        typeface = ResourcesCompat.getFont(activity, R.font.poppins_regular);
        graminPref = new GraminPref(activity);

        permissionUtil = new PermissionUtil(activity);

        // The three location fields get no keyboard and no focus, so a tap reaches onClick and
        // opens a picker instead of editing text; the same setup is repeated for taluko and vatan.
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
        binding.tvSkip.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;

            case R.id.btn_submit:
                validateData();
                break;

            case R.id.tv_skip:
                gotoNextActivity();
                break;
            // The picked district returns to the SELECT_JILLO branch of onActivityResult as the
            // "cityname" and "id" extras.
            case R.id.edt_jillo:
                Intent selectJillo=new Intent(this, SelectJilloActivity.class);
                selectJillo.putExtra("from","editprofilejillo");
                startActivityForResult(selectJillo,SELECT_JILLO);
                break;

            case R.id.edt_taluko:
                // Returning here skips the picker entirely, so taluka choice always follows a
                // known district id.
                if (TextUtils.isEmpty(selectedJilloCityId)) {
                    ToastUtils.showToast(activity, "Please select jillo");
                    return;
                }
                Intent selectTaluko=new Intent(this, SelectJilloActivity.class);
                selectTaluko.putExtra("from","editprofiletaluko");
                // The chosen district's id and name go along with the request; the result comes
                // back with taluka name, id and coordinates.
                selectTaluko.putExtra("id",selectedJilloCityId);
                selectTaluko.putExtra("cityname",selectedJilloCityName);
                startActivityForResult(selectTaluko,SELECT_TALUKO);
                break;
            case R.id.edt_vatan:
                // The native place picker needs no district first; its result carries city name,
                // taluka name and coordinates.
                Intent selectVatan=new Intent(this, SelectJilloActivity.class);
                selectVatan.putExtra("from","editprofilevatan");
                startActivityForResult(selectVatan,SELECT_VATAN);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == GraminAppConstants.REQ_PERMISSION_CODE) {
            // an empty result counts as not granted
            boolean isAllow = grantResults.length > 0;
            for (int i = 0; i < grantResults.length; i++) {
                // Any single denial makes the whole request count as refused.
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) isAllow = false;
            }
            if (isAllow) {
                pickImageDialog();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, GraminAppConstants.STORAGE_PERMISSIONS[0])
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, GraminAppConstants.STORAGE_PERMISSIONS[1])) {
                permissionUtil.showWhyNeedPermissionDialog();
            } else {
                ToastUtils.showToast(activity, "Unable to get permission");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Settings returns and image picks are acted on only when the child screen reported
        // success; coming back from settings re-checks the permission before opening the picker.
        if (resultCode == RESULT_OK) {
            if (requestCode == GraminAppConstants.REQ_SETTING_CODE) {
                if (permissionUtil.isPermissionGranted()) {
                    pickImageDialog();
                }
            } else if (requestCode == IMAGE_PICKER_REQ_CODE) {
                // The raw picked image is not uploaded directly; it is handed to the crop screen,
                // whose result replaces imageUri.
                imageUri = data.getData();
                openCropImageActivity();
            }
        }
        // Crop results are matched outside the RESULT_OK block; only a successful crop replaces
        // imageUri with the cropped file and previews it. The compressed output is only logged,
        // and the upload reads imageUri.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                imageUri = result.getUri();
                Picasso.get().load(imageUri).into(binding.ivProfile);
                String filePath = FileUtils.getFilePath(activity, imageUri);
                File file = new File(Objects.requireNonNull(filePath));
                String compressImage = ImageProcessing.compressImage(file, activity, imageUri);
                Log.d(TAG, "onActivityResult: " + compressImage);
            }
        }

        // Handled whenever extras are present. Example: with district id 5 and a taluka chosen,
        // picking id 7 clears the taluka id, its coordinates and the taluka text; picking 5 again
        // keeps them.
        if (requestCode == SELECT_JILLO && data!=null && data.getExtras()!=null) {

            selectedJilloCityName = data.getStringExtra("cityname");
            String newJilloCityId = data.getStringExtra("id");
            if (!TextUtils.equals(newJilloCityId, selectedJilloCityId)) {
                selectedTalukaId = "";
                latitude = null;
                longtitude = null;
                binding.edtTaluko.setText("");
            }
            selectedJilloCityId = newJilloCityId;
            binding.edtJillo.setText(selectedJilloCityName);
        }

        // The taluka coordinates stored here are what a successful save later copies into MyPref.
        if (requestCode == SELECT_TALUKO && data!=null && data.getExtras()!=null) {
            String talukaName = data.getStringExtra("talukaname");
            selectedTalukaId = data.getStringExtra("talukaid");
            latitude = data.getStringExtra("latitude");
            longtitude = data.getStringExtra("longitude");
            binding.edtTaluko.setText(talukaName);
        }

        // The field shows "city, taluka", for example a city A in taluka B becomes "A, B"; this
        // text is sent as native_place.
        if (requestCode == SELECT_VATAN && data!=null && data.getExtras()!=null) {
            String talukaName = data.getStringExtra("talukaname");
            String cityName = data.getStringExtra("cityname");
            homeTownLatitude  = data.getStringExtra("latitude");
            homeTownLongitude  = data.getStringExtra("longitude");
            binding.edtVatan.setText(cityName+", "+talukaName);
        }
    }

    /**
     * The crop screen shows guidelines on touch and allows pinch zoom; its result arrives under
     * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void openCropImageActivity() {
        CropImage.activity(imageUri)
                .setGuidelines(CropImageView.Guidelines.ON_TOUCH)
                .setMultiTouchEnabled(true)
                .start(FillUpUserDetailsActivity.this);
    }

    // on below line creating a pick image method for picking image.
    private void pickImageDialog() {
        // on below line we are calling an intent for picking image for cropping it.
        Intent intent = new Intent();
        // Any app that can return an image may answer; the chosen URI comes back under
        // IMAGE_PICKER_REQ_CODE.
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, IMAGE_PICKER_REQ_CODE);
    }

    /**
     * Posts to get_user_details.php with only the token header and empty params, so the user is
     * identified by the token. The progress bar is hidden in both callbacks; a status other than
     * "1", an unsuccessful response or a parse exception leaves the form as laid out.
     */
    private void getUserDetail() {
        binding.progressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", MyPref.getToken());

        HashMap<String, String> params = new HashMap<>();

        APICaller.postRequestWithHeader("get_user_details.php", headers, params,
                new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        binding.progressBar.setVisibility(View.GONE);
                        try {
                            if (response.isSuccessful() && response.body() != null) {
                                String result = response.body().string();
                                Log.d("==on response", result);
                                Gson gson = new Gson();
                                // The whole body is parsed with Gson; only status "1" goes on to
                                // fill the form.
                                userDetailModel = gson.fromJson(result, UserDetailModel.class);
                                if (userDetailModel.getStatus().equals("1")) {
                                    setUpUserDetail();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                        binding.progressBar.setVisibility(View.GONE);
                        Log.d(TAG, "onFailure: ");
                    }
                });
    }

    /**
     * Reads only the first entry of the returned data list. Besides filling the views it caches
     * the image and designation in GraminPref, and seeds the taluka id, district id and hometown
     * coordinates so a submit without new picks resends the stored values.
     */
    private void setUpUserDetail() {
        Picasso.get().load(userDetailModel.getData().get(0).getImage()) //image url
                .placeholder(R.drawable.profile_image) //any image for placeholder like drawable
                .error(R.drawable.profile_image) //any image in case of error
                .into(binding.ivProfile); //ImageView
        binding.edtName.setText(userDetailModel.getData().get(0).getName());
        binding.edtEmail.setText(userDetailModel.getData().get(0).getEmail());
        binding.edtVillageAndAdd.setText(userDetailModel.getData().get(0).getAddress());
        binding.edtDistrict.setText(userDetailModel.getData().get(0).getAddress());
        binding.edtState.setText(userDetailModel.getData().get(0).getState());
        binding.edtMobileNumber.setText(userDetailModel.getData().get(0).getPhone_no());
        binding.edtDesignation.setText(userDetailModel.getData().get(0).getDesignation());

        // Taluka, district and native place are written only when the server sent them, so blank
        // values keep the views empty rather than showing "null".
        if (userDetailModel.getData().get(0).getTaluka_name()!=null){
            binding.edtTaluko.setText(userDetailModel.getData().get(0).getTaluka_name().toString());
        }

        if (userDetailModel.getData().get(0).getCity_name()!=null){
            binding.edtJillo.setText(userDetailModel.getData().get(0).getCity_name().toString());
        }
        if (userDetailModel.getData().get(0).getNative_place()!=null){
            binding.edtVatan.setText(userDetailModel.getData().get(0).getNative_place());
        }

        graminPref.putString("USER_IMAGE", userDetailModel.getData().get(0).getImage());
        graminPref.putString("USER_DESIGNATION", userDetailModel.getData().get(0).getDesignation());
        // Seeding these lets validateData pass and editProfile send real ids when the user changes
        // nothing; latitude and longtitude are not seeded, so MyPref is left untouched on such a
        // save.
        selectedTalukaId=userDetailModel.getData().get(0).getTaluka_id();
        selectedJilloCityId=userDetailModel.getData().get(0).getCity_id();
        homeTownLatitude=userDetailModel.getData().get(0).getHometown_latitude();
        homeTownLongitude =userDetailModel.getData().get(0).getHometown_longitude();
    }

    // get the saved city list and set up the spinner
    private void getCityList() {
        // Uses the location list already stored in MyPref rather than fetching it.
        locationList = MyPref.getLocationList();
        setCitySpinnerAdapter();
    }

    private void setCitySpinnerAdapter() {
        // The adapter renders each entry by its getName value in the Poppins font rather than by
        // its toString.
        ArrayAdapter cityAdapter = new ArrayAdapter<CityListModel.Data>(activity, android.R.layout.simple_spinner_item, locationList) {

            @Override
            public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                TextView textView = (TextView) super.getDropDownView(position, convertView, parent);
                textView.setTypeface(typeface);
                textView.setText(locationList.get(position).getName());
                textView.setTextColor(getResources().getColor(R.color.black));
                textView.setPadding(10, 15, 10, 15);
                textView.setTextSize(17);
                return textView;
            }

            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                // The closed spinner reuses the drop-down row view and then overrides its padding,
                // so both states share the same TextView setup.
                TextView textView = (TextView) super.getDropDownView(position, convertView, parent);
                textView.setTypeface(typeface);
                textView.setPadding(0, 10, 0, 0);
                textView.setText(locationList.get(position).getName());
                return textView;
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
                // Row position doubles as the item id; the real city id is read from the list on
                // selection.
                return position;
            }
        };
        binding.spLocation.setAdapter(cityAdapter);
        binding.spLocation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the selected entry's id in cityId.
                cityId = locationList.get(position).getId();
                Log.d(TAG, "onItemSelected: " + cityId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Log.d(TAG, "onNothingSelected: ");
            }
        });
    }


    /**
     * Checks run in order and the first empty field shows its message and stops; only name, email,
     * jillo, taluko and vatan are required. Example: a filled name with email "  " trims to empty,
     * shows the email message, and sends nothing.
     */
    private void validateData() {
        if (binding.edtName.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast(activity, getResources().getString(R.string.msg_enter_name));
        } else if (binding.edtEmail.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast(activity, getResources().getString(R.string.msg_enter_email));
        } else if (binding.edtJillo.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast(activity, getResources().getString(R.string.msg_select_jillo));
        } else if (binding.edtTaluko.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast(activity, getResources().getString(R.string.msg_select_taluko));
        } else if (binding.edtVatan.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast(activity, getResources().getString(R.string.msg_select_native_place));
        } else {
            editProfile();
        }
    }

    /**
     * Builds the multipart form from the current views and the fields set by the pickers or the
     * server; name, email, address, state and designation are sent untrimmed, while native_place
     * and phone_no are trimmed.
     */
    private void editProfile() {
        dialog.show();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", MyPref.getToken());
        Map<String, RequestBody> params = new HashMap<>();

        params.put("name", GraminAppConstants.toRequestBody(binding.edtName.getText().toString()));
        params.put("city_id", GraminAppConstants.toRequestBody(selectedJilloCityId));
        params.put("taluka_id", GraminAppConstants.toRequestBody(selectedTalukaId));
        params.put("email", GraminAppConstants.toRequestBody(binding.edtEmail.getText().toString()));
        params.put("address", GraminAppConstants.toRequestBody(binding.edtVillageAndAdd.getText().toString()));
        params.put("state", GraminAppConstants.toRequestBody(binding.edtState.getText().toString()));
        params.put("designation", GraminAppConstants.toRequestBody(binding.edtDesignation.getText().toString()));
        // Latitude and longitude sent here are the values already in MyPref, not the taluka
        // picker's; those are copied into MyPref only after the save succeeds.
        params.put("latitude", GraminAppConstants.toRequestBody(MyPref.getLatitude()));
        params.put("longitude", GraminAppConstants.toRequestBody(MyPref.getLongitude()));

        params.put("hometown_latitude",GraminAppConstants.toRequestBody(homeTownLatitude));
        params.put("hometown_longitude",GraminAppConstants.toRequestBody(homeTownLongitude));
        params.put("native_place", GraminAppConstants.toRequestBody(binding.edtVatan.getText().toString().trim()));
        // An empty phone field omits the key entirely instead of sending an empty value.
        if (!binding.edtMobileNumber.getText().toString().isEmpty())
            params.put("phone_no", GraminAppConstants.toRequestBody(binding.edtMobileNumber.getText().toString().trim()));

        MultipartBody.Part imagePart = null;
        // An image part is attached only when a photo has been picked. It is sent as form field
        // "image" under the file's own name, with the MIME type derived from the URI.
        if (imageUri != null) {
            String filePath = FileUtils.getFilePath(activity, imageUri);
            File file = new File(Objects.requireNonNull(filePath));
            RequestBody body = RequestBody.create(file, MediaType.parse(GraminAppConstants.getMimeType(activity, imageUri)));
            imagePart = MultipartBody.Part.createFormData("image", file.getName(), body);
        }
        APICaller.postReqWithMultipart("edit_user_profile.php", headers, params, imagePart, new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                dialog.dismiss();
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String output = response.body().string();
                        JSONObject jsonObject = new JSONObject(output);
                        // Status "1" means saved; any other status shows the server's "msg" and
                        // keeps the user on this screen.
                        if (jsonObject.getString("status").compareTo("1") == 0) {

                            // Only a taluka picked in this session sets both coordinates, and then
                            // the district id is saved with them, so MyPref's location changes
                            // only together with a new taluka choice.
                            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longtitude)) {
                                MyPref.setLatitude(latitude);
                                MyPref.setLongitude(longtitude);
                                MyPref.setCityId(selectedJilloCityId);
                            }

                            ToastUtils.showToast(getApplicationContext(), jsonObject.getString("msg"));
                            gotoNextActivity();
                        }else {
                            ToastUtils.showToast(getApplicationContext(), jsonObject.getString("msg"));
                        }
                        Log.d(TAG, "onResponse: " + output);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                dialog.dismiss();
                // A network failure is only logged; the user gets no toast and stays on the form.
                Log.d(TAG, "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Both branches open SuggestedUserActivity and finish this screen; the only difference is
     * passing "from" = "isFromHome" onward. Skip also lands here without saving.
     */
    private void gotoNextActivity() {
        if (isFrom != null && isFrom.compareTo("isFromHome") == 0) {
            Intent intent = new Intent(FillUpUserDetailsActivity.this, SuggestedUserActivity.class);
            intent.putExtra("from", "isFromHome");
            startActivity(intent);
            finish();
        } else {
            startActivity(new Intent(FillUpUserDetailsActivity.this, SuggestedUserActivity.class));
            finish();
        }
    }

    /**
     * With permission already granted the picker opens at once; otherwise the request's outcome
     * arrives in onRequestPermissionsResult, which opens the picker when every permission was
     * granted.
     */
    public void onClickEditImage(View view) {
        if (permissionUtil.isPermissionGranted()) {
            pickImageDialog();
        } else {
            permissionUtil.askStoragePosition();
        }
    }

}
