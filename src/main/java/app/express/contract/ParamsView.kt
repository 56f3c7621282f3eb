/*
 * Customer editing view that shows the customer, request results, an add-phone tip and labels, and
 * supplies query parameters and customer parameters for requests.
 */
package app.express.contract

import com.brirafen.admin.db.bean.CustomerBean
import com.brirafen.admin.db.bean.LabelParentBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.solbelix.framelibrary.avtivity.mvp.MvpView

interface ParamsView : MvpView {
    fun showCustomer(customerBody: CustomerBean)

    /**
     * Marked override because MvpView already declares showMessage.
     */
    override fun showMessage(message: String)

    fun showResult(body: ResponseBooleanBean)

    /**
     * Query params come as a map, while getCustomerParams returns a single string.
     */
    fun getQueryParams(): Map<String, String>

    fun getCustomerParams(): String

    fun showAddPhoneTip(tip: String)

    fun showLabel(body: LabelParentBean)
}
