/*
 * Extends CustomerRequestContract with a paged-list request whose parameter map, unlike
 * requestCustomerPage's, may be null.
 */
package app.express.contract

import com.brirafen.admin.db.bean.CustomerBean
import com.brirafen.admin.db.bean.PageParentBean
import com.brirafen.dynetlib.http.callback.HttpCallback

interface CustomerPageListContract:CustomerRequestContract{
    fun requestCustomerPageList(params: Map<String, String>?, callback: HttpCallback<PageParentBean<CustomerBean>>)
}
