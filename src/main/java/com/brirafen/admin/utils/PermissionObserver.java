package com.brirafen.admin.utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Receives the result of a permission request; users override onNext, which gets the Boolean granted. */
public abstract class PermissionObserver implements Observer<Object> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
