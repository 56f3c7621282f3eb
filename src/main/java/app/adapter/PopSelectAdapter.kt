/*
 * Binds option rows whose highlight comes from the adapter's selectedPosition instead of a flag on
 * each item. The row at that position gets blue text, and all others get primary-colour text.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.PopTextBean

class PopSelectAdapter(mContext: Context, mData: List<PopTextBean>) :
    BaseRecyclerAdapter<PopTextBean?>(mContext, mData, R.layout.item_pop_text2) {
    /**
     * Only convert reads this field, so a new value is shown only after the rows are rebound. It
     * starts at 0, which highlights the first row.
     */
    var selectedPosition = 0

    override fun convert(context: Context?, holder: BaseViewHolder?, bean: PopTextBean?, position: Int) {
        if (null != bean && null != holder) {
            // Unlike PopCheckAdapter, every row except the first gets a top divider.
            if (position != 0) {
                holder.findView<View>(R.id.view_top).visibility = View.VISIBLE
            } else {
                holder.findView<View>(R.id.view_top).visibility = View.GONE
            }
            val textView = holder.findView<TextView>(R.id.tv_content)
            textView.text = bean.content
            if (selectedPosition == position) {
                textView.setTextColor(ContextCompat.getColor(context!!, R.color.tab_bar_blue))
            } else {
                textView.setTextColor(ContextCompat.getColor(context!!, R.color.primarytext))
            }
        }
    }
}
