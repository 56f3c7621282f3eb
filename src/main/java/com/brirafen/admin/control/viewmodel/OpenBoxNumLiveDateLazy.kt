/*
 * Returns a new, unset MutableLiveData<Int> each invocation, for use as a lazy() initializer.
 */
package com.brirafen.admin.control.viewmodel

import androidx.lifecycle.MutableLiveData

object OpenBoxNumLiveDateLazy : Function0<MutableLiveData<Int>> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData()
    }
}
