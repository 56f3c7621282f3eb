/*
 * Backs a shelf-code screen: it checks whether a generated shelf code may be used, loads the
 * orders not yet uploaded, and fetches the next automatic shelf number. checkSuccessLiveData
 * receives true when the code passes or needs no remote check, and autoShelfBar receives the
 * shelf-number info. getWaitOrders fills waitUploadOrders, which getAutoShelfBar and
 * isEnableShelfRuleSelect read, so calling it first changes what they return.
 */
package com.brirafen.admin.view.activity.mine.pickcode

import androidx.lifecycle.MutableLiveData
import app.net.callback.DataCallback
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.control.repository.RemoteRepository
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.shelfbox.CurrentShelfBoxNumberInfo
import com.brirafen.admin.db.bean.shelfbox.ShelfInfo
import com.brirafen.admin.db.controller.OrderController
import com.brirafen.admin.db.entity.Order
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.utils.UserGuard
import com.brirafen.admin.utils.shelf.ShelfManager
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.ApiErrorObserver

class DeliverCodeViewModel : BaseViewModel() {
    val autoShelfBar = MutableLiveData<CurrentShelfBoxNumberInfo>()
    /**
     * Stays null until getWaitOrders runs; null and empty are both treated as having no waiting
     * orders.
     */
    var waitUploadOrders: ArrayList<Order>? = null

    private val repository: RemoteRepository by lazy {
        RemoteRepository()
    }
    /**
     * Only true is ever posted here; rejections and errors go out as toast messages instead.
     */
    val checkSuccessLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }


    /**
     * Uses a fresh ShelfManager holding the given info rather than the shared instance. A null
     * generated code becomes an empty string. Only the auto-number rule asks the server; any other
     * rule posts true at once.
     */
    fun checkShelfRepeatForRemote(shelfInfo: ShelfInfo) {
        val shelfManager = ShelfManager()
        shelfManager.shelfInfo = shelfInfo
        val fullCode = shelfManager.generateCode(shelfInfo.shelfCache, false) ?: ""
        if (shelfManager.isAutoNumberRule()) {
            sendShowLoadingDialogMessage()
            repository.checkShelfNo(fullCode, object : DataCallback<ResponseBooleanBean> {
                override fun onSuccess(data: ResponseBooleanBean) {
                    sendDismissDialogMessage()
                    // When the server rejects the code, its message is shown and the LiveData is
                    // left unchanged.
                    if (data.isExcuteResult) {
                        checkSuccessLiveData.setValue(true)
                    } else {
                        sendShowToastMessage(data.excuteMsg)
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    sendDismissDialogMessage()
                    sendShowToastMessage(msg)
                }
            })
            return
        }
        checkSuccessLiveData.setValue(true)
    }


    /**
     * Reuses one list: it clears it, then refills it from one of two order queries depending on
     * isNotAutoShelfBar.
     */
    fun getWaitOrders() {
        if (waitUploadOrders == null) {
            waitUploadOrders = ArrayList()
        }
        waitUploadOrders?.clear()
        if (ShelfManager.getInstance()
                .isNotAutoShelfBar
        ) {
            waitUploadOrders?.addAll(OrderController.getRuKuOrderHaveNotUpdateYet())
        } else {
            waitUploadOrders?.addAll(OrderController.getSmartShelfOrderHaveNotUpdateYet())
        }
    }


    /**
     * True when there are no waiting orders, including before getWaitOrders has run.
     */
    fun isEnableShelfRuleSelect(): Boolean {
        return waitUploadOrders == null || waitUploadOrders!!.isEmpty()
    }

    /**
     * A non-empty cached shelfCache is published without a request unless forAcceptOrder is set.
     * For example, a cache of "A-01" with forAcceptOrder false yields shelfNo "A-01", while the
     * same cache with forAcceptOrder true goes to the server.
     */
    fun getAutoShelfBar(forAcceptOrder: Boolean) {
        val lastBarCode =
            ShelfManager.getInstance().shelfInfo.shelfCache
        if (lastBarCode != null && lastBarCode.isNotEmpty() && !forAcceptOrder) {
            val shelfnumbericinfo = CurrentShelfBoxNumberInfo()
            shelfnumbericinfo.shelfNo = lastBarCode
            autoShelfBar.value = shelfnumbericinfo
            return
        }
       launch({
           val paras = UserGuard.getRequestParams(MyApplication.getInstance())
           if (waitUploadOrders != null && !waitUploadOrders!!.isEmpty()) {
               val order: Order? = waitUploadOrders?.firstOrNull()
               // Sends the shelf number of the first waiting order, or an empty string when it has
               // none; the key is omitted when no orders are waiting.
               paras["PrevShelfNo"] = order?.huoHao ?: "" //上一次货位号
           }
           val body = RequestParams.buildBody(paras, UserGuard.getDeviceId())
           HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.getCurrentShelfBoxNumber(body)).subscribe(object: ApiErrorObserver<CurrentShelfBoxNumberInfo>(){
               override fun onSuccess(data: CurrentShelfBoxNumberInfo) {
                   // An empty or missing number is passed on unchanged.
                   if (data.shelfNo.isNullOrEmpty()) {
                       autoShelfBar.value = data
                       return
                   }
                   val sm = ShelfManager.getInstance()
                   // A number that containsShelfNumber finds among the waiting orders is blanked,
                   // so observers receive an empty shelfNo.
                   if (sm.containsShelfNumber(
                           data.shelfNo ?: "", waitUploadOrders
                       )
                   ) {
                       data.shelfNo = ""
                   }
                   autoShelfBar.value = data

               }

               // On failure only a toast is shown and autoShelfBar is not updated.
               override fun onError(code: Int, errorMsg: String) {

                   ToastUtils.showNonEmptyText(errorMsg)

               }

           })
       })
    }



}
