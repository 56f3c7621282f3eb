/*
 * Defines a single hook that reports a processing outcome: processed items and failures, either of
 * which may be null, plus count, position and an optional flag.
 */
package com.brirafen.admin.control.repository

import com.brirafen.admin.db.bean.expressout.OrderOutFailBean

/**
 * 订单处理结果回调。
 */
interface OrderProcessCallback<T : UploadItem> {
    fun onProcessOrder(
        processResultDatas: List<T>?,
        failBeans: List<OrderOutFailBean>?,
        count: Int,
        position: Int,
        flag: String?
    )
}
