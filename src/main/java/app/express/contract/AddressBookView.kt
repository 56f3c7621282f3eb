/*
 * Address-book screen callbacks: showing a possibly null list of entries, loading state, toasts
 * and clearing the list.
 */
package app.express.contract

import com.brirafen.admin.db.bean.AddressBookBean
import com.solbelix.framelibrary.avtivity.mvp.MvpView

interface AddressBookView : MvpView {
    fun showAddressBooks(addressBooks: List<AddressBookBean>?)

    fun showLoading()

    /**
     * Marked override because MvpView already declares hideLoading.
     */
    override fun hideLoading()

    fun showToast(message: String?)

    fun clearList()
}
