/*
 * Binds each in-stock order to a row of the shelf-number out list: courier logo, pick-up number,
 * courier name, intake time, waybill and a selector that mirrors the bean's isSelected flag. The
 * presenter toggles that flag on these same beans, so refreshing the adapter redraws the
 * selectors.
 */
package com.brirafen.admin.view.activity.function.warehouse.out.shelfnumber

import android.content.Context
import android.widget.ImageView
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.ExpressOrderBean
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.glide.ImageLoader

/** One in-stock order found under the searched shelf number, with its selection state. */
class ShelfNumberOutAdapter : BaseRecyclerAdapter<ExpressOrderBean>(R.layout.item_all_out_warehouse) {
    /**
     * Fallback pick-up number for orders whose own shelfNo is empty; it stays "" until a caller
     * sets it.
     */
    var shelfNumber = ""

    override fun convert(context: Context?, holder: BaseViewHolder?, bean: ExpressOrderBean?, position: Int) {
        if (bean == null || holder == null) return
        ImageLoader.load(context, bean.expressCompanyLogo, holder.findView(R.id.ivExpressCompanyLogo) as ImageView)
        // An order's own non-empty shelfNo wins; for example, shelfNo "" with shelfNumber "A12"
        // shows A12.
        holder.setText(R.id.tvPickUpNumber, if (OrderValidator.isNotEmpty(bean.shelfNo)) bean.shelfNo else shelfNumber)
        holder.setText(R.id.tvExpressCompany, bean.expressCompanyName)
        // A null intake time or waybill is shown as empty text.
        holder.setText(R.id.tvInWarehouseTime, bean.expressInTime ?: "")
        holder.setText(R.id.tvExpressNumber, bean.expressNo ?: "")
        holder.findView<ImageView>(R.id.ivSelector).isSelected = bean.isSelected
    }
}
