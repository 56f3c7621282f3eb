/*
 * Bridges an RxJava 2 Observer to HttpCallback without printing stack traces. onNext hands items
 * to onSuccess, and errors become a code and text for onError(code, msg). Each inner exception of
 * a CompositeException is reported on its own, so one failure may call onError(code, msg) several
 * times.
 */
package com.elvaren.orderhandler.net.reponse

import android.net.ParseException

import com.brirafen.dynetlib.http.callback.HttpCallback
import com.google.gson.JsonParseException
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException

import java.io.EOFException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException

import org.json.JSONException

abstract class BaseTXHttpSubscriber<T> : Observer<T>,
    HttpCallback<T>() {
    /**
     * Stays null before onSubscribe, and unSubscribe skips disposal in that case.
     */
    private var mDisposable: Disposable? = null
    override fun onComplete() {
    }

    override fun onNext(data: T & Any) {
        this.onSuccess(data)
    }

    private fun dealWithException(t: Throwable) {

        // Only HttpException passes a real status code; the rest use -1. Order matters here:
        // ConnectException is checked before its superclass SocketException to get the readable
        // text, and timeout exceptions, being InterruptedIOException subclasses, stop at that
        // branch. Unmatched errors report their message, or their class name when the message is
        // null.
        when (t) {
            is HttpException -> {
                this.onError(t.code(), "")
                return
            }

            is ConnectException,
            is UnknownHostException ->
                this.onError(-1, "无法访问站点")

            is InterruptedIOException -> this.onError(-1, "")

            is SocketException -> this.onError(-1, "")

            is JsonParseException,
            is JSONException,
            is ParseException,
            is IllegalStateException ->
                this.onError(-1, "")

            is EOFException -> this.onError(-1, "")
            else -> this.onError(-1, t.message ?: t.javaClass.name)
        }

    }


    override fun onError(t: Throwable) {
        if (t is CompositeException) {
            t.exceptions.forEach {
                dealWithException(it)
            }
        } else {
            dealWithException(t)
        }


    }

    override fun onSubscribe(d: Disposable) {
        this.mDisposable = d
    }

    abstract override fun onSuccess(t: T)

    abstract override fun onError(code: Int, msg: String)

    fun unSubscribe() {
        mDisposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
    }
}
