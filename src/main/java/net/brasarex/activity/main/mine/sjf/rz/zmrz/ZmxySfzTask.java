/*
 * Sends realName and idCardNo as a POST to Config.URL_ZM_SFZ in the background and parses the
 * reply as JsonResult<String>. It then reports to the caller's Handler on the main thread with one
 * of the two what codes it was built with. The constructor fills the form map, doInBackground
 * sends it, and onPostExecute turns the result into a Message.
 */
package net.brasarex.activity.main.mine.sjf.rz.zmrz;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import net.brasarex.entity.JsonResult;
import net.brasarex.config.Config;
import net.brasarex.utils.HttpUtils;
import net.brasarex.utils.JsonUtils;

public class ZmxySfzTask extends AsyncTask<Void, Void, JsonResult<String>> {

    private Activity context;

    int handler_what_sucess;
    int handler_what_error;
    Handler handler;

    /**
     * Form fields for the POST body, filled once in the constructor and read in doInBackground.
     */
    private Map<String, String> map = new HashMap<String, String>();

    public ZmxySfzTask(Activity context, String xm , String sfz , Handler handler, int what, int what_error) {
        this.context = context;
        this.handler_what_sucess = what;
        this.handler = handler;
        this.handler_what_error = what_error;
        map.put("realName", xm);
        map.put("idCardNo", sfz);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected JsonResult<String> doInBackground(Void... params) {
        // Starting from an empty result means an empty reply or an exception still hands
        // onPostExecute an object; its success flag is then whatever JsonResult holds by default.
        JsonResult<String> o = new JsonResult<String>();

        try {

            for (Map.Entry<String, String> entry : map.entrySet()) {
            }

            String html = HttpUtils.doPost(Config.URL_ZM_SFZ, map);

            if (TextUtils.isEmpty(html)) {
                return o;
            }
            // The anonymous TypeToken subclass keeps the generic argument String, which a plain
            // class literal would lose to erasure.
            Type type = new TypeToken<JsonResult<String>>() {
            }.getType();

            o = (JsonResult<String>) JsonUtils.getObject(html, type);

        } catch (Exception e) {
            // Any exception from the POST or the parsing ends here; this message is what the error
            // branch of onPostExecute shows.
            o.setMessage("亲，服务器没有响应，请稍后再试！");
            e.printStackTrace();
        }
        return o;
    }

    @Override
    protected void onPostExecute(JsonResult<String> result) {
        super.onPostExecute(result);
        Message msg = handler.obtainMessage();

        // On success the data string goes out as obj under handler_what_sucess; otherwise the
        // message is shown in a Toast on context and handler_what_error is sent with no obj.
        if (result.isSuccess()) {
            msg.obj = result.getData();
            msg.what = handler_what_sucess;

        } else {
            msg.what = handler_what_error;

            Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
        }

        handler.sendMessage(msg);

    }
}
