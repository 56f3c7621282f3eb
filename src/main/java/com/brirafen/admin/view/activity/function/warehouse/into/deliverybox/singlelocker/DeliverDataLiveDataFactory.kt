/*
 * Private function object that returns a new, unset MutableLiveData of DeliverData on each call,
 * so no two callers share one.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlelocker

import androidx.lifecycle.MutableLiveData

import com.brirafen.admin.db.bean.deliver.DeliverData

private object DeliverDataLiveDataFactory : () -> MutableLiveData<DeliverData> {
    override fun invoke(): MutableLiveData<DeliverData> {
        return MutableLiveData<DeliverData>()
    }

}
