/*
 * Sends the JD payment and station report requests through HttpApiHelper's main API and returns
 * the results through caller callbacks. Each request body is built by RequestParams.buildBody with
 * the device ID. The payment request uses the caller's map, and the station report uses
 * UserGuard's parameters for the context. The presenter acts as its own model, and its release()
 * is empty. The two private observers only forward success and error to the callback they wrap.
 */
package com.brirafen.admin.view.activity.function.warehouse.out.expressnumber.k

import android.content.Context
import app.net.callback.DataCallback
import com.brirafen.admin.db.bean.JDPaymentBean
import com.brirafen.admin.db.bean.JdStationReportInfo
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.listener.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter
import com.solbelix.framelibrary.avtivity.mvp.MvpView
import com.solbelix.framelibrary.avtivity.mvp.Releasable

class JdPaymentPresenter(context: Context) : BasePresenter<MvpView, Releasable>(context), Releasable {

    /**
     * The presenter is its own model, so the base class gets this object whenever it asks for one.
     */
    override fun createModel(): Releasable = this

    override fun release() {
    }

    fun requestPayment(param: Map<String, String>, onCall: DataCallback<JDPaymentBean>) {
        val body = RequestParams.buildBody(param, UserGuard.getDeviceId())
        // handleResponse wraps the API call, and a new PaymentCallback is subscribed per request.
        // The subscription is not kept here, so this class cannot cancel it.
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.getJdPayment(body)).subscribe(PaymentCallback(onCall))
    }


    fun requestStationReport(onResultCallBack: HttpCallback<JdStationReportInfo>) {
        val body = RequestParams.buildBody(UserGuard.getRequestParams(context), UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.getJdStationReport(body))
                .subscribe(StationReportCallback(onResultCallBack))
    }

    private class PaymentCallback(private val callback: DataCallback<JDPaymentBean>) : ApiErrorObserver<JDPaymentBean>() {
        /**
         * The bean may be null and is passed on unchanged. StationReportCallback's onSuccess, by
         * contrast, takes a non-null value.
         */
        override fun onSuccess(bean: JDPaymentBean?) {
            callback.onSuccess(bean)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }

    private class StationReportCallback(private val callback: HttpCallback<JdStationReportInfo>) : ApiErrorObserver<JdStationReportInfo>() {
        override fun onSuccess(t: JdStationReportInfo) {
            callback.onSuccess(t)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }
}
