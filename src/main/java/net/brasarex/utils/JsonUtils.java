package net.brasarex.utils;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Gson解析：按类型解析JSON，或把JSON对象转成Map
 */
public class JsonUtils {

    public static <T> T getObject(String json, Type type) {
        return UserGsonUtils.gson.fromJson(json, type);
    }

    public static Map<String, Object> toMap(String json) {
        return UserGsonUtils.gson.fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
    }
}
