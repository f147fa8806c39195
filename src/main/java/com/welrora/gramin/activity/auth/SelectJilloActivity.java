/*
 * Lets the user pick a district from a list fetched from get_city.php, then a taluka from
 * get_taluka_list_by_city.php, and geocodes the chosen pair. The result is handed on according to
 * the "from" extra. onCreate sets up two stacked layouts, starts the district request and then
 * reads the caller tag. The two screens are swapped by toggling the visibility of layoutJillo and
 * layoutTaluko. Single-select callers either receive ids, names and coordinates as a result with
 * code 1, or have them written to MyPref before another screen opens. For "postuser" callers,
 * picks build up in cityNameList and jsonArray until onClickSelect returns them together.
 */
package com.welrora.gramin.activity.auth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welrora.gramin.R;
import com.welrora.gramin.adapter.SelectStateAdapter;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.ActivitySelectJilloBinding;
import com.welrora.gramin.fragment.samuday.location.adapter.TalukaAdapter;
import com.welrora.gramin.fragment.samuday.location.model.TalukaModel;
import com.welrora.gramin.models.CityListModel;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.GraminPref;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.ToastUtils;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectJilloActivity extends AppCompatActivity {
    ActivitySelectJilloBinding binding;
    /**
     * Caller tag from the "from" extra. It is null when the extra is absent, which selects the
     * default paths to SocialLoginActivity or HomeActivity.
     */
    String fromActivity = null;
    private Dialog dialog;
    private GraminPref graminPref;
    /**
     * Id and name of the most recently clicked district. The taluka request and every result
     * intent read them, so a later click overwrites what an earlier one left.
     */
    String selectedCityId = null;
    String seletctedCityName = null;

    /**
     * Set only when fromActivity is "postuser". It switches district clicks to toggling and makes
     * onClickSelect return the collected ids.
     */
    boolean isMultipleSelectCity = false;
    /**
     * Comma-separated ids to pre-check, from the "selected" extra. The empty default splits into a
     * one-element array holding an empty string.
     */
    String selectedCity = "";
    /**
     * Holds district ids, not names, in the order they were checked. onClickSelect joins them with
     * commas.
     */
    List<String> cityNameList = new ArrayList<>();
    /**
     * One {city_id, latitude, longitude} object for each district whose taluka was geocoded in
     * multi-select mode.
     */
    JSONArray jsonArray = new JSONArray();
    /**
     * Serialized form of {"data": jsonArray}, rebuilt on every add or remove. It stays null until
     * the first add.
     */
    String localNewsPOstCityId = null;

    TalukaAdapter talukaAdapter;
    private ArrayList<List<CityListModel.Data>> locationList;
    /**
     * Parsed district response. Its data list feeds SelectStateAdapter.
     */
    private CityListModel cityListModel;




    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_jillo);
        activity = this;
        // Order matters: fillLocation calls dialog.show() and reads graminPref, so both init
        // methods must run first. The request's handler reads fromActivity and selectedCity, which
        // parsedata sets only after the request has been started.
        initIds();
        initIdsForTaluko();
        fillLocation();
        parsedata();
    }

    private void initIdsForTaluko() {
        // Replaces the dialog and preference object created in initIds, so every later show and
        // dismiss acts on this second instance.
        dialog = GraminAppConstants.showProgress(SelectJilloActivity.this);
        graminPref = new GraminPref(SelectJilloActivity.this);
        binding.recyclerviewTaluko.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        binding.recyclerviewTaluko.setLayoutManager(layoutManager);

        binding.backt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back on the taluka screen only swaps the layouts back to the district list. No
                // request is cancelled and the taluka adapter keeps its data.
                binding.layoutTaluko.setVisibility(View.GONE);
                binding.layoutJillo.setVisibility(View.VISIBLE);
            }
        });
    }

    private void parsedata() {
        fromActivity = getIntent().getStringExtra("from");
        Log.d("==FromActivity==", String.valueOf(fromActivity));
        if (fromActivity != null) {
            binding.btnNext.setVisibility(View.GONE);
            // Only "postuser" turns on multi-select. The Next button stays hidden for every other
            // tag and when the extra is missing.
            if (fromActivity.compareTo("postuser") == 0) {
                selectedCity = getIntent().getStringExtra("selected");
                isMultipleSelectCity = true;
                binding.btnNext.setVisibility(View.VISIBLE);
            }
        } else {
            binding.btnNext.setVisibility(View.GONE);
        }
    }


    private void initIds() {
        binding.layoutJillo.setVisibility(View.VISIBLE);
        binding.layoutTaluko.setVisibility(View.GONE);
        dialog = GraminAppConstants.showProgress(SelectJilloActivity.this);
        graminPref = new GraminPref(SelectJilloActivity.this);

        binding.recyclerViewJillo.setHasFixedSize(true);
        DividerItemDecoration dividerItemDecoration1 = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration1.setDrawable(getResources().getDrawable(R.drawable.rec_feed_divider_line_1dp));
        binding.recyclerViewJillo.addItemDecoration(dividerItemDecoration1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        binding.recyclerViewJillo.setLayoutManager(layoutManager);

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    private void fillLocation() {

        dialog.show();
        final HashMap<String, String> hashMap = new HashMap<>();
        // The district list depends on language: state_id 1 when SELECTED_LANGUAGE is GUJARATI, 2
        // for any other stored value.
        if (graminPref.getString("SELECTED_LANGUAGE").equals("GUJARATI")){
            hashMap.put("state_id", "1");
        }else{
            hashMap.put("state_id", "2");
        }

        APICaller.postRequest("get_city.php", hashMap, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> Call, Response<ResponseBody> response) {
                dialog.dismiss();
                if (response.isSuccessful() || response.body() != null) {
                    try {
                        ResponseBody res = response.body();
                        final Gson gson = new Gson();
                        String result = res.string();
                        cityListModel = gson.fromJson(result, CityListModel.class);
                        // A status of "1" marks success. Any other value shows the server's msg
                        // and leaves the district list empty.
                        if (cityListModel.getStatus().equals("1")) {
                            // The full district list is cached in MyPref before either branch
                            // runs.
                            MyPref.setLocationList(cityListModel.getData());
                            // An "editprofiletaluko" caller already passes its district as the
                            // "id" and "cityname" extras, so the district list is never built and
                            // the taluka list is requested at once. Putting the literal first
                            // keeps a null fromActivity from throwing.
                            if ("editprofiletaluko".equals(fromActivity)) {
                                selectedCityId = getIntent().getStringExtra("id");
                                seletctedCityName = getIntent().getStringExtra("cityname");
                                binding.layoutJillo.setVisibility(View.GONE);
                                binding.layoutTaluko.setVisibility(View.VISIBLE);
                                fillTalukaListByCity();
                            } else {
                                setSpinnerAdapter();
                            }


                        } else {
                            ToastUtils.showToast(getApplicationContext(), cityListModel.getMsg());

                        }
                    } catch (IOException e) {
                        // Reached when reading the body with res.string() fails. The user sees the
                        // generic error string.
                        e.printStackTrace();
                        ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.error_msg));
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
     * Appends one entry and reserializes the whole array, so localNewsPOstCityId mirrors
     * jsonArray. Example: picking district 5 and then 9 gives
     * {"data":[{"city_id":"5",...},{"city_id":"9",...}]}. It is called only after a taluka's
     * coordinates are found, so a district that was checked but has no geocoded taluka sits in
     * cityNameList and not here.
     */
    private void addMultipleJillotaluko(String id, String latitude, String longitude) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("city_id", id);
            jsonObject.put("latitude", latitude);
            jsonObject.put("longitude", longitude);
            jsonArray.put(jsonObject);

            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("data", jsonArray);

            localNewsPOstCityId = jsonObject1.toString();
            Log.d("===js", jsonObject1.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the first entry whose city_id matches exactly, then rewrites localNewsPOstCityId. If
     * nothing matches, the string is rebuilt from the unchanged array. JSONArray.remove needs API
     * level 19 or later.
     */
    private void removeMultipleJiloTaluko(String cityid) {
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                if (jsonArray.getJSONObject(i).getString("city_id").compareTo(cityid) == 0) {
                    jsonArray.remove(i);
                    break;
                }
            }
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("data", jsonArray);
            localNewsPOstCityId = jsonObject1.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setSpinnerAdapter() {
        // Built only after the district response arrives. isMultipleSelectCity is passed so the
        // adapter knows which mode it serves.
        SelectStateAdapter spinnerAdapter = new SelectStateAdapter(getApplicationContext(), cityListModel.getData(), isMultipleSelectCity, new SelectStateAdapter.StateListener() {
            @Override
            public void onClickCheckBox(String cityid, String cityName) {
                // Stored on every click before any branch, so fillTalukaListByCity and the result
                // intents see this district.
                selectedCityId = cityid;
                seletctedCityName = cityName;
                if (fromActivity != null) {
                    if (isMultipleSelectCity) {
                        // Clearing first keeps the previous district's talukas from showing while
                        // the new request runs.
                        if (talukaAdapter != null) {
                            talukaAdapter.clearData();
                        }
                        // A second click on a checked district unchecks it. It is dropped from
                        // both collections, the user stays on the district list, and no taluka
                        // request is made.
                        if (cityNameList.contains(cityid)) {
                            cityNameList.remove(cityid);
                            removeMultipleJiloTaluko(cityid);
                        } else {
                            cityNameList.add(cityid);
                            binding.layoutJillo.setVisibility(View.GONE);
                            binding.layoutTaluko.setVisibility(View.VISIBLE);
                            binding.tvLocationt.setText(cityName);
                            fillTalukaListByCity();
                        }
                    } else {
                        // Single-select callers that need a taluka move to the taluka screen.
                        // "editprofilejillo" returns just the district with result code 1. Any
                        // other tag only records the district.
                        if (fromActivity.equals("login") || fromActivity.equals("setting") || fromActivity.equals("selectlanguage")
                                    || fromActivity.equals("editprofilevatan")) {
                                binding.layoutJillo.setVisibility(View.GONE);
                                binding.layoutTaluko.setVisibility(View.VISIBLE);
                                binding.tvLocationt.setText(cityName);
                                fillTalukaListByCity();
                            } else if (fromActivity.equals("editprofilejillo")) {
                                Intent intent = new Intent();
                                intent.putExtra("id", selectedCityId);
                                intent.putExtra("cityname", seletctedCityName);
                                setResult(1, intent);
                                finish();
                            }
                    }

                } else {
                    binding.layoutJillo.setVisibility(View.GONE);
                    binding.layoutTaluko.setVisibility(View.VISIBLE);
                    binding.tvLocationt.setText(cityName);
                    fillTalukaListByCity();
                }
            }
        });
        // Pre-checks districts from the "selected" extra. For example, "3,7" becomes {"3","7"}.
        spinnerAdapter.setSelectedCity(selectedCity.split(","));
        binding.recyclerViewJillo.setAdapter(spinnerAdapter);

    }

    private void fillTalukaListByCity() {
        dialog.show();
        final HashMap<String, String> hashMap = new HashMap<>();
        // Sends the district stored by the last click, or by the editprofiletaluko extras.
        hashMap.put("city_id", selectedCityId);
        APICaller.postRequest("get_taluka_list_by_city.php", hashMap, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> Call, Response<ResponseBody> response) {
                dialog.dismiss();
                if (response.isSuccessful() || response.body() != null) {
                    try {
                        ResponseBody res = response.body();
                        final Gson gson = new Gson();
                        String result = res.string();
                        Log.d("==onResponse", result);

                        // This local TalukaModel hides the field of the same name, so the district
                        // data held in the field is untouched.
                        TalukaModel cityListModel = gson.fromJson(result, TalukaModel.class);
                        if (cityListModel.getStatus().equals("1")) {
                            // A success status with no data list gives a toast instead of an empty
                            // adapter.
                            if (cityListModel.getData() != null) {
                                setAdpater(cityListModel.getData());
                            } else {
                                ToastUtils.showToast(getApplicationContext(), "No data found");
                            }
                        } else {
                            ToastUtils.showToast(getApplicationContext(), cityListModel.getMsg());

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.error_msg));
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
     * The adapter is rebuilt on each successful taluka response. It is kept in talukaAdapter so
     * the next district click in multi-select mode can clear it.
     */
    private void setAdpater(List<TalukaModel.DataBean> talukaList) {
        talukaAdapter = new TalukaAdapter(activity, seletctedCityName, talukaList, new TalukaAdapter.TalukaListenr() {
            @Override
            public void onSelectTaluko(TalukaModel.DataBean talukaModel) {
                // The dialog stays up across the background geocode and the delay. Every branch
                // below dismisses it.
                dialog.show();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                // Geocoder waits on I/O, so the lookup runs on a new thread. The query joins
                // district and taluka names with a comma.
                LatLng latLng = getLocationFromAddress(activity, seletctedCityName + "," + talukaModel.getName());

                // Geocoding has already finished, on this background thread, before this post. The
                // 2000 ms delay only holds the progress dialog before the result is routed by
                // fromActivity.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A null position means no address matched or the lookup failed. The user
                        // stays on the taluka list and may pick again.
                        if (latLng != null) {
                            if (fromActivity != null) {
                                // These callers get the district id and name, the taluka id and
                                // name, and the coordinates as strings, with result code 1.
                                if (fromActivity.equals("login") || fromActivity.equals("editprofiletaluko")
                                        || fromActivity.equals("editprofilevatan")) {

                                    Intent intent = new Intent();
                                    intent.putExtra("id", selectedCityId);
                                    intent.putExtra("talukaid", talukaModel.getId());
                                    intent.putExtra("cityname", seletctedCityName);
                                    intent.putExtra("talukaname", talukaModel.getName());
                                    intent.putExtra("latitude", String.valueOf(latLng.latitude));
                                    intent.putExtra("longitude", String.valueOf(latLng.longitude));
                                    setResult(1, intent);
                                    finish();
                                } else if (fromActivity.equals("setting")) {
                                    MyPref.setLatitude(String.valueOf(latLng.latitude));
                                    MyPref.setLongitude(String.valueOf(latLng.longitude));
                                    MyPref.setCityId(talukaModel.getCity_id());
                                    MyPref.setTalukaId(talukaModel.getId());
                                    finish();

                                } else if (fromActivity.equals("selectlanguage")) {
                                    MyPref.setLatitude(String.valueOf(latLng.latitude));
                                    MyPref.setLongitude(String.valueOf(latLng.longitude));
                                    MyPref.setCityId(talukaModel.getCity_id());
                                    MyPref.setTalukaId(talukaModel.getId());
                                    Intent intent = new Intent(activity, SocialLoginActivity.class);
                                    intent.putExtra("from", fromActivity);
                                    activity.startActivity(intent);
                                    activity.finish();
                                } else if (fromActivity.equals("postuser")) {
                                    binding.layoutJillo.setVisibility(View.VISIBLE);
                                    binding.layoutTaluko.setVisibility(View.GONE);
                                    addMultipleJillotaluko(selectedCityId, String.valueOf(latLng.latitude), String.valueOf(latLng.longitude));
                                }
                                // The dialog is dismissed here even after finish() has run, so its
                                // window is not leaked.
                                if (dialog.isShowing())
                                    dialog.dismiss();
                            } else {
                                // With no caller tag, the pick is saved to MyPref and the flow
                                // goes on to SocialLoginActivity without extras.
                                MyPref.setLatitude(String.valueOf(latLng.latitude));
                                MyPref.setLongitude(String.valueOf(latLng.longitude));
                                MyPref.setCityId(talukaModel.getCity_id());
                                MyPref.setTalukaId(talukaModel.getId());
                                dialog.dismiss();
                                Intent intent = new Intent(SelectJilloActivity.this, SocialLoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            dialog.dismiss();
                            Toast.makeText(activity, "Trouble to get location. Try again...", Toast.LENGTH_SHORT).show();
                        }

                    }
                }, 2000);
                    }
                }).start();
            }
        });
        binding.recyclerviewTaluko.setAdapter(talukaAdapter);


    }

    /**
     * Asks for up to five matches and uses only the first. It returns null when there is no match
     * or the lookup throws IOException. It must not run on the main thread, because the call waits
     * on the geocoding service.
     */
    public LatLng getLocationFromAddress(Context context, String strAddress) {

        Geocoder coder = new Geocoder(context);
        List<Address> address;

        try {
            address = coder.getFromLocationName(strAddress, 5);

            if (address == null || address.isEmpty()) {
                return null;
            }

            Address location = address.get(0);
            LatLng p1 = new LatLng(location.getLatitude(), location.getLongitude());

            return p1;
        } catch (IOException e) {
            return null;

        }
    }

    /**
     * In multi-select mode, returns the checked ids joined by commas with result code 1; for
     * example, ["5","9"] gives "5,9". The JSON from localNewsPOstCityId goes with them, and it is
     * null if no taluka was geocoded. Otherwise it saves the last district to MyPref and opens
     * HomeActivity.
     */
    public void onClickSelect(View view) {
        if (isMultipleSelectCity) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < cityNameList.size(); i++) {
                if (i == 0) {
                    stringBuilder.append(cityNameList.get(i));// Append first value without comma.
                } else {
                    stringBuilder.append("," + cityNameList.get(i)); //Append other values with comma.
                }
            }

            Intent intent = new Intent();
            intent.putExtra("id", stringBuilder.toString());
            intent.putExtra("postcityid", localNewsPOstCityId);
            Log.d("====id", stringBuilder.toString());
            setResult(1, intent);
            finish();
        } else {
            // selectedCityId is still null here if no district was clicked.
            MyPref.setCityId(selectedCityId);
            Intent intent = new Intent(SelectJilloActivity.this, HomeActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
