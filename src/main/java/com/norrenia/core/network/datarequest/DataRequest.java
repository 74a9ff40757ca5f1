/*
 * Holds the callback through which the core data requests hand back their result.
 */
package com.norrenia.core.network.datarequest;

import com.norrenia.core.exception.ApiException;

public class DataRequest {

    public interface DataCallback<T> {
        /**
         * @param isAppend whether data is a further page to append to what came before
         */
        void onSuccess(boolean isAppend, T data);

        void onFail(ApiException e);
    }
}
