package com.brirafen.admin.widget

/** One cell of a locker desk as laid out on screen: its number, its bounds and its size level. */
data class Box(
    val number: Int,
    val left: Int, val right: Int, val top: Int, val bottom: Int,
    val sizeLevel: Int,
    val column: Int,
    val row: Int,
    val isDisabled: Boolean
)
