/*
 * Returns a new MutableLiveData<DeliverData> with no value set on every invocation, usable as a
 * lazy() initializer.
 */
package com.brirafen.admin.control.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.db.bean.deliver.DeliverData

object DeliverDataLiveDataLazy : Function0<MutableLiveData<DeliverData>> {
    override fun invoke(): MutableLiveData<DeliverData> {
        return MutableLiveData()
    }
}
