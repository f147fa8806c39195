/*
 * Shows the current weather for the saved latitude and longitude through two chained asynchronous
 * calls. getLocationKey sends "lat,long" to the weather client, shows the returned LocalizedName
 * and hands the returned Key to getCurrentCondition. getCurrentCondition fills temperature, text,
 * icon and observation time from the first element of its reply. The progress bar goes up before
 * the first request and stays up until the second one answers, or until showError hides it on
 * either call's failure. language is set in onCreate before getLocationKey runs, because both
 * requests send it.
 */
package com.welrora.gramin.activity.kheti;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.squareup.picasso.Picasso;
import com.welrora.gramin.R;
import com.welrora.gramin.activity.auth.SplashActivity;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.ActivityWeatherBinding;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.GraminPref;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Current weather at the user's saved location: the location key is looked up from "lat,long",
 * then the current conditions for that key are shown.
 */
public class WeatherActivity extends AppCompatActivity {

    /**
     * %02d pads the icon number to two digits, so icon 7 fills the pattern as 07; showCondition
     * uses this pattern only when the system property is unset.
     */
    private static final String ICON_URL = "https://developer.accuweather.com/sites/default/files/%02d-s.png";

    private ActivityWeatherBinding binding;
    private Activity activity;
    private String language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashActivity.setLanguagePref(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_weather);
        activity = this;
        String code = new GraminPref(this).getString("SELECTED_LANGUAGE_CODE");
        // An empty saved code falls back to "en"; the same value is sent with both weather
        // requests.
        language = code.isEmpty() ? "en" : code;
        binding.back.setOnClickListener(v -> finish());
        getLocationKey();
    }

    private void getLocationKey() {
        // Without both coordinates no request is sent and the progress bar is never shown.
        if (MyPref.getLatitude().isEmpty() || MyPref.getLongitude().isEmpty()) {
            ToastUtils.showToast(activity, getResources().getString(R.string.screens_weather_no_location));
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        // The query is the two saved values joined by a comma, e.g. "21.1,79.0".
        APICaller.getWeatherClient().getNewWeatherDetail(MyPref.getLatitude() + "," + MyPref.getLongitude(),
                GraminAppConstants.ACCU_WEATER_API_KEY, language).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // response.body() is null for a non-2xx reply, so that case and a reply
                    // without "Key" (getString throws) both end in showError; a missing
                    // LocalizedName only gives empty text.
                    JSONObject location = new JSONObject(response.body().string());
                    binding.cityWeather.setText(location.optString("LocalizedName"));
                    // The progress bar stays visible across this second request and is hidden in
                    // its callback.
                    getCurrentCondition(location.getString("Key"));
                } catch (Exception e) {
                    e.printStackTrace();
                    showError();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showError();
            }
        });
    }

    private void getCurrentCondition(String locationKey) {
        APICaller.getWeatherClient().getCurrentCondition(locationKey, GraminAppConstants.ACCU_WEATER_API_KEY,
                language, true).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Hidden before parsing so it goes away whether or not the reply can be read.
                binding.progressBar.setVisibility(View.GONE);
                try {
                    JSONArray conditions = new JSONArray(response.body().string());
                    // Only the first condition is shown; an empty array throws and ends in
                    // showError.
                    showCondition(conditions.getJSONObject(0));
                } catch (Exception e) {
                    e.printStackTrace();
                    showError();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showError();
            }
        });
    }

    private void showCondition(JSONObject condition) throws Exception {
        JSONObject metric = condition.getJSONObject("Temperature").getJSONObject("Metric");
        // The value is rounded to a whole number, so Value 27.6 with Unit "C" shows "28°C"; a
        // missing Temperature, Metric or Value throws to the caller's catch before any view is
        // set.
        binding.cityWeatherTemp.setText(Math.round(metric.getDouble("Value")) + "°" + metric.optString("Unit"));
        binding.cityWeatherType.setText(condition.optString("WeatherText"));
        int icon = condition.optInt("WeatherIcon");
        // optInt gives 0 for a missing or non-numeric value, so no image is loaded and the view
        // keeps what it had.
        if (icon > 0) {
            // where the icons are is a setting, as the API's base URL is
            String icons = System.getProperty("gramin.weather.icon.url", ICON_URL);
            Picasso.get().load(String.format(Locale.US, icons, icon)).into(binding.cityWeatherTypeImage);
        }
        String observed = condition.optString("LocalObservationDateTime");
        try {
            // Parses a time with an offset such as +05:30; if parsing throws, observed keeps the
            // raw string and that is shown instead.
            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).parse(observed);
            observed = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.cityWeatherLastUpdate.setText(getResources().getString(R.string.screens_weather_updated, observed));
    }

    /**
     * Shared by both requests' error paths; it also hides the progress bar the first request
     * showed.
     */
    private void showError() {
        binding.progressBar.setVisibility(View.GONE);
        ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
    }
}
