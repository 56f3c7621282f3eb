/*
 * Releasable request layer for customers: fetching one page of customers and saving a customer.
 * Both take string parameter maps, and both deliver their results through HttpCallback.
 */
package app.express.contract

import com.brirafen.admin.db.bean.CustomerBean
import com.brirafen.admin.db.bean.PageParentBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.dynetlib.http.callback.HttpCallback
import com.solbelix.framelibrary.avtivity.mvp.Releasable

interface CustomerRequestContract : Releasable {
    fun requestCustomerPage(params: Map<String, String>, callback: HttpCallback<PageParentBean<CustomerBean>>)
    fun requestCustomerSave(params: Map<String, String>, callback: HttpCallback<ResponseBooleanBean>)
}
