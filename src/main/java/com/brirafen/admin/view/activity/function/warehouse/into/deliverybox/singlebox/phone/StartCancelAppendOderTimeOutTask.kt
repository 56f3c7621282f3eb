/*
 * Suspends while decrementing the caller's shared counter once per second, posting status 402 with
 * the remaining seconds and 403 at zero; postValue allows posting off the main thread.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlebox.phone

import com.brirafen.admin.db.bean.deliver.singlebox.StatusLiveData
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

/**
 * Counts down once per second, posting the remaining seconds until zero is reached.
 */
suspend fun SingleDeliveryViewModel.startCancelAppendOderTimeOutTask(cancelAppendOderTimeOut: Ref.IntRef) {
    do {
        cancelAppendOderTimeOut.element -= 1
        if (cancelAppendOderTimeOut.element == 0) {
            statusLiveData.postValue(StatusLiveData(403, "取消追加"))
        } else {
            statusLiveData.postValue(
                StatusLiveData(402, "取消追加(${cancelAppendOderTimeOut.element}s)"))
        }
        // Starting at 3 posts (2s), (1s), then 403 after two one-second waits; starting at 0 or
        // below posts one 402 and exits.
        if (cancelAppendOderTimeOut.element <= 0) {
            break
        }
        delay(1000)
    } while (true)
}
