/*
 * Binds each MultiPackageInfo row through the base binding adapter and connects the row's phone
 * icon to the call callback with that row's number.
 */
package com.brirafen.admin.view.activity.function.multipackage

import com.brirafen.admin.R
import com.brirafen.admin.databinding.ItemMultiPackageBinding
import com.brirafen.admin.db.bean.MultiPackageInfo
import com.brirafen.basic.core.adapter.BaseBindingAdapter
import com.brirafen.basic.core.adapter.BindingViewHolder

/**
 * 功能描述：一人多包列表适配器，点击电话图标回调手机号
 */
class MultiPackageAdapter(private val call: (String) -> Unit) :
    BaseBindingAdapter<MultiPackageInfo, ItemMultiPackageBinding>(69) {

    override fun getLayoutId(): Int = R.layout.item_multi_package
    override fun bindItem(
        holder: BindingViewHolder<ItemMultiPackageBinding>,
        bean: MultiPackageInfo,
        position: Int
    ) {
        super.bindItem(holder, bean, position)
        // Set again on every bind, so a recycled row's icon passes the number of the bean it now
        // shows.
        holder.binding.ivCell.setOnClickListener {
            call.invoke(bean.outMobile)

        }
    }
}
