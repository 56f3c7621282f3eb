/*
 * Declares the two calls the detail presenter makes back to its screen: one with the fetched
 * record, one with an error code and message.
 */
package com.brirafen.admin.view.activity.mine.withdraw.withdrawdetail

import com.brirafen.admin.db.bean.withdraw.WithdrawInfoDetailBean
import com.solbelix.framelibrary.avtivity.mvp.MvpView

/**
 * 提现申请详情视图接口。
 *
 */
interface WithDrawDetailView : MvpView {
    fun showDetail(detail: WithdrawInfoDetailBean)
    fun onError(code: Int, message: String)
}
