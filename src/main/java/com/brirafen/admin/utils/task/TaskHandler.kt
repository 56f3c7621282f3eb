/*
 * Runs an ordered list of TaskAction steps one at a time on a background dispatcher, passing one
 * TaskChain through them, and reports the result on the main thread. Builder collects steps in the
 * order they are added. handleBySerial gives each step's returned chain to the next step, and
 * stops at the first step that marks the chain interrupted or throws.
 */
package com.brirafen.admin.utils.task

import androidx.lifecycle.LifecycleCoroutineScope
import com.brirafen.admin.utils.LogUtils2
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class TaskHandler private constructor(private val tasks: List<TaskAction>) {

    class Builder {

        private val tasks: ArrayList<TaskAction> = ArrayList()

        fun addTask(itc: TaskAction) {
            tasks.add(itc)
        }

        fun build(): TaskHandler {
            // The builder's own list is passed without a copy, so tasks added after build still
            // reach this handler.
            return TaskHandler(tasks)
        }
    }

    fun handleBySerial(
        lifeScope: LifecycleCoroutineScope,
        chain: TaskChain?,
        successCallback: (() -> Unit)?,
        errorCallback: ((tip: String) -> Unit)?
    ) {
        lifeScope.launchWhenCreated {
            withContext(Dispatchers.Default) {
                // A null chain starts the run with an empty TaskChain.
                var chainVar: TaskChain? = chain ?: TaskChain()

                try {
                    // Run the tasks one after another, each receiving the chain returned by the previous one
                    tasks.forEach {
                        val async = lifeScope.async(Dispatchers.Default, CoroutineStart.LAZY) {
                            val newChain = it.execute(chainVar!!)
                            newChain
                        }
                        async.start()

                        // Awaiting here before the next iteration keeps the steps strictly
                        // sequential, even though each step runs in its own async.
                        chainVar = async.await()

                        LogUtils2.logWithTag(
                            "taskhandler",
                            "任务${it.javaClass.name}处理完成"
                        )

                        // Throwing sends an interruption to the same catch as a failing step, so
                        // errorCallback receives the chain's tip.
                        if (chainVar!!.isInterrupted) {
                            throw Exception(chainVar!!.tip)
                        }
                    }

                    LogUtils2.logWithTag(
                        "taskhandler", "通过全部任务"
                    )
                    withContext(Dispatchers.Main) {
                        successCallback?.invoke()
                    }
                } catch (e: Exception) {
                    LogUtils2.logWithTag(
                        "taskhandler", "任务被中断"
                    )

                    withContext(Dispatchers.Main) {
                        // An exception with a null message produces the text "null".
                        errorCallback?.invoke("${e.message}")
                    }
                }
            }
        }
    }

}
