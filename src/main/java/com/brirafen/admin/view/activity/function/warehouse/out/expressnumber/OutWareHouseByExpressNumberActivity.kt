/*
 * Runs the out-of-warehouse screen for one waybill at a time, taking numbers from the scanner, a
 * typed-number dialog or an intent extra. Every number passes through checkExpressNumber, which
 * claims it in currentExpressNumber and then either takes a photo or asks the presenter to query
 * it. The presenter answers through the ExpressView callbacks, which chain through company
 * pickers, bag checks, payment and audit dialogs until submitOrder stamps the order and hands it
 * to presenter.saveOrder. The selected tab fixes outType, outCode and the reason text the order
 * carries. showInitError clears the claim so the next parcel can be scanned.
 */
package com.brirafen.admin.view.activity.function.warehouse.out.expressnumber

import android.content.Intent
import android.hardware.Camera
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.R
import com.brirafen.admin.app.data.DataManager
import com.brirafen.admin.db.bean.BagInformationBean
import com.brirafen.admin.db.bean.ExpressAndPhoneBean
import com.brirafen.admin.db.bean.JDPaymentBean
import com.brirafen.admin.db.bean.JudgeReCastFlagBean
import com.brirafen.admin.db.bean.NotSignedWaybillBean
import com.brirafen.admin.db.bean.SettingBean
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.db.entity.Order
import com.brirafen.admin.utils.SoundPlayer
import com.brirafen.admin.utils.StringUtils
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.view.activity.function.warehouse.out.expressnumber.contract.ExpressView
import com.brirafen.admin.view.activity.function.warehouse.out.expressnumber.all.AllOutWareHouseActivity
import com.brirafen.admin.view.activity.function.warehouse.out.expressnumber.k.ExpressNumberDialog
import com.brirafen.admin.view.activity.function.warehouse.out.expressnumber.setting.OutWareHouseSettingActivity
import com.brirafen.admin.view.activity.sendphone.BaseOcrActivity
import com.brirafen.admin.widget.OptionsPickerView
import com.brirafen.admin.widget.ToggleButton
import com.brirafen.admin.widget.dialog.ArrivePayDialog
import com.brirafen.admin.widget.dialog.ConfirmDialog5
import com.brirafen.admin.widget.dialog.JdOutDialog
import com.brirafen.admin.widget.dialog.JdPayDialog
import com.brirafen.admin.widget.dialog.bag.BagOutboundDialog
import com.brirafen.admin.widget.dialog.bag.PayConfirmDialog
import com.brirafen.admin.widget.dialog.bag.ReturnAuditDialog
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.activity_out_warehouse_by_express_number.*
import java.io.Serializable

/**
 * Serves both as the view the presenter calls back and as the receiver of scan results inherited
 * from BaseOcrActivity; createPresenter hands this activity to the presenter.
 */
class OutWareHouseByExpressNumberActivity : BaseOcrActivity<ExpressView, ExpressPresenter>(), ExpressView {

    /**
     * Tab positions 0, 1 and 2 fix the meaning of outType, and selectTab maps them to outCode 301,
     * 303 and 304 and to the sign, reject and return reason lists.
     */
    private val tabTitles = arrayListOf("签收", "拒收", "退回")
    /**
     * Set from the selected tab in the tab listener; showReasonPicker, handleBagInfo and the bag
     * and payment dialog listeners branch on it.
     */
    private var outType = 0
    /**
     * The default 301 matches tab 0; selectTab rewrites it, validateExpressNumber and
     * canOutWareHouse receive it, and submitOrder copies it into order.type.
     */
    private var outCode = 301
    /**
     * A non-empty value means a parcel is in progress, so checkExpressNumber ignores new input
     * until showInitError clears it or a delayClearInput marker expires.
     */
    private var currentExpressNumber = ""
    /**
     * Rebuilt for each number in onExpressAndPhone; the company picker, the dialogs and
     * submitOrder all write into or read this same instance.
     */
    private var currentOrder = Order()
    /**
     * Stored in onExpressAndPhone; handleBagInfo reads its price to decide between the
     * arrival-payment dialog and a direct submit.
     */
    private var expressAndPhone: ExpressAndPhoneBean? = null
    private var expressCompanyPicker: OptionsPickerView<*>? = null
    /**
     * Set in onBagInformation and read later by handleBagInfo, both from onNotSignedWaybill and
     * from the not-signed dialog's negative button.
     */
    private var bagInformation: BagInformationBean? = null
    private var numberInputDialog: ExpressNumberDialog? = null
    /**
     * This and the other dialogs are built once and reused; listeners that read fields instead of
     * captured arguments see the values of the current parcel.
     */
    private var notSignedDialog: ConfirmDialog5? = null
    private var bagNotifyDialog: ArrivePayDialog? = null
    private var bagDialog: BagOutboundDialog? = null
    private var paymentBean: JDPaymentBean? = null
    private var reCastDialog: ReturnAuditDialog? = null
    private var paymentDialog: JdPayDialog? = null
    private var jdPaymentDialog: PayConfirmDialog? = null
    private var notSignedWaybill: NotSignedWaybillBean? = null
    /**
     * bagConfirmInfo and bagConfirmOrder hold the latest arguments to showBagConfirmDialog because
     * its listener is built only on the first call and reads these fields.
     */
    private var bagConfirmInfo: BagInformationBean? = null
    private var bagConfirmOrder: Order? = null
    /**
     * Read by the re-cast dialog listener, which is created once, so each call to showReCastDialog
     * updates this field first.
     */
    private var reCastExpressNo = ""

    /**
     * Read from settingBean in initListeners; when both this flag and companyVoice are false,
     * onExpressAndPhone skips company lookup entirely.
     */
    private var companyAuto = false
    private var companyVoice = false
    /**
     * Only ever incremented, so onPaymentResult reopens the payment dialog for status 1 at most
     * once for this activity instance.
     */
    private var paymentRetries = 0
    /**
     * Index into the return reason list; submitOrder turns it into reasonType only when outCode is
     * 304.
     */
    private var reasonIndex = 0
    /**
     * Taken from the intent on the first resume; "EXPRESS_PAGE_REFUSE" and "EXPRESS_PAGE_RETURN"
     * preselect tabs 1 and 2, and any other value leaves tab 0.
     */
    private var expressPage: String? = null
    /**
     * Guards onResume so the intent extras are applied once, not again after returning from the
     * settings screen or another activity.
     */
    private var initialized = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColorRes(R.color.black141F33)
    }

    override fun createPresenter(): ExpressPresenter = ExpressPresenter(this)

    override fun getLayoutId(): Int = R.layout.activity_out_warehouse_by_express_number

    /**
     * The scan type is not used; the scanner, the number dialog and the intent extra all meet in
     * checkExpressNumber.
     */
    override fun handleScanResult(barcode: String?, type: String?) {
        checkExpressNumber(barcode)
    }

    /**
     * Checks run in order: empty input, repeat or busy, number format, then the presenter's rule
     * for the current outCode; only a number passing all four is claimed.
     */
    private fun checkExpressNumber(expressNo: String?) {
        if (expressNo.isNullOrEmpty()) return
        // Rescanning the number already shown, or scanning while another number is claimed or a
        // delay marker is set, returns silently.
        if (tvExpressNumber.text == expressNo || currentExpressNumber.isNotEmpty()) return
        // An invalid number plays a warning and blocks input for 2500 ms, so a code held under the
        // scanner does not trigger the warning on every frame.
        if (!StringUtils.isValidExpressNumber(mContext.applicationContext, expressNo)) {
            ToastUtils.showToast(mContext.applicationContext, "运单号不合法")
            SoundPlayer.getInstance().playLooped(R.raw.express_number_warning, true)
            delayClearInput(2500)
            return
        }
        // A number the presenter rejects for this outCode returns without being claimed, so it can
        // be scanned again at once.
        if (!presenter.validateExpressNumber(expressNo, outCode)) return
        SoundPlayer.getInstance().playById(14)
        // Claimed before the asynchronous photo or query starts, so a second scan arriving
        // meanwhile is stopped at the busy check above.
        currentExpressNumber = expressNo
        // With the camera setting on, the query is not started here; takePicture's callback
        // uploads the photo instead.
        if (settingBean.isOutPackageCamera) {
            takePicture()
        } else {
            presenter.queryExpress(expressNo)
        }
    }

    override fun initData() {
        DataManager.getInstance().loadData()
    }

    override fun initListeners() {
        initTabs()
        settingBean?.let {
            if (it.isOutPackageCamera) {
                toggleOutWareHouseTakePicture.setToggleOn()
            } else {
                toggleOutWareHouseTakePicture.setToggleOff()
            }
        }
        ocrScanModel = 3
        setScanModel(ocrScanModel)

        companyAuto = settingBean.isCompanyAuto
        companyVoice = settingBean.isCompanyVioce
    }

    override fun onResume() {
        super.onResume()
        // The delayed check below runs only on the first resume, so a waybill passed in the intent
        // is processed once.
        if (!initialized) {
            initialized = true
            val expressNo = intent.getStringExtra("EXPRESS_NO") ?: ""
            expressPage = intent.getStringExtra("EXPRESS_PAGE")

            if (!expressPage.isNullOrEmpty()) {
                when (expressPage) {
                    "EXPRESS_PAGE_REFUSE" -> {
                        tabLayoutOutWareHouse.getTabAt(1)?.select()
                        selectTab(1)
                    }
                    "EXPRESS_PAGE_RETURN" -> {
                        tabLayoutOutWareHouse.getTabAt(2)?.select()
                        selectTab(2)
                    }
                }
            }

            // Waits 1500 ms behind a loading indicator before checking the passed number; the
            // runnable is posted on the toggle view and so runs on the UI thread.
            if (expressNo.isNotEmpty()) {
                showLoading("")
                toggleOutWareHouseTakePicture?.postDelayed(Runnable {
                    hideLoading()
                    checkExpressNumber(expressNo)
                }, 1500)
            }
        }
    }

    /**
     * Tabs are added before the listener is registered, so the automatic selection of the first
     * tab never reaches it; the final selectTab(0) sets outCode and the reason texts for that tab.
     */
    private fun initTabs() {
        for (title in tabTitles) {
            tabLayoutOutWareHouse.addTab(tabLayoutOutWareHouse.newTab().setText(title))
        }

        tabLayoutOutWareHouse.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to position 0, the sign tab.
                outType = tab?.position ?: 0
                selectTab(outType)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        selectTab(0)
    }

    override fun initEvents() {
        ivBack.setOnClickListener(this)
        ivSetting.setOnClickListener(this)
        // Each change is saved to SettingBean at once, so the next checkExpressNumber and
        // submitOrder read the new camera choice.
        toggleOutWareHouseTakePicture.setOnToggleChanged(object : ToggleButton.OnToggleChangedListener {
            override fun onToggle(on: Boolean) {
                settingBean?.setOutPackageCamera(on)
                SettingBean.putSettingBean(applicationContext, settingBean)
                if (on) {
                    tvOutWarehouseTakePicture.text = "是"
                } else {
                    tvOutWarehouseTakePicture.text = "否"
                }
            }
        })
        btnEditExpressNumber.setOnClickListener(this)
        tvType.setOnClickListener(this)
        tvType.setOnClickListener(this)
        ctReasonSelect.setOnClickListener(this)
        btnConfirm.setOnClickListener(this)
        btnCancel.setOnClickListener(this)
        tvExpressCompany.setOnClickListener(this)
        ivExpressCompanyLogo.setOnClickListener(this)
        llExpressInformation.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> finish()
            R.id.ivSetting -> {
                val intent = Intent(this, OutWareHouseSettingActivity::class.java)
                startActivity(intent)
            }
            R.id.btnEditExpressNumber -> showExpressNumberInput()
            R.id.ctReasonSelect -> showReasonPicker()
            R.id.btnConfirm -> confirmExpress()
            // Cancel drops the current parcel through showInitError, which releases the claim so
            // the next scan is accepted.
            R.id.btnCancel -> showInitError()
        }
    }

    /**
     * Each branch sets the first entry of that tab's reason list as the default, so each list
     * needs at least one entry. Example: position 1 gives outCode 303 and the first reject reason
     * in both tvType and the summary row.
     */
    private fun selectTab(position: Int) {
        when (position) {
            0 -> {
                tvTypeTitle.text = "签收类型"
                tvType.setText(presenter.getSignReasons()[0])
                outCode = 301
                tvOutWarehouseType.text = "签收"
                tvOutWarehouseReason.text = tvType.text
            }
            1 -> {
                tvTypeTitle.text = "拒收理由"
                tvType.setText(presenter.getRejectReasons()[0])
                outCode = 303
                tvOutWarehouseType.text = "拒收"
                tvOutWarehouseReason.text = tvType.text
            }
            2 -> {
                tvTypeTitle.text = "退回理由"
                tvType.setText(presenter.getReturnReasons()[0])
                reasonIndex = 0
                outCode = 304
                tvOutWarehouseType.text = "退回"
                tvOutWarehouseReason.text = tvType.text
            }
        }
    }

    /**
     * A new picker is built on every call over the list for the current tab; whichever reason is
     * picked is copied into the summary row tvOutWarehouseReason.
     */
    private fun showReasonPicker() {
        val title = when (outType) {
            0 -> "请选择签收理由"
            1 -> "请选择拒收理由"
            2 -> "请选择退回理由"
            else -> ""
        }

        val picker = OptionsPickerView.OptionsPickerBuilder(mContext, object : OptionsPickerView.OnOptionsSelectListener {
            override fun onOptionsSelect(position1: Int, position2: Int, position3: Int, data: View?) {
                if (outType == 0) { // 签收
                    tvType.setText(presenter.getSignReasons()[position1])
                } else if (outType == 2) { // 退回
                    // reasonIndex changes only on the return tab, and selecting that tab resets it
                    // to the default entry.
                    reasonIndex = position1
                    // Entry 4 of the return list clears tvType and unlocks it for free text; any
                    // other entry fills and locks it. submitOrder refuses an empty tvType and
                    // shows its hint instead.
                    if (position1 == 4) {
                        tvType.text.clear()
                        tvType.isEnabled = true
                    } else {
                        tvType.setText(presenter.getReturnReasons()[position1])
                        tvType.isEnabled = false
                    }
                } else if (outType == 1) {
                    tvType.setText(presenter.getRejectReasons()[position1])
                }
                tvOutWarehouseReason.text = tvType.text
            }
        }).setTitleText(title)
                .build()

        when (outType) {
            0 -> picker.setPicker(presenter.getSignReasons())
            1 -> picker.setPicker(presenter.getRejectReasons())
            2 -> picker.setPicker(presenter.getReturnReasons())
        }
        picker.show()
    }

    /**
     * Built once; a confirmed number goes through checkExpressNumber and so faces the same checks
     * as a scan.
     */
    private fun showExpressNumberInput() {
        if (numberInputDialog == null) {
            numberInputDialog = ExpressNumberDialog(this, object : ExpressNumberDialog.Listener {
                override fun onConfirm(expressNumber: String) {
                    checkExpressNumber(expressNumber)
                }

                override fun onCancel() {}
            })
        }
        if (numberInputDialog?.isShowing == false) {
            numberInputDialog?.show()
        }
    }

    /**
     * Shown when the presenter reports more than one unsigned waybill; the listener reads the
     * notSignedWaybill field, so the reused dialog always sends the latest bean.
     */
    private fun showNotSignedDialog(notSignedWaybillBean: NotSignedWaybillBean) {
        notSignedWaybill = notSignedWaybillBean
        if (notSignedDialog == null) {
            notSignedDialog = ConfirmDialog5(this)
            // On the first call the dialog is shown before it is configured, and the isShowing
            // check below then skips a second show.
            notSignedDialog?.show()
            notSignedDialog?.configure()
                    ?.setMessage("近3月内该手机号还有其他快件未出库,\n是否一起出库？ ")
                    ?.setPositiveButton("一起出库")
                    ?.setNegativeButton("仅出库该快件")
                    ?.setListener(object : ConfirmDialog5.BagDialogListener {
                        override fun onPositive() {
                            val intent = Intent(this@OutWareHouseByExpressNumberActivity, AllOutWareHouseActivity::class.java)
                            intent.putExtra("notSignedWaybillBean", notSignedWaybill as Serializable)
                            startActivity(intent)
                            // The parcels are handed to AllOutWareHouseActivity, so the current
                            // claim is released here.
                            showInitError()
                        }

                        override fun onNegative() {
                            // Choosing only this parcel continues with the normal bag checks.
                            handleBagInfo(bagInformation!!)
                        }
                    })
        }
        if (notSignedDialog?.isShowing == false) {
            notSignedDialog?.show()
        }
    }

    /**
     * Checks canOutWareHouse again, then builds a new order for the claimed number. If both
     * company flags are off, the info panel is filled with no company and submitOrder later asks
     * for one. Otherwise an empty id list opens the picker, and the first id is looked up by name.
     * Example: ids [7] whose name is found fill the company and refresh at once; a name not found
     * opens the picker if companyAuto is on, or only plays a sound.
     */
    override fun onExpressAndPhone(expressAndPhone: ExpressAndPhoneBean) {
        val can = presenter.canOutWareHouse(currentExpressNumber, outCode)
        if (!can) {
            showInitError()
            return
        }
        this.expressAndPhone = expressAndPhone
        currentOrder = Order()
        currentOrder.expressNo = currentExpressNumber
        // The operator is the account of the logged-in user.
        currentOrder.operateUser = MyApplication.getApplication().userInfo.accountId
        if (!companyAuto && !companyVoice) {
            refreshExpressInfo()
        } else {
            if (expressAndPhone.expressCompanyIds.isEmpty()) {
                showExpressCompanyPicker()
            } else {
                val expressCompanyId = expressAndPhone.expressCompanyIds[0]
                currentOrder.expressCompanyId = expressCompanyId.toString()
                val name = ExpressCompanyDaoManager.getExpressNameWithExpCode(expressCompanyId.toString())
                if (name.isNullOrEmpty()) {
                    if (companyAuto) {
                        showExpressCompanyPicker()
                    } else {
                        SoundPlayer.getInstance().playById(12)
                    }
                } else {
                    currentOrder.expressName = name
                    refreshExpressInfo()
                }
            }
        }
    }

    /**
     * A no-op with no claimed parcel; called from btnConfirm and, in fast mode, from
     * refreshExpressInfo.
     */
    private fun confirmExpress() {
        if (StringUtils.isEmpty(currentExpressNumber)) return
        presenter.submitExpress(currentOrder.expressNo, currentOrder.expressCompanyId, currentOrder)
    }

    /**
     * Stores the bag result for handleBagInfo, which runs later from onNotSignedWaybill or the
     * not-signed dialog.
     */
    override fun onBagInformation(bagInformation: BagInformationBean) {
        this.bagInformation = bagInformation
        presenter.queryBagInfo(currentExpressNumber)
    }

    /**
     * Bag checks apply only when the presenter enables them and the number passes isJdExpressNo.
     * Type 0 and an enteredBagQuatity of 0 each reset the parcel with a message. On the sign tab
     * several bags go to the confirm dialog and a single bag goes to sendJdWayBill; on the return
     * tab the bag goes to submitJdBag. Example: enteredBagQuatity 3 on tab 0 opens
     * BagOutboundDialog.
     */
    private fun handleBagInfo(bagInformation: BagInformationBean) {
        val isCheckBags = presenter.isBagCheckEnabled
        if (isCheckBags && StringUtils.isJdExpressNo(currentOrder.expressNo)) {
            if (bagInformation.Type == 0) {
                ToastUtils.showToast(mContext, "该包裹没有入库，不能出库")
                SoundPlayer.getInstance().playFiltered(R.raw.express_number_not_in_warehouse_warning)
                showInitError()
                return
            }
            if (bagInformation.enteredBagQuatity == 0) {
                ToastUtils.showToast(mContext, "该包裹没有到站，不能出库")
                showInitError()
                return
            }
            if (outType == 0) {
                // 签收
                if (bagInformation.enteredBagQuatity > 1) {
                    showBagConfirmDialog(bagInformation, currentOrder)
                } else {
                    val jdBagNo = StringUtils.getJDWayBillNo(bagInformation.bagExpressNo)
                    presenter.sendJdWayBill(jdBagNo)
                }
            } else if (outType == 2) {
                // 退回
                val jdBagNo = StringUtils.getJDWayBillNo(bagInformation.bagExpressNo)
                presenter.submitJdBag(jdBagNo, bagInformation, currentOrder)
            }
        } else {
            // Outside the bag checks, a price above zero asks for confirmation in the
            // arrival-payment dialog before the order is saved.
            if (expressAndPhone!!.price > 0) {
                showBagNotifyDialog(expressAndPhone?.price.toString())
            } else {
                submitOrder(currentOrder)
            }
        }
    }

    /**
     * Fires after loadExpressCompanies, so showExpressCompanyPicker resumes now that the list is
     * loaded.
     */
    override fun onExpressCompanies(companies: List<out ExpressCompany>) {
        showExpressCompanyPicker()
    }

    /**
     * The dialog is built with the first bag passed in, and later calls pass the new bag through
     * showWarehouseConfirmAndShow. Confirming sends the bag waybill on the sign tab or saves the
     * order on the return tab; cancelling resets the parcel.
     */
    private fun showBagConfirmDialog(bagInformation1: BagInformationBean, order: Order) {
        bagConfirmInfo = bagInformation1
        bagConfirmOrder = order
        if (bagDialog == null) {
            val listener = object : JdOutDialog.OnJdOutListener {
                override fun showCloth() {
                    if (outType == 0) { // 签收
                        val jdBagNo = StringUtils.getJDWayBillNo(bagConfirmInfo!!.bagExpressNo)
                        presenter.sendJdWayBill(jdBagNo)
                    } else if (outType == 2) { // 退回
                        submitOrder(bagConfirmOrder!!)
                    }
                }

                override fun hideCloth() {
                    showInitError()
                }
            }
            bagDialog = BagOutboundDialog(mContext, bagInformation1, listener)
        }
        bagDialog?.showWarehouseConfirmAndShow(bagInformation1, "出库")
    }

    /**
     * NeedPay 1 opens the payment dialog and NeedPay 2 saves the order; 0 and any other value only
     * show MessageTip. When isRetry is true, confirmJdPayment with mode 1 is called after the
     * switch for every NeedPay value.
     */
    override fun onJdPayment(jdPaymentBean: JDPaymentBean, isRetry: Boolean) {
        paymentBean = jdPaymentBean
        when (jdPaymentBean.NeedPay) {
            0 -> ToastUtils.showToast(mContext.applicationContext, jdPaymentBean.MessageTip)
            1 -> {
                if (isRetry) ToastUtils.showToast(mContext.applicationContext, "支付结果确认中，请稍后重试")
                showPaymentDialog(currentExpressNumber, jdPaymentBean, currentOrder)
            }
            2 -> submitOrder(currentOrder)
            else -> ToastUtils.showToast(mContext.applicationContext, jdPaymentBean.MessageTip)
        }
        if (isRetry) presenter.confirmJdPayment(StringUtils.getJDWayBillNo(currentExpressNumber), currentOrder, 1)
    }

    /**
     * Code 1 stops the flow here; any other code shows the message and saves the order the
     * presenter returned.
     */
    override fun onSubmitResult(order: Order?, msg: String?, code: Int) {
        if (code == 1) return
        ToastUtils.showToast(mContext.applicationContext, msg)
        submitOrder(order!!)
    }

    /**
     * Status 1 reopens the payment dialog, only on the first occurrence and only if a payment bean
     * was stored; every other status saves the order.
     */
    override fun onPaymentResult(msg: String?, order: Order?, status: Int) {
        ToastUtils.showToast(mContext, msg)
        when (status) {
            1 -> {
                if (paymentBean != null && paymentRetries == 0) {
                    paymentRetries++
                    showPaymentDialog(currentExpressNumber, paymentBean!!, order!!)
                }
            }
            else -> {
                submitOrder(order!!)
            }
        }
    }

    /**
     * A non-zero reCastFlag first needs the audit dialog; with a zero flag the bag count decides,
     * as on the sign path: more than one bag asks for confirmation, and one bag is saved directly.
     */
    override fun onReCastFlag(bean: JudgeReCastFlagBean, jdPackageBean: BagInformationBean, order: Order) {
        if (bean.reCastFlag != 0) {
            showReCastDialog(currentExpressNumber, bean.reCastFlag, jdPackageBean.enteredBagQuatity)
        } else {
            if (jdPackageBean.enteredBagQuatity > 1) {
                showBagConfirmDialog(jdPackageBean, order)
            } else {
                submitOrder(order)
            }
        }
    }

    /**
     * Only code 0 is shown to the user.
     */
    override fun onResult(code: Int, msg: String?) {
        if (code == 0) ToastUtils.showToast(mContext, msg)
    }

    override fun onError(error: String) {
        ToastUtils.showToast(applicationContext, error)
    }

    /**
     * The audit dialog is built once, and its confirm button reads reCastExpressNo, so this field
     * is set before the dialog is shown.
     */
    private fun showReCastDialog(expressNo: String, reCastFlagType: Int, quantity: Int) {
        reCastExpressNo = expressNo
        if (reCastDialog == null) {
            val listener = object : JdOutDialog.OnJdOutListener {
                override fun showCloth() {
                    val jdBagNo = StringUtils.getJDWayBillNo(reCastExpressNo)
                    presenter.confirmReCast(jdBagNo)
                }

                override fun hideCloth() {
                    showInitError()
                }
            }
            reCastDialog = ReturnAuditDialog(mContext, listener)
        }
        reCastDialog?.showReturnState(expressNo, reCastFlagType, quantity)
    }

    /**
     * The listener is replaced on every call so it captures this call's bean and order. The cancel
     * button moves to PayConfirmDialog, and enter sends the waybill again with the retry flag set.
     */
    private fun showPaymentDialog(expressNo: String, jdPaymentBean: JDPaymentBean, order: Order) {
        if (paymentDialog == null) paymentDialog = JdPayDialog(mContext)
        paymentDialog?.setListener(object : JdPayDialog.JdPayListener {
            override fun onCancelButtonClick() {
                paymentDialog?.dismiss()
                showJdPaymentDialog(jdPaymentBean, order)
            }

            override fun onCancel() {
            }

            override fun onEnterClick() {
                paymentDialog?.dismiss()
                val jdBagNo = StringUtils.getJDWayBillNo(expressNo)
                presenter.sendJdWayBill(jdBagNo, true)
            }
        })
        paymentDialog?.show()
        paymentDialog?.showPayment(expressNo, jdPaymentBean)
    }

    /**
     * Works with showPaymentDialog so the two dialogs switch back and forth: cancel-pay returns to
     * the payment dialog, confirm calls confirmJdPayment with mode 2, and dismissing resets the
     * parcel.
     */
    private fun showJdPaymentDialog(jdPaymentBean: JDPaymentBean, order: Order) {
        if (jdPaymentDialog == null) jdPaymentDialog = PayConfirmDialog(mContext)
        jdPaymentDialog?.show()
        jdPaymentDialog?.setListener(object : PayConfirmDialog.PayConfirmListener {
            override fun onCancelPay() {
                jdPaymentDialog?.dismiss()
                showPaymentDialog(currentExpressNumber, jdPaymentBean, order)
            }

            override fun onCancel() {
                showInitError()
            }

            override fun onConfirm() {
                jdPaymentDialog?.dismiss()
                val jdBagNo = StringUtils.getJDWayBillNo(currentExpressNumber)
                presenter.confirmJdPayment(jdBagNo, order, 2)
            }
        })
    }

    /**
     * Built and wired once; positive saves currentOrder, the field, so it always saves the parcel
     * being processed. The price message and sound are refreshed on every call.
     */
    private fun showBagNotifyDialog(message: String) {
        if (bagNotifyDialog == null) {
            bagNotifyDialog = ArrivePayDialog(mContext)
            bagNotifyDialog?.show()
            bagNotifyDialog?.setListener(object : ConfirmDialog5.BagDialogListener {
                override fun onPositive() {
                    submitOrder(currentOrder)
                }

                override fun onNegative() {
                    showInitError()
                }
            })
        }
        SoundPlayer.getInstance().playById(15)
        bagNotifyDialog?.setMessage(message)

        if (bagNotifyDialog?.isShowing == false) bagNotifyDialog?.show()
    }

    /**
     * An empty company list starts a load and returns; onExpressCompanies calls back here when it
     * finishes. The picker is built once over the names available then, and a pick maps the name
     * to a code with type 0 and refreshes the info panel.
     */
    private fun showExpressCompanyPicker() {
        val companies = presenter.expressCompanies
        if (companies.isNullOrEmpty()) {
            presenter.loadExpressCompanies()
            return
        }
        SoundPlayer.getInstance().playById(13)
        if (expressCompanyPicker == null) {
            val picker = OptionsPickerView.OptionsPickerBuilder(mContext, object : OptionsPickerView.OnOptionsSelectListener {
                override fun onOptionsSelect(position1: Int, position2: Int, position3: Int, data: View?) {
                    val name = presenter.expressCompanyNames[position1]
                    currentOrder.expressCompanyId = ExpressCompanyDaoManager.getExpressCodeWithExpName(name, 0)
                    currentOrder.expressName = name
                    refreshExpressInfo()
                }
            })
                    .setTitleText("请选择快递公司")
                    .setCyclic(false)
                    .build()
            picker.setPicker(presenter.expressCompanyNames)
            expressCompanyPicker = picker
            picker.setOnCancelListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Cancelling resets the parcel only if no number has been displayed yet,
                    // meaning the picker opened before the info panel was filled.
                    if (tvExpressNumber.text.isEmpty()) {
                        showInitError()
                    }
                }
            })
        }

        if (expressCompanyPicker?.isShowing == false) expressCompanyPicker?.show()
    }

    /**
     * A missing company id or "-1" opens the picker and returns; the pick goes to
     * refreshExpressInfo, so saving waits for the next confirm. Type, time and upStatus are
     * stamped before the reason check, so an empty reason leaves them set on the order.
     */
    private fun submitOrder(order: Order) {
        if (StringUtils.isEmpty(order.expressCompanyId) || order.expressCompanyId == "-1") {
            showExpressCompanyPicker()
            return
        }
        order.type = outCode
        // Milliseconds are cut to whole seconds: 12_345 ms becomes 12.
        order.time = System.currentTimeMillis() / 1000
        order.upStatus = 0
        if (tvType.text.isEmpty()) {
            ToastUtils.showToast(mContext.applicationContext, tvType.hint.toString())
            return
        }
        order.signDirection = tvType.text.toString()
        when (outCode) {
            // Only outCode 304 gets a reasonType, taken from reasonIndex; indices 3 and 4 map to
            // the same value, and orders for 301 and 303 keep whatever reasonType they had.
            304 -> when (reasonIndex) {
                0 -> order.reasonType = "6"
                1 -> order.reasonType = "8201"
                2 -> order.reasonType = "3"
                3 -> order.reasonType = "8209"
                4 -> order.reasonType = "8209"
            }
        }
        // The camera setting is passed along with the order so the presenter knows whether this
        // parcel was photographed.
        presenter.saveOrder(order, settingBean.isOutPackageCamera)
    }

    /**
     * Fills the summary rows from currentOrder and tvType; the logo loads only when the DAO
     * returns a URL. Fast mode hides the panel and submits at once, while normal mode shows the
     * panel and waits for btnConfirm.
     */
    private fun refreshExpressInfo() {
        tvExpressNumber.text = currentExpressNumber
        tvOutWarehouseReason.text = tvType.text

        if (toggleOutWareHouseTakePicture.isToggleOn) {
            tvOutWarehouseTakePicture.text = "是"
        } else {
            tvOutWarehouseTakePicture.text = "否"
        }

        tvExpressCompany.text = currentOrder.expressName
        val expressWithCodeAndType = ExpressCompanyDaoManager.getExpressWithCodeAndType(currentOrder.expressCompanyId, 0)
        val logoUrl = expressWithCodeAndType?.logoUrl
        if (logoUrl != null) {
            Glide.with(this)
                    .load(logoUrl)
                    .into(ivExpressCompanyLogo)
        }
        if (settingBean.isFastOutWareHouse) {
            llExpressInformation.visibility = View.GONE
            confirmExpress()
        } else {
            llExpressInformation.visibility = View.VISIBLE
        }
    }

    /**
     * Passing true asks the presenter to cancel the number first; in every case the display and
     * the claim are cleared so the next scan is accepted.
     */
    override fun showInitError(cancelExpress: Boolean) {
        if (cancelExpress) presenter.cancelExpress(currentExpressNumber)
        tvExpressNumber.text = ""
        llExpressInformation.visibility = View.GONE
        currentExpressNumber = ""
    }

    /**
     * Re-queries the number that is still claimed, and ignores the flag.
     */
    override fun onRetryQuery(isRetry: Boolean) {
        presenter.queryExpress(currentExpressNumber)
    }

    /**
     * More than one unsigned waybill offers to release them together; otherwise the bag checks run
     * at once.
     */
    override fun onNotSignedWaybill(notSignedWaybillBean: NotSignedWaybillBean) {
        if (notSignedWaybillBean.total > 1) {
            showNotSignedDialog(notSignedWaybillBean)
        } else {
            handleBagInfo(bagInformation!!)
        }
    }

    /**
     * Resets without asking the presenter to cancel, then blocks new scans for 2000 ms.
     */
    override fun onExpressError() {
        showInitError(false)
        delayClearInput(2000)
    }

    /**
     * The third Camera.takePicture argument receives the JPEG data, which is uploaded under the
     * claimed number instead of starting a query.
     */
    private fun takePicture() {
        val camera = this.camera

        camera?.takePicture(ShutterCallback, null, object : Camera.PictureCallback {
            override fun onPictureTaken(data: ByteArray, camera: Camera?) {
                // Camera stops its preview after a capture, so it is restarted here so that
                // scanning can continue.
                camera?.startPreview() // 重新启动预览
                presenter.uploadPicture(currentExpressNumber, data)
            }
        })
    }

    /**
     * Passed as the shutter argument of takePicture; it does nothing when the shutter fires.
     */
    private object ShutterCallback : Camera.ShutterCallback {
        override fun onShutter() {}
    }

    // Blocks new scans until the delay has passed
    private fun delayClearInput(millis: Long) {
        // Any non-empty value blocks checkExpressNumber. The runnable clears the field after the
        // delay only if it still holds this marker.
        currentExpressNumber = "delaying"
        tvExpressNumber?.postDelayed({
            if (currentExpressNumber == "delaying") currentExpressNumber = ""
        }, millis)
    }
}
