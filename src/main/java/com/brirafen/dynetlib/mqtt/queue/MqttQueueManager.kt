/*
 * A process-wide singleton feeds MQTT messages to a pool of worker threads through one shared
 * blocking deque, and separately remembers the last message per topic so that repeats can be
 * dropped. initQueue must run first: it creates the deque and a worker array of the given size.
 * Until then, enqueue returns 0 and startWorkers does nothing. startWorkers fills every slot with
 * a worker bound to the shared deque and the listener, then starts it, and stopWorkers asks each
 * worker to stop. The recent-message map is concurrent and is pruned lazily on each save.
 */
package com.brirafen.dynetlib.mqtt.queue

import com.brirafen.dynetlib.bean.mqtt.MqttMsgBean
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingDeque

class MqttQueueManager {
    companion object {
        val instance: MqttQueueManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MqttQueueManager()
        }
    }

    private var queue: BlockingQueue<MqttMsgBean>? = null
    private var workers: Array<MqttQueueWorker?>? = null
    private val recentMessages: MutableMap<String, MqttMsgBean> = ConcurrentHashMap()

    private fun pruneExpired() {
        // Pruning waits until more than 30 topics are stored, then drops entries whose createTime
        // is over a minute old; an entry created at t is kept at t+60000 ms and removed at t+60001
        // ms.
        if (recentMessages.size > 30) {
            val it = recentMessages.entries.iterator()
            val now = System.currentTimeMillis()
            while (it.hasNext()) {
                val bean = it.next().value
                if (bean != null && now - bean.createTime > 60_000L) {
                    it.remove()
                }
            }
        }
    }

    // Returns false when the same message was already recorded for this topic
    fun saveMessageIfChanged(topic: String, message: String, createTime: Long): Boolean {
        // An empty topic or message is answered like a repeat and is never stored.
        if (topic.isEmpty() || message.isEmpty()) return false
        pruneExpired()
        val last = recentMessages[topic]
        return if (last == null) {
            recentMessages[topic] = MqttMsgBean(topic, message, createTime)
            true
        } else if (last.topic == topic && last.msg == message) {
            false
        } else {
            recentMessages[topic] = MqttMsgBean(topic, message)
            true
        }
    }

    fun enqueue(msg: MqttMsgBean): Int {
        // A message equal to one still waiting is skipped, and the returned size counts what is
        // queued after the call.
        if (queue?.contains(msg) == false) {
            queue?.add(msg)
        }
        return queue?.size ?: 0
    }

    fun initQueue(num: Int): MqttQueueManager {
        queue = LinkedBlockingDeque()
        workers = arrayOfNulls(num)
        return this
    }

    fun startWorkers(listener: MqttQueueListener) {
        val workerArray = workers ?: return
        // All workers take from the same deque, so each message is taken by just one of them.
        workerArray.forEachIndexed { index, _ ->
            workerArray[index] = MqttQueueWorker(queue, listener)
            workerArray[index]?.start()
        }
    }

    fun stopWorkers() {
        val workerArray = workers ?: return
        workerArray.forEachIndexed { index, _ ->
            workerArray[index]?.stopWorker()
        }
    }
}
