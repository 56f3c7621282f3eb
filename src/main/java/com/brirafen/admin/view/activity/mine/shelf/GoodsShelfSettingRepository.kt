/*
 * Calls the shelf box switch endpoints. Each call starts from UserGuard's request params and
 * builds a body with the device id. It then runs the request through HttpApiHelper.handleResponse
 * and subscribes an ApiErrorObserver that forwards the outcome to a DataCallback.
 */
package com.brirafen.admin.view.activity.mine.shelf

import android.content.Context

import app.net.callback.DataCallback
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.shelfbox.ShelfBoxSwitchInfo
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.SpUtils
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.solbelix.framelibrary.avtivity.mvp.BaseRepository
import com.solbelix.framelibrary.avtivity.mvp.Releasable

/**
 * 描述 ：智能货架设置仓库
 */
class GoodsShelfSettingRepository(context: Context) : BaseRepository(context), Releasable {


    /**
     * Fetches the current switch state; results reach call only through SwitchInfoCallback.
     */
    fun getSwitchInfo(call: DataCallback<ShelfBoxSwitchInfo>) {
        val params = UserGuard.getRequestParams(this.context)
        val body = RequestParams.buildBody(
            params,
            UserGuard.getDeviceId()
        )
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.getShelfBoxSwitch(body))
            .subscribe(SwitchInfoCallback(call))
    }

    fun setSwitchStatus(on: Boolean, callback: DataCallback<ResponseBooleanBean>?) {
        val params = UserGuard.getRequestParams(this.context)
        // The server receives the switch under "Status" as the string "1" for on and "0" for off.
        if (on) {
            params["Status"] = "1"
        } else {
            params["Status"] = "0"
        }
        val body = RequestParams.buildBody(
            params,
            UserGuard.getDeviceId()
        )
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.setShelfBoxSwitch(body))
            .subscribe(BooleanCallback(callback))
    }

    /**
     * Before passing a result on, this stores isOpened under SHELF_BOX_NUMBER_OPEN_AUTO through
     * SpUtils, so a successful load also updates that saved flag. Errors pass through unchanged
     * and store nothing.
     */
    class SwitchInfoCallback(private val callback: DataCallback<ShelfBoxSwitchInfo>) :
        ApiErrorObserver<ShelfBoxSwitchInfo>() {
        override fun onSuccess(t: ShelfBoxSwitchInfo) {
            SpUtils.putBoolean(MyApplication.getInstance(), "SHELF_BOX_NUMBER_OPEN_AUTO", t.isOpened )
            callback.onSuccess(t)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }

    /**
     * The callback is nullable, so setSwitchStatus may be called with null; the response is then
     * dropped.
     */
    class BooleanCallback(private val callback: DataCallback<ResponseBooleanBean>?) :
        ApiErrorObserver<ResponseBooleanBean>() {
        override fun onSuccess(t: ResponseBooleanBean) {
            callback?.onSuccess(t);
        }

        override fun onError(code: Int, errorMsg: String) {
            callback?.onError(code, errorMsg);
        }
    }

    override fun release() {

    }
}
