/*
 * Backs a shelf inventory screen: each public method sends a request through one of two
 * repositories and reports the outcome by setting LiveData fields that the screen observes. The
 * network methods show a loading dialog first and dismiss it in both the success and the error
 * callback. Batch checkout starts in oneKeyOut, which hands the orders to the batch repository
 * with this view model as the callback; the repository then reports back through onProcessOrder.
 * successCount and failCount are shared by those two methods, so each batch must start with
 * oneKeyOut for its totals to be right.
 */
package com.brirafen.admin.view.activity.function.inventory.shelf

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.control.repository.InventoryRepository
import com.brirafen.admin.control.repository.OrderBatchOutRepository
import com.brirafen.admin.control.repository.OrderProcessCallback
import com.brirafen.admin.db.bean.InventoryConfirmResultInfo
import com.brirafen.admin.db.bean.InventoryShelfBean
import com.brirafen.admin.db.bean.InventoryShelfShelvesListBean
import com.brirafen.admin.db.bean.InventoryWaitPackageListBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.SendOrderMessageBean
import com.brirafen.admin.utils.SoundPlayer
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.utils.UserGuard
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.HttpCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.brirafen.admin.db.bean.expressout.OrderOutFailBean
import java.util.ArrayList
import java.util.HashMap

/**
 * Implements OrderProcessCallback so the batch repository can push checkout progress into this
 * view model's LiveData.
 */
class ShelfInventoryViewModel : BaseViewModel(), OrderProcessCallback<InventoryWaitPackageListBean> {

    private val inventoryRepository by lazy { InventoryRepository() }
    /**
     * Typed with the same bean as the callback, so processOrders hands back
     * InventoryWaitPackageListBean items as successOrders.
     */
    private val mOrderBatchOutRepository by lazy { OrderBatchOutRepository<InventoryWaitPackageListBean>() }
    //出库的批量处理
    private var successCount = 0
    /**
     * Running totals added to on every onProcessOrder call; only oneKeyOut sets them back to zero.
     */
    private var failCount = 0

    /**
     * Holds only the latest non-empty chunk of successful orders from one callback, not the
     * running list for the whole batch.
     */
    val outOrderList = MutableLiveData<List<InventoryWaitPackageListBean>>()
    val outOrderSuccess by lazy { MutableLiveData<String>() }
    val outOrderFailed by lazy { MutableLiveData<String>() }

    /**
     * 重发短信成功
     */
    val reSendMsgSuccess by lazy { MutableLiveData<ResponseBooleanBean>() }
    /**
     * 盘点上传结果成功
     */
    val inventoryConfirmUploadSuccess by lazy { MutableLiveData<InventoryConfirmResultInfo>() }
    /**
     * 盘点的货架查询成功
     */
    val inventoryListQuerySuccess by lazy { MutableLiveData<ArrayList<InventoryShelfBean>>() }
    val inventoryListQueryFailed by lazy { MutableLiveData<String>() }

    /**
     * 待盘点的订单查询成功
     */
    val waitInventoryListSuccess by lazy { MutableLiveData<ArrayList<InventoryWaitPackageListBean>>() }
    val waitInventoryFailed by lazy { MutableLiveData<String>() }
    /**
     * 盘点内查询货架号列表
     */
    val inventoryQueryShelvesNoSuccess by lazy { MutableLiveData<InventoryShelfShelvesListBean>() }
    /**
     * 出库进度
     */
    val uploadProgress = MutableLiveData<Int>()
    /**
     * 出库结果
     */
    val uploadResult = MutableLiveData<String>()

    /**
     * 盘点结果上传
     *
     * @param expressIDs 需上传的快递
     */
    fun inventoryConfirmUpload(expressIDs: ArrayList<Long>?) {
        // A null or empty list returns before any dialog or request, so no observer is notified.
        if (expressIDs.isNullOrEmpty()) return
        sendShowLoadingDialogMessage()
        inventoryRepository.confirmInventory(expressIDs, object : HttpCallback<InventoryConfirmResultInfo>() {
            override fun onSuccess(t: InventoryConfirmResultInfo) {
                sendDismissDialogMessage()
                SoundPlayer.getInstance().playFiltered(R.raw.inventory_complete)
                inventoryConfirmUploadSuccess.value = t
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }
        })
    }

    /**
     * 盘点内查询
     */
    fun inventoryListQuery(params: HashMap<String, String>) {
        sendShowLoadingDialogMessage()
        inventoryRepository.getInventoryShelves(params, object : HttpCallback<ArrayList<InventoryShelfBean>>() {
            override fun onSuccess(t: ArrayList<InventoryShelfBean>) {
                sendDismissDialogMessage()
                inventoryListQuerySuccess.value = t
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
                // The error goes to a toast and also to a failure LiveData so the screen can
                // react, while inventoryConfirmUpload only shows a toast.
                inventoryListQueryFailed.value = errorMsg
            }
        })
    }

    /**
     * Has no failure LiveData; errors only show a toast.
     */
    fun inventoryQueryShelvesNo() {
        sendShowLoadingDialogMessage()
        inventoryRepository.getInventoryShelvesList(object : HttpCallback<InventoryShelfShelvesListBean>() {
            override fun onSuccess(t: InventoryShelfShelvesListBean) {
                sendDismissDialogMessage()
                inventoryQueryShelvesNoSuccess.value = t
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }
        })
    }

    /**
     * Called by the batch repository as orders are processed, and a progress of 100 or more counts
     * as finished. Example: with total 5, a call with 3 successes at progress 60 shows
     * "正在处理：成功3，失败0". A later call with 2 successes at 100 brings successCount to 5, which equals
     * total and fires the sound, the toast and outOrderSuccess.
     */
    override fun onProcessOrder(successOrders: List<InventoryWaitPackageListBean>?, failOrders: List<OrderOutFailBean>?, total: Int, progress: Int, errorMsg: String?) {
        // LiveData.setValue may only be called on the main thread, so this callback must be
        // delivered there.
        uploadProgress.value = progress
        successCount += successOrders?.size ?: 0
        failCount += failOrders?.size ?: 0
        if (progress >= 100) {
            uploadResult.value = "处理完成：成功$successCount，失败$failCount"
            // The non-zero check keeps an empty batch (total 0) from being reported as a success;
            // if any order failed, only uploadResult changes.
            if (successCount == total && successCount != 0) {
                SoundPlayer.getInstance().playFiltered(R.raw.express_out_success)
                val outSuccess = "出库成功！"
                sendShowToastMessage(outSuccess)
                outOrderSuccess.value = outSuccess
            }
        } else {
            uploadResult.value = "正在处理：成功$successCount，失败$failCount"
        }
        if (!successOrders.isNullOrEmpty()) {
            outOrderList.value = successOrders
        }
    }

    fun oneKeyOut(orders: List<InventoryWaitPackageListBean>, signType: String) {
        // Clears the counters and the progress before launching, so the totals from onProcessOrder
        // start from zero for this batch.
        successCount = 0
        failCount = 0
        uploadProgress.value = 0
        uploadResult.value = "正在处理……"
        viewModelScope.launch {
            // Changes each bean in place off the main thread, so the caller's objects keep the new
            // type and remark afterwards.
            withContext(Dispatchers.Default) {
                orders.forEach { bean ->
                    bean.type = 301
                    bean.remark = signType
                }
            }
            // Runs after withContext returns, back on the dispatcher of viewModelScope.
            mOrderBatchOutRepository.processOrders(false, orders, this@ShelfInventoryViewModel)
        }
    }

    /**
     * 重发短信
     */
    fun reSendMsg(expressCompany: InventoryWaitPackageListBean) {
        sendShowLoadingDialogMessage()
        // Every user request parameter is copied into the body, then "Data" is set to a one-item
        // list; a user parameter with that key would be overwritten.
        val userParams = UserGuard.getRequestParams(MyApplication.getInstance())
        val senderList = ArrayList<SendOrderMessageBean>()
        // expressId is sent as a string.
        val temp = SendOrderMessageBean(expressCompany.billCode, expressCompany.outMobile, expressCompany.expressId.toString())
        senderList.add(temp)
        val params = hashMapOf<String, Any>()
        userParams.keys.forEach { key ->
            params[key] = userParams.getValue(key)
        }
        params["Data"] = senderList
        inventoryRepository.submitInventory(params, object : HttpCallback<ResponseBooleanBean>() {
            override fun onSuccess(t: ResponseBooleanBean) {
                sendDismissDialogMessage()
                // reSendMsgSuccess is set only when the server reports the action as done, but
                // excuteMsg is passed to the toast helper in both cases.
                if (t.isExcuteResult) {
                    reSendMsgSuccess.value = t
                }
                ToastUtils.showNonEmptyText(t.excuteMsg)
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }
        })
    }

    /**
     * 待盘点的单子查询
     */
    fun waitInventoryListQuery(params: HashMap<String, String>) {
        sendShowLoadingDialogMessage()
        inventoryRepository.getWaitPackageList(params, object : HttpCallback<ArrayList<InventoryWaitPackageListBean>>() {
            override fun onSuccess(t: ArrayList<InventoryWaitPackageListBean>) {
                sendDismissDialogMessage()
                waitInventoryListSuccess.value = t
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
                // As with inventoryListQuery, the error both shows a toast and goes to a failure
                // LiveData.
                waitInventoryFailed.value = errorMsg
            }
        })
    }
}
