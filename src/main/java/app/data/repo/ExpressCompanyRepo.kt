package app.data.repo

import android.content.Context
import app.express.contract.PackageManagerContract
import com.brirafen.admin.db.bean.PackageManagerParentBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.net.codec.RequestSigner
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.callback.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.solbelix.framelibrary.avtivity.model.BaseModel

/**
 * Implements PackageManagerContract for the package list, package submission and the express
 * company list. Results arrive only through the callbacks that are passed in.
 */
class ExpressCompanyRepo(mContext: Context) : BaseModel(mContext), PackageManagerContract {
    /**
     * The params map is encoded by RequestParams.buildBody together with the device id. No common
     * UserGuard parameters are added here, and the same goes for requestExpressCompanies.
     */
    override fun requestPackageManager(params: Map<String, String>, onResultCallBack: HttpCallback<PackageManagerParentBean>) {
        HttpApiHelper.handleResponse(
            HttpApiHelper.instance.mainApi
                .getPackageManager(RequestParams.buildBody(params, UserGuard.getDeviceId()))
        )
            .subscribe(PackageParentCallback(onResultCallBack))
    }

    /**
     * This raw map is sent without RequestParams.buildBody, so the signature has to be added to
     * postParams before submitParams is called.
     */
    override fun submitPackage(postParams: Map<String, @JvmSuppressWildcards Any>, onResultCallBack: HttpCallback<ResponseBooleanBean>) {
        // Adds the request signature to the parameters before sending them
        RequestSigner.sign(postParams as MutableMap<String, Any>, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(
            HttpApiHelper.instance.mainApi
                .submitParams(postParams)
        )
            .subscribe(ResponseBooleanCallback(onResultCallBack))
    }

    override fun requestExpressCompanies(params: MutableMap<String, String>, onResultCallBack: HttpCallback<List<ExpressCompany>>) {
        HttpApiHelper.handleResponse(
            HttpApiHelper.instance.mainApi
                .getExpressCompanies(RequestParams.buildBody(params, UserGuard.getDeviceId()))
        )
            .subscribe(ExpressCompanyListCallback(onResultCallBack))
    }

    /**
     * Forwards the list and any error code and message unchanged.
     */
    private class ExpressCompanyListCallback(private val callback: HttpCallback<List<ExpressCompany>>) : ApiErrorObserver<List<ExpressCompany>>() {
        override fun onSuccess(any: List<ExpressCompany>) { callback.onSuccess(any) }
        override fun onError(code: Int, errorMsg: String) { callback.onError(code, errorMsg) }
    }

    private class PackageParentCallback(private val callback: HttpCallback<PackageManagerParentBean>) : ApiErrorObserver<PackageManagerParentBean>() {
        override fun onSuccess(any: PackageManagerParentBean) { callback.onSuccess(any) }
        override fun onError(code: Int, errorMsg: String) { callback.onError(code, errorMsg) }
    }

    private class ResponseBooleanCallback(private val callback: HttpCallback<ResponseBooleanBean>) : ApiErrorObserver<ResponseBooleanBean>() {
        override fun onSuccess(any: ResponseBooleanBean) { callback.onSuccess(any) }
        override fun onError(code: Int, errorMsg: String) { callback.onError(code, errorMsg) }
    }

    /**
     * Nothing is held here to free, and pending requests keep running.
     */
    override fun release() {}
}
