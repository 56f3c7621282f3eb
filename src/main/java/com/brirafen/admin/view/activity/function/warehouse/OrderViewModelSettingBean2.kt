/*
 * Returns the SettingBean from SettingBean.getInstance with the application instance each time
 * invoke is called.
 */
package com.brirafen.admin.view.activity.function.warehouse

import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.SettingBean

/**
 * 获取设置项数据
 */
internal object OrderViewModelSettingBean2 : Function0<SettingBean> {
    override fun invoke(): SettingBean = SettingBean.getInstance(MyApplication.getInstance())
}
