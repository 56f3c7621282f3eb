package com.brirafen.dynetlib.http.listener;

/**
 * Result of a request: the data on success, else the error code and message.
 */
public abstract class HttpCallback<T> {
    public abstract void onSuccess(T t);

    public abstract void onError(int code, String msg);
}
