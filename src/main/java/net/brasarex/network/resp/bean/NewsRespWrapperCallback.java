/*
 * Turns a raw String Retrofit response into a typed result for a DuoduoResultCallback<T>. The body
 * is read with fastjson as a ToutiaoObjectBean envelope whose data is itself a JSON string, and
 * when the envelope code is 200, Gson decodes that string into the type argument declared on the
 * listener's class. HTTP errors, envelope errors, parse failures and transport failures each end
 * in one onFail call.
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

import net.brasarex.bean.ToutiaoObjectBean;
import net.brasarex.common.LogUtils;
import net.brasarex.framwork.common.MyDateTypeAdapter;
import net.brasarex.utils.G;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsRespWrapperCallback<T> implements Callback<String> {
    private static final String TAG = "duoduorespCallback";

    public static Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new MyDateTypeAdapter()).create();


    DuoduoResultCallback<T> resultCallback;

    public NewsRespWrapperCallback(DuoduoResultCallback<T> resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Only status 200 passes; any other code, including other 2xx codes, fails as server-busy
        // before the body is read.
        if (response.code() != 200) {
            resultCallback.onFail("服务器正忙");
            return;
        }
        ToutiaoObjectBean bean = null;
        T resultType = null;
        try {
            //取出回调接口上声明的泛型类型
            Type type = ((ParameterizedType) resultCallback.getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0];

            String responseStr = response.body().toString();

            G.look("response.body().toString()=" + response.body().toString());

            bean = JSON.parseObject(responseStr, new TypeReference<ToutiaoObjectBean<String>>() {
            });
            if (bean.getCode() == 200) {
                String data = (String) bean.getData();
                // Empty or null data leaves resultType null, yet the code-200 branch below still
                // calls onSuccess with null.
                if (!TextUtils.isEmpty(data)) {
                    resultType = gson.fromJson(data, type);//将json字符串转为实体对象
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logd(TAG, "e:" + e + "  ");
            bean = null;
        }

        // A Gson failure after the envelope has parsed clears bean, so it is reported as a failure.
        if (bean != null) {
            if (bean.getCode() == 200) {
                LogUtils.logd(TAG, "onSuccess");
                resultCallback.onSuccess(resultType);
            } else {
                resultCallback.onFail(bean.getMsg());
            }
        } else {
            // Reached when the body, envelope or data could not be parsed, or when the generic type
            // lookup failed.
            resultCallback.onFail("请求失败");
        }
    }

    @Override
    public void onFailure(Call call, Throwable e) {
        LogUtils.logd(TAG, "onFailure t:" + e);
        resultCallback.onFail("网络异常");
    }


}
