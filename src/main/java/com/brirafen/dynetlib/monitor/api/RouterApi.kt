/*
 * Retrofit endpoint that posts a prepared RequestBody and receives the server list wrapped in a
 * RouterResponse, whose code the caller must check itself.
 */
package com.brirafen.dynetlib.monitor.api

import com.brirafen.dynetlib.bean.router.RouterResponse
import com.brirafen.dynetlib.bean.router.ServiceModel
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface RouterApi {
    @POST("router/getRealmNameList")
    fun getRealmNameList(@Body body: RequestBody): Observable<RouterResponse<ServiceModel>>
}
