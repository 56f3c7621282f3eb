/*
 * Takes a parcel out by its express number. The number is first checked against local out records
 * and looked up on the server. A JD number then goes through bag, unsigned-parcel, payment and
 * re-cast checks before saveOrder hands the order to the batch-out repository. Results go back
 * through ExpressView callbacks, plus toasts and sounds, and the screen decides which step to call
 * next. State carries over between calls: outCode set by validateExpressNumber feeds queryExpress,
 * the last lookup gives queryBagInfo its mobile, and outOrder is what sendJdWayBill and
 * onProcessOrder act on.
 */
package com.brirafen.admin.view.activity.function.warehouse.out.expressnumber

import android.content.Context
import app.express.repository.ExpressRepository
import app.net.callback.DataCallback
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.control.repository.OrderBatchOutRepository
import com.brirafen.admin.control.repository.OrderProcessCallback
import com.brirafen.admin.control.repository.ProvinceListCallback
import com.brirafen.admin.control.repository.WaybillRepository
import com.brirafen.admin.db.bean.BagInformationBean
import com.brirafen.admin.db.bean.ExpressAndPhoneBean
import com.brirafen.admin.db.bean.JDPaymentBean
import com.brirafen.admin.db.bean.JudgeReCastFlagBean
import com.brirafen.admin.db.bean.NotSignedWaybillBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.SettingBean
import com.brirafen.admin.db.bean.expressout.OrderOutFailBean
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager
import com.brirafen.admin.db.controller.OrderController
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.db.entity.Order
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.SoundPlayer
import com.brirafen.admin.utils.StringUtils
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.utils.UserGuard
import com.brirafen.admin.view.activity.function.warehouse.out.expressnumber.contract.ExpressView
import com.brirafen.dynetlib.http.callback.HttpCallback
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter
import com.solbelix.framelibrary.avtivity.mvp.Releasable
import java.io.File

/**
 * Out by express number: the number is looked up, a JD bag is checked (bag info, unsigned parcels of
 * the same receiver, JD payment or the merchant's audit for a return), then the order goes out
 * through the batch-out upload. A photo taken for a number is kept until the order goes out or the
 * number is abandoned.
 */
class ExpressPresenter(context: Context) : BasePresenter<ExpressView, Releasable>(context), OrderProcessCallback<Order> {
    private val waybillRepository by lazy { WaybillRepository() }
    /**
     * Maps an express number to the path of its saved photo. Entries are added by uploadPicture
     * and removed by cancelExpress or by a successful out.
     */
    private val pictures = HashMap<String, String>()
    /**
     * Out type sent with each lookup. It stays at 301 until validateExpressNumber replaces it.
     */
    private var outCode = 301
    /**
     * Result of the latest successful lookup. queryBagInfo takes the receiver's mobile from it.
     */
    private var expressAndPhone: ExpressAndPhoneBean? = null
    /**
     * Set after the first -1 failure of a lookup, so that a second failure is reported instead of
     * retried again. It is cleared on success and on the final error.
     */
    private var retried = false
    /**
     * The order in progress, set by submitExpress or saveOrder. sendJdWayBill and onProcessOrder
     * only act while it is set.
     */
    private var outOrder: Order? = null
    var expressCompanies: List<ExpressCompany>? = null
    /**
     * Has the same size and order as expressCompanies, with a null name becoming an empty string,
     * so an index picked from these names selects the matching company. It is empty until
     * loadExpressCompanies succeeds.
     */
    val expressCompanyNames: List<String> get() = expressCompanies?.map { it.expressName ?: "" } ?: emptyList()
    /**
     * Read from the settings on every access, so a changed setting applies without rebuilding the
     * presenter.
     */
    val isBagCheckEnabled: Boolean get() = SettingBean.getSettingBean().isJDPackageCompulsoryArrival

    /**
     * The presenter has no model of its own, so the release action is empty.
     */
    override fun createModel(): Releasable = Releasable { }

    fun getSignReasons(): List<String> = listOf("本人签收", "他人代签", "代收点签收")

    fun getRejectReasons(): List<String> = listOf("包裹错误", "包裹破损", "包裹遗失")

    /** Index 4 is the free-text entry; the screen maps the indexes to the reason codes. */
    fun getReturnReasons(): List<String> = listOf("无人签收", "地址信息错误", "发件人要求退回", "客户要求改地址", "其他（可输入）")

    /** A number that already has an out record here (301/303/304/306) may not leave again. */
    fun canOutWareHouse(expressNo: String, outCode: Int): Boolean {
        if (OrderController.checkOrder(expressNo, outCode).isNullOrEmpty()) return true
        ToastUtils.showNotNull(context, "该快件已出库")
        SoundPlayer.getInstance().playFiltered(R.raw.express_number_warning)
        return false
    }

    /**
     * Stores outCode before the check, so a later queryExpress sends this code even if the number
     * is refused. For example, 303 is sent as "303".
     */
    fun validateExpressNumber(expressNo: String, outCode: Int): Boolean {
        this.outCode = outCode
        return canOutWareHouse(expressNo, outCode)
    }

    private fun params(vararg pairs: Pair<String, String>) = UserGuard.getRequestParams(context).apply { putAll(pairs) }

    /**
     * The lookup uses outCode as last set by validateExpressNumber.
     */
    fun queryExpress(expressNo: String) {
        ExpressRepository.getInstance().queryExpressByNo(context, view, expressNo, "$outCode", object : DataCallback<ExpressAndPhoneBean> {
            override fun onSuccess(t: ExpressAndPhoneBean) {
                retried = false
                expressAndPhone = t
                view?.onExpressAndPhone(t)
            }

            override fun onError(code: Int, msg: String?) {
                // A failed request is tried once more before the number is given up.
                if (code == -1 && !retried) {
                    retried = true
                    view?.onRetryQuery(true)
                    return
                }
                retried = false
                view?.onError(msg ?: "查询失败")
                view?.onExpressError()
            }
        })
    }

    /** JD parcels look up their bag first; others go on with an empty bag. */
    fun submitExpress(expressNo: String, expressCompanyId: String, order: Order) {
        outOrder = order
        if (!StringUtils.isJdExpressNo(expressNo)) {
            view?.onBagInformation(BagInformationBean())
            return
        }
        view?.showLoading("")
        waybillRepository.loadBagInformation(params("BagExpressNo" to expressNo, "OrderStatus" to "3", "ExpressCompanyId" to expressCompanyId), object : HttpCallback<BagInformationBean>() {
            override fun onSuccess(t: BagInformationBean) {
                view?.hideLoading()
                view?.onBagInformation(t)
            }

            override fun onError(code: Int, msg: String) {
                view?.hideLoading()
                view?.onError(msg)
                view?.showInitError(false)
            }
        })
    }

    /** Asks for the receiver's other parcels that are out but not signed; without a mobile the list is empty. */
    fun queryBagInfo(expressNo: String) {
        // The mobile is used only when the stored lookup is for this number or has no number. For
        // example, if the last lookup was for A and B is asked, there is no mobile and an empty
        // list is sent.
        val mobile = expressAndPhone?.takeIf { it.expressNo == null || it.expressNo == expressNo }?.receiverMobile
        if (mobile.isNullOrEmpty()) {
            view?.onNotSignedWaybill(NotSignedWaybillBean())
            return
        }
        waybillRepository.queryNotSignedWaybill(params("ReceiverMobile" to mobile), object : HttpCallback<NotSignedWaybillBean>() {
            override fun onSuccess(t: NotSignedWaybillBean) {
                view?.onNotSignedWaybill(t)
            }

            override fun onError(code: Int, msg: String) {
                // A failure is not shown as an error; the view gets an empty list, as in the
                // no-mobile case.
                view?.onNotSignedWaybill(NotSignedWaybillBean())
            }
        })
    }

    fun sendJdWayBill(jdBagNo: String, isRetry: Boolean = false) {
        view?.showLoading("")
        waybillRepository.queryJDPayment(params("ExpressNo" to jdBagNo), object : DataCallback<JDPaymentBean> {
            override fun onSuccess(t: JDPaymentBean) {
                view?.hideLoading()
                view?.onJdPayment(t, isRetry)
            }

            override fun onError(code: Int, msg: String?) {
                view?.hideLoading()
                // -2: the parcel needs no payment and may leave at once.
                if (code == -2 && outOrder != null) {
                    view?.onSubmitResult(outOrder, msg, code)
                    return
                }
                view?.onError(msg ?: "")
                view?.showInitError(false)
            }
        })
    }

    /** Status 0 lets the order leave, 1 keeps the payment open; a confirmed check of method 1 reports nothing. */
    fun confirmJdPayment(jdBagNo: String, order: Order, payMethod: Int) {
        view?.showLoading("")
        waybillRepository.syncPayMethod(params("ExpressNo" to jdBagNo, "PayMethod" to "$payMethod"), object : HttpCallback<ResponseBooleanBean>() {
            override fun onSuccess(t: ResponseBooleanBean) {
                view?.hideLoading()
                if (t.isExcuteResult && payMethod == 1) return
                view?.onPaymentResult(t.excuteMsg, order, if (t.isExcuteResult) 0 else 1)
            }

            override fun onError(code: Int, msg: String) {
                view?.hideLoading()
                view?.onPaymentResult(msg, order, 1)
            }
        })
    }

    /**
     * Asks whether the bag needs the merchant's audit. The bag info and order are passed back
     * unchanged with the flag, so the view can go on from there.
     */
    fun submitJdBag(jdBagNo: String, bagInformation: BagInformationBean, order: Order) {
        view?.showLoading("")
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().shortTimeoutApi.judgeReCastFlag(RequestParams.buildBody(params("ExpressNo" to jdBagNo), UserGuard.getDeviceId())))
            .subscribe(ProvinceListCallback(object : HttpCallback<JudgeReCastFlagBean>() {
                override fun onSuccess(t: JudgeReCastFlagBean) {
                    view?.hideLoading()
                    view?.onReCastFlag(t, bagInformation, order)
                }

                override fun onError(code: Int, msg: String) {
                    view?.hideLoading()
                    view?.onError(msg)
                    view?.showInitError(false)
                }
            }))
    }

    fun confirmReCast(jdBagNo: String) {
        view?.showLoading("")
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().shortTimeoutApi.submitReCast(RequestParams.buildBody(params("ExpressNo" to jdBagNo), UserGuard.getDeviceId())))
            .subscribe(ProvinceListCallback(object : HttpCallback<ResponseBooleanBean>() {
                override fun onSuccess(t: ResponseBooleanBean) {
                    view?.hideLoading()
                    // Success and failure both go through onError: success shows the fixed
                    // confirmation text, and failure shows the server message. In both cases the
                    // current number is kept.
                    view?.onError(if (t.isExcuteResult) "已提交商家审核" else t.excuteMsg ?: "")
                    view?.showInitError(false)
                }

                override fun onError(code: Int, msg: String) {
                    view?.hideLoading()
                    view?.onError(msg)
                    view?.showInitError(false)
                }
            }))
    }

    /** Delivery companies of this station from the local table. */
    fun loadExpressCompanies() {
        val companies = ExpressCompanyDaoManager.getExpressCompanyWithType(0)
        // When the table is empty, the earlier expressCompanies stays and the view is not told.
        if (companies.isEmpty()) {
            ToastUtils.showNotNull(context, "请添加派件快递公司")
            return
        }
        expressCompanies = companies
        view?.onExpressCompanies(companies)
    }

    /** Writes the photo of this number to the take-picture folder, then goes on with the lookup. */
    fun uploadPicture(expressNo: String, data: ByteArray) {
        // The suffix is the millisecond within the current second (0 to 999). For example, at a
        // time ending in 12345 ms, number N gives "N_345.jpg".
        val file = File(MyApplication.getInstance().getExternalFilesDir("takePicture"), "${expressNo}_${System.currentTimeMillis() % 1000}.jpg")
        try {
            file.parentFile?.mkdirs()
            file.writeBytes(data)
            pictures[expressNo] = file.path
        } catch (e: Exception) {
            // If saving fails, the number keeps no photo entry, but the lookup below still runs.
            ToastUtils.showNotNull(context, "照片保存失败")
        }
        queryExpress(expressNo)
    }

    fun cancelExpress(expressNo: String) {
        // Does nothing for a number without a photo; otherwise the entry is removed and its file
        // is deleted.
        pictures.remove(expressNo)?.let { File(it).delete() }
    }

    fun saveOrder(order: Order, takePicture: Boolean) {
        // The photo path is attached only when a photo was asked for and one was saved for this
        // number.
        if (takePicture) pictures[order.expressNo]?.let { order.signPicUrl = it }
        outOrder = order
        view?.showLoading("")
        // The presenter itself is the callback, so the result arrives in onProcessOrder.
        OrderBatchOutRepository<Order>().processOrders(false, listOf(order), this)
    }

    override fun onProcessOrder(processResultDatas: List<Order>?, failBeans: List<OrderOutFailBean>?, count: Int, position: Int, flag: String?) {
        // Calls with position below 100 are skipped. Only the call at 100 or above ends the
        // loading and reports.
        if (position < 100) return
        view?.hideLoading()
        val order = outOrder ?: return
        if (processResultDatas.isNullOrEmpty()) {
            // The message is the first fail bean's ErrorMessage, then flag, then a default text.
            view?.onError(failBeans?.firstOrNull()?.ErrorMessage ?: flag ?: "出库失败")
            view?.showInitError(true)
            return
        }
        // Only the map entry is dropped, and the photo file stays in place, unlike in
        // cancelExpress.
        pictures.remove(order.expressNo)
        SoundPlayer.getInstance().playFiltered(R.raw.express_out_success)
        ToastUtils.showNotNull(context, "出库成功")
        view?.showInitError(false)
        view?.onSubmitResult(order, "出库成功", 1)
    }
}
