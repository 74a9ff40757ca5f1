/*
 * The error of an API call: a code and a message. from(Throwable) turns whatever an API call
 * failed with into one: an HTTP error answer gives the backend's own code and message when its
 * body is the backend's error shape {"error":{"code":N,"message":"..."}}, else the HTTP status;
 * a failure with no answer at all (no url set, no connection) gives NO_ANSWER.
 */
package com.ds.http.exception;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.HttpException;

public class ApiException extends RuntimeException {
    /**
     * The code of a call that got no answer from the backend.
     */
    public static final int NO_ANSWER = -1;

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ApiException(String message) {
        this(NO_ANSWER, message);
    }

    public int getCode() {
        return code;
    }

    public static ApiException from(Throwable t) {
        if (t instanceof ApiException) {
            return (ApiException) t;
        }
        if (t instanceof HttpException) {
            HttpException e = (HttpException) t;
            String body = null;
            ResponseBody errorBody = e.response() == null ? null : e.response().errorBody();
            try {
                body = errorBody == null ? null : errorBody.string();
            } catch (IOException ignored) {
                // the status alone still tells what went wrong
            }
            return fromAnswer(e.code(), e.message(), body);
        }
        return new ApiException(NO_ANSWER, t.getMessage() != null ? t.getMessage() : t.toString());
    }

    /**
     * The error of an HTTP answer with the given status, reason and body.
     */
    public static ApiException fromAnswer(int status, String reason, String body) {
        try {
            JsonObject error = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("error");
            return new ApiException(error.get("code").getAsInt(), error.get("message").getAsString());
        } catch (RuntimeException notTheErrorShape) {
            return new ApiException(status, reason == null || reason.isEmpty() ? "HTTP " + status : reason);
        }
    }
}
