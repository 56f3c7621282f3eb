/*
 * Drives the privacy-phone screen by checking waybill number, company and shelf inputs with a
 * toast on the first failure, looking up waybill and express data, sending an SMS batch and
 * caching the pending send list. Each network call shows loading, calls the model or repository,
 * hides loading in both callbacks, then pushes data to the view or toasts the error. The pending
 * list is stored as Gson JSON under "PRIVACY_PHONE_SMS_SEND_KEY", and an empty list is stored as
 * null, which loadCachedSendList reads back as an empty list. The failure dialog is built once on
 * the first failed send, reused afterwards, and dismissed and cleared on detach.
 */
package com.brirafen.admin.view.activity.function.privacyphone

import android.content.Context
import com.brirafen.admin.db.bean.ExpressAndPhoneBean
import com.brirafen.admin.db.bean.privacy.PrivacyWayBillInfo
import com.brirafen.admin.db.bean.privacy.SendSMSDTO
import com.brirafen.admin.db.bean.privacy.SendSMSResultInfo
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.SpUtils
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.view.activity.function.expressentry.ExpressEntryModel
import com.brirafen.admin.widget.dialog.JdOutDialog
import com.brirafen.dynetlib.http.callback.HttpCallback
import app.express.repository.ExpressRepository
import app.net.callback.DataCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter

class PrivacyPhonePresenter(context: Context) : BasePresenter<PrivacyPhoneView, PrivacyPhoneModel>(context) {
    private var adapter: ExpressEntryModel? = null
    override fun createModel(): PrivacyPhoneModel {
        // The ExpressEntryModel is only used for the company list; until createModel has run,
        // adapter is null and pushSendListToView passes null to the view.
        adapter = ExpressEntryModel(mContext)
        return PrivacyPhoneModel(mContext)
    }

    fun checkWaybillNo(waybillNo: String?): Boolean {
        // 校验单号
        if (waybillNo == null || waybillNo.length < 10) {
            ToastUtils.showNotNull(mContext.applicationContext, "快递单号必须大于等于10位")
            return false
        }
        if (!OrderValidator.isValidOrderNo(mContext.applicationContext, waybillNo)) {
            ToastUtils.showNotNull(mContext.applicationContext, "运单号不合法")
            return false
        }
        return true
    }

    fun checkInputs(waybillNo: String?, expressCompany: String?, shelfNumber: String?): Boolean {
        // A null or empty number goes to checkWaybillNo, which shows the length toast and returns
        // false. A non-empty number is checked the same way.
        if (!checkWaybillNo(waybillNo))
            return false
        // Checks stop at the first failure, so each call shows at most one toast.
        if (expressCompany.isNullOrEmpty()) {
            ToastUtils.showNotNull(mContext.applicationContext, "请选择快递公司")
            return false
        }
        if (shelfNumber.isNullOrEmpty()) {
            ToastUtils.showNotNull(mContext.applicationContext, "请输入货架号")
            return false
        }
        return true
    }

    /**
     * 是否支持该快递公司
     *      支持：true, 不支持：false
     */
    fun isSupportedCompany(expressCompany: String): Boolean {
        // Matching is by substring, so "中通快递" is accepted because it contains "中通"; a name
        // matching none of the entries gets a toast and false.
        val supportedCompanies = listOf(
            "中通", "韵达", "圆通", "申通", "百世", "德邦", "优速", "天天"
        )
        for (name in supportedCompanies) {
            if (expressCompany.contains(name)) return true
        }
        ToastUtils.showNotNull(mContext.applicationContext, "不支持该快递公司发送，请使用其他方式")
        return false
    }

    /**
     * 推送快递公司数据
     */
    fun pushSendListToView() {
        val expressList = adapter?.getExpressCompanies()
        getView()?.showExpressCompanies(expressList)
    }

    /**
     * 读取本地缓存的短信发送列表
     */
    fun loadCachedSendList(): MutableList<SendSMSDTO> {
        val cacheSendlistString = SpUtils.getString2(
            mContext.applicationContext, "PRIVACY_PHONE_SMS_SEND_KEY", null
        )
        return if (cacheSendlistString.isNullOrEmpty()) {
            mutableListOf()
        } else {
            // Gson returns null for the JSON text "null", and the next line turns a null or empty
            // result into a fresh mutable list.
            val cacheList = Gson().fromJson<MutableList<SendSMSDTO>>(
                cacheSendlistString, object : TypeToken<List<SendSMSDTO>>() {}.type
            )
            if (cacheList.isNullOrEmpty()) mutableListOf() else cacheList
        }
    }

    private var errorDialog: JdOutDialog? = null
    /**
     * The dialog is dismissed along with the view and the field is cleared, so the next failed
     * send builds a new dialog for the current context.
     */
    override fun detachView() {
        super.detachView()
        if (errorDialog != null) {
            errorDialog!!.dismiss()
            errorDialog = null
        }
    }
    /**
     * 处理短信发送结果
     */
    private fun handleSendResults(resultList: List<SendSMSResultInfo>) {
        // 显示发送失败列表
        val strBul = StringBuilder()
        // Only entries whose isStatus is false are listed, one line each as "mailNo:message". For
        // example, a failure with mailNo "A1" and a null errorMsg gives "A1:发送失败\n".
        for (resultInfo in resultList) {
            if (!resultInfo.isStatus) {
                strBul.append(resultInfo.mailNo)
                    .append(":").append(if (resultInfo.errorMsg == null) "发送失败" else resultInfo.errorMsg).append("\n")
            }
        }
        // When every item succeeded the builder is empty and no dialog appears.
        if (strBul.isNotEmpty()) {
            if (errorDialog == null) {
                errorDialog = JdOutDialog(mContext)
                errorDialog!!.setCancelVisible(false)
                errorDialog!!.setEnterText("我知道了")
                errorDialog!!.setListener(object : JdOutDialog.OnJdOutListener {
                    // This handler only dismisses and keeps errorDialog, so later failures reuse
                    // the same dialog with new content text.
                    override fun showCloth() {
                        if (errorDialog != null) {
                            errorDialog!!.dismiss()
                        }
                    }

                    override fun hideCloth() {}
                })
            }
            errorDialog!!.setContentText(strBul.toString())
            errorDialog!!.show()
        }
    }

    /**
     * 查询快递信息
     */
    fun queryExpressAndPhone(expressNo: String) {
        // Loading is hidden in both branches; on error the view receives an empty
        // ExpressAndPhoneBean instead of a toast.
        getView()?.showLoading("")
        ExpressRepository.getInstance()
            .queryExpressByNo(mContext, getView(), expressNo, null,
                object : DataCallback<ExpressAndPhoneBean> {
                    override fun onSuccess(expressOrderBeen: ExpressAndPhoneBean) {
                        getView()?.hideLoading()
                        getView()?.showExpressAndPhone(expressOrderBeen)
                    }

                    override fun onError(code: Int, errorMsg: String) {
                        getView()?.hideLoading()
                        getView()?.showExpressAndPhone(ExpressAndPhoneBean())
                    }
                })
    }

    /**
     * 计算下一个货架号
     */
    fun formatShelfNumber(lastShelfNumber: String): String {
        // The input is trimmed before computing, and a null from nextOrderNo becomes an empty
        // string.
        return OrderValidator.nextOrderNo(lastShelfNumber.trim()) ?: ""
    }

    /**
     * 查询运单信息
     */
    fun queryPrivacyWayBill(expressNumber: String) {
        getView()?.showLoading("")
        getModel()?.queryWaybillInfo(expressNumber, object : HttpCallback<PrivacyWayBillInfo>() {
            override fun onSuccess(bean: PrivacyWayBillInfo) {
                getView()?.hideLoading()
                getView()?.showWaybillInfo(bean)
            }

            override fun onError(code: Int, errorMsg: String) {
                getView()?.hideLoading()
                ToastUtils.showNotNull(mContext.applicationContext, errorMsg)
            }

        })
    }


    /**
     * 发送短信
     */
    fun sendSms(data: MutableList<SendSMSDTO>) {
        getView()?.showLoading("")
        getModel()?.sendSmsList(data, object : HttpCallback<List<SendSMSResultInfo>>() {
            override fun onSuccess(result: List<SendSMSResultInfo>) {
                getView()?.hideLoading()
                // Failed items are shown in the dialog and showSendSuccess is still called; only a
                // whole-request error skips it and shows a toast instead.
                handleSendResults(result)
                getView()?.showSendSuccess()
            }

            override fun onError(code: Int, errorMsg: String) {
                getView()?.hideLoading()
                ToastUtils.showNotNull(mContext.applicationContext, errorMsg)

            }
        })
    }

    /**
     * 保存短信发送列表到本地
     */
    fun saveSendList(data: MutableList<SendSMSDTO>) {
        // An empty list writes null under the key instead of "[]", so a later load takes the
        // empty-string branch.
        if (data.isEmpty()) {
            SpUtils.putString(
                mContext.applicationContext,
                "PRIVACY_PHONE_SMS_SEND_KEY",
                null
            )
            return
        }
        val listStr = Gson().toJson(data)
        SpUtils.putString(
            mContext.applicationContext,
            "PRIVACY_PHONE_SMS_SEND_KEY",
            listStr
        )
    }
}
