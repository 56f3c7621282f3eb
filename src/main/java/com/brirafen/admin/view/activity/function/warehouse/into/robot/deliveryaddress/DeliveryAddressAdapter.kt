/*
 * Binds each delivery address item's address and name into the views of one item_deliver_address
 * row.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.robot.deliveryaddress

import android.content.Context
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.warehouse.DeliveryAddressBean
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder

class DeliveryAddressAdapter : BaseRecyclerAdapter<DeliveryAddressBean>(R.layout.item_deliver_address) {
    override fun convert(context: Context?, holder: BaseViewHolder?, item: DeliveryAddressBean?, position: Int) {
        // Both lines force-unwrap item, so a null item throws here.
        holder?.setText3(R.id.tvAddress, item!!.address)
        holder?.setText3(R.id.tvTitle, item!!.name)
    }
}
