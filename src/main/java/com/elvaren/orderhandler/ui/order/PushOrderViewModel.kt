/*
 * Loads orders waiting to be pushed, one page at a time, as a Paging flow, and reports one order's
 * push result back to the server, publishing outcomes through LiveData fields. getPushOrderForFlow
 * turns the callback-style request into a suspending page loader with suspendCoroutine, and
 * FlowOrderSubscriber resumes it and posts the total count. reportChannelPushResult builds a
 * signed request from the stored user parameters. PushStatusSubscriber then posts a tip and, on
 * accepted pushes, a refresh signal.
 */
package com.elvaren.orderhandler.ui.order

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import app.log.Logger2
import com.elvaren.orderhandler.bean.reponse.self.PushBean
import com.elvaren.orderhandler.bean.reponse.self.PushOrderData
import com.elvaren.orderhandler.bean.reponse.self.SelfOrderList
import com.elvaren.orderhandler.net.reponse.BaseSelfHttpSubscriber
import com.elvaren.orderhandler.utils.ui.LogUtils
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestSigner
import com.brirafen.admin.utils.UserGuard
import com.brirafen.admin.widget.adapter.paging.QuickPagingRepository
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.Flow

class PushOrderViewModel : BaseViewModel() {

    /**
     * Set to true only after the server confirms a push.
     */
    var eventRefresh = MutableLiveData<Boolean>()
    var eventTip = MutableLiveData<String>()
    /**
     * Holds the total from the latest loaded page, or 0 after a failed load.
     */
    var eventCount = MutableLiveData<Long>()

    /**
     * Requests page 1 with empty order and courier filters; OrderListSubscriber's callbacks are
     * empty, so the result is not kept.
     */
    fun getNeedPushOrderList(orderType: Int) {
        with(HttpApiHelper) {
            instance.apiV2
                .getPushOrderList("", "", orderType, 1)
                .handleResponse()
                .subscribe(OrderListSubscriber())
        }
    }

    fun getPushOrderForFlow(
        orderType: Int,
        orderId: String,
        expressId: String,
    ): Flow<PagingData<PushOrderData>> {
        // Each call of this lambda gets a page number, sends one request, and suspends until the
        // subscriber resumes the continuation with that page's list.
        return QuickPagingRepository.createQuickDataFlow { currentPage ->
            val data: List<PushOrderData> = suspendCoroutine { continuation ->
                with(HttpApiHelper) {
                    instance.apiV2
                        .getPushOrderList(orderId, expressId, orderType, currentPage)
                        .handleResponse()
                        .subscribe(FlowOrderSubscriber(this@PushOrderViewModel, continuation))
                }
            }
            Logger2.error("paging", "加载成功:$currentPage, ${data.size}")
            data
        }
    }

    private class OrderListSubscriber : BaseSelfHttpSubscriber<SelfOrderList>() {
        override fun onSuccess(t: SelfOrderList) {

        }

        override fun onError(code: Int, errorMsg: String) {

        }
    }

    /**
     * Each callback resumes the continuation exactly once. A failed request resumes with an empty
     * list rather than an exception, so the pager receives an empty page.
     */
    private class FlowOrderSubscriber(
        private val model: PushOrderViewModel,
        private val cont: Continuation<List<PushOrderData>>,
    ) : ApiErrorObserver<SelfOrderList>() {
        override fun onSuccess(t: SelfOrderList) {
            // A null listData becomes an empty page, and a null total posts 0; postValue is used
            // so the update can come from a background thread.
            cont.resumeWith(Result.success(t.listData ?: emptyList()))
            model.eventCount.postValue(t.total ?: 0L)
        }

        override fun onError(code: Int, errorMsg: String) {
            Logger2.error("paging", "加载错误: $errorMsg")
            model.sendShowToastMessage(errorMsg)
            cont.resumeWith(Result.success(arrayListOf()))
            model.eventCount.postValue(0L)
        }
    }

    /**
     * Sends a single-order push result, built from the order's bill code, the station id, the
     * given inType and status, and the remark.
     */
    fun reportChannelPushResult(
        data: PushOrderData,
        inType: Int,
        pushStatus: Int,
        remark: String,
    ) {
        //上报推送结果
        val requestParams = UserGuard.getRequestParams(MyApplication.instance)
        // A missing StationId becomes the text "null" through toString.
        val stationId = requestParams["StationId"]
        val pushList = arrayListOf<PushBean>()
        pushList.add(
            PushBean(
                data.billCode.toString(), stationId.toString(),
                1, inType, pushStatus, "" + remark
            )
        )

        if (pushList.isEmpty()) return
        // The stored parameters are copied into a new map, so adding Data and the signature only
        // changes the copy.
        val newParams = HashMap<String, Any?>()
        requestParams.keys.forEach { key ->
            newParams[key] = requestParams[key]
        }
        newParams["Data"] = pushList
        //添加签名
        RequestSigner.sign(newParams, UserGuard.getDeviceId())

        with(HttpApiHelper) {
            instance.mainApi.handleChannelPush(
                newParams,
            ).handleResponse()
                .subscribe(PushStatusSubscriber(pushList, this@PushOrderViewModel))
        }
    }

    private class PushStatusSubscriber(
        private val pushList: ArrayList<PushBean>,
        private val viewModel: PushOrderViewModel,
    ) : ApiErrorObserver<Any?>() {
        override fun onSuccess(t: Any?) {
            // The response body is read as a Boolean that tells whether the server accepted the
            // push.
            onPushSuccess(t as Boolean)
        }

        override fun onError(code: Int, errorMsg: String) {
            Logger2.error("orderhandler_task", "推送自己平台失败: $errorMsg")
            LogUtils.e("推送平台(${pushList.size}单)失败: $errorMsg")
            // Failures reach the UI only as a tip, and no refresh is posted.
            viewModel.eventTip.postValue("推送自己平台失败: $errorMsg")
        }

        fun onPushSuccess(data: Boolean) {
            LogUtils.e("推送平台(${pushList.size}单)成功: $data")
            Logger2.error("orderhandler_task", "推送自己平台成功: $data")
            // A false result is reported as a failure tip, and the list is not refreshed.
            if (!data) {
                viewModel.eventTip.postValue("推送自己平台失败")
                return
            }
            viewModel.eventTip.postValue("推送自己平台成功")
            // Refresh is signalled only after a true result, so the list reloads with the new sync
            // state.
            viewModel.eventRefresh.postValue(true)
        }
    }
}
