/*
 * Runs an express number through a list of interceptors on one background thread and reports the
 * outcome to a listener on the main thread. Callers register interceptors and parameters, then
 * call submitOrder. handleOrder stores the number in the shared chain, lets each interceptor
 * replace or keep that chain, and posts a message. ResultHandler maps code 200 to onSuccess and
 * any other code to onError, then clears handling so the next submission is accepted.
 */
package com.brirafen.admin.order

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.brirafen.admin.db.bean.ExpressAndPhoneBean
import com.brirafen.admin.order.exception.OrderException
import com.brirafen.admin.order.interceptor.Chain
import com.brirafen.admin.order.interceptor.Interceptor2
import com.brirafen.admin.utils.LogUtils2
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * 订单处理
 *
 * @property chain Chain
 */
class CommonOrderHandler {

    private var listener: OnPreHandleListener? = null

    @Volatile
    private var handling = false

    private val interceptors: ArrayList<Interceptor2> by lazy {
        ArrayList()
    }

    /**
     * One core and one maximum thread over an unbounded queue, so orders run one at a time in the
     * order they were submitted.
     */
    private val executors: ThreadPoolExecutor by lazy {
        ThreadPoolExecutor(
            1,
            1,
            1,
            TimeUnit.SECONDS,
            LinkedBlockingQueue()
        )
    }

    private val resultHandler: ResultHandler by lazy {
        ResultHandler(Looper.getMainLooper())
    }

    /**
     * Kept across orders. Only expressNo is overwritten, so values from addParam and any chain
     * returned by an interceptor carry over to the next submission.
     */
    private var chain: Chain = Chain()

    val isHandling: Boolean
        get() = handling

    fun addInterceptor(interceptor: Interceptor2) {
        interceptors.add(interceptor)
    }

    fun addParam(key: String, o: Any?) {
        chain.put(key, o)
    }

    @Synchronized
    fun submitOrder(s: String?) {
        // An order is dropped while another is in flight. handling is set here before queuing and
        // cleared on the main thread after the listener runs.
        if (handling) return
        handling = true
        executors.submit(Runnable { handleOrder(s) })
    }

    fun setOnPreHandlerExpressOrderListener(onPreHandlerExpressOrderListener: OnPreHandleListener) {
        this.listener = onPreHandlerExpressOrderListener
    }

    private fun handleOrder(s: String?) {
        handling = true
        try {
            chain.expressNo = s
            for (interceptor in interceptors) {
                LogUtils2.logWithTag("expressin", "订单处理拦截器:${interceptor.javaClass.name}")
                // A non-null return replaces the chain for the remaining interceptors and for
                // later orders; null keeps the current chain.
                val next = interceptor.intercept(chain)
                if (next != null) {
                    chain = next
                }
            }
            resultHandler.sendMessage(resultHandler.obtainMessage().apply {
                what = 200
                obj = PreHandlerExpressOrderResult(data = chain.payload)
            })
        } catch (e: OrderException) {
            resultHandler.sendMessage(resultHandler.obtainMessage().apply {
                what = -1
                obj = e.error
            })
        } catch (e: Exception) {
            resultHandler.sendMessage(resultHandler.obtainMessage().apply {
                what = -1
                obj = PreHandlerExpressOrderResult(isSuccess = false, data = ExpressAndPhoneBean())
            })
        }
    }

    private inner class ResultHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 200) {
                listener?.onSuccess(msg.obj as PreHandlerExpressOrderResult?)
            } else {
                listener?.onError(msg.obj as PreHandlerExpressOrderResult)
            }
            // This is cleared only after the listener returns, so a submitOrder call made inside a
            // callback is still dropped.
            handling = false
        }
    }

    interface OnPreHandleListener {
        fun onSuccess(result: PreHandlerExpressOrderResult?)
        fun onError(result: PreHandlerExpressOrderResult?)
    }
}
