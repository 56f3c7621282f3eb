/*
 * Backs the bank-card binding flow: it loads first-level banks, then the second-level list for a
 * chosen bank, requests a verification code for a phone number, binds or rebinds a card and
 * fetches re-approval info, and posts each result to its own LiveData. bindBankInfo and
 * rebindBankInfo both take a chosen first-level and second-level entry, so both lists must load
 * first. Requests that show a loading dialog close it in their callbacks. The exception is a
 * successful rebind, which passes that job to requestBindBankInfo, and that call then refreshes
 * eventBindBankInfo.
 */
package com.brirafen.admin.view.activity.mine.withdraw.bindbank

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.withdraw.BankInfo
import com.brirafen.admin.db.bean.withdraw.BankInfoL2
import com.brirafen.admin.db.bean.withdraw.BindBankInfo
import com.brirafen.admin.db.bean.withdraw.ReApproveInfo
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.parseData
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.ApiErrorObserver

class BindBankViewModel : BaseViewModel() {
    var eventBindBankInfo = MutableLiveData<BindBankInfo>()
    var eventBankList = MutableLiveData<List<BankInfo>>()
    /**
     * The first element is bankCd joined directly to targetName, for example "0102" and "north"
     * give "0102north". This lets an observer match a list to the request that produced it.
     */
    var eventBankListL2 = MutableLiveData<Pair<String,List<BankInfoL2>>>()
    /**
     * Only ever set to true, and a failed request posts no false event.
     */
    var eventRequestCheckCode = MutableLiveData<Boolean>()
    var eventRecheckRealName = MutableLiveData<ReApproveInfo>()
    /**
     * Carries rebind outcomes, and the success text is built here rather than taken from the
     * server.
     */
    var eventOperationTip = MutableLiveData<ResponseBooleanBean>()
    /**
     * Carries only the error text of a failed second-level list request.
     */
    var eventBankLevel2Tip = MutableLiveData<String>()

    /**
     * 绑定银行卡
     */
    fun bindBankInfo(bankLevel1: BankInfo, bankLevel2: BankInfoL2, userName: String, cardNo: String, mobileNo: String, idCardNo: String, verifyNo: String) {
        // Sends bankCd and bankNm from the first-level entry and bankCode and bankName from the
        // second-level entry. A failure shows a prefixed message and leaves eventBindBankInfo
        // unchanged.
        sendShowLoadingDialogMessage()
        HttpApiHelper.getInstance().paycenterApi
            .bindBankInfo(
                bankLevel1.bankCd,
                bankLevel1.bankNm,
                userName,
                cardNo,
                bankLevel2.bankCode,
                bankLevel2.bankName,
                mobileNo,
                idCardNo,
                verifyNo
            )
            .parseData()
            .subscribe(object : ApiErrorObserver<BindBankInfo>() {
                override fun onSuccess(info: BindBankInfo?) {
                    LogUtils2.logWithTag("csl_bank", "绑定银行卡成功:$info")
                    sendDismissDialogMessage()
                    eventBindBankInfo.value = info
                }

                override fun onError(errorCode: Int, errorMsg: String) {
                    sendDismissDialogMessage("绑定银行卡失败: $errorMsg")
                    LogUtils2.logWithTag("csl_bank", "绑定银行卡错误:$errorCode -> $errorMsg")
                }
            })
    }

    /**
     * Unlike bindBankInfo, this sends no name, ID number or verification code, and a null phone
     * number is sent as an empty string.
     */
    fun rebindBankInfo(bankLevel1: BankInfo, bankLevel2: BankInfoL2, cardNo: String, mobilePhoneNo: String?) {
        sendShowLoadingDialogMessage()
        HttpApiHelper.getInstance().paycenterApi
            .rebindBankInfo(
                bankLevel1.bankCd,
                bankLevel1.bankNm,
                cardNo,
                bankLevel2.bankCode,
                bankLevel2.bankName,
                mobilePhoneNo ?: ""
            )
            .parseData()
            .subscribe(object : ApiErrorObserver<ReApproveInfo>() {
                override fun onSuccess(info: ReApproveInfo) {
                    LogUtils2.logWithTag("csl_bank", "重新绑定银行卡:$info")
                    // The dialog opened above is not closed here. requestBindBankInfo opens it
                    // again and closes it when the refreshed account arrives, and the
                    // ReApproveInfo result itself is only logged.
                    requestBindBankInfo()
                    eventOperationTip.value = ResponseBooleanBean(true, "更换银行卡成功")
                }

                override fun onError(errorCode: Int, errorMsg: String) {
                    sendDismissDialogMessage()
                    eventOperationTip.value = ResponseBooleanBean(false, "更换银行卡失败: $errorMsg")
                    LogUtils2.logWithTag("csl_bank", "重设银行卡错误:$errorCode -> $errorMsg")
                }
            })
    }

    fun recheckRealname() {
        sendShowLoadingDialogMessage()
        HttpApiHelper.getInstance().paycenterApi
            .reApprove()
            .parseData()
            .subscribe(object : ApiErrorObserver<ReApproveInfo>() {
                override fun onSuccess(info: ReApproveInfo) {
                    sendDismissDialogMessage()
                    // Observers receive the ReApproveInfo unchanged, while a failure only shows a
                    // prefixed message.
                    eventRecheckRealName.value = info
                }

                override fun onError(errorCode: Int, errorMsg: String) {
                    sendDismissDialogMessage("获取再认证信息错误: $errorMsg")
                }
            })
    }

    /**
     * 获得一级银行列表
     */
    fun requestBankListL1() {
        // No loading dialog is shown here, failures appear only as a toast, and eventBankList
        // keeps its previous list.
        HttpApiHelper.getInstance().paycenterApi
            .requestBankListL1()
            .parseData()
            .subscribe(object : ApiErrorObserver<List<BankInfo>>() {
                override fun onSuccess(bean: List<BankInfo>) {
                    eventBankList.value = bean
                }

                override fun onError(errorCode: Int, errorMsg: String) {
                    sendShowToastMessage(errorMsg)
                }
            })
    }

    /*根据一级获得二级银行列表*/
    fun requestBankListL2(bankCd: String, targetName: String) {
        HttpApiHelper.getInstance().paycenterApi
            .requestBankListL2(bankCd, targetName)
            .parseData()
            .subscribe(object : ApiErrorObserver<List<BankInfoL2>>() {
                override fun onSuccess(bean: List<BankInfoL2>) {
                    eventBankListL2.value = Pair(bankCd+targetName,bean)
                }

                override fun onError(errorCode: Int, errorMsg: String) {
                    // Errors go to eventBankLevel2Tip rather than a toast, and the previous pair
                    // in eventBankListL2 is left as it was.
                    eventBankLevel2Tip.value = errorMsg
                }
            })
    }

    /**
     * 获取银行卡信息
     */
    fun requestBindBankInfo() {
        sendShowLoadingDialogMessage()
        // Handles errors the same way as WithdrawViewModel.requestBindBankInfo: code 5001 posts
        // null as a successful empty result, and other codes keep the last account info.
        HttpApiHelper.getInstance().paycenterApi
            .fetchAccountInfo()
            .parseData()
            .subscribe(object : ApiErrorObserver<BindBankInfo>() {
                override fun onSuccess(info: BindBankInfo?) {
                    sendDismissDialogMessage()
                    eventBindBankInfo.value = info
                }

                override fun onError(errorCode: Int, errorMsg: String) {
                    if (errorCode == 5001) {
                        onSuccess(null)
                    } else {
                        sendDismissDialogMessage(errorMsg)
                        LogUtils2.logWithTag("csl_bank", "获取银行卡信息错误:$errorCode -> $errorMsg")
                    }
                }
            })
    }

    /**
     * 请求验证码
     */
    fun requestCheckCode(phone: String) {
        sendShowLoadingDialogMessage()
        HttpApiHelper.getInstance().paycenterApi
            .sendAccountCode(mobile = phone)
            .parseData()
            .subscribe(object : ApiErrorObserver<Boolean>() {
                override fun onSuccess(bean: Boolean?) {
                    // The !! requires a non-null payload, and its value is otherwise ignored, so a
                    // false result still posts true.
                    onCheckCodeSent(bean!!)
                }

                fun onCheckCodeSent(bean: Boolean) {
                    sendDismissDialogMessage()
                    eventRequestCheckCode.value = true
                }

                override fun onError(errorCode: Int, errorMsg: String) {
                    if (errorCode == 5001) { //5001 视为成功
                        onCheckCodeSent(true)
                    } else {
                        sendDismissDialogMessage(errorMsg)
                    }
                }
            })
    }
}
