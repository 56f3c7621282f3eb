/*
 * Each invoke returns a separate MutableLiveData<Int> that holds no value until the count is set
 * or posted.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlebox.phone

import androidx.lifecycle.MutableLiveData

/**
 * 描述:大箱格口数量
 */
internal object LargeCountFactory: () -> MutableLiveData<Int>{
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData()
    }
}
