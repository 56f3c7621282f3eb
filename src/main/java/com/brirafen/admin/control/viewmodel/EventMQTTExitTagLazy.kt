/*
 * Returns a new, unset MutableLiveData<Boolean> each invocation, for use as a lazy() initializer.
 */
package com.brirafen.admin.control.viewmodel

import androidx.lifecycle.MutableLiveData

object EventMQTTExitTagLazy : Function0<MutableLiveData<Boolean>> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}
