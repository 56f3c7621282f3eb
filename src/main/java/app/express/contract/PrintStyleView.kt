/*
 * View that shows a PrintStyleBean, a possibly null print result and a print dialog.
 */
package app.express.contract

import com.brirafen.admin.db.bean.PrintStyleBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.solbelix.framelibrary.avtivity.mvp.MvpView

interface PrintStyleView : MvpView {
    fun showPrintStyle(bean: PrintStyleBean)

    fun showPrintResult(data: ResponseBooleanBean?)

    fun showPrintDialog()
}
