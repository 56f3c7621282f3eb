/*
 * Merges the fields of a POST body into the common parameters from UserGuard and sends the
 * combined set as a freshly built body. Form bodies are read field by field. Any other body is
 * serialized with Gson and read through a delegate object holding encodedNames and encodedValues
 * arrays. When that shape is absent, the exception is swallowed and only the common parameters are
 * sent.
 */
package com.brirafen.admin.net.interceptor

import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.UserGuard
import com.google.gson.Gson
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject

/**
 * 集中封装需要拼接在请求中的公共参数
 */
class AppParamsInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val appParams = UserGuard.getRequestParams(MyApplication.getInstance())
        val request = chain.request()
        val body = request.body()
        if (request.method() == "POST") {
            if (body is FormBody) {
                for (i in 0 until body.size()) {
                    val value = body.value(i)
                    value?.let { appParams.put(body.name(i), it) }
                }
            } else {
                try {
                    val gson = Gson().toJson(body)
                    val json = JSONObject(gson)
                    val delegate = json.getJSONObject("delegate")
                    val encodedNameJsonArray = delegate.getJSONArray("encodedNames")
                    val encodedValueJsonArray = delegate.getJSONArray("encodedValues")
                    if (encodedNameJsonArray.length() > 0 && encodedValueJsonArray.length() > 0) {
                        for (i in 0 until encodedNameJsonArray.length()) {
                            appParams.put(
                                encodedNameJsonArray.getString(i),
                                encodedValueJsonArray.getString(i)
                            )
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
        // GET and HEAD go out unchanged because OkHttp rejects a body for them. Any other method,
        // such as PUT or DELETE, gets a body built from the common parameters, and for non-POST
        // requests those never include the request's own fields.
        if (request.method() == "GET" || request.method() == "HEAD") {
            return chain.proceed(request)
        }
        val requestBody = RequestParams.buildBody(appParams, UserGuard.getDeviceId())
        val newRequest = request.newBuilder()
            .method(request.method(), requestBody).build()
        return chain.proceed(newRequest)
    }
}
