/*
 * Mutable start, end and current coordinates, each starting at zero.
 */
package com.brirafen.admin.db.bean

class MotionEventBean {

    var currentX: Double = 0.0
    var currentY: Double = 0.0
    var startX: Double = 0.0
    var startY: Double = 0.0
    var endX: Double = 0.0
    var endY: Double = 0.0

}
