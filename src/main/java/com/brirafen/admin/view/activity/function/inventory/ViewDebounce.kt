/*
 * Wraps a click listener so that clicks within intervalMillis of the previous click are dropped,
 * installs the wrapper on the view and returns it.
 */
package com.brirafen.admin.view.activity.function.inventory

import android.view.View

fun View.setDebouncedOnClickListener(intervalMillis: Long = 500, listener: View.OnClickListener): View.OnClickListener {
    val debouncedListener = object : View.OnClickListener {
        // Each wrapper gets its own throttler rather than the shared instance, so separate views
        // are throttled independently.
        private val throttler = ClickThrottler().apply { this.intervalMillis = intervalMillis }
        override fun onClick(v: View?) {
            if(!throttler.isRapidClick()){
                listener.onClick(v)
            }
        }

    }
    setOnClickListener(debouncedListener)
    return debouncedListener
}
