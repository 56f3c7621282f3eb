/*
 * Zero-argument factory that returns a new MutableLiveData<Boolean>, holding no value until one is
 * set, on each invoke.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlebox.phone

import androidx.lifecycle.MutableLiveData

internal object EventResetPhoneFactory: () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}
