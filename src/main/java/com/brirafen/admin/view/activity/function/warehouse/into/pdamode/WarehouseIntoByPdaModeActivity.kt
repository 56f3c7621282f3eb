/*
 * Hosts a warehouse intake screen that swaps among a shelf fragment, a delivery fragment and a
 * robot delivery fragment in one container, selected from a title dropdown. The chosen page is
 * kept in currentPageType and saved through the view model, so the next launch can restore it from
 * getLastPageType. Scanner and OCR results reach the activity through ScanActivity hooks and are
 * passed to whichever fragment matches currentPageType. Each resume reloads the express company
 * list, and an empty list raises a blocking dialog. The back button is intercepted so the visible
 * fragment can warn about orders not yet uploaded.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.pdamode

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import com.brirafen.admin.R
import com.brirafen.admin.constant.ShelfRuleEnum
import com.brirafen.admin.databinding.ActivityWarehouseIntoBinding
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.view.activity.function.warehouse.into.WarehouseIntoViewModel
import com.brirafen.admin.view.activity.function.warehouse.into.delivery.pdamode.DeliveryFragment
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.DeliverDeskSelectActivity
import com.brirafen.admin.view.activity.function.warehouse.into.shelf.pdamode.ShelfFragment
import com.brirafen.admin.view.activity.mine.expresscompany.ExpressCompanyActivity
import com.brirafen.admin.view.base.ScanActivity
import com.brirafen.admin.widget.dialog.common.CommonBottomSheetDialog
import com.brirafen.admin.widget.popup.TextListPopup
import com.brirafen.admin.widget.popup.WarehouseMenuPopup
import com.brirafen.ocr.bean.OcrOrderDetail
import com.google.gson.Gson
import app.ui.widget.StatusBarUtils

class WarehouseIntoByPdaModeActivity :
    ScanActivity<WarehouseIntoViewModel, ActivityWarehouseIntoBinding>() {

    companion object {
        /**
         * Page constants double as positions in viewModel.tabTitles and in the tab popup, so their
         * values must match that list's order.
         */
        private const val PAGE_SHELF = 0
        private const val PAGE_DELIVERY = 1
        private const val PAGE_DELIVERY_DESK = 2
        private const val PAGE_ROBOT_DELIVERY = 3

        /**
         * The intake type travels as an Int extra under "warehouseIntoType"; initView reads it
         * back with 0 as the default.
         */
        fun launch(context: Context, intoType: Int) {
            val intent=Intent().apply {
                setClass(context, WarehouseIntoByPdaModeActivity::class.java)
                putExtra("warehouseIntoType", intoType)
            }
            context.startActivity(intent)
        }
    }

    private var tabPopup: TextListPopup? = null
    private var settingPopup: WarehouseMenuPopup? = null

    private var shelfFragment: ShelfFragment? = null
    private var deliveryFragment: DeliveryFragment? = null
    private var robotDeliveryFragment: DeliveryFragment? = null

    /**
     * -1 matches no page, so the first showPage call never returns early, and scan routing finds
     * no fragment until a page is shown.
     */
    private var currentPageType: Int = -1

    /**
     * Read once in initView and used later by showPage to set the shelf fragment's flag and the
     * shelf title.
     */
    private var intoType: Int = 0

    override fun getContentLayoutId(): Int = R.layout.activity_warehouse_into

    override fun initView() {
        intoType = intent.getIntExtra("warehouseIntoType", 0)
        when (intoType) {
            // Posted to the toolbar so the fragment transaction runs after the view is laid out.
            203 -> {
                binding.rlWarehouseToolbar.post { showPage(PAGE_DELIVERY) }
            }
            // This type locks the screen to the shelf page: the title cannot open the tab popup,
            // the settings icon is hidden, and the page is shown at once instead of being posted.
            211 -> {
                binding.tvTitle.text = ShelfRuleEnum.SHELF_BAR.desc
                binding.tvTitle.setCompoundDrawables(null, null, null, null)
                binding.tvTitle.isEnabled = false
                binding.ivSetting.visibility = View.GONE
                showPage(PAGE_SHELF)
            }
            else -> {
                binding.rlWarehouseToolbar.post {
                    showPage(viewModel.getLastPageType())
                }
            }
        }
        scanModel = 6
        applyOcrScanModel(scanModel)
        // ADJUST_NOTHING stops the window from resizing or panning when the soft keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        initScanner()

        StatusBarUtils.adjustViewHeight(this, binding.rlWarehouseToolbar)
        binding.rlWarehouseToolbar.setBackgroundResource(R.drawable.ic_toolbar_bg)
        hideTitleBar()

        binding.tvTitle.setOnClickListener { toggleTabPopup() }
        binding.ivSetting.setOnClickListener { toggleSettingPopup() }
        binding.ivBack.setOnClickListener { handleBack() }
        // Queued for every intake type after any branch above; showPage returns immediately when
        // the saved page already equals currentPageType.
        binding.rlWarehouseToolbar.post {
            showPage(viewModel.getLastPageType())
        }
    }

    /**
     * The back key is consumed and sent to handleBack, so the system never closes the activity
     * directly while uploads may be pending.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack()
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Fragments answer for their own page; a null fragment or an unmatched page gives "" because
     * of the elvis at the end, while the desk page and -1 defer to the superclass.
     */
    override fun getCurrentOrderNo(): String {
        return when (currentPageType) {
            PAGE_SHELF -> shelfFragment?.currentScanBarCode()
            PAGE_DELIVERY -> deliveryFragment?.getCurrentScanBar()
            PAGE_ROBOT_DELIVERY -> robotDeliveryFragment?.getCurrentScanBar()
            else -> super.getCurrentOrderNo()
        } ?: ""
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume means that returning from ExpressCompanyActivity checks the
        // list again.
        viewModel.getExpressCompanyList()
    }

    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.expressCompanyLiveData.observe(this) { list ->
            showNoExpressCompanyDialog(list)
        }
    }

    /**
     * 显示没有快递公司的对话框
     */
    private fun showNoExpressCompanyDialog(list: List<ExpressCompany>?) {
        // Both null and an empty list open the dialog; a non-empty list does nothing.
        if (list.isNullOrEmpty()) {
            val builder = CommonBottomSheetDialog(this)
            // The dialog cannot be dismissed by tapping outside, so the user must pick a button;
            // Cancel also closes this activity.
            builder.setCancelable(false)
            builder.setContentText("未获取到派件快递公司，请去添加派件快递公司")
            builder.setNegativeButton("取消",
                object : CommonBottomSheetDialog.DialogButtonClickListener {
                    override fun onClick(dialog: CommonBottomSheetDialog) {
                        dialog.dismiss()
                        finish()
                    }
                })

            builder.setPositiveButton("确定",
                object : CommonBottomSheetDialog.DialogButtonClickListener {
                    override fun onClick(dialog: CommonBottomSheetDialog) {
                        dialog.dismiss()

                        // The dialog is dismissed before navigating; when the user comes back,
                        // onResume fetches the list again and the dialog returns if it is still
                        // empty.
                        val intent =
                            Intent(builder.context, ExpressCompanyActivity::class.java)
                        startActivity(intent)
                    }
                })
            builder.show()
        }
    }


    override fun onScanResultReady(
        result1: String?,
        result2: String?,
        detail: OcrOrderDetail?,
        isSuccess: Boolean
    ) {
        // Every result is logged, including failures; Gson writes a null detail as "null".
        LogUtils2.logTraceWithMessage(
            "baiduocr",
            "收到ocr扫描结果($isSuccess):$result1, $result2, ${Gson().toJson(detail)}"
        )
        // Results that arrive while the desk page or no page is current are dropped.
        when (currentPageType) {
            PAGE_SHELF -> shelfFragment?.onOcrResult(result1, result2, detail, isSuccess)
            PAGE_DELIVERY -> deliveryFragment?.onOcrResult(result1, result2, detail, isSuccess)
            PAGE_ROBOT_DELIVERY -> robotDeliveryFragment?.onOcrResult(
                result1,
                result2,
                detail,
                isSuccess
            )
        }
    }

    /**
     * The menu popup is created on first use and reused, so a tap toggles its visibility.
     */
    private fun toggleSettingPopup() {
        if (settingPopup == null) {
            settingPopup = WarehouseMenuPopup(this)
        }

        val popup = settingPopup ?: return
        if (popup.isShowing) {
            popup.dismiss()
        } else {
            popup.showAligned(binding.ivSetting)
        }
    }

    private fun toggleTabPopup() {
        // The popup is built only once, and its item list and initial selection come from
        // currentPageType at that moment; after that, setSelectedIndex in the listener keeps the
        // selection in step.
        if (tabPopup == null) {
            val popup = TextListPopup(this, viewModel.tabTitles)
            tabPopup = popup
            popup.updateItems(viewModel.tabTitles, currentPageType)
            popup.setListener { index ->
                when (index) {
                    PAGE_SHELF, PAGE_DELIVERY, PAGE_ROBOT_DELIVERY -> {
                        showPage(index)
                        popup.setSelectedIndex(index)
                    }
                    // The desk entry opens a separate activity and leaves currentPageType and the
                    // popup selection unchanged.
                    PAGE_DELIVERY_DESK -> startActivity(
                        Intent(
                            this, DeliverDeskSelectActivity::class.java
                        )
                    )
                }
                popup.dismiss()
            }
        }
        tabPopup?.showAsDropDown(binding.tvTitle)
    }

    private fun showPage(pageType: Int) {
        // Returning when the page is already current avoids an empty transaction and a second
        // manual onResume call.
        if (currentPageType == pageType) return
        // Looking fragments up by tag picks up instances that the FragmentManager restored after
        // the activity was recreated, when these fields start out null, so no duplicates are
        // added.
        shelfFragment = shelfFragment ?: supportFragmentManager.findFragmentByTag("shelf") as? ShelfFragment
        deliveryFragment = deliveryFragment ?: supportFragmentManager.findFragmentByTag("delivery") as? DeliveryFragment
        robotDeliveryFragment = robotDeliveryFragment ?: supportFragmentManager.findFragmentByTag("robotDelivery") as? DeliveryFragment
        val transaction = supportFragmentManager.beginTransaction()
        when (pageType) {
            PAGE_SHELF -> {
                // Only fragments already added can be hidden; fragments that were never created
                // are skipped.
                robotDeliveryFragment?.takeIf { it.isAdded }?.let(transaction::hide)
                deliveryFragment?.takeIf { it.isAdded }?.let(transaction::hide)
                // An existing fragment is shown and its onResume is called by hand, because hide
                // and show do not run lifecycle callbacks.
                shelfFragment?.let { fragment ->
                    transaction.show(fragment)
                    fragment.onResume()
                } ?: run {
                    // The shelf fragment is created with true only for intake type 211, the same
                    // type that fixes the title below.
                    val fragment = ShelfFragment.newInstance(intoType == 211).also { shelfFragment = it }
                    transaction.add(R.id.container, fragment, "shelf")
                    transaction.show(fragment)
                }
                transaction.commit()
                if (intoType == 211) {
                    binding.tvTitle.text = ShelfRuleEnum.SHELF_BAR.desc
                } else {
                    // The title is read from tabTitles using the page constant as the index; for
                    // example, PAGE_DELIVERY reads item 1.
                    binding.tvTitle.text = viewModel.tabTitles[pageType].content
                }
            }
            PAGE_DELIVERY -> {
                shelfFragment?.takeIf { it.isAdded }?.let(transaction::hide)
                robotDeliveryFragment?.takeIf { it.isAdded }?.let(transaction::hide)
                deliveryFragment?.let { fragment ->
                    transaction.show(fragment)
                    shelfFragment?.let(transaction::hide)
                    fragment.onResume()
                } ?: run {
                    // The plain delivery page uses the no-argument constructor, while the robot
                    // page passes true to newInstance; the two are told apart by their tags.
                    val fragment = DeliveryFragment().also { deliveryFragment = it }
                    transaction.add(R.id.container, fragment, "delivery")
                    transaction.show(fragment)
                }
                transaction.commit()
                binding.tvTitle.text = viewModel.tabTitles[pageType].content
            }
            PAGE_ROBOT_DELIVERY -> {
                shelfFragment?.takeIf { it.isAdded }?.let(transaction::hide)
                deliveryFragment?.takeIf { it.isAdded }?.let(transaction::hide)
                robotDeliveryFragment?.let { fragment ->
                    transaction.show(fragment)
                    shelfFragment?.let(transaction::hide)
                    fragment.onResume()
                } ?: run {
                    val fragment = DeliveryFragment.newInstance(true).also { robotDeliveryFragment = it }
                    transaction.add(R.id.container, fragment, "robotDelivery")
                    transaction.show(fragment)
                }
                transaction.commit()
                binding.tvTitle.text = viewModel.tabTitles[pageType].content
            }
        }
        // For a pageType with no branch, such as PAGE_DELIVERY_DESK, no fragment changes, but the
        // value is still recorded and saved.
        currentPageType = pageType
        viewModel.saveCurPageType(pageType)
    }

    /**
     * Each page asks its own fragment whether unsent data exists. If it does, the fragment's view
     * handler shows the not-uploaded warning and the activity stays open; otherwise, or when no
     * page is current, the activity finishes.
     */
    private fun handleBack() {
        when (currentPageType) {
            PAGE_SHELF -> {
                if (shelfFragment?.hasOrders() == true) {
                    shelfFragment?.requireCommonViewHandler()?.showOrderNotUploadWarning()
                } else {
                    finish()
                }
            }
            PAGE_DELIVERY -> {
                if (deliveryFragment?.hasData() == true) {
                    deliveryFragment?.getCommonViewHandler()?.showOrderNotUploadWarning()
                } else {
                    finish()
                }
            }
            PAGE_ROBOT_DELIVERY -> {
                if (robotDeliveryFragment?.hasData() == true) {
                    robotDeliveryFragment?.getCommonViewHandler()?.showOrderNotUploadWarning()
                } else {
                    finish()
                }
            }
            else -> finish()
        }
    }
}
