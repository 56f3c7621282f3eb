/*
 * Retrofit endpoints that upload monitor records, each posting a prepared RequestBody. The
 * uploadMonitor reply comes in a HttpResponse envelope carrying new settings, while the
 * uploadStarMonitor reply is a bare StarMonitorResult.
 */
package com.brirafen.dynetlib.monitor.api

import com.brirafen.dynetlib.bean.base.HttpResponse
import com.brirafen.dynetlib.bean.result.MonitorEventResult
import com.brirafen.dynetlib.bean.result.StarMonitorResult
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface MonitorApi {
    @POST("monitor/uploadStarMonitor")
    fun uploadStarMonitor(@Body body: RequestBody): Observable<StarMonitorResult>

    @POST("monitor/uploadMonitor")
    fun uploadMonitor(@Body body: RequestBody): Observable<HttpResponse<MonitorEventResult>>
}
