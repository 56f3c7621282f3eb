/*
 * A view model that shows a loading dialog, queries batch packages through BatchPackageRepository,
 * and publishes either the result's deviceType as text or an error message to checkResultLiveData.
 */
package com.brirafen.admin.control.viewmodel

import app.net.callback.DataCallback
import com.brirafen.admin.db.bean.BatchPackageSelectBean
import com.brirafen.basic.core.mvvm.BaseViewModel

class DeliverLaunchModel : BaseViewModel() {

    //批量查询
    private val repository by lazy(BatchPackageRepositoryLazy)

    // 设备信息查询结果
    val checkResultLiveData by lazy(CheckResultLiveDataLazy)


    /**
     * 获取设备信息
     */
    fun requestStationDeviceInfo() {
        sendShowLoadingDialogMessage()

        repository.queryBatchPackages(object :
            DataCallback<BatchPackageSelectBean> {
            override fun onSuccess(bean: BatchPackageSelectBean?) {
                sendDismissDialogMessage()
                // A null bean makes this the literal string "null", because toString on a null
                // receiver returns it.
                checkResultLiveData.value = bean?.deviceType.toString()
            }

            override fun onError(code: Int, msg: String?) {
                sendDismissDialogMessage()
                // A null msg is replaced by a fixed failure text.
                checkResultLiveData.value = msg ?: "设备信息获取失败"
            }
        })
    }

}
