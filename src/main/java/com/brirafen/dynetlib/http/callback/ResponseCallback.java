package com.brirafen.dynetlib.http.callback;

import com.brirafen.dynetlib.bean.base.HttpResponse;
import com.brirafen.dynetlib.http.client.ApiTransformers;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a request's result: a HttpResponse envelope is judged as ApiTransformers.handleResponse
 * does (failures keep the server code, 401/403/406 become 4001, success without data 5001); data
 * already unwrapped goes to onSuccess as it is. Other errors are reported as ApiErrorObserver does.
 */
public abstract class ResponseCallback<T> implements Observer<Object> {

    public abstract void onSuccess(T t);

    public void onError(int code, String msg) {
        onFailure(code, msg);
    }

    public void onFailure(int code, String msg) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(Object value) {
        if (!(value instanceof HttpResponse)) {
            onSuccess((T) value);
            return;
        }
        Observable.just((HttpResponse<T>) value).compose(ApiTransformers.<T>handleResponse())
                .subscribe(new ApiErrorObserver<T>() {
                    @Override public void onSuccess(T t) { ResponseCallback.this.onSuccess(t); }
                    @Override public void onError(int code, String msg) { ResponseCallback.this.onError(code, msg); }
                });
    }

    @Override
    public void onError(Throwable e) {
        new ApiErrorObserver<T>() {
            @Override public void onSuccess(T t) {}
            @Override public void onError(int code, String msg) { ResponseCallback.this.onError(code, msg); }
        }.onError(e);
    }

    @Override
    public void onComplete() {
    }
}
