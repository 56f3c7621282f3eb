/*
 * Backs the resend-SMS list: each MessageBean row is bound through the base binding adapter, and
 * selection lives in each bean's isSelected flag, capped at maxSelectCount. selectAll,
 * toggleSelect and updateSelectionState recount the selected beans and push the count and the
 * select-all state to the Listener, which reports nothing until setListener is called. Tapping a
 * row's edit icon goes to the listener's openEditPage, while its default text opens the package
 * detail screen directly.
 */
package com.brirafen.admin.view.activity.function.sendsms.adapter

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ItemResendSmsBinding
import com.brirafen.admin.db.bean.MessageBean
import com.brirafen.admin.view.activity.function.PackageManagerInfoActivity
import com.brirafen.basic.core.adapter.BaseBindingAdapter
import com.brirafen.basic.core.adapter.BindingViewHolder

// 69 为条目布局的数据绑定变量 id
class ResendSmsAdapter : BaseBindingAdapter<MessageBean, ItemResendSmsBinding>(69) {
    private var maxSelectCount: Int = 100 // 最大可选数量
    private var listener: Listener? = null

    /**
     * Selects at most the first maxSelectCount items in list order: with 150 items and isSelect
     * true, indexes 0–99 become selected and 100–149 are cleared, giving a count of 100. With
     * isSelect false, every item is cleared.
     */
    fun selectAll(isSelect: Boolean) {
        var count = 0
        for ((index, item) in getItems().withIndex()) {
            item.isSelected = index < maxSelectCount && isSelect
            if (item.isSelected) {
                count++
            }
        }
        listener?.updateResendCount(count)
        // Reports the requested state, not whether every item actually ended up selected.
        listener?.setSelectAllState(isSelect)
        this.notifyDataSetChanged()
    }

    fun toggleSelect(messageBean: MessageBean) {
        // 检查是否已达到最大选择数，但排除当前项（若当前项已选则直接取消选择）
        if (!messageBean.isSelected && getSelectedItems().size >= maxSelectCount) {
            ToastUtils.show("一次只能重发${maxSelectCount}个包裹，请先操作重发")
            return
        }

        // 切换当前项的选择状态
        messageBean.isSelected = !messageBean.isSelected
        // Select-all shows as on once the cap is reached or every item is selected, so 100 of 150
        // selected still shows it on.
        val selectedCount = getSelectedItems().size
        if (selectedCount >= maxSelectCount || selectedCount == itemCount) {
            listener?.setSelectAllState(true)
        } else {
            listener?.setSelectAllState(false)
        }
        listener?.updateResendCount(selectedCount)
        this.notifyDataSetChanged()
    }

    fun getSelectedItems(): List<MessageBean> {
        // Scans the whole list on every call, so the result reflects flags set by any path,
        // including beans from earlier pages.
        return getItems().filter { it.isSelected }
    }

    override fun bindItem(
        holder: BindingViewHolder<ItemResendSmsBinding>,
        data: MessageBean,
        position: Int
    ) {
        super.bindItem(holder, data, position)
        // TextUtils.isEmpty treats null and "" alike, so the name view is hidden in both cases.
        if (TextUtils.isEmpty(data.outName)) holder.binding.tvUsernamer.visibility = View.GONE
        else holder.binding.tvUsernamer.visibility = View.VISIBLE
        // Click listeners are reassigned on every bind because recycled views may carry the
        // listener of a previous bean.
        holder.binding.ivEditMobile.setOnClickListener { view ->
            onEditMobileClicked(this, data, view)
        }
        holder.binding.tvDefault.setOnClickListener { view ->
            openPackageDetail(data, view)
        }
    }

    /**
     * Uses the same select-all rule as toggleSelect but changes no bean and does not redraw. An
     * empty list gives 0 == 0, which reports select-all as on.
     */
    fun updateSelectionState() {
        val selectedCount = getSelectedItems().size
        if (selectedCount >= maxSelectCount || selectedCount == itemCount) {
            listener?.setSelectAllState(true)
        } else {
            listener?.setSelectAllState(false)
        }
        listener?.updateResendCount(selectedCount)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun setSelectAllState(b: Boolean)
        fun updateResendCount(count: Int)
        fun openEditPage(messageBean: MessageBean)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_resend_sms
    }

    companion object {
        /**
         * Companion functions have no adapter instance, so the adapter is passed in to reach its
         * listener.
         */
        private fun onEditMobileClicked(
            adapter: ResendSmsAdapter,
            messageBean: MessageBean,
            view: View
        ) {
            adapter.listener?.openEditPage(messageBean)
        }

        private fun openPackageDetail(messageBean: MessageBean, v: View) {
            // Passes the order id and time under the keys "SendOrderId" and "CreateTime".
            v.context.startActivity(
                Intent(v.context, PackageManagerInfoActivity::class.java)
                    .putExtra("SendOrderId", messageBean.sendOrderId)
                    .putExtra("CreateTime", messageBean.time)
            )
        }
    }

}
