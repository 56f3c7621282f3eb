/*
 * Turns each POST request into a JSON body built from the collected parameters and adds the user's
 * token, leaving other methods untouched. When getUserInfo() returns a user, its account id and a
 * fixed tripartiteType are put first, then form fields from a FormBody or from a wrapped body's
 * delegate. MyApplication's user info is read twice, once for the params and once for the myToken
 * header.
 */
package com.elvaren.orderhandler.net.interceptor

import com.brirafen.admin.application.MyApplication
import com.google.gson.Gson
import app.log.Logger2
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import java.io.IOException

/**
 * POST 请求的参数合并为 JSON 请求体，并附加 token
 */
class JsonBodyInterceptor : Interceptor {

    fun toJsonString(params: Map<String, String>): String {

        val jsonStr = Gson().toJson(params)
        return jsonStr.toString()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {

        val params = HashMap<String, String>()

        // With no user info, params starts empty, so a POST with no readable fields sends the body
        // {}.
        MyApplication.getInstance().getUserInfo()?.let {
            params["tripartiteId"] = it.getAccountId()
            params["tripartiteType"] = "1"
        }

        val request = chain.request()
        val body = request.body()
        if (request.method() == "POST") {
            Logger2.error("http", "请求类型: ${body?.javaClass?.name}")
            if (body is FormBody) {
                for (i in 0 until body.size()) {
                    val value = body.value(i)
                    if (value != null) {
                        // A form field named tripartiteId or tripartiteType overrides the values
                        // set above.
                        params.put(body.name(i), value)
                    }
                }
            } else if (body != null) {
                // 从包装请求体的 delegate 中读取已编码的参数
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
                    // The trace is printed and the request goes on with whatever params were
                    // collected before the failure.
                    e.printStackTrace()
                }
            }

            // Any body that is not a FormBody adds only its delegate's form fields, if any, so the
            // new body holds only the collected params. HashMap gives the JSON keys no fixed order.
            val content = toJsonString(params)
            Logger2.error("request", "请求内容:$content")
            // Unlike FormEncodeInterceptor, the JSON is sent raw rather than URL-encoded, so
            // {"billCode":"X"} goes out as exactly those bytes.
            val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content)

            val newRequest = request.newBuilder().method(request.method(), requestBody)

            MyApplication.getInstance().getUserInfo()?.let {
                //token验证
                newRequest.addHeader("myToken", it.getToken())
            }

            return chain.proceed(newRequest.build())
        }

        // Non-POST requests keep their body and get no myToken header here.
        return chain.proceed(request)
    }
}
