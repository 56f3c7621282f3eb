/*
 * Holds two calls for the package-management search. loadPackageManager sends a built body and
 * replies through PackageManagerCallback. submitParamsBoolean sends the map itself after signing
 * it and replies through ObjectParamsCallback.
 */
package com.brirafen.admin.control.repository

import com.brirafen.admin.db.bean.PackageManagerParentBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.net.codec.RequestSigner
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.listener.HttpCallback

/** 包裹管理搜索：分页查询与发送取件通知。 */
class PackageManagerRepository {

    /**
     * The caller's params are sent as they are; only the device id is added when the body is
     * built.
     */
    fun loadPackageManager(params: Map<String, String>, onResultCallBack: HttpCallback<PackageManagerParentBean>) {
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi
            .getPackageManager(RequestParams.buildBody(params, UserGuard.getDeviceId())))
            .subscribe(PackageManagerCallback(onResultCallBack))
    }

    /** The map carries the Data list next to the common params; it is signed in place and sent as the body. */
    fun submitParamsBoolean(params: MutableMap<String, Any?>, mCall: HttpCallback<ResponseBooleanBean>) {
        RequestSigner.signMap(params, UserGuard.getDeviceId())
        // The cast is unchecked, so the same signed map object goes out with no copy or filtering
        // of null values.
        @Suppress("UNCHECKED_CAST")
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.sendOrderMessage(params as Map<String, Any>))
            .subscribe(ObjectParamsCallback(mCall))
    }
}
