/*
 * Runs an inventory count for one shelf, one shelf level, or a single-inventory session,
 * collecting bill codes from the camera or scanner (onOcrResult) or from a manual-entry dialog.
 * Both sources go through checkAndQuery, which filters codes against the optional allowed list and
 * the already-counted list, then asks the presenter to look the code up. Lookups come back through
 * showInventoryList, which sorts out statuses and puts accepted orders at the front of the
 * parallel lists shown in the bottom sheet. The confirm button sends the collected order ids, and
 * showConfirmResult clears the lists and navigates away. The orderNo field holds the last code
 * seen, so the camera ignores a repeat of it until restartScanning clears it.
 */
package com.brirafen.admin.view.activity.function

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.brirafen.admin.R
import com.brirafen.admin.control.presenter.InventoryPresenter
import com.brirafen.admin.db.bean.InventoryBean
import com.brirafen.admin.db.bean.InventoryConfirmResultInfo
import com.brirafen.admin.db.bean.InventoryCountBean
import com.brirafen.admin.db.bean.InventoryShelfBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.utils.DensityUtils
import com.brirafen.admin.utils.device.SupportedDevices
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.SoundPlayer
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.view.activity.function.inventory.BottomSheetScrollView
import com.brirafen.admin.view.activity.function.inventory.ClickThrottler
import com.brirafen.admin.view.activity.function.inventory.InventoryActivity
import com.brirafen.admin.view.activity.function.inventory.InventoryWaitPackageActivity
import com.brirafen.admin.view.base.BaseOcrActivity
import com.brirafen.admin.widget.dialog.JdOutDialog
import com.brirafen.admin.widget.dialog.common.CommonBottomSheetDialog
import com.brirafen.ocr.DyOcrView
import com.brirafen.ocr.ViewFinderView
import app.express.contract.InventoryCountView
import app.express.contract.InventoryShelfView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 盘点开始界面
 */
class InventoryStartActivity : BaseOcrActivity<InventoryCountView, InventoryShelfView>(),
    InventoryCountView, BottomSheetScrollView.InventoryResendListener {
    //region 变量
    private var shelfNo: String = ""
    /**
     * A null level makes onResume ask for the empty count. A non-empty level is added to the title
     * and is used by showShelfList to find the matching shelf entry.
     */
    private var cabinetStorey: String? = null
    /**
     * Pending count shown in txtNumMsg. It is overwritten by showShelfList and showCount and drops
     * by one for each accepted package, never going below zero.
     */
    private var waitNumber = 0

    private var bundle: Bundle? = null

    // 盘点订单号
    private var orderNo: String = ""

    //盘点返回的订单信息
    private var expressOrderList: ArrayList<InventoryBean> = ArrayList()

    //盘点返回的订单Id
    private var orderIds: ArrayList<String> = ArrayList()

    //传入的单号列表
    private var billCodes: ArrayList<String> = ArrayList()

    //已盘点的单号
    private var scannedBillCodes: ArrayList<String> = ArrayList()

    //传入的 SendOrderId 列表
    private var sendOrderIds: ArrayList<String> = ArrayList()


    /**
     * Both dialogs are created on first use and reused afterwards.
     */
    private var abnormalDialog: JdOutDialog? = null
    private var orderNoDialog: OrderNoDialog? = null


    //endregion

    //region setupData()

    @SuppressLint("SetTextI18n")
    override fun setupData() {
        bundle = intent.getBundleExtra("bundle")
        // With no shelfNo, the title becomes the single_inventory string. The confirm handler
        // compares the title with that string to choose its boolean flag.
        shelfNo = bundle?.getString("shelfNo") ?: getString(R.string.single_inventory)
        cabinetStorey = bundle?.getString("cabinetStorey")
        bundle?.getInt("position")
        //读取传入的 SendOrderId 和 billCode 列表
        if (bundle != null) {
            // The lists replace the empty defaults only when the extras exist. An empty billCodes
            // list means checkAndQuery accepts any code.
            if (bundle!!.getStringArrayList("SendOrderId") != null) {
                sendOrderIds = bundle!!.getStringArrayList("SendOrderId")!!
            }
            if (bundle!!.getStringArrayList("billCode") != null) {
                billCodes = bundle!!.getStringArrayList("billCode")!!
            }
        }

        // Scanner mode means the device has no scanner hardware. The camera viewfinder is shown
        // with a scan line. Otherwise the title turns white, the camera views are hidden and the
        // PDA icon is shown.
        if (isScannerMode()) {
            setStatusBarColor("#2659FE")
            findViewById<ViewFinderView>(R.id.finderView).setEnableScanLine(true)
            findViewById<ImageView>(R.id.ivPda).visibility = View.GONE
        } else {
            setStatusBarColorRes(R.color.white)
            findViewById<RelativeLayout>(R.id.rl_title).setBackgroundResource(R.color.white)
            findViewById<ImageView>(R.id.iv_call_back).setImageResource(R.drawable.back)
            findViewById<TextView>(R.id.tv_call_title).setTextColor(ContextCompat.getColor(hostContext, R.color.black141F33))
            findViewById<ViewFinderView>(R.id.finderView).visibility = View.GONE
            findViewById<DyOcrView>(R.id.dy_ocr_view).visibility = View.GONE
            findViewById<ImageView>(R.id.ivPda).visibility = View.VISIBLE
        }
        // With shelfNo "A1" and level "3", the title reads "A1-3". A null or empty level shows
        // "A1" alone.
        if (!cabinetStorey.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_call_title).text = "${shelfNo}-${cabinetStorey}"
        } else {
            findViewById<TextView>(R.id.tv_call_title).text = shelfNo
        }
        findViewById<ImageView>(R.id.iv_call_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.editOrderNo).setOnClickListener(this)
        findViewById<TextView>(R.id.txtNumMsg).setOnClickListener(this)
        findViewById<TextView>(R.id.confirm).setOnClickListener(this)
        // The confirm bar is shown only while at least one accepted order is held. At startup the
        // list is empty, so the bar is hidden.
        if (expressOrderList.size == 0) {
            findViewById<LinearLayout>(R.id.ll_confirm).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.ll_confirm).visibility = View.VISIBLE
        }
        // After 1000 ms the list is pushed into the sheet and the confirm bar is checked again.
        // The coroutine runs in lifecycleScope, so it stops if the activity is destroyed first.
        lifecycleScope.launch {
            //延迟1000毫秒后刷新底部列表
            delay(1000)
            findViewById<BottomSheetScrollView>(R.id.bottomScrollView)?.setOrderInfo(
                expressOrderList
            )
            if (expressOrderList.size == 0) {
                findViewById<LinearLayout>(R.id.ll_confirm).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.ll_confirm).visibility = View.VISIBLE
            }
        }
        // The sheet height depends on expressOrderList, so this call has to come after the list is
        // set up.
        setupBottomSheet()

        //如果设备是PDA或者手机则隐藏闪光灯，否则显示闪光灯
        if (SupportedDevices.isPdaOrPhone()) {
            findViewById<ImageView>(R.id.btnSwitchLight).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.btnSwitchLight).visibility = View.VISIBLE
        }
        //相机闪光灯
        findViewById<ImageView>(R.id.btnSwitchLight).setOnClickListener {
            if (findViewById<ImageView>(R.id.btnSwitchLight).isSelected) {
                stopOcrView()
            } else {
                pauseOcr()
            }
            findViewById<ImageView>(R.id.btnSwitchLight).isSelected =
                !findViewById<ImageView>(R.id.btnSwitchLight).isSelected
        }
    }


    //endregion

    //region 计算 BottomSheetScrollView 的最大高度，并设置相关属性


    private fun setupBottomSheet() {
        val maxHeight: Int = findViewById<BottomSheetScrollView>(R.id.bottomScrollView).scrollView?.height ?: 0
        if (expressOrderList.size == 0) {
            // Height is the screen height divided by 1.75 when no orders are held, and by 2.2
            // otherwise. On a 1920 px screen that is 1097 or 872 px, because toInt truncates.
            DensityUtils.setSheetHeight(
                hostContext, findViewById<BottomSheetScrollView>(R.id.bottomScrollView),
                (DensityUtils.screenHeight(hostContext) / 1.75).toInt()
            )
        } else {
            DensityUtils.setSheetHeight(
                hostContext, findViewById<BottomSheetScrollView>(R.id.bottomScrollView),
                (DensityUtils.screenHeight(hostContext) / 2.2).toInt()
            )
        }
        findViewById<BottomSheetScrollView>(R.id.bottomScrollView)?.setConstraintLayout(
            findViewById<ConstraintLayout>(R.id.constraintLayout)
        )
        // Registers this activity so that resend taps in the sheet reach onResend.
        findViewById<BottomSheetScrollView>(R.id.bottomScrollView)?.setOnInventoryReSendListener(this)
    }


    //endregion

    //region 具体业务处理 点击事件 拍照解析返回结果 接口返回 其他

    private fun checkAndQuery(code: String) {

        // An empty billCodes list means any code is accepted. Otherwise the code has to match
        // one listed code exactly, and a rejection pauses scanning for 2000 ms
        // instead of the default 1500.
        if (billCodes.size > 0 && !billCodes.contains(code)) {
            restartScanning(2000)
            presenter.showToast(code)
            return
        }

        // scannedBillCodes holds only codes that showInventoryList accepted. A code still waiting
        // for its lookup is not in it yet.
        for (i in scannedBillCodes) {
            if (i == code) {
                ToastUtils.showNonEmptyText("重复包裹")
                restartScanning()
                return
            }
        }


        // The whole SendOrderId list is sent with every lookup.
        presenter.showShelfItems(code, sendOrderIds)

    }

    private fun showOrderNoDialog() {
        // One dialog instance is reused. Its buttons are rebound each time it opens, so the
        // listeners always refer to the current instance.
        if (orderNoDialog == null) {
            orderNoDialog = OrderNoDialog(this)
        }
        orderNoDialog?.let { dialog ->
            dialog.setTitleText(getString(R.string.please_input_orderNo))
            dialog.setNegativeButton(
                getString(R.string.cancel),
                object : CommonBottomSheetDialog.DialogButtonClickListener {
                    override fun onClick(bottomSheetDialog: CommonBottomSheetDialog) {
                        bottomSheetDialog.dismiss()
                        // Clears the input so the next time the dialog opens it starts empty.
                        dialog.setOrderNo("")
                    }
                })
            dialog.setPositiveButton(
                getString(R.string.confirm),
                object : CommonBottomSheetDialog.DialogButtonClickListener {
                    override fun onClick(bottomSheetDialog: CommonBottomSheetDialog) {
                        // The input is trimmed before this check, so an input of only spaces is
                        // rejected and the dialog stays open.
                        if (dialog.getOrderNo().isEmpty()) {
                            ToastUtils.showNonEmptyText("请输入单号")
                            return
                        }
                        bottomSheetDialog.dismiss()
                        // orderNo is set before the lookup so the abnormal dialog can show it. It
                        // also makes onOcrResult ignore the same code from the camera until
                        // restartScanning clears it.
                        orderNo = dialog.getOrderNo()
                        checkAndQuery(dialog.getOrderNo())
                        dialog.setOrderNo("")
                    }
                })
            dialog.show()
        }
    }

    private fun showAbnormalDialog() {
        if (abnormalDialog == null) {
            abnormalDialog = JdOutDialog(hostContext)
        }
        abnormalDialog?.let {
            it.show()
            it.hideCloth()
            it.setCancelVisible(false)
            // With no allowed-code list, the dialog reports that the package is not in storage and
            // plays a sound. With a list, it shows possible reasons and plays no sound.
            if (billCodes.isEmpty()) {
                it.setTitleText("温馨提示")
                it.setContentText("单号：${orderNo} \n 该包裹未入库")
                SoundPlayer.getInstance()
                    .playThrottled(R.raw.package_not_warehouse_in)
            } else {
                it.setTitleText("盘点异常提醒")
                it.setContentText("1.包裹已被操作签收    \n" +
                        "2.包裹可能是外送订单\n" +
                        "3.包裹可能是投柜订单\n\n\n" +
                        "请至包裹管理核实订单")
            }
            it.setEnterText("我知道了")
            // Both callbacks dismiss the dialog. Only showCloth also restarts scanning, so the
            // other path leaves orderNo set.
            it.setListener(object : JdOutDialog.OnJdOutListener {
                override fun hideCloth() {
                    it.dismiss()
                }

                override fun showCloth() {
                    it.dismiss()
                    restartScanning()
                }
            })
        }
    }

    /**
     * 重新启动扫描，重置相关属性，并设置下一次扫码的延迟时间。
     *
     * @param delayMillis 下一次扫描的延迟时间，默认为 1500 毫秒。
     */
    fun restartScanning(delayMillis: Long = 1500L) {
        // Clearing orderNo lets the same code be accepted again once the pause ends.
        pauseOcrFor(delayMillis)
        orderNo = ""
    }

    /**
     * 处理拍照解析后的订单号结果
     *
     * 本方法用于处理从图像中解析出的订单号，确保订单号不与上一次重复且有效，
     * 播放提示音，并可能触发进一步的数据查询操作。
     *
     * @param orderNo 拍照解析得到的订单号
     * @param barcode 二维码或条形码内容（未使用）
     */
    override fun onOcrResult(orderNo: String?, barcode: String?) {
        // 检查订单号是否无效或重复，如果是则直接返回
        if (orderNo.isNullOrBlank() || orderNo == this.orderNo) return

        // Codes that fail validation return before orderNo is updated, so they do not block a
        // later valid repeat.
        if (!OrderValidator.isValidOrderNoInApp(orderNo)) return

        // 更新当前订单号
        this.orderNo = orderNo

        // 播放提示音并触发震动反馈
        val soundPlayer = SoundPlayer.getInstance()
        soundPlayer.playFiltered(R.raw.success)
        vibrateFeedback()

        // 检查订单号，可能触发数据查询
        checkAndQuery(orderNo)
    }

    override fun isOcrRequired(): Boolean {
        return false
    }

    //endregion

    //region 接口返回

    override fun showShelfList(bean: ArrayList<InventoryShelfBean>) {
        // An empty list shows 0 but leaves waitNumber unchanged.
        if (bean.size == 0) {
            findViewById<TextView>(R.id.txtNumMsg).text =
                String.format(getString(R.string.wait_inventory_package_num), 0)
            return
        }
        if (bean.size == 1) {
            // A single entry is used without checking shelf or level. With 5 waiting and 2
            // processed, the count shows 7. With several entries the last match wins, and with no
            // match the previous waitNumber is kept.
            waitNumber = bean[0].waitNumber + bean[0].processedNumber
        } else {
            for (i in bean) {
                if (shelfNo == i.cabinetNumber && cabinetStorey == i.cabinetStorey) {
                    waitNumber = i.waitNumber + i.processedNumber
                }
            }
        }
        findViewById<TextView>(R.id.txtNumMsg).text =
            String.format(getString(R.string.wait_inventory_package_num), waitNumber)
    }

    override fun showResult(bean: ResponseBooleanBean) {
        // The sheet refreshes its resent item after a resend reply.
        findViewById<BottomSheetScrollView>(R.id.bottomScrollView)?.notifyResendItem()
    }

    override fun showCount(bean: InventoryCountBean) {
        // Overwrites the count with the value from the response.
        waitNumber = bean.waitNumber
        findViewById<TextView>(R.id.txtNumMsg).text =
            String.format(getString(R.string.wait_inventory_package_num), waitNumber)
    }

    override fun showInventoryList(bean: ArrayList<InventoryBean>?) {
        if (bean != null && bean.size > 0) {
            // Statuses 1, 3 and 5 show a message, restart scanning and are not added. Statuses 4
            // and 2 warn but fall through and are added like any other value. The accepted path
            // does not restart scanning, so orderNo stays set.
            when(bean[0].statusType){
                1->{
                    ToastUtils.show2("该包裹已被操作签收")
                    SoundPlayer.getInstance().playThrottled(R.raw.package_signed)
                    restartScanning()
                    return
                }
                3->{
                    ToastUtils.show2("该包裹是投柜订单")
                    SoundPlayer.getInstance().playThrottled(R.raw.package_delivery_box)
                    restartScanning()
                    return
                }
                5->{
                    ToastUtils.show2("该包裹未入库")
                    SoundPlayer.getInstance().playThrottled(R.raw.package_not_warehouse_in)
                    restartScanning()
                    return
                }
                4->{
                    ToastUtils.show2("该包裹未入库")
                    SoundPlayer.getInstance().playThrottled(R.raw.package_not_warehouse_in)
                }
                2->{
                    ToastUtils.show2("该包裹是外送订单")
                    SoundPlayer.getInstance().playThrottled(R.raw.package_delivery)
                }
            }
            //播放盘点成功音频
            SoundPlayer.getInstance().playFiltered(R.raw.pangku)
            // The guard keeps the count from going below zero.
            if (waitNumber > 0) {
                --waitNumber
                findViewById<TextView>(R.id.txtNumMsg).text =
                    String.format(getString(R.string.wait_inventory_package_num), waitNumber)
            }
            // All three lists are added at index 0, so index 0 is the newest and positions stay
            // aligned with expressOrderList, which onResend indexes.
            orderIds.add(0, bean[0].id.toString())
            scannedBillCodes.add(0, bean[0].billCode.toString())
            expressOrderList.add(0, bean[0])
            findViewById<BottomSheetScrollView>(R.id.bottomScrollView)?.setOrderInfo(expressOrderList)
            // The list was just added to, so this always takes the visible branch.
            if (expressOrderList.size == 0) {
                findViewById<LinearLayout>(R.id.ll_confirm).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.ll_confirm).visibility = View.VISIBLE
            }
        } else {
            // A null or empty reply opens the abnormal dialog. Scanning restarts only through that
            // dialog's showCloth callback.
            showAbnormalDialog()
        }
    }

    override fun showConfirmResult(bean: InventoryConfirmResultInfo?) {
        // Only the order list and the ids are cleared. scannedBillCodes keeps its codes, so they
        // are still rejected as repeats.
        expressOrderList.clear()
        orderIds.clear()
        findViewById<BottomSheetScrollView>(R.id.bottomScrollView)?.setOrderInfo(expressOrderList)
        //对布局进行参数配置
        //动态设置 scrollView的高度
        DensityUtils.setSheetHeight(
            hostContext, findViewById<BottomSheetScrollView>(R.id.bottomScrollView),
            (DensityUtils.screenHeight(hostContext) / 1.75).toInt()
        )
        findViewById<LinearLayout>(R.id.ll_confirm).visibility = View.GONE
        // An excuteResult of 0 returns to InventoryActivity and closes this screen. Any other
        // value, or a null bean, opens the pending-package screen, whose guard passes because the
        // list was just cleared.
        if (bean?.excuteResult == 0) {
            startActivity(Intent(this, InventoryActivity::class.java))
            finish()
        } else {
            goToWaitPackage()
        }
    }

    private fun goToWaitPackage() {
        // Stops the user from leaving while collected orders are not yet confirmed.
        if (expressOrderList.size > 0) {
            ToastUtils.showNonEmptyText(getString(R.string.please_click_confirm_correct))
            return
        }
        // Only shelfNo and the level are passed. The allowed and counted code lists stay here.
        val bundle = Bundle()
        bundle.putString("shelfNo", shelfNo)
        bundle.putString("cabinetStorey", cabinetStorey)
        startActivity(
            Intent(hostContext, InventoryWaitPackageActivity::class.java)
                .putExtra("bundle", bundle)
        )
    }

    override fun onResend(position: Int) {
        //重新提交指定位置的盘点订单
        position.toString()
        if (expressOrderList.size > 0) {
            // Sends the order at the tapped sheet position again. Because of the front insertion,
            // position 0 is the most recent order.
            presenter.showInventory(expressOrderList[position])
        }
    }


    //endregion

    //region 布局设置 点击事件
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // The back key does the same as the back icon: it returns RESULT_OK with shelfNo as
            // cabinetNumber.
            KeyEvent.KEYCODE_BACK -> {
                val intent = Intent().apply {
                    putExtra("cabinetNumber", shelfNo)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)

    }

    override fun onClick(v: View?) {
        // Taps that come too soon after the previous one are ignored, across all buttons.
        if (ClickThrottler.getInstance().isRapidClick()) {
            return
        }
        when (v?.id) {
            R.id.editOrderNo -> {
                showOrderNoDialog()
            }

            R.id.iv_call_back -> {
                val intent = Intent().apply {
                    putExtra("cabinetNumber", shelfNo)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            R.id.txtNumMsg -> {
                goToWaitPackage()
            }

            R.id.confirm -> {
                // Confirm does nothing until an id has been collected. The flag is false only when
                // the title equals the single_inventory string, so shelf titles such as "A1-3"
                // send true.
                if (orderIds.size > 0) {
                    presenter.showInventoryItems(
                        orderIds,
                        findViewById<TextView>(R.id.tv_call_title).text.toString() != getString(R.string.single_inventory)
                    )
                }
            }
        }

    }


    //endregion

    //region 布局初始化设置

    override fun isScannerMode(): Boolean {
        // Scanner mode is the inverse of having scanner hardware. It selects the camera layout in
        // setupData.
        return !super.isScannerHardware()
    }

    override fun getLayoutId(): Int = R.layout.activity_inventory_start

    override fun createPresenter(): InventoryShelfView? {
        return InventoryPresenter(hostContext)
    }

    override fun setupViews() {
    }

    override fun setupListeners() {
    }

    override fun getBarRectArea(): Rect? {
        // The barcode area is the viewfinder's scan region.
        return findViewById<ViewFinderView>(R.id.finderView).getTelScanRegion()
    }

    /**
     * 初始化 OCR（Optical Character Recognition）扫描视图的相关设置。
     * 先完成父类的初始化，再进一步配置 OCR 扫描界面的特性。
     */
    override fun initOcrView() {
        // 调用父类的初始化方法，确保基础设置已完成。
        super.initOcrView()
        // 设置条码扫描结果立即返回。
        ocrView.setResultBarcodeRightNow(true)
    }

    //endregion

    //region 生命周期

    override fun onResume() {
        super.onResume()
        //更新待盘点的数量
        if (cabinetStorey == null) {
            // onResume runs on every return, so the count also refreshes after coming back from
            // the pending-package screen. The `!!` is reached only after the null check.
            presenter.showEmpty()
        } else {
            presenter.showInventoryInfo(shelfNo, cabinetStorey!!)
        }
    }

    override fun needsPhoneNumber(): Boolean = false

    /**
     * A bottom-sheet dialog holding one order-number input, inflated in its init block.
     */
    class OrderNoDialog(context: Context) : CommonBottomSheetDialog(context) {

        private var orderNoInput: EditText? = null

        @SuppressLint("InflateParams")
        private fun initView(context: Context) {
            val view =
                LayoutInflater.from(context).inflate(R.layout.dialog_warehouse_into_edit_order_no, null)
            setChildView(view)
            orderNoInput = view.findViewById(R.id.etOrderNo)
        }

        init {
            initView(context)
        }

        fun getOrderNo(): String {
            // Returns the trimmed text, or an empty string if the input view is missing.
            return orderNoInput?.text?.toString()?.trim() ?: ""
        }

        fun setOrderNo(orderNo: String) {
            orderNoInput?.setText(orderNo)
            // Moves the cursor to the end of the text that was just set.
            orderNoInput?.setSelection(orderNoInput?.length() ?: 0)
        }

    }

    //endregion
}
