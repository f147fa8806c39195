/*
 * Fetches a list of cities for a state chosen from the stored language, shows their names in a
 * spinner, and then posts a login request with the entered phone number and the id of the selected
 * city. The city request stores its parsed result in cityListModel. getCityIdFromSpinner later
 * matches the spinner's selected name against that model, so login can only proceed after a city
 * list with status "1" has arrived. One progress dialog is shared by both requests. On a
 * successful login, the user id is sent as a push tag, the city id is saved and the home screen
 * opens.
 */
package com.welrora.gramin.activity.auth;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.welrora.gramin.BaseActivity;
import com.welrora.gramin.R;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.ActivityLoginBinding;
import com.welrora.gramin.models.CityListModel;
import com.welrora.gramin.models.UserDataModel;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.GraminPref;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.ToastUtils;
import com.google.gson.Gson;
import com.onesignal.OneSignal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    private ActivityLoginBinding binding;
    private static final String TAG = "LoginActivity";
    /**
     * City names copied in the same order as cityListModel's data, so spinner position i is data
     * index i; it stays null until a city list with status "1" arrives.
     */
    private ArrayList<String> locationList;
    private GraminPref graminPref;
    /**
     * Shared by both requests: each request shows it before sending, and every callback path
     * dismisses it.
     */
    private Dialog dialog;
    /**
     * Null until the city list loads, and reset to null when the server's status is not "1"; a
     * null value makes getCityIdFromSpinner return null.
     */
    private CityListModel cityListModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashActivity.setLanguagePref(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // Must run before fillLocation, which shows the dialog and reads graminPref, both created
        // here.
        initIDS();
        fillLocation();
    }

    private void initIDS() {
        binding.tvSignup.setOnClickListener(this);
        dialog = GraminAppConstants.showProgress(this);
        graminPref = new GraminPref(LoginActivity.this);
    }

    /**
     * The request is sent only when the phone field is non-empty.
     */
    public void onClickLogin(View view) {
        if (checkValidation()) {
            doLogin();
        }
    }

    private void doLogin() {
        dialog.show();

        // A null id here means no city list is loaded, so no request is sent and only a generic
        // error toast is shown.
        if (getCityIdFromSpinner() == null) {
            dialog.dismiss();
            ToastUtils.showToast(LoginActivity.this,getResources().getString(R.string.error_msg));
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        if (!binding.etPhoneNo.getText().toString().isEmpty()) {
            param.put("phone_no", binding.etPhoneNo.getText().toString());
        }
        // This looks the id up again from the current selection, which gives the same value as the
        // check above unless the selection changed in between.
        param.put("city_id", getCityIdFromSpinner());

        APICaller.postRequest("login.php", param, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialog.dismiss();
                // This returns early only when the body is missing and the response is also
                // unsuccessful.
                if (response.body() == null && !response.isSuccessful()) {
                    ToastUtils.showToast(getApplicationContext(), response.message());
                    return;
                }
                try {
                    ResponseBody resBody = response.body();
                    // string() reads the whole body; a read failure goes to the IOException branch
                    // below.
                    UserDataModel userDataModel = new Gson().fromJson(resBody.string(), UserDataModel.class);
                    // Status "1" marks success; any other status shows the server's msg text
                    // instead.
                    if (userDataModel.getStatus().equals("1")) {
                        OneSignal.sendTag("user_id", userDataModel.getData().getUserId());
                        // The city id is read from the spinner at response time, so it reflects
                        // the selection when the reply arrives.
                        MyPref.setCityId(getCityIdFromSpinner());
                        ToastUtils.showToast(getApplicationContext(), "Login Successfully");
                        startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                        // Finishing removes the login screen, so going back from home does not
                        // return here.
                        finish();
                    } else {
                        ToastUtils.showToast(getApplicationContext(), userDataModel.getMsg());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                dialog.dismiss();
                ToastUtils.showToast(getApplicationContext(), e.getMessage());
            }
        });
    }

    private boolean checkValidation() {
        if (binding.etPhoneNo.getText().toString().isEmpty()) {
            ToastUtils.showToast(getApplicationContext(), "Please Enter any of one filed");
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // Only tvSignup is registered with this listener, so other views fall through with no
        // action.
        if (v == binding.tvSignup) {
            startActivity(new Intent(LoginActivity.this, SignUpActivity.class));
            finish();
        }
    }

    private void fillLocation() {
        dialog.show();

        HashMap<String, String> param = new HashMap<>();
        // State id comes from the stored language: "GUJARATI" gives "1", and any other stored
        // value, such as "HINDI", gives "2".
        if (graminPref.getString("SELECTED_LANGUAGE").equals("GUJARATI")) {
            param.put("state_id", "1");
        } else {
            param.put("state_id", "2");
        }

        APICaller.postRequest("get_city.php", param, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialog.dismiss();
                if (!response.isSuccessful() && response.body() == null) {
                    ToastUtils.showToast(getApplicationContext(), response.message());
                    return;
                }
                ResponseBody resBody = response.body();
                Gson gson = new Gson();
                String resBodyString = null;
                try {
                    resBodyString = resBody.string();
                    cityListModel = gson.fromJson(resBodyString, CityListModel.class);
                    if (cityListModel.getStatus().equals("1")) {
                        locationList = new ArrayList<>();
                        // Names are copied in server order so that positions line up with
                        // cityListModel's data.
                        for (int i = 0; i < cityListModel.getData().size(); i++) {
                            locationList.add(cityListModel.getData().get(i).getName());
                        }
                        // The full city entries (id and name) are saved, not only the names shown
                        // in the spinner.
                        MyPref.setLocationList(cityListModel.getData());
                        setSpinnerAdapter();
                    } else {
                        ToastUtils.showToast(getApplicationContext(), cityListModel.getMsg());
                        // No district list fills the spinner, so log in finds no city id.
                        cityListModel = null;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.error_msg));
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                dialog.dismiss();
                ToastUtils.showToast(getApplicationContext(), e.getMessage());
            }
        });
    }

    private void setSpinnerAdapter() {
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(LoginActivity.this, android.R.layout.simple_spinner_dropdown_item, locationList);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The listener is attached before the adapter, so the initial selection below is also
        // logged.
        binding.spLocation.setOnItemSelectedListener(this);
        binding.spLocation.setAdapter(arrayAdapter);
        // Selecting position 0 makes the first city the default, so a login attempt finds a city
        // id without the user touching the spinner.
        binding.spLocation.setSelection(0);
    }

    /**
     * Finds the city by exact name equality (compareTo equals 0) and returns the first match, so
     * duplicate names resolve to the earliest entry. For example, with data [{id "5", name
     * "Surat"}, {id "9", name "Surat"}] and "Surat" selected, the result is "5".
     */
    private String getCityIdFromSpinner() {
        if (cityListModel != null)
            for (CityListModel.Data item : cityListModel.getData()) {
                if (item.getName().compareTo(binding.spLocation.getSelectedItem().toString()) == 0)
                    return item.getId();
            }
        return null;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // i is the adapter position, which indexes locationList directly.
        Log.d(TAG, "onItemSelected: " + locationList.get(i));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        Log.d(TAG, "onNothingSelected: ");
    }
}
