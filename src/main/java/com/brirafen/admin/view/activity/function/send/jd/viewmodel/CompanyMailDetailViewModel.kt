/*
 * Holds the requests one enterprise post order screen makes to PostOrderRepository and publishes
 * their answers as LiveData. Every request goes through callback, which sends the show-loading
 * message when it is built and dismisses the dialog on any answer. It passes on only successful
 * results. Print and collect share collectOrPrintSuccess, and reject and abolish share
 * rejectionOrAbolishOrderSuccess, so an observer cannot tell the two requests of a pair apart from
 * the LiveData alone.
 */
package com.brirafen.admin.view.activity.function.send.jd.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.control.repository.PostOrderRepository
import com.brirafen.admin.db.bean.CompanyMailDetail
import com.brirafen.admin.db.bean.MailFeeInfo
import com.brirafen.admin.db.bean.PostPackageType
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.HttpCallback
import java.math.BigDecimal

/** One enterprise post order: detail, fee, print, collect, reject and abolish. */
class CompanyMailDetailViewModel : BaseViewModel() {
    val onOrderDetail = MutableLiveData<CompanyMailDetail>()
    val rejectionOrAbolishOrderSuccess = MutableLiveData<Boolean>()
    val collectOrPrintSuccess = MutableLiveData<Boolean>()
    val mailFeeInfo = MutableLiveData<MailFeeInfo>()
    val postPackageTypeList = MutableLiveData<List<PostPackageType>>()

    /**
     * The repository is created on first use, which is the first request.
     */
    private val repository by lazy { PostOrderRepository() }

    /** Shows the loading dialog until the answer; errors and refused results are toasted. */
    private fun <T> callback(onResult: (T) -> Unit) = object : HttpCallback<T>() {
        override fun onSuccess(t: T) {
            sendDismissDialogMessage()
            // A ResponseBooleanBean whose isExcuteResult is false counts as a refusal: its
            // excuteMsg is toasted and onResult is not run, so the success LiveData only ever
            // receive true. A result of any other type goes straight to onResult.
            if (t is ResponseBooleanBean && !t.isExcuteResult) ToastUtils.showSafe(MyApplication.getInstance(), t.excuteMsg)
            else onResult(t)
        }

        // A network or server error dismisses the dialog and shows a toast; no LiveData changes,
        // so observers see nothing.
        override fun onError(code: Int, errorMsg: String) {
            sendDismissDialogMessage()
            ToastUtils.showSafe(MyApplication.getInstance(), errorMsg)
        }
    }.also { sendShowLoadingDialogMessage() }

    fun searchOrder(postOrderId: Long) = repository.getDetail(postOrderId, callback { onOrderDetail.value = it })

    fun getPackageTypeList() = repository.getPackageTypes(callback { postPackageTypeList.value = it })

    fun printOrder(postOrderId: Long, rePrint: Boolean) =
        repository.print(postOrderId, rePrint, callback<ResponseBooleanBean> { collectOrPrintSuccess.value = true })

    fun updateFee(postOrderId: Long, packageType: Int, weight: Int, estimatedPrice: BigDecimal) =
        repository.updateFee(postOrderId, packageType, weight, estimatedPrice, callback { mailFeeInfo.value = it })

    fun collectOrder(postOrderId: Long, packageType: Int, weight: Int, estimatedPrice: BigDecimal,
                     discountAmount: BigDecimal, packageFee: BigDecimal, premiumFee: BigDecimal) =
        repository.collect(postOrderId, packageType, weight, estimatedPrice, discountAmount, packageFee, premiumFee,
            callback<ResponseBooleanBean> { collectOrPrintSuccess.value = true })

    fun rejectionOrder(postOrderId: Long) =
        repository.refuse(postOrderId, callback<ResponseBooleanBean> { rejectionOrAbolishOrderSuccess.value = true })

    fun abolishOrder(postOrderId: Long) =
        repository.abolish(postOrderId, callback<ResponseBooleanBean> { rejectionOrAbolishOrderSuccess.value = true })
}
