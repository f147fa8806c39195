/*
 * Retrofit service declarations. Four generic calls take a full or relative URL for each call,
 * plus header and data maps, and two weather calls use fixed relative paths on the client's base
 * URL. Every call returns the raw ResponseBody and leaves parsing to the caller.
 */
package com.welrora.gramin.apiUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface APIInterface {

    /**
     * Multipart POST with one text part for each map entry and a single file part.
     */
    @Multipart
    @POST
    Call<ResponseBody> multiPartPostRequest(@Url String url, @HeaderMap HashMap<String, String> headerMap, @PartMap() Map<String, RequestBody> partMap, @Part MultipartBody.Part file);



    /**
     * Same as the call above, but each element of the array goes out as its own file part.
     */
    @Multipart
    @POST
    Call<ResponseBody> multiPartPostMultipleRequest(@Url String url, @HeaderMap HashMap<String, String> headerMap, @PartMap() Map<String, RequestBody> partMap, @Part MultipartBody.Part[] file);


    @GET
    Call<ResponseBody> requestWithGet(@Url String url, @HeaderMap HashMap<String, String> headerMap, @QueryMap HashMap<String, String> dataObject);


    @FormUrlEncoded
    @POST
    Call<ResponseBody> requestWithPost(@Url String url, @HeaderMap HashMap<String, String> headerMap, @FieldMap HashMap<String, String> dataObject);




    @GET("locations/v1/cities/geoposition/search.json")
    Call<ResponseBody> getNewWeatherDetail(@Query("q") String q,
                                                     @Query("apikey") String apiKey,
                                                     @Query("language") String language);

    /**
     * {locationKey} is filled from the argument, which Retrofit URL-encodes, so the caller needs a
     * location key before this call.
     */
    @GET("currentconditions/v1/{locationKey}")
    Call<ResponseBody> getCurrentCondition(@Path("locationKey") String locationKey, @Query("apikey") String apiKey, @Query("language") String language, @Query("details") boolean details);




}
