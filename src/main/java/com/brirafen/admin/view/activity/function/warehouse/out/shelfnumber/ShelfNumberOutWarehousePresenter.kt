/*
 * Searches in-stock orders by a shelf number one page at a time and sends the selected ones out as
 * one batch. check(shelfNumber, showLoading) stores the number and rewinds to page 1, while
 * check() alone reuses the stored number and the current page, so a caller can set a page with
 * setPageNum and then call check(). Selection is read and written on the beans in the view's
 * adapter; with no view, orders() is empty, so every count is zero and nothing is sent. requestOut
 * hands the selected beans to the batch repository, which reports back through onProcessOrder
 * until its final report.
 */
package com.brirafen.admin.view.activity.function.warehouse.out.shelfnumber

import android.content.Context
import app.express.repository.ExpressRepository
import app.net.callback.DataCallback
import com.brirafen.admin.R
import com.brirafen.admin.control.repository.OrderBatchOutRepository
import com.brirafen.admin.control.repository.OrderProcessCallback
import com.brirafen.admin.db.bean.ExpressOrderBean
import com.brirafen.admin.db.bean.expressout.OrderOutFailBean
import com.brirafen.admin.utils.SoundPlayer
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.view.activity.function.warehouse.out.shelfnumber.ShelfNumberOutWarehouseContract.ShelfNumberOutWarehouseView
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter
import com.solbelix.framelibrary.avtivity.mvp.Releasable

/**
 * Pages through the orders found under one shelf number and sends the selected ones out as
 * self-signed (type 301). Selection lives on the beans held by the view's adapter.
 */
class ShelfNumberOutWarehousePresenter(context: Context) : BasePresenter<ShelfNumberOutWarehouseView, Releasable>(context),
    OrderProcessCallback<ExpressOrderBean> {
    /**
     * Starts at 1; initData and check(shelfNumber, showLoading) set it back to 1.
     */
    private var pageNum = 1
    private var shelfNo = ""
    /**
     * Orders the batch has reported as processed so far; set to zero at each requestOut.
     */
    private var outCount = 0

    override fun createModel(): Releasable = Releasable { }

    fun getPageNum(): Int = pageNum

    fun setPageNum(page: Int) {
        pageNum = page
    }

    private fun orders(): List<ExpressOrderBean> = view?.getAdapter()?.data ?: emptyList()

    /** Starts a new search; with query false it only resets, and nothing is listed until a shelf number is given. */
    fun initData(query: Boolean) {
        pageNum = 1
        if (query) check()
    }

    fun check(shelfNumber: String, showLoading: Boolean) {
        shelfNo = shelfNumber
        pageNum = 1
        if (showLoading) view?.showLoading("")
        check()
    }

    fun check() {
        // With no shelf number nothing is sent, but the loading and refresh indicators are still
        // stopped so the screen does not stay busy.
        if (shelfNo.isEmpty()) {
            ToastUtils.showNotNull(context, "请输入货号")
            view?.hideLoading()
            view?.finishRefreshing()
            return
        }
        // Success and error both clear the loading and refresh indicators; a null list on success
        // is passed to showOrders as it is.
        ExpressRepository.getInstance().searchExpressOrders(context, view, shelfNo, pageNum, object : DataCallback<List<ExpressOrderBean>> {
            override fun onSuccess(t: List<ExpressOrderBean>?) {
                view?.hideLoading()
                view?.finishRefreshing()
                view?.showOrders(t)
            }

            override fun onError(code: Int, msg: String?) {
                view?.hideLoading()
                view?.finishRefreshing()
                ToastUtils.showNotNull(context, msg)
            }
        })
    }

    fun updateSelectAll(select: Boolean) = orders().forEach { it.isSelected = select }

    fun updateSelect(bean: ExpressOrderBean) {
        bean.isSelected = !bean.isSelected
    }

    /** True when the list is not empty and every order in it is selected. */
    val checkPosition: Boolean get() = orders().isNotEmpty() && orders().all { it.isSelected }

    fun countSelect(): Int = orders().count { it.isSelected }

    /**
     * Clears every selection, the same as updateSelectAll(false).
     */
    fun checkOutSelect() = orders().forEach { it.isSelected = false }

    fun requestOut() {
        val selected = orders().filter { it.isSelected }
        if (selected.isEmpty()) {
            ToastUtils.showNotNull(context, "请选择")
            return
        }
        selected.forEach {
            // These are set on the adapter's own beans, because filter keeps the same objects, so
            // the beans keep them after the run.
            it.setType(301)
            it.setRemark("本人签收")
        }
        // Set to zero before the run so that counts from an earlier batch are not added in.
        outCount = 0
        view?.showLoading("")
        OrderBatchOutRepository<ExpressOrderBean>().processOrders(false, selected, this)
    }

    override fun onProcessOrder(processResultDatas: List<ExpressOrderBean>?, failBeans: List<OrderOutFailBean>?, count: Int, position: Int, flag: String?) {
        // Each report adds the number of items it processed; a null list adds 0.
        outCount += processResultDatas?.size ?: 0
        // Reports with position below 100 only add to the count, and the summary runs once
        // position reaches 100. For example, with 3 orders selected and count 3, a final outCount
        // of 3 plays the success sound; an outCount of 2 shows the first fail message, or
        // "1个订单出库失败" when there is none.
        if (position < 100) return
        view?.hideLoading()
        // A count of 0 never counts as success.
        if (outCount == count && count != 0) {
            SoundPlayer.getInstance().playFiltered(R.raw.express_out_success)
            ToastUtils.showNotNull(context, "出库成功")
        } else {
            ToastUtils.showNotNull(context, failBeans?.firstOrNull()?.ErrorMessage ?: "${count - outCount}个订单出库失败")
        }
        view?.resetSearch()
    }
}
