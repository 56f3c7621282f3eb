/*
 * Private function object that returns a new MutableLiveData of a string list, with no value set,
 * on each call.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlelocker

import androidx.lifecycle.MutableLiveData

import java.util.ArrayList

private object CompanyLiveDataFactory : () -> MutableLiveData<ArrayList<String>> {
    override fun invoke(): MutableLiveData<ArrayList<String>> {
        return MutableLiveData<ArrayList<String>>()
    }

}
