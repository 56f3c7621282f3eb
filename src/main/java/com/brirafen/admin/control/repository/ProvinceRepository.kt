/*
 * Fetches the province list and submits station details through mainApi, passing each reply to the
 * caller's HttpCallback. The two methods encode their bodies differently. The list query uses
 * RequestParams.buildBody, while the station post signs the map and sends it as JSON.
 */
package com.brirafen.admin.control.repository

import com.brirafen.admin.db.bean.PerfectStationResult
import com.brirafen.admin.db.entity.Province
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.JsonBodies
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.net.codec.RequestSigner
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.listener.HttpCallback

/**
 * 省市区地址仓库。
 */
class ProvinceRepository {

    /**
     * 拉取省市区列表。
     */
    fun queryProvinces(params: Map<String, String>, onCall: HttpCallback<List<Province>>) {
        // The device id goes to buildBody together with the caller's params.
        val body = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.getProvinceList(body))
            .subscribe(ProvinceListCallback(onCall))
    }

    /**
     * 完善门店信息。
     */
    fun queryPerfectStation(
        params: MutableMap<String, String>,
        onResultCallBack: HttpCallback<PerfectStationResult>
    ) {
        // Signing happens first, so the JSON produced next is built from the already signed map.
        RequestSigner.signParams(params, UserGuard.getDeviceId())
        val body = JsonBodies.toRequestBody(JsonBodies.toJson(params))
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.postPerfectStation(body))
            .subscribe(PerfectStationCallback(onResultCallBack))
    }
}
