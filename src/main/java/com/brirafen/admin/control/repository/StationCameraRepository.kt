/*
 * Three loaders share one path: build the body, wrap the main API call in handleResponse, and
 * deliver through ProvinceListCallback. Here the caller supplies the device id, where the other
 * repositories read it from UserGuard.
 */
package com.brirafen.admin.control.repository

import com.brirafen.admin.db.bean.StationPassRecordInfo
import com.brirafen.admin.db.bean.device.DHCameraInfo
import com.brirafen.admin.db.bean.device.HKCameraResult
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.dynetlib.http.listener.HttpCallback

/** 进出站记录与站点摄像头（大华、海康）列表。 */
class StationCameraRepository {

    /**
     * Results arrive as a list of pass records.
     */
    fun loadStationPassRecords(params: Map<String, String>, deviceId: String, callback: HttpCallback<List<StationPassRecordInfo>>) {
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi
            .getStationPassRecords(RequestParams.buildBody(params, deviceId)))
            .subscribe(ProvinceListCallback(callback))
    }

    /**
     * Returns a list of DHCameraInfo.
     */
    fun loadDhCameras(params: Map<String, String>, deviceId: String, callback: HttpCallback<List<DHCameraInfo>>) {
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi
            .getDHCameraList(RequestParams.buildBody(params, deviceId)))
            .subscribe(ProvinceListCallback(callback))
    }

    /**
     * Returns a single HKCameraResult rather than a list.
     */
    fun loadHkCameraResult(params: Map<String, String>, deviceId: String, callback: HttpCallback<HKCameraResult>) {
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi
            .getHKCameraList(RequestParams.buildBody(params, deviceId)))
            .subscribe(ProvinceListCallback(callback))
    }
}
