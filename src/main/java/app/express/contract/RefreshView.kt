/*
 * Generic presenter over any MvpView that adds a single refresh call.
 */
package app.express.contract

import com.solbelix.framelibrary.avtivity.mvp.MvpView
import com.solbelix.framelibrary.avtivity.mvp.Presenter

interface RefreshView<V : MvpView> : Presenter<V> {
    fun refresh()
}
