/*
 * Counts a shared seconds counter down once per second and posts each tick to the model's view
 * status: 402 with the seconds left, then 403 at zero. A counter starting at 3 posts 402 (2s), 402
 * (1s), then 403.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlelocker

import com.brirafen.admin.db.bean.deliver.ViewObserStatus

import kotlin.jvm.internal.Ref

private suspend fun cancelAppendOderTimeOutTask(
    cancelAppendOderTimeOut: Ref.IntRef,
    model: SingleDeliverConfirmModel
) {
    while (true) {
        // The counter is held in a Ref, so the caller sees each decrement.
        cancelAppendOderTimeOut.element--
        if (cancelAppendOderTimeOut.element == 0) {
            model.viewStatusLivaData.postValue(ViewObserStatus(403, "取消追加"))
        } else {
            model.viewStatusLivaData.postValue(
                ViewObserStatus(
                    402,
                    "取消追加(${cancelAppendOderTimeOut.element}s)"
                )
            )
        }

        // Testing <= 0 also ends the loop after one post when the counter started at zero or
        // below.
        if (cancelAppendOderTimeOut.element <= 0) {
            break
        }
        //间隔1s发送一次
        kotlinx.coroutines.delay(1000L)
    }
}
