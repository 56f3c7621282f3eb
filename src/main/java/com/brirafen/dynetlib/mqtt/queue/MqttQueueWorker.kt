package com.brirafen.dynetlib.mqtt.queue

import com.brirafen.dynetlib.bean.mqtt.MqttMsgBean
import java.util.concurrent.BlockingQueue

/**
 * A thread that blocks on the shared deque and hands each taken message to the listener until
 * stopWorker clears the volatile isRun flag and interrupts the blocking take. An interrupt while
 * isRun is still true is logged and the loop goes on. Other exceptions from take or the listener
 * go to onError, throttled by lastErrorTime. Because lastErrorTime starts at 0, the first error is
 * always reported; after one reported at time T, the next is reported only if it occurs after
 * T+300000 ms.
 */
class MqttQueueWorker : Thread {
    private var queue: BlockingQueue<MqttMsgBean>? = null
    private var listener: MqttQueueListener? = null
    private var lastErrorTime: Long = 0L
    @Volatile
    private var isRun: Boolean = true

    constructor(queue: BlockingQueue<MqttMsgBean>?, listener: MqttQueueListener?) : super() {
        this.queue = queue
        this.listener = listener
    }

    override fun run() {
        while (isRun) {
            try {
                val msg = queue?.take()
                listener?.onMessage(msg)
            } catch (e: InterruptedException) {
                e.printStackTrace()
                if (isRun) {
                    continue
                }
                interrupt()
                break
            } catch (e: Exception) {
                // Errors are reported to the listener at most once every five minutes
                if (isRun && !isInterrupted && System.currentTimeMillis() - lastErrorTime > 5 * 60 * 1000) {
                    lastErrorTime = System.currentTimeMillis()
                    listener?.onError(e)
                }
            }
        }
    }

    fun stopWorker() {
        isRun = false
        interrupt()
    }
}
