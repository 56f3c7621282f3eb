/*
 * Private function object that returns a new, unset MutableLiveData of Long on each call.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlelocker

import androidx.lifecycle.MutableLiveData

private object ConfirmTimeOutLiveDataFactory : () -> MutableLiveData<Long> {
    override fun invoke(): MutableLiveData<Long> {
        return MutableLiveData<Long>()
    }

}
