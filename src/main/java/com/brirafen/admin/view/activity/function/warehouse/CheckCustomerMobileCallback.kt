/*
 * Handles the reply to a lookup of whether a phone number belongs to a member. It sets the order's
 * customer name from the reply, then inserts the order on an IO coroutine in the view model's
 * scope and reposts the pending-upload list so its observers run again.
 */
package com.brirafen.admin.view.activity.function.warehouse

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.net.callback.DataCallback
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.entity.Order
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import java.util.ArrayList

/**
 * 获取手机号是否存在 会员
 * */
class CheckCustomerMobileCallback(
    private val order: Order,
    private val viewModel: OrderViewModel,
    private val waitUploadOrdersLiveData: MutableLiveData<ArrayList<Order>>
) :
    DataCallback<ResponseBooleanBean> {
    override fun onSuccess(t: ResponseBooleanBean) {
        // A true result carries the member's name in the message field; any other result labels
        // the order as a new user.
        if (t.isExcuteResult) {
            order.customerName = t.excuteMsg
        } else {
            order.customerName = "新用户"
        }
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            delay(500)
            viewModel.insetNewPackageInOrder(order)
            withContext(Dispatchers.IO) {
                waitUploadOrdersLiveData.postValue(waitUploadOrdersLiveData.value)
            }
        }
    }

    override fun onError(errorCode: Int, errorMsg: String) {}

}
