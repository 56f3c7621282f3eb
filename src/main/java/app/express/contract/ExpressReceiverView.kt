/*
 * Generic presenter declaring a delete-result callback with customer id, content and phone, plus
 * notice, two-string info and error displays.
 */
package app.express.contract

import com.solbelix.framelibrary.avtivity.mvp.MvpView
import com.solbelix.framelibrary.avtivity.mvp.Presenter

interface ExpressReceiverView<V : MvpView> : Presenter<V> {
    fun onDeleteResult(customerId: Long, content: String, phone: String)

    fun showNotice(s: String)

    fun showInfo(s: String, s2: String)


    fun showError(s: String)
}
