package com.elvaren.orderhandler.handler.company.tx

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/** Sets the headers its creator builds (device, version, and the login token once signed in) on every request. */
class TuxiInterceptor(private val creater: HeaderCreater) : Interceptor {
    interface HeaderCreater {
        fun getBaseHeader(): HashMap<String, String>
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        for ((key, value) in creater.getBaseHeader()) builder.header(key, value)
        return chain.proceed(builder.build())
    }
}
