/*
 * Intercept view that supplies the reason text to send and reports loading, success, save, delete,
 * an error, an empty state or an InterceptBean.
 */
package app.express.contract

import com.brirafen.admin.db.bean.InterceptBean
import com.solbelix.framelibrary.avtivity.mvp.MvpView

interface InterceptView : MvpView {
    fun getInterceptReason(): String

    fun showLoading()

    override fun hideLoading()

    fun showSuccess()

    fun showErrorMessage(message: String)

    fun showEmptyView()

    fun showSaveSuccess()

    fun showDeleteSuccess()

    fun showIntercept(body: InterceptBean)
}
