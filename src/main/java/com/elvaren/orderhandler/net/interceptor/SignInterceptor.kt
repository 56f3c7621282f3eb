/*
 * Rebuilds every request's body through RequestBodyBuilder.build, passing it the
 * HttpApiHelper.header map, with any POST form fields merged in, and the user's token. The form
 * fields are read as in the other interceptors, from a FormBody or from a wrapped body's delegate.
 * A myToken header is added only when user info exists.
 */
package com.elvaren.orderhandler.net.interceptor

import com.elvaren.orderhandler.net.HttpApiHelper
import com.brirafen.admin.application.MyApplication
import com.google.gson.Gson
import okhttp3.FormBody
import okhttp3.Interceptor
import org.json.JSONObject
import java.io.IOException

class SignInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        // No copy is made here, so the puts below write into the map that HttpApiHelper.header
        // returns.
        val params = HttpApiHelper.header

        val request = chain.request()
        val body = request.body()
        if (request.method() == "POST") {
            if (body is FormBody) {
                for (i in 0 until body.size()) {
                    val value = body.value(i)
                    if (value != null) {
                        params.put(body.name(i), value)
                    }
                }
            } else {
                try {
                    val bodyObj = JSONObject(Gson().toJson(body)).getJSONObject("delegate")
                    val keys = bodyObj.getJSONArray("encodedNames")
                    val values = bodyObj.getJSONArray("encodedValues")
                    if (keys.length() > 0 && values.length() > 0) {
                        for (i in 0 until keys.length()) {
                            params.put(keys.getString(i), values.getString(i))
                        }
                    }
                } catch (e: Exception) {
                    // 无法解析的请求体直接忽略
                }

            }
        }

        // With no user info the builder gets an empty token, and no myToken header is added below.
        val token = MyApplication.getInstance().getUserInfo()?.token ?: ""
        val requestBody = RequestBodyBuilder.build(params, token)

        val newRequest = request.newBuilder().method(request.method(), requestBody)

        MyApplication.getInstance().getUserInfo()?.let {
            //token验证
            newRequest.addHeader("myToken", it.token)
        }
        return chain.proceed(newRequest.build())
    }
}
