/*
 * Looks up a station name for the given parameters. The request body is built with the device id
 * and the answer arrives as a string map through ProvinceListCallback.
 */
package com.brirafen.admin.control.repository

import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.listener.HttpCallback

/** 京东站点报备：用网点ID与账号查询站点名称（StationName）。 */
class SecureParamsRepository {

    /**
     * The params are passed through as given; ProvinceListCallback relays the result to the
     * caller.
     */
    fun loadSecureParams(params: Map<String, String>, callback: HttpCallback<HashMap<String, String>>) {
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi
            .getJdStationName(RequestParams.buildBody(params, UserGuard.getDeviceId())))
            .subscribe(ProvinceListCallback(callback))
    }
}
