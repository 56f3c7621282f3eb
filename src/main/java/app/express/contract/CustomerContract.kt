/*
 * Declares customer requests that all report through HttpCallback: fetching labels, checking a
 * customer's status by id, loading one customer's details from a mutable parameter map, deleting
 * by id, and saving a customer passed as a JSON string.
 */
package app.express.contract

import com.brirafen.admin.db.bean.CustomerBean
import com.brirafen.admin.db.bean.LabelParentBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.dynetlib.http.callback.HttpCallback
import com.solbelix.framelibrary.avtivity.mvp.Releasable

interface CustomerContract : Releasable {
    fun requestLabels(params: Map<String, String>, callback: HttpCallback<LabelParentBean>)
    fun requestCustomerStatus(id: String, callback: HttpCallback<ResponseBooleanBean>)
    fun requestCustomerInfo(params: MutableMap<String, String>, callback: HttpCallback<CustomerBean>)
    fun deleteCustomer(id: String, callback: HttpCallback<ResponseBooleanBean>)
    fun saveCustomer(json: String, callback: HttpCallback<ResponseBooleanBean>)
}
