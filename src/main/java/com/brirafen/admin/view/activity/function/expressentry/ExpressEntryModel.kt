/*
 * Reads the express company list from the local DAO and uploads a batch of entered parcels.
 * uploadExpressInputs copies the common request parameters into a new map and converts each
 * ExpressInputInfo into an ExpressInputDTO stored under "Data". It then signs the map with the
 * device id and sends it through mainApi.expressEntry. The response stream is subscribed with
 * UploadCallback, which hands the result, or the error code and message, to the caller's
 * DataCallback.
 */
package com.brirafen.admin.view.activity.function.expressentry

import android.content.Context
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.expressinput.ExpressInputDTO
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.db.entity.ExpressInputInfo
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestSigner
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import app.net.callback.DataCallback
import com.solbelix.framelibrary.avtivity.mvp.BaseModel
import com.solbelix.framelibrary.avtivity.mvp.Releasable

/**
 * 快递录入Model
 * 负责处理网络请求和数据操作
 */
class ExpressEntryModel(context: Context) : BaseModel(context), Releasable {

    /**
     * 获取快递公司列表
     * @return 快递公司列表
     */
    fun getExpressCompanies(): MutableList<ExpressCompany> {
        // 从数据库获取快递公司列表
        return ExpressCompanyDaoManager.getExpressCompanyWithType(0)
    }

    /**
     * 批量上传待上传列表
     * @param expressInputInfoList 快递信息列表
     * @param requestCallBack 回调
     */
    fun uploadExpressInputs(
        expressInputInfoList: List<ExpressInputInfo>,
        requestCallBack: DataCallback<ResponseBooleanBean>
    ) {
        val requestParams = UserGuard.getRequestParams(context)
        // The entries are copied into a new map, so "Data" and the signing step act on params
        // rather than on the map that getRequestParams returned.
        val params = HashMap<String, Any>()
        // 复制公共请求参数
        for (item in requestParams.entries) {
            params[item.key] = item.value
        }

        // 构建Data参数
        val list = mutableListOf<ExpressInputDTO>()
        // 遍历原始列表，转换为DTO
        expressInputInfoList.forEach { info ->
            val dto = ExpressInputDTO().apply {
                expressCompanyId = info.expressCompanyId
                expressNo = info.expressNo
                receiverMobile = info.receiverMobile
            }
            list.add(dto)
        }
        params["Data"] = list

        val apiService = HttpApiHelper.getInstance().mainApi
        // Signing runs after "Data" is set and before expressEntry receives the map, so anything
        // added to params after this line is not seen by the signer.
        RequestSigner.sign(params, UserGuard.getDeviceId())
        val call = apiService.expressEntry(params)
        HttpApiHelper.handleResponse(call).subscribe(UploadCallback(requestCallBack))
    }

    /**
     * 资源清理
     */
    override fun release() {
    }

    /**
     * 上传回调类
     */
    class UploadCallback(
        private val requestCallBack: DataCallback<ResponseBooleanBean>
    ) : ApiErrorObserver<ResponseBooleanBean>() {
        /**
         * Forwards the response unchanged. isExcuteResult is checked by the presenter, not here.
         */
        override fun onSuccess(data: ResponseBooleanBean) {
            requestCallBack.onSuccess(data)
        }

        override fun onError(code: Int, errorMsg: String) {
            requestCallBack.onError(code, errorMsg)
        }
    }
}
