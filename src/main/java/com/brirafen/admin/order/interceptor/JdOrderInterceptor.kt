/*
 * Checks isErrorJDNo on an ExpressAndPhoneBean payload, logging the flag and showing a toast when
 * it is set.
 */
package com.brirafen.admin.order.interceptor

import com.brirafen.admin.db.bean.ExpressAndPhoneBean
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.ToastUtils

class JdOrderInterceptor : Interceptor2 {
    override fun intercept(chain: Chain): Chain {
        if (chain.payload !is ExpressAndPhoneBean) {
            return chain
        }
        val bean = chain.payload as ExpressAndPhoneBean

        LogUtils2.logWithTag("jdorder", "京东订单判断拦截:" + bean.isErrorJDNo)
        // Nothing is thrown here, so the chain is still returned unchanged when the flag is set.
        if (bean.isErrorJDNo) {
            ToastUtils.show2("无法录入京东运单号，请录入京东包裹号")
            // 有别于其它类型异常，自己处理 UI 异常
        }

        return chain
    }
}
