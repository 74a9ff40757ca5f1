/*
 * Parses a JSON text into a JSONObject. A text that is not a JSON object, or that is the
 * backend's error answer {"error":{"code":N,"message":"..."}}, throws an ApiException instead.
 */
package com.norrenia.core.utils;

import com.norrenia.core.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonCreater {

    public static JSONObject jsonParseString(String json) throws ApiException {
        JSONObject object;
        try {
            object = new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            throw new ApiException("Not a JSON object: " + json);
        }
        JSONObject error = object.optJSONObject("error");
        if (error != null) {
            throw new ApiException(error.optInt("code", ApiException.NO_ANSWER), error.optString("message"));
        }
        return object;
    }
}
