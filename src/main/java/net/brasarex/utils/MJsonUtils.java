package net.brasarex.utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * org.json对象转Bean(Gson，按字段名)，及拼多多接口返回的商品列表
 */
public class MJsonUtils {

    public static <T> T getJsonBean(Class<T> clazz, JSONObject object) {
        if (object == null) {
            return null;
        }
        return UserGsonUtils.gson.fromJson(object.toString(), clazz);
    }

    public static <T> List<T> getCommonList(Class<T> clazz, JSONArray array) {
        List<T> list = new ArrayList<>();
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (object != null) {
                list.add(getJsonBean(clazz, object));
            }
        }
        return list;
    }

    /** goods_search_response.goods_list */
    public static <T> List<T> getPinduoduoCommonList(Class<T> clazz, JSONObject object) {
        return getCommonList(clazz, object == null ? null : object.optJSONArray("goods_list"));
    }

    /** goods_detail_response.goods_details */
    public static <T> List<T> getPinduoduoDetailList(Class<T> clazz, JSONObject object) {
        return getCommonList(clazz, object == null ? null : object.optJSONArray("goods_details"));
    }
}
