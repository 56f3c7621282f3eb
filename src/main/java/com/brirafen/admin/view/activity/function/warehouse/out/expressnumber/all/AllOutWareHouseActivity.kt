/*
 * Lets the user choose waybills passed in through the intent and confirm them for dispatch. The
 * presenter holds the selection, and the activity forwards clicks to it. After each change,
 * refreshSelection redraws the all-select control, the rows and the count on the confirm button.
 * The callbacks showWaybills, refreshList and showEmpty trim or reset the list. The adapter exists
 * only after initContent runs.
 */
package com.brirafen.admin.view.activity.function.warehouse.out.expressnumber.all

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brirafen.admin.R
import com.brirafen.admin.db.bean.NotSignedWaybillBean
import com.brirafen.admin.view.base.BaseManyActivity
import kotlinx.android.synthetic.main.activity_all_out_warehouse.*

class AllOutWareHouseActivity : BaseManyActivity<AllOutWarehouseView, AllOutWarehousePresenter>(),
        AllOutWarehouseView, View.OnClickListener {
    // Declared lateinit, so any use before initContent assigns it throws.
    private lateinit var adapter: AllOutWarehouseAdapter
    private var waybillBean: NotSignedWaybillBean? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_all_out_warehouse
    }

    override fun getTitleText(): String {
        return "单号出库"
    }

    override fun showWaybills(successOrder: List<NotSignedWaybillBean.ListDataBean>) {
        // Removes only the given items from the list; any other items stay listed.
        adapter.removeAll(successOrder)
    }

    override fun showEmpty() {
        // Resets the screen to every remaining item selected.
        presenter.selectAll(true)
        refreshSelection(true)
    }

    override fun getAdapter(): AllOutWarehouseAdapter {
        return adapter
    }

    override fun onDataReady() {
        super.onDataReady()
        tvAllSelect.setOnClickListener(this)
        ivAllSelect.setOnClickListener(this)
        btnConfirm.setOnClickListener(this)
        adapter.setOnItemClickListener { view, position -> handleItemClick(view, position) }
    }

    private fun handleItemClick(view: View?, position: Int) {
        // The position indexes the adapter's current data, and the cast expects every row to be a
        // ListDataBean.
        presenter.toggleSelection(adapter.data[position] as NotSignedWaybillBean.ListDataBean)
        // The all-select icon stays lit only if the toggle left every item selected.
        refreshSelection(presenter.isAllSelected())
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvAllSelect, R.id.ivAllSelect -> {
                // Both lines read the icon state before refreshSelection changes it, so the
                // presenter and the UI get the same value. For example, a lit icon gives false to
                // both.
                presenter.selectAll(!ivAllSelect.isSelected)
                refreshSelection(!ivAllSelect.isSelected)
            }
            R.id.btnConfirm -> {
                presenter.submitSelected()
            }
            else -> {

            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshSelection(selected: Boolean) {
        if (selected) {
            tvAllSelect.setTextColor(resources.getColor(R.color.blue4b))
        } else {
            tvAllSelect.setTextColor(resources.getColor(R.color.black616B80))
        }
        ivAllSelect.isSelected = selected
        // Redraws every row so each check mark matches the presenter, then shows the presenter's
        // selected count on the button.
        adapter.notifyDataSetChanged()
        btnConfirm.text = "确认出库（${presenter.countSelected()}件）"
    }

    override fun initContent() {
        adapter = AllOutWarehouseAdapter()
        recyclerViewOrder.layoutManager = LinearLayoutManager(this)
        recyclerViewOrder.adapter = adapter
        // Sets the all-selected look before the intent data is loaded.
        refreshSelection(true)

        waybillBean = intent.getSerializableExtra("notSignedWaybillBean") as NotSignedWaybillBean
        waybillBean?.let {
            adapter.setAll(it.listData)
            if (it.listData != null) {
                // Only the first item's mobile number is shown; an empty list leaves the text
                // unchanged.
                val listDataBean = it.listData?.firstOrNull()
                if (listDataBean != null) {
                    tvMobile.text = listDataBean.receiverMobile ?: ""
                }
            }
            presenter.selectAll(true)
            refreshSelection(true)
        }
        presenter.loadStationReport()
    }

    override fun refreshList() {
        // Keeps only unselected items. For example, five items with two selected leave three,
        // shown with all-select cleared.
        val result = mutableListOf<NotSignedWaybillBean.ListDataBean>()
        val data = adapter.data as List<NotSignedWaybillBean.ListDataBean>
        for (item in data) {
            if (!item.isSelected) {
                result.add(item)
            }
        }
        adapter.setAll(result)
        refreshSelection(false)
    }

    override fun createPresenter(): AllOutWarehousePresenter {
        return AllOutWarehousePresenter(mContext)
    }
}
