/*
 * Measures how well the device reaches the app's server by running 200 single-packet pings in a
 * coroutine, pausing 100 ms after each, and publishing live progress, average latency and loss
 * rate through LiveData. startNetworkDetection launches the loop in pingServer and stop cancels
 * it. The loop collects results in curTestInfo, topTime and packetLossFailCount, and only
 * pingServer writes them. When every ping is done it builds one graded summary record, adds it to
 * the front of historyTestInfo, signals testFinish and resets the counters.
 */
package com.brirafen.admin.view.activity.function.network.viewmodel

import com.brirafen.admin.constant.ApiConstants
import com.brirafen.dynetlib.http.DyRequestApi
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brirafen.admin.db.bean.NetworkDetectionInfo
import com.brirafen.admin.utils.DateUtils
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.ocr.util.LogUtils2 as OcrLogUtils2
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class NetworkDetectionViewModel : BaseViewModel() {
    private val curTestInfo = ArrayList<NetworkDetectionInfo>()
    val historyTestInfo = MutableLiveData<MutableList<NetworkDetectionInfo>>()
    var isWork = false // 是否正在运行
    /**
     * Sum in ms of the ping times for pings that neither failed nor took over 100 ms; the
     * numerator of the average latency.
     */
    private var topTime = 0L // 累计时间
    /**
     * Counts pings that failed, exceeded 100 ms or hit the 400 ms wait cap; curTestInfo.size minus
     * this gives the number of good pings.
     */
    private var packetLossFailCount = 0 // 累计次数

    /**
     * Number of pings started in the current run; the loop ends when it reaches maxCount.
     */
    private var progress = 0
    private val maxCount = 200
    var curProgress = MutableLiveData<Int>()
    val testFinish = MutableLiveData<Boolean>()
    val topAverageTime = MutableLiveData<Long>()
    val topAverageRate = MutableLiveData<String>()
    private var pingServerJob: Job? = null

    fun startNetworkDetection() {
        // Prevents a second loop from being launched while one is running.
        if (isWork) return
        isWork = true
        pingServer()
    }

    fun stop() {
        isWork = false
        // Cancelling ends the loop at its next suspension point (await or delay), so no summary is
        // written for that run.
        pingServerJob?.cancel()
    }

    private fun pingServer() {
        pingServerJob = viewModelScope.launch(Dispatchers.IO) {
            while (progress < maxCount) {
                progress++
                val start = System.currentTimeMillis()
                var status = 0
                var process: Process? = null
                // The ping runs in its own coroutine so the loop can cap its wait with
                // withTimeoutOrNull; process lives in the outer scope so it can be destroyed when
                // that cap is hit.
                val pingDeferred = async {
                    var inputStream: InputStream? = null
                    var bufferedReader: BufferedReader? = null
                    var pingTime = 0L
                    try {
                        // ping takes a host name, not a URL: the host of the server the app talks to.
                        val BASE_URL = java.net.URI(DyRequestApi.getInstance().baseUrl ?: ApiConstants.baseUrl).host
                        // -c 1 sends a single echo request.
                        val exec = "ping -c 1 -w 100 $BASE_URL"
                        process = Runtime.getRuntime().exec(exec)
                        inputStream = process?.inputStream
                        bufferedReader = BufferedReader(InputStreamReader(inputStream))
                        val sb = StringBuffer()
                        var str: String? = null
                        // readLine drops line breaks, so the output is joined into one string,
                        // which is why the end marker below is " ms---", where the reply's " ms"
                        // runs straight into the statistics header.
                        while (bufferedReader.readLine().also { str = it } != null) {
                            sb.append(str)
                        }
                        if (sb.contains("time=")) {
                            if (sb.contains(" ms---")) {
                                // Takes the text between "time=" and " ms---", e.g. "time=23.6
                                // ms---" gives "23.6".
                                val time = sb.substring(
                                    sb.indexOf("time=") + 5,
                                    sb.indexOf(" ms---")
                                )
                                try {
                                    // Rounding mode 4 is HALF_UP, so 23.6 becomes 24 and 23.4
                                    // becomes 23; text that cannot be parsed leaves pingTime at 0.
                                    pingTime = BigDecimal(time).setScale(0, 4).toLong()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        OcrLogUtils2.logInfo("pingServer", "result content : $sb")
                        // Exit status 0 means success; if there is no process the status is -1.
                        status = process?.waitFor() ?: -1
                        val result: String
                        result = if (status != 0) "failed~ cannot reach the IP address" else "successful~"
                        val end = System.currentTimeMillis()
                        val time = end - start
                        OcrLogUtils2.logInfo(
                            "pingServer",
                            "result : $result ping耗时：$pingTime,处理耗时：$time"
                        )
                        LogUtils2.logWithTag("ping", "result : $result ping耗时：$pingTime,处理耗时：$time")
                        val testInfo = NetworkDetectionInfo().apply {
                            this.time = pingTime
                            // A reply slower than 100 ms counts as a timeout, and therefore as
                            // loss, even when the ping succeeded.
                            timeout = pingTime > 100
                            success = status == 0
                        }
                        testInfo
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Any exception yields null, which the loop handles the same way as its
                        // own timeout.
                        null
                    } finally {
                        inputStream?.close()
                        bufferedReader?.close()
                        process?.destroy()
                    }
                }
                // Waits at most 400 ms; null means either that cap was hit or the ping threw.
                var testInfo = withTimeoutOrNull(400) {
                    pingDeferred.await()
                }
                if (testInfo != null) {
                    curTestInfo.add(testInfo)
                    if (testInfo.timeout || !testInfo.success) {
                        packetLossFailCount++
                    } else {
                        topTime += testInfo.time
                    }
                } else {
                    // Destroys the ping process so it does not run past the wait; the recorded
                    // time is the elapsed wall time, roughly the 400 ms cap.
                    process?.destroy()
                    testInfo = NetworkDetectionInfo().apply {
                        time = System.currentTimeMillis() - start
                        OcrLogUtils2.logInfo("pingServer", "超时 : $time")
                        timeout = true
                        success = false
                    }
                    curTestInfo.add(testInfo)
                    if (testInfo.timeout || !testInfo.success) {
                        packetLossFailCount++
                    } else {
                        topTime += testInfo.time
                    }
                }
                // Percent done, e.g. 37 of 200 pings gives 18.
                curProgress.postValue(progress * 100 / maxCount)
                // The average covers good pings only, e.g. topTime 5700 over 190 good pings gives
                // 30; when no ping has succeeded it is skipped and topAverageTime keeps its
                // previous value.
                if (curTestInfo.size - packetLossFailCount != 0) {
                    val agTime = topTime / (curTestInfo.size - packetLossFailCount)
                    topAverageTime.postValue(agTime)
                }
                // Loss rate in percent with two decimals, rounded HALF_UP, e.g. 3 failures in 7
                // pings gives 42.86.
                topAverageRate.postValue(
                    BigDecimal(packetLossFailCount * 100).divide(BigDecimal(curTestInfo.size), 2, 4)
                        .toString()
                )
                delay(100)
            }
            // 测试完毕
            val testInfo = NetworkDetectionInfo()
            // If every ping failed, the summary time stays at its default and the loss rate is
            // 100, so the grade below is 3.
            if (curTestInfo.size - packetLossFailCount != 0) {
                val averageTime = topTime / (curTestInfo.size - packetLossFailCount)
                testInfo.time = averageTime
            }
            val currentDate = DateUtils.getCurrentDate2()
            testInfo.createTime = currentDate
            // 总丢包率
            testInfo.packetLossRate =
                BigDecimal(packetLossFailCount * 100).divide(BigDecimal(curTestInfo.size), 2, 4)
                    .toDouble()
            // 按丢包率和平均耗时评估等级
            if (testInfo.packetLossRate > 10 || testInfo.time > 100) {
                // Grade 3 when loss is over 10% or the average is over 100 ms; 4% loss at 70 ms
                // gets grade 2 from the next check, and 2% at 40 ms gets grade 1.
                testInfo.commentLevel = 3
            } else if (testInfo.packetLossRate > 5 || testInfo.time > 60) {
                testInfo.commentLevel = 2
            } else {
                testInfo.commentLevel = 1
            }
            // A null or empty history is replaced by a new list; the newest summary is inserted at
            // index 0, so the history stays newest-first.
            var testInfos = historyTestInfo.value
            if (testInfos == null || testInfos.isEmpty()) {
                testInfos = ArrayList()
            }
            testInfos.add(0, testInfo)
            historyTestInfo.postValue(testInfos)
            testFinish.postValue(true)
            // Clearing the counters lets the next startNetworkDetection begin a fresh run of 200
            // pings.
            isWork = false
            curTestInfo.clear()
            progress = 0
            topTime = 0L
            packetLossFailCount = 0
        }
    }

}
