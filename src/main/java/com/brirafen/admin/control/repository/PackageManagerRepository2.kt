/*
 * Sends the package-management requests through mainApi and routes each reply to the caller's
 * HttpCallback through a wrapper observer. The two string-map methods encode the caller's params
 * with the device id through RequestParams.buildBody. The message method instead signs a
 * Map<String, Any> and sends that map itself. None of the methods return anything; results arrive
 * only through the callbacks.
 */
package com.brirafen.admin.control.repository

import com.brirafen.admin.db.bean.PackageManagerParentBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.net.codec.RequestSigner
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.listener.HttpCallback

/**
 * 包裹管理业务仓库。
 */
class PackageManagerRepository2 {

    /**
     * 查询积压包裹列表。
     */
    fun queryPackageManagers(
        params: Map<String, String>,
        onResultCallBack: HttpCallback<PackageManagerParentBean>,
    ) {
        // Only the caller's params are encoded here, because this method makes no call to
        // UserGuard.getRequestParams.
        HttpApiHelper.handleResponse(
            HttpApiHelper.getInstance().mainApi
                .searchRetentionOrders(
                    RequestParams.buildBody(params, UserGuard.getDeviceId())
                )
        ).subscribe(PackageManagerCallback(onResultCallBack))
    }

    /** 批量出库请求。 */
    fun postParamsRequest(
        params: Map<String, String>,
        onResultCallBack: HttpCallback<ResponseBooleanBean>
    ) {
        HttpApiHelper.handleResponse(
            HttpApiHelper.getInstance().mainApi.batchRetentionOrderOut(
                RequestParams.buildBody(params, UserGuard.getDeviceId())
            )
        ).subscribe(BooleanParamsCallback(onResultCallBack))
    }

    /** 以 Map<String, Any> 作为 body 的发送消息请求。 */
    fun postObjectParams(
        objParams: MutableMap<String, Any>,
        mCall: HttpCallback<ResponseBooleanBean>,
    ) {
        // Signing has to come first, because the very map passed to signMap is the one sent as the
        // request body.
        RequestSigner.signMap(objParams, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.sendOrderMessage(objParams))
            .subscribe(ObjectParamsCallback(mCall))
    }
}
