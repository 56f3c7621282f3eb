/*
 * Keeps a single selection among express companies by storing an isSelect flag on each item of the
 * adapter's data list. Both a tap on a row and selectItem clear every flag, set the flag at one
 * position, call notifyDataSetChanged so every row repaints its colour, and then call the listener
 * if one is set. Because the flag lives on the items, the selection survives rows being rebound.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import com.brirafen.admin.R
import com.brirafen.admin.db.entity.ExpressCompany

/**
 * 功能描述：选择快递公司适配器
 */
class ExpressCompanyAdapter(mContext: Context, mList: List<ExpressCompany>) :
    BaseRecyclerAdapter<ExpressCompany>(mContext, mList, R.layout.item_package_company) {

    private var listener: OnCompanySelectedListener? = null

    /**
     * Returns early for a null item or holder. Otherwise it sets the text, picks blue for the
     * selected item and grey for the others, and attaches the click handler.
     */
    override fun convert(context: Context?, holder: BaseViewHolder?, company: ExpressCompany?, position: Int) {
        if (company == null || holder == null) return

        val button = holder.findView<Button>(R.id.btn_express)
        // A company with no name shows empty text; its colour and click listener are still set.
        if (company.expressName == null) button.text = "" else button.text = company.expressName

        if (company.isSelect) {
            button.setTextColor(ContextCompat.getColor(context!!, R.color.tab_bar_blue))
        } else {
            button.setTextColor(ContextCompat.getColor(context!!, R.color.gray_61))
        }

        button.setOnClickListener { v: View? ->
            // 清除之前的选择
            var i = 0
            // The loop uses the index i rather than the loop variable. Both walk the whole list,
            // so every flag is cleared before one is set.
            for (expressCompany in data) {
                data[i++].setSelect(false)
            }

            // 设置当前选择
            data[position].setSelect(true)
            notifyDataSetChanged()

            // 回调
            if (listener != null) {
                // The listener gets the company captured at bind time together with its position.
                listener!!.onCompanySelected(position, company)
            }
        }
    }

    /**
     * 设置选中状态
     */
    fun selectItem(position: Int) {
        // Selects a row from code with the same effect as a tap, including the listener call. The
        // position must be a valid index into data.
        var i = 0
        for (expressCompany in data) {
            data[i++].setSelect(false)
        }
        data[position].setSelect(true)
        notifyDataSetChanged()

        if (listener != null) {
            listener!!.onCompanySelected(position, data[position])
        }
    }

    fun setOnCompanySelectedListener(listener: OnCompanySelectedListener?) {
        this.listener = listener
    }

    interface OnCompanySelectedListener {
        fun onCompanySelected(position: Int, company: ExpressCompany)
    }
}
