/*
 * Wraps one shared Gson, created in the static initializer, for single-object conversion, and
 * parses JSON arrays element by element into typed lists.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson处理工具类
 */
public class GsonUtils {

    public static Gson gson;
    static {
        if (gson == null) {
            gson = new Gson();
        }
    }

    public static <T> T fromJson(String json, Class<T> tClass) {
        if (gson != null) {
            return gson.fromJson(json, tClass);
        }
        return null;
    }

    public static String toJson(Object object) {
        if (gson != null) {
            return gson.toJson(object);
        }
        return null;
    }

    /**
     * 将json数组转换为对应<T>的List
     */
    public static <T> List<T> fromJsonArray(String json, Class<T> clz) {
        List<T> lst = new ArrayList<T>();
        try {
            Gson gson = new Gson();
            // If the input is not a JSON array or an element fails to convert, the exception is
            // printed and the elements converted so far are returned, so callers get a list,
            // possibly empty, instead of an exception.
            JsonArray array = JsonParser.parseString(json).getAsJsonArray();
            for (JsonElement elem : array) {
                lst.add(gson.fromJson(elem, clz));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lst;
    }
}
