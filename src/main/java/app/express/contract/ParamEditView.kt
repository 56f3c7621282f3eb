package app.express.contract

import com.solbelix.framelibrary.avtivity.mvp.Presenter

/**
 * A presenter bound to ParamsView; each call reads what it sends from the view.
 */
interface ParamEditView : Presenter<ParamsView>{
    fun checkPhone()

    fun loadLabels()

    fun loadCustomerDetail()

    fun addCustomer()

    fun edit()
}
