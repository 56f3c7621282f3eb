/*
 * A single-choice list of shelf names. The row at selectedP gets the selected state on its
 * container and text plus a visible check image, and every other row is cleared.
 * setSelectedPosition moves the choice and redraws all rows. The first row starts selected because
 * selectedP begins at 0.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import com.brirafen.admin.R

class ShelfSelectAdapter(context: Context, list: java.util.ArrayList<String>) : BaseRecyclerAdapter<String>(context, list, R.layout.item_inventory_select_shelves) {
    /*货架选择适配器*/

    private var selectedP = 0

    /**
     * Both branches below set state explicitly, so a recycled row never keeps a stale highlight.
     */
    override fun convert(mContext: Context?, holder: BaseViewHolder?, bean: String?, position: Int) {
        holder?.setText3(R.id.tv_shelves, bean)
        val constraintSelect = holder?.findView(R.id.constraintSelect) as ConstraintLayout?
        val tvShelves = holder?.findView(R.id.tv_shelves) as TextView?
        val img = holder?.findView(R.id.img) as ImageView?

        if (selectedP == position) {
            constraintSelect?.isSelected = true
            tvShelves?.isSelected = true
            img?.visibility = View.VISIBLE
        } else {
            constraintSelect?.isSelected = false
            tvShelves?.isSelected = false
            img?.visibility = View.GONE
        }
    }

    /**
     * The position is not checked against the list. Example: with 4 shelves,
     * setSelectedPosition(-1) leaves no row highlighted.
     */
    fun setSelectedPosition(position: Int){
        selectedP = position
        notifyDataSetChanged()
    }

}
