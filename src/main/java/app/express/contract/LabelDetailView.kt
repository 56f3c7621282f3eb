/*
 * MvpView with one call that receives a LabelParentBean to display.
 */
package app.express.contract

import com.brirafen.admin.db.bean.LabelParentBean
import com.solbelix.framelibrary.avtivity.mvp.MvpView

interface LabelDetailView : MvpView {
    fun showLabel(data: LabelParentBean)
}
