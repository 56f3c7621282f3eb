/*
 * Requests the daily inventory count through InventoryRepository and publishes the result in
 * inventoryCountBeanLiveData. The loading view is shown before the request and switched back to
 * content on both success and error.
 */
package com.brirafen.admin.view.activity.function.inventory

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.control.repository.InventoryRepository
import com.brirafen.admin.db.bean.InventoryCountBean
import com.brirafen.admin.utils.DateUtils
import com.brirafen.admin.utils.UserGuard
import com.brirafen.basic.core.mvvm.BaseViewModel
import app.net.callback.DataCallback

class InventoryViewModel : BaseViewModel() {
    private val repository: InventoryRepository by lazy { InventoryRepository() }
    val inventoryCountBeanLiveData by lazy { MutableLiveData<InventoryCountBean>() }
    fun getCount() {
        sendShowLoadingViewMessage()

        val params=UserGuard.getRequestParams(MyApplication.getInstance())
        // The base parameters come from UserGuard, and this call adds a Date entry to them.
        params["Date"]= DateUtils.buildDailyOrderNo()
        repository.getInventoryCount(params,object :DataCallback<InventoryCountBean>{
            override fun onSuccess(t: InventoryCountBean) {
         sendShowContentMessage()
                inventoryCountBeanLiveData.value=t
            }

            override fun onError(errorCode: Int, errorMsg: String) {
                sendShowContentMessage()
                // On error the LiveData keeps its previous value, and the user sees only the
                // toast.
                sendShowToastMessage(errorMsg);
            }

        })
    }
}
