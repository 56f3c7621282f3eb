/*
 * Returns a new MutableLiveData<OpenBoxModel> with no value set on every invocation, usable as a
 * lazy() initializer.
 */
package com.brirafen.admin.control.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.db.bean.OpenBoxModel

object ConfirmOrderLiveDataLazy : Function0<MutableLiveData<OpenBoxModel>> {
    override fun invoke(): MutableLiveData<OpenBoxModel> {
        return MutableLiveData()
    }
}
