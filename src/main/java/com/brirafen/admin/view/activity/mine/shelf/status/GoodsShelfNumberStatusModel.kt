/*
 * Sends the two server requests for this screen: slot statistics, and the order held in one slot.
 * Each request starts from UserGuard's parameters for the context and wraps them with the device
 * id through RequestParams.buildBody. The call then passes through HttpApiHelper.handleResponse.
 * Success data, or the error code and message, go unchanged to the given DataCallback. The model
 * keeps no state.
 */
package com.brirafen.admin.view.activity.mine.shelf.status

import android.content.Context
import app.net.callback.DataCallback
import com.brirafen.admin.db.bean.shelfbox.ShelfBoxNumberOrderInfo
import com.brirafen.admin.db.bean.shelfbox.ShelfBoxStatisticsInfo
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.solbelix.framelibrary.avtivity.mvp.BaseModel
import com.solbelix.framelibrary.avtivity.mvp.Releasable

/**
 * @Description 货架号状态查询界面
 */
class GoodsShelfNumberStatusModel(context: Context) : BaseModel(context), Releasable {
    /**
     * The subscriptions returned by subscribe are not kept, so there is nothing here to dispose.
     */
    override fun release() {

    }

    fun fetchOrderInfo(sendOrderId: String, call: DataCallback<ShelfBoxNumberOrderInfo>) {
        val params = UserGuard.getRequestParams(context)
        // Only the order id is added to the common parameters; the shelf number is not sent.
        params["SendOrderId"] = sendOrderId
        HttpApiHelper.handleResponse(HttpApiHelper.instance.mainApi.getShelfBoxNumberOrderInfo(RequestParams.buildBody(params, UserGuard.getDeviceId())))
            .subscribe(object :ApiErrorObserver<ShelfBoxNumberOrderInfo>(){
                override fun onSuccess(t: ShelfBoxNumberOrderInfo) {
                    call.onSuccess(t)
                }

                override fun onError(code: Int, errorMsg: String) {
                    call.onError(code, errorMsg)
                }

            })
    }

    fun fetchStatistics(call: DataCallback<ShelfBoxStatisticsInfo>) {
        // Sends only the common user parameters and the device id, with no filter fields.
        HttpApiHelper.handleResponse(HttpApiHelper.instance.mainApi.getShelfBoxStatistics(RequestParams.buildBody(UserGuard.getRequestParams(context), UserGuard.getDeviceId())))
            .subscribe(object :ApiErrorObserver<ShelfBoxStatisticsInfo>(){
                override fun onSuccess(t: ShelfBoxStatisticsInfo) {
                    call.onSuccess(t)
                }

                override fun onError(code: Int, errorMsg: String) {
                    call.onError(code, errorMsg)
                }

            })
    }
}
