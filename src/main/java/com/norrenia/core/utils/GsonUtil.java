/*
 * Reads JSON into an object of a given class through the HTTP layer's Gson.
 */
package com.norrenia.core.utils;

import com.ds.http.utils.GsonUtils;

public class GsonUtil {

    public static <T> T json2obj(String json, Class<T> type) {
        return GsonUtils.getGson().fromJson(json, type);
    }
}
