/*
 * Declares how the detail screen fetches one withdrawal record by order id, passing the record, or
 * an error code and message, to an HttpCallback.
 */
package com.brirafen.admin.view.activity.mine.withdraw.withdrawdetail

import com.brirafen.admin.db.bean.withdraw.WithdrawInfoDetailBean
import com.brirafen.dynetlib.http.callback.HttpCallback
import com.solbelix.framelibrary.avtivity.mvp.Releasable

/**
 * 提现申请详情模型接口。
 *
 */
interface WithDrawDetailModel : Releasable {
    fun fetchDetail(orderId: String, call: HttpCallback<WithdrawInfoDetailBean>)
}
