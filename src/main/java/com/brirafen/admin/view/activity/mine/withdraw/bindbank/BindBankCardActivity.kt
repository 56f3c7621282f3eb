/*
 * Drives a screen where a user either binds a first bank card or, once bind info with a system
 * number exists, changes the card and follows real-name verification links. initData loads the
 * current bind info and the top-level bank list. The bank list feeds an options picker that sets
 * selectedBank, and typing a branch name starts a debounced branch search whose results fill an
 * anchored popup that sets selectedBankL2. Both submit paths read those two selections plus the
 * form fields, validate locally, then call the view model, whose LiveData events drive toasts,
 * dialogs and browser launches. An SMS countdown runs on a Handler that reposts itself each second
 * until reset.
 */
package com.brirafen.admin.view.activity.mine.withdraw.bindbank

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.databinding.ActivityBindBankBinding
import com.brirafen.admin.db.bean.withdraw.BankInfo
import com.brirafen.admin.db.bean.withdraw.BankInfoL2
import com.brirafen.admin.db.bean.withdraw.BindBankInfo
import com.brirafen.admin.utils.KeyboardUtils
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.view.activity.function.WebViewActivity
import com.brirafen.admin.widget.dialog.OperationTipDialog
import com.brirafen.admin.widget.popup.AnchoredListPopup
import com.brirafen.basic.core.mvvm.BaseMVVMActivity
import com.brirafen.basic.utils.expand.launchResumeUI

class BindBankCardActivity : BaseMVVMActivity<BindBankViewModel>() {
    lateinit var dataBinding: ActivityBindBankBinding

    /**
     * Stays null until the first bank list arrives and showBankPicker builds it, so taps on the
     * bank chooser before then do nothing.
     */
    private var optionsPicker: com.bigkoo.pickerview.OptionsPickerView<BankInfo>? = null
    /**
     * Created lazily on the first branch result list and reused afterwards, always with the single
     * adapter below.
     */
    private var levelTwoPopup: AnchoredListPopup? = null
    /**
     * The top-level bank chosen in the picker; both submit paths and searchBankL2 refuse to
     * continue while it is null.
     */
    private var selectedBank: BankInfo? = null
    /**
     * Set only when a branch is tapped in the popup; its bankName is also used to suppress the
     * search that the resulting setText would otherwise trigger.
     */
    private var selectedBankL2: BankInfoL2? = null

    /**
     * Seconds left on the SMS button, counted down by TimeHander from 60 to 0 and then reset to
     * 60.
     */
    var countdown = 60

    private var timeHandler: TimeHander? = null

    override fun getPageTitle(): CharSequence = "绑定银行卡"

    override fun createView(): View {
        dataBinding = ActivityBindBankBinding.inflate(LayoutInflater.from(this))
        return dataBinding.root;
    }

    /**
     * Returns -1 while createView supplies the inflated binding root.
     */
    override fun getLayoutId(): Int = -1

    override fun observeStatusData() {
        // Load-finished and error codes hide the loading UI and show a message only when one is
        // present, TYPE_ACTION_MESSAGE always shows its message, both loading codes open a dialog,
        // and any other code is ignored.
        viewModel.statusData.observe(this) { data ->
            when (data.code) {
                "TYPE_ACTION_LOADED",
                "TYPE_EMPTY_DATA",
                "TYPE_NETWORK_ERROR",
                "TYPE_BUSINESS_CODE_ERROR",
                "TYPE_UNKNOWN_ERROR" -> {
                    hideLoading()
                    if (!TextUtils.isEmpty(data.message)) {
                        showMessage(data.message.toString())
                    }
                }
                "TYPE_ACTION_MESSAGE" -> showMessage(data.message.toString())
                "TYPE_ACTION_LOADING_VIEW",
                "TYPE_ACTION_LOADING_DIALOG" -> showLoadingDialog(data.message.toString())
            }
        }
    }

    override fun initViews() {
        // One shared filter array for the branch name and user name fields, so neither accepts a
        // typed single space or newline.
        val inputFilters = arrayOf<InputFilter>(WhitespaceInputFilter())
        dataBinding.apply {
            btnChoseBanklist.setOnClickListener {
                // The picker only opens while the bank list control is visible.
                if (btnBanklist.visibility == View.VISIBLE) {
                    optionsPicker?.show()
                    KeyboardUtils.hideKeyboard(this@BindBankCardActivity)
                }
            }

            btnBanklistv2.setOnClickListener {
                KeyboardUtils.hideKeyboard(this@BindBankCardActivity)
                searchBankL2()
            }
            etBankName.filters = inputFilters
            etLoginuser.setText(OrderValidator.maskMiddle("${MyApplication.getInstance().userInfo?.accountMobile ?: ""}", 3, 4))
            etUsername.filters = inputFilters

            cbCheckPermission.setOnClickListener {
                // Agreement consent is tracked through the view's selected flag, not a checked
                // state, and submitBindBank reads the same flag.
                it.isSelected = !it.isSelected
            }

            btnMessage.setOnClickListener {
                // The countdown starts before the request, so the button locks whether or not the
                // SMS request succeeds; the number sent is the account mobile, or an empty string
                // when no user info exists.
                startCountdown()
                viewModel.requestCheckCode("${MyApplication.getInstance().userInfo?.accountMobile ?: ""}")
            }

            btnBindbank.setOnClickListener {
                submitBindBank()
            }

            btnRealnameCheck.setOnClickListener {
                val info = viewModel.eventBindBankInfo.value
                // checkSelected picks the link: 1 uses ksCheckUrl, 2 uses checkUrl, and any other
                // value, or missing info, leaves no URL and leads to the error toast.
                val checkUrl = when (info?.checkSelected) {
                    1 -> info?.ksCheckUrl
                    2 -> info?.checkUrl
                    else -> null
                }
                if (TextUtils.isEmpty(checkUrl)) {
                    ToastUtils.showMessageL(this@BindBankCardActivity, "实名认证地址错误, 请联系客服")
                    return@setOnClickListener
                }
                // Any failure to start a viewer for the URL is caught and reported as a toast
                // instead of crashing the screen.
                try {
                    // 先实例化Intent对象
                    val intent = Intent(Intent.ACTION_VIEW)
                    // 解析Url，并把Url赋给intent
                    intent.setData(Uri.parse(checkUrl))
                    startActivity(intent)
                } catch (e: Exception) {
                    ToastUtils.showMessageL(this@BindBankCardActivity, "无法启动浏览器, 请联系客服")
                }
            }

            btnRealnameRecheck.setOnClickListener {
                viewModel.recheckRealname()
            }

            btnBankinfoChange.setOnClickListener {
                rebindBankCard()

            }

            btnBankinfoSetedit.setOnClickListener {
                // Unlocks the bank fields and clears bank name, bank title and card number so a
                // new card is entered from scratch.
                dataBinding.setStateBankEditable(true)
                etBankName.setText("")
                etBanktitle.setText("")
                etBankNumber.setText("")
            }

            etBankName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    val name = s.toString()
                    // Programmatic changes made while the field is disabled never schedule a
                    // search.
                    if (!etBankName.isEnabled) return
                    // Tapping a branch writes its bankName into this field; skipping that exact
                    // text keeps the selection from firing a fresh search and reopening the popup.
                    if (name != selectedBankL2?.bankName) {
                        lastInputTime = System.currentTimeMillis()
                        // Each keystroke records its time and queues a check 500 ms later; only
                        // the check that finds no newer input actually searches (see
                        // searchAfterDelay).
                        etBankName.postDelayed({
                            searchAfterDelay()
                        }, 500)
                    }
                }
            })

            tvRegisterLine.setOnClickListener {
                startActivity(Intent(hostContext, WebViewActivity::class.java).apply {
                    putExtra(
                        "link",
                        "https://docs.example/erp/%E5%90%88%E4%BD%9C%E5%8D%8F%E8%AE%AEv1.html"
                    )
                    putExtra("web_type", 5)
                })
            }
        }
        initTitleBar()
        observeViewModel()
    }

    override fun initData() {
        viewModel.requestBindBankInfo()
        viewModel.requestBankListL1()
    }

    /**
     * Declared before the init block so it is already constructed when the click listener is
     * attached there.
     */
    private val adapter = BankLevel2Adapter()

    /***结构函数**/
    init {
        // A branch tap closes the popup, stores the branch, shows its name, moves focus to the
        // card number and clears any branch error.
        adapter.setItemClickListener { item ->
            levelTwoPopup?.dismiss()

            selectedBankL2 = item
            dataBinding.etBankName.setText(item.bankName.toString())
            dataBinding.etBankNumber.requestFocus()
            showBankL2Error("")
        }
    }

    private fun startCountdown() {
        // Reuses one handler, so repeated starts share the same message queue rather than running
        // parallel countdowns.
        timeHandler = timeHandler ?: TimeHander()
        timeHandler?.sendEmptyMessage(1)
    }

    /**
     * Message 1 is a one-second tick and message 2 resets the button; the no-argument Handler
     * binds to the looper of the thread that creates it, here the UI thread via the click handler.
     */
    inner class TimeHander : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    // Trace: the first tick turns 60 into 59 and shows it; after the tick that
                    // reaches 0, message 2 follows one second later, so the button stays locked
                    // for about 60 seconds.
                    countdown--
                    lifecycleScope.launchResumeUI {
                        dataBinding.btnMessage.isEnabled = false
                        dataBinding.btnMessage.text = String.format(
                            getString(R.string.sms_code_down_time), countdown
                        )
                        dataBinding.btnMessage.background =
                            resources.getDrawable(R.drawable.gray_gradient_shape)
                    }

                    timeHandler?.let {
                        if (countdown == 0) {
                            it.sendEmptyMessageDelayed(2, 1000)
                        } else {
                            it.sendEmptyMessageDelayed(1, 1000)
                        }
                    }
                }

                2 -> {
                    // Restores the full count so the next send starts again at 60.
                    countdown = 60
                    lifecycleScope.launchResumeUI {
                        dataBinding.btnMessage.isEnabled = true
                        dataBinding.btnMessage.text = getString(R.string.send_again)
                        dataBinding.btnMessage.background =
                            resources.getDrawable(R.drawable.blue_gradient_shape)
                    }
                }
            }
        }

    }

    /**
     * 更换银行卡信息
     */
    fun rebindBankCard() {
        val bankinfo = selectedBank
        val bankInfoL2 = selectedBankL2
        val cardNo = dataBinding.etBankNumber.text.toString().trim();

        val bindBankInfo = viewModel.eventBindBankInfo.value
        val mappingId = bindBankInfo?.mappingId

        // Checks run in order: loaded bind info, bank, branch, then a card number of 13 to 19
        // characters; the first failure shows its toast and stops.
        if (viewModel.eventBindBankInfo.value == null) {
            ToastUtils.showMessageL(this, "原始绑定信息错误")
            return
        }
        if (bankinfo == null) {
            ToastUtils.showMessageL(this, "请选择有效银行信息")
            return
        }
        if (bankInfoL2 == null) {
            ToastUtils.showMessageL(this, "请选择有效开户行信息")
            return
        }
        // Length is measured after trim: a 16-digit number passes, 12 or 20 characters fail.
        if (TextUtils.isEmpty(cardNo) || cardNo.length < 13 || cardNo.length > 19) {
            ToastUtils.showMessageL(this, "请输入有效的银行卡信息")
            return
        }

        // mappingId comes from the loaded bind info and ties the change to the existing binding;
        // name, ID card and SMS code are not checked on this path.
        viewModel.rebindBankInfo(bankinfo, bankInfoL2, cardNo, mappingId)
    }

    /**
     * 提交绑定的银行卡信息
     */
    fun submitBindBank() {
        val bankinfo = selectedBank
        val bankInfoL2 = selectedBankL2
        val name: String = dataBinding.etUsername.text.toString().trim()
        val cardNo: String = dataBinding.etBankNumber.text.toString().trim()
        val idCard: String = dataBinding.etIdcard.text.toString().trim()
        val authCode: String = dataBinding.etMessage.text.toString().trim()
        val phone: String = dataBinding.etPhone.text.toString().trim()

        // Checks run as bank and branch, card length, phone, name with ID card, SMS code and
        // agreement consent; the first failure shows its toast and returns.
        if (bankinfo == null || bankInfoL2 == null) {
            ToastUtils.showMessageL(this, "请选择有效银行信息")
            return
        }
        if (TextUtils.isEmpty(cardNo) || cardNo.length < 13 || cardNo.length > 19) {
            ToastUtils.showMessageL(this, "请输入有效的银行卡信息")
            return
        }
        if (TextUtils.isEmpty(phone) || !OrderValidator.isValidMobile(phone)) {
            ToastUtils.showMessageL(this, "请输入正确的银行卡绑定的手机号")
            return
        }
        // Any exception thrown while validating the ID card is turned into an input-error toast
        // instead of crashing.
        try {
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard) || !OrderValidator.isValidIdCard(idCard)) {
                ToastUtils.showMessageL(this, "请输入有效姓名和身份证号")
                return
            }
        } catch (e: Exception) {
            ToastUtils.showMessageL(this, "请输入有效姓名或身份证号")
            return
        }
        if (TextUtils.isEmpty(authCode)) {
            ToastUtils.showMessageL(this, "请输入有效验证码")
            return
        }
        if (!dataBinding.cbCheckPermission.isSelected) {
            ToastUtils.showMessageL(this, "请确认开通协议")
            return
        }

        viewModel.bindBankInfo(bankinfo, bankInfoL2, name, cardNo, phone, idCard, authCode)
    }

    /**
     * 防抖，上次输入时间戳
     */
    var lastInputTime: Long = 0

    fun showBankL2Error(msg: String) {
        // An empty message also turns error mode off, which removes the error line from the layout
        // rather than leaving a blank one.
        if (TextUtils.isEmpty(msg)) {
            dataBinding.tilBankl2.error = ""
            dataBinding.tilBankl2.isErrorEnabled = false
        } else {
            dataBinding.tilBankl2.error = msg
        }
    }

    /**
     * 获取所有的二级银行
     */
    fun searchBankL2() {
        // Needs a chosen bank and at least two typed characters before any lookup.
        if (selectedBank == null) {
            showBankL2Error("请选择银行")
            return
        }
        if (dataBinding.etBankName.text.length < 2) {
            showBankL2Error("请输入至少两位支行名")
            return
        }
        val key = dataBinding.etBankName.text.toString()
        // 从缓存获取
        if (null != viewModel.eventBankListL2.value) {
            // The cache key joins the bank code and the typed text; a match with the pair's first
            // value means the stored list already fits this query.
            val cacheKey = "${
                selectedBank?.bankCd + key
            }"
            val pair = viewModel.eventBankListL2.value
            if (cacheKey == pair?.first) {
                // On a cache hit with an existing popup, the popup is toggled at the branch row
                // and no request is sent; without a popup the code falls through to a new request.
                levelTwoPopup?.let {
                    it.toggleAnchored(dataBinding.llBankL2)
                    showBankL2Error("")
                    return
                }
            }
        }

        viewModel.requestBankListL2(selectedBank?.bankCd ?: "", key)
    }

    fun observeViewModel() {
        viewModel.eventBankList.observe(this) { data ->
            lifecycleScope.launchResumeUI {
                showBankPicker(data)
            }
        }
        viewModel.eventBankListL2.observe(this) { key ->

            lifecycleScope.launchResumeUI {
                // An empty result only shows the no-match error and opens no popup.
                if (key.second.isEmpty()) {
                    showBankL2Error("未匹配到开户行")
                    return@launchResumeUI
                }
                // With 20 or more results the list is still shown, along with a hint to type more
                // of the branch name.
                if (key.second.size >= 20) {
                    showBankL2Error("匹配结果太多, 输入更多支行名进行精确匹配")
                } else {
                    showBankL2Error("")
                }

                showBankL2Popup(key.second)
            }
        }
        viewModel.eventRequestCheckCode.observe(this) {
            lifecycleScope.launchResumeUI {
                ToastUtils.showMessageL(this@BindBankCardActivity, "已发送短信")
            }
        }
        viewModel.eventBindBankInfo.observe(this) { info ->
            lifecycleScope.launchResumeUI {
                showBindBankInfo(info)
            }
        }
        viewModel.eventRecheckRealName.observe(this) { data ->
            lifecycleScope.launchResumeUI {
                // Same URL choice and launch handling as the real-name button in initViews, but
                // for the data returned by a recheck.
                val checkUrl = when (data.checkSelected) {
                    1 -> data.ksCheckUrl
                    2 -> data.checkUrl
                    else -> null
                }
                if (TextUtils.isEmpty(checkUrl)) {
                    ToastUtils.showMessageL(this@BindBankCardActivity, "实名认证地址错误, 请联系客服")
                    return@launchResumeUI
                }
                try {
                    // 先实例化Intent对象
                    val intent = Intent(Intent.ACTION_VIEW)
                    // 解析Url，并把Url赋给intent
                    intent.setData(Uri.parse(checkUrl))
                    startActivity(intent)
                } catch (e: Exception) {
                    ToastUtils.showMessageL(this@BindBankCardActivity, "无法启动浏览器, 请联系客服")
                }
            }
        }

        viewModel.eventOperationTip.observe(this) { data ->
            lifecycleScope.launchResumeUI {
                // A non-empty excuteMsg is shown as given; otherwise the text is built from
                // isExcuteResult, giving a success or a failure-and-verify message.
                val message =
                    if (TextUtils.isEmpty(data.excuteMsg)) "更换银行卡${(if (data.isExcuteResult) "成功" else "失败, 请核实信息是否有误!")}"
                    else "${data.excuteMsg}"

                OperationTipDialog(
                    data.isExcuteResult, "更换银行卡", message
                ).show(supportFragmentManager, "operationtip");
            }
        }
    }


    // 显示已绑定的银行卡信息, 没有系统编号时视为未绑定
    fun showBindBankInfo(bindBankInfo: BindBankInfo?) {
        dataBinding.root.visibility = View.VISIBLE
        // An empty or missing systemNo counts as not bound: bankInfo becomes null and the bank
        // fields become editable.
        val bankInfo = if (TextUtils.isEmpty(bindBankInfo?.systemNo)) null else bindBankInfo
        dataBinding.bankInfo = bankInfo
        dataBinding.setStateBankEditable(bankInfo == null)

        if (bankInfo != null) {
            // The ID card number is displayed through maskMiddle with 6 and 4, not in full.
            dataBinding.etIdcard.setText(OrderValidator.maskMiddle("${bankInfo.idCardNo}", 6, 4))
            dataBinding.etBankNumber.setText("${bankInfo.cardNo}")
            // checkState 1 shows a deadline reminder and 2 says the link expired and must be
            // fetched again; other states leave the remark unchanged.
            if (bankInfo.checkState == 1) {
                dataBinding.tvRemark.setText("请于${bankInfo.remark}之前完成实名, 如果已经操作过实名认证请耐心等待。")
            } else if (bankInfo.checkState == 2) {
                dataBinding.tvRemark.setText("您在${bankInfo.remark}之前未完成实名,链接已经作废,请点击重新获取后重新实名。")
            }
        }


    }

    /**
     * 显示二级银行弹窗
     */
    fun showBankL2Popup(banklist: List<BankInfoL2>) {
        LogUtils2.logWithTag("csl_bind", "显示二级银行")
        levelTwoPopup = levelTwoPopup ?: AnchoredListPopup(this, adapter)
        // The shared adapter receives a copy of the list, so the popup always shows the latest
        // result.
        adapter.setItems(banklist.toMutableList())
        levelTwoPopup?.let {
            // An open popup is closed first so the toggle below reopens it with the new items.
            if (it.isShowing) {
                it.dismiss()
            }
        }
        levelTwoPopup?.toggleAnchored(dataBinding.llBankL2)
    }

    /**
     * 显示银行列表
     */
    fun showBankPicker(banklist: List<BankInfo>) {
        // Selecting a bank stores it, shows its name and clears the branch text; if that field is
        // enabled, the cleared text queues a debounced search, which then asks for at least two
        // characters.
        val builder = com.bigkoo.pickerview.OptionsPickerView.Builder(hostContext) { options1, option2, options3, v ->
            val banktitle = banklist[options1]
            dataBinding.etBanktitle.setText(banktitle.bankNm.toString())
            selectedBank = banktitle
            dataBinding.etBankName.setText("")
        }
        builder.setTitleText("选择银行")
        optionsPicker = com.bigkoo.pickerview.OptionsPickerView<BankInfo>(builder)
        optionsPicker!!.setPicker(banklist)
        optionsPicker!!.setCancelable(true)
    }

    override fun onBackPressed() {
        // While the branch popup is open, Back only closes it and keeps the screen.
        if (levelTwoPopup?.isShowing == true) {
            levelTwoPopup?.dismiss()
            return
        }
        super.onBackPressed()
    }


    override fun onDestroy() {
        super.onDestroy()
        timeHandler?.let {
            it.sendEmptyMessage(0)
            // Removing every pending message stops the countdown from reposting after the screen
            // is gone.
            it.removeCallbacksAndMessages(null)
            timeHandler = null;
        }
    }


    class WhitespaceInputFilter : InputFilter {
        override fun filter(
            source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int
        ): CharSequence? {
            // Only an insertion that is exactly one space or one newline is dropped by returning
            // an empty string; returning null keeps the input unchanged, so pasted text containing
            // spaces still goes through.
            if (source?.equals(" ") == true || source.toString().equals("\n")) {
                return ""
            }
            return null
        }
    }

    // region 防抖

    /**
     * 延期完成后, 只有最后的输入才发出请求
     */
    private fun searchAfterDelay() {
        // Trace: keystrokes at 0 ms and 300 ms queue checks at 500 ms and 800 ms; the first sees
        // 200 ms since the last input and does nothing, the second sees 500 ms and searches.
        if (System.currentTimeMillis() - lastInputTime >= 500) {
            lifecycleScope.launchResumeUI {
                searchBankL2()
            }
        }
    }
    //endregion

    // 视图缓存
    private val bindViewCache: MutableMap<Int, View?> = mutableMapOf()
    override fun findCachedView(resId: Int): View? {
        // getOrPut treats a stored null as absent, so an ID that findViewById cannot resolve is
        // looked up again on each call.
        return bindViewCache.getOrPut(resId) { findViewById(resId) }
    }
}
