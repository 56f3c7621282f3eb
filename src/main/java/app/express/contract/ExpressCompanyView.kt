/*
 * Extends Releasable rather than MvpView and declares data operations: loading express companies,
 * loading orders with an isFirst flag, updating one order, and requesting order information. The
 * first three report through DataCallback, while requestOrderInfo uses HttpCallback.
 */
package app.express.contract

import com.brirafen.admin.db.bean.OrderInformationBean
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.db.entity.Order
import com.brirafen.dynetlib.http.callback.HttpCallback
import com.solbelix.framelibrary.avtivity.mvp.Releasable
import app.net.callback.DataCallback

interface ExpressCompanyView : Releasable {
    fun onExpressCompanies(callback: DataCallback<List<ExpressCompany>>)
    fun onOrders(isFirst: Boolean, callback: DataCallback<List<Order>>)
    fun updateOrder(order: Order, callback: DataCallback<Boolean>)
    /**
     * 请求订单信息
     */
    fun requestOrderInfo(uniqueId: MutableMap<String, String>, httpCallback: HttpCallback<OrderInformationBean>)
}
