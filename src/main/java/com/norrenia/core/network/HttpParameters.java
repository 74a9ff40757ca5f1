/*
 * The JSON body of an HttpUtil request.
 */
package com.norrenia.core.network;

import org.json.JSONObject;

public class HttpParameters {
    final JSONObject json;

    public HttpParameters(JSONObject json) {
        this.json = json;
    }
}
