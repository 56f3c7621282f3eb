/*
 * Defines what the presenter pushes to the screen after each lookup or send. The company list may
 * be null, and a failed express lookup arrives as an empty bean rather than an error.
 */
package com.brirafen.admin.view.activity.function.privacyphone

import com.brirafen.admin.db.bean.ExpressAndPhoneBean
import com.brirafen.admin.db.bean.privacy.PrivacyWayBillInfo
import com.brirafen.admin.db.entity.ExpressCompany
import com.solbelix.framelibrary.avtivity.mvp.MvpView

interface PrivacyPhoneView : MvpView {

    /**
     * 显示运单信息
     */
    fun showWaybillInfo(waybillInfo: PrivacyWayBillInfo)

    /**
     * 显示快递公司列表
     */
    fun showExpressCompanies(companies: List<ExpressCompany>?)

    /**
     * 显示单号查询结果
     */
    fun showExpressAndPhone(expressAndPhoneBean: ExpressAndPhoneBean)


    /**
     * 短信发送成功
     */
    fun showSendSuccess()
}
