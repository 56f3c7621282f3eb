/*
 * A full-width popup that lists express companies read from ExpressCompanyDaoManager. With
 * withAll, a "全部" row with an empty id comes first. A tap highlights the row, reports its name and
 * id to the listener, and closes the popup only if setDismissOnSelect(true) was called.
 * setDeliveryMode reloads the list for the other category, and each load resets the highlight to
 * the first row.
 */
package com.brirafen.admin.view.activity.function.retention.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import com.brirafen.admin.R
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.utils.DensityUtils

/**
 * 快递公司筛选: the station's delivery companies (deliveryMode) or its sending companies, from the local
 * database, after a "全部" entry with an empty id when withAll. A pick goes to the listener.
 */
@SuppressLint("NotifyDataSetChanged")
class CompanySelectPopupWindow @JvmOverloads constructor(
    height: Int,
    private val activity: Activity,
    private val listener: CompanySelectListener,
    private var deliveryMode: Boolean = true,
    private val withAll: Boolean = true
) : PopupWindow() {
    /**
     * loadCompanies refills this list in place; it is never replaced.
     */
    private val companies = ArrayList<ExpressCompany>()
    /**
     * The highlighted row. 0 is "全部" when withAll, otherwise the first company.
     */
    private var selectedIndex = 0
    /**
     * False by default, so a pick leaves the popup open until the user closes it.
     */
    private var dismissOnSelect = false
    private val adapter: BaseRecyclerAdapter<ExpressCompany>

    init {
        contentView = LayoutInflater.from(activity).inflate(R.layout.popupwindow_select_list, null)
        // Screen-wide; the height comes from the caller.
        width = DensityUtils.getScreenWidth(activity)
        this.height = height
        // Focusable and outside-touchable, so a touch outside the popup or the back key dismisses
        // it.
        isFocusable = true
        isOutsideTouchable = true
        contentView.findViewById<TextView>(R.id.tv_title)!!.text = "选择快递公司"
        // Tapping the v_out area closes the popup as well.
        contentView.findViewById<View>(R.id.v_out)!!.setOnClickListener { dismiss() }
        adapter = object : BaseRecyclerAdapter<ExpressCompany>(activity, companies, R.layout.item_popupwindow_select_list) {
            override fun convert(context: Context, holder: BaseViewHolder, item: ExpressCompany, position: Int) {
                val content = holder.findView<TextView>(R.id.tv_content)
                // The selected state is what the item layout uses to show the highlight.
                content.isSelected = position == selectedIndex
                content.text = item.expressName
            }
        }
        adapter.setOnItemClickListener { _, position -> onItemClick(position) }
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
        // Runs on every dismiss path, including a dismiss after a pick.
        setOnDismissListener { listener.onCompanySelectDismiss() }
        loadCompanies()
    }

    private fun loadCompanies() {
        companies.clear()
        // deliveryMode true loads CATEGORY_SEND and false loads CATEGORY_POST.
        if (withAll) companies.add(ExpressCompany().apply { expressName = "全部"; expressId = "" })
        companies.addAll(
            ExpressCompanyDaoManager.getExpressCompanyWithType(
                if (deliveryMode) ExpressCompanyDaoManager.CATEGORY_SEND else ExpressCompanyDaoManager.CATEGORY_POST
            )
        )
        // Any earlier choice is lost when the list reloads.
        selectedIndex = 0
        adapter.notifyDataSetChanged()
    }

    private fun onItemClick(position: Int) {
        selectedIndex = position
        adapter.notifyDataSetChanged()
        val company = companies[position]
        // A null name or id is sent as "", so picking "全部" sends ("全部", "").
        listener.onCompanySelected(company.expressName ?: "", company.expressId ?: "")
        if (dismissOnSelect) dismiss()
    }

    /** Switches between delivery and sending companies; the choice goes back to the first entry. */
    fun setDeliveryMode(deliveryMode: Boolean) {
        // Choosing the current mode again does nothing, so the current choice stays.
        if (this.deliveryMode == deliveryMode) return
        this.deliveryMode = deliveryMode
        loadCompanies()
    }

    fun setDismissOnSelect(dismiss: Boolean) {
        dismissOnSelect = dismiss
    }

    /** Below the filter bar. */
    fun showAt(anchor: View) = showAsDropDown(anchor)

    /**
     * Another name for showAt.
     */
    fun showPopup(anchor: View) = showAt(anchor)

    /** Over the whole window of the view. */
    fun show(view: View) = showAtLocation(view, Gravity.NO_GRAVITY, 0, 0)

    interface CompanySelectListener {
        fun onCompanySelected(expressCompanyName: String, expressCompanyId: String)

        // Does nothing by default, so listeners only need to implement onCompanySelected.
        fun onCompanySelectDismiss() {}
    }
}
