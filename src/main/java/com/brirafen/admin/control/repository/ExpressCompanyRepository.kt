/*
 * Sends requests that manage a station's express companies to a remote API and passes each outcome
 * to the caller's DataCallback. Most methods start from the user's base request parameters, add
 * their own keys, and encode the map together with the device id. Each then calls one mainApi
 * endpoint, passes it through handleResponse, and forwards onSuccess and onError to the callback
 * unchanged. upload instead sends a JSON body, and submit and updateParams sign a map the caller
 * supplies. Only upload touches local storage, and no method depends on another having been called
 * first.
 */
package com.brirafen.admin.control.repository

import app.net.callback.DataCallback
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.ExpressCompanyUpdate
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.UpdateServicsToList
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.JsonBodies
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.net.codec.RequestSigner
import com.brirafen.admin.utils.UserGuard
import com.brirafen.basic.core.mvvm.BaseMVVMMarker
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.google.gson.Gson

class ExpressCompanyRepository : BaseMVVMMarker(){

    /**
     * Wraps the single company in a list, so the same list object is both turned into request data
     * by getDatas and later written to the local DAO.
     */
    fun upload(expressCompany: ExpressCompany, call: DataCallback<ResponseBooleanBean>) {
        val expressCompanyList = arrayListOf<ExpressCompany>()
        expressCompanyList.add(expressCompany)
        val params = UpdateServicsToList(UserGuard.getRequestParams(MyApplication.instance), ExpressCompanyUpdate().getDatas(expressCompanyList, 0),UserGuard.getDeviceId())
        // This body is Gson JSON of the UpdateServicsToList object rather than a
        // RequestParams.buildBody form, so the device id travels inside that object.
        val body = JsonBodies.toRequestBody(Gson().toJson(params))
        val disposable = HttpApiHelper.helper.getInstance().mainApi.updateReceiveCompanies(body)
        HttpApiHelper.helper.handleResponse(disposable)
            .subscribe(object : ApiErrorObserver<ResponseBooleanBean>() {
                override fun onSuccess(result: ResponseBooleanBean) {
                    // The callback fires before the local insert, so a caller reacting to success
                    // may read the DAO before the company is stored.
                    call.onSuccess(result)
                    // The company is stored locally only when the server both answers and reports
                    // isExcuteResult true. A false result or an onError leaves the DAO untouched.
                    if (result.isExcuteResult) {
                        ExpressCompanyDaoManager.insertExpress(expressCompanyList)
                    }
                }

                override fun onError(code: Int, errorMsg: String) {
                    call.onError(code, errorMsg)
                }
            })
    }

    fun delete(expressCompany: ExpressCompany, call: DataCallback<ResponseBooleanBean>) {
        // The map returned by getRequestParams is written to directly here, whereas the other
        // methods copy it into a fresh HashMap first.
        val params = UserGuard.getRequestParams(MyApplication.instance)
        params["ExpressId"] = expressCompany.expressId
        val body = RequestParams.buildBody(params, UserGuard.getDeviceId())
        // Only the server is asked to remove the company; this method makes no
        // ExpressCompanyDaoManager call.
        val disposable = HttpApiHelper.helper.getInstance().mainApi.removeStationExpressSet(body)
        HttpApiHelper.helper.handleResponse(disposable)
            .subscribe(object : ApiErrorObserver<ResponseBooleanBean>() {
                override fun onSuccess(result: ResponseBooleanBean) {
                    call.onSuccess(result)
                }

                override fun onError(code: Int, errorMsg: String) {
                    call.onError(code, errorMsg)
                }
            })
    }


    fun getExpressCompany(expressCompanyId: String, call: DataCallback<ExpressCompany>) {
        // The map's values are nullable so the base parameters can be copied in with putAll before
        // ExpressId is added.
        val params = HashMap<String, String?>()
        val requestParams = UserGuard.getRequestParams(MyApplication.instance)
        params.putAll(requestParams)
        params["ExpressId"] = expressCompanyId
        val disposable = HttpApiHelper.helper.getInstance().mainApi.getExpressCompany(RequestParams.buildBody(params, UserGuard.getDeviceId()))
        HttpApiHelper.helper.handleResponse(disposable)
            .subscribe(object : ApiErrorObserver<ExpressCompany>() {
                // The response is delivered as a parsed ExpressCompany, not as a
                // ResponseBooleanBean.
                override fun onSuccess(result: ExpressCompany) {
                    call.onSuccess(result)
                }

                override fun onError(code: Int, errorMsg: String) {
                    call.onError(code, errorMsg)
                }
            })
    }

    fun getExpressCompanyList(call: DataCallback<List<ExpressCompany>>) {
        val requestParams = UserGuard.getRequestParams(MyApplication.instance)
        // No keys beyond the base request parameters are sent; the server returns the whole list.
        val disposable = HttpApiHelper.helper.getInstance().mainApi.getExpressCompanyList(RequestParams.buildBody(requestParams, UserGuard.getDeviceId()))
        HttpApiHelper.helper.handleResponse(disposable)
            .subscribe(object : ApiErrorObserver<List<ExpressCompany>>() {
                override fun onSuccess(result: List<ExpressCompany>) {
                    call.onSuccess(result)
                }

                override fun onError(code: Int, errorMsg: String) {
                    call.onError(code, errorMsg)
                }
            })
    }

    fun setArrivalType(expressCompanyId: String, arrivalType: Int, call: DataCallback<ResponseBooleanBean>) {
        val params = HashMap<String, String?>()
        val requestParams = UserGuard.getRequestParams(MyApplication.instance)
        params.putAll(requestParams)
        params["ExpressId"] = expressCompanyId
        // The Int is sent as its decimal string; for example, arrivalType 2 becomes "2".
        params["ArrivalType"] = arrivalType.toString()
        val disposable = HttpApiHelper.helper.getInstance().mainApi.setArrivalType(RequestParams.buildBody(params, UserGuard.getDeviceId()))
        HttpApiHelper.helper.handleResponse(disposable)
            .subscribe(object : ApiErrorObserver<ResponseBooleanBean>() {
                override fun onSuccess(result: ResponseBooleanBean) {
                    call.onSuccess(result)
                }

                override fun onError(code: Int, errorMsg: String) {
                    call.onError(code, errorMsg)
                }
            })
    }

    fun setReport(isReport: Boolean,expressCompanyId: String, call: DataCallback<ResponseBooleanBean>) {
        val params = HashMap<String, String?>()
        val requestParams = UserGuard.getRequestParams(MyApplication.instance)
        params.putAll(requestParams)
        params["ExpressId"] = expressCompanyId
        // The flag is encoded as "1" for true and "2" for false, not "0" and "1" and not "true"
        // and "false".
        params["IsReport"] = if(isReport) "1" else "2"
        val disposable = HttpApiHelper.helper.getInstance().mainApi.setReport(RequestParams.buildBody(params, UserGuard.getDeviceId()))
        HttpApiHelper.helper.handleResponse(disposable)
            .subscribe(object : ApiErrorObserver<ResponseBooleanBean>() {
                override fun onSuccess(result: ResponseBooleanBean) {
                    call.onSuccess(result)
                }

                override fun onError(code: Int, errorMsg: String) {
                    call.onError(code, errorMsg)
                }
            })
    }

    fun setDispatchFee(price: String, expressCompanyId: String, call: DataCallback<ResponseBooleanBean>) {
        val params = HashMap<String, String>()
        val requestParams = UserGuard.getRequestParams(MyApplication.instance)
        params.putAll(requestParams)
        // This endpoint takes the key ExpressCompanyId, while the sibling methods use ExpressId.
        params["ExpressCompanyId"] = expressCompanyId
        // The price string is sent exactly as given, with no parsing or formatting here.
        params["DispatchFee"] = price
        val disposable = HttpApiHelper.helper.getInstance().mainApi.setDispatchFee(RequestParams.buildBody(params, UserGuard.getDeviceId()))
        HttpApiHelper.helper.handleResponse(disposable)
            .subscribe(object : ApiErrorObserver<ResponseBooleanBean>() {
                override fun onSuccess(result: ResponseBooleanBean) {
                    call.onSuccess(result)
                }

                override fun onError(code: Int, errorMsg: String) {
                    call.onError(code, errorMsg)
                }
            })
    }

    fun setJdSyncClosed(expressCompanyId: String,isClosedJDSync:Boolean, call: DataCallback<ResponseBooleanBean>) {
        val params = HashMap<String, String>()
        val requestParams = UserGuard.getRequestParams(MyApplication.instance)
        params.putAll(requestParams)
        params["ExpressId"] = expressCompanyId
        // Boolean.toString gives "true" or "false", unlike the "1"/"2" encoding in setReport.
        params["IsClosedJDSync"] = isClosedJDSync.toString()
        val disposable = HttpApiHelper.helper.getInstance().mainApi.setJdSyncClosed(RequestParams.buildBody(params, UserGuard.getDeviceId()))
        HttpApiHelper.helper.handleResponse(disposable)
            .subscribe(object : ApiErrorObserver<ResponseBooleanBean>() {
                override fun onSuccess(result: ResponseBooleanBean) {
                    call.onSuccess(result)
                }

                override fun onError(code: Int, errorMsg: String) {
                    call.onError(code, errorMsg)
                }
            })
    }

    fun updateStatus(expressCompanyId: String,status:Int,replaceSignTime:Int, call: DataCallback<ResponseBooleanBean>) {
        val params = HashMap<String, String>()
        val requestParams = UserGuard.getRequestParams(MyApplication.instance)
        params.putAll(requestParams)
        params["ExpressId"] = expressCompanyId
        params["Status"] = status.toString()
        // Both Ints are sent as decimal strings; for example, status 1 and replaceSignTime 30
        // become "1" and "30".
        params["ReplaceSignTime"] = replaceSignTime.toString()
        val disposable = HttpApiHelper.helper.getInstance().mainApi.updateStationExpressStatus(RequestParams.buildBody(params, UserGuard.getDeviceId()))
        HttpApiHelper.helper.handleResponse(disposable)
            .subscribe(object : ApiErrorObserver<ResponseBooleanBean>() {
                override fun onSuccess(result: ResponseBooleanBean) {
                    call.onSuccess(result)
                }

                override fun onError(code: Int, errorMsg: String) {
                    call.onError(code, errorMsg)
                }
            })
    }

    fun submit(params: HashMap<String, Any>, call: DataCallback<ResponseBooleanBean>) {
        // The return value of sign is not used, and the same map object, as sign leaves it, is
        // sent next. The caller's map is therefore the request, including whatever sign puts into
        // it.
        RequestSigner.sign(params, UserGuard.getDeviceId())
        // The cast only widens HashMap to the Map type that addStationExpress takes; the entries
        // are unchanged.
        val disposable = HttpApiHelper.helper.getInstance().mainApi.addStationExpress(params as Map<String, Any>)
        HttpApiHelper.helper.handleResponse(disposable)
            .subscribe(object : ApiErrorObserver<ResponseBooleanBean>() {
                override fun onSuccess(result: ResponseBooleanBean) {
                    call.onSuccess(result)
                }

                override fun onError(code: Int, errorMsg: String) {
                    call.onError(code, errorMsg)
                }
            })
    }

    /**
     * Follows the same sign-then-send path as submit, but posts to setStationPreparationByJD.
     */
    fun updateParams(params: HashMap<String, Any>, call: DataCallback<ResponseBooleanBean>) {
        RequestSigner.sign(params, UserGuard.getDeviceId())
        val disposable = HttpApiHelper.helper.getInstance().mainApi.setStationPreparationByJD(params as Map<String, Any>)
        HttpApiHelper.helper.handleResponse(disposable)
            .subscribe(object : ApiErrorObserver<ResponseBooleanBean>() {
                override fun onSuccess(result: ResponseBooleanBean) {
                    call.onSuccess(result)
                }

                override fun onError(code: Int, errorMsg: String) {
                    call.onError(code, errorMsg)
                }
            })
    }
}
