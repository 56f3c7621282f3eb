/*
 * Adapts a DataCallback to a shared Ref.BooleanRef and sets it true on both success and error,
 * matching the flag that exitDeliverBeforeUnLockBoxList polls, so a failed call also ends that
 * wait.
 */
package com.brirafen.admin.control.viewmodel

import app.net.callback.DataCallback
import com.brirafen.admin.db.bean.ResponseBooleanBean
import kotlin.jvm.internal.Ref

/**
 * 释放结果回调监听类，成功或失败都置位结果标识
 */
class ResultFlagCallback(
    /*释放结果标识*/
    private val apiResult: Ref.BooleanRef
) : DataCallback<ResponseBooleanBean?> {


    override fun onSuccess(bean: ResponseBooleanBean?) {
        apiResult.element = true
    }

    override fun onError(code: Int, msg: String?) {
        apiResult.element = true
    }
}
