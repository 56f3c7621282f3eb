/*
 * Holds an order's Cost and Amount as doubles, both starting at zero.
 */
package com.brirafen.admin.db.bean

class CalcOrderAmoutBean {
    var Cost: Double = 0.toDouble()
    var Amount: Double = 0.toDouble()
}
