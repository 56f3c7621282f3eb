/*
 * Adapts an RxJava observer so subclasses handle each item in onSuccess and any error in
 * onFailure, while completion is ignored.
 */
package com.brirafen.admin.net.subscriber;

import io.reactivex.observers.DisposableObserver;

public abstract class ResultSubscriber<T> extends DisposableObserver<T> {

    @Override
    public void onError(Throwable t) {
        onFailure(t);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onComplete() {

    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(Throwable t);
}
