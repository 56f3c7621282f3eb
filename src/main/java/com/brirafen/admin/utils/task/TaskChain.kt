/*
 * Shared state for one run of steps: a key-value map, plus an interruption flag and message.
 */
package com.brirafen.admin.utils.task

class TaskChain {
    val map: HashMap<String, Any> by lazy { HashMap<String, Any>() }

    var isInterrupted: Boolean = false

    var tip: String = ""

    fun interruptWithTip(tip: String): TaskChain {
        this.isInterrupted = true
        this.tip = tip
        return this
    }
}
