/*
 * Runs a scan-driven warehouse intake screen that swaps three fragments inside R.id.container: a
 * shelf page and two DeliveryFragment pages, the second created with newInstance(true). The launch
 * extra picks the first page. showPage hides the other pages, shows or creates the target one, and
 * records currentPageType. That value is saved through the view model and later routes scan
 * results, the current order number and back presses to the visible page. Each resume reloads the
 * express company list, and a null or empty list raises a blocking dialog. The title popup
 * switches pages, but its position 2 opens a separate activity instead.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.phonemode

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import app.ui.widget.StatusBarUtils
import com.brirafen.admin.R
import com.brirafen.admin.constant.ShelfRuleEnum
import com.brirafen.admin.databinding.ActivityWarehouseIntoBinding
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.view.activity.function.warehouse.into.WarehouseIntoViewModel
import com.brirafen.admin.view.activity.function.warehouse.into.delivery.DeliveryFragment
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.DeliverDeskSelectActivity
import com.brirafen.admin.view.activity.function.warehouse.into.shelf.ShelfFragment
import com.brirafen.admin.view.activity.mine.expresscompany.ExpressCompanyActivity
import com.brirafen.admin.view.base.ScanActivity
import com.brirafen.admin.widget.dialog.common.CommonBottomSheetDialog
import com.brirafen.admin.widget.popup.TextListPopup
import com.brirafen.admin.widget.popup.WarehouseMenuPopup
import com.brirafen.ocr.bean.OcrOrderDetail

/**
 * description：入仓
 */
class WarehouseIntoActivity : ScanActivity<WarehouseIntoViewModel, ActivityWarehouseIntoBinding>() {

    /**
     * Created on the first title tap and then reused, so its items are filled only once.
     */
    private var tabPopup: TextListPopup? = null
    /**
     * The three page references are cached here; showPage also looks them up by tag in the
     * fragment manager when a field is still null.
     */
    private var shelfFragment: ShelfFragment? = null
    private var deliveryFragment: DeliveryFragment? = null
    private var robotDeliveryFragment: DeliveryFragment? = null
    private var settingPopup: WarehouseMenuPopup? = null

    /**
     * Launch mode read from the intent in initView; it is 0 when the extra is absent.
     */
    private var warehouseIntoType: Int = 0
    /**
     * -1 means no page has been shown yet, so the first showPage call never returns early; pages
     * in use are 0, 1 and 3.
     */
    private var currentPageType: Int = -1

    companion object {
        /**
         * Stores the mode under the "warehouseIntoType" key, which is the same key initView reads
         * back.
         */
        fun start(context: Context, warehouseIntoType: Int) {
            val intent = Intent()
            intent.setClass(context, WarehouseIntoActivity::class.java)
            intent.putExtra("warehouseIntoType", warehouseIntoType)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        warehouseIntoType = intent.getIntExtra("warehouseIntoType", 0)
        when (warehouseIntoType) {
            // open directly on the delivery page
            203 -> {
                // Posted to the toolbar's queue, so the page switch runs after the rest of
                // initView's setup has finished.
                binding.rlWarehouseToolbar.post {
                    showPage(1)
                }
            }

            // shelf-barcode mode: fixed title, page switching disabled
            211 -> {
                // Mode 211 fixes the title and disables it, so the tab popup cannot be opened, and
                // it hides the settings icon.
                binding.tvTitle.text = ShelfRuleEnum.SHELF_BAR.desc
                binding.tvTitle.setCompoundDrawables(null, null, null, null)
                binding.tvTitle.isEnabled = false
                binding.ivSetting.visibility = View.GONE
                binding.rlWarehouseToolbar.post {
                    showPage(0)
                }
            }

            else -> {
                binding.rlWarehouseToolbar.post {
                    // Any other mode restores the page last stored by saveCurPageType in showPage.
                    showPage(viewModel.getLastPageType())
                }
            }
        }

        scanModel = 6
        applyOcrScanModel(scanModel)
        // The window is not resized when the soft keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        StatusBarUtils.setTransparentStatusBar(this)

        StatusBarUtils.adjustViewHeight(this, binding.rlWarehouseToolbar)

        hideTitleBar()

        binding.run {

            tvTitle.setOnClickListener { toggleTabPopup() }

            ivSetting.setOnClickListener { toggleSettingPopup() }

            ivBack.setOnClickListener { handleBack() }

            ivOpenLight.setOnClickListener {
                // The branch reads the selected state before it is flipped on the last line of
                // this listener.
                if (ivOpenLight.isSelected) {
                    pauseOcrView()
                } else {
                    closeOcrView()
                }
                ivOpenLight.isSelected = !ivOpenLight.isSelected
            }

            finderView.setScanLineBitmap(R.drawable.ic_scan_line)
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_warehouse_into
    }

    override fun observeStatusData() {
        super.observeStatusData()

        viewModel.run {
            // Fires on every load started from onResume; the dialog appears only for a null or
            // empty list.
            expressCompanyLiveData.observe(this@WarehouseIntoActivity) {
                showNoCompanyDialog(it)
            }
        }
    }

    private fun showPage(newIndex: Int) {

        // Choosing the page already shown does nothing: there is no transaction, no onResume call
        // and no save.
        if (currentPageType == newIndex) {
            return
        }
        shelfFragment = shelfFragment ?: supportFragmentManager.findFragmentByTag("shelf") as? ShelfFragment
        deliveryFragment = deliveryFragment ?: supportFragmentManager.findFragmentByTag("delivery") as? DeliveryFragment
        robotDeliveryFragment = robotDeliveryFragment ?: supportFragmentManager.findFragmentByTag("robotDelivery") as? DeliveryFragment

        // Each call builds one transaction that is committed inside the matching branch. An index
        // other than 0, 1 or 3 commits nothing, yet currentPageType and the saved page are still
        // updated.
        val beginTransaction = supportFragmentManager.beginTransaction()
        when (newIndex) {
            0 -> {
                robotDeliveryFragment?.let {
                    if (it.isAdded) {
                        beginTransaction.hide(it)
                    }
                }
                deliveryFragment?.let {
                    if (it.isAdded) {
                        beginTransaction.hide(it)
                    }
                }
                val tempShelfFragment = shelfFragment
                if (tempShelfFragment != null) {
                    beginTransaction.show(tempShelfFragment)
                    deliveryFragment?.let { beginTransaction.hide(it) }
                    // show() does not move the fragment through its lifecycle, so onResume is
                    // called directly each time an existing page is shown again.
                    tempShelfFragment.onResume()
                } else {
                    // The flag is true only in mode 211; the "shelf" tag matches the lookup at the
                    // top of this method.
                    shelfFragment = ShelfFragment.newInstance(warehouseIntoType == 211)
                    beginTransaction.add(R.id.container, shelfFragment!!, "shelf")
                    beginTransaction.show(shelfFragment!!)
                }
                beginTransaction.commit()

                if (warehouseIntoType == 211) {
                    binding.tvTitle.text = ShelfRuleEnum.SHELF_BAR.desc
                } else {
                    // tabTitles is indexed by page number, so showing page 3 needs at least four
                    // titles.
                    binding.tvTitle.text = viewModel.tabTitles[newIndex].content
                }
            }

            1 -> {
                shelfFragment?.let {
                    if (it.isAdded) {
                        beginTransaction.hide(it)
                    }
                }
                robotDeliveryFragment?.let {
                    if (it.isAdded) {
                        beginTransaction.hide(it)
                    }
                }
                val tempDeliveryFragment = deliveryFragment
                if (tempDeliveryFragment != null) {
                    beginTransaction.show(tempDeliveryFragment)
                    tempDeliveryFragment.onResume()
                } else {
                    // The plain delivery page uses the no-argument constructor, while page 3 uses
                    // newInstance(true).
                    deliveryFragment = DeliveryFragment()
                    beginTransaction.add(R.id.container, deliveryFragment!!, "delivery")
                    beginTransaction.show(deliveryFragment!!)
                }
                beginTransaction.commit()

                binding.tvTitle.text = viewModel.tabTitles[newIndex].content
            }

            3 -> {
                shelfFragment?.let {
                    if (it.isAdded) {
                        beginTransaction.hide(it)
                    }
                }
                deliveryFragment?.let {
                    if (it.isAdded) {
                        beginTransaction.hide(it)
                    }
                }
                val tempRobotDeliveryFragment = robotDeliveryFragment
                if (tempRobotDeliveryFragment != null) {
                    beginTransaction.show(tempRobotDeliveryFragment)
                    tempRobotDeliveryFragment.onResume()
                } else {
                    robotDeliveryFragment = DeliveryFragment.newInstance(true)
                    beginTransaction.add(R.id.container, robotDeliveryFragment!!, "robotDelivery")
                    beginTransaction.show(robotDeliveryFragment!!)
                }
                beginTransaction.commit()

                binding.tvTitle.text = viewModel.tabTitles[newIndex].content
            }
        }

        // The page is recorded after commit and saved so that a later launch in the default mode
        // reopens it.
        currentPageType = newIndex
        viewModel.saveCurPageType(newIndex)
    }

    /**
     * Instead of finishing, shows the not-uploaded warning when the visible page still holds work:
     * hasWaitUploadOrders for the shelf page, hasItems for both delivery pages. With no page shown
     * (-1), it finishes at once.
     */
    private fun handleBack() {
        when (currentPageType) {
            0 -> {
                val currentPage = shelfFragment
                if (currentPage != null && currentPage.hasWaitUploadOrders()) {
                    currentPage.commonViewHandler.showOrderNotUploadWarning()
                } else {
                    finish()
                }
            }
            1 -> {
                val currentPage = deliveryFragment
                if (currentPage != null && currentPage.hasItems()) {
                    currentPage.commonViewHandler.showOrderNotUploadWarning()
                } else {
                    finish()
                }
            }
            3 -> {
                val currentPage = robotDeliveryFragment
                if (currentPage != null && currentPage.hasItems()) {
                    currentPage.commonViewHandler.showOrderNotUploadWarning()
                } else {
                    finish()
                }
            }
            else -> {
                finish()
            }
        }
    }

    /**
     * The dialog cannot be cancelled. Cancel closes this activity. Confirm opens
     * ExpressCompanyActivity and leaves this one open, so onResume reloads the list on return and
     * shows the dialog again if it is still empty.
     */
    private fun showNoCompanyDialog(companyList: List<ExpressCompany>?) {
        if (companyList != null && companyList.isNotEmpty()) {
            return
        }

        CommonBottomSheetDialog(this).run {
            setCancelable(false)
            setContentText("未获取到派件快递公司，请去添加派件快递公司")
            setNegativeButton("取消", object : CommonBottomSheetDialog.DialogButtonClickListener {
                override fun onClick(dialog: CommonBottomSheetDialog) {
                    dialog.dismiss()
                    this@WarehouseIntoActivity.finish()
                }
            })
            setPositiveButton("确定", object : CommonBottomSheetDialog.DialogButtonClickListener {
                override fun onClick(dialog: CommonBottomSheetDialog) {
                    dialog.dismiss()
                    this@WarehouseIntoActivity.startActivity(Intent(context, ExpressCompanyActivity::class.java))
                }
            })
            show()
        }
    }

    /**
     * The non-null assertions rely on showPage assigning the fragment before it sets
     * currentPageType to 0, 1 or 3.
     */
    override fun getCurrentOrderNo(): String {
        return when (currentPageType) {
            0 -> shelfFragment!!.currentScanBar
            1 -> deliveryFragment!!.currentScanBar()
            3 -> robotDeliveryFragment!!.currentScanBar()
            else -> super.getCurrentOrderNo()
        }
    }

    /**
     * Scan and OCR results go only to the visible page; when no page is shown, the result is
     * dropped.
     */
    override fun onScanResultReady(orderNo: String?, orderSource: String?, ocrOrderDetail: OcrOrderDetail?, isOcrTag: Boolean) {
        when (currentPageType) {
            0 ->{
                shelfFragment!!.onOcrResult(orderNo, orderSource, ocrOrderDetail, isOcrTag)
            }
            1 -> {
                deliveryFragment!!.onOcrResult(orderNo, orderSource, ocrOrderDetail, isOcrTag)
            }
            3 -> {
                robotDeliveryFragment!!.onOcrResult(orderNo, orderSource, ocrOrderDetail, isOcrTag)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The hardware back key is consumed here, so back always passes through handleBack's
        // pending-work check.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()

        // Reloaded on every resume, so returning from ExpressCompanyActivity re-checks the list
        // through the observer.
        viewModel.getExpressCompanyList()
        binding.finderView.setEnableScanLine(true)
    }

    override fun onPause() {
        super.onPause()
        // The scan line animates only while the activity is in the foreground.
        binding.finderView.setEnableScanLine(false)
    }

    /**
     * The popup is built on first use, and each later tap toggles between showing and dismissing
     * it.
     */
    private fun toggleSettingPopup() {
        if (settingPopup == null) {
            settingPopup = WarehouseMenuPopup(this)
        }
        if (settingPopup?.isShowing == true) {
            settingPopup?.dismiss()
        } else {
            settingPopup?.showAligned(binding.ivSetting)
        }
    }

    private fun toggleTabPopup() {
        if (tabPopup == null) {
            tabPopup = TextListPopup(this, viewModel.tabTitles)
            tabPopup?.run {
                // The selection is set from currentPageType only when the popup is built; later
                // page changes update it through setSelectedIndex.
                updateItems(viewModel.tabTitles, currentPageType)
                setListener { position ->
                    when (position) {
                        0 -> {
                            showPage(position)
                            setSelectedIndex(position)
                        }

                        1 -> {
                            showPage(position)
                            setSelectedIndex(position)
                        }

                        2 -> {
                            // Position 2 opens DeliverDeskSelectActivity without changing the page
                            // or the selection.
                            val tag: Intent = Intent(this@WarehouseIntoActivity, DeliverDeskSelectActivity::class.java)
                            startActivity(tag)
                        }

                        3 -> {
                            showPage(position)
                            setSelectedIndex(position)
                        }
                    }
                    // The popup closes after every choice, including position 2.
                    dismiss()
                }
            }
        }
        tabPopup?.showAsDropDown(binding.tvTitle)
    }
}
