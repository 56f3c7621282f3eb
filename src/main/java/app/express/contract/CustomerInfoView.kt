/*
 * Presenter bound to a CustomerPageView that loads the customer page and acts on one chosen
 * customer.
 */
package app.express.contract

import com.brirafen.admin.db.bean.CustomerBean
import com.solbelix.framelibrary.avtivity.mvp.Presenter

interface CustomerInfoView : Presenter<CustomerPageView>{
    fun loadCustomerPage()

    fun selectCustomer(customerBean: CustomerBean)
}
