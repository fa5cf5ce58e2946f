/*
 * Retrofit interface whose three calls all return the raw response body as a String. The calls are
 * a POST to a path built from two segments, a POST to one fixed path, and a form-encoded POST of a
 * string map.
 */
package net.brasarex.utils;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 默认的子类是Call这种,后面的<>填的是返回的数据类型,
 */
public interface RequestServes {
    @POST("{v_name}/{intername}")
    Call<String> post(@Path("v_name")String v_name, @Path("intername")String intername, @Body RequestBody body);

    @POST("api/hrdd/news.php")
    Call<String> post(@Body RequestBody body);

    @FormUrlEncoded
    @POST("api/router")
    Call<String> getPinduoduoData(@FieldMap Map<String, String> params);
}
