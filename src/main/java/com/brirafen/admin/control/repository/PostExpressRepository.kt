/*
 * Builds the post-express requests for the signed-in user and routes each reply to a
 * caller-supplied HttpCallback. Every method starts from a fresh base map from
 * UserGuard.getBaseParamsHaveUserInfo and adds its own keys. It then takes one of two paths:
 * string-only maps are encoded by RequestParams.buildBody with the device id, while requests
 * carrying lists, booleans or DTO fields are copied into a HashMap<String, Any?> and passed to
 * RequestSigner.sign. The mainApi call goes through HttpApiHelper.handleResponse and is subscribed
 * with a per-endpoint ApiErrorObserver adapter, so results arrive only through the callback.
 */
package com.brirafen.admin.control.repository

import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.DataSendStatisticsBean
import com.brirafen.admin.db.bean.PostModeSettingStationTypeBean
import com.brirafen.admin.db.bean.RealNameDetailsBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.SendCodeBean
import com.brirafen.admin.db.bean.expresscompany.post.AddStationExpressDTO
import com.brirafen.admin.db.bean.expresscompany.post.ElectronicAccountDetailInfo
import com.brirafen.admin.db.bean.expresscompany.post.ElectronicConfigBean
import com.brirafen.admin.db.bean.expresscompany.post.PddConfigInfo
import com.brirafen.admin.db.bean.expresscompany.post.PddWebAuthInfo
import com.brirafen.admin.db.bean.expresscompany.post.PostExpressCompanyInfo
import com.brirafen.admin.db.bean.expresscompany.post.PostExpressPriceByBoxInfo
import com.brirafen.admin.db.bean.expresscompany.post.PostExpressPriceByNormalInfo
import com.brirafen.admin.db.bean.expresscompany.post.ProvinceInfo
import com.brirafen.admin.db.bean.expresscompany.post.SaveStationPostFeeDTO
import com.brirafen.admin.db.bean.expresscompany.post.StationPostSmartBoxFeeDTO
import com.brirafen.admin.db.bean.expresscompany.post.StationPostStateInfo
import com.brirafen.admin.db.bean.printer.SendBannerUrlInfo
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.net.codec.RequestSigner
import com.brirafen.admin.utils.DateUtils
import com.brirafen.admin.utils.UserGuard
import com.brirafen.basic.core.mvvm.BaseMVVMMarker
import com.brirafen.dynetlib.http.listener.HttpCallback

/**
 * Holds no fields, so separate calls do not share state; each method reads the user parameters and
 * the device id afresh from UserGuard at the moment it runs.
 */
class PostExpressRepository : BaseMVVMMarker() {

    /**
     * Requests page pageNumber of the express company list with the page size fixed at 50; for
     * example, pageNumber 2 sends PageNumber "2" and PageSize "50", so callers advance only the
     * page number.
     */
    fun getExpressCompanyPage(
        pageNumber: Int,
        callback: HttpCallback<PostExpressCompanyInfo>
    ) {
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        params["PageNumber"] = pageNumber.toString()
        params["PageSize"] = "50"
        // Encodes the string map together with the current device id; every string-only request
        // below repeats this same two-argument step.
        val requestBody = RequestParams.buildBody(params, UserGuard.getDeviceId())
        // handleResponse wraps the raw API call, and the adapter subscribed to it forwards either
        // the success value or the error code and message to the caller's callback.
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.getExpressCompanyPage(requestBody))
            .subscribe(ExpressCompanyPageCallback(callback))
    }

    /**
     * Nothing beyond the base user parameters is sent; the reply is delivered as a
     * StationPostStateInfo.
     */
    fun getStationPostState(callback: HttpCallback<StationPostStateInfo>) {
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        val requestBody = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.getStationPostState(requestBody))
            .subscribe(StationPostStateCallback(callback))
    }

    fun getPostModeSettingStationType(callback: HttpCallback<PostModeSettingStationTypeBean>) {
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        val requestBody = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.getPostModeSettingStationType(requestBody))
            .subscribe(PostModeSettingCallback(callback))
    }

    /**
     * Three filters are added on every call: ExpressCompanyId "-1" and Type "1" are constant,
     * while Time comes from DateUtils.getCurrentTime when the method runs, so calls made at
     * different moments send different Time values.
     */
    fun getSendStatistics(callback: HttpCallback<DataSendStatisticsBean>) {
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        params["ExpressCompanyId"] = "-1"
        params["Time"] = DateUtils.getCurrentTime()
        params["Type"] = "1"
        val requestBody = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.getSendStatistics(requestBody))
            .subscribe(SendStatisticsCallback(callback))
    }

    /**
     * stationPostFeeExtendId may be null and is put into the map as it is; bizType is sent as its
     * decimal string, so 2 becomes "2".
     */
    fun getProvinceList(
        expressId: String,
        bizType: Int,
        stationPostFeeExtendId: String?,
        callback: HttpCallback<MutableList<ProvinceInfo>>
    ) {
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        params["ExpressId"] = expressId
        params["BizType"] = bizType.toString()
        // This key is spelled StationPostfeeExtendId, while updatePostFeeState and
        // saveStationPostFee send a different id under StationPostFeeID; keys are sent exactly as
        // written.
        params["StationPostfeeExtendId"] = stationPostFeeExtendId
        val requestBody = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.getPostFeeProvinceList(requestBody))
            .subscribe(ProvinceListCallback(callback))
    }

    /**
     * Sends the same ExpressId and BizType pair as getPriceByBoxList; only the endpoint and the
     * element type of the returned list differ.
     */
    fun getPriceByNormalList(
        expressId: String,
        bizType: Int,
        callback: HttpCallback<MutableList<PostExpressPriceByNormalInfo>>
    ) {
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        params["ExpressId"] = expressId
        params["BizType"] = bizType.toString()
        val requestBody = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.getPriceByNormalList(requestBody))
            .subscribe(PriceByNormalListCallback(callback))
    }

    fun getPriceByBoxList(
        expressId: String,
        bizType: Int,
        callback: HttpCallback<MutableList<PostExpressPriceByBoxInfo>>
    ) {
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        params["ExpressId"] = expressId
        params["BizType"] = bizType.toString()
        val requestBody = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.getPriceByBoxList(requestBody))
            .subscribe(PriceByBoxListCallback(callback))
    }

    fun getPddConfig(callback: HttpCallback<PddConfigInfo>) {
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        val requestBody = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.getPddConfig(requestBody))
            .subscribe(PddConfigCallback(callback))
    }

    /**
     * Both the id and the name of the express company are sent, under ExpressId and ExpressName.
     */
    fun getElectronicConfig(
        expressId: String,
        expressName: String,
        callback: HttpCallback<ElectronicConfigBean>
    ) {
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        params["ExpressId"] = expressId
        params["ExpressName"] = expressName
        val requestBody = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.getElectronicConfig(requestBody))
            .subscribe(ElectronicConfigCallback(callback))
    }

    /**
     * The callback receives a read-only List, unlike the province and price requests, which
     * deliver a MutableList.
     */
    fun getSendBannerList(callback: HttpCallback<List<SendBannerUrlInfo>>) {
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        val requestBody = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.getSendBannerList(requestBody))
            .subscribe(SendBannerListCallback(callback))
    }

    fun getElectronicAccountDetail(
        expressId: String,
        callback: HttpCallback<ElectronicAccountDetailInfo>
    ) {
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        params["ExpressId"] = expressId
        val requestBody = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.getElectronicAccountDetail(requestBody))
            .subscribe(ElectronicAccountDetailCallback(callback))
    }

    /**
     * Three identifiers go out as strings; the Long stationPostFeeId is converted with toString,
     * so 12345L becomes "12345" under StationPostFeeID.
     */
    fun updatePostFeeState(expressId: String, bizType: Int, stationPostFeeId: Long, callback: HttpCallback<ResponseBooleanBean>) {
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        params["ExpressId"] = expressId
        params["BizType"] = bizType.toString()
        params["StationPostFeeID"] = stationPostFeeId.toString()
        val requestBody = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.updatePostFeeState(requestBody))
            .subscribe(UpdatePostFeeStateCallback(callback))
    }

    /**
     * Both numeric ids are sent as decimal strings under StationPostfeeExtendId and
     * PostfeeConfigId, the same key spellings that saveSmartBoxFee uses.
     */
    fun removePostFeeExtend(stationPostFeeExtendId: Long, postFeeConfigId: Int, callback: HttpCallback<ResponseBooleanBean>) {
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        params["StationPostfeeExtendId"] = stationPostFeeExtendId.toString()
        params["PostfeeConfigId"] = postFeeConfigId.toString()
        val requestBody = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.removePostFeeExtend(requestBody))
            .subscribe(RemovePostFeeExtendCallback(callback))
    }

    /**
     * The parameter is named expressCompanyId but is sent under the ExpressId key, like the
     * express id in the other requests.
     */
    fun removeStationExpressSet(expressCompanyId: String, stationExpressSetId: Int, callback: HttpCallback<ResponseBooleanBean>) {
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        params["ExpressId"] = expressCompanyId
        params["StationExpressSetId"] = stationExpressSetId.toString()
        val requestBody = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.removeStationExpressSet(requestBody))
            .subscribe(RemoveStationExpressSetCallback(callback))
    }

    /**
     * Sends only ExpressId on top of the base parameters, and the reply is a ResponseBooleanBean.
     */
    fun fetchExpressStatus(expressId: String, callback: HttpCallback<ResponseBooleanBean>) {
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        params["ExpressId"] = expressId
        val requestBody = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.fetchExpressStatus(requestBody))
            .subscribe(FetchExpressStatusCallback(callback))
    }

    /**
     * expressNoType is sent as a string; getPddWebAuth sends the same ExpressNoType key alongside
     * ExpressId.
     */
    fun setExpressNoType(expressId: String, expressNoType: Int, callback: HttpCallback<ResponseBooleanBean>) {
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        params["ExpressId"] = expressId
        params["ExpressNoType"] = expressNoType.toString()
        val requestBody = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.setExpressNoType(requestBody))
            .subscribe(SetExpressNoTypeCallback(callback))
    }

    /**
     * Takes the signed-map path because the payload carries a list of DTO objects, which a map of
     * strings cannot hold.
     */
    fun addStationExpress(addStationExpressDTO: AddStationExpressDTO, callback: HttpCallback<ResponseBooleanBean>) {
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        // copy the base params into a map that can also carry non-string values
        val map = HashMap<String, Any?>()
        params.keys.forEach { key ->
            map[key] = params[key]
        }
        // The endpoint takes a list under stationExpressSetList, so the single DTO is wrapped in a
        // one-element list; this key starts in lowercase, unlike the other keys.
        val listSet = ArrayList<AddStationExpressDTO>()
        listSet.add(addStationExpressDTO)
        map["stationExpressSetList"] = listSet
        // Signing runs only after every entry, including the list, is in the map; any entry added
        // after this line would not be present when the signer runs.
        RequestSigner.sign(map, UserGuard.getDeviceId())
        // The signed map itself, not an encoded body, is handed to the API method.
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.addStationExpress(map))
            .subscribe(AddStationExpressCallback(callback))
    }

    /**
     * putAll writes the base parameters into the caller's own map, so that map is changed after
     * the call, and any caller key that matches a base key is overwritten by the base value.
     */
    fun submitForm(params: HashMap<String, String>, callback: HttpCallback<ResponseBooleanBean>) {
        val baseParams = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        params.putAll(baseParams)
        val requestBody = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.submitForm(requestBody))
            .subscribe(SubmitFormCallback(callback))
    }

    /**
     * Merges the same way as submitForm, so the caller's map is modified and base values win on
     * shared keys; only the endpoint differs.
     */
    fun submitParams(params: HashMap<String, String>, callback: HttpCallback<ResponseBooleanBean>) {
        val baseParams = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        params.putAll(baseParams)
        val requestBody = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.submitParams(requestBody))
            .subscribe(SubmitParamsCallback(callback))
    }

    /**
     * certName is sent under CertName and idCard under CertNo, together with the order id under
     * PostOrderId.
     */
    fun verifyRealName(postOrderId: String, certName: String, idCard: String, callback: HttpCallback<ResponseBooleanBean>) {
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        params["CertName"] = certName
        params["CertNo"] = idCard
        params["PostOrderId"] = postOrderId
        val requestBody = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.verifyRealName(requestBody))
            .subscribe(VerifyRealNameCallback(callback))
    }

    /**
     * Only the order id is added, under PostOrderId, the same key that verifyRealName sends.
     */
    fun getRealNameDetails(postOrderId: String, callback: HttpCallback<RealNameDetailsBean>) {
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        params["PostOrderId"] = postOrderId
        val requestBody = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.getRealNameDetails(requestBody))
            .subscribe(RealNameDetailsCallback(callback))
    }

    /**
     * Uses the signed-map path so that DTO fields keep their own types instead of being forced to
     * strings.
     */
    fun saveStationPostFee(
        dto: SaveStationPostFeeDTO,
        callback: HttpCallback<ResponseBooleanBean>
    ) {
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        // copy the base params into a map that can also carry non-string values
        val map = HashMap<String, Any?>()
        params.keys.forEach { key ->
            map[key] = params[key]
        }
        // The id, price and province fields go in with whatever types the DTO declares; only
        // BizType is converted, so 1 becomes "1".
        map["StationPostFeeID"] = dto.stationPostFeeID
        map["BizType"] = dto.bizType.toString()
        map["ExpressId"] = dto.expressId
        map["ExpressName"] = dto.expressName
        map["FirstWeightPrice"] = dto.firstWeightPrice
        map["RenewedCostPrice"] = dto.renewedCostPrice
        map["ProvinceIds"] = dto.provinceIds
        map["ProvinceNames"] = dto.provinceNames
        // IsChangeProvinceIds is the Boolean true on every call, not the string "true".
        map["IsChangeProvinceIds"] = true
        // Signing comes last so that every field above is in the map when the signer runs.
        RequestSigner.sign(map, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.saveStationPostFee(map))
            .subscribe(SaveStationPostFeeCallback(callback))
    }

    /**
     * Carries four fees, BigPostFee through HugePostFee, plus the province fields, and like
     * saveStationPostFee it sets IsChangeProvinceIds to true on every call.
     */
    fun saveSmartBoxFee(dto: StationPostSmartBoxFeeDTO, callback: HttpCallback<ResponseBooleanBean>) {
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        // copy the base params into a map that can also carry non-string values
        val map = HashMap<String, Any?>()
        params.keys.forEach { key ->
            map[key] = params[key]
        }
        // The two id keys use the PostfeeConfigId and StationPostfeeExtendId spellings that
        // removePostFeeExtend also uses; here the values keep their DTO types rather than being
        // converted to strings.
        map["PostfeeConfigId"] = dto.postfeeConfigId
        map["StationPostfeeExtendId"] = dto.stationPostfeeExtendId
        map["ExpressId"] = dto.expressId
        map["ExpressName"] = dto.expressName
        map["BigPostFee"] = dto.bigPostFee
        map["MiddlePostFee"] = dto.middlePostFee
        map["SmallPostFee"] = dto.smallPostFee
        map["HugePostFee"] = dto.hugePostFee
        map["ProvinceIds"] = dto.provinceIds
        map["ProvinceNames"] = dto.provinceNames
        map["IsChangeProvinceIds"] = true
        // As in saveStationPostFee, signing follows the last entry so that the complete map is
        // present when the signer runs.
        RequestSigner.sign(map, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.saveSmartBoxFee(map))
            .subscribe(SaveSmartBoxFeeCallback(callback))
    }

    /**
     * Sends only the base parameters; requestSendCode has the same shape and reply type but calls
     * a different endpoint.
     */
    fun getRequestVerifyCode(callback: HttpCallback<SendCodeBean>) {
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        val requestBody = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.getRequestVerifyCode(requestBody))
            .subscribe(RequestVerifyCodeCallback(callback))
    }

    /**
     * Unlike getPddWebAuth, this sends no ExpressNoType, only the express id.
     */
    fun getPddWebAuthByExpress(expressId: String, callback: HttpCallback<PddWebAuthInfo>) {
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        params["ExpressId"] = expressId
        val requestBody = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.getPddWebAuthByExpress(requestBody))
            .subscribe(PddWebAuthByExpressCallback(callback))
    }

    fun requestSendCode(callback: HttpCallback<SendCodeBean>) {
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        val requestBody = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.requestSendCode(requestBody))
            .subscribe(RequestSendCodeCallback(callback))
    }

    /**
     * Adds ExpressNoType as a string next to ExpressId, which is the one difference from
     * getPddWebAuthByExpress.
     */
    fun getPddWebAuth(expressId: String, expressNoType: Int, callback: HttpCallback<PddWebAuthInfo>) {
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        params["ExpressId"] = expressId
        params["ExpressNoType"] = expressNoType.toString()
        val requestBody = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.getPddWebAuth(requestBody))
            .subscribe(PddWebAuthCallback(callback))
    }

    /**
     * Merges the base parameters into the caller's map like submitForm, so the caller's map is
     * modified and base values replace any matching keys.
     */
    fun updateParams(params: HashMap<String, String>, callback: HttpCallback<ResponseBooleanBean>) {
        val baseParams = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        params.putAll(baseParams)
        val requestBody = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.updateParams(requestBody))
            .subscribe(UpdateParamsCallback(callback))
    }

}
