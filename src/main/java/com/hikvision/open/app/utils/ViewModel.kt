/*
 * Adds ViewModel extensions that launch coroutines in viewModelScope, either on its default
 * dispatcher or on Dispatchers.IO. launch also runs its block through tryCatch, whose catch and
 * finally handlers are empty there.
 */
package com.hikvision.open.app.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

fun ViewModel.launch(tryBlock: suspend CoroutineScope.() -> Unit) {
    // Errors are swallowed, so the caller gets no failure signal beyond the returned Job.
    launchOnUI {
        // 捕获异常
        tryCatch(tryBlock, {}, {}, true)
    }
}
// 通过 ViewModelScope 启动
fun ViewModel.launchOnUI(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch {
    block()
}
// 通过 ViewModelScope 在 IO 线程启动
fun ViewModel.launchTask(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(Dispatchers.IO) {
    block()
}
// 通过 coroutineScope { ... }  构建一个协作域，创建子协程，并且挂起直到 block 和所有的子协程都完成
// 如果 block 抛出了异常，这个范围也会失败。那么它会使用异常结束，而不是返回结果
private suspend fun ViewModel.tryCatch(
    tryBlock: suspend CoroutineScope.() -> Unit,
    catchBlock: suspend CoroutineScope.(Throwable) -> Unit,
    finallyBlock: suspend CoroutineScope.() -> Unit,
    handleCancellationExceptionManually: Boolean,
) = coroutineScope {
    try {
        tryBlock()
    } catch (e: Throwable) {
        // With the flag true, as launch passes it, cancellation is caught too rather than
        // rethrown.
        if (e is CancellationException && !handleCancellationExceptionManually) {
            throw e
        } else {
            catchBlock(e)
        }
    } finally {
        finallyBlock()
    }
}
