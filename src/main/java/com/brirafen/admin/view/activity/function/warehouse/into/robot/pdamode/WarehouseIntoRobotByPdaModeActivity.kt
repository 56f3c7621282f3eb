/*
 * Hosts a RobotFragment for warehouse intake in a PDA scan mode and acts as the go-between for it
 * and ScanActivity. Scan results are forwarded to the fragment, and the current order number is
 * read back from it. On every resume the express company list is reloaded. An empty or null list
 * opens a dialog that cannot be cancelled, which either leaves the screen or opens
 * ExpressCompanyActivity. Both the hardware back key and the toolbar back icon go through
 * handleBackPress, which keeps the screen open while the fragment still holds data waiting for
 * upload.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.robot.pdamode

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityWarehouseIntoByRobotBinding
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.view.activity.function.warehouse.into.WarehouseIntoViewModel
import com.brirafen.admin.view.activity.mine.expresscompany.ExpressCompanyActivity
import com.brirafen.admin.view.base.ScanActivity
import com.brirafen.admin.widget.dialog.common.CommonBottomSheetDialog
import com.brirafen.ocr.bean.OcrOrderDetail
import app.ui.widget.StatusBarUtils

class WarehouseIntoRobotByPdaModeActivity : ScanActivity<WarehouseIntoViewModel, ActivityWarehouseIntoByRobotBinding>() {

    /**
     * Assigned only when the runnable posted in initView runs. Because it is lateinit, any earlier
     * read from a scan callback, getCurrentOrderNo or the back handling throws.
     */
    private lateinit var robotFragment: RobotFragment

    private var noCompanyDialog: CommonBottomSheetDialog? = null

    override fun getContentLayoutId(): Int {
        return R.layout.activity_warehouse_into_by_robot
    }

    override fun onScanResultReady(expressNo: String?, file: String?, ocrOrderDetail: OcrOrderDetail?, isFromShortcut: Boolean) {
        robotFragment.onOcrResult(expressNo, file, ocrOrderDetail)
    }

    override fun initView() {
        // Attaching is deferred to a posted runnable, so it runs after initView returns.
        // attachRobotFragment reuses a fragment the FragmentManager already restored instead of
        // adding a second one.
        binding.container.post {
            attachRobotFragment()
        }
        scanModel = 6
        applyOcrScanModel(scanModel)
        // With ADJUST_NOTHING the soft keyboard overlays the screen without resizing or panning
        // the layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        initScanner()

        StatusBarUtils.adjustViewHeight(this, binding.rlWarehouseToolbar)
        binding.rlWarehouseToolbar.setBackgroundResource(R.drawable.ic_toolbar_bg)

        hideTitleBar()

        binding.ivBack.setOnClickListener {
            onBackClicked(it)
        }
    }

    /**
     * The back key is always consumed (returns true), so the default finish never happens and
     * handleBackPress alone decides. All other keys go to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                this.handleBackPress()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Runs on every resume, so returning from ExpressCompanyActivity re-checks the list. If it is
     * still empty, a fresh dialog replaces the old one.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getExpressCompanyList()
    }

    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.expressCompanyLiveData.observe(this) { data ->
            this.onExpressCompaniesLoaded(data)
        }
    }

    override fun getCurrentOrderNo(): String {
        return robotFragment.getCurrentScanBarcode()
    }

    private fun handleBackPress() {
        // With pending data the fragment's warning is shown and the activity stays open; only when
        // nothing is waiting does back finish.
        if (robotFragment.hasWaitUploadData()) {
            robotFragment.getCommonViewHandler().showOrderNotUploadWarning()
        } else {
            finish()
        }
    }

    private fun onExpressCompaniesLoaded(expressList: List<ExpressCompany>?) {
        this.showNoCompanyDialog(expressList)
    }

    /**
     * Acts only on a null or empty list. A non-empty list leaves things as they are.
     */
    private fun showNoCompanyDialog(expressList: List<ExpressCompany>?) {
        if (expressList == null || expressList.isEmpty()) {
            // Dismisses any dialog from an earlier load first, so repeated empty results on each
            // resume do not stack dialogs.
            noCompanyDialog?.dismiss()
            val dialog = CommonBottomSheetDialog(this)
            noCompanyDialog = dialog
            // Not cancellable, so the user must pick a button. Cancel dismisses the dialog and
            // finishes the activity; confirm dismisses it and opens the company screen, and the
            // next onResume checks again.
            dialog.setCancelable(false)
            dialog.setContentText("未获取到派件快递公司，请去添加派件快递公司")
            dialog.setNegativeButton(
                "取消",
                object : CommonBottomSheetDialog.DialogButtonClickListener {
                    override fun onClick(dialog: CommonBottomSheetDialog) {
                        dialog.dismiss()
                        finish()
                    }
                },
            )
            dialog.setPositiveButton(
                "确定",
                object : CommonBottomSheetDialog.DialogButtonClickListener {
                    override fun onClick(clickedDialog: CommonBottomSheetDialog) {
                        clickedDialog.dismiss()
                        startActivity(Intent(dialog.context, ExpressCompanyActivity::class.java))
                    }
                },
            )
            dialog.show()
        }
    }

    private fun attachRobotFragment() {
        // After recreation the restored fragment is found in the container and reused, so it keeps
        // its state and only one exists.
        val existing = this.supportFragmentManager.findFragmentById(R.id.container) as? RobotFragment
        if (existing != null) {
            robotFragment = existing
            return
        }
        val fragmentTransaction = this.supportFragmentManager.beginTransaction()
        robotFragment = RobotFragment()
        // Added and shown in the same transaction, as the camera screen does.
        fragmentTransaction.add(R.id.container, robotFragment)
        fragmentTransaction.show(robotFragment!!)
        fragmentTransaction.commit()
    }

    private fun onBackClicked(view: View) {
        this.handleBackPress()
    }
}
