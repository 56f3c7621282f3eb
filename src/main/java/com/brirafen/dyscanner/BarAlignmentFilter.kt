/*
 * Decides whether a detected barcode box runs close enough to a chosen orientation by testing its
 * slope against tan 15°, about 0.268. A null box never passes, and with no orientation set every
 * non-null box passes.
 */
package com.brirafen.dyscanner

import zentano.decoder.LabeledBounds

class BarAlignmentFilter {
    private var orientation:BarOrientation? = null

    fun isAligned(bounds: LabeledBounds?):Boolean {
        if (bounds == null) {
            return false
        } else {
            val current = this.orientation
            return when(current) {
                BarOrientation.Horizontal ->{
                    // Example: a box spanning x 0..100 and y 0..20 gives 0.2, so it passes. A
                    // zero-width box gives Infinity or NaN, which both fail the test.
                    Math.abs(bounds!!.y2 - bounds!!.y1).toFloat() / Math.abs(bounds!!.x2 - bounds!!.x1) < Math.tan(Math.toRadians(15.0))
                }
                BarOrientation.Vertical -> {
                    Math.abs(bounds!!.x2 - bounds!!.x1).toFloat() / Math.abs(bounds!!.y2 - bounds!!.y1) < Math.tan(Math.toRadians(15.0))
                }
                else -> {
                    true
                }
            }
        }
    }

    fun setOrientation(orientation: BarOrientation?) {
        this.orientation = orientation
    }
}
