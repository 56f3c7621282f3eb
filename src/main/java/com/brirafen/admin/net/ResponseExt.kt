package com.brirafen.admin.net

import com.brirafen.admin.net.response.DyJavaHttpResponse
import com.brirafen.dynetlib.bean.base.HttpResponse
import io.reactivex.Observable

/** Chained forms of HttpApiHelper.handleResponse and parseData: the data of a successful answer, on the main thread. */
fun <T> Observable<HttpResponse<T>>.handleResponse(): Observable<T> = HttpApiHelper.handleResponse(this)

fun <T : Any> Observable<DyJavaHttpResponse<T>>.parseData(): Observable<T> = HttpApiHelper.parseData(this)
