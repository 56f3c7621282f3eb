package com.brirafen.admin.net.response

import com.brirafen.dynetlib.http.execption.ApiException
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

/**
 *
 * @param T
 * @param upstream Observable<DyJavaHttpResponse<T>>
 * @return Observable<T>
 */
private fun <T : Any> parseData(upstream: Observable<DyJavaHttpResponse<T>>): ObservableSource<T> {
    return upstream.map { checkResponse<T>(it) }
}

/**
 * 校验数据
 * @param T : Any
 * @param response DyJavaHttpResponse<T>
 * @return T
 */
private fun <T : Any> checkResponse(response: DyJavaHttpResponse<T>): T {
    // A non-zero code fails the stream with the server's code and message, using an empty message
    // when it is null.
    if (!response.isSuccessful()) {
        throw ApiException(response.code, response.msg ?: "")
    }
    // Success with null data still fails, as code 5001, because RxJava 2 map may not emit null.
    if (response.data == null) {
        throw ApiException(5001, response.msg ?: "无数据")
    }
    return response.data!!
}

/**
 * java 版本的Transformer
 * @param T : Any
 * @return ObservableTransformer<DyJavaHttpResponse<T>, T>
 */
fun <T : Any> dataParseTransformer(): ObservableTransformer<DyJavaHttpResponse<T>, T> {
    return ObservableTransformer { parseData(it) }
}
