/*
 * Connects the list screen to WithDrawListModelImpl: loadPage asks the model for a page and passes
 * the rows to showList, or the error to onError.
 */
package com.brirafen.admin.view.activity.mine.withdraw.withdrawlist

import android.content.Context
import com.brirafen.admin.db.bean.withdraw.WithDrawInfoBean
import com.brirafen.dynetlib.http.callback.HttpCallback
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter

/**
 * 提现申请列表 Presenter。
 *
 */
class WithDrawListPresenter(context: Context) : BasePresenter<WithDrawListView, WithDrawListModel>(context) {

    override fun createModel(): WithDrawListModel {
        return WithDrawListModelImpl(context)
    }

    /**
     * If model is null, nothing is sent and neither view method runs; if the view has been
     * detached when the reply arrives, the reply is dropped.
     */
    fun loadPage(page: Int) {
        model?.fetchPage(page, object : HttpCallback<List<WithDrawInfoBean>>() {
            override fun onSuccess(t: List<WithDrawInfoBean>) {
                view?.showList(t)
            }

            override fun onError(code: Int, errorMsg: String) {
                view?.onError(code, errorMsg)
            }
        })
    }
}
