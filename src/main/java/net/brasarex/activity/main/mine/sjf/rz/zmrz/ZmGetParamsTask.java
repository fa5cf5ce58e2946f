package net.brasarex.activity.main.mine.sjf.rz.zmrz;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import net.brasarex.bean.MobileSDKAuthInfo;
import net.brasarex.config.Config;
import net.brasarex.entity.JsonResult;
import net.brasarex.utils.HttpUtils;
import net.brasarex.utils.JsonUtils;

/**
 * @Summary:获取芝麻信用授权参数（已有分数时带回分数）
 */
public class ZmGetParamsTask extends AsyncTask<Void, Void, JsonResult<MobileSDKAuthInfo>> {
    private Activity context;
    private Map<String, String> map = new HashMap<>();
    private ZmGetTaskListener listener;

    public ZmGetParamsTask(Activity context, ZmGetTaskListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected JsonResult<MobileSDKAuthInfo> doInBackground(Void... params) {
        JsonResult<MobileSDKAuthInfo> jsonResult = new JsonResult<>();
        try {
            String data = HttpUtils.doPost(Config.URL_ZM_PARAMS, map);
            if (TextUtils.isEmpty(data)) {
                return jsonResult;
            }
            jsonResult = (JsonResult<MobileSDKAuthInfo>) JsonUtils.getObject(data, new TypeToken<JsonResult<MobileSDKAuthInfo>>() {
            }.getType());
        } catch (Exception e) {
            jsonResult.setMessage("亲，服务器没有响应，请稍后再试！");
            e.printStackTrace();
        }
        return jsonResult;
    }

    @Override
    protected void onPostExecute(JsonResult<MobileSDKAuthInfo> jsonResult) {
        super.onPostExecute(jsonResult);
        if (jsonResult.isSuccess() && jsonResult.getData() != null) {
            listener.onSucess(jsonResult.getData());
        } else {
            Toast.makeText(context, jsonResult.getMessage(), Toast.LENGTH_SHORT).show();
            listener.onError();
        }
    }

    public interface ZmGetTaskListener {
        void onSucess(MobileSDKAuthInfo sdkAuthInfo);

        void onError();
    }
}
