/*
 * Combines local database reads and writes for express companies and orders with one remote
 * order-information request. The company, order and update methods call the DAO or controller
 * directly and invoke their DataCallback before returning. requestOrderInfo instead goes through
 * HttpApiHelper.handleResponse and answers through an HttpCallback via a private observer.
 */
package app.data.repo

import android.content.Context
import android.database.sqlite.SQLiteException

import app.net.callback.DataCallback
import app.express.contract.ExpressCompanyView
import com.brirafen.admin.db.bean.OrderInformationBean
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager
import com.brirafen.admin.db.controller.OrderController
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.db.entity.Order
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.callback.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.solbelix.framelibrary.avtivity.model.BaseModel

class OrderRemote(context: Context?) : BaseModel(context), ExpressCompanyView {

    override fun onExpressCompanies(onCall: DataCallback<List<ExpressCompany>>) {
        // Companies are filtered by the type argument passed to the DAO, and the list goes to
        // onSuccess as returned.
        onCall.onSuccess(ExpressCompanyDaoManager.getExpressCompanyWithType(0))
    }

    override fun onOrders(isRetention: Boolean, onCall: DataCallback<List<Order>>) {
        // isRetention selects which of the two finished-order queries runs; either list is passed
        // to onSuccess.
        val result = if (isRetention) {
            OrderController.getFinishOrderWithNeedUpByRetention()
        } else {
            OrderController.getFinishOrderWithNeedUp()
        }
        onCall.onSuccess(result)
    }

    override fun updateOrder(order: Order, onCall: DataCallback<Boolean>) {
        try {
            OrderController.insetPackageOutOrder(order)
            onCall.onSuccess(true)
        } catch (exception: SQLiteException) {
            onCall.onSuccess(false)
        }
    }

    override fun requestOrderInfo(param: MutableMap<String, String>, onResultCallBack: HttpCallback<OrderInformationBean>) {
        val body = RequestParams.buildBody(param, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.instance.mainApi.requestOrderInfo(body))
            .subscribe(ForwardOrderInfoCallback(onResultCallBack))
    }

    override fun release() = Unit

    private class ForwardOrderInfoCallback(
        private val callback: HttpCallback<OrderInformationBean>
    ) : ApiErrorObserver<OrderInformationBean>() {
        override fun onSuccess(result: OrderInformationBean) {
            callback.onSuccess(result)
        }

        override fun onError(errorNo: Int, errorMsg: String) {
            callback.onError(errorNo, errorMsg)
        }
    }
}
