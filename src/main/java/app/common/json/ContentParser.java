/*
 * Wraps one shared Gson instance that turns objects into JSON and JSON back into objects or raw
 * maps. Gson instances are thread-safe, so the single static one serves all callers. A null input
 * string gives null without calling Gson, while malformed text surfaces as Gson's exception.
 * toJson and serialize make the same call, as do parse and toMap.
 */
package app.common.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/** JSON of the IM internals, on Gson. */
public final class ContentParser {
    private static final Gson GSON = new Gson();

    private ContentParser() {
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    public static String serialize(Object value) {
        return GSON.toJson(value);
    }

    public static <T> T fromJson(String json, TypeToken<T> type) {
        return json == null ? null : GSON.fromJson(json, type.getType());
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return json == null ? null : GSON.fromJson(json, type);
    }

    public static Map parse(String json) {
        return fromJson(json, Map.class);
    }

    public static Map toMap(String json) {
        return fromJson(json, Map.class);
    }
}
