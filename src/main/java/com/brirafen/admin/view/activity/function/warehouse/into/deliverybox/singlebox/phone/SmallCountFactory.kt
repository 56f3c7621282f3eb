/*
 * Each call yields its own empty MutableLiveData<Int>, with no value until one is set or posted.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlebox.phone

import androidx.lifecycle.MutableLiveData

internal object SmallCountFactory: () -> MutableLiveData<Int>{
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData()
    }
}
