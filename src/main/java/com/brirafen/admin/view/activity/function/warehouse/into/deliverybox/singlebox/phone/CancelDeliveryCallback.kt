/*
 * Handles the cancel-delivery HTTP reply for SingleDeliveryViewModel: success and error both
 * dismiss the dialog before showing a cancellation toast.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlebox.phone

import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.dynetlib.http.callback.HttpCallback

class CancelDeliveryCallback(private val model: SingleDeliveryViewModel) :
    HttpCallback<ResponseBooleanBean>() {

    override fun onSuccess(data: ResponseBooleanBean) {
        model.sendDismissDialogMessage()
        data.let {
            // A true isExcuteResult adds the box-reopened wording; a false result or any error
            // shows only the plain cancelled toast.
            if (it.isExcuteResult) {
                model.sendShowToastMessage("重新开箱，已取消投递")
            } else {
                model.sendShowToastMessage("已取消投递")
            }
        }
    }

    override fun onError(code: Int, msg: String) {
        model.sendDismissDialogMessage()
        model.sendShowToastMessage("已取消投递")
    }
}
