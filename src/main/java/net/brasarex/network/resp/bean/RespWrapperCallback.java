/*
 * Turns a Retrofit string reply into a call on a typed ResultCallback. An HTTP 200 body is read by
 * fastjson into a RespBean envelope, and Gson then parses that envelope's string result into the
 * callback's type argument. A failed envelope may refresh the token, clear user data or resend
 * client info, depending on its error code, before onFail runs. Non-200 replies, unreadable bodies
 * and transport errors each get a fixed local code.
 */
package net.brasarex.network.resp.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Date;

import net.brasarex.common.LogUtils;
import net.brasarex.framwork.common.MyDateTypeAdapter;
import net.brasarex.network.resp.RespBean;
import net.brasarex.utils.G;
import net.brasarex.utils.UserInfoSaver;
import net.brasarex.utils.config.TokenUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RespWrapperCallback<T> implements Callback<String> {
    private static final String TAG = "respCallback";
    public static Gson gson = new GsonBuilder()
            .registerTypeAdapter(Date.class, new MyDateTypeAdapter())
            .create();
    ResultCallback<T> resultCallback;

    public RespWrapperCallback(ResultCallback<T> callback) {
        resultCallback = callback;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.code() == 200) {
            Object t = null;
            RespBean respBean = null;
            try {
                // the result type is the generic argument of the callback's ResultCallback interface
                ParameterizedType pt = (ParameterizedType) resultCallback.getClass().getGenericInterfaces()[0];
                // If the callback's first interface is not a parameterized ResultCallback, as with
                // a lambda, the cast above throws, respBean stays null and onFail gets N100002.
                Type type = pt.getActualTypeArguments()[0];
                // A null body also throws here, which leads to the same N100002 failure.
                String json = response.body().toString();
                G.look("response.body().toString()=" + response.body().toString());
                // The envelope keeps result as a raw string; only that string is parsed a second
                // time.
                respBean = JSON.parseObject(json, new TypeReference<RespBean<String>>() {
                });
                // If result is empty, or Gson fails after the envelope has parsed, t stays null
                // and onSuccess is still called.
                if (respBean.isSuccess() && !TextUtils.isEmpty((CharSequence) respBean.getResult())) {
                    t = gson.fromJson((String) respBean.getResult(), type);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.logd(TAG, "e:" + e + "  ");
            }
            if (respBean != null) {
                if (respBean.isSuccess()) {
                    LogUtils.logd(TAG, "onSuccess");
                    resultCallback.onSuccess((T) t, respBean.getPageInfo());
                } else {
                    LogUtils.logd(TAG, "onFail");
                    if (!G.isEmpty(respBean.getErrCode())) {
                        if ("P100001".equals(respBean.getErrCode())) {//刷新token
                            // The stored token is blanked only when the saved flag is false;
                            // getToken runs either way.
                            if (!UserInfoSaver.getTokenFlag())
                                UserInfoSaver.saveToken("");
                            TokenUtils.getToken();
                        } else if ("P100002".equals(respBean.getErrCode())) {//清除用户信息
                            UserInfoSaver.clear();
                        }else if ("B000002".equals(respBean.getErrCode())) {
                            //重新传客户端信息
                            UserInfoSaver.sendClientInfo();
                        }
                    }
                    // Runs after any side effect above, for every failed envelope, whatever its
                    // code.
                    resultCallback.onFail(respBean.getErrCode(), respBean.getErrMessage());
                }
            } else {
                resultCallback.onFail("N100002", "\u89e3\u6790\u5f02\u5e38");
            }
        } else {
            resultCallback.onFail("N100001", "\u670d\u52a1\u5668\u6b63\u5fd9");
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        LogUtils.logd("respCallback", "onFailure t:" + t);
        // Transport errors get N100000, which sets them apart from non-200 replies and parse
        // failures.
        resultCallback.onFail("N100000", "\u7f51\u7edc\u5f02\u5e38");
    }
}
