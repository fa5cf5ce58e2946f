/*
 * Fetches the user's credit score from the server in the background and hands the outcome to an
 * OnZmxyOpenHandler on the main thread. doInBackground posts an empty form to Config.URL_SCOREGET,
 * parses the reply into a JsonResult<ZhimaScore> and sets the score's phone-bind flag to the
 * reply's success value. onPostExecute then picks one of three outcomes: onSucess for a successful
 * reply, openZmxySfz for a failed reply that carries a score, or otherwise a toast of the message
 * followed by onError.
 */
package net.brasarex.activity.main.mine.sjf.rz.zmrz;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import net.brasarex.entity.JsonResult;
import net.brasarex.config.Config;
import net.brasarex.utils.HttpUtils;
import net.brasarex.utils.JsonUtils;

/**
 * @Summary:芝麻信用分数获取
 */
public class ScoreGetTask extends AsyncTask<Void, Void, JsonResult<ZhimaScore>> {
    private Activity context;

    private Map<String, String> map = new HashMap<>();
    private Map<String, String> map1 = new HashMap<>();
    OnZmxyOpenHandler onZmxyOpenHandler;

    public ScoreGetTask(Activity context, String json, OnZmxyOpenHandler onZmxyOpenHandler) throws Exception {
        this.context = context;
        this.onZmxyOpenHandler = onZmxyOpenHandler;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected JsonResult<ZhimaScore> doInBackground(Void... params) {
        String data = null;
        JsonResult<ZhimaScore> jsonResult = new JsonResult<>();
        try {
            data = HttpUtils.doPost(Config.URL_SCOREGET, map);
            if (TextUtils.isEmpty(data)) {
                return jsonResult;
            }
            jsonResult = (JsonResult<ZhimaScore>) JsonUtils.getObject(data, new TypeToken<JsonResult<ZhimaScore>>() {
            }.getType());
            // The flag is set to isSuccess, so a failed reply that carries data reaches
            // openZmxySfz below. The toast branch is left for replies without data.
            if (jsonResult.getData() != null) {
                jsonResult.getData().setPhontBind(jsonResult.isSuccess());
            }
        } catch (Exception e) {
            jsonResult.setMessage("亲，服务器没有响应，请稍后再试！");
            e.printStackTrace();
        }
        return jsonResult;
    }

    @Override
    protected void onPostExecute(JsonResult<ZhimaScore> jsonResult) {
        super.onPostExecute(jsonResult);
        if (jsonResult.isSuccess()) {
            onZmxyOpenHandler.onSucess(jsonResult.getData());
        } else if (jsonResult.getData() != null && !jsonResult.getData().isPhontBind()) {
            onZmxyOpenHandler.openZmxySfz();
        } else {
            Toast.makeText(context, jsonResult.getMessage(), Toast.LENGTH_SHORT).show();
            onZmxyOpenHandler.onError();

        }
    }

    public interface OnZmxyOpenHandler {
        void onSucess(ZhimaScore zhimaScore);

        void onError();

        void openZmxySfz();
    }
}
