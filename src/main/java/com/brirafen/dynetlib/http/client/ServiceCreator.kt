/*
 * Builds a new Retrofit, and with it a new OkHttp client, on every call and returns the proxy for
 * the given interface.
 */
package com.brirafen.dynetlib.http.client

import okhttp3.Interceptor

object ServiceCreator {

    @JvmStatic
    fun <T> createService(
        cls: Class<T>,
        baseUrl: String,
        timeout: Long,
        list: List<Interceptor?>,
        useRxJava: Boolean
    ): T {
        return RetrofitBuilder.createRetrofit(baseUrl, timeout, list, useRxJava)
            .create(cls)
    }
}
