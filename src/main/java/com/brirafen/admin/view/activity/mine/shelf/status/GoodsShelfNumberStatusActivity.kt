/*
 * Shows shelf-slot counts by status, lists every slot, and opens a detail dialog for a slot that
 * holds an order. Each onResume asks the presenter to load statistics, and the result comes back
 * through showStatistics, which fills the counters and replaces the list. Tapping a row with an
 * order id calls queryShelfOrder, and its result returns through showShelfOrder into one reused
 * dialog. mAdapter is lateinit, so initContent must run before any presenter callback touches the
 * list. The add button asks for camera permission before opening the bind screen.
 */
package com.brirafen.admin.view.activity.mine.shelf.status

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityGoodsShelfNumberStatusBinding
import com.brirafen.admin.db.bean.shelfbox.ShelfBoxNumberOrderInfo
import com.brirafen.admin.db.bean.shelfbox.ShelfBoxStatisticsInfo
import com.brirafen.admin.utils.ext.requestCameraPermission
import com.brirafen.admin.view.activity.mine.shelf.bind.BindGoodsShelfActivity
import com.brirafen.admin.view.base.BaseMany1Activity
import com.brirafen.admin.widget.dialog.ShelfNumberDetailDialog
import kotlinx.android.synthetic.main.activity_goods_shelf_number_status.*

/**
 * @Description 货架号状态
 */
class GoodsShelfNumberStatusActivity :
    BaseMany1Activity<GoodsShelfNumberStatusView, GoodsShelfNumberStatusPresenter, ActivityGoodsShelfNumberStatusBinding>(), GoodsShelfNumberStatusView {

    // Created in initContent; showStatistics, updateListVisibility and the click listener all read
    // it.
    private lateinit var mAdapter: GoodsShelfNumberStatusAdapter
    // Created for the first order result and reused afterwards, so the activity holds at most one
    // detail dialog.
    private var orderDialog: ShelfNumberDetailDialog? = null

    // Shows the empty placeholder in place of the title and list when the adapter has no rows; it
    // runs after every refill, so the screen always matches the latest data.
    private fun updateListVisibility() {
        if (mAdapter.data.isEmpty()) {
            llShelfNumberStatusEmpty.visibility = View.VISIBLE
            tvGoodsShelfNumberStatusItemTitle.visibility = View.GONE
            recyclerViewOrderGoodsShelfNumberStatus.visibility = View.GONE
        } else {
            llShelfNumberStatusEmpty.visibility = View.GONE
            tvGoodsShelfNumberStatusItemTitle.visibility = View.VISIBLE
            recyclerViewOrderGoodsShelfNumberStatus.visibility = View.VISIBLE
        }
    }

    /**
     * 创建presenter
     *
     * @return 具体业务逻辑实现层
     */
    override fun createPresenter(): GoodsShelfNumberStatusPresenter? {
        return GoodsShelfNumberStatusPresenter(mContext)
    }

    override fun showShelfOrder(shelfNumber: String, shelfBoxNumberOrderInfo: ShelfBoxNumberOrderInfo) {
        showOrderDialog(shelfNumber, shelfBoxNumberOrderInfo)
    }

    // Fills the four counters, then clears and refills the list; a null or empty server list
    // leaves the adapter cleared, so the empty placeholder appears.
    override fun showStatistics(shelfBoxStatisticsInfo: ShelfBoxStatisticsInfo) {
        tvTotalNumber.text = shelfBoxStatisticsInfo.totalNumber.toString()
        tvEmployNumber.text = shelfBoxStatisticsInfo.employNumber.toString()
        tvLingerNumber.text = shelfBoxStatisticsInfo.lingerNumber.toString()
        tvEmptyNumber.text = shelfBoxStatisticsInfo.emptyNumber.toString()
        // Clearing first drops rows from the previous load, because this runs again on every
        // resume.
        mAdapter.clear()
        if (!shelfBoxStatisticsInfo.kernelShelfBoxAndOrderListOutDtos.isNullOrEmpty()) {
            mAdapter.setAll(shelfBoxStatisticsInfo.kernelShelfBoxAndOrderListOutDtos)
        }
        updateListVisibility()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume refreshes the counts after returning from the bind screen.
        presenter?.loadStatistics()
    }

    override fun initContent() {
        mAdapter = GoodsShelfNumberStatusAdapter()
        recyclerViewOrderGoodsShelfNumberStatus.layoutManager = LinearLayoutManager(this)
        recyclerViewOrderGoodsShelfNumberStatus.adapter = mAdapter
        mAdapter.setOnItemClickListener { root, position ->
            // only slots holding an order can be queried
            if (!mAdapter.data[position]!!.sendOrderId.isNullOrEmpty()) {
                // The row's shelfNo travels with the order id and comes back with the result, so
                // the dialog can name the slot.
                presenter?.queryShelfOrder(mAdapter.data[position]!!.shelfNo, mAdapter.data[position]!!.sendOrderId)
            }
        }
        btnGoodsShelfNumberAdd?.setOnClickListener {
            // The bind screen opens only from inside the block passed to requestCameraPermission.
            requestCameraPermission {
                startActivity(Intent(this@GoodsShelfNumberStatusActivity, BindGoodsShelfActivity::class.java))
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_goods_shelf_number_status
    }

    override fun getTitleText(): String {
        return "货架号状态"
    }

    /**
     * 显示当前货架的订单
     *
     * @param shelfNo        货架号
     * @param shelfBoxNumber 货架号中的实体对象
     */
    private fun showOrderDialog(shelfNo: String, shelfBoxNumber: ShelfBoxNumberOrderInfo) {
        // On first use the dialog is created and shown, then bound. Later calls rebind its
        // contents and show it again only if it was dismissed.
        if (orderDialog == null) {
            orderDialog = ShelfNumberDetailDialog(this)
            orderDialog?.show()
        }
        orderDialog?.bindOrderInfo(shelfNo, shelfBoxNumber)
        if (orderDialog?.isShowing != true) {
            orderDialog?.show()
        }
    }
}
