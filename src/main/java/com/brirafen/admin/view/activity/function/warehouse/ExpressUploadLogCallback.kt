/*
 * Logs the server's answer to an order upload under one tag, on success and on error. The class is
 * open so callers can subclass it to do more.
 */
package com.brirafen.admin.view.activity.function.warehouse

import com.brirafen.admin.db.bean.ExpressAndPhoneBean
import com.brirafen.admin.utils.LogUtils2
import com.google.gson.Gson
import app.net.callback.DataCallback

open class ExpressUploadLogCallback : DataCallback<ExpressAndPhoneBean> {
    override fun onSuccess(bean: ExpressAndPhoneBean?) {
        LogUtils2.logWithTag("debug_double", "服务端返回上报订单结果订单信息:" + Gson().toJson(bean))
    }

    override fun onError(errorCode: Int, errorMsg: String?) {
        LogUtils2.logWithTag("debug_double", "服务端获取订单信息错误 $errorMsg")
    }

}
