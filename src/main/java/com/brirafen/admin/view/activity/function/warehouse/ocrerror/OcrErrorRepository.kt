/*
 * Wraps the two network calls used for OCR error reporting: fetching an upload token for a given
 * file key, and posting the finished error report. Both merge in the shared user request
 * parameters from UserGuard, build a request body tied to the device id, and pass the API call
 * through HttpApiHelper.handleResponse. Each call is subscribed with a small observer that
 * forwards success and error straight to the caller's DataCallback, and the class keeps no state
 * between calls.
 */
package com.brirafen.admin.view.activity.function.warehouse.ocrerror

import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.QiniuBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.UserGuard
import com.brirafen.basic.core.mvvm.BaseMVVMMarker
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import app.net.callback.DataCallback
import okhttp3.RequestBody

class OcrErrorRepository : BaseMVVMMarker() {

    fun fetchQiniuToken(fileName: String, call: DataCallback<QiniuBean>) {
        val params = HashMap<String, String>()
        params["FileKey"] = fileName
        params["Type"] = "8"

        // User parameters are merged after FileKey and Type, so a user parameter with the same key
        // would overwrite them.
        params.putAll(UserGuard.getRequestParams(MyApplication.getInstance()))
        val body: RequestBody = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.instance.mainApi.getQiniuToken(body))
            .subscribe(QiniuTokenCallback(call))
    }

    fun uploadOcrError(uploadParams: HashMap<String, String>, call: DataCallback<ResponseBooleanBean>) {
        // The caller's map is changed in place, so after this call it also holds the user
        // parameters.
        uploadParams.putAll(UserGuard.getRequestParams(MyApplication.getInstance()))
        val body: RequestBody = RequestParams.buildBody(uploadParams, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.instance.mainApi.postOcrError(body))
            .subscribe(OcrErrorUploadCallback(call))
    }

    /**
     * Adapts the observer's success and error hooks to the caller's DataCallback with no extra
     * handling.
     */
    class QiniuTokenCallback(private val call: DataCallback<QiniuBean>) :
        ApiErrorObserver<QiniuBean>() {

        override fun onSuccess(data: QiniuBean) = call.onSuccess(data)

        override fun onError(code: Int, errorMsg: String) = call.onError(code, errorMsg)
    }

    class OcrErrorUploadCallback(private val call: DataCallback<ResponseBooleanBean>) :
        ApiErrorObserver<ResponseBooleanBean>() {
        override fun onSuccess(data: ResponseBooleanBean) = call.onSuccess(data)
        override fun onError(code: Int, errorMsg: String) = call.onError(code, errorMsg)
    }
}
