package app.express.contract

import com.brirafen.admin.db.bean.PackageManagerParentBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.entity.ExpressCompany
import com.solbelix.framelibrary.avtivity.mvp.MvpView

/**
 * 快递管家接口回调
 */
interface PackageManagerView : MvpView {
    fun showPackageList(data: PackageManagerParentBean)

    fun showSubmitResult(data: ResponseBooleanBean)

    fun showLoading()

    override fun hideLoading()

    /**
     * Its Map<String, Any> shape matches submitPackage in PackageManagerContract, while getParams
     * returns strings only.
     */
    fun getRequestParams(): Map<String, Any>

    fun getParams(): Map<String, String>

    fun showExpressCompanies(datas: List<ExpressCompany>)

    fun showDeleteResult(data: ResponseBooleanBean)
}
