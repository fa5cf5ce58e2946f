/*
 * Asks the server to refresh the credit score and reports the result to a Handler instead of a
 * callback interface. doInBackground posts an empty form to Config.URL_SCOREGET_UPDATE and parses
 * the reply into a JsonResult<ZhimaScore>. On success, onPostExecute sends message 1 with the
 * ZhimaScore, which PanelActivity's handler uses to redraw its panel. On failure it sends empty
 * message 3 and toasts the reply's message.
 */
package net.brasarex.activity.main.mine.sjf.rz.zmrz;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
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
 * @Summary:芝麻信用分数更新
 */
public class ScoreUpdateTask extends AsyncTask<Void, Void, JsonResult<ZhimaScore>> {
    private Activity context;
    private Handler handler;
    private Map<String, String> map = new HashMap<>();
    private Map<String, String> map1 = new HashMap<>();

    public ScoreUpdateTask(Activity context, Handler handler) throws Exception {
        this.context = context;
        this.handler = handler;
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
            data = HttpUtils.doPost(Config.URL_SCOREGET_UPDATE, map);
            if (TextUtils.isEmpty(data)) {
                return jsonResult;
            }
            jsonResult = (JsonResult<ZhimaScore>) JsonUtils.getObject(data, new TypeToken<JsonResult<ZhimaScore>>() {
            }.getType());
        } catch (Exception e) {
            // On failure only the message is set. The default result is still returned, so
            // onPostExecute runs and shows this text in its toast.
            jsonResult.setMessage("亲，服务器没有响应，请稍后再试！");
            e.printStackTrace();
        }
        return jsonResult;
    }

    @Override
    protected void onPostExecute(JsonResult<ZhimaScore> jsonResult) {
        super.onPostExecute(jsonResult);
        if (jsonResult.isSuccess()) {
            handler.sendMessage(handler.obtainMessage(1, jsonResult.getData()));
        } else {
            handler.sendEmptyMessage(3);
            Toast.makeText(context, jsonResult.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
