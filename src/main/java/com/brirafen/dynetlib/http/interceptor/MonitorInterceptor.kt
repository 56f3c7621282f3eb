/*
 * Intercepts each OkHttp request, sends it to the URL returned by DyRequestApi.redirect and adds
 * an HttpVersion header. Unless ReportUrlUtil.isReportUrl returns true for its path and
 * DyMonitor's excludes, it also adds traceparent and bearer headers and times the call into a
 * MonitorVo for DyMonitor. In that case it also asks DyRequestApi to switch the service URL on
 * timeouts, unknown hosts or repeated 500s. serverErrorCount is its only mutable state.
 */
package com.brirafen.dynetlib.http.interceptor

import com.brirafen.dynetlib.bean.db.MonitorVo
import com.brirafen.dynetlib.db.controller.MonitorController
import com.brirafen.dynetlib.http.DyRequestApi
import com.brirafen.dynetlib.monitor.DyMonitor
import com.brirafen.dynetlib.monitor.ReportUrlUtil
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class MonitorInterceptor : Interceptor {
    /**
     * Counts 500 responses over all calls through this instance. Successes do not reset it, so the
     * switch fires on the 10th, 20th and later 500s.
     */
    private var serverErrorCount = 0
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request().let { it.newBuilder().url(DyRequestApi.getInstance().redirect(it.url())).build() }
        var response: Response? = null
        val url: String = request.url().toString()
        val service: String = ReportUrlUtil.getUrlPath(url)
        val requestBuilder: Request.Builder = request.newBuilder()
        //******增加Header标识版本********
        val appVersion: String = "1.0.3"
        // Gives "Android_SmartBox_1.0.3". header replaces any existing HttpVersion value, while
        // the addHeader calls below append.
        val versionCode = String.format("Android_SmartBox_%s", appVersion)
        requestBuilder.header("HttpVersion", versionCode)
        var reqestSuccessful: Int = 1
        var errorCode = ""
        val startMillis = System.currentTimeMillis()
        val traceId = ReportUrlUtil.buildDeviceToken(startMillis)
        val parentId = ReportUrlUtil.encodeTimeToken(startMillis)
        var flag: Int
        val isNotNeedReport: Boolean =
            ReportUrlUtil.isReportUrl(service, DyMonitor.instance.excludes)
        // 生成TraceId、SpanId 并添加到请求Header中
        if (!isNotNeedReport) {
            // A null sampling result becomes 0, so traceparent ends in "-00"; a flag of 1 gives
            // "-01".
            flag = MonitorController.checkIsNeedSampleData(startMillis, service, DyMonitor.instance.maxSamples) ?: 0
            val traceContext = String.format("00-%s-%s-0%s", traceId, parentId, flag)
            requestBuilder.addHeader("traceparent", traceContext)
        }
        //添加jwtToken
        if (!isNotNeedReport && "" != DyRequestApi.getInstance().jwtToken) {
            val jwtToken: String = "Bearer" + " " + DyRequestApi.getInstance().jwtToken
            requestBuilder.addHeader("Authorization", jwtToken)
        }
        val newRequest: Request = requestBuilder.build()
        // Excluded paths skip timing, reporting and URL switching.
        if (isNotNeedReport) {
            return chain.proceed(newRequest)
        } else {
            try {
                response = chain.proceed(newRequest)
                // Any code other than 200, including other 2xx codes, is recorded as a failure;
                // for example, 404 gives errorCode "HttpError，responseCode=404". The response is
                // still returned.
                if (response.code() != HttpURLConnection.HTTP_OK) {
                    reqestSuccessful = 0
                    errorCode = "HttpError，responseCode=" + response.code()
                    if (response.code() == 500) {
                        // The lock keeps the increment and reset atomic across concurrent calls;
                        // switchServiceUrl runs outside it.
                        val shouldSwitch = synchronized(this) {
                            if (++serverErrorCount >= 10) {
                                serverErrorCount = 0
                                true
                            } else {
                                false
                            }
                        }
                        if (shouldSwitch) {
                            DyRequestApi.getInstance().switchServiceUrl(url)
                        }
                    }
                }
                return response
            } catch (e: Exception) {
                reqestSuccessful = 0
                // Only these two exception types switch the service URL; the exception is rethrown
                // unchanged.
                if (e is SocketTimeoutException || e is UnknownHostException) {
                    DyRequestApi.getInstance().switchServiceUrl(url)
                }
                throw e
            } catch (e: Throwable) {
                reqestSuccessful = 0
                throw e
            } finally {
                // Runs after both return and rethrow. Only durations from 1 to 60000 ms are
                // submitted, so a 0 ms call is dropped.
                val endMillis = System.currentTimeMillis()
                val timeCost: Long = endMillis.minus(startMillis)
                if (1 <= timeCost && 60000 >= timeCost) {
                    val monitorVo1: MonitorVo =
                        MonitorVo(parentId, service, traceId, parentId, 1, reqestSuccessful.toInt(), timeCost, timeCost, timeCost, startMillis, endMillis, errorCode, 0)
                    DyMonitor.instance.submitMonitorVo(monitorVo1)
                }
            }
        }
    }
}
