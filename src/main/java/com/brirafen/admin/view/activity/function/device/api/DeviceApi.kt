/*
 * Builds device-management requests, sends them, and passes their results back to the caller. Each
 * public method starts from UserGuard's base request parameters and adds its own fields. It then
 * passes the map, with UserGuard.getDeviceId(), to either RequestSigner.sign or
 * RequestParams.buildBody, and hands the chosen mainApi call to HttpApiHelper.handleResponse. The
 * resulting stream is subscribed with a nested ApiErrorObserver that forwards onSuccess and
 * onError unchanged to the caller's HttpCallback. Four methods share the updateDevice endpoint and
 * differ only in which fields they put in the map.
 */
package com.brirafen.admin.view.activity.function.device.api

import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.DeviceCameraParentInfo
import com.brirafen.admin.db.bean.DeviceInfoBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.device.DHDeviceInfo
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.net.codec.RequestSigner
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.listener.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import org.json.JSONObject

class DeviceApi {

    /**
     * 添加摄像
     */
    fun addCameraDevice(dhDeviceInfo: DHDeviceInfo, call: HttpCallback<ResponseBooleanBean>) {
        // The parameter map is used as HashMap<String, Any> so that, besides plain text fields, it
        // can hold the CameraInfos list added below.
        val m = UserGuard.getRequestParams(MyApplication.getInstance()) as HashMap<String, Any>
        // Category and ModelNumber are fixed for every camera added through this method, whatever
        // dhDeviceInfo holds.
        m["Category"] = "5"
        m["ModelNumber"] = "大华"
        m["DeviceSN"] = dhDeviceInfo.deviceId
        m["DeviceName"] = dhDeviceInfo.name

        // Collects one map per channel; each entry reuses the top-level DeviceSN and DeviceName
        // keys, filled from the channel's id and name.
        val camArr = ArrayList<HashMap<String, Any?>>()

        // A null or empty channelList leaves camArr empty, so CameraInfos is still sent, as an
        // empty list; two channels, for example, give two entries in channel order.
        dhDeviceInfo.channelList?.let {
            if (it.isNotEmpty()) {
                it.forEach { cam ->
                    val camHm = HashMap<String, Any?>()
                    camHm["DeviceSN"] = cam.channelId
                    camHm["DeviceName"] = cam.channelName
                    camArr.add(camHm)
                }
            }
        }
        m["CameraInfos"] = camArr

        val deviceId = UserGuard.getDeviceId()
        // Unlike the other methods, this one passes the finished map to RequestSigner and sends
        // the map itself rather than a body from RequestParams.buildBody; signing comes only after
        // every field, CameraInfos included, has been put in m.
        RequestSigner.sign(m, deviceId)
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.addCameraDevice(m))
                .subscribe(AddCameraDeviceCallback(call))
    }

    /**
     * 修改型号
     */
    fun updateDeviceModel(Category: Int, deviceSn: String, modelNumber: String, call: HttpCallback<ResponseBooleanBean>?) {
        val m = UserGuard.getRequestParams(MyApplication.getInstance())
        // Category is sent only when it lies in 1..100; for example 5 adds "5", while 0 or 101
        // leaves the key out.
        if (Category in 1..100) m["Category"] = Category.toString()
        m["DeviceSN"] = deviceSn
        m["ModelNumber"] = modelNumber
        val deviceId = UserGuard.getDeviceId()
        val body = RequestParams.buildBody(m, deviceId)
        // The same range test picks the endpoint: updateDeviceModelWithCategory when Category was
        // added, updateDeviceModel otherwise, so the two checks must stay in step.
        val observable = if (Category in 1..100) {
            HttpApiHelper.getInstance().mainApi.updateDeviceModelWithCategory(body)
        } else HttpApiHelper.getInstance().mainApi.updateDeviceModel(body)
        // call may be null, and UpdateDeviceModelCallback then drops the result.
        HttpApiHelper.handleResponse(observable).subscribe(UpdateDeviceModelCallback(call))
    }

    /**
     * 修改设备信息及出入类型
     */
    fun updateDeviceExtend(id: String, deviceName: String, Category: Int, isDelete: Boolean, openBusinessHours: Boolean, isIn: Boolean, call: HttpCallback<ResponseBooleanBean>) {
        val m = UserGuard.getRequestParams(MyApplication.getInstance())
        m["Id"] = id
        m["Name"] = deviceName
        m["Category"] = Category.toString()
        // IsDelete goes out as "1" or "0", whereas OpenBusinessHours goes out as Kotlin's Boolean
        // text "true" or "false".
        m["IsDelete"] = (if (isDelete) 1 else 0).toString()
        m["OpenBusinessHours"] = openBusinessHours.toString()//营业时间段
        val jsonObject = JSONObject()
        // Extend carries a JSON string, {"InOrOut":1} when isIn is true and {"InOrOut":2}
        // otherwise.
        jsonObject.put("InOrOut", if (isIn) 1 else 2)
        m["Extend"] = jsonObject.toString()

        val deviceId = UserGuard.getDeviceId()
        val body = RequestParams.buildBody(m, deviceId)
        // Shares the updateDevice endpoint with the basic, hours and delivery updates; only the
        // fields in m tell these requests apart.
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.updateDevice(body))
                .subscribe(UpdateDeviceExtendCallback(call))
    }

    /**
     * 基本设置
     * @param id String
     * @param deviceName String
     * @param Category Int
     * @param isDelete Boolean
     * @param call HttpCallback<ResponseBooleanBean>
     */
    fun updateDeviceBasic(id: String, deviceName: String, Category: Int, isDelete: Boolean, call: HttpCallback<ResponseBooleanBean>) {
        val m = UserGuard.getRequestParams(MyApplication.getInstance())
        // The smallest updateDevice request: only Id, Name, Category and IsDelete, without
        // OpenBusinessHours or Extend.
        m["Id"] = id
        m["Name"] = deviceName
        m["Category"] = Category.toString()
        m["IsDelete"] = (if (isDelete) 1 else 0).toString()
        val deviceId = UserGuard.getDeviceId()
        val body = RequestParams.buildBody(m, deviceId)
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.updateDevice(body))
                .subscribe(UpdateDeviceBasicCallback(call))
    }

    /**
     * 设置营业时间
     * @param id String
     * @param deviceName String
     * @param Category Int
     * @param isDelete Boolean
     * @param openBusinessHours Boolean
     * @param call HttpCallback<ResponseBooleanBean>
     */
    fun updateDeviceHours(id: String, deviceName: String, Category: Int, isDelete: Boolean, openBusinessHours: Boolean, call: HttpCallback<ResponseBooleanBean>) {
        val m = UserGuard.getRequestParams(MyApplication.getInstance())
        // Sends the same fields as updateDeviceBasic plus OpenBusinessHours; unlike
        // updateDeviceExtend, no Extend is sent.
        m["Id"] = id
        m["Name"] = deviceName
        m["Category"] = Category.toString()
        m["IsDelete"] = (if (isDelete) 1 else 0).toString()
        m["OpenBusinessHours"] = openBusinessHours.toString()//营业时间段
        val deviceId = UserGuard.getDeviceId()
        val body = RequestParams.buildBody(m, deviceId)
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.updateDevice(body))
                .subscribe(UpdateDeviceHoursCallback(call))
    }

    /**
     * 存件配置
     * @param id String
     * @param deviceName String
     * @param isDelete Boolean
     * @param pickupStatus Boolean
     * @param deliveryStatus Boolean
     * @param deviceGroupId String
     * @param retrieveLighting Int
     * @param deliverLighting Int
     * @param retrieveWorkType Int
     * @param deliverWorkType Int
     * @param call HttpCallback<ResponseBooleanBean>
     */
    fun updateDeviceDelivery(id: String, deviceName: String, isDelete: Boolean, pickupStatus: Boolean, deliveryStatus: Boolean, deviceGroupId: String,
                             retrieveLighting: Int, deliverLighting: Int, retrieveWorkType: Int, deliverWorkType: Int, call: HttpCallback<ResponseBooleanBean>) {
        val m = UserGuard.getRequestParams(MyApplication.getInstance())
        m["Id"] = id
        m["Name"] = deviceName
        // Category is not taken from the caller but fixed to DeviceInfoBean.CATEGORY_DIVIDER,
        // turned into text by string concatenation.
        m["Category"] = "" + DeviceInfoBean.CATEGORY_DIVIDER
        m["IsDelete"] = (if (isDelete) 1 else 0).toString()
        // The two status flags go out as "true"/"false" text, while IsDelete above uses "1"/"0".
        m["DeliveryStatus"] = deliveryStatus.toString()//	是否开启 寄件 功能
        m["PickupStatus"] = pickupStatus.toString()//	是否开启 取件 功能
        m["DeviceGroupId"] = deviceGroupId.toString()
        // The lighting and work-type values are sent as decimal text, so 3 becomes "3"; no range
        // check is made here.
        m["RetrieveLighting"] = retrieveLighting.toString()
        m["DeliverLighting"] = deliverLighting.toString()
        m["RetrieveWorkType"] = retrieveWorkType.toString()
        m["DeliverWorkType"] = deliverWorkType.toString()
        val deviceId = UserGuard.getDeviceId()
        val body = RequestParams.buildBody(m, deviceId)
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.updateDevice(body))
                .subscribe(UpdateDeviceDeliveryCallback(call))
    }

    /**
     * 获取摄像信息
     * @param deviceSn String
     * @param call HttpCallback<DHDeviceInfo>?
     */
    fun getDeviceInfo(deviceSn: String, call: HttpCallback<DHDeviceInfo>?) {
        val m = UserGuard.getRequestParams(MyApplication.getInstance())
        // The key DeviceId carries the caller's deviceSn; it is separate from the UserGuard device
        // id used to build the body below.
        m["DeviceId"] = deviceSn
        val deviceId = UserGuard.getDeviceId()
        val body = RequestParams.buildBody(m, deviceId)
        // call may be null, in which case GetDeviceInfoCallback discards both the success and the
        // error.
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.getDHDeviceInfo(body))
                .subscribe(GetDeviceInfoCallback(call))
    }

    fun fetchDeviceString(call: HttpCallback<String>) {
        val m = UserGuard.getRequestParams(MyApplication.getInstance())
        val deviceId = UserGuard.getDeviceId()
        // No fields beyond the base parameters are added before the body is built.
        val body = RequestParams.buildBody(m, deviceId)
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.getDeviceString(body))
                .subscribe(FetchDeviceStringCallback(call))
    }

    /**
     * 获取绑定摄像头信息
     */
    fun getCameraInfo(id: String, call: HttpCallback<DeviceCameraParentInfo>) {
        val m = UserGuard.getRequestParams(MyApplication.getInstance())
        // Id selects the device whose bound camera information is requested.
        m["Id"] = id
        val deviceId = UserGuard.getDeviceId()
        val body = RequestParams.buildBody(m, deviceId)
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.getDeviceCameraInfo(body))
                .subscribe(GetCameraInfoCallback(call))
    }

    /**
     * These nested observers connect ApiErrorObserver to the caller's HttpCallback, passing each
     * response, error code and message through unchanged; those with a nullable callback do
     * nothing when it is null.
     */
    class AddCameraDeviceCallback(val callback: HttpCallback<ResponseBooleanBean>?) : ApiErrorObserver<ResponseBooleanBean>() {
        override fun onSuccess(response: ResponseBooleanBean) {
            callback?.onSuccess(response)
        }

        override fun onError(errorCode: Int, errorMsg: String) {
            callback?.onError(errorCode, errorMsg)
        }
    }

    /**
     * The callback is nullable to match the optional call parameter of updateDeviceModel.
     */
    class UpdateDeviceModelCallback(val callback: HttpCallback<ResponseBooleanBean>?) : ApiErrorObserver<ResponseBooleanBean>() {
        override fun onSuccess(response: ResponseBooleanBean) {
            callback?.onSuccess(response)
        }

        override fun onError(errorCode: Int, errorMsg: String) {
            callback?.onError(errorCode, errorMsg)
        }
    }

    class UpdateDeviceExtendCallback(val callback: HttpCallback<ResponseBooleanBean>) : ApiErrorObserver<ResponseBooleanBean>() {
        override fun onSuccess(response: ResponseBooleanBean) {
            callback.onSuccess(response)
        }

        override fun onError(errorCode: Int, errorMsg: String) {
            callback.onError(errorCode, errorMsg)
        }
    }

    class UpdateDeviceBasicCallback(val callback: HttpCallback<ResponseBooleanBean>) : ApiErrorObserver<ResponseBooleanBean>() {
        override fun onSuccess(response: ResponseBooleanBean) {
            callback.onSuccess(response)
        }

        override fun onError(errorCode: Int, errorMsg: String) {
            callback.onError(errorCode, errorMsg)
        }
    }

    class UpdateDeviceHoursCallback(val callback: HttpCallback<ResponseBooleanBean>) : ApiErrorObserver<ResponseBooleanBean>() {
        override fun onSuccess(response: ResponseBooleanBean) {
            callback.onSuccess(response)
        }

        override fun onError(errorCode: Int, errorMsg: String) {
            callback.onError(errorCode, errorMsg)
        }
    }

    class UpdateDeviceDeliveryCallback(val callback: HttpCallback<ResponseBooleanBean>) : ApiErrorObserver<ResponseBooleanBean>() {
        override fun onSuccess(response: ResponseBooleanBean) {
            callback.onSuccess(response)
        }

        override fun onError(errorCode: Int, errorMsg: String) {
            callback.onError(errorCode, errorMsg)
        }
    }

    /**
     * The callback is nullable to match getDeviceInfo's optional call parameter.
     */
    class GetDeviceInfoCallback(val callback: HttpCallback<DHDeviceInfo>?) : ApiErrorObserver<DHDeviceInfo>() {
        override fun onSuccess(response: DHDeviceInfo) {
            callback?.onSuccess(response)
        }

        override fun onError(errorCode: Int, errorMsg: String) {
            callback?.onError(errorCode, errorMsg)
        }
    }

    /**
     * Forwards the String result of getDeviceString exactly as the observer receives it.
     */
    class FetchDeviceStringCallback(val callback: HttpCallback<String>) : ApiErrorObserver<String>() {
        override fun onSuccess(response: String) {
            callback.onSuccess(response)
        }

        override fun onError(errorCode: Int, errorMsg: String) {
            callback.onError(errorCode, errorMsg)
        }
    }

    class GetCameraInfoCallback(val callback: HttpCallback<DeviceCameraParentInfo>) : ApiErrorObserver<DeviceCameraParentInfo>() {
        override fun onSuccess(response: DeviceCameraParentInfo) {
            callback.onSuccess(response)
        }

        override fun onError(errorCode: Int, errorMsg: String) {
            callback.onError(errorCode, errorMsg)
        }
    }
}
