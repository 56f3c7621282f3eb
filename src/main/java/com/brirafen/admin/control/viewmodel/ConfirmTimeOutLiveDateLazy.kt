/*
 * Returns a new, unset MutableLiveData<Long> each invocation, for use as a lazy() initializer.
 */
package com.brirafen.admin.control.viewmodel

import androidx.lifecycle.MutableLiveData

object ConfirmTimeOutLiveDateLazy : Function0<MutableLiveData<Long>> {
    override fun invoke(): MutableLiveData<Long> {
        return MutableLiveData()
    }
}
