/*
 * Private function object that returns a new, unset MutableLiveData of Int on each call.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlelocker

import androidx.lifecycle.MutableLiveData

private object ConfirmInfoStatusLiveDataFactory : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData<Int>()
    }

}
