/*
 * Factory whose invoke returns a new, empty MutableLiveData holding an ArrayList of Order on every
 * call.
 */
package com.brirafen.admin.view.activity.function.warehouse

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.db.entity.Order

internal object OrderViewModelWaitUploadOrdersLiveData2 : Function0<MutableLiveData<ArrayList<Order>>> {
    override fun invoke(): MutableLiveData<ArrayList<Order>> = MutableLiveData<ArrayList<Order>>()
}
