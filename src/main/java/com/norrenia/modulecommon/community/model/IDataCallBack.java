/*
 * Answer of an asynchronous request between modules: the data, or the reason it failed.
 */
package com.norrenia.modulecommon.community.model;

public interface IDataCallBack<T> {
    void onSuccess(T data);

    void onError(String message);
}
