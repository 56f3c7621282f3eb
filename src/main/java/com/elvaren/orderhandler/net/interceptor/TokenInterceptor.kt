/*
 * Passes each request on with its method and body unchanged, adding a myToken header with the
 * user's token when MyApplication has user info; otherwise the request is rebuilt with nothing
 * added.
 */
package com.elvaren.orderhandler.net.interceptor

import com.brirafen.admin.application.MyApplication
import okhttp3.Interceptor
import java.io.IOException

class TokenInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {

        val request = chain.request()
        val body = request.body()

        val newRequest = request.newBuilder().method(request.method(), body)
        MyApplication.getInstance().getUserInfo()?.let {
            //token验证
            newRequest.addHeader("myToken", it.getToken())
        }
        return chain.proceed(newRequest.build())
    }
}
