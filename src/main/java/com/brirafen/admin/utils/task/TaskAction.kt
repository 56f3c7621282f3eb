/*
 * Base step of a task chain; by default execute returns the chain unchanged.
 */
package com.brirafen.admin.utils.task

abstract class TaskAction {
    open suspend fun execute(chain: TaskChain): TaskChain {
       return chain
    }
}
