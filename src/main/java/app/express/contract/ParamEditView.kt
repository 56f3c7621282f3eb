package app.express.contract

import com.solbelix.framelibrary.avtivity.mvp.Presenter

/**
 * A presenter bound to ParamsView; edit and loadParams take no arguments.
 */
interface ParamEditView : Presenter<ParamsView>{
    fun showEmpty()

    fun loadParams()

    fun showLoading()

    fun showDetail()

    fun edit()
}
