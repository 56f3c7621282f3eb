/*
 * Serves the inventory screens: it sends an order message, confirms stock counts, and fetches
 * inventory lists, order details, shelves and counts, handing each reply to a DataCallback.
 * Requests are prepared in three ways. saveInventory builds and signs its own map from UserGuard's
 * stored parameters. confirmInventory and requestInventoryList send the caller's map as is. The
 * remaining three wrap the caller's strings with RequestParams.buildBody, using the device id as
 * token. Every call then goes through HttpApiHelper.handleResponse, and a private observer
 * subscribes to it and forwards success and error unchanged.
 */
package app.data.repo

import android.content.Context
import app.express.contract.InventoryContract
import app.net.callback.DataCallback
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.InventoryBean
import com.brirafen.admin.db.bean.InventoryConfirmResultInfo
import com.brirafen.admin.db.bean.InventoryCountBean
import com.brirafen.admin.db.bean.InventoryShelfBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.SendOrderMessageBean
import com.brirafen.admin.db.bean.warehouse.OrderInfo
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.net.codec.RequestSigner
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.solbelix.framelibrary.avtivity.model.BaseRepository

class InventoryRepository(context: Context) : BaseRepository(context), InventoryContract {
    /**
     * Only one SendOrderMessageBean is ever sent, built from the bean's billCode, outMobile and
     * expressId as text. A null argument throws NullPointerException at the !! before any request
     * is built.
     */
    override fun saveInventory(expressCompany: InventoryBean?, onRequestCallBack:DataCallback<ResponseBooleanBean>) {
        val map = UserGuard.getRequestParams(MyApplication.getInstance())
        val reqList = ArrayList<SendOrderMessageBean>()
        reqList.add(
            SendOrderMessageBean(
                expressCompany!!.billCode,
                expressCompany.outMobile,
                expressCompany.expressId.toString()
            )
        )
        // The stored parameters are copied into a fresh map rather than written back, so the map
        // from UserGuard is left unchanged. For example, three stored entries give four once Data
        // is added, unless one is already keyed Data, in which case it is replaced.
        val params = HashMap<String?, Any?>()
        for (key in map.keys) {
            params[key] = map[key]
        }
        params["Data"] = reqList
        // Signing comes last so that Data and every copied entry are already in the map it
        // receives.
        RequestSigner.sign(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.instance.mainApi.sendOrderMessage(params))
            .subscribe(SendMessageCallback(onRequestCallBack))
    }

    /**
     * No body building or signing is done here, so the caller must pass a map already in the form
     * the endpoint expects.
     */
    override fun confirmInventory(params: Map<String, Any?>, onRequestCallBack: DataCallback<InventoryConfirmResultInfo>) {
        HttpApiHelper.handleResponse(HttpApiHelper.instance.mainApi.confirmInventory(params))
            .subscribe(ConfirmCallback(onRequestCallBack))
    }

    override fun requestInventoryList(params: Map<String, Any?>, onRequestCallBack: DataCallback<ArrayList<InventoryBean>>) {
        HttpApiHelper.handleResponse(HttpApiHelper.instance.mainApi.getInventoryList(params))
            .subscribe(InventoryListCallback(onRequestCallBack))
    }

    /**
     * The token given to buildBody is the device id, not a user token supplied by the caller.
     */
    override fun requestOrderInfo(params: Map<String, String>, onRequestCallBack: DataCallback<OrderInfo>) {
        val request = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.instance.mainApi.getOrderInfo(request))
            .subscribe(OrderInfoCallback(onRequestCallBack))
    }

    override fun requestShelves(params: Map<String, String>, onRequestCallBack: DataCallback<ArrayList<InventoryShelfBean>>) {
        val request = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.instance.mainApi.getInventoryShelves(request))
            .subscribe(ShelfListCallback(onRequestCallBack))
    }

    override fun requestInventoryCount(params: Map<String, String>, onRequestCallBack: DataCallback<InventoryCountBean>) {
        val request = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.instance.mainApi.getInventoryCount(request))
            .subscribe(CountCallback(onRequestCallBack))
    }

    /**
     * Holds no fields of its own, so nothing is freed and subscriptions already made keep running.
     */
    override fun release() {
    }

    private class SendMessageCallback(val callback: DataCallback<ResponseBooleanBean>) : ApiErrorObserver<ResponseBooleanBean>() {
        /**
         * Unlike the other observers, this one accepts a null bean and passes it on, so the
         * callback must cope with null on success.
         */
        override fun onSuccess(bean: ResponseBooleanBean?) {
            callback.onSuccess(bean)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }

    private class OrderInfoCallback(private val callback: DataCallback<OrderInfo>) : ApiErrorObserver<OrderInfo>() {
        override fun onSuccess(info: OrderInfo) {
            callback.onSuccess(info)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }

    private class CountCallback(private val callback: DataCallback<InventoryCountBean>) : ApiErrorObserver<InventoryCountBean>() {
        override fun onSuccess(bean: InventoryCountBean) {
            callback.onSuccess(bean)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }

    private class ConfirmCallback(private val callback: DataCallback<InventoryConfirmResultInfo>) :
        ApiErrorObserver<InventoryConfirmResultInfo>() {
        override fun onSuccess(info: InventoryConfirmResultInfo) {
            callback.onSuccess(info)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }

    private class InventoryListCallback(private val callback: DataCallback<ArrayList<InventoryBean>>) : ApiErrorObserver<ArrayList<InventoryBean>>() {
        override fun onSuccess(list: ArrayList<InventoryBean>) {
            callback.onSuccess(list)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }

    private class ShelfListCallback(private val callback: DataCallback<ArrayList<InventoryShelfBean>>) : ApiErrorObserver<ArrayList<InventoryShelfBean>>() {
        override fun onSuccess(list: ArrayList<InventoryShelfBean>) {
            callback.onSuccess(list)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }
}
