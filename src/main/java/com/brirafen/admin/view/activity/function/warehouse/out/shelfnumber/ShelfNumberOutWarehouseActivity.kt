/*
 * Shows the express orders found for a shelf number that is typed or scanned, pages them with
 * pull-to-refresh and load-more, and lets the user tick orders and confirm them out. The query
 * button stores the trimmed input in the adapter and asks the presenter to check it. The presenter
 * keeps the page number and the selection and reports back through showOrders, finishRefreshing
 * and resetSearch. The select-all icon's selected flag is the on-screen copy of the select-all
 * state, and setSelectAllState keeps the icon, the list and the confirm count in step with the
 * presenter.
 */
package com.brirafen.admin.view.activity.function.warehouse.out.shelfnumber

import android.annotation.SuppressLint
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.ExpressOrderBean
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.view.activity.function.warehouse.out.shelfnumber.ShelfNumberOutWarehouseContract.ShelfNumberOutWarehouseView
import com.brirafen.admin.view.base.BaseScanActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class ShelfNumberOutWarehouseActivity :
    BaseScanActivity<ShelfNumberOutWarehouseView, ShelfNumberOutWarehousePresenter>(), ShelfNumberOutWarehouseView {

    private lateinit var adapter: ShelfNumberOutAdapter

    /**
     * Puts the scanned text in the input with the cursor at its end, then fires the query button's
     * click listener, so a scan runs exactly the same query as a tap.
     */
    override fun onScanResult(result: String) {
        findViewById<EditText>(R.id.etExpressNumber).setText(result)
        findViewById<EditText>(R.id.etExpressNumber).setSelection(result.length)
        findViewById<TextView>(R.id.btnQuery).callOnClick()
    }

    override fun initViews() {
        findViewById<RecyclerView>(R.id.recyclerViewShelfNumberOutWarehouse).layoutManager = LinearLayoutManager(this)
        adapter = ShelfNumberOutAdapter()
        findViewById<RecyclerView>(R.id.recyclerViewShelfNumberOutWarehouse).adapter = adapter
        // The adapter must already be assigned here, because presenter callbacks such as
        // showOrders and getAdapter use it.
        presenter.initData(false)
    }

    override fun initListeners() {
        super.initListeners()
        findViewById<SmartRefreshLayout>(R.id.refreshLayoutNumberOutWarehouse).setEnableLoadMore(true)
        // Refresh resets to page 1 and load-more steps the page forward before check(); showOrders
        // then uses that page number to choose between replacing and appending.
        findViewById<SmartRefreshLayout>(R.id.refreshLayoutNumberOutWarehouse).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                presenter.setPageNum(1)
                presenter.check()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                presenter.setPageNum(presenter.getPageNum() + 1)
                presenter.check()
            }
        })

        findViewById<TextView>(R.id.btnQuery).setOnClickListener {
            // The shelf number is handed to the adapter before the query, so rows bound from the
            // results can use it.
            adapter.shelfNumber = findViewById<EditText>(R.id.etExpressNumber).text.toString().trim()
            presenter?.check(findViewById<EditText>(R.id.etExpressNumber).text.toString().trim(), false)
        }

        findViewById<ImageView>(R.id.ivSearch).setOnClickListener {
            requestCameraAndCapture(0)
        }

        findViewById<TextView>(R.id.btnConfirm).setOnClickListener {
            presenter.requestOut()
        }
        // The new state is the inverse of the icon's current flag; both lines read it before
        // setSelectAllState changes it, so they get the same value.
        findViewById<TextView>(R.id.tvAllSelect).setOnClickListener {
            presenter.updateSelectAll(!findViewById<ImageView>(R.id.ivAllSelect).isSelected)
            setSelectAllState(!findViewById<ImageView>(R.id.ivAllSelect).isSelected)
        }
        // Tapping the icon toggles the state the same way as tapping the label.
        findViewById<ImageView>(R.id.ivAllSelect).setOnClickListener {
            presenter.updateSelectAll(!findViewById<ImageView>(R.id.ivAllSelect).isSelected)
            setSelectAllState(!findViewById<ImageView>(R.id.ivAllSelect).isSelected)
        }
        // The tapped order's selection is changed in the presenter, and the select-all box then
        // follows presenter.checkPosition rather than the icon.
        adapter.setOnItemClickListener { view, position ->
            presenter.updateSelect(adapter.data[position])
            // refresh the select-all box, the list and the confirm count
            setSelectAllState(presenter.checkPosition)
        }
    }

    /**
     * Colours the label, sets the icon's flag and redraws the whole list so that per-row ticks
     * show, then rewrites the confirm button with the presenter's count of selected orders.
     */
    @SuppressLint("SetTextI18n")
    private fun setSelectAllState(select: Boolean) {
        if (select) findViewById<TextView>(R.id.tvAllSelect).setTextColor(resources.getColor(R.color.big_blue))
        else findViewById<TextView>(R.id.tvAllSelect).setTextColor(resources.getColor(R.color.black616B80))
        findViewById<ImageView>(R.id.ivAllSelect).isSelected = select
        adapter.notifyDataSetChanged()
        findViewById<TextView>(R.id.btnConfirm).text = "确认出库（${presenter.countSelect()}件）"
    }

    override fun getTitleText(): String {
        return "货号出库"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_shelf_number_out_warehouse
    }

    override fun createPresenter(): ShelfNumberOutWarehousePresenter {
        return ShelfNumberOutWarehousePresenter(this)
    }

    override fun isScanEnabled(): Boolean {
        return false
    }

    override fun getAdapter(): ShelfNumberOutAdapter {
        return adapter
    }

    /**
     * Empties the list, calls the presenter's checkOutSelect, unticks select-all (which also
     * resets the confirm count) and clears the input.
     */
    override fun resetSearch() {
        adapter.clear()
        presenter.checkOutSelect()
        setSelectAllState(false)
        findViewById<EditText>(R.id.etExpressNumber).text.clear()
    }

    /**
     * If page 1 comes back empty, a toast is shown and the list is cleared. If a later page is
     * empty, the page goes back by one: page 3 empty sets it to 2, so the next load-more asks for
     * page 3 again. Non-empty results replace the list on page 1 and are appended otherwise.
     */
    override fun showOrders(orders: List<ExpressOrderBean?>?) {
        if (orders == null || orders.isEmpty()) {
            if (presenter.getPageNum() == 1) {
                ToastUtils.showToast(
                    applicationContext,
                    "暂无该数据"
                )
                adapter.clear()
            } else {
                presenter.setPageNum(presenter.getPageNum() - 1)
            }
        } else {
            if (presenter.getPageNum() == 1) {
                adapter.setAll(orders)
            } else {
                adapter.addAll(orders)
            }
        }
    }

    /**
     * Both the refresh and the load-more indicators are ended, because this callback does not know
     * which gesture started the request.
     */
    override fun finishRefreshing() {
        findViewById<SmartRefreshLayout>(R.id.refreshLayoutNumberOutWarehouse).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.refreshLayoutNumberOutWarehouse).finishLoadMore()
    }
}
