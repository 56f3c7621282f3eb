/*
 * Async result contract: a value on success, or an error code and message.
 */
package app.net.callback;

public interface DataCallback<T> {
    void onSuccess(T t);
    void onError(int code, String msg);
}
