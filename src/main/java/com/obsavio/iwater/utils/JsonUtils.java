package com.obsavio.iwater.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.obsavio.iwater.utils.log.TLog;

/**
 * Gson conversion of requests and device/push messages. Null fields are left out of the JSON.
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String ObjectToJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Returns null for an empty or malformed message, so callers can drop what they cannot read.
     */
    public static <T> T jsonToObject(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            TLog.e("JsonUtils", "cannot parse " + type.getSimpleName() + ": " + json);
            return null;
        }
    }
}
