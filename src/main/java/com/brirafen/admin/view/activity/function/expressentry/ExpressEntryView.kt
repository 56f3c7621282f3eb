package com.brirafen.admin.view.activity.function.expressentry

import com.brirafen.admin.db.bean.ExpressAndPhoneBean
import com.brirafen.admin.db.entity.ExpressCompany
import com.solbelix.framelibrary.avtivity.mvp.MvpView

/**
 * 快递录入视图协议
 */
interface ExpressEntryView : MvpView {
    /**
     * 显示快递公司列表
     * @param companies 快递公司列表
     */
    fun showExpressCompanies(companies: List<ExpressCompany>?)

    /**
     * 显示选中的快递公司
     * @param companyId 快递公司ID
     * @param companyName 快递公司名称
     */
    fun showSelectedCompany(companyId: String, companyName: String)

    /**
     * 显示扫描结果
     * @param result 扫描结果
     */
    fun showScanResult(result: String)

    /**
     * 显示快递信息
     * @param bean 快递信息Bean
     */
    fun showExpressInfo(bean: ExpressAndPhoneBean)

    /**
     * 上传成功回调
     */
    fun onUploadSuccess()
}
