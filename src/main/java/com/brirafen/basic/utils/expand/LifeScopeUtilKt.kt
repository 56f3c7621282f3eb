package com.brirafen.basic.utils.expand

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 开启一个在UI线程上的协程来执行一个耗时操作
 * @receiver LifecycleCoroutineScope
 * @param block [@kotlin.SuspendFunction] Function1<CoroutineScope, T>
 */
fun <T> LifecycleCoroutineScope.launchCreateUI(block: suspend CoroutineScope.() -> T) {
    // The block waits until the lifecycle reaches CREATED and is cancelled when it is destroyed.
    launchWhenCreated {
        withContext(Dispatchers.Main, block = block)
    }
}

/**
 * 开启一个在IO线程上的协程来执行一个耗时操作
 * @receiver LifecycleCoroutineScope
 * @param block [@kotlin.SuspendFunction] Function1<CoroutineScope, T>
 */
fun <T> LifecycleCoroutineScope.launchIO(block: suspend CoroutineScope.() -> T) {
    // Starts immediately whatever the lifecycle state; only destruction cancels it. The block's
    // result is dropped.
    launch {
        withContext(Dispatchers.IO, block = block)
    }
}

/**
 * 开启一个在UI线程上的协程来执行一个耗时操作
 * @receiver LifecycleCoroutineScope
 * @param block [@kotlin.SuspendFunction] Function1<CoroutineScope, T>
 */
fun <T> LifecycleCoroutineScope.launchResumeUI(block: suspend CoroutineScope.() -> T) {
    // The block only runs while the lifecycle is at least RESUMED and waits again whenever it
    // drops below.
    launchWhenResumed {
        withContext(Dispatchers.Main, block)
    }
}
