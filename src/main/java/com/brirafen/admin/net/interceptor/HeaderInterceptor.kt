/*
 * Rebuilds each outgoing request with extra headers and hands the copy on down the chain.
 */
package com.brirafen.admin.net.interceptor

import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.utils.UserGuard
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the user's header parameters (UserGuard.getHeaderParams) on every request.
 */
class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        for ((key, value) in UserGuard.getHeaderParams(MyApplication.getInstance())) {
            // header() replaces any header of the same name already on the request instead of
            // adding a second one.
            builder.header(key, value)
        }
        return chain.proceed(builder.build())
    }
}
