/*
 * Async result contract whose error also carries an int type; BoxCommandPresenter passes the
 * command code there.
 */
package app.net.callback;

public interface ResultCallback<T> {
    void onSuccess(T t);
    void onError(int code, String errMsg,int type);
}
