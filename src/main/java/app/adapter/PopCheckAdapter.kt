/*
 * Binds option rows for a pop-up list. Each row shows its text, a blue colour and a check icon
 * when the item's isSelect is true, and primary-colour text with no icon otherwise. Dividers
 * depend on position: a top divider only on the first row, and a bottom divider on every row
 * except the last.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.PopTextBean

class PopCheckAdapter(mContext: Context, mData: List<PopTextBean>) :
    BaseRecyclerAdapter<PopTextBean?>(mContext, mData, R.layout.item_pop_text) {
    override fun convert(context: Context?, holder: BaseViewHolder?, bean: PopTextBean?, position: Int) {
        if (null != bean && null != holder) {
            // Example with three items: row 0 shows the top divider, rows 0 and 1 show the bottom
            // divider, and row 2 shows neither. Because the bottom-divider rule depends on
            // itemCount, a row rebound after the list grows or shrinks can change its divider.
            if (position == 0) {
                holder.findView<View>(R.id.view_top).visibility = View.VISIBLE
            } else {
                holder.findView<View>(R.id.view_top).visibility = View.GONE
            }
            if (position != itemCount - 1) {
                holder.findView<View>(R.id.view).visibility = View.VISIBLE
            } else {
                holder.findView<View>(R.id.view).visibility = View.GONE
            }
            val tvContent: TextView = holder.findView(R.id.tv_content)
            tvContent.text = bean.content
            val ivSelect = holder.findView<ImageView>(R.id.iv_select)
            // Selection is read from the bean, so the caller changes isSelect and rebinds to move
            // the check mark.
            if (bean.isSelect) {
                ivSelect.visibility = View.VISIBLE
                ivSelect.setImageResource(R.drawable.iv_select)
                tvContent.setTextColor(ContextCompat.getColor(context!!, R.color.tab_bar_blue))
            } else {
                ivSelect.visibility = View.GONE
                tvContent.setTextColor(ContextCompat.getColor(context!!, R.color.primarytext))
            }
        }
    }
}
