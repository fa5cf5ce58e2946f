/*
 * Builds the JSON body of a signed request. The constructor fills signmap with apptoken and a sign
 * computed from the two constants, and put collects business parameters in datamap. toString emits
 * the sign entries at the top level and nests the datamap entries under data.
 */
package net.brasarex.bean;

import java.util.LinkedHashMap;
import java.util.Map;

import net.brasarex.utils.G;
import net.brasarex.utils.MD5;

import org.json.JSONException;
import org.json.JSONObject;

public class ToutiaoRequestBody {
    public static final String apptoken = "YOUR_APPTOKEN";
    public static final String key = "YOUR_TOUTIAO_KEY";
    /**
     * 签名。签名规则是：md5(key+apptoken)
     */
    public Map<String, String> signmap;

    /**
     * 具体业务参数
     */
    public Map<String, Object> datamap;

    public ToutiaoRequestBody() {
        signmap = new LinkedHashMap<>();
        signmap.put("apptoken", apptoken);
        signmap.put("sign", getSign());
        datamap = new LinkedHashMap<>();
    }

    /**
     * Both inputs are constants, so every instance gets the same sign. Inside this method key
     * means the static constant; in put, the parameter named key hides it.
     */
    private String getSign() {
        String str = key + apptoken;
        return MD5.getMessageDigest(str.getBytes()).toLowerCase();
    }

    /**
     * A repeated key replaces the earlier value.
     */
    public void put(String key, Object value) {
        datamap.put(key, value);
    }


    @Override
    public String toString() {
        JSONObject jo = new JSONObject();

        if (signmap != null) {
            for (Map.Entry<String, String> entry : signmap.entrySet()) {
                try {
                    jo.put(entry.getKey(), entry.getValue());
                } catch (Exception e) {
                    G.look(e.getMessage());
                }
            }
        }
        JSONObject paramData = new JSONObject();
        // A null datamap leaves out the data entry. An entry whose put throws is handed to G.look
        // and skipped, so the remaining entries are still written.
        if(datamap!=null){
            for (Map.Entry<String, Object> entry : datamap.entrySet()) {
                try {
                    paramData.put(entry.getKey(), entry.getValue());
                } catch (Exception e) {
                    G.look(e.getMessage());
                }
            }
            try {
                jo.put("data", paramData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jo.toString();
    }
}
