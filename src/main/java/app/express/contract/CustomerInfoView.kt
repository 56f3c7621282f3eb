package app.express.contract

import com.brirafen.admin.db.bean.CustomerBean
import com.solbelix.framelibrary.avtivity.mvp.Presenter

interface CustomerInfoView : Presenter<CustomerPageView>{
    fun showEmpty()

    /**
     * The customer may be null, and showEmpty is a separate call.
     */
    fun showCustomer(body: CustomerBean?)
}
