/*
 * Package requests that report through HttpCallback: fetching the package list, submitting a
 * package and listing express companies. requestExpressCompanies takes a MutableMap, while
 * requestPackageManager takes a read-only string map.
 */
package app.express.contract

import com.brirafen.admin.db.bean.PackageManagerParentBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.dynetlib.http.callback.HttpCallback
import com.solbelix.framelibrary.avtivity.mvp.Releasable

/**
 * 快递管家接口
 */
interface PackageManagerContract : Releasable {
    fun requestPackageManager(params: Map<String, String>, callback: HttpCallback<PackageManagerParentBean>)

    /**
     * submitPackage takes Map<String, Any?>, while the other requests here take string-only maps.
     */
    fun submitPackage(params: Map<String, Any?>, callback: HttpCallback<ResponseBooleanBean>)

    fun requestExpressCompanies(params: MutableMap<String, String>, callback: HttpCallback<List<ExpressCompany>>)

}
