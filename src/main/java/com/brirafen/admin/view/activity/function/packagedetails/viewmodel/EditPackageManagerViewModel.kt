package com.brirafen.admin.view.activity.function.packagedetails.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.utils.UserGuard
import com.brirafen.admin.view.activity.function.packagedetails.repository.PackageRepository
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.listener.HttpCallback
import kotlin.lazy

open class EditPackageManagerViewModel : BaseViewModel() {

    private val model by lazy { PackageRepository() }

    val listExpress = MutableLiveData<List<ExpressCompany>>()

    val submitResult = MutableLiveData<Boolean>()

    fun getAllExpress() {
        sendShowLoadingDialogMessage()
        val map = UserGuard.getRequestParams(MyApplication.getInstance())
        model.queryExpressCompanies(map, object : HttpCallback<List<ExpressCompany>>() {
            override fun onSuccess(t: List<ExpressCompany>) {
                // Both callbacks dismiss the loading dialog so it never stays up after the request
                // ends.
                sendDismissDialogMessage()
                listExpress.setValue(t)
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }
        })
    }

    fun submitData(
        strSendOrderId: String,
        phoneNumber: String,
        shelfNo: String,
        expressId: String,
        isPushLogistic: Boolean = false
    ) {
        sendShowLoadingDialogMessage()
        // The order fields go to the update endpoint; callers that omit isPushLogistic send "false".
        // The server message is toasted whether or not the update passed. submitResult is posted
        // only when isExcuteResult is true and is never posted false, so observers react only to a
        // successful submit.
        model.submitPackage(strSendOrderId, phoneNumber, shelfNo, expressId, isPushLogistic, object : HttpCallback<ResponseBooleanBean>() {
            override fun onSuccess(t: ResponseBooleanBean) {
                sendDismissDialogMessage()
                sendShowToastMessage(t.excuteMsg)
                if (t.isExcuteResult) {
                    submitResult.setValue(true)
                }
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }
        })
    }

}
