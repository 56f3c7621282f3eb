/*
 * Drives a batch warehouse-in screen. It loads the orders still waiting for upload for the current
 * warehouseIntoType and publishes their count. On request it marks those orders through
 * OrderController on a background thread. warehouseIntoType defaults to 201 and must be set before
 * getWaitUploadOrders or uploadOrder, because both read it. Loading runs on the RxJava io
 * scheduler and delivers on the main thread; uploading reports its outcome through dialog and
 * toast messages and uploadOrdersLiveResultLiveData.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.batchupload

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.MainDataEvent
import com.brirafen.admin.db.controller.OrderController
import com.brirafen.admin.db.entity.Order
import com.brirafen.admin.utils.EventTracker
import com.brirafen.admin.utils.SoundPlayer
import com.brirafen.basic.core.mvvm.BaseViewModel
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class BatchUploadViewModel : BaseViewModel() {

    /**
     * Holds only the size of the pending list; the list itself is kept in waitUploadOrders.
     */
    val waitUploadOrdersLiveData: MutableLiveData<Int> by lazy { MutableLiveData() }

    /**
     * Only ever set to true, and only after an upload finished without an exception.
     */
    val uploadOrdersLiveResultLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /**
     * Null until the first load delivers; until then uploadOrder reports a count of 0.
     */
    private var waitUploadOrders: List<Order>? = null

    private var warehouseIntoType = 201

    fun setWarehouseIntoType(warehouseIntoType: Int) {
        this.warehouseIntoType = warehouseIntoType
    }

    fun getWaitUploadOrders() {
        Observable.create<List<Order>> {
            // Runs on an io thread and emits only onNext, so the subscriber receives one list per
            // call.
            val orders = OrderController.getWaitUploadWarehouseIntoOrderList(warehouseIntoType)
            it.onNext(orders)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<Order>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: List<Order>) {
                    waitUploadOrders = t
                    waitUploadOrdersLiveData.setValue(t.size)
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }


    fun uploadOrder() {
        sendShowLoadingDialogMessage()
        var success = false
        // The write runs on a plain thread so the coroutine below can join it; success stays false
        // if setOrderUpdateWithTypeState throws.
        var thread = Thread(Runnable {
            try {
                OrderController.setOrderUpdateWithTypeState(warehouseIntoType)
                success = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
        thread.start()
        // The dialog stays up for at least one second; success is reported only after the
        // background thread has finished without error.
        viewModelScope.launch {
            delay(1000)
            // join blocks, so it runs on the IO dispatcher to keep the main thread free while
            // waiting.
            withContext(Dispatchers.IO) { thread.join() }
            sendDismissDialogMessage()
            if (!success) {
                sendShowToastMessage("批量入库失败")
                return@launch
            }
            sendShowToastMessage("批量入库成功")
            SoundPlayer.getInstance()
                .playThrottled(R.raw.batch_warehouse_success)
            uploadOrdersLiveResultLiveData.value = true
        }
        // Tracking and the MainDataEvent post run right after the thread starts, not after it
        // ends, so they fire whatever the upload's outcome; the count is the size of the last
        // loaded list.
        val map = EventTracker.createStationParams()
        map["batchUploadCount"] = waitUploadOrders?.size ?: 0
        EventTracker.reportEvent("batchUpload", map)
        EventBus.getDefault().post(MainDataEvent(1))
    }

    /**
     * Inserts 100 orders of the current type with fixed values. expressNo is set and then
     * incremented, so i = 0 yields 100000000001 and i = 99 yields 100000000100.
     */
    fun buildTestData() {
        for (i in 0 until 100) {
            val order = Order()
            order.expressName = "百世快递"
            order.expressCompanyId = "2"
            order.receiverMobile = "12000000000"
            order.expressNo = (100000000000 + i).toString()
            order.operateUser = MyApplication.getInstance().getUserInfo().accountId
            order.expressNo = (order.expressNo.toLong() + 1).toString()
            order.huoHao = "1-1-test"
            order.signDirection = "本人签收-test"
            order.expressOutRemark = "本人签收-test"
            order.type = warehouseIntoType
            // Stored in seconds, not milliseconds.
            order.time = System.currentTimeMillis() / 1000
            order.upStatus = 0
            OrderController.insertNewOrder(order)
        }
    }
}
