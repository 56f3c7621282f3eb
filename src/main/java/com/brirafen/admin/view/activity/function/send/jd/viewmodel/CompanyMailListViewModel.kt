/*
 * Loads pages of enterprise orders awaiting collection for a phone and building, and rejects
 * single orders, publishing results through LiveData. Listing runs without a loading dialog.
 * Rejection shows one and dismisses it on either outcome.
 */
package com.brirafen.admin.view.activity.function.send.jd.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.control.repository.CompanyMailCollectRepository
import com.brirafen.admin.db.bean.CompanyMailItem
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.HttpCallback

/** Orders waiting to be collected (待揽收) in one building, and their rejection. */
class CompanyMailListViewModel : BaseViewModel() {
    val list = MutableLiveData<List<CompanyMailItem>>()
    val errorMessage = MutableLiveData<String>()
    val rejectionSuccess = MutableLiveData<Boolean>()

    private val repository by lazy { CompanyMailCollectRepository() }

    fun getMailOrderList(page: Int, phone: String, buildingId: Int) {
        repository.fetchCollectList(page, phone, buildingId, object : HttpCallback<List<CompanyMailItem>>() {
            override fun onSuccess(t: List<CompanyMailItem>) {
                // Each success replaces the value with that page's items, so list holds only the
                // last page received.
                list.value = t
            }

            override fun onError(code: Int, errorMsg: String) {
                ToastUtils.showSafe(MyApplication.getInstance(), errorMsg)
                // Errors are toasted and also posted to errorMessage, so the screen learns of the
                // failure too.
                errorMessage.value = errorMsg
            }
        })
    }

    fun rejectionOrder(postOrderId: Long) {
        sendShowLoadingDialogMessage()
        repository.refuseOrder(postOrderId, object : HttpCallback<ResponseBooleanBean>() {
            override fun onSuccess(t: ResponseBooleanBean) {
                sendDismissDialogMessage()
                if (!t.isExcuteResult) ToastUtils.showSafe(MyApplication.getInstance(), t.excuteMsg)
                // A refusal toasts excuteMsg and posts false; a success posts true. A network
                // error leaves rejectionSuccess unchanged.
                rejectionSuccess.value = t.isExcuteResult
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                ToastUtils.showSafe(MyApplication.getInstance(), errorMsg)
            }
        })
    }
}
