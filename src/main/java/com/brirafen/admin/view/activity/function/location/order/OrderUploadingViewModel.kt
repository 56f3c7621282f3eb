/*
 * Loads and changes locally stored orders for the upload screens on a background dispatcher. Each
 * public call except readAll first shows the loading dialog, does its database work through
 * OrderController or PictureUpdateController in viewModelScope, posts a result to a LiveData and
 * then dismisses the dialog on the main thread. getAllOrderWithNeedUp and getAllOrderWithUpFail
 * both post to orderList, so whichever finishes last decides what observers see.
 */
package com.brirafen.admin.view.activity.function.location.order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brirafen.admin.db.controller.OrderController
import com.brirafen.admin.db.controller.PictureUpdateController
import com.brirafen.admin.db.entity.Order
import com.brirafen.basic.core.mvvm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrderUploadingViewModel : BaseViewModel() {

    // 订单列表
    val orderList = MutableLiveData<List<Order>>()
    /**
     * Set to true after both the status reset and the delete finish, so observers cannot tell
     * which of the two completed.
     */
    val deleteOrderResult = MutableLiveData<Boolean>()

    /**
     * 将订单重置为上传中
     */
    fun changeOrderStatusToUpload(orders: List<Order>) {
        sendShowLoadingDialogMessage()
        viewModelScope.launch(Dispatchers.Default) {
            // This changes the passed Order objects themselves before saving, so any list still
            // holding them sees upStatus 1 at once.
            orders.forEach {
                it.upStatus = 1
                it.uploadFailReadStatus = 0
            }
            OrderController.insertOrderListAndUpdate(orders)
            // postValue is used because this runs off the main thread, while the dialog dismissal
            // needs an explicit switch to Main.
            deleteOrderResult.postValue(true)
            withContext(Dispatchers.Main) { sendDismissDialogMessage() }
        }
    }

    /**
     * 删除订单及对应图片
     */
    fun deleteOrderList(orders: List<Order>) {
        sendShowLoadingDialogMessage()
        viewModelScope.launch(Dispatchers.Default) {
            // Order rows are deleted first, and then each order's pictures are looked up by
            // tracking number and by a picture type derived from its order type.
            OrderController.deleteOrders(orders)
            orders.forEach {
                PictureUpdateController.findOrderAndDelete(it.expressNo, getSavePictureType(it.type))
            }
            deleteOrderResult.postValue(true)
            withContext(Dispatchers.Main) { sendDismissDialogMessage() }
        }
    }

    fun getAllOrderWithNeedUp() {
        sendShowLoadingDialogMessage()
        viewModelScope.launch(Dispatchers.Default) {
            orderList.postValue(OrderController.getAllOrderWithNeedUp())
            withContext(Dispatchers.Main) { sendDismissDialogMessage() }
        }
    }

    fun getAllOrderWithUpFail() {
        sendShowLoadingDialogMessage()
        viewModelScope.launch(Dispatchers.Default) {
            orderList.postValue(OrderController.getAllOrderWithUpFail())
            withContext(Dispatchers.Main) { sendDismissDialogMessage() }
        }
    }


    fun readAll() {
        viewModelScope.launch(Dispatchers.Default) {
            OrderController.readAllUploadFail()
        }
    }

    /**
     * Order type 0 gives 1; 201, 203, 211 and 212 give 2; any other type, such as 301, gives 0.
     */
    private fun getSavePictureType(orderType: Int): Int {
        return when (orderType) {
            0 -> {
                // 到站
                1
            }

            203, 201 -> {
                2
            }

            211, 212 -> {
                2
            }

            else -> {
                0
            }
        }
    }
}
