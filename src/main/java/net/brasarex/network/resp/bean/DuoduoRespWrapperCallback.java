/*
 * Adapts a Retrofit callback that receives the raw body as a String to a DuoduoResultCallback<T>;
 * when Retrofit reports a transport failure it logs the throwable and passes the listener a fixed
 * network-error message.
 */
package net.brasarex.network.resp.bean;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

import net.brasarex.common.LogUtils;
import net.brasarex.framwork.common.MyDateTypeAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DuoduoRespWrapperCallback<T> implements Callback<String> {
    private static final String TAG = "newsrespCallback";

    public static Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new MyDateTypeAdapter()).create();


    DuoduoResultCallback<T> resultCallback;

    public DuoduoRespWrapperCallback(DuoduoResultCallback<T> resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
    }

    @Override
    public void onFailure(Call call, Throwable e) {
        LogUtils.logd(TAG, "onFailure t:" + e);
        resultCallback.onFail("网络异常");
    }


}
