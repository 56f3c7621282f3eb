/*
 * Private function object that returns a new, unset MutableLiveData of ViewObserStatus on each
 * call, so callers never share one.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlelocker

import androidx.lifecycle.MutableLiveData

import com.brirafen.admin.db.bean.deliver.ViewObserStatus

private object ViewStatusLiveDataFactory : () -> MutableLiveData<ViewObserStatus> {
    override fun invoke(): MutableLiveData<ViewObserStatus> {
        return MutableLiveData<ViewObserStatus>()
    }

}
