/*
 * A callback that takes only the successful result and has no error path.
 */
package com.brirafen.dynetlib.http.listener;

public interface SuccessCallback<T> {
    void onSuccess(T t);
}
