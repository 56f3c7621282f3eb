/*
 * Callback receiving order-number text once the user confirms it.
 */
package com.brirafen.admin.order.listener

interface OnEditTextDoNextListener {
    fun onTextConfirmed(text: String)
}
