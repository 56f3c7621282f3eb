package com.brirafen.admin.view.activity.mine.withdraw.withdrawdetail

import android.content.Context
import com.brirafen.admin.db.bean.withdraw.WithdrawInfoDetailBean
import com.brirafen.dynetlib.http.callback.HttpCallback
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter

/**
 * 提现申请详情 Presenter。
 *
 */
class WithDrawDetailPresenter(context: Context) : BasePresenter<WithDrawDetailView, WithDrawDetailModel>(context) {

    override fun createModel(): WithDrawDetailModel {
        return WithDrawDetailModelImpl(context)
    }

    /**
     * Both outcomes call hideLoading before handing the result or error to the view. If the view
     * has been detached, view is null and the call is skipped.
     */
    fun loadDetail(orderId: String) {
        view?.showMessage("")

        model?.fetchDetail(orderId, object : HttpCallback<WithdrawInfoDetailBean>() {
            override fun onSuccess(t: WithdrawInfoDetailBean) {
                view?.hideLoading()
                view?.showDetail(t)
            }

            override fun onError(code: Int, errorMsg: String) {
                view?.hideLoading()
                view?.onError(code, errorMsg)
            }
        })
    }
}
