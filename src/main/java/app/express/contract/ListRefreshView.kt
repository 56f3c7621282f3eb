/*
 * Generic presenter declaring three display calls, one each for a receiver name, an address and a
 * phone string.
 */
package app.express.contract

import com.solbelix.framelibrary.avtivity.mvp.MvpView
import com.solbelix.framelibrary.avtivity.mvp.Presenter

interface ListRefreshView<V : MvpView> : Presenter<V> {
    fun showName(receiverName: String)

    fun showAddress(address: String)

    fun showPhone(dispalyPhone: String)
}
