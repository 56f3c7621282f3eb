/*
 * Fetches one page of multi-package groups. The request map comes from UserGuard's common
 * parameters plus paging fields. It goes out as a body built with the device id, and the parsed
 * result reaches the caller through ProvinceListCallback.
 */
package com.brirafen.admin.control.repository

import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.MultiPackageParent
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.listener.HttpCallback

/** 一人多包裹：同一手机号在站内的多个包裹。 */
class MultiPackageRepository {

    /**
     * page defaults to 1. The page size is always 20, and a fresh parameter map is taken on each
     * call.
     */
    fun loadMultiPackage(page: Int = 1, callback: HttpCallback<MultiPackageParent>) {
        val params = UserGuard.getRequestParams(MyApplication.getInstance())
        params["Page"] = page.toString()
        params["PageSize"] = "20"
        // handleResponse wraps the API call, and ProvinceListCallback passes the result to the
        // caller's callback.
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi
            .getMultiPackageList(RequestParams.buildBody(params, UserGuard.getDeviceId())))
            .subscribe(ProvinceListCallback(callback))
    }
}
