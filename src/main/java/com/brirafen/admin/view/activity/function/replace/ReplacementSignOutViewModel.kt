package com.brirafen.admin.view.activity.function.replace

import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.control.repository.WaybillRepository
import com.brirafen.admin.db.bean.OrderInformationBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.SoundPlayer
import com.brirafen.admin.utils.UserGuard
import com.brirafen.admin.utils.ext.isPdaOrPhone
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.basic.core.mvvm.StatusInfo
import com.brirafen.dynetlib.http.listener.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import kotlinx.coroutines.delay

class ReplacementSignOutViewModel : BaseViewModel() {
    val viewEditModel: SignOutViewEditModel by lazy {
        SignOutViewEditModel()
    }

    val mOrderOutRepository: WaybillRepository by lazy {
        WaybillRepository()
    }


    /**
     * Non-empty while a lookup is running or a cooldown is pending. Any non-empty value makes
     * getOrderInforAndReplace ignore new input.
     */
    var preExpressNo: String = ""

    private fun getOrderInformation(expressNo: String) {

        sendShowLoadingDialogMessage()
        val param = UserGuard.getRequestParams(MyApplication.getInstance())
        param["ExpressNo"] = expressNo
        mOrderOutRepository.loadOrderInformation(param, object : HttpCallback<OrderInformationBean>() {
            override fun onSuccess(t: OrderInformationBean) {
                sendDismissDialogMessage()
                // A successful lookup leads straight into the replacement sign with the returned
                // order id.
                replamentOrder("" + t.orderId)
            }

            override fun onError(code: Int, errorMsg: String) {
                waitScan(1000)
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
                // Code -1 adds a not-in-warehouse sound to the toast.
                if (code == -1) SoundPlayer.getInstance().playFiltered(R.raw.express_number_not_in_warehouse_warning)

            }
        })
    }

    /**
     * Stores a placeholder to block input, then clears it after the given milliseconds. The
     * default is 2500, and server replies use 1000.
     */
    private fun waitScan(time: Long = 2500) {
        preExpressNo = "delaying"
        launch {
            delay(time)
            preExpressNo = ""
        }
    }


    fun getOrderInforAndReplace(expressNo: String) {
        // Input is dropped while busy, which also swallows repeated reads of one barcode.
        if (preExpressNo.length > 0) return
        if (OrderValidator.isEmpty(expressNo)) {
            waitScan()
            return
        }
        // Rejects numbers shorter than 10 characters, such as "123456789", before the format
        // check.
        if (expressNo.length < 10) {
            sendShowToastMessage("快递单号必须大于等于10位")
            waitScan()
            return
        }
        if (!OrderValidator.isValidOrderNoInApp(expressNo)) {
            sendShowToastMessage("运单号不合法")
            SoundPlayer.getInstance().playLooped(R.raw.express_number_warning, true)
            waitScan()
            return
        }
        if (!isPdaOrPhone()) {
            SoundPlayer.getInstance().playById(14)
        }
        // Input stays locked until a waitScan in one of the callbacks releases it. On a successful
        // lookup the lock lasts through replamentOrder.
        preExpressNo = expressNo
        getOrderInformation(expressNo)
    }

    fun replamentOrder(orderID: String) {
        statusData.postValue(StatusInfo("TYPE_ACTION_LOADING_DIALOG"))
        HttpApiHelper.handleResponse(HttpApiHelper.instance.apiV2.replaceSign(orderID, "213"))
            .apply {
                this.subscribe(object : ApiErrorObserver<ResponseBooleanBean>() {
                    override fun onSuccess(t: ResponseBooleanBean) {
                        waitScan(1000)
                        statusData.setValue(StatusInfo("TYPE_ACTION_LOADED"))
                        // Both outcomes show the server message. Only success plays the
                        // confirmation sound.
                        if (t.isExcuteResult) {
                            SoundPlayer.getInstance().playLooped(R.raw.express_number_replacesign, true)
                            statusData.setValue(StatusInfo("TYPE_ACTION_MESSAGE", "" + t.excuteMsg))
                        } else {
                            statusData.setValue(StatusInfo("TYPE_ACTION_MESSAGE", "" + t.excuteMsg))
                        }
                    }

                    override fun onError(code: Int, errorMsg: String) {
                        waitScan(1000)
                        statusData.setValue(StatusInfo("TYPE_ACTION_LOADED"))
                        statusData.setValue(StatusInfo("TYPE_ACTION_MESSAGE", errorMsg))
                    }
                })
            }
    }


}
