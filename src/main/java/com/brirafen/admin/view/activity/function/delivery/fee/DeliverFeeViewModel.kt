/*
 * Requests a count through DeliveryFeeRepository and publishes it in
 * courierSendStationCountInfoLiveData for the activity to observe, showing a toast when the
 * request fails.
 */
package com.brirafen.admin.view.activity.function.delivery.fee

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.control.repository.DeliveryFeeRepository
import com.brirafen.admin.db.bean.deliveryfee.CourierSendStationCountInfo
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.HttpCallback

class DeliverFeeViewModel : BaseViewModel() {
    /**
     * The type is nullable, but init always sets it, so the safe call in
     * getWaitAgreeCourierSendStationCount always reaches the repository.
     */
    private var deliveryFeeRepository : DeliveryFeeRepository?
    val courierSendStationCountInfoLiveData: MutableLiveData<CourierSendStationCountInfo> by lazy {
        MutableLiveData<CourierSendStationCountInfo>()
    }

    init{
        deliveryFeeRepository  = DeliveryFeeRepository()
    }

    fun getWaitAgreeCourierSendStationCount(){
        // The request passes 1 as its first argument, and the result arrives through this callback
        // rather than a return value.
        deliveryFeeRepository?.getCourierSendStationCount(1 , object :HttpCallback<CourierSendStationCountInfo>(){
            override fun onSuccess(t: CourierSendStationCountInfo) {
                courierSendStationCountInfoLiveData.value = t
            }

            // On error the LiveData keeps its last value, so the observer leaves the badge
            // unchanged.
            override fun onError(errorCode: Int, errorMsg: String) {
                ToastUtils.showSafe(MyApplication.getInstance() , errorMsg)
            }
        })
    }
}
