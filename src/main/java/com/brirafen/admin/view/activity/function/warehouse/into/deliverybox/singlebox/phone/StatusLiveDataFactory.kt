/*
 * Zero-argument factory returning a new MutableLiveData<StatusLiveData> with no value, so each
 * status stream starts empty and separate.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlebox.phone

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.db.bean.deliver.singlebox.StatusLiveData

internal object StatusLiveDataFactory: () -> MutableLiveData<StatusLiveData> {
    override fun invoke(): MutableLiveData<StatusLiveData> {
        return MutableLiveData()
    }
}
