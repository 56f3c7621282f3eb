/*
 * Private function object that returns a new MutableLiveData of an MQTTServiceBox list, with no
 * value set, on each call, so callers never share one.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlelocker

import androidx.lifecycle.MutableLiveData

import com.brirafen.admin.db.MQTTBean.MQTTServiceBox

import java.util.ArrayList

private object OpenBoxListLiveDataFactory : () -> MutableLiveData<ArrayList<MQTTServiceBox>> {
    override fun invoke(): MutableLiveData<ArrayList<MQTTServiceBox>> {
        return MutableLiveData<ArrayList<MQTTServiceBox>>()
    }

}
