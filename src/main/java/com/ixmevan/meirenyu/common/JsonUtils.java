package com.ixmevan.meirenyu.common;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public final class JsonUtils {

    private static final Gson gson = new Gson();

    private JsonUtils() {
    }

    /** The object the JSON holds, or null for a body that is no JSON: callers take null as a failed answer. */
    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
