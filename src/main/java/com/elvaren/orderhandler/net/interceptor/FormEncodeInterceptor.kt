/*
 * Rewrites each request into a single form field named data, whose value is the URL-encoded JSON
 * of all parameters: the defaults from ExpressRequestHelper.getDefaultParams(), with any POST form
 * fields put on top. Those fields come straight from a FormBody or, for a wrapping body, from its
 * delegate read through Gson reflection. The headers from ExpressRequestHelper.getHeaders() are
 * then added, and the new request goes on down the chain.
 */
package com.elvaren.orderhandler.net.interceptor

import com.elvaren.orderhandler.net.request.ExpressRequestHelper
import app.log.Logger2
import com.google.gson.Gson
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import java.io.IOException
import java.net.URLEncoder

class FormEncodeInterceptor : Interceptor {

    /**
     * By default Gson skips map entries whose value is null, so a null default param is left out
     * of the JSON rather than sent as null.
     */
    fun toJsonString(params: Map<String, String?>): String {

        val jsonStr = Gson().toJson(params)
        return jsonStr.toString()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {

        val params = ExpressRequestHelper.getDefaultParams()

        val request = chain.request()
        val body = request.body()
        if (request.method() == "POST") {
            Logger2.error("http", "请求类型: ${body?.javaClass?.name}")
            if (body is FormBody) {
                for (i in 0 until body.size()) {
                    val value = body.value(i)
                    if (value != null) {
                        // A form field with the same name as a default param replaces the default.
                        params.put(body.name(i), value)
                    }
                }
            } else {
                try {
                    // Gson serialises the body's private fields; a null body, or one with no
                    // delegate, makes JSONObject or getJSONObject throw, and the catch below keeps
                    // only the defaults.
                    val bodyObj = JSONObject(Gson().toJson(body)).getJSONObject("delegate")
                    val keys = bodyObj.getJSONArray("encodedNames")
                    val values = bodyObj.getJSONArray("encodedValues")
                    if (keys.length() > 0 && values.length() > 0) {
                        for (i in 0 until keys.length()) {
                            // If values is shorter than keys, getString throws partway through and
                            // the fields put so far are kept.
                            params.put(keys.getString(i), values.getString(i))
                        }
                    }
                } catch (e: Exception) {
                    // 无法解析的请求体直接忽略
                }

            }
        }

        val content = toJsonString(params)
        Logger2.error("request", "请求内容:${URLEncoder.encode(content, "UTF-8")}")
        // This body is built whatever the method; params {a=1} give data=%7B%22a%22%3A%221%22%7D.
        val requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), "data=" + URLEncoder.encode(content, "UTF-8"))

        val newRequest = request.newBuilder().method(request.method(), requestBody)

        val header = ExpressRequestHelper.getHeaders()

        for (key in header.keys) {
            // addHeader appends, so a header the request already has keeps its old value alongside
            // the new one.
            newRequest.addHeader(key, header[key])
        }

        return chain.proceed(newRequest.build())
    }
}
