// Stand-in for the POS terminal's transaction helper com.dorsaza.AppHelper ("全民付" payment,
// printing, cash box). There is no POS terminal here: no transaction app is started, so nothing is
// paid; a result intent, if any, is read back as the terminal would send it.
package com.dorsaza;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class AppHelper {

    public static void callTrans(Activity activity, String appName, String bizName, JSONObject transData) {
    }

    public static void callPrint(Activity activity, String filePath) {
    }

    public static void callCashBox(Activity activity) {
    }

    public static String getBaseSysInfo(Activity activity) {
        return new JSONObject().toString();
    }

    /** appName, transId, resultCode, resultMsg, transData from the terminal's result intent */
    public static Map<String, String> filterTransResult(Intent data) {
        Map<String, String> map = new HashMap<String, String>();
        for (String key : new String[]{"appName", "transId", "resultCode", "resultMsg", "transData"}) {
            map.put(key, data.getStringExtra(key));
        }
        return map;
    }
}
