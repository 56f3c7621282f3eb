package app.express.contract

import com.brirafen.admin.db.bean.BagInformationBean
import com.brirafen.admin.db.bean.OrderInformationBean
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.db.entity.Order
import com.solbelix.framelibrary.avtivity.mvp.MvpView

interface OrderView : MvpView {
    fun showExpressCompanies(expressCompanyArray: ArrayList<ExpressCompany>)

    /**
     * Takes both the bag details and the Order they are bound to.
     */
    fun bindBagOrder(itemOrder: BagInformationBean, mOrder: Order)
    /**
     * 获取列表选中的item
     */
    fun getSelectedOrders(): ArrayList<Order>

    fun showOrders(orders: ArrayList<Order>)

    fun showLoading()

    /**
     * The message is nullable, so a status without text must still be shown.
     */
    fun showOrderResult(status: Boolean, message: String?)

    fun showOrderInfo(body: OrderInformationBean)

    fun showOrderList(result: List<Order>)

    fun showEmptyOrders()

    override fun hideLoading()
}
