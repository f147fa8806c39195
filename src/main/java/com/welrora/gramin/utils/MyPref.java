/*
 * Keeps user id, token, name, image, city, taluka, coordinates and a JSON city list as strings in
 * one private SharedPreferences file. init must run before any other call, because prefs() throws
 * IllegalStateException until the static reference is set; it uses the application context so no
 * activity is held. Every write goes through put, which stores null as "", and every plain read
 * goes through get.
 */
package com.welrora.gramin.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrora.gramin.models.CityListModel;
import com.welrora.gramin.models.SocialLogin;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user and the chosen location. MyApp calls init once; every getter returns "",
 * never null, because the values go into Retrofit header and field maps.
 */
public class MyPref {

    private static final String PREF_NAME = "MyPref";
    private static final String USER_ID = "user_id";
    private static final String TOKEN = "token";
    private static final String USER_NAME = "user_name";
    private static final String USER_IMAGE = "user_image";
    private static final String CITY_ID = "city_id";
    private static final String TALUKA_ID = "taluka_id";
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";
    private static final String LOCATION_LIST = "location_list";

    /**
     * Static and set once by init, then shared by every call in the process.
     */
    private static SharedPreferences preferences;

    private MyPref() {
    }

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        if (preferences == null) {
            throw new IllegalStateException("MyPref.init was not called");
        }
        return preferences;
    }

    private static String get(String key) {
        // A missing key reads as "", so callers test isEmpty rather than null.
        String value = prefs().getString(key, "");
        return value == null ? "" : value;
    }

    private static void put(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after sees the new value.
        prefs().edit().putString(key, value == null ? "" : value).apply();
    }

    public static boolean isUserExist() {
        // Signed in means a non-empty stored user id; after clearPref this returns false.
        return !getUserID().isEmpty();
    }

    /** Keeps the user from a social_login.php reply; empty values leave the stored ones. */
    public static void saveLoginUser(SocialLogin socialLogin) {
        SocialLogin.DataBean data = socialLogin.getData();
        // Id, token and name are always overwritten, with "" when the reply lacks them; only the
        // three fields below keep old values.
        put(USER_ID, data.getUser_id());
        put(TOKEN, data.getToken());
        put(USER_NAME, data.getName());
        putIfPresent(USER_IMAGE, data.getImage());
        putIfPresent(CITY_ID, data.getCity_id());
        putIfPresent(TALUKA_ID, data.getTaluka_id());
    }

    private static void putIfPresent(String key, String value) {
        // Whitespace-only counts as absent, e.g. a city id of " " keeps the previous city.
        if (value != null && !value.trim().isEmpty()) {
            put(key, value);
        }
    }

    public static String getToken() {
        return get(TOKEN);
    }

    public static String getUserID() {
        return get(USER_ID);
    }

    public static String getUserName() {
        return get(USER_NAME);
    }

    public static void setUserImage(String image) {
        put(USER_IMAGE, image);
    }

    public static String getCityID() {
        return get(CITY_ID);
    }

    public static void setCityId(String cityId) {
        put(CITY_ID, cityId);
    }

    public static String getTalukaID() {
        return get(TALUKA_ID);
    }

    public static void setTalukaId(String talukaId) {
        put(TALUKA_ID, talukaId);
    }

    public static String getLatitude() {
        return get(LATITUDE);
    }

    public static void setLatitude(String latitude) {
        put(LATITUDE, latitude);
    }

    public static String getLongitude() {
        return get(LONGITUDE);
    }

    public static void setLongitude(String longitude) {
        put(LONGITUDE, longitude);
    }

    public static void setLocationList(List<CityListModel.Data> list) {
        // A null list serializes to the JSON "null", which getLocationList turns back into an
        // empty list.
        put(LOCATION_LIST, new Gson().toJson(list));
    }

    /** The cached city list, empty when none was saved. */
    public static List<CityListModel.Data> getLocationList() {
        String json = get(LOCATION_LIST);
        List<CityListModel.Data> list = null;
        if (!json.isEmpty()) {
            // The anonymous TypeToken subclass carries the generic element type, so Gson builds
            // CityListModel.Data objects rather than maps.
            list = new Gson().fromJson(json, new TypeToken<List<CityListModel.Data>>() {
            }.getType());
        }
        return list == null ? new ArrayList<CityListModel.Data>() : list;
    }

    public static void clearPref() {
        // Removes every key in this file, coordinates and city list included; other preference
        // stores are not touched.
        prefs().edit().clear().apply();
    }
}
