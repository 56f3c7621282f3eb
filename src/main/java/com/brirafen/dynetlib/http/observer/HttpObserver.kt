package com.brirafen.dynetlib.http.observer

import com.brirafen.dynetlib.http.callback.ApiErrorObserver

/**
 * An ApiErrorObserver whose users need not handle errors: by default an error is only dropped
 * (a 4001 still ends the session).
 */
abstract class HttpObserver<T> : ApiErrorObserver<T>() {
    override fun onError(code: Int, msg: String) {
    }
}
