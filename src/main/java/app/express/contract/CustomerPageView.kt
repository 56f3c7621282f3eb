/*
 * Adds to CustomerPageBaseView a non-null page result and a per-customer result callback carrying
 * the ResponseBooleanBean.
 */
package app.express.contract

import com.brirafen.admin.db.bean.CustomerBean
import com.brirafen.admin.db.bean.PageParentBean
import com.brirafen.admin.db.bean.ResponseBooleanBean

/**
 * 客户分页列表分页view
 */
interface CustomerPageView : CustomerPageBaseView {
    fun showCustomerPageResult(bean: PageParentBean<CustomerBean>)

    fun showCustomerResult(data: ResponseBooleanBean, bean: CustomerBean)
}
