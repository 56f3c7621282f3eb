/*
 * Holds a box number paired with a float text width, with data-class equality and copy.
 */
package com.brirafen.admin.widget

data class TextHeightWidth(val boxNo: Int, val textWidth: Float)
