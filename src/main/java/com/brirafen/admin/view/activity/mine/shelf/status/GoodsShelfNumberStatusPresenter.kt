/*
 * Connects the view to the model. Each query calls showMessage on the view and then starts the
 * model request. Either outcome first calls hideLoading. Data then goes to showStatistics or
 * showShelfOrder, and errors go to onResult. view and model are accessed with "?.", so a detached
 * view or missing model turns those calls into no-ops.
 */
package com.brirafen.admin.view.activity.mine.shelf.status

import android.content.Context
import app.net.callback.DataCallback
import com.brirafen.admin.db.bean.shelfbox.ShelfBoxNumberOrderInfo
import com.brirafen.admin.db.bean.shelfbox.ShelfBoxStatisticsInfo
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter
import com.solbelix.framelibrary.avtivity.mvp.Presenter

/**
 * @Description 货架号状态查询逻辑实现层
 */
class GoodsShelfNumberStatusPresenter(context: Context) : BasePresenter<GoodsShelfNumberStatusView, GoodsShelfNumberStatusModel>(context), Presenter<GoodsShelfNumberStatusView> {
    override fun createModel(): GoodsShelfNumberStatusModel? {
        return GoodsShelfNumberStatusModel(context)
    }

    /**
     * shelfNumber is not sent to the server; it is held in the callback and handed back to the
     * view with the result.
     */
    fun queryShelfOrder(shelfNumber: String, sendOrderId: String) {
        view?.showMessage("")
        model?.fetchOrderInfo(sendOrderId ,object :DataCallback<ShelfBoxNumberOrderInfo>{
            override fun onSuccess(t: ShelfBoxNumberOrderInfo) {
                view?.hideLoading()
                view?.showShelfOrder(shelfNumber, t)
            }

            override fun onError(code: Int, errorMsg: String?) {
                view?.hideLoading()
                // The server error code is dropped; the view always receives 0 together with the
                // message.
                view?.onResult(0, errorMsg)
            }

        })
    }

    fun loadStatistics() {
        view?.showMessage("")
        model?.fetchStatistics(object : DataCallback<ShelfBoxStatisticsInfo>{
            override fun onSuccess(t: ShelfBoxStatisticsInfo) {
                view?.hideLoading()
                view?.showStatistics(t)
            }

            override fun onError(code: Int, errorMsg: String?) {
                view?.hideLoading()
                view?.onResult(0, errorMsg)
            }

        })
    }

}
