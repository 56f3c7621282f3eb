/*
 * Private function object that returns a new, unset MutableLiveData of MainDeviceBean on each
 * call, so callers never share one.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlelocker

import androidx.lifecycle.MutableLiveData

import com.brirafen.admin.db.MQTTBean.MainDeviceBean

private object OpenMainDeviceLiveDataFactory : () -> MutableLiveData<MainDeviceBean> {
    override fun invoke(): MutableLiveData<MainDeviceBean> {
        return MutableLiveData<MainDeviceBean>()
    }

}
