package com.brirafen.dynetlib.http.callback;

/**
 * The same callback as listener.HttpCallback under the name the contracts import.
 */
public abstract class HttpCallback<T> extends com.brirafen.dynetlib.http.listener.HttpCallback<T> {
}
