/*
 * Declares the address-book data calls a presenter makes: saving takes a nullable address-book
 * string, loading filters by name, and both report through a DataCallback.
 */
package app.express.contract

import com.brirafen.admin.db.bean.AddressBookBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.solbelix.framelibrary.avtivity.mvp.Releasable
import app.net.callback.DataCallback

interface AddressBookContract : Releasable {
    fun saveAddressBook(params: Map<String,String>, addressBook: String?, callback: DataCallback<ResponseBooleanBean>)
    fun loadAddressBook(params: Map<String,String>, name: String, callback: DataCallback<List<AddressBookBean>>)
}
