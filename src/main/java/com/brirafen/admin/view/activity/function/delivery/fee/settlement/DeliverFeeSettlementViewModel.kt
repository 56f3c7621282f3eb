/*
 * Loads and changes two delivery-fee settings on the server, the settlement method and the
 * send-fee limit type, through DeliveryFeeRepository, and publishes the results as LiveData for
 * the screen to observe. Each getter posts the fetched list. On error it shows the message as a
 * toast and posts null. Each setter shows a loading dialog and dismisses it whether the call
 * succeeds or fails. It posts the clicked list position only when the server accepts the change.
 * The success LiveData therefore carries an adapter row index, not the value that was sent.
 */
package com.brirafen.admin.view.activity.function.delivery.fee.settlement

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.control.repository.DeliveryFeeRepository
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.SendFeeLimitTypeBean
import com.brirafen.admin.db.bean.deliveryfee.SettlementMethodsInfo
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.HttpCallback

class DeliverFeeSettlementViewModel : BaseViewModel() {

    /**
     * Receives the row position of a settlement method the server accepted. It is never set when
     * the call fails or the server rejects the change.
     */
    val setSettlementMethodsSuccessLiveData by lazy {
        MutableLiveData<Int>()
    }

    /**
     * Receives the row position of a limit type the server accepted, under the same rule as the
     * settlement-method position.
     */
    val setSendFeeLimitTypeSuccessLiveData by lazy {
        MutableLiveData<Int>()
    }

    val settlementMethodsLiveData by lazy {
        MutableLiveData<List<SettlementMethodsInfo.SettlementMethodsEnumItemInfo>>()
    }

    val getSendFeeLimitTypeLiveData by lazy {
        MutableLiveData<List<SendFeeLimitTypeBean>>()
    }

    private val deliveryFeeRepository = DeliveryFeeRepository()


    fun getSendFeeLimitType() {
        deliveryFeeRepository?.getSendFeeLimitTypes(
            object : HttpCallback<List<SendFeeLimitTypeBean>>() {
                override fun onSuccess(dataBeans: List<SendFeeLimitTypeBean>) {
                    getSendFeeLimitTypeLiveData.setValue(dataBeans)
                }

                override fun onError(code: Int, errorMsg: String) {
                    ToastUtils.showSafe(MyApplication.getInstance(), errorMsg)
                    // Posting null still notifies observers after a failure. They treat it as an
                    // empty list and keep the rows already shown.
                    getSendFeeLimitTypeLiveData.setValue(null)
                }
            }
        )
    }

    fun getSettlementMethods() {
        deliveryFeeRepository?.getSettlementMethods(
            object : HttpCallback<SettlementMethodsInfo>() {
                override fun onSuccess(t: SettlementMethodsInfo) {
                    // Only the enum item list is passed on. The other fields of
                    // SettlementMethodsInfo are not exposed.
                    settlementMethodsLiveData.setValue(t.settlementMethodsEnumItems)
                }

                override fun onError(code: Int, errorMsg: String) {
                    ToastUtils.showSafe(MyApplication.getInstance(), errorMsg)
                    settlementMethodsLiveData.setValue(null)
                }
            }
        )
    }

    /**
     * type is the value sent to the server. position is only echoed back on success so the caller
     * can move its check mark to the row that was tapped.
     */
    fun setSendFeeLimitType(type: Int, position: Int) {
        sendShowLoadingDialogMessage()
        deliveryFeeRepository?.setSendFeeLimitType(type, object : HttpCallback<ResponseBooleanBean>() {
            override fun onSuccess(t: ResponseBooleanBean) {
                sendDismissDialogMessage()
                // A successful HTTP call can still carry a rejected change. The toast shows the
                // server's message either way, or an empty string when that message is null.
                if (t.isExcuteResult) {
                    setSendFeeLimitTypeSuccessLiveData.setValue(position)
                }
                ToastUtils.showSafe(MyApplication.getInstance(), t.excuteMsg ?: "")
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                ToastUtils.showSafe(MyApplication.getInstance(), errorMsg)
            }
        })
    }

    /**
     * Follows the same dialog, success and toast flow as setSendFeeLimitType, but sends a
     * settlement method.
     */
    fun setSettlementMethods(method: Int, position: Int) {
        sendShowLoadingDialogMessage()
        deliveryFeeRepository?.setSettlementMethodEnabled(method, object : HttpCallback<ResponseBooleanBean>() {
            override fun onSuccess(t: ResponseBooleanBean) {
                sendDismissDialogMessage()
                if (t.isExcuteResult) {
                    setSettlementMethodsSuccessLiveData.setValue(position)
                }
                ToastUtils.showSafe(MyApplication.getInstance(), t.excuteMsg ?: "")
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                ToastUtils.showSafe(MyApplication.getInstance(), errorMsg)
            }
        })
    }

}
