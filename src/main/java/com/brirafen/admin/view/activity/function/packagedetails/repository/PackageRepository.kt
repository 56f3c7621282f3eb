package com.brirafen.admin.view.activity.function.packagedetails.repository

import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.brirafen.dynetlib.http.listener.HttpCallback

class PackageRepository {

    fun queryExpressCompanies(params: MutableMap<String?, String?>, onResultCallBack: HttpCallback<List<ExpressCompany>>) {
        // A non-empty local list for type 0 is returned at once and no request is made. Only a
        // null or empty result goes to the server.
        val expressCompanys = ExpressCompanyDaoManager.getExpressCompanyWithType(0)
        if (expressCompanys != null && expressCompanys.size > 0) {
            onResultCallBack.onSuccess(expressCompanys)
        } else {
            HttpApiHelper.handleResponse(
                HttpApiHelper.getInstance().mainApi.getExpressCompanyList(RequestParams.buildBody(params, UserGuard.getDeviceId()))
            ).a(
                ExpressListCallback(onResultCallBack)
            )
        }
    }

    fun checkPackage(params: MutableMap<String?, String?>, onResultCallBack: HttpCallback<ResponseBooleanBean>) {
        HttpApiHelper.handleResponse(
            HttpApiHelper.getInstance().mainApi.checkPackage(RequestParams.buildBody(params, UserGuard.getDeviceId()))
        ).a(
            BooleanResultCallback(onResultCallBack)
        )
    }

    fun submitPackage(strSendOrderId: String, phoneNumber: String, shelfNo: String,expressId: String,isPushLogistic: Boolean, onResultCallBack: HttpCallback<ResponseBooleanBean>) {
        // Starts from the common request params and sets the package fields on top, so these keys
        // replace any existing entries of the same name.
        val params = UserGuard.getRequestParams(MyApplication.getInstance())
        params["SendOrderId"] = strSendOrderId
        params["Phone"] = phoneNumber
        params["ShelfNo"] = shelfNo
        params["ExpressId"] = expressId
        // Sent as the string "true" or "false".
        params["IsPushLogistic"] = isPushLogistic.toString()
        HttpApiHelper.handleResponse(
            HttpApiHelper.getInstance().mainApi.updatePackageInfo(RequestParams.buildBody(params, UserGuard.getDeviceId()))
        ).a(
            SubmitResultCallback(onResultCallBack)
        )
    }

    /**
     * This callback and the two below only forward success and error unchanged to the given
     * HttpCallback.
     */
    class ExpressListCallback(private val onResultCallBack: HttpCallback<List<ExpressCompany>>): ApiErrorObserver<List<ExpressCompany>>() {
        override fun onSuccess(t: List<ExpressCompany>) {
            onResultCallBack.onSuccess(t)
        }

        override fun onError(code: Int, errorMsg: String) {
            onResultCallBack.onError(code, errorMsg)
        }
    }

    class BooleanResultCallback(private val onResultCallBack: HttpCallback<ResponseBooleanBean>): ApiErrorObserver<ResponseBooleanBean>() {
        override fun onSuccess(t: ResponseBooleanBean) {
            onResultCallBack.onSuccess(t)
        }

        override fun onError(code: Int, errorMsg: String) {
            onResultCallBack.onError(code, errorMsg)
        }
    }

    class SubmitResultCallback(private val onResultCallBack: HttpCallback<ResponseBooleanBean>): ApiErrorObserver<ResponseBooleanBean>() {
        override fun onSuccess(t: ResponseBooleanBean) {
            onResultCallBack.onSuccess(t)
        }

        override fun onError(code: Int, errorMsg: String) {
            onResultCallBack.onError(code, errorMsg)
        }
    }
}
