/*
 * The core module's name for the HTTP layer's ApiException: the same error, code and message.
 */
package com.norrenia.core.exception;

public class ApiException extends com.ds.http.exception.ApiException {

    public ApiException(int code, String message) {
        super(code, message);
    }

    public ApiException(String message) {
        super(message);
    }
}
