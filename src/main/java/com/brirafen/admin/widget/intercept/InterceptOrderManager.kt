/*
 * Decides whether an express order must be intercepted, and passes any intercept message to the
 * optional callback.
 */
package com.brirafen.admin.widget.intercept

import android.content.Context
import com.brirafen.admin.db.bean.ExpressAndPhoneBean
import com.brirafen.admin.utils.ext.checkJdWaybillNo
import com.brirafen.admin.utils.ext.handleIntercept

class InterceptOrderManager(mContext: Context, private val callback: InterceptOrderManager.MessageCallback?) {
    fun checkInterceptOrder(expressOrderBeen: ExpressAndPhoneBean): Boolean {
        // Kotlin's infix or does not short-circuit, so checkJdWaybillNo runs even when
        // handleIntercept already returned true; the result is true if either check is. A null
        // callback drops the message.
        return handleIntercept(expressOrderBeen.isInterceptCode, expressOrderBeen.msg) { _, message ->
            callback?.onMessage(message)
        } or
                checkJdWaybillNo(expressOrderBeen)
    }


    /**
     * 用于错误提示
     */
    interface MessageCallback {
        fun onMessage(message: String?)
    }

}
