/*
 * Loads delivery addresses through the repository and publishes the list to the activity through
 * LiveData. It also sends show-content, show-empty or toast messages through the base view model.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.robot.deliveryaddress

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.control.repository.DeliveryAddressRepository
import com.brirafen.admin.db.bean.warehouse.DeliveryAddressBean
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.HttpCallback

class DeliveryAddressViewModel : BaseViewModel() {

    val deliveryAddressLiveData: MutableLiveData<List<DeliveryAddressBean>> by lazy { MutableLiveData() }
    private val repository by lazy { DeliveryAddressRepository() }

    /**
     * Search passes the typed text as name, while refresh and first load leave it null.
     */
    fun getData(name: String? = null) {
        repository.searchDeliveryAddresses(name, object : HttpCallback<List<DeliveryAddressBean>>() {

            override fun onSuccess(t: List<DeliveryAddressBean>) {
                deliveryAddressLiveData.setValue(t)
                if (t.isEmpty())
                    sendShowEmptyViewMessage()
                else
                    sendShowContentMessage()
            }

            // Posting an empty list after the toast lets the observer clear the rows and stop the
            // refresh.
            override fun onError(code: Int, errorMsg: String) {
                sendShowToastMessage(errorMsg)
                deliveryAddressLiveData.setValue(arrayListOf())
            }
        })
    }

    fun search(value: String) {
        getData(value)
    }
}
