/*
 * Asks the server whether the current account is authenticated. It gathers the common request
 * parameters, adds the account id, and encodes the map into a body with the device id. The API
 * call then goes through HttpApiHelper.handleResponse to a private observer, which hands a
 * successful result to the caller's HttpCallback.
 */
package com.brirafen.admin.control.repository

import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.UserIsAuthenticationBean
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.listener.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver

class AuthenticationRepository {

    fun checkAuthentication(call: HttpCallback<UserIsAuthenticationBean>) {
        val params = UserGuard.getBaseParams(MyApplication.getInstance())
        // AccountID is written into the map before buildBody, so it becomes part of the body that
        // buildBody produces from this map.
        params["AccountID"] = UserGuard.getUserAccountId()
        val body = RequestParams.buildBody(params, UserGuard.getDeviceId())

        HttpApiHelper.handleResponse(HttpApiHelper.instance.mainApi.getUserIsAuthentication(body)).subscribe(AuthenticationCallback(call))
    }

    private class AuthenticationCallback(private val callback: HttpCallback<UserIsAuthenticationBean>) :
            ApiErrorObserver<UserIsAuthenticationBean>() {
        override fun onSuccess(userIsAuthenticationBean: UserIsAuthenticationBean) {
            callback.onSuccess(userIsAuthenticationBean)
        }

        override fun onError(code: Int, errorMsg: String) {
        }

    }

}
