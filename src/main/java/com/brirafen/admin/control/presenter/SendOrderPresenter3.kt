/*
 * Backs a send-order detail screen through OrderCellRepo. It loads the package details and the
 * operation times, queries over-pay state to enable buttons, changes an order's out type and
 * state, and submits the order. Each method shows loading first and hides it in both callbacks.
 * loadPackageInfo and submitOrder dereference view directly before sending, so they must be called
 * while a view is attached. updateOrderStatus reloads the package details after a successful
 * change.
 */
package com.brirafen.admin.control.presenter

import android.content.Context
import app.express.contract.PackageDetailView
import app.data.repo.OrderCellRepo
import com.brirafen.admin.db.bean.OrderOperateTimeInfo
import com.brirafen.admin.db.bean.OverPayBean
import com.brirafen.admin.db.bean.PackageManagerInfoBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.callback.HttpCallback
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter
import com.solbelix.framelibrary.avtivity.mvp.Presenter

class SendOrderPresenter3(context: Context) : BasePresenter<PackageDetailView, OrderCellRepo>(context),
    Presenter<PackageDetailView> {
    override fun createModel(): OrderCellRepo {
        return OrderCellRepo(context)
    }


    /**
     * On success, the two values passed to setButtonsEnabled are the result's isExcuteResult and
     * getData(). Any error passes false for both, so a failed query leaves the buttons disabled.
     */
    fun queryOverPay(orderId: String) {
        this.view?.showLoading()
        model.queryOverPay(orderId, object :
            HttpCallback<OverPayBean>() {
            override fun onSuccess(t: OverPayBean) {
                this@SendOrderPresenter3.view?.hideLoading()
                this@SendOrderPresenter3.view?.setButtonsEnabled(
                    t.isExcuteResult, t.getData()
                )
            }

            override fun onError(code: Int, errorMsg: String) {
                this@SendOrderPresenter3.view?.hideLoading()
                this@SendOrderPresenter3.view?.setButtonsEnabled(false, false)
            }
        })
    }

    /**
     * Takes the order id from view.getOrderNo() rather than from an argument, so it always reloads
     * whichever order the view currently shows.
     */
    fun loadPackageInfo() {
        view.showLoading()
        val params = UserGuard.getBaseParamsHaveUserInfo(
            context
        )
        params["SendOrderId"] = view.getOrderNo()
        model.getPackageManagerInfo(
            params,
            object : HttpCallback<PackageManagerInfoBean>() {
                override fun onSuccess(t: PackageManagerInfoBean) {
                    if (this@SendOrderPresenter3.isViewAttached) {
                        this@SendOrderPresenter3.view.hideLoading()
                        this@SendOrderPresenter3.view.showPackageInfo(t)
                    }
                }

                override fun onError(code: Int, errorMsg: String) {
                    if (this@SendOrderPresenter3.isViewAttached) {
                        this@SendOrderPresenter3.view.hideLoading()
                        ToastUtils.showSafe(this@SendOrderPresenter3.context, errorMsg)
                    }
                }
            })
    }

    /**
     * Both callbacks use safe calls instead of an attach check, so with no view the list is
     * dropped. The error toast is shown either way.
     */
    fun loadOperateTimes(sendOrderId: String) {
        view?.showLoading()
        val params = UserGuard.getBaseParamsHaveUserInfo(
            context
        )
        params["SendOrderId"] = sendOrderId
        model.getOrderOperateTimes(
            params,
            object :
                HttpCallback<List<OrderOperateTimeInfo>>() {
                override fun onSuccess(t: List<OrderOperateTimeInfo>) {
                    this@SendOrderPresenter3.view?.hideLoading()
                    this@SendOrderPresenter3.view?.showOperateTimes(t)
                }

                override fun onError(code: Int, errorMsg: String) {
                    this@SendOrderPresenter3.view?.hideLoading()
                    ToastUtils.showSafe(this@SendOrderPresenter3.context, errorMsg)
                }
            })
    }

    /**
     * orderState defaults to 0, so updateOrderStatus(info, 1) sends the order id as a string, out
     * type 1 and state 0. A result with isExcuteResult true toasts the server message, or a fixed
     * success text when that message is null, and then reloads. A false result toasts the message
     * or a fixed failure text and does not reload.
     */
    fun updateOrderStatus(orderInfo: PackageManagerInfoBean, outType: Int, orderState: Int = 0) {
        view?.showLoading()
        model.setOrderOutType(
            orderInfo.sendOrderId.toString(), outType,  orderState,
            object :
                HttpCallback<ResponseBooleanBean>() {
                override fun onSuccess(t: ResponseBooleanBean) {
                    this@SendOrderPresenter3.view?.hideLoading()
                    if (t.isExcuteResult) {
                        ToastUtils.show(
                            if (t.excuteMsg == null) "操作成功" else t.excuteMsg
                        )
                        // The attach check is needed because loadPackageInfo calls view without a
                        // null check.
                        if (this@SendOrderPresenter3.isViewAttached) loadPackageInfo()
                    } else {
                        ToastUtils.show(
                            if (t.excuteMsg == null) "操作失败" else t.excuteMsg
                        )
                    }
                }

                override fun onError(code: Int, errorMsg: String) {
                    this@SendOrderPresenter3.view?.hideLoading()
                    // Uses the context-free ToastUtils.show, like the success path, rather than
                    // showSafe with this presenter's context.
                    ToastUtils.show(errorMsg)
                }
            })
    }

    /**
     * Posts the view's request params through postObjParams and passes the answer to showResult,
     * but only while the view is still attached.
     */
    fun submitOrder() {
        view.showLoading()
        model.postObjParams(
            view.getRequestParams(),
            object :
                HttpCallback<ResponseBooleanBean>() {
                override fun onSuccess(t: ResponseBooleanBean) {
                    if (this@SendOrderPresenter3.isViewAttached) {
                        this@SendOrderPresenter3.view.hideLoading()
                        this@SendOrderPresenter3.view.showResult(t)
                    }
                }

                override fun onError(code: Int, errorMsg: String) {
                    if (this@SendOrderPresenter3.isViewAttached) {
                        this@SendOrderPresenter3.view.hideLoading()
                        ToastUtils.showSafe(this@SendOrderPresenter3.context, errorMsg)
                    }
                }
            })
    }
}
