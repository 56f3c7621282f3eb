/*
 * Loads the delayed items for one box and recycles them one batch at a time. gerRecyclerData fills
 * recycleLiveData and the counters. startRecycle takes the next pending batch and asks the
 * repository which items failed. handleRecycle then writes the statuses into the shared items,
 * reorders the list and, after two seconds, calls startRecycle again. The loop runs until no
 * pending items remain, a request fails, or isStopRecycle is set. smartBoxSn must be assigned
 * before either request, and recycleLiveData must be loaded before startRecycle.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.recycle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brirafen.admin.control.repository.DelayDeliveryRepository
import com.brirafen.admin.db.bean.DelayDeliveryInfo
import com.brirafen.admin.db.bean.RecycleFailInfo
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.HttpCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 滞留件回收
 *
 * recycleStatus：0 待回收，1 回收失败，2 回收成功
 */
class RecycleDelayDeliveryViewModel : BaseViewModel() {
    /**
     * Both repository calls read this value, so using them before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var smartBoxSn: String
    var orderType: Int = 0


    val recycleLiveData: MutableLiveData<ArrayList<DelayDeliveryInfo>> by lazy {
        MutableLiveData<ArrayList<DelayDeliveryInfo>>()
    }

    private val repository: DelayDeliveryRepository by lazy {
        DelayDeliveryRepository()
    }

    /**
     * This flag is checked only on entry to startRecycle, so a batch that is already in flight
     * still finishes its callback.
     */
    var isStopRecycle = false
    val recycleFinishLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    val recycleFailCount: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    val recycleWaitCount: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    /**
     * 每批发送给对应回收的数量
     */
    private var batchCount: Int = 1

    fun gerRecyclerData() {
        sendShowLoadingDialogMessage()
        repository.queryDelayDeliveries(
            smartBoxSn,
            orderType,
            object : HttpCallback<ArrayList<DelayDeliveryInfo>>() {
                // Every returned item is counted as waiting and the fail count resets to "0",
                // whatever statuses the data carries.
                override fun onSuccess(data: ArrayList<DelayDeliveryInfo>) {
                    sendDismissDialogMessage()
                    recycleLiveData.value = data
                    recycleWaitCount.value = data.size.toString()
                    recycleFailCount.value = "0"
                }

                override fun onError(code: Int, errorMsg: String) {
                    sendDismissDialogMessage()
                    sendShowToastMessage(errorMsg)
                }
            }
        )
    }

    override fun onCleared() {
        super.onCleared()
        //页面销毁后停止回收
        isStopRecycle = true
    }

    /**
     * 开始回收下一批数据
     */
    fun startRecycle() {
        // Returning here ends the loop without posting recycleFinishLiveData.
        if (isStopRecycle) return
        val nextRecycleData = getNextRecycleData()
        if (nextRecycleData.isEmpty()) {
            /**
             * 回收结束
             */
            isStopRecycle = false
            recycleFinishLiveData.value = true
            return
        }
        if (nextRecycleData.all { it.recycleStatus == 1 }) {
            /**
             * 剩余的都是回收失败的数据
             */
            isStopRecycle = false
            recycleFinishLiveData.value = true
            return
        }
        sendShowLoadingDialogMessage("isCancelable")
        repository.queryRecycleFailures(
            smartBoxSn, nextRecycleData, object : HttpCallback<ArrayList<RecycleFailInfo>>() {
                override fun onSuccess(results: ArrayList<RecycleFailInfo>) {
                    handleRecycle(nextRecycleData, results)
                }

                // The loop stops on error. The batch's items keep status 0, so calling
                // startRecycle again retries them.
                override fun onError(errorCode: Int, errorMessage: String) {
                    sendDismissDialogMessage()
                    sendShowToastMessage(errorMessage)
                }
            }
        )
    }

    /**
     * 将旧数据更新为新数据
     */
    private fun handleRecycle(
        nextRecycleData: List<DelayDeliveryInfo>,
        recyleFailInfoList: ArrayList<RecycleFailInfo>
    ) {
        // An empty failure list means every item in the batch succeeded.
        if (recyleFailInfoList.isEmpty()) {
            /**
             * 全部回收成功
             */
            nextRecycleData.forEach { it ->
                it.recycleStatus = 2
            }
        } else {
            /**
             * 部分回收失败。未返回的都是回收成功
             */
            for (deliveryInfo in nextRecycleData) {
                for (failInfo in recyleFailInfoList) {
                    /**
                     * 判断是否存在失败信息中，如果存在则更新为回收失败
                     */
                    if (deliveryInfo.id.toString() == failInfo.orderId) {
                        deliveryInfo.recycleStatus = 1
                        deliveryInfo.errorMessage = failInfo.errorMessage
                    }
                }
            }
            // This pass runs after the failure pass, so items that were not matched move from 0 to
            // 2, and failed items stay at 1.
            for (deliveryInfo in nextRecycleData) {
                if (deliveryInfo.recycleStatus == 0) {
                    deliveryInfo.recycleStatus = 2
                }
            }
        }
        // The batch items are the same objects held in recycleLiveData, so the statuses written
        // above show up in these filters.
        val recycleWaitData = recycleLiveData.value!!.filter { it.recycleStatus == 0 }
        val recycleFailData =
            recycleLiveData.value!!.filter { it.recycleStatus == 1 }.sortedWith(CellCodeComparator())
        val recycleSuccessData =
            recycleLiveData.value!!.filter { it.recycleStatus == 2 }.sortedWith(
                CellCodeOrderComparator()
            )

        // The new order is waiting items first, then failed items, then successful ones, with the
        // last two groups sorted by cellCode.
        val sortedList = ArrayList<DelayDeliveryInfo>()
        sortedList.addAll(recycleWaitData)
        sortedList.addAll(recycleFailData)
        sortedList.addAll(recycleSuccessData)
        // Assigning a new list notifies observers, and the counts below are read from it.
        recycleLiveData.value = sortedList
        recycleWaitCount.value = (recycleLiveData.value?.count { it.recycleStatus == 0 } ?: 0)
            .toString()
        recycleFailCount.value = (recycleLiveData.value?.count { it.recycleStatus == 1 } ?: 0)
            .toString()
        // Batches run two seconds apart, and the dialog closes only after that pause.
        // viewModelScope is cancelled when the model is cleared, so a pending delay does not
        // resume.
        viewModelScope.launch {
            delay(2000)
            withContext(Dispatchers.Main) {
                sendDismissDialogMessage()
                startRecycle()
            }
        }
    }

    /**
     * 获取下一批待回收数据
     */
    private fun getNextRecycleData(): List<DelayDeliveryInfo> {
        // With batchCount 1 and pending items [A, B, C], this returns [A]. If fewer items are
        // pending than batchCount, all of them are returned, and an empty result ends the loop.
        val recycleData = recycleLiveData.value!!.filter { it.recycleStatus == 0 }.toList()
        return if (recycleData.size > batchCount) {
            recycleData.subList(0, batchCount)
        } else
            recycleData

    }


    /**
     * compareValues puts a null cellCode first, then uses String order, so "A10" sorts before
     * "A2".
     */
    private class CellCodeOrderComparator : Comparator<DelayDeliveryInfo> {
        override fun compare(first: DelayDeliveryInfo?, second: DelayDeliveryInfo?): Int {
            return compareValues(first?.cellCode, second?.cellCode)
        }
    }

    private class CellCodeComparator : Comparator<DelayDeliveryInfo> {
        override fun compare(first: DelayDeliveryInfo?, second: DelayDeliveryInfo?): Int {
            return compareValues(first?.cellCode, second?.cellCode)
        }
    }

}
