/*
 * Reads, updates and deletes picture upload records through PictureUpdateController for the upload
 * list screens. Every action except readAll shows a loading dialog, runs the database work on the
 * IO dispatcher in viewModelScope, posts its result to LiveData and then dismisses the dialog on
 * the main thread. orderList carries the result of whichever query ran last, and deleteOrderResult
 * tells the view that a change has finished.
 */
package com.brirafen.admin.view.activity.function.location.picture

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brirafen.admin.db.controller.PictureUpdateController
import com.brirafen.admin.db.entity.PictureUpdate
import com.brirafen.basic.core.mvvm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PictureUploadingViewModel : BaseViewModel() {
    /**
     * Both queries post here, so an observer cannot tell which query produced the current list.
     */
    val orderList = MutableLiveData<List<PictureUpdate>>()
    val deleteOrderResult = MutableLiveData<Boolean>()
 
    /**
     * 将所选订单 状态修改为  上传中
     */
    fun changeOrderStatusToUpload(orders: List<PictureUpdate>){
        sendShowLoadingDialogMessage()
        viewModelScope.launch(Dispatchers.IO) {
            // The caller's objects are changed in place, so any list that still holds them also
            // sees status 0 before insertPicture writes them back.
            orders.forEach {
                it.upStatus = 0
            }
            PictureUpdateController.insertPicture(orders)
            // The status change reuses the delete flag, so one observer can react to either kind
            // of change.
            deleteOrderResult.postValue(true)
            withContext(Dispatchers.Main) { sendDismissDialogMessage() }
        }
    }


    fun deleteOrderList(orders: List<PictureUpdate>){
        sendShowLoadingDialogMessage()
        viewModelScope.launch(Dispatchers.IO) {
            PictureUpdateController.delete(orders)
            deleteOrderResult.postValue(true)
            withContext(Dispatchers.Main) { sendDismissDialogMessage() }
        }
    }

    /**
     * 查询出所有需要 上传图片的订单
     */
    fun getAllOrderWithNeedUp(){
        sendShowLoadingDialogMessage()
        viewModelScope.launch(Dispatchers.IO) {
            var findAllNeedUpload = PictureUpdateController.findAllNeedUpload()
            orderList.postValue(findAllNeedUpload)
            withContext(Dispatchers.Main) { sendDismissDialogMessage() }
        }
    }

    /**
     * 查询出所有上传失败的订单
     */
    fun getAllOrderWithUpFail(){
        sendShowLoadingDialogMessage()
        viewModelScope.launch(Dispatchers.IO) {
            var findAllNeedUpload = PictureUpdateController.findAllUpFail()
            orderList.postValue(findAllNeedUpload)
            withContext(Dispatchers.Main) { sendDismissDialogMessage() }
        }
    }
    
    /**
     * Unlike the other actions, this one shows no dialog and posts no result.
     */
    fun readAll(){
        viewModelScope.launch(Dispatchers.IO) {
            PictureUpdateController.readAllUploadFail()
        }
    }
    
}
