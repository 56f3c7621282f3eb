/*
 * Holds a column's box configuration string with a mutable box count and height unit.
 */
package com.brirafen.admin.widget

data class ColumnConfig(val boxConfig:String, var boxNum: Int = 0, var heightUnit: Float = 0F)
