/*
 * Zero-argument factory giving a fresh, valueless MutableLiveData<Int> per invoke; nothing is
 * shared between calls.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlebox.phone

import androidx.lifecycle.MutableLiveData

object PageTypeFactory : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData()
    }
}
