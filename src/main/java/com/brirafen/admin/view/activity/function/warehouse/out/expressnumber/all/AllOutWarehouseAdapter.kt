/*
 * Binds each unsigned waybill row to the item layout. It loads the company logo and shows the
 * shelf number or a fixed placeholder, then the company name, in-warehouse time and express
 * number. Last, it sets the selector image from the bean's selected flag.
 */
package com.brirafen.admin.view.activity.function.warehouse.out.expressnumber.all

import android.content.Context
import android.widget.ImageView
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.NotSignedWaybillBean
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.glide.ImageLoader

class AllOutWarehouseAdapter : BaseRecyclerAdapter<NotSignedWaybillBean.ListDataBean>(R.layout.item_all_out_warehouse) {

    override fun convert(context: Context?, holder: BaseViewHolder?, bean: NotSignedWaybillBean.ListDataBean?, position: Int) {
        // A null bean leaves the recycled row as it is, so the row keeps the values from its
        // previous binding. The holder is force-unwrapped, so a null holder with a non-null bean
        // throws.
        if (bean != null) {
            ImageLoader.load(context, bean.expressCompanyLogo, holder!!.findView(R.id.ivExpressCompanyLogo) as ImageView)
            // The placeholder text is used whenever OrderValidator.isNotEmpty rejects shelfNo.
            if (OrderValidator.isNotEmpty(bean.shelfNo)) {
                holder.setText(R.id.tvPickUpNumber, bean.shelfNo)
            } else {
                holder.setText(R.id.tvPickUpNumber, "暂无")
            }
            holder.setText(R.id.tvExpressCompany, bean.expressCompanyName)
            // String templates turn a null time or number into the literal text "null".
            holder.setText(R.id.tvInWarehouseTime, "${bean.expressInTime}")
            holder.setText(R.id.tvExpressNumber, "${bean.expressNo}")
            // The selected state comes only from the bean, so changing a selection means updating
            // the bean and rebinding the row.
            holder.findView<ImageView>(R.id.ivSelector).isSelected = bean.isSelected
        }
    }

}
