/*
 * Drives the SMS template screen for one business type. The first load fetches the tag list
 * through TagsCallback, which registers each tag in NameMapping and then calls getAllData.
 * getAllData publishes only templates whose appealStatus is 1. Setting a default template and
 * deleting a template report success through their own LiveData fields and toast the server
 * message either way. Every request shows or closes the shared loading dialog through the
 * BaseViewModel helpers, and each callback closes it whether it succeeds or fails.
 */
package com.brirafen.admin.view.activity.mine.notice.sms.viewmodel

import androidx.lifecycle.MutableLiveData
import app.net.callback.DataCallback
import com.brirafen.dynetlib.http.listener.HttpCallback
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.ShortMessageBean
import com.brirafen.admin.utils.UserGuard
import com.brirafen.admin.view.activity.mine.notice.sms.api.SmsRepository
import com.brirafen.basic.core.mvvm.BaseViewModel

class MessageSMSViewModel : BaseViewModel() {

    //数据
    private val messageSMSRepository by lazy {
        // The repository is created lazily, on the first request that needs it.
        SmsRepository()
    }

    //标志
    var tagGetFinish = false

    //结果
    val defaultModelSetSuccess = MutableLiveData<Boolean>()
    /**
     * Carries the exact bean that was deleted, and only when the server reports success, so an
     * observer can drop that item from its list.
     */
    val removeModelSuccess = MutableLiveData<ShortMessageBean>()
    /**
     * Holds only templates with appealStatus 1. For example, a response with statuses 1, 0 and 1
     * publishes a list of two.
     */
    val listMessageModel = MutableLiveData<List<ShortMessageBean>>()

    /**
     * 获取Tag，用来向短信内容传参
     */
    fun getTagsAndModelList(type: Int, isRefresh: Boolean = false) {
        // The dialog is shown only on refresh, but the callbacks always dismiss it, so a
        // non-refresh call just dismisses nothing.
        if (isRefresh) {
            sendShowLoadingDialogMessage()
        }
        // The flag is not keyed by type, so after any successful tag load every later call goes
        // straight to the template list, whatever type it passes.
        if (tagGetFinish) {
            getAllData(type)
            return
        }
        val params: MutableMap<String, String> =
            UserGuard.getRequestParams(MyApplication.getInstance())
        params["BizType"] = type.toString()
        val deviceId = UserGuard.getDeviceId()
        // On success TagsCallback sets tagGetFinish and calls getAllData, so templates are
        // requested only after their tags are in NameMapping.
        messageSMSRepository.getTagList(params, deviceId, TagsCallback(type, this))
    }

    /**
     * 获得所有的模板
     */
    fun getAllData(type: Int) {
        val params: MutableMap<String, String> =
            UserGuard.getRequestParams(MyApplication.getInstance())
        params["BizType"] = type.toString()
        val deviceId = UserGuard.getDeviceId()
        messageSMSRepository.getModelList(params, deviceId, object : HttpCallback<List<ShortMessageBean>>() {
            override fun onSuccess(messageBeen: List<ShortMessageBean>) {
                sendDismissDialogMessage()
                var arrayList: ArrayList<ShortMessageBean> = ArrayList<ShortMessageBean>()
                messageBeen.forEach {
                    if (it.appealStatus == 1) {
                        arrayList.add(it)
                    }
                }
                // Assigning value rather than posting requires this callback to run on the main
                // thread.
                listMessageModel.value = arrayList
            }

            // On failure the list LiveData keeps its previous value and only a toast is shown.
            override fun onError(errorType: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }
        })
    }

    /**
     * 设置默认模板
     */
    fun setDefaultModel(type: Int, shortMessageBean: ShortMessageBean) {
        sendShowLoadingDialogMessage()

        val params: MutableMap<String, String> =
            UserGuard.getRequestParams(MyApplication.getInstance())
        // Template id and template type pick the template, and BizType scopes the default to the
        // business type.
        params["MsgTemplateId"] = shortMessageBean.msgTemplateId.toString()
        params["MsgTemplateType"] = shortMessageBean.msgTemplateType.toString()
        params["BizType"] = type.toString()
        val deviceId = UserGuard.getDeviceId()

        messageSMSRepository.setDefaultModel(params, deviceId, object : DataCallback<ResponseBooleanBean> {
            override fun onSuccess(responseBooleanBean: ResponseBooleanBean) {
                // Only true is ever emitted, so observers react to success only. A failed result
                // falls through to the toast of excuteMsg.
                if (responseBooleanBean.isExcuteResult) {
                    defaultModelSetSuccess.value = true
                }
                sendDismissDialogMessage()
                sendShowToastMessage(responseBooleanBean.excuteMsg)
            }

            override fun onError(errorType: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }
        })
    }

    /**
     * 删除模板
     */
    fun removeModel(shortMessageBean: ShortMessageBean) {
        sendShowLoadingDialogMessage()

        val params: MutableMap<String, String> =
            UserGuard.getRequestParams(MyApplication.getInstance())
        // Removal sends just the template id and no BizType.
        params["MsgTemplateId"] = "" + shortMessageBean.msgTemplateId
        val deviceId = UserGuard.getDeviceId()
        messageSMSRepository.removeModel(params, deviceId, object : DataCallback<ResponseBooleanBean> {
            override fun onSuccess(responseBooleanBean: ResponseBooleanBean) {
                // The bean passed in is echoed back rather than anything parsed from the response.
                if (responseBooleanBean.isExcuteResult) {
                    removeModelSuccess.value = shortMessageBean
                }
                sendDismissDialogMessage()
                sendShowToastMessage(responseBooleanBean.excuteMsg)
            }

            override fun onError(errorType: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }
        })
    }
}
