package app.express.contract

import com.solbelix.framelibrary.avtivity.mvp.Presenter

/**
 * A presenter bound to ParamsView; none of its calls take arguments.
 */
interface ParamEditView : Presenter<ParamsView>{
    fun addCustomer()

    fun edit()

    fun checkPhone()

    fun loadLabels()

    fun loadCustomerDetail()
}
