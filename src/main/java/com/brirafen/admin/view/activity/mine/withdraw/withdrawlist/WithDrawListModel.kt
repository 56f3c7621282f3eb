/*
 * Declares how the list screen fetches one page of withdrawal requests, passing the rows, or an
 * error code and message, to an HttpCallback.
 */
package com.brirafen.admin.view.activity.mine.withdraw.withdrawlist

import com.brirafen.admin.db.bean.withdraw.WithDrawInfoBean
import com.brirafen.dynetlib.http.callback.HttpCallback
import com.solbelix.framelibrary.avtivity.mvp.Releasable

/**
 * 提现申请列表模型接口。
 *
 */
interface WithDrawListModel : Releasable {
    fun fetchPage(page: Int, call: HttpCallback<List<WithDrawInfoBean>>)
}
