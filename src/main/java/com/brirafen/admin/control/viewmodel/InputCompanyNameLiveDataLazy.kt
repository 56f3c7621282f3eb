/*
 * Returns a fresh MutableLiveData<String> with no value on every invocation, suitable as a lazy()
 * initializer.
 */
package com.brirafen.admin.control.viewmodel

import androidx.lifecycle.MutableLiveData

object InputCompanyNameLiveDataLazy : Function0<MutableLiveData<String>> {
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData()
    }
}
