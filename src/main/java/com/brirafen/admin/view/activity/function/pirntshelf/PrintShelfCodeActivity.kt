/*
 * Prints a pick-up code label on a connected printer at one of three fixed label sizes. When
 * started with a non-empty "shelfCode" extra, the code is prefilled and the number, print-count
 * and print-setting rows are hidden; otherwise the user types the code. The starting size comes
 * from the shared ShelfManager's stored page size, and a SelectorDialog lets the user change it.
 * The activity uses the PrinterManager singleton throughout: it registers for status callbacks in
 * initView, attaches and connects on every resume, and unregisters and releases it in onDestroy.
 */
package com.brirafen.admin.view.activity.function.pirntshelf

import android.content.Intent
import android.view.View
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityPrintShelfCodeBinding
import com.brirafen.admin.db.bean.shelfbox.ShelfInfo
import com.brirafen.admin.utils.PrinterInfoCache
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.utils.shelf.PrinterManager
import com.brirafen.admin.utils.shelf.ShelfManager
import com.brirafen.admin.view.activity.function.printer.PrinterManagerActivity
import com.brirafen.admin.view.activity.mine.pickcode.PickCodeOption
import com.brirafen.admin.widget.dialog.common.SelectorDialog
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dyprintlib.core.constant.PrinterStatusEnum
import com.brirafen.dyprintlib.entity.PrintResult
import app.printer.callback.PrinterStatusListener

class PrintShelfCodeActivity : BaseDataBindingVMActivity<BaseViewModel, ActivityPrintShelfCodeBinding>(), PrinterStatusListener {

    /**
     * Read from the "shelfCode" intent extra in initView; a non-empty value switches the screen to
     * print-only mode.
     */
    private var shelfCode: String? = null
    /**
     * Each option's first number is passed as the page width and its second as the page height,
     * both in setPageSize and in the match against the stored page size.
     */
    private val pageSizes = ArrayList<PickCodeOption>()
    /**
     * Index into pageSizes that the print button and the size label read; it stays 0 (40mm*30mm)
     * unless a stored size matches or the user picks another.
     */
    private var selectedIndex = 0
    /**
     * Created on first use in showPageSizeDialog and reused afterwards.
     */
    private var pageSizeDialog: SelectorDialog<PickCodeOption>? = null

    init {
        pageSizes.add(PickCodeOption("40mm*30mm", 40, 30))
        pageSizes.add(PickCodeOption("50mm*30mm", 50, 30))
        pageSizes.add(PickCodeOption("60mm*40mm", 60, 40))
    }

    override fun getTitleText(): CharSequence = "提货号打印"

    override fun getLayoutId() = R.layout.activity_print_shelf_code

    override fun onFinished() {
    }

    override fun initView() {
        initStatusBar()
        mBinding.moudleOneArticleNumber.setLimitType(4)
        setToolbarBackground()
        shelfCode = intent.getStringExtra("shelfCode")
        if (!shelfCode.isNullOrEmpty()) {
            mBinding.rlNumber.visibility = View.GONE
            mBinding.rlPrintCount.visibility = View.GONE
            mBinding.rlPrintSetting.visibility = View.GONE
            mBinding.moudleOneArticleNumber.setText(shelfCode)
        }

        // Without a connection, this shows a message and prints nothing; otherwise it wraps the
        // typed text in a fresh ShelfInfo and ShelfManager and prints it at the selected size.
        mBinding.btnPrint.setOnClickListener {
            if (!PrinterManager.getInstance().isConnected) {
                showMessage("请连接打印机")
                return@setOnClickListener
            }
            val shelfManager = ShelfManager()
            val shelfInfo = ShelfInfo()
                shelfInfo.shelfRuleName
                shelfInfo.shelfCache = mBinding.moudleOneArticleNumber.text.toString()
                shelfManager.shelfInfo = shelfInfo
                // With selectedIndex 1, the page size is set to 50 by 30 before printing.
                PrinterManager.getInstance().setPageSize(pageSizes[selectedIndex].type,pageSizes[selectedIndex].value)
                PrinterManager.getInstance().printShelfLabel(shelfInfo.shelfCache!!,"",shelfManager)
        }
        // Paired with removeOnPrintConnectListener in onDestroy so the singleton does not keep
        // calling this activity after it is gone.
        PrinterManager.getInstance().addOnPrintConnectListener(this)
        mBinding.rlDeliverSize.setOnClickListener {
            showPageSizeDialog()
        }

        mBinding.rlPrint.setOnClickListener {
            startActivity(Intent(this,PrinterManagerActivity::class.java))
        }

        // Every index is checked, so the last match wins; if the stored page size is null or
        // matches no option, index 0 stays. A stored 60 by 40 size gives index 2 and the label
        // 60mm*40mm.
        for (i in pageSizes.indices) {
            if (ShelfManager.getManager().shelfInfo.printerPageSize?.pageWidth == pageSizes[i].type && ShelfManager.getManager().shelfInfo.printerPageSize?.pageHeight==pageSizes[i].value) {
                selectedIndex = i
            }
        }
        mBinding.tvPagerSize.text = pageSizes[selectedIndex].title
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is removed before release is called.
        PrinterManager.getInstance().removeOnPrintConnectListener(this)
        PrinterManager.release()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from PrinterManagerActivity, so a printer
        // chosen there gets connected; the printer name changes only when a bound printer is
        // cached.
        PrinterManager.getInstance().attachActivity(getActivity())
        PrinterManager.getInstance().connect()
        val printerInfo = PrinterInfoCache.getBindPrinterInfo()
        printerInfo?.let {
            mBinding.tvDeliverPrinter.text = it.equipmentName
        }
    }

    /**
     * Only statuses whose code differs from NORMAL produce a message.
     */
    override fun onStatusChanged(printerStatusEnum: PrinterStatusEnum) {
        if (printerStatusEnum.code != PrinterStatusEnum.NORMAL.code) {
            showMessage(printerStatusEnum.message)
        }
    }
    /**
     * A result code of 101 is reported as a successful connection; any other code is reported as a
     * failure.
     */
    override fun onResult(result: PrintResult) {
        showMessage(if (result.code == 101) "打印机连接成功" else "打印机连接失败")
    }

    /**
     * Picking an item stores its position, marks only that option as selected and updates the
     * label; the page size itself is applied only when the print button is pressed.
     */
    private class PageSizeSelectListener(private val dialog: SelectorDialog<PickCodeOption>, private val activity: PrintShelfCodeActivity) : SelectorDialog.OnItemSelectListener<PickCodeOption> {

        override fun onItemSelected(item: PickCodeOption, position: Int) {
            dialog.dismiss()
            activity.selectedIndex = position
            for (option in activity.pageSizes) {
                option.setSelected(false)
            }
            activity.pageSizes[activity.selectedIndex].setSelected(true)
            activity.mBinding.tvPagerSize.text = activity.pageSizes[activity.selectedIndex].title
        }
    }

    /**
     * The title, items, selected position and a new listener are set on each open, so a reused
     * dialog shows the current selectedIndex.
     */
    private fun showPageSizeDialog() {
        if (pageSizeDialog == null) {
            pageSizeDialog = SelectorDialog(getActivity())
        }
        pageSizeDialog?.let {
            it.show()
            it.setTitleText("请选择提货码尺寸")
            it.setItems(pageSizes)
            it.setSelectedPosition(selectedIndex)
            it.setOnItemClickListener(PageSizeSelectListener(it,this))
        }
    }

}
