/*
 * Registers a new user. On creation it shows a progress dialog and posts a state id, chosen from
 * the saved language preference, to get_city.php. It fills the location spinner with the returned
 * city names and keeps the parsed city list, so the spinner's selected name can later be mapped
 * back to a city id. Submitting checks the name and phone, then posts name, city id and phone to
 * registration.php; on status "1" it stores the city id and moves to the login screen. Both
 * requests share one dialog, which each callback dismisses before handling the reply.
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
import com.welrora.gramin.databinding.ActivitySignUpBinding;
import com.welrora.gramin.models.CityListModel;
import com.welrora.gramin.models.UserDataModel;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.GraminPref;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.ToastUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Holds the names in the same order as cityListModel's data, so a spinner position indexes
     * into both.
     */
    private ArrayList<String> locationList;
    private ActivitySignUpBinding binding;
    private Dialog dialog;
    private GraminPref graminPref;
    private CityListModel cityListModel;
    private String cityId = "";
    private static final String TAG = "SignUpActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before init and fillLocation, which reach the views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up);
        // init must run before fillLocation, because fillLocation shows the dialog that init
        // creates and reads the language from graminPref.
        init();
        fillLocation();

    }


    private void init() {
        dialog = GraminAppConstants.showProgress(this);
        graminPref = new GraminPref(this);
    }

    public void onClickSubmit(View view) {

        if (checkValidation()) {
            doSignUp();
        }


    }

    private void fillLocation() {
        dialog.show();
        HashMap<String, String> dataBody = new HashMap<>();

        // Only the exact stored value "GUJARATI" selects state 1; any other value sends state 2.
        if (graminPref.getString("SELECTED_LANGUAGE").equals("GUJARATI")) {
            dataBody.put("state_id", "1");
        } else {
            dataBody.put("state_id", "2");
        }

        APICaller.postRequest("get_city.php", dataBody, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                dialog.dismiss();
                if (!response.isSuccessful() && response.body() == null) {
                    ToastUtils.showToast(getApplicationContext(), response.message());
                    return;
                } else {
                    try {
                        ResponseBody responseBody = response.body();

                        Gson gson = new Gson();
                        // string() reads the whole body and can throw IOException, which is caught
                        // below and shown as the generic error toast.
                        String strJson = responseBody.string();

                        cityListModel = gson.fromJson(strJson, CityListModel.class);

                        // Only status "1" fills the spinner; any other status shows the server's
                        // message and leaves the spinner without entries.
                        if (cityListModel.getStatus().equals("1")) {
                            locationList = new ArrayList<>();
                            for (int i = 0; i < cityListModel.getData().size(); i++) {
                                locationList.add(cityListModel.getData().get(i).getName());
                            }
                            // Saves the full city records, ids included, in MyPref, not only the
                            // names shown in the spinner.
                            MyPref.setLocationList(cityListModel.getData());
                            setSpinnerAdapter();
                        } else {
                            ToastUtils.showToast(getApplicationContext(), cityListModel.getMsg());
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.error_msg));
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialog.dismiss();
                ToastUtils.showToast(getApplicationContext(), t.getMessage());
            }
        });
    }

    private void setSpinnerAdapter() {
        // Adapter over the location names
        ArrayAdapter aa = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, locationList);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        binding.spLocation.setOnItemSelectedListener(this);
        binding.spLocation.setSelection(0);
        binding.spLocation.setAdapter(aa);
    }

    private void doSignUp() {

        dialog.show();

        // The selected name is resolved to an id first. With no city list loaded or nothing
        // selected, the dialog is closed, the generic error is shown and no request is sent.
        if (getCityIdFromSpinner() == null) {
            dialog.dismiss();
            ToastUtils.showToast(this, getResources().getString(R.string.error_msg));
            return;
        } else {
            HashMap<String, String> dataBody = new HashMap<>();

            dataBody.put("name", binding.etName.getText().toString());
            // Each call to getCityIdFromSpinner re-reads the spinner's current selection, so this
            // value and the one stored on success are computed separately.
            dataBody.put("city_id", getCityIdFromSpinner());
            dataBody.put("phone_no", binding.etPhoneNo.getText().toString());

            APICaller.postRequest("registration.php", dataBody, new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    dialog.dismiss();
                    if (!response.isSuccessful() && response.body() == null) {
                        ToastUtils.showToast(getApplicationContext(), response.message());
                        return;
                    } else {
                        try {
                            ResponseBody responseBody = response.body();

                            Gson gson = new Gson();
                            String strJson = responseBody.string();

                            UserDataModel userDataModel = gson.fromJson(strJson, UserDataModel.class);

                            if (userDataModel.getStatus().equals("1")) {
                                // Stores the id of whatever is selected when the reply arrives, by
                                // calling getCityIdFromSpinner again.
                                MyPref.setCityId(getCityIdFromSpinner());
                                startActivity(new Intent(SignUpActivity.this, LoginActivity.class));
                                finish();
                            } else {
                                ToastUtils.showToast(getApplicationContext(), userDataModel.getMsg());
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.error_msg));
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    dialog.dismiss();
                    ToastUtils.showToast(getApplicationContext(), t.getMessage());
                }
            });
        }



    }

    /**
     * Maps the spinner's displayed name back to an id with a linear scan; the first exact,
     * case-sensitive match wins, so with duplicate names the earlier record's id is returned.
     * Example: data [{id "4", name "A"}, {id "7", name "B"}] with "B" selected gives "7"; a name
     * not in the list gives null.
     */
    private String getCityIdFromSpinner() {
        if (cityListModel != null && cityListModel.getData() != null && binding.spLocation.getSelectedItem() != null) {
            for (CityListModel.Data data : cityListModel.getData()) {
                if (data.getName().compareTo(binding.spLocation.getSelectedItem().toString()) == 0) {
                    return data.getId();
                }
            }
        }
        return null;
    }


    /**
     * Only checks for empty text, so whitespace-only input passes and the phone format is not
     * checked. The name is tested first, so with both fields empty only the name message shows.
     */
    private boolean checkValidation() {
        if (binding.etName.getText().toString().isEmpty()) {
            ToastUtils.showToast(getApplicationContext(), "Please Enter Name");
            return false;
        } else if (binding.etPhoneNo.getText().toString().isEmpty()) {
            ToastUtils.showToast(getApplicationContext(), "Please Enter Phone no.");
            return false;
        }
        return true;
    }


    /**
     * Finishes this screen after starting login, so pressing back does not return to sign-up.
     */
    public void onClickSignIn(View view) {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
        // Only logs the choice; the selection is read from the spinner at submit time, not stored
        // here.
        Log.d(TAG, "onItemSelected: " + locationList.get(pos));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        Log.d(TAG, "onItemSelected: ");
    }
}
