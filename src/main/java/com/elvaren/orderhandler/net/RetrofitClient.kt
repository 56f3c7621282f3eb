/*
 * Turns a base URL and an interceptor array into a service. createService sets a fixed timeout and
 * calls createRetrofit, which builds an OkHttpClient through createClientBuilder. It then attaches
 * the client to a Retrofit with string and Gson converters and, unless skipped, the RxJava2 call
 * adapter. Each call yields a new client and Retrofit.
 */
package com.elvaren.orderhandler.net

import com.brirafen.dynetlib.http.DyRequestApi
import com.brirafen.dynetlib.http.converter.StringConverterFactory
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    fun <T> createService(
        service: Class<T>,
        baseUrl: String,
        childInterceptor: Array<Interceptor?>,
        skipRxAdapter: Boolean=false
    ): T {
        // 10 * 1000L gives 10000 ms, used for the connect, read and write timeouts alike.
        return createRetrofit(
            baseUrl = baseUrl,
            timeout = 10 * 1000L,
            is_debug = false,
            childInterceptor = childInterceptor.asList(),
            skipRxAdapter = skipRxAdapter
        ).create(service)
    }

    private fun createClientBuilder(
        isHttps: Boolean,
        timeout: Long,
        childInterceptor: List<Interceptor?>?
    ): OkHttpClient.Builder {
        return OkHttpClient.Builder().apply {
            // OkHttp will not retry on its own, so a failed connection reaches the caller as an
            // error.
            retryOnConnectionFailure(false)
            // Follows the app's one server setting (DyRequestApi.baseUrl, from dynet.baseUrl).
            addInterceptor { it.proceed(it.request().newBuilder().url(DyRequestApi.getInstance().redirect(it.request().url())).build()) }
            connectTimeout(timeout, TimeUnit.MILLISECONDS)
            readTimeout(timeout, TimeUnit.MILLISECONDS)
            writeTimeout(timeout, TimeUnit.MILLISECONDS)
            // The base-URL switch of DyRequestApi applies here too.
            addInterceptor { it.proceed(it.request().newBuilder().url(DyRequestApi.getInstance().redirect(it.request().url())).build()) }
            // Null entries are skipped, so arrayOf(null, a) adds only a. Caller interceptors are
            // added after the URL rewriting and see the rewritten URL.
            childInterceptor?.forEach {
                it?:return@forEach
                addInterceptor(it)
            }
        }
    }

    fun createRetrofit(baseUrl: String,
                       timeout: Long,
                       is_debug: Boolean,
                       childInterceptor: List<Interceptor?>?,
                       skipRxAdapter: Boolean
    ): Retrofit {
        val retrofit = createClientBuilder(
            baseUrl.startsWith("https"),
            timeout,
            childInterceptor
        ).build()
            .let { client ->
            //构建Retrofit
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(StringConverterFactory.getFactory())
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .apply {
                    // With skipRxAdapter true, only Retrofit's built-in return types work, and
                    // methods returning Observable cannot be created.
                    if (!skipRxAdapter)
                        addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                }.build()
        }
        return retrofit
    }

}
