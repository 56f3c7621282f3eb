/*
 * Turns RxJava Observer signals into HttpCallback calls: each emitted value goes to onSuccess, and
 * each failure becomes an integer code plus a user-facing message passed to onError(code, msg). A
 * CompositeException is unpacked so that every inner throwable is mapped and reported on its own.
 * The Disposable from onSubscribe is kept so callers can cancel through dispose(). An ApiException
 * with code 4001 or an HTTP 401 also calls DyRequestApi logout, after the error has been reported.
 */
package com.brirafen.dynetlib.http.callback

import android.net.ParseException
import com.brirafen.dynetlib.http.DyRequestApi
import com.brirafen.dynetlib.http.listener.HttpCallback
import com.brirafen.dynetlib.http.execption.ApiException
import com.google.gson.JsonParseException
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException
import org.json.JSONException
import java.io.EOFException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException

/**
 * Describe:  封装统一的错误和错误码
 */
abstract class ApiErrorObserver<T> : Observer<T>, HttpCallback<T>() {
    /**
     * Null until onSubscribe runs, so dispose() does nothing before the subscription starts.
     */
    private var disposable: Disposable? = null

    /**
     * Checks isDisposed first, so calling this repeatedly is a no-op after the first dispose.
     */
    fun dispose(){
        disposable?.let {
            if (!it.isDisposed){
                disposable?.dispose()
            }
        }
    }

    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    override fun onNext(t: T & Any) {
        onSuccess(t)
    }

    /**
     * Completion is not forwarded to HttpCallback, so subclasses see only onSuccess or onError.
     */
    override fun onComplete() {
    }

    /**
     * A CompositeException produces one onError(code, msg) per inner exception, so a subclass can
     * be called several times for a single failure.
     */
    override fun onError(e: Throwable) {
        if (e is CompositeException){
            val list = e.exceptions
            for (throwable in list) {
                handleError(throwable)
            }
        }else{
            handleError(e)
        }

    }

    /**
     * The first matching branch wins, so order matters: ConnectException is a SocketException, but
     * the earlier branch gives it 5002 rather than 5003, while SocketTimeoutException falls to
     * InterruptedIOException and gets 5003.
     */
    private fun handleError(e: Throwable) {
        when (e) {
            is ApiException  -> {
                onError(e.resultCode, e.message ?: "")
                // 4001 is the same code the 401 branch reports, so both login-expiry paths end in
                // logout, after the subscriber's onError has run.
                if (e.resultCode == 4001) {
                    DyRequestApi.getInstance().logout()
                }
            }
            is HttpException -> {
                if (e.code() == 401) {
                    onError(4001, "登录状态过期,请重新登录")
                    DyRequestApi.getInstance().logout()
                } else {
                    onError(5002, "请求失败,请检查您的网络状态")
                }
            }
            is ConnectException, is UnknownHostException -> onError(5002, "请求失败,请检查您的网络状态")
            is InterruptedIOException                    -> onError(5003, "请求超时,请稍后重试")
            is SocketException                           -> onError(5003, "请求超时,请稍后重试")
            is JsonParseException, is JSONException, is ParseException -> onError(5004, "请求数据出错,请稍后重试")
            is EOFException                              -> onError(5004, "请求异常,请稍后重试")
            is IllegalStateException                     -> onError(5004, "请求数据出错,请稍后重试")
            else                                         -> onError(5004, e.message ?: e.javaClass.name)
        }
    }
}
