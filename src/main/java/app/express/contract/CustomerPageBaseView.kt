/*
 * Base view for paged customer screens: it supplies request parameters through getParams and
 * receives a possibly null page, or a delete result paired with the deleted customer.
 */
package app.express.contract

import com.brirafen.admin.db.bean.CustomerBean
import com.brirafen.admin.db.bean.PageParentBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.solbelix.framelibrary.avtivity.mvp.MvpView

interface CustomerPageBaseView : MvpView {
    fun showCustomerPage(bean: PageParentBean<CustomerBean>?)

    fun showDeleteResult(data: ResponseBooleanBean, bean: CustomerBean)

    /**
     * Returns a MutableMap, so the caller may add entries before sending it.
     */
    fun getParams(): MutableMap<String, String>
}
