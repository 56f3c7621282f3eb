/*
 * Runs a scan page that hands its work to a MoveFragment: scan results, the order number the base
 * class asks for, and each back action all go to the fragment. The fragment is added in a runnable
 * posted after layout, and the one-time guide dialog is posted after it on the same view. On each
 * resume the activity asks ArrivalViewModel for the express company list. The LiveData answer,
 * observed from observeStatusData, opens a blocking dialog when that list is null or empty.
 */
package com.brirafen.admin.view.activity.function.warehouse.move.pdamode

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityArrivalBinding
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.utils.PrinterInfoCache
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.view.activity.function.warehouse.arrival.ArrivalViewModel
import com.brirafen.admin.view.activity.mine.expresscompany.ExpressCompanyActivity
import com.brirafen.admin.view.base.ScanActivity
import com.brirafen.admin.widget.dialog.common.CommonBottomSheetDialog
import com.brirafen.ocr.bean.OcrOrderDetail

class WarehouseMoveByPdaModeActivity : ScanActivity<ArrivalViewModel, ActivityArrivalBinding>() {
    
    /**
     * Built on the first guide request and kept, so later taps on the help text reuse one dialog
     * instead of creating new ones.
     */
    private var tipDialog: CommonBottomSheetDialog? = null
    /**
     * Assigned only inside the posted initFragment, so a read from handleBack, onScanResultReady
     * or getCurrentOrderNo before that runnable runs throws UninitializedPropertyAccessException.
     */
    private lateinit var warehouseMoveFragment: MoveFragment

    // While the fragment still holds data it handles the back action itself, else the page closes
    private fun handleBack() {
        if (warehouseMoveFragment.hasData()) warehouseMoveFragment.commonViewHandler.showOrderNotUploadWarning() else finish()
    }

    override fun getPageTitle(): CharSequence = "移库"

    override fun getContentLayoutId(): Int = R.layout.activity_arrival

    override fun onScanResultReady(barCode: String?, phone: String?, detail: OcrOrderDetail?, continuous: Boolean) {
        warehouseMoveFragment.onOcrResult(barCode, phone)
    }

    override fun observeStatusData() {
        super.observeStatusData()
        // Runs for every list the ViewModel publishes, including the one fetched again on each
        // onResume.
        viewModel.expressCompanyLiveData.observe(this) { showNoCompanyDialog(it) }
    }

    override fun getCurrentOrderNo(): String {
        return warehouseMoveFragment.currentScanBar
    }

    override fun initView() {
        // The field is set before it is passed to applyOcrScanModel, so the base class and the OCR
        // view hold the same mode.
        scanModel = 3
        applyOcrScanModel(scanModel)
        // Stops the soft keyboard from resizing or panning the window, so the finder view keeps
        // its place when an input gets focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        setToolbarBackground()
        setLeftImageFinish(onClick = ::onBackClick)
        binding.ivOpenLight.setOnClickListener { onLightClick(it) }
        binding.finderView.setScanLineBitmap(R.drawable.ic_scan_line)
        // Posting waits until the container has been laid out, and the fragment field stays
        // unassigned until then.
        binding.container.post { initFragment() }
        setRightText("说明", ::onHelpClick)
        if (!PrinterInfoCache.isMoveTipShown()) {
            // Queued after the fragment post on the same view, so the guide opens after the
            // fragment is added. The flag read above is set only by HintAckListener.
            binding.container.post { showHintOnce() }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack()
            // Returning true consumes the key, so the default back handling, which would close the
            // page, does not run.
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Fetched on every resume, so coming back from ExpressCompanyActivity checks again whether
        // any company now exists.
        viewModel.getExpressCompanyList()
        binding.finderView.setEnableScanLine(false)
    }

    override fun usesHardwareScanner(): Boolean = false


    private fun onBackClick(view: View) {
        handleBack()
    }

    private fun onLightClick(view: View) {
        // The branch depends on the button state before the flip: selected runs pauseOcrView,
        // unselected runs closeOcrView. The toggle after it makes taps alternate between the two
        // calls.
        if (binding.ivOpenLight.isSelected) pauseOcrView() else closeOcrView()
        binding.ivOpenLight.isSelected = !binding.ivOpenLight.isSelected
    }

    private fun initFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        warehouseMoveFragment = MoveFragment()
        // commit only schedules the transaction, so the fragment's views may not exist yet when
        // this method returns.
        transaction.add(R.id.container, warehouseMoveFragment).show(warehouseMoveFragment).commit()
    }

    private fun onHelpClick(view: View) {
        showGuideDialog()
    }

    private fun showHintOnce() {
        showGuideDialog()
    }

    private fun showNoCompanyDialog(companies: List<ExpressCompany>?) {
        // A null list and an empty list both open the dialog. Any non-empty list returns at once.
        if (!companies.isNullOrEmpty()) return
        CommonBottomSheetDialog(this).apply {
            // With cancel off, the user picks a button. Cancel closes this page. Confirm opens the
            // company screen, and onResume fetches the list again on return.
            setCancelable(false)
            setContentText("未获取到派件快递公司，请去添加派件快递公司")
            setNegativeButton("取消", object : CommonBottomSheetDialog.DialogButtonClickListener {
                override fun onClick(dialog: CommonBottomSheetDialog) {
                    dialog.dismiss()
                    this@WarehouseMoveByPdaModeActivity.finish()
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
        // Built only on the first call. Every later call shows the kept instance again.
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
            // Only this button records the flag, so a guide that is never acknowledged opens again
            // the next time the page starts.
            PrinterInfoCache.setMoveTipShown(true)
        }
    }
}
