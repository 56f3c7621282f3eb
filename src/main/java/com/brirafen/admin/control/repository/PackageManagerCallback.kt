/*
 * Wraps the HttpCallback given to PackageManagerRepository2.queryPackageManagers so it can be
 * subscribed as an ApiErrorObserver. The PackageManagerParentBean, or the error code and message,
 * pass through unchanged.
 */
package com.brirafen.admin.control.repository

import com.brirafen.admin.db.bean.PackageManagerParentBean
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.brirafen.dynetlib.http.listener.HttpCallback

/** 包裹列表查询回调包装器。 */
class PackageManagerCallback(
    private val onResultCallBack: HttpCallback<PackageManagerParentBean>,
) : ApiErrorObserver<PackageManagerParentBean>() {
    override fun onSuccess(t: PackageManagerParentBean) = onResultCallBack.onSuccess(t)
    override fun onError(code: Int, errorMsg: String) =
        onResultCallBack.onError(code, errorMsg)
}
