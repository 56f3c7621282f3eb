/*
 * Validates price values and sends fee DTOs to PostExpressRepository, reporting progress through
 * BaseViewModel's loading, dismiss and toast messages. Both save overloads post true to
 * saveSuccessLiveData only when the response's isExcuteResult is set, and the activity observes
 * that LiveData to close itself.
 */
package com.brirafen.admin.view.activity.mine.expresscompany.post.price.editnormal

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.control.repository.PostExpressRepository
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.expresscompany.post.SaveStationPostFeeDTO
import com.brirafen.admin.db.bean.expresscompany.post.StationPostSmartBoxFeeDTO
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.HttpCallback

class EditPostExpressPriceViewModel : BaseViewModel() {

    private val repository: PostExpressRepository by lazy { PostExpressRepository() }

    /**
     * Only ever set to true; failures leave it unchanged and show up as toasts instead.
     */
    val saveSuccessLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /**
     * 检查价格栏输入的内容
     */
    fun check(price: Float?): Boolean {

        // Both bounds are inclusive: 0 passes, -1 fails and 1000 fails.
        return if (price == null || price < 0 || price > 999.99) {
            sendShowToastMessage("价格数值必须在0-999.99之间")
            false
        } else {
            true
        }
    }

    fun save(dto: SaveStationPostFeeDTO) {
        sendShowLoadingDialogMessage()
        // Both callbacks dismiss the loading dialog; the server's message is shown as a toast even
        // when the save did not succeed.
        repository.saveStationPostFee(dto, object : HttpCallback<ResponseBooleanBean>() {
            override fun onSuccess(t: ResponseBooleanBean) {
                sendDismissDialogMessage()
                sendShowToastMessage(t.excuteMsg)
                if (t.isExcuteResult) {
                    saveSuccessLiveData.value = true
                }
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }

        })
    }

    /**
     * Follows the same flow for the smart box fee through saveSmartBoxFee and signals success on
     * the same LiveData.
     */
    fun save(dto: StationPostSmartBoxFeeDTO){
        sendShowLoadingDialogMessage()
        repository.saveSmartBoxFee(dto, object : HttpCallback<ResponseBooleanBean>() {
            override fun onSuccess(t: ResponseBooleanBean) {
                sendDismissDialogMessage()
                sendShowToastMessage(t.excuteMsg)
                if (t.isExcuteResult) {
                    saveSuccessLiveData.value = true
                }
            }

            override fun onError(code: Int, errorMsg: String) {
                sendDismissDialogMessage()
                sendShowToastMessage(errorMsg)
            }

        })
    }
}
