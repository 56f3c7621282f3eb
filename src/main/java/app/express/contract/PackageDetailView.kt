/*
 * Besides displaying package info and operation times, the view supplies the request parameter map
 * and the order number. It also toggles its buttons, with a second flag that controls whether
 * label editing is shown.
 */
package app.express.contract

import com.brirafen.admin.db.bean.OrderOperateTimeInfo
import com.brirafen.admin.db.bean.PackageManagerInfoBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.solbelix.framelibrary.avtivity.mvp.MvpView

/**
 * 快递管家详情界面回调
 */
interface PackageDetailView : MvpView {
    fun showPackageInfo(body: PackageManagerInfoBean)

    fun showOperateTimes(times: List<OrderOperateTimeInfo>)

    fun getRequestParams(): Map<String, Any>

    fun showResult(data: ResponseBooleanBean)

    fun setButtonsEnabled(isEnabled: Boolean, isShowEditLabel: Boolean)

    fun getOrderNo(): String

    fun showLoading()

    override fun hideLoading()

}
