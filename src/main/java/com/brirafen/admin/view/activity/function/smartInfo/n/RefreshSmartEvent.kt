/*
 * Immutable refresh event with one flag, needCheckNew, which is true when omitted.
 */
package com.brirafen.admin.view.activity.function.smartInfo.n

data class RefreshSmartEvent(
    val needCheckNew: Boolean = true
)
