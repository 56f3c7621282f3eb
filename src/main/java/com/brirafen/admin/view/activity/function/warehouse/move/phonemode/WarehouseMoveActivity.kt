/*
 * Runs a camera-scan page that delegates to a MoveFragment. Scan results, the order number the
 * base class requests, and back actions all go to the fragment, which decides whether unsent
 * orders block leaving. The fragment is attached in a runnable posted after layout, and the
 * one-time guide is queued behind it. Each resume refetches the express company list through
 * ArrivalViewModel. An empty or null answer opens a dialog that either closes the page or sends
 * the user to add a company. The scan-line animation runs only between onResume and onPause.
 */
package com.brirafen.admin.view.activity.function.warehouse.move.phonemode

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityArrivalBinding
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.utils.PrinterInfoCache
import com.brirafen.admin.view.activity.function.warehouse.arrival.ArrivalViewModel
import com.brirafen.admin.view.activity.mine.expresscompany.ExpressCompanyActivity
import com.brirafen.admin.view.base.ScanActivity
import com.brirafen.admin.widget.dialog.common.CommonBottomSheetDialog
import com.brirafen.ocr.bean.OcrOrderDetail

class WarehouseMoveActivity : ScanActivity<ArrivalViewModel, ActivityArrivalBinding>() {
    /**
     * Created lazily by showGuideDialog and held for the life of the activity, so the help button
     * reopens the same dialog.
     */
    private var tipDialog: CommonBottomSheetDialog? = null
    /**
     * Set only when the posted initFragment runs. Until then every path that touches it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var warehouseMoveFragment: MoveFragment

    // While the fragment still has orders to upload it handles the back action itself, else the page closes
    private fun handleBack() {
        if (warehouseMoveFragment.hasWaitUploadOrders()) warehouseMoveFragment.getCommonViewHandler().showOrderNotUploadWarning() else finish()
    }

    override fun getPageTitle(): CharSequence = "移库"

    override fun getContentLayoutId(): Int = R.layout.activity_arrival

    override fun onScanResultReady(barCode: String?, phone: String?, detail: OcrOrderDetail?, continuous: Boolean) {
        warehouseMoveFragment.onOcrResult(barCode, phone)
    }

    override fun observeStatusData() {
        super.observeStatusData()
        // Fires for each list the ViewModel emits, so each refetch in onResume can open the
        // no-company dialog again.
        viewModel.expressCompanyLiveData.observe(this) { showNoCompanyDialog(it) }
    }

    override fun getCurrentOrderNo(): String {
        return warehouseMoveFragment.getScanBar()
    }

    override fun initView() {
        // Stored on the field first, so the value passed to applyOcrScanModel matches what the
        // base class keeps.
        scanModel = 3
        applyOcrScanModel(scanModel)

        // The window neither resizes nor pans when the keyboard opens, which keeps the camera
        // finder fixed.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        initStatusBar(colorRes = R.color.black141F33)

        setLeftImageFinish(onClick = ::onBackClick)

        binding.ivOpenLight.setOnClickListener{onLightClick(it)}
        binding.finderView.setScanLineBitmap(R.drawable.ic_scan_line)

        // Waits for the container to be laid out before the fragment is added.
        binding.container.post { initFragment() }

        setRightText("说明", ::onHelpClick)
        if (!PrinterInfoCache.isMoveTipShown()) {
            // Posted after the fragment runnable on the same view, so it runs second. The flag
            // stays false until the acknowledge button sets it.
            binding.container.post { showHintOnce() }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack()
            // Consuming the key keeps the framework from closing the activity on its own.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Refetched whenever the page returns to the front, for example after adding a company in
        // ExpressCompanyActivity.
        viewModel.getExpressCompanyList()
        // Started here and stopped in onPause, so the animation runs only while the page is in the
        // foreground.
        binding.finderView.setEnableScanLine(true)
    }

    override fun onPause() {
        super.onPause()
        binding.finderView.setEnableScanLine(false)
    }

    private fun onBackClick(view: View) {
        handleBack()
    }

    private fun onLightClick(view: View) {
        // Reads the state before toggling it: a selected button calls pauseOcrView, an unselected
        // one calls closeOcrView. Each tap flips to the other call.
        if (binding.ivOpenLight.isSelected) pauseOcrView() else closeOcrView()
        binding.ivOpenLight.isSelected = !binding.ivOpenLight.isSelected
    }

    private fun initFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        warehouseMoveFragment = MoveFragment()
        // The transaction is only scheduled by commit, so fragment views can still be missing
        // right after this.
        transaction.add(R.id.container, warehouseMoveFragment).show(warehouseMoveFragment).commit()
    }

    private fun onHelpClick(view: View) {
        showGuideDialog()
    }

    private fun showHintOnce() {
        showGuideDialog()
    }

    private fun showNoCompanyDialog(companies: List<ExpressCompany>?) {
        // Returns early for any list with at least one company. Null is treated the same as empty.
        if (!companies.isNullOrEmpty()) return
        CommonBottomSheetDialog(this).apply {
            // Not cancelable, so only the buttons close it. Cancel also finishes this page, and
            // confirm opens the company screen whose return triggers a new fetch.
            setCancelable(false)
            setContentText("未获取到派件快递公司，请去添加派件快递公司")
            setNegativeButton("取消", object : CommonBottomSheetDialog.DialogButtonClickListener {
                override fun onClick(dialog: CommonBottomSheetDialog) {
                    dialog.dismiss()
                    this@WarehouseMoveActivity.finish()
                }
            })
            setPositiveButton("确定", object : CommonBottomSheetDialog.DialogButtonClickListener {
                override fun onClick(dialog: CommonBottomSheetDialog) {
                    dialog.dismiss()
                    startActivity(Intent(context, ExpressCompanyActivity::class.java))
                }
            })
            show()
        }
    }

    private fun showGuideDialog() {
        // Only the first call builds the dialog. Later calls reuse it.
        if (tipDialog == null) {
            tipDialog = CommonBottomSheetDialog(this).apply {
                setCancelable(false)
                setContentText(
                    "1.移库:是对滞留件的处理方式。\n\n"
                            + "2.移库改变提货码，适用于货架变更的移库，操作每个滞留件时原先提货码默认清空，使用当前设置的提货码。\n\n"
                            + "3.移库后将重发提货短信给用户。"
                )
                setPositiveButton("我已知晓", HintAckListener())
                show()
            }
        }
        tipDialog?.show()
    }

    private class HintAckListener : CommonBottomSheetDialog.DialogButtonClickListener {
        override fun onClick(dialog: CommonBottomSheetDialog) {
            dialog.dismiss()
            // The flag is written only on acknowledgment, so closing the page without tapping this
            // button leaves the guide to show again next launch.
            PrinterInfoCache.setMoveTipShown(true)
        }
    }
}
