/*
 * Declares the two calls the list presenter makes back to its screen: one with a page of rows, one
 * with an error code and message.
 */
package com.brirafen.admin.view.activity.mine.withdraw.withdrawlist

import com.brirafen.admin.db.bean.withdraw.WithDrawInfoBean
import com.solbelix.framelibrary.avtivity.mvp.MvpView

/**
 * 提现申请列表视图接口。
 *
 */
interface WithDrawListView : MvpView {
    fun showList(list: List<WithDrawInfoBean>)
    fun onError(code: Int, message: String)
}
