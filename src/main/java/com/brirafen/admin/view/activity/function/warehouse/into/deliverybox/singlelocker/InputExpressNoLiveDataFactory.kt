/*
 * Private function object that returns a new, unset MutableLiveData of String on each call.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlelocker

import androidx.lifecycle.MutableLiveData

private object InputExpressNoLiveDataFactory : () -> MutableLiveData<String> {
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData<String>()
    }

}
