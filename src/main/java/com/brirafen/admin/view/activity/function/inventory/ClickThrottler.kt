/*
 * Answers whether a call comes within intervalMillis of the previous call, and getInstance hands
 * out one shared throttler.
 */
package com.brirafen.admin.view.activity.function.inventory

class ClickThrottler {
    private var lastClickTime = 0L
    var intervalMillis = 500L
fun isRapidClick():Boolean{
    val now = System.currentTimeMillis()
    var delta = now - lastClickTime
    var isIgnore= delta < intervalMillis
    // The timestamp is updated even for ignored calls, so tapping steadily faster than the
    // interval keeps being rejected.
    lastClickTime = now
    return isIgnore
}
    private object SingletonHolder {
        val instance = ClickThrottler()
    }
    companion object {
        fun getInstance(): ClickThrottler {
            return SingletonHolder.instance
        }
    }
}
