/*
 * Converts a numeric value in a given TypedValue unit to pixels using the system display metrics.
 * toPixels fixes the unit to dp, and DimensionUtils wraps both for static calls from Java.
 */
package com.brirafen.ocr.util

import android.content.res.Resources
import android.util.TypedValue

/**
 * @Description: 按指定单位转px
 */
fun Any.applyUnit(unit: Int): Float {
    // Resources.getSystem() gives device-wide metrics rather than those of an app Context.
    val metrics = Resources.getSystem().displayMetrics
    return when (this) {
        is Float -> {
            TypedValue.applyDimension(unit, this, metrics)
        }
        is Int -> {
            TypedValue.applyDimension(unit, this.toFloat(), metrics)
        }
        is Double -> {
            TypedValue.applyDimension(unit, toFloat(), metrics)
        }
        else -> {
            // Any other type, such as Long or String, yields 0 instead of throwing.
            0F
        }
    }
}

/**
 * For example, 10.toPixels() on a 2.0-density screen returns 20f.
 */
fun Any.toPixels(): Float {
    return this.applyUnit(TypedValue.COMPLEX_UNIT_DIP)
}

/** The same conversions as callers reach them: DimensionUtils.toPixels(10f), applyUnit(v, unit), dp2px(4). */
object DimensionUtils {
    @JvmStatic
    fun applyUnit(value: Any, unit: Int): Float = value.applyUnit(unit)

    @JvmStatic
    fun toPixels(value: Any): Float = value.toPixels()

    @JvmStatic
    fun dp2px(value: Any): Float = value.toPixels()
}
