/*
 * Loads the courier agreement list and sends agree, continue/suspend and unbind requests through
 * DeliveryFeeRepository, publishing outcomes through LiveData. Every action method except the list
 * load shows a loading dialog first and dismisses it in both callbacks. Row-level success is
 * published as the row position, and only when the response's isExcuteResult is true. Unbinding
 * takes two calls in order: getCourierRechargeMoney remembers the courier and posts its balance,
 * then unboundCourier sends the fee for that remembered courier. If unboundCourier comes first, it
 * only shows a retry toast.
 */
package com.brirafen.admin.view.activity.function.delivery.fee.agreecourier

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.control.repository.DeliveryFeeRepository
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.deliveryfee.AgreementCouriersInfo
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.HttpCallback

class DeliveryAgreeCourierViewModel : BaseViewModel() {
    private var deliveryFeeRepository: DeliveryFeeRepository? = DeliveryFeeRepository()

    /**
     * Replaced wholesale on each successful load. On error it keeps the previous list.
     */
    val agreementCourierListLiveData: MutableLiveData<List<AgreementCouriersInfo.AgreementCourierInfo>> by lazy {
        MutableLiveData<List<AgreementCouriersInfo.AgreementCourierInfo>>()
    }
    val agreementCourierResultLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    // 同意合作成功
    val agreeCooperationSuccessLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    // 继续合作 或 解除合作
    val continueOrSuspendSuccessLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    // 驿站 取件运费管理 获取快递员余额
    val currentCourierRechargeMoneyLiveData: MutableLiveData<Float> by lazy { MutableLiveData<Float>() }

    /**
     * Written by getCourierRechargeMoney and read by unboundCourier. Nothing here clears it, so a
     * later unbind reuses the last courier whose balance was fetched.
     */
    var currentAgreementCourierInfo: AgreementCouriersInfo.AgreementCourierInfo? = null

    // 同意合作
    fun agreeCooperation(courierId: Int, sendStationId: Int, position: Int) {
        sendShowLoadingDialogMessage()
        deliveryFeeRepository?.updatePriceAudit(courierId, sendStationId, object : HttpCallback<ResponseBooleanBean>() {
            override fun onSuccess(t: ResponseBooleanBean) {
                sendDismissDialogMessage()
                // The position is emitted only when the server reports success. The toast shows
                // excuteMsg either way, or an empty string if it is null.
                if (t.isExcuteResult) {
                    agreeCooperationSuccessLiveData.value = position
                }
                ToastUtils.showSafe(MyApplication.getInstance(), t.excuteMsg ?: "")
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                ToastUtils.showSafe(MyApplication.getInstance(), errorMsg)
            }
        })
    }

    // 继续合作 或 解除合作
    fun continueOrSuspend(courierId: Int, sendStationId: Int, position: Int) {
        sendShowLoadingDialogMessage()
        // Same flow as agreeCooperation, but it uses reviewPriceAudit and publishes to
        // continueOrSuspendSuccessLiveData.
        deliveryFeeRepository?.reviewPriceAudit(courierId, sendStationId, object : HttpCallback<ResponseBooleanBean>() {
            override fun onSuccess(t: ResponseBooleanBean) {
                sendDismissDialogMessage()
                if (t.isExcuteResult) {
                    continueOrSuspendSuccessLiveData.value = position
                }
                ToastUtils.showSafe(MyApplication.getInstance(), t.excuteMsg ?: "")
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                ToastUtils.showSafe(MyApplication.getInstance(), errorMsg)
            }
        })
    }

    // 取件费用 审核管理
    fun getAgreementCourierList(type: Int) {
        // No loading dialog here. Completion is signalled only through
        // agreementCourierResultLiveData: true after the list is set, false on error.
        deliveryFeeRepository?.getAgreementCouriers(type, object : HttpCallback<AgreementCouriersInfo>() {
            override fun onSuccess(t: AgreementCouriersInfo) {
                // The list is set before the result flag, so an observer reacting to true already
                // sees the new list.
                agreementCourierListLiveData.value = t.datas
                agreementCourierResultLiveData.value = true
            }

            override fun onError(code: Int, errorMsg: String) {
                ToastUtils.showSafe(MyApplication.getInstance(), errorMsg)
                agreementCourierResultLiveData.value = false
            }
        })
    }

    // 驿站 取件运费管理 获取快递员余额
    fun getCourierRechargeMoney(agreementCourierInfo: AgreementCouriersInfo.AgreementCourierInfo) {
        currentAgreementCourierInfo = agreementCourierInfo
        sendShowLoadingDialogMessage()
        // The balance is looked up by courierId, while unboundCourier later sends the stored
        // info's id instead.
        deliveryFeeRepository?.getCourierInfo(agreementCourierInfo.courierId, object : HttpCallback<String>() {
            override fun onSuccess(t: String) {
                sendDismissDialogMessage()
                // The raw string is parsed to Float. "12.5" gives 12.5, while "" or a non-numeric
                // body gives 0F rather than an error.
                currentCourierRechargeMoneyLiveData.value = t.toFloatOrNull() ?: 0F
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                ToastUtils.showSafe(MyApplication.getInstance(), errorMsg)
            }

        })
    }

    // 驿站 取件运费管理 解除合作
    fun unboundCourier(sendFee: Float) {
        // Guards against unboundCourier being called before getCourierRechargeMoney has stored a
        // courier. In that case no request is sent.
        currentAgreementCourierInfo ?: let {
            sendShowToastMessage("请重试")
            return
        }
        sendShowLoadingDialogMessage()
        deliveryFeeRepository?.updateSendFee(currentAgreementCourierInfo!!.id.toString(), sendFee, object : HttpCallback<ResponseBooleanBean>() {
            override fun onSuccess(t: ResponseBooleanBean) {
                sendDismissDialogMessage()
                // Uses the base ViewModel toast channel rather than ToastUtils, and shows the
                // server message whether or not the unbind succeeded.
                sendShowToastMessage(t.excuteMsg)
                if (t.isExcuteResult) {
                    // On success the fragment refreshes the whole list from page 1 instead of
                    // updating one row by position (no row position here, so -1).
                    continueOrSuspendSuccessLiveData.value = -1
                }
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }
        })

    }

}
