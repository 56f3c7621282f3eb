/*
 * Private function object that returns a new, unset MutableLiveData of OpenBoxModel on each call,
 * so callers never share one.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlelocker

import androidx.lifecycle.MutableLiveData

import com.brirafen.admin.db.bean.OpenBoxModel

private object ConfirmOrderLiveDataFactory : () -> MutableLiveData<OpenBoxModel> {
    override fun invoke(): MutableLiveData<OpenBoxModel> {
        return MutableLiveData<OpenBoxModel>()
    }

}
