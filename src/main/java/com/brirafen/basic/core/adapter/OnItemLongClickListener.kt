/*
 * Callback for a long-pressed row; returning true marks the long press as consumed.
 */
package com.brirafen.basic.core.adapter

interface OnItemLongClickListener<T> {
    fun onItemLongClick(item: T, position: Int): Boolean
}
