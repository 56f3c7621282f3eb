/*
 * Hosts the robot-delivery inbound scanning screen. It sets up the OCR scanner and toolbar,
 * attaches a single RobotFragment to the container, and forwards each scan result to that
 * fragment. Both the back button and the hardware back key go through handleBackPress, which shows
 * a warning about orders not yet uploaded instead of leaving. On each resume it reloads the
 * express company list, and an empty list opens a blocking dialog that leads to the company setup
 * screen.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.robot

import android.content.Intent
import android.view.KeyEvent
import android.view.WindowManager
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityWarehouseIntoByRobotBinding
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.view.activity.function.warehouse.into.WarehouseIntoViewModel
import com.brirafen.admin.view.activity.mine.expresscompany.ExpressCompanyActivity
import com.brirafen.admin.view.base.ScanActivity
import com.brirafen.admin.widget.dialog.common.CommonBottomSheetDialog
import com.brirafen.ocr.bean.OcrOrderDetail
import app.ui.widget.StatusBarUtils.adjustViewHeight

class WarehouseIntoByRobotActivity : ScanActivity<WarehouseIntoViewModel, ActivityWarehouseIntoByRobotBinding>() {

    /**
     * Set only once the runnable posted in initView has run, and lateinit access before that
     * throws.
     */
    private lateinit var robotFragment: RobotFragment

    /**
     * Kept so that a repeated empty list dismisses the old dialog before a new one is shown,
     * instead of stacking dialogs.
     */
    private var noCompanyDialog: CommonBottomSheetDialog? = null

    private fun handleBackPress() {
        if (robotFragment.hasOrders) {
            robotFragment.getCommonViewHandler().showOrderNotUploadWarning()
        } else {
            finish()
        }
    }

    private fun showNoExpressCompanyDialog(companyList: List<ExpressCompany>?) {
        // A non-empty list does nothing here, so a dialog already shown stays until one of its
        // buttons is pressed.
        if (companyList.isNullOrEmpty()) {
            noCompanyDialog?.dismiss()
            val dialog = CommonBottomSheetDialog(this)
            noCompanyDialog = dialog
            // The dialog cannot be cancelled, so the user must either leave the screen or go and
            // add a company.
            dialog.setCancelable(false)
            dialog.setContentText("未获取到派件快递公司，请去添加派件快递公司")
            dialog.setNegativeButton("取消", object : CommonBottomSheetDialog.DialogButtonClickListener {
                override fun onClick(dialog: CommonBottomSheetDialog) {
                    dialog.dismiss()
                    finish()
                }
            })
            dialog.setPositiveButton("确定", object : CommonBottomSheetDialog.DialogButtonClickListener {
                override fun onClick(dialog: CommonBottomSheetDialog) {
                    dialog.dismiss()
                    // The company list is fetched again in onResume, so coming back from the
                    // company screen runs this check again.
                    startActivity(Intent(dialog.context, ExpressCompanyActivity::class.java))
                }
            })
            dialog.show()
        }
    }

    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.expressCompanyLiveData.observe(this) {
            showNoExpressCompanyDialog(it)
        }
    }

    override fun getCurrentOrderNo(): String {
        return robotFragment.getCurrentScanBar() ?: ""
    }

    override fun getContentLayoutId() = R.layout.activity_warehouse_into_by_robot

    override fun initView() {
        // Posting defers the fragment work until the container has been laid out. Reusing a
        // RobotFragment already in R.id.container, as after recreation, avoids adding a second
        // one.
        binding.container.post {
            val manager = supportFragmentManager
            val existing = manager.findFragmentById(R.id.container) as? RobotFragment
            if (existing != null) {
                robotFragment = existing
                return@post
            }
            val transaction = manager.beginTransaction()
            robotFragment = RobotFragment()
            transaction.add(R.id.container, robotFragment)
            transaction.show(robotFragment)
            transaction.commit()
        }

        scanModel = 6
        applyOcrScanModel(scanModel)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        initScanner()
        adjustViewHeight(this, binding.rlWarehouseToolbar)
        hideTitleBar()
        binding.ivBack.setOnClickListener {
            handleBackPress()
        }

        binding.ivOpenLight.setOnClickListener {
            if (binding.ivOpenLight.isSelected) {
                pauseOcrView()
            } else {
                closeOcrView()
            }
            binding.ivOpenLight.isSelected = !binding.ivOpenLight.isSelected
        }

        binding.finderView.setScanLineBitmap(R.drawable.ic_scan_line)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Stops the scan line while the screen is paused, and onResume turns it back on.
        binding.finderView.setEnableScanLine(false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.getExpressCompanyList()
        binding.finderView.setEnableScanLine(true)
    }

    override fun onScanResultReady(mobile: String?, result: String?, ocrResultBean: OcrOrderDetail?, isOcr: Boolean) {
        robotFragment.onOcrResult(mobile, result, ocrResultBean)
    }
}
