/*
 * Callback for a tapped row, given the row's item and its position.
 */
package com.brirafen.basic.core.adapter

interface OnItemClickListener<T> {
    fun onItemClick(item: T, position: Int)
}
