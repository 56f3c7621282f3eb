/*
 * Runs a withdrawal screen that shows the withdrawable balance and fee rate, works out the fee as
 * the user types an amount, shows the bound bank card, and sends the amount to the view model.
 * Each onResume calls requestData, which asks the view model for bank info, balance info and
 * withdrawal config. Four LiveData observers then update the views when those results arrive. The
 * amount watcher reads the latest config and bank values from the view model on every edit. Its
 * cap, minimum fee and button state therefore follow whatever data was loaded last.
 */
package com.brirafen.admin.view.activity.mine.withdraw

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityWithDrawV3Binding
import com.brirafen.admin.db.bean.WithdrawBean
import com.brirafen.admin.db.bean.withdraw.BindBankInfo
import com.brirafen.admin.db.bean.withdraw.WithdrawConfigBean
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.NumberFormatUtils
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.view.activity.mine.withdraw.bindbank.BindBankCardActivity
import com.brirafen.admin.view.activity.mine.withdraw.withdrawlist.WithDrawListActivity
import com.brirafen.admin.widget.dialog.OperationTipDialog
import com.brirafen.basic.core.mvvm.BaseMVVMActivity
import com.brirafen.basic.utils.expand.launchResumeUI
import java.math.BigDecimal

/**
 * 功能描述：提现页面
 */
class WithdrawActivityV2 : BaseMVVMActivity<WithdrawViewModel>() {

    /**
     * Assigned in createView and used by every view update below.
     */
    lateinit var dataBinding: ActivityWithDrawV3Binding

    /**
     * Keeps the watcher that is currently attached, so the next refresh can detach it before it
     * adds a new one.
     */
    private var moneyWatcher: TextWatcher? = null

    override fun observeStatusData() {
        // Loading codes open a dialog. Finished and error codes close it and show the message only
        // if it is not empty. TYPE_ACTION_MESSAGE shows the message without touching the dialog.
        // Any other code is ignored.
        viewModel.statusData.observe(this) { status ->
            when (status.code) {
                "TYPE_ACTION_LOADING_VIEW", "TYPE_ACTION_LOADING_DIALOG" -> showLoadingDialog(status.message.toString())
                "TYPE_ACTION_LOADED" -> {
                    dismissLoading()
                    if (!status.message.isNullOrEmpty()) {
                        showMessage(status.message.toString())
                    }
                }

                "TYPE_EMPTY_DATA", "TYPE_NETWORK_ERROR", "TYPE_BUSINESS_CODE_ERROR", "TYPE_UNKNOWN_ERROR" -> {
                    dismissLoading()
                    if (!status.message.isNullOrEmpty()) {
                        showMessage(status.message.toString())
                    }
                }

                "TYPE_ACTION_MESSAGE" -> showMessage(status.message.toString())
            }
        }
    }

    override fun getLayoutId(): Int {
        return -1
    }

    override fun getTitleText(): CharSequence {
        return getString(R.string.withdraw)
    }

    override fun createView(): View {
        val binding = ActivityWithDrawV3Binding.inflate(LayoutInflater.from(this));
        dataBinding = binding;
        return dataBinding.root;
    }

    override fun initView() {

        setRightButton(getString(R.string.withdraw_list)) {
            startActivity(Intent(this, WithDrawListActivity::class.java))
        }

        getRightTextView()?.setTextColor(ContextCompat.getColor(this, R.color.tab_bar_blue))

        dataBinding.apply {
            btnOutMoney.setOnClickListener {
                // Sends the raw text of the amount field. The watcher enables this button only
                // after a non-empty amount parses and a card number is present.
                viewModel.withdrawMoney(dataBinding.etMoney.text.toString())
            }
            btnWithdarwWayZfb.setOnClickListener {
                onAlipayWay();
            }
            btnWithdrawWayBank.setOnClickListener {
                openBindBank()
            }
        }


        initTitleBar()
        observeEvents()
    }

    override fun initData() {
    }

    /**
     * Each observer passes its value through launchResumeUI on lifecycleScope, so all view changes
     * go through the activity's lifecycle scope.
     */
    fun observeEvents() {
        // 提现信息监听
        viewModel.eventWithdrawInfo.observe(this) { bean ->
            lifecycleScope.launchResumeUI {
                refreshWithdrawInfo(bean)
            }
        }
        // 银行卡监听
        viewModel.eventBankInfo.observe(this) { bankInfo ->
            lifecycleScope.launchResumeUI {
                showBankNumber(bankInfo)
            }
        }

        // 提现结果回调监听
        viewModel.eventWithdrawTip.observe(this) { tip ->
            lifecycleScope.launchResumeUI {
                OperationTipDialog(tip.isExcuteResult, "提现", tip.excuteMsg)
                    .show(supportFragmentManager, "operationtip")
            }
        }

        // 提现配置信息监听
        viewModel.eventWithdrawConfig.observe(this) { bean ->
            lifecycleScope.launchResumeUI {
                // A null config is skipped, so the tip keeps whatever state it had before.
                bean?.let {
                    showTip(bean)
                }
            }

        }

    }


    private fun onAlipayWay() {
    }

    /**
     * Runs on every balance result, and requestData triggers one on each resume. A null bean
     * leaves the screen unchanged.
     */
    private fun refreshWithdrawInfo(withdrawBean: WithdrawBean?) {
        withdrawBean?.let { bean ->
            dataBinding?.apply {
                tvMoney.text = String.format(getString(R.string.current_can_with_draw_count), bean.incomeFunds) //可提现
                // serviceCharge is a fraction. For example, 0.006 multiplied by 100 gives 0.600,
                // which is shown with a "%" sign.
                val dicimal = BigDecimal.valueOf(bean.serviceCharge.toDouble()).multiply(BigDecimal(100)) //手续费
                tvPoundage.text = String.format(getString(R.string.poundage), dicimal) + "%"
            }

            //输入提现金额放进去
            moneyWatcher?.let { dataBinding?.etMoney?.removeTextChangedListener(it) }
            dataBinding?.etMoney?.addTextChangedListener(object : TextWatcher {
                private var lastText = ""
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(editable: Editable) {
                    // Stops re-entry: the setText call below fires this method again, and by then
                    // lastText already holds the new text.
                    if (editable.toString() == lastText) {
                        return;
                    }

                    if (OrderValidator.isNotEmpty(editable.toString())) {
                        try {
                            val inputString = editable.toString()
                            var inputText = java.math.BigDecimal(inputString) //输入的提现金额
                            // The fallbacks 50000 and 2 apply while the config has not loaded yet.
                            val bigMest = java.math.BigDecimal(viewModel.eventWithdrawConfig.value?.withdrawMoneyMax ?: "50000") //最大值

                            val bigMemin = java.math.BigDecimal(viewModel.eventWithdrawConfig.value?.withdrawMoneyMin ?: "2") //最低值

                            // For example, typing 60000 with a cap of 50000 replaces the text with
                            // "50000". Because lastText is set first, the nested callback returns
                            // at once, and the fee is then computed on 50000.
                            if (inputText > bigMest) {
                                val outString = bigMest.toString()
                                inputText = bigMest
                                lastText = outString
                                dataBinding.etMoney.setText(bigMest.stripTrailingZeros().toPlainString())
                                dataBinding.etMoney.setSelection(dataBinding.etMoney.length())
                            }

                            LogUtils2.logWithTag("money", "设置的钱:$inputText")


                            // The fee is the amount times the rate, rounded half-up to 2 places.
                            // For example, 1000 × 0.006 gives 6.00.
                            var multiText = inputText.multiply(BigDecimal.valueOf(bean.serviceCharge.toDouble())) //计算算手续费
                                .setScale(2, BigDecimal.ROUND_HALF_UP);

                            //不高于最低手续费时按最低手续费
                            val feeMin = viewModel.eventWithdrawConfig.value?.withdrawProcedureFeeMin?.let { BigDecimal(it.toString()) }
                            // Fees at or below the configured minimum are raised to it. For
                            // example, 100 × 0.006 = 0.60 with a minimum of 2 gives a fee of 2.
                            if (feeMin != null && multiText <= feeMin) {
                                multiText = feeMin
                            }

                            dataBinding?.apply {
                                tvPmoney.text = NumberFormatUtils.formatNumberString(multiText.toString())
                            }

                            val bankInfo = viewModel.eventBankInfo.value
                            // Withdrawal stays disabled until the bank info holds a non-empty card
                            // number, whatever the amount is.
                            var isConfigBank = !(bankInfo?.cardNo.isNullOrEmpty()) // 有没有配置银行卡
                            dataBinding.btnOutMoney.isEnabled = isConfigBank
                            // Stores the parsed (possibly capped) value, so the next edit is
                            // compared against it.
                            lastText = inputText.toString()
                        } catch (e: Exception) {
                        }
                    } else {
                        // An empty field resets the fee to 0.00 and disables the button.
                        lastText = ""
                        dataBinding.tvPmoney.text = "0.00"
                        dataBinding.btnOutMoney.isEnabled = false
                    }
                }
            }.also { moneyWatcher = it })

        }
    }

    /**
     * Controls the note about the minimum fee. It is hidden when the minimum is zero or negative.
     * It is also hidden when the minimum cannot be parsed, because BigDecimal then throws and the
     * catch hides the tip.
     */
    fun showTip(config: WithdrawConfigBean) {
        try {
            //如果最低手续费是0元
            val withdrawProcedureFeeMin = BigDecimal(config.withdrawProcedureFeeMin)
            if (withdrawProcedureFeeMin <= BigDecimal("0")) {
                dataBinding.tvTip.visibility = View.GONE
                return
            }
            dataBinding.tvTip.text = "备注：提现手续费低于${config.withdrawProcedureFeeMin}元时，按${config.withdrawProcedureFeeMin}元计算"
            dataBinding.tvTip.visibility = View.VISIBLE
        } catch (e: Exception) {
            dataBinding.tvTip.visibility = View.GONE
        }
    }

    private fun openBindBank() {
        val intent = Intent(this, BindBankCardActivity::class.java)
        // Sends the current bank info under "bank_info" when it has loaded. Otherwise the intent
        // carries no extra.
        var bankInfo = viewModel.eventBankInfo.value
        if (bankInfo != null) {
            intent.putExtra("bank_info", bankInfo)
        }
        startActivity(intent)
    }

    //刷新银行卡信息
    private fun showBankNumber(bankInfo: BindBankInfo?) {
        // A null bank info or an empty card number both show the not-bound text.
        if (bankInfo == null || TextUtils.isEmpty(bankInfo.cardNo)) {
            dataBinding.tvBankNumber.text = "暂未绑定"
        } else {
            dataBinding.tvBankNumber.text = OrderValidator.maskMiddle(bankInfo.cardNo, 3, 4).toString()
        }

    }

    override fun onResume() {
        super.onResume()
        // Reloads bank, balance and config every time the screen comes back, for example after
        // returning from the bind-card screen. This causes the watcher to be rebuilt with the
        // fresh data.
        requestData()
    }

    fun requestData() {
        viewModel.apply {
            requestBindBankInfo()
            getMoneyInfo()
            getWithdrawConfig()
        }

    }


}
