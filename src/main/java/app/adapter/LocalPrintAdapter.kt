/*
 * Binds LocalPrintBean rows for a printer list, showing the printer number and switching each row
 * between the normal layout and an add entry by isAdd. The delete icon is shown only when isEdit
 * is set, and the caller supplies the row layout.
 */
package app.adapter

import android.content.Context
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.LocalPrintBean

/**
 * 本地打印机适配器
 */
class LocalPrintAdapter(context: Context?, list: List<LocalPrintBean>?,layout: Int) : BaseRecyclerAdapter<LocalPrintBean>(context, list, layout) {

    override fun convert(mContext: Context, holder: BaseViewHolder, addressBookBean: LocalPrintBean, position: Int) { ;
        holder.setText3(R.id.tv_print_no, addressBookBean.number) // 设置打印机编号
        // Both branches set visibility explicitly, so a recycled row never keeps the previous
        // bean's icon or layout state.
        if (addressBookBean.isEdit) { // 判断是否为编辑状态
            holder.setVisible(R.id.iv_delete, true) // 显示删除图标
        } else {
            holder.setVisible(R.id.iv_delete, false) // 隐藏删除图标
        }
        if (addressBookBean.isAdd) { // 判断是否为添加状态
            holder.setVisible(R.id.rl_main, false) // 隐藏主布局
            holder.setVisible(R.id.rl_add, true) // 显示添加布局
        } else {
            holder.setVisible(R.id.rl_main, true) // 显示主布局
            holder.setVisible(R.id.rl_add, false) // 隐藏添加布局
        }
    }

}
