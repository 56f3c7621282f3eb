package com.brirafen.admin.view.activity.function.send.jd.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.control.repository.MailDetailRepository
import com.brirafen.admin.db.bean.CompanyMailDetail
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.HttpCallback

class MailOrderScanViewModel : BaseViewModel() {

    private val mailOrderScanRepository by lazy {
        MailDetailRepository()
    }

    // 包裹详情
    val mailOrderDetail = MutableLiveData<CompanyMailDetail>()

    /**
     * Both callbacks dismiss the loading dialog shown here, so any new callback path must dismiss
     * it too.
     */
    fun searchOrder(billNo: String) {
        sendShowLoadingDialogMessage()
        mailOrderScanRepository.getMailDetail(billNo, object : HttpCallback<CompanyMailDetail>() {
            override fun onSuccess(t: CompanyMailDetail) {
                sendDismissDialogMessage()
                mailOrderDetail.n(t)
            }

            // mailOrderDetail is not touched on error, so observers see only the toast.
            override fun onError(code: Int, errorMsg: String) {
                ToastUtils.showSafe(MyApplication.getInstance(), errorMsg)
                sendDismissDialogMessage()
            }
        })
    }
}
