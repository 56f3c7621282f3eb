/*
 * Issues order and cell requests to the server's main API and reports every outcome through a
 * caller-supplied HttpCallback. Each public method builds its request, wraps the mainApi call with
 * HttpApiHelper.handleResponse and subscribes a private observer that relays onSuccess and onError
 * unchanged. Most methods encode a string map plus the device id with RequestParams.buildBody.
 * queryOverPay sends the order id alone, and postObjParams signs a copy of a mixed-value map and
 * sends that copy. Methods that build their own map start from UserGuard.getRequestParams and then
 * set their fields, and the class adds no fields of its own.
 */
package app.data.repo

import android.content.Context
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.OrderOperateTimeInfo
import com.brirafen.admin.db.bean.OverPayBean
import com.brirafen.admin.db.bean.PackageManagerInfoBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.cell.CellDetail
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.net.codec.RequestSigner
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.callback.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.solbelix.framelibrary.avtivity.mvp.Releasable
import com.solbelix.framelibrary.avtivity.model.BaseModel

class OrderCellRepo(mContext: Context) : BaseModel(mContext), Releasable {
    /**
     * The order id goes straight to getOverPay, with no body built and no device id added, unlike
     * the map-based methods below.
     */
    fun queryOverPay(orderId: String, onResultCallBack: HttpCallback<OverPayBean>) {
        HttpApiHelper.handleResponse(HttpApiHelper.instance.mainApi.getOverPay(orderId))
            .subscribe(OverPayCallback(onResultCallBack))
    }

    /**
     * All four identifiers are written into the map exactly as given, so an empty string is stored
     * as an empty value rather than skipped.
     */
    fun getCellDetail(deviceGroupSN: String, cellID: String, cellSN: String, statusType: String, onResultCallback: HttpCallback<CellDetail>) {
        // The base map comes from UserGuard.getRequestParams; the four assignments below replace
        // any entries it already has under the same keys.
        val objParams = UserGuard.getRequestParams(MyApplication.getInstance())
        objParams["DeviceGroupSN"] = deviceGroupSN
        objParams["CellId"] = cellID
        objParams["CellSN"] = cellSN
        objParams["StatusType"] = statusType
        HttpApiHelper.handleResponse(
            HttpApiHelper.instance.mainApi
                .getCellDetail(RequestParams.buildBody(objParams, UserGuard.getDeviceId()))
        )
            .subscribe(CellDetailCallback(onResultCallback))
    }

    /**
     * This method and the next two differ only in the mainApi endpoint and the result type. Each
     * passes the caller's map to buildBody as given, adding only the device id argument.
     */
    fun getPackageManagerInfo(params: Map<String, String>, onResultCallBack: HttpCallback<PackageManagerInfoBean>) {
        HttpApiHelper.handleResponse(
            HttpApiHelper.instance.mainApi
                .getPackageManagerInfo(RequestParams.buildBody(params, UserGuard.getDeviceId()))
        )
            .subscribe(PackageManagerInfoCallback(onResultCallBack))
    }

    fun getOrderOperateTimes(params: Map<String, String>, onResultCallBack: HttpCallback<List<OrderOperateTimeInfo>>) {
        HttpApiHelper.handleResponse(
            HttpApiHelper.instance.mainApi
                .getOrderOperateTimes(RequestParams.buildBody(params, UserGuard.getDeviceId()))
        )
            .subscribe(OrderTimeListCallback(onResultCallBack))
    }

    fun getPackageInfoByParams(params: Map<String, String>, onResultCallBack: HttpCallback<PackageManagerInfoBean>) {
        HttpApiHelper.handleResponse(
            HttpApiHelper.instance.mainApi
                .getPackageInfoByParams(RequestParams.buildBody(params, UserGuard.getDeviceId()))
        )
            .subscribe(PackageInfoByParamsCallback(onResultCallBack))
    }

    /**
     * isPayment is accepted on every call but used only when outType is 301. Example: outType 301
     * with isPayment 1 sets OutType "301" and IsPayment "1". outType 302 with isPayment 1 sets
     * OutType "302" and adds no IsPayment entry.
     */
    fun setOrderOutType(orderId: String, outType: Int, isPayment: Int, onResultCallBack: HttpCallback<ResponseBooleanBean>) {
        val mPostParams = UserGuard.getRequestParams(MyApplication.getInstance())
        mPostParams["OrderId"] = orderId
        mPostParams["OutType"] = outType.toString()
        // The payment flag is only sent for out type 301
        if (outType == 301) {
            mPostParams["IsPayment"] = isPayment.toString()
        }
        HttpApiHelper.handleResponse(
            HttpApiHelper.instance.mainApi
                .setOrderOutType(RequestParams.buildBody(mPostParams, UserGuard.getDeviceId()))
        )
            .subscribe(OrderOutTypeCallback(onResultCallBack))
    }

    /**
     * isLocked becomes LockStatus "1" when true and "0" when false. lockRemark is stored as given,
     * even when empty. groupSN is stored under DeviceGroupSN, and the two subsidiary codes keep
     * their own key names.
     */
    fun setCellLockStatus(groupSN: String, deviceType: String, subsidiaryCode: String, subsidiaryBoxCode: String, isLocked: Boolean, lockRemark: String, onResultCallback: HttpCallback<ResponseBooleanBean>) {
        val mPostParams = UserGuard.getRequestParams(MyApplication.getInstance())
        mPostParams["DeviceType"] = deviceType.toString()
        mPostParams["LockStatus"] = if (isLocked) "1" else "0"
        mPostParams["LockRemark"] = lockRemark
        mPostParams["DeviceGroupSN"] = groupSN.toString()
        mPostParams["SubsidiaryCode"] = subsidiaryCode.toString()
        mPostParams["SubsidiaryBoxCode"] = subsidiaryBoxCode.toString()
        HttpApiHelper.handleResponse(
            HttpApiHelper.instance.mainApi
                .setCellLockStatus(RequestParams.buildBody(mPostParams, UserGuard.getDeviceId()))
        )
            .subscribe(CellLockStatusCallback(onResultCallback))
    }

    /**
     * Unlike the other methods, this one sends the map itself, not a body from
     * RequestParams.buildBody. The signing step therefore has to run on a copy of objParams
     * before submitParams is called.
     */
    fun postObjParams(objParams: Map<String, @JvmSuppressWildcards Any>, onResultCallBack: HttpCallback<ResponseBooleanBean>) {
        // Adds the request signature to the parameters before sending them
        val signedParams = objParams.toMutableMap()
        // The value returned by sign is not used, so the signature reaches the server only through
        // entries that sign writes into signedParams.
        RequestSigner.sign(signedParams, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(
            HttpApiHelper.instance.mainApi
                .submitParams(signedParams)
        )
            .subscribe(ObjParamsCallback(onResultCallBack))
    }

    /**
     * Each private observer below relays one result type to its wrapped HttpCallback without
     * change. Three of them share ResponseBooleanBean but are kept as separate classes, one per
     * request method.
     */
    private class OverPayCallback(private val callback: HttpCallback<OverPayBean>) : ApiErrorObserver<OverPayBean>() {
        override fun onSuccess(any: OverPayBean) { callback.onSuccess(any) }
        override fun onError(code: Int, errorMsg: String) { callback.onError(code, errorMsg) }
    }

    private class CellDetailCallback(private val callback: HttpCallback<CellDetail>) : ApiErrorObserver<CellDetail>() {
        override fun onSuccess(any: CellDetail) { callback.onSuccess(any) }
        override fun onError(code: Int, errorMsg: String) { callback.onError(code, errorMsg) }
    }

    private class PackageManagerInfoCallback(private val callback: HttpCallback<PackageManagerInfoBean>) : ApiErrorObserver<PackageManagerInfoBean>() {
        override fun onSuccess(any: PackageManagerInfoBean) { callback.onSuccess(any) }
        override fun onError(code: Int, errorMsg: String) { callback.onError(code, errorMsg) }
    }

    private class OrderTimeListCallback(private val callback: HttpCallback<List<OrderOperateTimeInfo>>) : ApiErrorObserver<List<OrderOperateTimeInfo>>() {
        override fun onSuccess(any: List<OrderOperateTimeInfo>) { callback.onSuccess(any) }
        override fun onError(code: Int, errorMsg: String) { callback.onError(code, errorMsg) }
    }

    private class PackageInfoByParamsCallback(private val callback: HttpCallback<PackageManagerInfoBean>) : ApiErrorObserver<PackageManagerInfoBean>() {
        override fun onSuccess(any: PackageManagerInfoBean) { callback.onSuccess(any) }
        override fun onError(code: Int, errorMsg: String) { callback.onError(code, errorMsg) }
    }

    private class OrderOutTypeCallback(private val callback: HttpCallback<ResponseBooleanBean>) : ApiErrorObserver<ResponseBooleanBean>() {
        override fun onSuccess(any: ResponseBooleanBean) { callback.onSuccess(any) }
        override fun onError(code: Int, errorMsg: String) { callback.onError(code, errorMsg) }
    }

    private class ObjParamsCallback(private val callback: HttpCallback<ResponseBooleanBean>) : ApiErrorObserver<ResponseBooleanBean>() {
        override fun onSuccess(any: ResponseBooleanBean) { callback.onSuccess(any) }
        override fun onError(code: Int, errorMsg: String) { callback.onError(code, errorMsg) }
    }

    /**
     * Used only by setCellLockStatus; like the other observers in this class, it holds a non-null
     * callback, so it never drops a result it receives.
     */
    private class CellLockStatusCallback(private val callback: HttpCallback<ResponseBooleanBean>) : ApiErrorObserver<ResponseBooleanBean>() {
        override fun onSuccess(any: ResponseBooleanBean) { callback.onSuccess(any) }
        override fun onError(code: Int, errorMsg: String) { callback.onError(code, errorMsg) }
    }

    /**
     * Empty because the class adds no fields or subscriptions to clean up.
     */
    override fun release() {}
}
