/*
 * Helpers for reporting requests: they decide whether a URL is a report endpoint, build
 * random-salted hashed tokens from a time value, and cut the scheme and host off a URL. The object
 * holds no state, so each result depends only on the arguments and the random suffixes.
 */
package com.brirafen.dynetlib.monitor

import android.os.Build
import app.util.StringUtils2
import java.util.Locale

object ReportUrlUtil {

    /**
     * 判断一个请求地址是否属于执柜上报的地址
     */
    fun isReportUrl(httpUrl: String, s: String?): Boolean {
        // 优先匹配固定关键路径 Report/Transport 或 Trace/Report
        if (httpUrl.contains("Report/Transport") || httpUrl.contains("Trace/Report")) {
            return true
        }
        // 上报白名单
        if (s != null) {
            // 当白名单较长时，先用 split 逐项比较，再用 contains
            if (s.length >= 500) {
                val urls = s.split(",", ";")
                for (u in urls) {
                    if (u == httpUrl) return true
                }
            }
            // This is a substring match, so any whitelist text that contains the URL passes. When
            // the whitelist is null, only the two fixed paths count.
            if (s.contains(httpUrl)) return true
        }
        return false
    }

    /**
     *  加密生成 time token，加密算法不变，请勿改动
     */
    fun encodeTimeToken(time: Long): String? {
        var kbb = StringUtils2.randomAlnum(5)
        var kbbtxt = "${time}+$kbb"
        // Because of the random suffix, two calls with the same time return different tokens. The
        // result is null if md5Short returns null.
        var time_reg = StringUtils2.md5Short(kbbtxt.toByteArray())?.lowercase(Locale.getDefault())
        return time_reg
    }

    /**
     * 由设备型号、时间和随机串生成设备 token
     */
    fun buildDeviceToken(time: Long): String? {
        var kbb = StringUtils2.randomAlnum(10)
        var kbbtxt = "${Build.PRODUCT}+${time}+$kbb"
        var device_reg = StringUtils2.md5Hex(kbbtxt.toByteArray())?.lowercase(Locale.getDefault())
        return device_reg
    }

    /**
     *  获取请求路径(去除协议和主机)，
     *   如：http://host.example/api/list  ->  /api/list
     */
    fun getUrlPath(url: String): String {
        var temp_url = if (url.startsWith("https:")) {
            url.replace("https://", "")
        } else {
            url.replace("http://", "")
        }
        var firstPt = temp_url.indexOf("/")
        // Without a '/' after the host, the path is empty.
        if (firstPt < 0) return ""
        return temp_url.substring(firstPt)
    }

}
