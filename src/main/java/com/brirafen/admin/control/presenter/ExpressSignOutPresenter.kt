/*
 * Drives the express sign-out (outbound) screen. It loads express companies and local orders,
 * looks up an order by express number, queries bag information, and hands orders to
 * OrderBatchOutRepository for batch outbound, reporting every result to OrderView. Remote calls go
 * through the OrderRemote model that createModel builds. orderInfo holds the latest lookup; it is
 * cleared at the start of each lookup and when a batch finishes. processedCount is reset in
 * outOrders and added to on each progress callback, so a batch must be started through outOrders
 * for its totals to be right.
 */
package com.brirafen.admin.control.presenter

import android.app.Activity
import android.content.Context
import com.brirafen.admin.R
import com.brirafen.admin.control.repository.OrderBatchOutRepository
import com.brirafen.admin.control.repository.OrderProcessCallback
import com.brirafen.admin.db.bean.BagInformationBean
import com.brirafen.admin.db.bean.OrderInformationBean
import com.brirafen.admin.db.bean.expressout.OrderOutFailBean
import com.brirafen.admin.db.controller.OrderController
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.db.entity.Order
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.SoundPlayer
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.utils.UserGuard.getDeviceId
import com.brirafen.admin.utils.UserGuard.getRequestParams
import com.brirafen.dynetlib.http.callback.HttpCallback
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter
import com.solbelix.framelibrary.avtivity.mvp.Presenter
import app.data.repo.OrderRemote
import app.express.contract.ExpressCompanyView
import app.express.contract.OrderView
import app.express.repository.ExpressRepository
import app.net.callback.DataCallback

class ExpressSignOutPresenter(context: Context) : BasePresenter<OrderView, ExpressCompanyView>(context), Presenter<OrderView>,
    OrderProcessCallback<Order> {

    /**
     * Built on first use, which happens in outOrders, and then reused for every later batch.
     */
    private val orderBatchOutRepository: OrderBatchOutRepository<Order> by lazy {
        OrderBatchOutRepository<Order>()
    }

    override fun createModel(): ExpressCompanyView {
        return OrderRemote(context)
    }


    /**
     * Sends the bag number, the company id and OrderStatus "3" on top of the common request
     * params. On success the bag info goes to the view paired with the order passed in here. On
     * error only a toast is shown.
     */
    fun expressBagOut(expressNo: String, company: String, order: Order) {
        val requestParams: MutableMap<String, String> = getRequestParams(context)
        requestParams["BagExpressNo"] = expressNo
        requestParams["OrderStatus"] = "3"
        requestParams["ExpressCompanyId"] = company
        ExpressRepository.getInstance().queryBagInfo(context, requestParams, getDeviceId(),
            object : DataCallback<BagInformationBean> {
                override fun onSuccess(data: BagInformationBean) {
                    view?.bindBagOrder(data, order)
                }

                override fun onError(code: Int, msg: String?) {
                    ToastUtils.showNotNull(context, msg)
                }

            })

    }

    /**
     * Appends to the lists without clearing them, so calling this twice duplicates every entry.
     * The three signing texts follow OrderSignRemark's order, so an index into listSigning matches
     * that enum's position.
     */
    fun initRemarkLists(
        listSigning: ArrayList<String>,
        listRefuse: ArrayList<String>,
        listBack: ArrayList<String>,
        listDelay: ArrayList<String>
    ) {
        listSigning.add("本人签收")
        listSigning.add("他人代签")
        listSigning.add("代收点签收")

        listRefuse.add("包裹错误")
        listRefuse.add("包裹破损")
        listRefuse.add("包裹遗失")

        listBack.add("无人签收")
        listBack.add("地址信息错误")
        listBack.add("发件人要求退回")
        listBack.add("客户要求改地址")
        listBack.add("拦截订单")
        listBack.add("其他（可输入）")

        listDelay.add("送去无人，无法联系客户")
        listDelay.add("客户要求暂放，自提")
        listDelay.add("其他（可输入）")

    }

    /**
     * Null whenever no lookup has succeeded, when a lookup is pending, or after a batch has
     * finished.
     */
    var orderInfo: OrderInformationBean? = null

    fun signOrder(order: Order) {
        model?.updateOrder(
            order,
            SignResultCallback()
        )
    }

    /**
     * orderInfo is cleared before the request so that isJdOrder cannot read a previous result
     * while this one is pending.
     */
    fun queryOrderByExpressNo(expressNo: String, ExpressInType: String) {
        orderInfo = null
        view?.showLoading()
        val requestMap: MutableMap<String, String> = getRequestParams(context)
        requestMap["ExpressNo"] = expressNo
        model?.requestOrderInfo(requestMap,
            object : HttpCallback<OrderInformationBean>() {
                override fun onSuccess(expressOrderBeen: OrderInformationBean) {
                    view?.hideLoading()
                    orderInfo = expressOrderBeen
                    view?.showOrderInfo(expressOrderBeen)
                }

                override fun onError(errCode: Int, errMsg: String) {
                    view?.hideLoading()
                    orderInfo = null
                    view?.let {
                        // Only error code -1 plays the not-in-warehouse sound. Every error shows
                        // the toast and marks the status false, but only while a view is attached.
                        if (errCode == -1) {
                            SoundPlayer.getInstance().play(R.raw.express_number_not_in_warehouse_warning)
                        }
                        ToastUtils.showNotNull(context, errMsg)
                        it.showOrderStatus(false, errMsg)
                    }
                }

            })
    }

    /**
     * Returns false with no current lookup. A missing isJdReport is passed to
     * OrderValidator.isTypeOne as -1.
     */
    fun isJdOrder(): Boolean {
        return if (orderInfo == null)
            false
        else
            OrderValidator.isTypeOne(orderInfo?.isJdReport ?: -1)

    }

    /**
     * Running total of orders that came back in processed batches during the current outOrders
     * run.
     */
    private var processedCount = 0
    /**
     * Called repeatedly as the repository reports progress. Each non-empty batch is shown and then
     * deleted locally. When progress reaches 100, the total is checked: with 5 orders and 3
     * processed, the toast says "2个订单出库失败".
     */
    override fun onProcessOrder(
        processedBatch: List<Order>?,
        failedOrders: List<OrderOutFailBean>?,
        totalOrders: Int,
        progressPercent: Int,
        errorMessage: String?
    ) {
        // 更新UI中的订单列表
        if (!processedBatch.isNullOrEmpty()) {
            view?.showOrderList(processedBatch)


            OrderController.deleteOrders2(processedBatch)
        }
        processedCount += if (processedBatch == null) 0 else processedBatch.size

        // 处理完成后提示结果
        if (progressPercent >= 100) {
            orderInfo = null
            view?.hideLoading()
            // The non-zero check keeps a run with zero orders from playing the success sound.
            if (processedCount == totalOrders && processedCount != 0) {
                SoundPlayer.getInstance().play(R.raw.express_out_success)
                ToastUtils.showNonEmptyText("出库成功")
            } else {
                // -0 is just 0, so the failure toast appears only when fewer orders were processed
                // than the total. With 0 of 0, no toast is shown and the list is simply emptied.
                if (totalOrders - processedCount > -0) {
                    ToastUtils.showNonEmptyText(
                        "${totalOrders - processedCount}" + "个订单出库失败"
                    )
                }
            }
            view?.showEmptyOrders()
        }
    }


    /**
     * The count is reset before processing starts because the callbacks add to it. A non-null
     * mCurrentOrder is sent alone, ignoring the selection. With no view attached, nothing is sent.
     */
    fun outOrders(hasJd: Boolean, mCurrentOrder: Order?, isSelect: Boolean) {
        processedCount = 0
        view?.let { view ->
            view.showLoading()

            // 构建待处理订单列表
            val orders = ArrayList<Order>().apply {
                if (mCurrentOrder != null) {
                    // 单个订单出库
                    add(mCurrentOrder)
                } else {
                    // 批量订单出库
                    addAll(view.getSelectedOrders())
                }
            }

            // 调用处理方法
            orderBatchOutRepository.processOrders(
                hasJd,
                orders,                     // 订单列表
                this@ExpressSignOutPresenter           // 回调监听
            )
        }


    }

    /**
     * Passes the flag straight to model.onOrders and gives the view a fresh ArrayList copy of the
     * result.
     */
    fun loadOrders(boolean: Boolean) {
        model?.onOrders(
            boolean,
            object : DataCallback<List<Order>> {
                override fun onSuccess(data: List<Order>) {
                    view?.showOrders(ArrayList(data))
                }

                override fun onError(code: Int, msg: String) {
                }

            })
    }

    /**
     * When no companies come back, the hosting screen is closed after a toast. This needs context
     * to be an Activity; otherwise the cast throws.
     */
    fun loadExpressCompanies() {

        view?.showLoading()

        model?.onExpressCompanies(object :
            DataCallback<List<ExpressCompany>> {
            override fun onSuccess(data: List<ExpressCompany>) {
                view?.hideLoading()
                view?.let {
                    if (data.isEmpty()) {
                        ToastUtils.showNotNull(context, "请添加派件快递公司")
                        (context as Activity).finish()
                    } else {
                        it.showExpressCompanies(ArrayList(data))
                    }
                }
            }

            override fun onError(code: Int, msg: String) {
                view?.hideLoading()
                ToastUtils.showNotNull(context, "获取快递公司失败")
            }

        })
    }


    /**
     * Nested and not inner, so it cannot reach the presenter or the view. onSuccess forwards to
     * the empty onResult, and a null result throws at the non-null assertion.
     */
    class SignResultCallback : DataCallback<Boolean> {
        override fun onSuccess(data: Boolean?) {
            onResult(data!!)
        }

        override fun onError(code: Int, errorMsg: String) {
        }

        fun onResult(success: Boolean) {}
    }
}
