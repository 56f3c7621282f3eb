/*
 * Returns a fresh, unset MutableLiveData<ArrayList<String>> on every invocation, suitable as a
 * lazy() initializer.
 */
package com.brirafen.admin.control.viewmodel

import androidx.lifecycle.MutableLiveData

object CompanyLivaDataLazy : Function0<MutableLiveData<ArrayList<String>>> {
    override fun invoke(): MutableLiveData<ArrayList<String>> {
        return MutableLiveData()
    }
}
