/*
 * Wraps Gson behind one shared static instance. parseGson reads JSON into a Class or into a full
 * generic Type. jsonToList reads a JSON array as JsonObjects first and then converts each element
 * to cls.
 */
package net.brasarex.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class GsonUtils {
	
	private static Gson gson=new Gson();
	
	public static <T> T parseGson(String jsonData, Class<T> type) {
	    return gson.fromJson(jsonData, type);
	}

	public static <T> T parseGson(String jsonData, Type type) {
	    return gson.fromJson(jsonData,type);
	}
	
	public static <T> ArrayList<T> jsonToList(String json, Class<T> cls) {
        // A generic T is erased at runtime, so the array is first read as JsonObjects and then
        // mapped one by one; an empty array gives an empty list.
        Type type = new TypeToken<ArrayList<JsonObject>>() {
        }.getType();
        ArrayList<JsonObject> arraylist = new Gson().fromJson(json, type);
        ArrayList<T> ts=new ArrayList<T>();
        for (JsonObject jsonObject : arraylist) {
            ts.add(new Gson().fromJson(jsonObject, cls));
        }
        return ts;
    }
}
