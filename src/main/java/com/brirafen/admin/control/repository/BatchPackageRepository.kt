/*
 * Fetches the selection data for batch locker deposits. It builds a request body from the current
 * user's request parameters and the device id, sends it through the shared main API, and
 * subscribes a private observer that forwards the result or an error code and message to the
 * caller's DataCallback. Nothing is kept between calls.
 */
package com.brirafen.admin.control.repository

import app.net.callback.DataCallback
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.BatchPackageSelectBean
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.UserGuard
import com.brirafen.basic.core.mvvm.BaseMVVMMarker
import com.brirafen.dynetlib.http.callback.ApiErrorObserver

/**
 * 说明：批量投柜仓库类
 */
class BatchPackageRepository: BaseMVVMMarker() {

    /**
     * 获取批量投柜选择信息
     * */
    fun queryBatchPackages(mCall: DataCallback<BatchPackageSelectBean>) {
        val params = UserGuard.getRequestParams(MyApplication.getInstance())
        val body = RequestParams.buildBody(params, UserGuard.getDeviceId())

        val source = HttpApiHelper.getInstance().mainApi.getBatchPackageSelect(body)
        // The method returns nothing. Results reach the caller only through the
        // BatchPackageCallback subscribed here.
        HttpApiHelper.handleResponse(source)
            .subscribe(BatchPackageCallback(mCall))
    }

    /**
     * 批量投柜回调
     * */
    private class BatchPackageCallback(private val callback: DataCallback<BatchPackageSelectBean>): ApiErrorObserver<BatchPackageSelectBean>() {
        override fun onSuccess(t: BatchPackageSelectBean?) {
            // A null body is passed on unchanged, so the caller's onSuccess has to handle null.
            callback.onSuccess(t)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }

}
