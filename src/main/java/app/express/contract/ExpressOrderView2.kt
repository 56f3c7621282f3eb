/*
 * Generic presenter that fetches data and declares three outcomes: empty, an ExpressOrderBean to
 * display, or a load error.
 */
package app.express.contract

import com.brirafen.admin.db.bean.ExpressOrderBean
import com.solbelix.framelibrary.avtivity.mvp.MvpView
import com.solbelix.framelibrary.avtivity.mvp.Presenter

interface ExpressOrderView2<V:MvpView> :Presenter<V>{
    fun getData()

    fun showEmptyView()

    fun showExpressOrder(body: ExpressOrderBean)

    fun showLoadError()
}
