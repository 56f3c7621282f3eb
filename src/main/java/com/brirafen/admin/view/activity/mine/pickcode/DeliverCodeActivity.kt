/*
 * Edits and saves the pick-up code settings: the numbering rule, the label page size and the
 * values each rule needs, with a live preview of the resulting code. The rule the user picks, held
 * as ruleIndex into ruleOptions, decides which inputs refreshRuleViews shows, what the text
 * watchers send to showCodePreview, what validateInput checks and which ShelfInfo fields
 * saveShelfInfo fills. Saving runs in two passes: the Save button sends the built ShelfInfo to the
 * view model for a remote duplicate check, and a success from checkSuccessLiveData calls
 * saveShelfInfo(true), which persists the settings and closes the screen. Saved settings are
 * loaded one second after the views are set up, and scans, other activities and printer events
 * refill the fields.
 */
package com.brirafen.admin.view.activity.mine.pickcode

import android.app.Activity
import android.content.Intent
import android.text.InputFilter
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import app.event.BluetoothPrinterConnectEvent
import com.brirafen.admin.R
import com.brirafen.admin.constant.ShelfRuleEnum
import com.brirafen.admin.databinding.ActivityDeliverCodeBinding
import com.brirafen.admin.db.bean.SettingBean
import com.brirafen.admin.db.bean.shelfbox.PrinterPageSize
import com.brirafen.admin.db.bean.shelfbox.ShelfInfo
import com.brirafen.admin.utils.BitmapUtils2
import com.brirafen.admin.utils.DateUtils
import com.brirafen.admin.utils.DensityUtils
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.utils.ext.removeBrackets
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.utils.shelf.PrinterManager
import com.brirafen.admin.utils.shelf.ShelfManager
import com.brirafen.admin.view.activity.function.printer.PrinterManagerActivity
import com.brirafen.admin.view.activity.mine.CaptureActivity
import com.brirafen.admin.view.activity.mine.shelf.GoodsShelfSettingRepository
import com.brirafen.admin.view.activity.mine.shelf.bind.BindGoodsShelfActivity
import com.brirafen.admin.view.activity.mine.shelf.status.GoodsShelfNumberStatusActivity
import com.brirafen.admin.view.base.ScanBarActivity
import com.brirafen.admin.widget.dialog.common.SelectorDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeliverCodeActivity : ScanBarActivity<DeliverCodeViewModel, ActivityDeliverCodeBinding>(), View.OnClickListener {

    override fun isOrderMode(): Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.activity_deliver_code
    }

    override fun getTitleText(): CharSequence {
        return "提货码设置"
    }

    /**
     * Label sizes offered in the size dialog; the two numbers become the printer page width and
     * height in saveShelfInfo, so picking 60mm*40mm saves width 60 and height 40. loadShelfInfo
     * matches a saved size against these same pairs.
     */
    private val pageSizeOptions = arrayListOf(
        PickCodeOption("40mm*30mm", 40, 30),
        PickCodeOption("50mm*30mm", 50, 30),
        PickCodeOption("60mm*40mm", 60, 40)
    )
    /**
     * One option per selectable rule, holding the rule's description as title and its enum name as
     * ruleName. Every other method picks its rule branch by comparing ruleOptions[ruleIndex].title
     * with a ShelfRuleEnum desc, so the titles must match those descs exactly.
     */
    private val ruleOptions = arrayListOf(
        PickCodeOption(ShelfRuleEnum.AUTO_NUMBER.desc, ShelfRuleEnum.AUTO_NUMBER.name),
        PickCodeOption(ShelfRuleEnum.SHELF_BAR.desc, ShelfRuleEnum.SHELF_BAR.name),
        PickCodeOption(ShelfRuleEnum.SHELF_BAR_DATE_AUTO_NUMBER.desc, ShelfRuleEnum.SHELF_BAR_DATE_AUTO_NUMBER.name),
        PickCodeOption(ShelfRuleEnum.SHELF_BAR_AUTO_NUMBER.desc, ShelfRuleEnum.SHELF_BAR_AUTO_NUMBER.name),
        PickCodeOption(ShelfRuleEnum.AUTO_SHELF_BAR.desc, ShelfRuleEnum.AUTO_SHELF_BAR.name),
        PickCodeOption(ShelfRuleEnum.SHELF_BAR_PHONE.desc, ShelfRuleEnum.SHELF_BAR_PHONE.name),
        PickCodeOption(ShelfRuleEnum.SHELF_BAR_ORDER.desc, ShelfRuleEnum.SHELF_BAR_ORDER.name)
    )

    /**
     * Both dialogs are created on first use and then reused; their items, selection and listener
     * are set again on every show.
     */
    private var sizeDialog: SelectorDialog<PickCodeOption>? = null
    private var ruleDialog: SelectorDialog<PickCodeOption>? = null
    /**
     * Indexes into pageSizeOptions and ruleOptions. They start at 0 and are changed by
     * loadShelfInfo and the two selection listeners.
     */
    private var sizeIndex = 0
    private var ruleIndex = 0
    private var shelfSettingRepository: GoodsShelfSettingRepository? = null

    override fun observeStatusData() {
        super.observeStatusData()
        // Completes the two-pass save: a true result from the remote duplicate check rebuilds the
        // ShelfInfo and stores it locally.
        viewModel.checkSuccessLiveData.observe(this) { success ->
            if (success) {
                saveShelfInfo(true)
            }
        }
    }

    override fun initViews() {
        super.initViews()
        // Registered here and unregistered in onDestroy, so that getBluetoothPrinterConnectEvent
        // receives connection events while this screen exists.
        EventBus.getDefault().register(this)
        setToolbarBackground()
        onRightTextClick()
        viewModel.getWaitOrders()

        binding.rlPrintSetting.setOnClickListener(this)
        binding.rlDeliverSize.setOnClickListener(this)
        binding.rlDeliverRule.setOnClickListener(this)
        binding.ivScanOne.setOnClickListener(this)
        binding.ivScanTwo.setOnClickListener(this)
        binding.btnSave.setOnClickListener(this)
        binding.rlPackageBind.setOnClickListener(this)
        binding.rlPackageState.setOnClickListener(this)

        // Two-digit day of month used as the fixed middle part of the date-based rule, so the 5th
        // shows as "05" and the 28th as "28".
        val dayOfMonth = DateUtils.getDayOfMonth()
        if (dayOfMonth < 10) {
            binding.tvNoThree.text = "0$dayOfMonth"
        } else {
            binding.tvNoThree.text = dayOfMonth.toString()
        }

        // For the automatic shelf rule the view model supplies the shelf number; a null shelfNo
        // clears the field instead of showing "null".
        viewModel.autoShelfBar.observe(this) { shelfInfo ->
            binding.tvAutoNumber.text = shelfInfo.shelfNo ?: ""
        }

        // Under the shelf-barcode rule the typed text is both rendered as a barcode and shown as
        // the large code. Under the other rules only the large code is shown. Clearing the field
        // in resetInputs also fires this watcher.
        binding.etDeliverCode.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                if (ShelfRuleEnum.SHELF_BAR.desc == ruleOptions[ruleIndex].title) {
                    showCodePreview(s.toString(), null, s.toString())
                } else {
                    showCodePreview(null, null, s.toString())
                }
            }
        })
        // The prefix watcher builds the preview from the other fields. With prefix "A1", day "05"
        // and number "001", the date rule shows "A1-" above "05001". The phone and order rules
        // show the prefix above a fixed label text, and rules without a branch leave the preview
        // unchanged.
        binding.etNoOne.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                when (ruleOptions[ruleIndex].title) {
                    ShelfRuleEnum.SHELF_BAR_DATE_AUTO_NUMBER.desc -> {
                        showCodePreview(
                            null,
                            s.toString() + "-",
                            binding.tvNoThree.text.toString() + binding.etNoThree.text.toString()
                        )
                    }

                    ShelfRuleEnum.SHELF_BAR_AUTO_NUMBER.desc -> {
                        showCodePreview(
                            null,
                            s.toString() + "-",
                            binding.etNoThree.text.toString()
                        )
                    }

                    ShelfRuleEnum.SHELF_BAR_PHONE.desc -> {
                        showCodePreview(null, s.toString() + "-", "手机号后四位")
                    }

                    ShelfRuleEnum.SHELF_BAR_ORDER.desc -> {
                        showCodePreview(null, s.toString() + "-", "单号后四位")
                    }
                }
            }
        })
        // Mirrors the prefix watcher but reads the prefix from etNoOne and the number from the
        // edited text. For the phone and order rules it shows a placeholder of "0000" as the code.
        binding.etNoThree.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                when (ruleOptions[ruleIndex].title) {
                    ShelfRuleEnum.SHELF_BAR_DATE_AUTO_NUMBER.desc -> {
                        showCodePreview(
                            null,
                            binding.etNoOne.text.toString() + "-",
                            binding.tvNoThree.text.toString() + s.toString()
                        )
                    }

                    ShelfRuleEnum.SHELF_BAR_AUTO_NUMBER.desc -> {
                        showCodePreview(
                            null,
                            binding.etNoOne.text.toString() + "-",
                            s.toString()
                        )
                    }

                    ShelfRuleEnum.SHELF_BAR_PHONE.desc -> {
                        showCodePreview(
                            null,
                            binding.etNoOne.text.toString() + "-" + s.toString() + "-",
                            "0000"
                        )
                    }

                    ShelfRuleEnum.SHELF_BAR_ORDER.desc -> {
                        showCodePreview(
                            null,
                            binding.etNoOne.text.toString() + "-" + s.toString() + "-",
                            "0000"
                        )
                    }
                }
            }
        })
        // The loading dialog covers the one-second wait before the saved settings are loaded into
        // the form.
        showLoadingDialog()

        binding.barCode.postDelayed({
            dismissLoading()
            loadShelfInfo()
        }, 1000)
    }

    /**
     * Checks only the inputs used by the selected rule and shows a toast on the first failure. The
     * automatic shelf rule has no branch and always passes.
     */
    private fun validateInput(): Boolean {
        val title = ruleOptions[ruleIndex].title
        if (title == ShelfRuleEnum.AUTO_NUMBER.desc) {
            val deliverCode = binding.etDeliverCode.text.toString()
            // The starting number must be non-empty and pass isAlnumEndingWithDigit, as in the
            // toast's example 28A0001.
            if (binding.etDeliverCode.length() == 0 || !OrderValidator.isAlnumEndingWithDigit(
                    deliverCode
                )
            ) {
                ToastUtils.showNonEmptyText("格式错误，最后一位必须是数字，请参考示例:28A0001")
                return false
            }
        } else if (title == ShelfRuleEnum.SHELF_BAR.desc) {
            val deliverCode = binding.etDeliverCode.text.toString()
            if (binding.etDeliverCode.length() == 0 || !OrderValidator.isAlnumUpTo9(deliverCode)) {
                ToastUtils.showNonEmptyText("格式错误，请参考示例:1-1或者1-1-1")
                return false
            }
        } else if (title == ShelfRuleEnum.SHELF_BAR_DATE_AUTO_NUMBER.desc || title == ShelfRuleEnum.SHELF_BAR_AUTO_NUMBER.desc) {
            // Both rules that use an auto number need a prefix and a number. Only their presence
            // is checked here; the length filters from refreshRuleViews cap the number at 3 or 4
            // characters.
            if (binding.etNoOne.length() == 0 || binding.etNoThree.length() == 0) {
                ToastUtils.showNonEmptyText("格式错误，请参考示例:A1-28001")
                return false
            }
        } else if (title == ShelfRuleEnum.SHELF_BAR_PHONE.desc || title == ShelfRuleEnum.SHELF_BAR_ORDER.desc) {
            // The phone and order rules take their last four characters from each order, so only
            // the prefix is required.
            if (binding.etNoOne.length() == 0) {
                ToastUtils.showNonEmptyText("格式错误，请参考示例:A1-5192")
                return false
            }
        }
        return true
    }

    /**
     * Delivered on the main thread, so it may update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getBluetoothPrinterConnectEvent(printerConnectEvent: BluetoothPrinterConnectEvent) {
        updatePrintState(printerConnectEvent.isSuccess)
    }

    /**
     * Accepts a scanned value only when it matches the shelf-code scan rule stored in SettingBean;
     * the value has its brackets removed before it fills the form.
     */
    override fun onScanResult(result: String) {
        val settingBean = SettingBean.getInstance(applicationContext)
        if (ShelfManager.matchesScanRule(settingBean.shelfCodeScanRule, result)) {
            fillScannedCode(result.removeBrackets())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request codes pair with the startActivityForResult calls in onClick: 1088 is the
        // camera scanner, 1089 the printer manager and 1090 the shelf binding screen.
        when (requestCode) {
            1088 -> {
                // Scanner and printer results are ignored when no Intent comes back, for example
                // when the user backs out.
                if (data == null) {
                    return
                }
                val result = data.getStringExtra("result_string")
                fillScannedCode(result?.removeBrackets())
            }

            1089 -> {
                if (data == null) {
                    return
                }
                updatePrintState(data.getBooleanExtra("isConnect", false))
            }

            1090 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // After a successful binding the automatic shelf number is requested again
                    // with the reset flag set to true.
                    viewModel.getAutoShelfBar(true)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_print_setting -> {
                startActivityForResult(
                    Intent(this@DeliverCodeActivity, PrinterManagerActivity::class.java),
                    1089
                )
            }

            R.id.rl_deliver_size -> {
                showSizeDialog()
            }

            R.id.rl_deliver_rule -> {
                // Switching the rule is allowed only when the view model's isEnableShelfRuleSelect
                // returns true; otherwise a message is shown and the rule stays as it is.
                if (viewModel.isEnableShelfRuleSelect()) {
                    showRuleDialog()
                } else {
                    showMessage("请先上传入库订单，否则不允许切换提货码规则哦！")
                }
            }

            // Both scan icons open the same scanner, and fillScannedCode decides from the current
            // rule which field receives the result.
            R.id.iv_scan_one, R.id.iv_scan_two -> {
                val intent = Intent(this, CaptureActivity::class.java)
                intent.putExtra("origin", "DeliverCodeActivity")
                startActivityForResult(intent, 1088)
            }

            R.id.btn_save -> {
                // First pass of the save: validate, build and send the ShelfInfo for the remote
                // duplicate check. Nothing is stored yet.
                saveShelfInfo(false)
            }

            R.id.rl_package_bind -> {
                startActivityForResult(
                    Intent(this@DeliverCodeActivity, BindGoodsShelfActivity::class.java),
                    1090
                )
            }

            R.id.rl_package_state -> {
                startActivity(Intent(this@DeliverCodeActivity, GoodsShelfNumberStatusActivity::class.java))
            }
        }
    }

    /**
     * Runs twice per save: with false it only builds the ShelfInfo and starts
     * viewModel.checkShelfRepeatForRemote, and with true, called from the check's success
     * observer, it rebuilds the same ShelfInfo from the current views and stores it. Validation
     * runs again on the second pass, so edits made while the check is pending are the ones saved.
     */
    private fun saveShelfInfo(isSaveLocal: Boolean) {
        if (!validateInput()) return
        val shelfInfo = ShelfInfo()
        val title = ruleOptions[ruleIndex].title
        if (title == ShelfRuleEnum.AUTO_NUMBER.desc) {
            shelfInfo.shelfCache = binding.etDeliverCode.text.toString()
        } else if (title == ShelfRuleEnum.SHELF_BAR.desc) {
            shelfInfo.shelfCache = binding.etDeliverCode.text.toString()
        } else if (title == ShelfRuleEnum.SHELF_BAR_DATE_AUTO_NUMBER.desc || title == ShelfRuleEnum.SHELF_BAR_AUTO_NUMBER.desc) {
            shelfInfo.shelfPrefix = binding.etNoOne.text.toString()
            shelfInfo.number = binding.etNoThree.text.toString()
        } else if (title == ShelfRuleEnum.SHELF_BAR_PHONE.desc || title == ShelfRuleEnum.SHELF_BAR_ORDER.desc) {
            shelfInfo.shelfPrefix = binding.etNoOne.text.toString()
            // The phone and order rules store "0000" as the number; the preview shows the same
            // placeholder.
            shelfInfo.number = "0000"
        } else if (title == ShelfRuleEnum.AUTO_SHELF_BAR.desc) {
            shelfInfo.shelfCache = binding.tvAutoNumber.text.toString()
            shelfSettingRepository = GoodsShelfSettingRepository(this@DeliverCodeActivity)
            shelfSettingRepository?.setSwitchStatus(true, null)
            shelfSettingRepository = null
        }
        // Every entry in ruleOptions is built with a rule name, so the non-null assertion holds
        // for any valid ruleIndex.
        val ruleName = ruleOptions[ruleIndex].ruleName!!
        shelfInfo.shelfRuleName = ruleName
        // The first pass stops here, before the page size, the print toggle or the ShelfManager
        // state are touched.
        if (!isSaveLocal) {
            viewModel.checkShelfRepeatForRemote(shelfInfo)
            return
        }
        val printerPageSize = PrinterPageSize()
        printerPageSize.pageWidth = pageSizeOptions[sizeIndex].type
        printerPageSize.pageHeight = pageSizeOptions[sizeIndex].value
        shelfInfo.printerPageSize = printerPageSize
        val settingBean = SettingBean.getInstance(this)
        // The print-input toggle is saved into SettingBean together with the shelf settings, and
        // updatePrintState reads it back from there.
        settingBean.isPrintInput = binding.toggleButton.isToggleOn
        SettingBean.putSettingBean(this, settingBean)
        // The info is saved into the shared ShelfManager first, so the next line generates the
        // code from the cache just stored, and then the screen closes.
        ShelfManager.getManager().saveShelfInfo(shelfInfo)
        ShelfManager.getManager()
            .generateCode(ShelfManager.getManager().shelfInfo.shelfCache, false)
        finish()
    }

    /**
     * Empty results and scans under the automatic rule are ignored. Under the shelf-barcode rule
     * the code must pass isAlnumUpTo9 and goes into etDeliverCode. Under any other rule a code of
     * up to four characters becomes the prefix, so "A12" is accepted and "A1234" is rejected with
     * a message.
     */
    private fun fillScannedCode(code: String?) {
        if (code.isNullOrEmpty()) {
            return
        }
        if (ruleOptions[ruleIndex].title == ShelfRuleEnum.AUTO_SHELF_BAR.desc) return
        if (ruleOptions[ruleIndex].title == ShelfRuleEnum.SHELF_BAR.desc) {
            if (!OrderValidator.isAlnumUpTo9(code)) {
                showMessage("请扫描货架号")
                return
            }
            binding.etDeliverCode.setText(code)
        } else {
            if (code.length > 4) {
                showMessage("请扫描货架号")
                return
            }
            binding.etNoOne.setText(code)
        }
    }

    private fun showRuleDialog() {
        if (ruleDialog == null) {
            ruleDialog = SelectorDialog(this)
        }
        // show() is called before the title, items, selection and listener are set. A new listener
        // object is attached on each show.
        ruleDialog?.let { dialog ->
            dialog.show()
            dialog.setTitleText("请选择提货码编号规则")
            dialog.setItems(ruleOptions)
            dialog.setSelectedPosition(ruleIndex)
            dialog.setOnItemClickListener(RuleSelectListener(dialog, this))
        }
    }

    private fun showSizeDialog() {
        if (sizeDialog == null) {
            sizeDialog = SelectorDialog(this)
        }
        sizeDialog?.let { dialog ->
            dialog.show()
            dialog.setTitleText("请选择提货码尺寸")
            dialog.setItems(pageSizeOptions)
            dialog.setSelectedPosition(sizeIndex)
            dialog.setOnItemClickListener(SizeSelectListener(dialog, this))
        }
    }

    /**
     * Fills the form from the ShelfManager's saved ShelfInfo. ruleIndex is set before any field
     * text is set, so the text watchers fired by setText build the preview for the saved rule. If
     * no rule title matches, ruleIndex keeps its current value.
     */
    private fun loadShelfInfo() {
        val shelfInfo = ShelfManager.getManager().shelfInfo
        // refreshRuleViews at the end sets the same four-character limit again for this rule.
        if (shelfInfo.shelfRulEnum == ShelfRuleEnum.SHELF_BAR_AUTO_NUMBER) {
            binding.etNoThree.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
        }
        binding.tvDeliverRule.text = shelfInfo.shelfRulEnum.desc
        for (i in ruleOptions.indices) {
            if (ruleOptions[i].title == shelfInfo.shelfRulEnum.desc) {
                ruleIndex = i
                break
            }
        }
        val printerPageSize = shelfInfo.printerPageSize
        // A saved size with no matching option leaves sizeIndex unchanged and does not set the
        // size text; with no saved size the first option is shown.
        if (printerPageSize != null) {
            for (i in pageSizeOptions.indices) {
                if (pageSizeOptions[i].type == printerPageSize.pageWidth && pageSizeOptions[i].value == printerPageSize.pageHeight) {
                    sizeIndex = i
                    binding.tvPagerSize.text = pageSizeOptions[i].title
                    break
                }
            }
        } else {
            sizeIndex = 0
            binding.tvPagerSize.text = pageSizeOptions[sizeIndex].title
        }
        val title = ruleOptions[ruleIndex].title
        if (title == ShelfRuleEnum.AUTO_NUMBER.desc || title == ShelfRuleEnum.SHELF_BAR.desc) {
            var text: CharSequence? = shelfInfo.shelfCache
            // When no code is cached, the field is filled from generateCode on a newly constructed
            // ShelfManager instead of the shared one.
            if (text.isNullOrEmpty()) {
                text = ShelfManager().generateCode(shelfInfo.shelfCache)
            }
            binding.etDeliverCode.setText(text)
            binding.etDeliverCode.setSelection(binding.etDeliverCode.length())
        } else if (title == ShelfRuleEnum.SHELF_BAR_DATE_AUTO_NUMBER.desc || title == ShelfRuleEnum.SHELF_BAR_AUTO_NUMBER.desc) {
            binding.etNoThree.setText(shelfInfo.number)
            binding.etNoThree.setSelection(binding.etNoThree.length())
        } else if (title == ShelfRuleEnum.SHELF_BAR_PHONE.desc || title == ShelfRuleEnum.SHELF_BAR_ORDER.desc) {
            binding.etNoThree.setText(shelfInfo.number)
            binding.etNoThree.setSelection(binding.etNoThree.length())
        } else if (title == ShelfRuleEnum.AUTO_SHELF_BAR.desc) {
            // The saved number is shown at once while getAutoShelfBar(false) loads the current
            // shelf number, which the autoShelfBar observer then writes over it.
            binding.tvAutoNumber.text = shelfInfo.number
            viewModel.getAutoShelfBar(false)
        }
        // The prefix is restored under every rule. Setting it fires the prefix watcher, which
        // redraws the preview for the rules that use a prefix.
        binding.etNoOne.setText(shelfInfo.shelfPrefix)
        binding.etNoOne.setSelection(binding.etNoOne.length())
        updatePrintState(PrinterManager.getInstance().isConnected)
        // Called with false so the automatic rule loads its shelf number without a reset. Any rows
        // that the rule hides are hidden after updatePrintState has run.
        refreshRuleViews(false)
    }

    /**
     * Shows the connection state and shows the auto-print row only while connected. In both states
     * the toggle is reset from the stored isPrintInput setting.
     */
    private fun updatePrintState(isConnect: Boolean) {
        if (isConnect) {
            binding.tvPrintState.text = "已连接"
            binding.rlPrintAuto.visibility = View.VISIBLE
            binding.tvPrintState.setTextColor(ContextCompat.getColor(this, R.color.red_44))
        } else {
            binding.tvPrintState.text = "未连接"
            binding.rlPrintAuto.visibility = View.GONE
            binding.tvPrintState.setTextColor(ContextCompat.getColor(this, R.color.black99A0AD))
        }
        val printInput = SettingBean.getInstance(this).isPrintInput
        binding.toggleButton.setToggleOnOrOff(printInput)
    }

    /**
     * Hides the whole preview when all three parts are null or empty, which is what resetInputs
     * passes. Otherwise the name is drawn as a 255 x 49 dp barcode, the number is shown as small
     * text above the code, and each empty part hides its own view.
     */
    private fun showCodePreview(name: String?, number: String?, code: String?) {
        if (name.isNullOrEmpty() && number.isNullOrEmpty() && code.isNullOrEmpty()) {
            binding.llBarCode.visibility = View.GONE
            return
        }
        binding.llBarCode.visibility = View.VISIBLE
        if (!name.isNullOrEmpty()) {
            binding.barCode.visibility = View.VISIBLE
            try {
                val widthPx = DensityUtils.dpToPx(this, 255f)
                val heightPx = DensityUtils.dpToPx(this, 49f)
                binding.barCode.setImageBitmap(
                    BitmapUtils2.createBarCode(
                        name,
                        widthPx,
                        heightPx,
                        false
                    )
                )
            } catch (e: Exception) {
                // the preview stays as it was if the barcode cannot be rendered
            }
        } else {
            binding.barCode.visibility = View.GONE
        }
        if (!number.isNullOrEmpty()) {
            binding.tvSmallNo.visibility = View.VISIBLE
            binding.tvSmallNo.text = number
        } else {
            binding.tvSmallNo.visibility = View.GONE
        }
        // The large code text is set even when code is null or empty.
        binding.tvNo.text = code
    }

    /**
     * Resets every rule-dependent row to a default and then shows the rows for the selected rule,
     * so the order of the statements matters: each rule branch overrides the defaults. isReset is
     * passed on to getAutoShelfBar; it is true after a rule change and false on first load.
     */
    private fun refreshRuleViews(isReset: Boolean) {
        binding.rlNumber.visibility = View.GONE
        binding.rlDeliverCode.visibility = View.GONE
        binding.rlAutoNumber.visibility = View.GONE
        binding.rlPackageBind.visibility = View.GONE
        binding.rlPackageState.visibility = View.GONE
        binding.tvPackageTip.visibility = View.GONE
        binding.rlDeliverSize.visibility = View.VISIBLE
        // Auto-print is visible only when a printer is connected; the shelf-barcode and automatic
        // rules hide it again below.
        binding.rlPrintAuto.visibility = if (PrinterManager.getInstance().isConnected) View.VISIBLE else View.GONE
        binding.rlPrintSetting.visibility = View.VISIBLE
        // 60 sp is the default size for the large code; the phone and order rules lower it to 28
        // sp for their longer label text.
        binding.tvNo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 60f)
        val title = ruleOptions[ruleIndex].title
        if (title == ShelfRuleEnum.AUTO_NUMBER.desc) {
            binding.rlNumber.visibility = View.VISIBLE
            binding.etDeliverCode.hint = "请输入起始编号"
            binding.ivScanOne.visibility = View.GONE
        } else if (title == ShelfRuleEnum.SHELF_BAR.desc) {
            binding.rlNumber.visibility = View.VISIBLE
            binding.etDeliverCode.visibility = View.VISIBLE
            binding.etDeliverCode.hint = "请输入/扫描货架条形码"
            binding.ivScanOne.visibility = View.VISIBLE
            binding.rlDeliverSize.visibility = View.GONE
            binding.rlPrintAuto.visibility = View.GONE
            binding.rlPrintSetting.visibility = View.GONE
        } else if (title == ShelfRuleEnum.SHELF_BAR_DATE_AUTO_NUMBER.desc || title == ShelfRuleEnum.SHELF_BAR_AUTO_NUMBER.desc) {
            binding.rlDeliverCode.visibility = View.VISIBLE
            binding.tvNoFour.visibility = View.GONE
            binding.etNoThree.visibility = View.VISIBLE
            // The date rule shows the fixed day and limits the number to three characters, while
            // the plain auto-number rule hides the day and allows four. With day "05", the date
            // rule yields a code such as "05001".
            if (ShelfRuleEnum.SHELF_BAR_AUTO_NUMBER.desc == ruleOptions[ruleIndex].title) {
                binding.tvNoThree.visibility = View.GONE
            } else {
                binding.tvNoThree.visibility = View.VISIBLE
            }
            if (ruleOptions[ruleIndex].title == ShelfRuleEnum.SHELF_BAR_AUTO_NUMBER.desc) {
                binding.etNoThree.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
            } else {
                binding.etNoThree.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3))
            }
        } else if (title == ShelfRuleEnum.SHELF_BAR_PHONE.desc || title == ShelfRuleEnum.SHELF_BAR_ORDER.desc) {
            // These rules hide the editable number and show a fixed label in its place, because
            // the last four digits come from each order.
            binding.rlDeliverCode.visibility = View.VISIBLE
            binding.tvNoThree.visibility = View.GONE
            binding.tvNoFour.visibility = View.VISIBLE
            binding.etNoThree.visibility = View.GONE
            binding.tvNo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
            if (ShelfRuleEnum.SHELF_BAR_PHONE.desc == ruleOptions[ruleIndex].title) {
                binding.tvNoFour.text = "手机号后四位"
            } else {
                binding.tvNoFour.text = "单号后四位"
            }
        } else if (title == ShelfRuleEnum.AUTO_SHELF_BAR.desc) {
            binding.rlAutoNumber.visibility = View.VISIBLE
            binding.rlPackageBind.visibility = View.VISIBLE
            binding.rlPackageState.visibility = View.VISIBLE
            binding.tvPackageTip.visibility = View.VISIBLE
            binding.rlDeliverSize.visibility = View.GONE
            binding.rlPrintAuto.visibility = View.GONE
            binding.rlPrintSetting.visibility = View.GONE
            // Only the automatic rule asks the view model for a shelf number, and it passes the
            // reset flag through.
            viewModel.getAutoShelfBar(isReset)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Reads the saved rule from ShelfManager instead of ruleIndex, so the automatic shelf number
     * is refreshed on resume only when that rule was the one saved.
     */
    override fun onResume() {
        super.onResume()
        if (ShelfManager.getManager().shelfInfo.shelfRulEnum == ShelfRuleEnum.AUTO_SHELF_BAR) {
            viewModel.getAutoShelfBar(false)
        }
    }

    /**
     * Nested rather than inner, so it is given the activity explicitly, and as a member class it
     * can reach the activity's private fields.
     */
    class RuleSelectListener(
        private val dialog: SelectorDialog<PickCodeOption>,
        private val activity: DeliverCodeActivity
    ) : SelectorDialog.OnItemSelectListener<PickCodeOption> {
        override fun onItemSelected(item: PickCodeOption, position: Int) {
            dialog.dismiss()
            // ruleIndex is updated first because resetInputs and refreshRuleViews both branch on
            // it.
            activity.ruleIndex = position
            for (option in activity.ruleOptions) {
                option.setSelected(false)
            }
            activity.ruleOptions[activity.ruleIndex].setSelected(true)
            activity.binding.tvDeliverRule.text = activity.ruleOptions[activity.ruleIndex].title
            // Inputs from the previous rule are cleared before the views are rebuilt for the new
            // rule. A true reset flag reaches getAutoShelfBar when the new rule is the automatic
            // one.
            activity.resetInputs()
            activity.refreshRuleViews(true)
        }
    }

    class SizeSelectListener(
        private val dialog: SelectorDialog<PickCodeOption>,
        private val activity: DeliverCodeActivity
    ) : SelectorDialog.OnItemSelectListener<PickCodeOption> {
        /**
         * Changes only the selection and the displayed size; the size reaches the stored ShelfInfo
         * on the next successful save.
         */
        override fun onItemSelected(item: PickCodeOption, position: Int) {
            dialog.dismiss()
            activity.sizeIndex = position
            for (option in activity.pageSizeOptions) {
                option.setSelected(false)
            }
            activity.pageSizeOptions[activity.sizeIndex].setSelected(true)
            activity.binding.tvPagerSize.text = activity.pageSizeOptions[activity.sizeIndex].title
        }
    }

    /**
     * Clears all rule inputs and the preview. Under the auto-number rule the code field is seeded
     * with OrderValidator.buildDailyOrderNo and the cursor is placed at its end.
     */
    private fun resetInputs() {
        binding.etDeliverCode.text.clear()
        if (ShelfRuleEnum.AUTO_NUMBER.desc == ruleOptions[ruleIndex].title) {
            binding.etDeliverCode.setText(OrderValidator.buildDailyOrderNo())
            binding.etDeliverCode.setSelection(binding.etDeliverCode.length())
        }
        binding.etNoThree.text.clear()
        binding.etNoOne.text.clear()
        // Passing three nulls hides the whole preview, overriding whatever the watchers drew while
        // the fields were being cleared.
        showCodePreview(null, null, null)
    }
}
