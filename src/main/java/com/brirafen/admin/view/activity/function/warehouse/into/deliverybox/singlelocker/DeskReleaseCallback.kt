/*
 * Handles the reply to a desk release request. On success it sets the shared released flag and
 * moves to the next desk only when deskType equals EXITCODE_CHANGE_NEXT. It then dismisses the
 * dialog and posts status 107.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlelocker

import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.deliver.ViewObserStatus

import app.net.callback.DataCallback

import kotlin.jvm.internal.Ref

class DeskReleaseCallback(
    private val released: Ref.BooleanRef,
    private val deskType: Int,
    private val model: SingleDeliverConfirmModel
) : DataCallback<ResponseBooleanBean> {

    override fun onSuccess(bean: ResponseBooleanBean?) {
        released.element = true
        if (deskType == SingleDeliverConfirmModel.EXITCODE_CHANGE_NEXT) {
            model.changeNextDesk()
        }
        model.sendDismissDialogMessage()
        model.viewStatusLivaData.postValue(
            ViewObserStatus(
                107,
                "格口释放结束"
            )
        )
    }

    override fun onError(code: Int, message: String?) {
        model.sendDismissDialogMessage()
        // On error the flag is still set, so it reads true whichever way the request ends.
        released.element = true
    }
}
