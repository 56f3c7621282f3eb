/*
 * Sends address-book save and load requests to the remote API and returns each outcome through a
 * DataCallback. Each method builds a request body from the caller's map and token. It passes the
 * API call through HttpApiHelper.handleResponse and subscribes a private forwarder that relays
 * success or error unchanged. Results reach the caller only through the callback; nothing is
 * returned or stored.
 */
package app.data.repo

import android.content.Context

import app.net.callback.DataCallback
import app.express.contract.AddressBookContract
import com.brirafen.admin.db.bean.AddressBookBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.solbelix.framelibrary.avtivity.model.BaseModel

class AddressBookRemote(context: Context) : BaseModel(context), AddressBookContract {

    override fun saveAddressBook(
        param: Map<String, String>,
        token: String?,
        callback: DataCallback<ResponseBooleanBean>
    ) {
        // The token comes from the caller here, unlike the other remotes, which pass
        // UserGuard.getDeviceId(). Save accepts a null token; load requires a non-null one.
        val body = RequestParams.buildBody(param, token)
        HttpApiHelper.handleResponse(HttpApiHelper.instance.mainApi.saveAddressBook(body))
            .subscribe(BooleanResultForwarder(callback))
    }

    override fun loadAddressBook(
        param: Map<String, String>,
        token: String,
        callback: DataCallback<List<AddressBookBean>>
    ) {
        val body = RequestParams.buildBody(param, token)
        HttpApiHelper.handleResponse(HttpApiHelper.instance.mainApi.loadAddressBook(body))
            .subscribe(AddressBookListForwarder(callback))
    }

    /**
     * No resources are held between calls, so release has nothing to free.
     */
    override fun release() = Unit

    /**
     * Relays both outcomes to the DataCallback without changing the code, message or bean.
     */
    private class BooleanResultForwarder(private val callback: DataCallback<ResponseBooleanBean>) :
        ApiErrorObserver<ResponseBooleanBean>() {
        override fun onSuccess(headDataBean: ResponseBooleanBean) {
            callback.onSuccess(headDataBean)
        }

        override fun onError(errorNo: Int, errorMsg: String) {
            callback.onError(errorNo, errorMsg)
        }
    }

    private class AddressBookListForwarder(
        private val callback: DataCallback<List<com.brirafen.admin.db.bean.AddressBookBean>>
    ) : ApiErrorObserver<List<com.brirafen.admin.db.bean.AddressBookBean>>() {
        override fun onSuccess(headDataBean: List<com.brirafen.admin.db.bean.AddressBookBean>) {
            callback.onSuccess(headDataBean)
        }

        override fun onError(errorNo: Int, errorMsg: String) {
            callback.onError(errorNo, errorMsg)
        }
    }
}
