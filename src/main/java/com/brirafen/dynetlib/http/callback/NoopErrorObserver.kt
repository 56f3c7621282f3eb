/*
 * Forwards each emitted value to SuccessCallback.onSuccess and ignores subscription, error and
 * completion, so failures pass silently and the subscription cannot be cancelled here.
 */
package com.brirafen.dynetlib.http.callback

import com.brirafen.dynetlib.http.listener.SuccessCallback
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Describe：极简 Observer，仅处理 onSuccess，忽略错误。
 */
abstract class NoopErrorObserver<T> : Observer<T>, SuccessCallback<T> {

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: T & Any) {
        onSuccess(t)
    }

    override fun onError(e: Throwable) {}

    override fun onComplete() {}
}
