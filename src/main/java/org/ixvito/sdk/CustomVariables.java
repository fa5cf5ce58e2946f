package org.ixvito.sdk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义变量：index -> [name, value]，toString() 输出 JSON
 */
public class CustomVariables {
    private final JSONObject mVars = new JSONObject();

    public CustomVariables put(int index, String name, String value) {
        try {
            mVars.put(Integer.toString(index), new JSONArray().put(name).put(value));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public int size() {
        return mVars.length();
    }

    @Override
    public String toString() {
        return mVars.toString();
    }
}
