package net.brasarex.framwork.common;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Gson的日期转换：读毫秒数或"yyyy-MM-dd HH:mm:ss"/"yyyy-MM-dd"字符串，写"yyyy-MM-dd HH:mm:ss"。
 */
public class MyDateTypeAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
    private static final String FULL = "yyyy-MM-dd HH:mm:ss";
    private static final String DAY = "yyyy-MM-dd";

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(new SimpleDateFormat(FULL, Locale.CHINA).format(src));
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        String s = json.getAsString();
        if (s.matches("-?\\d+")) {
            return new Date(Long.parseLong(s));
        }
        try {
            return new SimpleDateFormat(s.length() > 10 ? FULL : DAY, Locale.CHINA).parse(s);
        } catch (ParseException e) {
            throw new JsonParseException(e);
        }
    }
}
