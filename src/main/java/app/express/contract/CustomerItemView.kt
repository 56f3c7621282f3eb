/*
 * Generic presenter over any MvpView type for a customer list, handling refresh and item clicks
 * with their list position.
 */
package app.express.contract

import com.brirafen.admin.db.bean.CustomerBean
import com.solbelix.framelibrary.avtivity.mvp.MvpView
import com.solbelix.framelibrary.avtivity.mvp.Presenter

interface CustomerItemView<V:MvpView>:Presenter<V>{
    fun refreshList()

    fun onCustomerItemClick(item:CustomerBean,position:Int)
}
