package com.ai.xuyan.lib_net.tools;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * JSON through Gson; field names are the JSON keys.
 */
public class JSONTools {

    private static final Gson GSON = new Gson();

    /**
     * A Throwable is written as its toString() (Gson cannot walk its fields).
     */
    public static String jsonToString(Object obj) {
        if (obj instanceof Throwable) {
            return obj.toString();
        }
        return GSON.toJson(obj);
    }

    /**
     * Returns null for null, empty or unreadable JSON.
     */
    public static <T> T toClass(String json, Class<T> cls) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
