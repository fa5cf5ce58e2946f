package net.brasarex.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 旧版页面使用的键值存储(accountId等)，单一私有SharedPreferences文件。
 */
public class SharedPreferencesDB {
    private final static String SP_NAME = "redpeople_db";
    private static SharedPreferencesDB instance;
    private SharedPreferences sp;

    private SharedPreferencesDB(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferencesDB getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreferencesDB(context);
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void setString(String key, String value) {
        sp.edit().putString(key, value).commit();
    }

    public void setBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).commit();
    }
}
