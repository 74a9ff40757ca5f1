/*
 * The one Gson instance of the HTTP layer, and conversions through it: objToObj turns an object
 * into another type by writing it out as JSON and reading it back, getArray reads a JSON array
 * into a list of the given type.
 */
package com.ds.http.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GsonUtils {
    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

    public static <T> T objToObj(Object obj, Class<T> type) {
        return gson.fromJson(gson.toJson(obj), type);
    }

    public static <T> List<T> getArray(String json, Class<T> type) {
        return gson.fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }
}
