/*
 * Receives the answer of an HttpUtil request on the main thread: the answer's JSON text, or the
 * error.
 */
package com.norrenia.core.network;

import com.norrenia.core.exception.ApiException;

public interface IHttpResponseListener {

    void onComplete(Object tag, String json);

    void onError(Object tag, ApiException error);
}
