/*
 * Binds LogisticExceptionOrder rows to the item_logistics_exception layout through the shared
 * binding adapter base, passing 69 to its constructor.
 */
package com.brirafen.admin.view.activity.function.logistics.adapter

import com.brirafen.admin.R
import com.brirafen.admin.databinding.ItemLogisticsExceptionBinding
import com.brirafen.admin.db.bean.LogisticExceptionOrder
import com.brirafen.basic.core.adapter.BaseBindingAdapter

class LogisticsExceptionAdapter :
    BaseBindingAdapter<LogisticExceptionOrder, ItemLogisticsExceptionBinding>(69) {

    override fun getLayoutId(): Int {
        return R.layout.item_logistics_exception
    }
}
