/*
 * Returns the chain it is given in every case; a null payload or one that is not an
 * ExpressAndPhoneBean returns at once, untouched.
 */
package com.brirafen.admin.order.interceptor

import com.brirafen.admin.db.bean.ExpressAndPhoneBean

class ExpressAndPhoneInterceptor : Interceptor2 {
    override fun intercept(chain: Chain): Chain {
        if (chain.payload == null) {
            return chain
        }
        if (chain.payload !is ExpressAndPhoneBean) {
            return chain
        }
        // 以 ExpressAndPhoneBean 类型重新设置 payload
        chain.payload = chain.payload as ExpressAndPhoneBean
        return chain
    }
}
