/*
 * Runs submitted jobs one at a time on a single background thread, in submission order.
 */
package app.print.core

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object TaskExecutor {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    fun execute(runnable: Runnable) {
        executor?.submit(runnable)
    }
}
