/*
 * Drives the withdrawal screen by loading the available balance and the withdrawal config, looking
 * up the bound bank account and submitting a withdrawal, with each result posted to its own
 * LiveData for the view to observe. A withdrawal is only sent after a balance has loaded into
 * eventWithdrawInfo. Each non-null withdrawal response starts a fresh balance load. A request that
 * opens a loading dialog closes it in its own callbacks, or before returning early.
 */
package com.brirafen.admin.view.activity.mine.withdraw

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.WithdrawBean
import com.brirafen.admin.db.bean.withdraw.BindBankInfo
import com.brirafen.admin.db.bean.withdraw.WithdrawConfigBean
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.handleResponse
import com.brirafen.admin.net.parseData
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import java.math.BigDecimal

class WithdrawViewModel : BaseViewModel() {
    /**
     * Stays null until getMoneyInfo first succeeds with a non-null body, and withdrawMoney refuses
     * to submit while it is null.
     */
    var eventWithdrawInfo = MutableLiveData<WithdrawBean>()

    /**
     * Starts with a default WithdrawConfigBean, so observers get a non-null config even when
     * getWithdrawConfig fails, because that method ignores its errors.
     */
    var eventWithdrawConfig = MutableLiveData<WithdrawConfigBean>(WithdrawConfigBean())

    /**
     * Set to null, not left unchanged, when the account lookup fails with code 5001, so observers
     * must treat null as an ordinary outcome.
     */
    var eventBankInfo = MutableLiveData<BindBankInfo>()

    /**
     * Receives both server responses and failure results built here, and the excuteMsg posted here
     * is never empty.
     */
    var eventWithdrawTip = MutableLiveData<ResponseBooleanBean>()

    /**
     * 获取当前余额
     */
    fun getMoneyInfo() {
        sendShowLoadingDialogMessage()
        HttpApiHelper
            .getInstance().apiV2
            .accountWithdrawMoney
            .handleResponse()
            .subscribe(object : ApiErrorObserver<WithdrawBean>() {
                override fun onSuccess(bean: WithdrawBean?) {
                    sendDismissDialogMessage()
                    // A null body only closes the dialog and keeps the previous balance.
                    bean?.let { eventWithdrawInfo.value = it }
                }

                override fun onError(errorCode: Int, errorMsg: String) {
                    sendDismissDialogMessage(errorMsg)
                }
            })
    }

    fun getWithdrawConfig() {
        HttpApiHelper.getInstance().apiV2
            .withdrawMoneyConfig
            .handleResponse()
            .subscribe(object : ApiErrorObserver<WithdrawConfigBean?>() {
                override fun onSuccess(bean: WithdrawConfigBean?) {
                    bean?.let { eventWithdrawConfig.value = it }
                }

                // Errors are dropped, and since no dialog was opened, the config simply keeps its
                // last value.
                override fun onError(errorCode: Int, errorMsg: String) {}
            })
    }

    /**
     * 获取银行卡信息
     */
    fun requestBindBankInfo() {
        sendShowLoadingDialogMessage()
        HttpApiHelper
            .getInstance().paycenterApi
            .fetchAccountInfo()
            .parseData()
            .subscribe(object : ApiErrorObserver<BindBankInfo>() {
                override fun onSuccess(info: BindBankInfo?) {
                    sendDismissDialogMessage()
                    eventBankInfo.value = info
                }

                override fun onError(errorCode: Int, errorMsg: String) {
                    // This code counts as a successful lookup with no data: the dialog closes and
                    // null is posted.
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
     * 发起提现
     */
    fun withdrawMoney(money: String) {
        sendShowLoadingDialogMessage()
        // money must be a valid decimal string, otherwise BigDecimal throws NumberFormatException.
        val withdrawMoney = BigDecimal(money)
        if (eventWithdrawInfo.value == null) {//说明balance获取失败
            sendDismissDialogMessage("可用提取额度获取错误")
            return
        }
        // The original money string is sent, not the parsed value, together with a fixed second
        // argument.
        HttpApiHelper.getInstance().apiV2.applyFuYouWithdrawMoney(money, "10")
            .handleResponse()
            .subscribe(object : ApiErrorObserver<ResponseBooleanBean>() {
                override fun onSuccess(bean: ResponseBooleanBean?) {
                    // A null body closes the dialog and posts nothing, so neither the tip nor a
                    // balance refresh happens.
                    if (bean == null) {
                        sendDismissDialogMessage()
                        return
                    }
                    sendDismissDialogMessage()
                    val map = HashMap<String, String>()
                    if (bean.isExcuteResult) {
                        map["AccountCashoutResult"] = "true"//成功
                    } else {
                        map["AccountCashoutResult"] = "false"//提现失败
                    }
                    // Reloads the balance after every non-null result, whether the success flag is
                    // true or false, so the shown amount follows the submitted request; this opens
                    // its own loading dialog.
                    getMoneyInfo()
                    // Fills an empty excuteMsg with the submitted text even when isExcuteResult is
                    // false, so the view always has a message to show.
                    eventWithdrawTip.value = bean.apply {
                        if (TextUtils.isEmpty(this.excuteMsg))
                            this.excuteMsg = "提交成功"
                    }
                }

                override fun onError(errorCode: Int, errorMsg: String) {
                    val map = HashMap<String, String>()
                    map["AccountCashoutResult"] = errorMsg //提现失败
                    sendDismissDialogMessage(errorMsg)
                    // Failures become a false result, so the view observes one LiveData for both
                    // outcomes.
                    eventWithdrawTip.value = ResponseBooleanBean(false, "请求错误:$errorMsg")
                }
            })
    }
}
