package com.brirafen.admin.net.callback;

/**
 * The same callback as dynetlib's ResponseCallback under the name the older screens import.
 */
public abstract class ResponseCallback<T> extends com.brirafen.dynetlib.http.callback.ResponseCallback<T> {
}
