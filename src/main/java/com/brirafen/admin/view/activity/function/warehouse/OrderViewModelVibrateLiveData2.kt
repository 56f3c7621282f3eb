/*
 * Factory whose invoke returns a new, empty MutableLiveData of Boolean each call.
 */
package com.brirafen.admin.view.activity.function.warehouse

import androidx.lifecycle.MutableLiveData

internal object OrderViewModelVibrateLiveData2 : Function0<MutableLiveData<Boolean>> {
    override fun invoke(): MutableLiveData<Boolean> = MutableLiveData<Boolean>()
}
