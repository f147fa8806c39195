package com.welrora.gramin.apiUtils;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Callback;
import retrofit2.Retrofit;

/**
 * The app's backend calls. Urls are relative ("name.php") to the base URL, which is the system
 * property gramin.api.url when set, else ApiConstant.BASE_URL. Callbacks run on the main thread.
 */
public class APICaller {

    private static final Map<String, APIInterface> CLIENTS = new ConcurrentHashMap<>();
    private static OkHttpClient httpClient;

    private APICaller() {
    }

    /** Form POST without a token. */
    public static void postRequest(String url, Map<String, String> fields, Callback<ResponseBody> callback) {
        getClient().requestWithPost(url, new HashMap<String, String>(), hashMap(fields)).enqueue(callback);
    }

    /** Form POST with headers (the "token" header). */
    public static void postRequestWithHeader(String url, Map<String, String> headers, Map<String, String> fields, Callback<ResponseBody> callback) {
        getClient().requestWithPost(url, hashMap(headers), hashMap(fields)).enqueue(callback);
    }

    /** Multipart POST with text parts and an optional file part. */
    public static void postReqWithMultipart(String url, Map<String, String> headers, Map<String, RequestBody> parts, MultipartBody.Part file, Callback<ResponseBody> callback) {
        getClient().multiPartPostRequest(url, hashMap(headers), parts, file).enqueue(callback);
    }

    /** Multipart POST with text parts and several file parts. */
    public static void postReqWithMultipartMultiple(String url, Map<String, String> headers, Map<String, RequestBody> parts, MultipartBody.Part[] files, Callback<ResponseBody> callback) {
        getClient().multiPartPostMultipleRequest(url, hashMap(headers), parts, files).enqueue(callback);
    }

    /** APIInterface takes HashMaps; some callers build a Map. A null map is left for Retrofit to reject. */
    private static HashMap<String, String> hashMap(Map<String, String> map) {
        if (map == null || map instanceof HashMap) {
            return (HashMap<String, String>) map;
        }
        return new HashMap<>(map);
    }

    /** The client for the weather calls of APIInterface (property gramin.weather.url). */
    public static APIInterface getWeatherClient() {
        return clientFor(System.getProperty("gramin.weather.url", ApiConstant.BASE_URL_WHETHER));
    }

    private static APIInterface getClient() {
        return clientFor(System.getProperty("gramin.api.url", ApiConstant.BASE_URL));
    }

    private static APIInterface clientFor(String baseUrl) {
        APIInterface client = CLIENTS.get(baseUrl);
        if (client == null) {
            client = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(httpClient())
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build()
                    .create(APIInterface.class);
            CLIENTS.put(baseUrl, client);
        }
        return client;
    }

    private static synchronized OkHttpClient httpClient() {
        if (httpClient == null) {
            // Uploads of videos take a while, so reads and writes get more than the default.
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .build();
        }
        return httpClient;
    }
}
