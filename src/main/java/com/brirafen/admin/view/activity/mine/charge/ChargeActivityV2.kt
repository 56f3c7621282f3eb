/*
 * Runs a top-up screen that lists charge amounts and payment methods from ChargeViewModel, checks
 * the user's choice when the confirm button is tapped and passes it to the view model's beginPay.
 * The view model replies through LiveData events: eventCallAlipay leads to runAlipayInThread,
 * whose blocking result returns to the main thread as a handler message, and eventCallFY leads to
 * startFuyouPay, which builds a Fuiou payment model and starts that SDK. A local broadcast
 * receiver is registered in initView and unregistered in onDestroy, and it closes the screen when
 * a WeChat result of "OK" arrives. A successful Fuiou callback also closes the screen.
 */
package com.brirafen.admin.view.activity.mine.charge

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.databinding.ActivityChargev2Binding
import com.brirafen.admin.db.bean.charge.ChargeMoneyBeanV2
import com.brirafen.admin.db.bean.charge.ChargeWayBean
import com.brirafen.admin.db.bean.charge.FYOrderBean
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.utils.alipay.AliAuthResult
import com.brirafen.admin.utils.alipay.AliPayResult
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity
import com.brirafen.basic.utils.expand.launchResumeUI
import com.fuiou.pay.sdk.EnvType
import com.fuiou.pay.sdk.FUPayCallBack
import com.fuiou.pay.sdk.FUPayParamModel
import com.fuiou.pay.sdk.FUPaySDK
import com.fuiou.pay.sdk.FUPayType
import common.view.recycler.item.decoration.LineItemDecoration
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChargeActivityV2 : BaseDataBindingVMActivity<ChargeViewModel, ActivityChargev2Binding>() {

    /**
     * The receiver and manager are kept as fields so that onDestroy can unregister the same
     * instance that initView registered.
     */
    private var payResultReceiver: PayResultReceiver? = null
    private var broadcastManager: LocalBroadcastManager? = null

    private var chargeMoneyAdapter: ChargeMoneyAdapter? = null
    private var chargeWayAdapter: ChargeWayAdapter? = null

    /**
     * These message codes route results in handleMessage; runAlipayInThread sends sdkPayWhat with
     * the map returned by payV2.
     */
    private val sdkPayWhat = 1
    private val authWhat = 2

    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        @SuppressWarnings("unused")
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                sdkPayWhat -> {
                    @Suppress("UNCHECKED_CAST")
                    val map = msg.obj as Map<String, String>
                    val payResult = AliPayResult(map)
                    val resultInfo = payResult.resultInfo
                    val resultStatus = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showSafe(mActivity, getString(R.string.pay_success))
                    } else {
                        ToastUtils.showSafe(mActivity, getString(R.string.pay_fail))
                    }
                }
                authWhat -> {
                    @Suppress("UNCHECKED_CAST")
                    val map = msg.obj as Map<String, String>
                    val authResult = AliAuthResult(map, true)
                    val resultStatus = authResult.resultStatus
                    val resultCode = authResult.resultCode
                    val authCode = authResult.authCode
                    // Success needs resultStatus "9000" and resultCode "200" together; any other
                    // pair goes to the failure toast, including a single mismatch.
                    if (TextUtils.equals(
                            resultStatus,
                            "9000"
                        ) && TextUtils.equals(resultCode, "200")
                    ) {
                        ToastUtils.showSafe(
                            mActivity, getString(R.string.authorization_success) + String.format(
                                "authCode:%s",
                                authCode
                            )
                        )
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.showSafe(
                            mActivity, getString(R.string.authorization_fail) + String.format(
                                "authCode:%s"
                            )
                        )
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * 支付宝支付业务
     */
    private fun runAlipayInThread(payInfo: String) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and the result map
        // is handed back through handler instead of touching views here.
        val payRunnable = Runnable {
            // 构造支付任务对象
            val alipay = com.alipay.sdk.app.PayTask(this@ChargeActivityV2)
            // 调用支付接口，获取支付结果
            val result: MutableMap<String, String> = alipay.payV2(payInfo, true)
            val msg = Message()
            msg.what = sdkPayWhat
            msg.obj = result
            handler.sendMessage(msg)
        }

        val payThread = Thread(payRunnable)
        payThread.start()
    }

    private inner class PayResultReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            LogUtils2.logWithTag("pay", "收到微信支付回调广播: ")
            // Only "OK" closes the screen; "cancel", "final", other values and intents without the
            // extra are ignored.
            if (intent.hasExtra("wx_pay_result")) {
                when (intent.getStringExtra("wx_pay_result")) {
                    "cancel" -> {
                    }
                    "final" -> {
                    }
                    "OK" -> {
                        finish()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    fun startFuyouPay(
        amount: String,
        payWayBean: ChargeWayBean,
        orderBean: FYOrderBean
    ) {
        // Maps the selected method to a Fuiou pay type; for example, TYPE_FUYOU_WECHAR gives
        // WX_MINI_PROGRAM, and any id other than the two Fuiou constants falls back to ALL_PAY.
        val payType = when (payWayBean.PaymentId) {
            ChargeWayBean.TYPE_FUYOU_ALPAY -> {
                FUPayType.ALIPAYJL
            }
            ChargeWayBean.TYPE_FUYOU_WECHAR -> {
                FUPayType.WX_MINI_PROGRAM
            }
            else -> {
                FUPayType.ALL_PAY
            }

        }

        val fuPayModel = FUPayParamModel()
        fuPayModel.apply {
            orderDate = orderBean.OrderDate.toString()
            orderTmStart = orderBean.OrderTmStart.toString()
            orderTmEnd = orderBean.OrderTmEnd.toString()
            // The amount string is converted to the smallest unit by multiplying by 100, so "30"
            // becomes 3000 and "0.5" becomes 50. toLong drops any remaining fraction, so "12.345"
            // gives 1234. A non-numeric string makes toBigDecimal throw NumberFormatException.
            orderAmt = amount.toBigDecimal()
                .multiply(BigDecimal("100")).toLong()
            backNotifyUrl = orderBean.BackNotifyUrl
            orderId = orderBean.OrderId
            goodsName = orderBean.GoodsName.toString()
            goodsDetail = orderBean.GoodsDetail.toString()
            // userId is the logged-in account's mobile, the same value initView shows in
            // chargeUser.
            userId = MyApplication.getInstance().userInfo.accountMobile
            order_token = orderBean.OrderToken.toString()
            mchntCd = orderBean.MchCode.toString()  //商户号
            subMchntCd = ""     // 二级商户号
            supportBankCardType = 0
            isBankH5PayEnable = true   // 直接显示银行h5支付页面
            isHideQueryDialog = false
            topTitleName = "订单支付"
        }

        // The WeChat API is set up with the order's AppId before the delayed start below, so it is
        // in place when the SDK launches.
        FUPaySDK.initWXApi(orderBean.AppId)
        // The toast and finish are deferred until the activity is resumed and then run on Main.
        // The isSuc == true check treats null the same as false, so only a definite success closes
        // the screen.
        val callBack = FUPayCallBack { isSuc, s, code ->
            LogUtils2.logWithTag("pay", "isSuc=" + isSuc + "\ncode=" + code + "\nmsg=" + s)
            lifecycleScope.launchWhenResumed {
                withContext(Dispatchers.Main) {
                    ToastUtils.showNotNull(this@ChargeActivityV2, "支付结果:$s")
                    if (isSuc == true) {
                        this@ChargeActivityV2.finish()
                    }
                }
            }

        }
        // This is set after the apply block but still before the SDK starts, because startPayType
        // runs only after the delay below.
        fuPayModel.miniprogramType = "2"
        FUPaySDK.setPayEnvType(EnvType.PRO)  // 支付环境类型,测试和生产请特别注意切换
        // The SDK start is posted to the main looper with a 100 ms delay. Here this is the
        // activity, because the lambda does not bind its own receiver.
        Handler(Looper.getMainLooper()).postDelayed({
            FUPaySDK.startPayType(this, payType, fuPayModel, callBack)
        }, 100)

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_chargev2
    }

    /**
     * Both loads report back through eventChargeItems and eventPayWays, so observeViewModel must
     * have been registered for the lists to fill.
     */
    override fun initData() {
        mViewModel.initPayItem()
        mViewModel.initPayWay()
    }

    override fun initView() {
        setTitleText("充值")
        initTitleBar()
        // The !! throws if the base class has not set mActivity by the time initView runs.
        broadcastManager = LocalBroadcastManager.getInstance(mActivity!!)
        val payResultFilter = IntentFilter()
        payResultFilter.addAction("com.brirafen.admin.payresult")
        payResultReceiver = PayResultReceiver()
        broadcastManager?.registerReceiver(payResultReceiver!!, payResultFilter)

        mBinding!!.chargeUser.text = MyApplication.getInstance().userInfo.accountMobile
        // The amounts are shown as a three-column grid. With itemAnimator null, selection changes
        // redraw items without change animations.
        mBinding!!.chargeRecycler.layoutManager = GridLayoutManager(this, 3)
        mBinding!!.chargeRecycler.itemAnimator = null
        chargeMoneyAdapter = ChargeMoneyAdapter()
        mBinding!!.chargeRecycler.adapter = chargeMoneyAdapter
        chargeMoneyAdapter!!.setSelectListener(object : ChargeMoneyAdapter.ChargeMoneySelectListener {
            override fun onItemSelected(item: ChargeMoneyBeanV2) {

            }

            // The adapter reports the total as a string, and the button label is rebuilt from the
            // confirm_charge_btn format each time.
            override fun onAmountChanged(totalFee: String) {
                mBinding!!.chargeEnter.text =
                    String.format(getString(R.string.confirm_charge_btn), totalFee)
            }
        })

        chargeWayAdapter = ChargeWayAdapter()
        mBinding.rvChargeways.apply {
            layoutManager = LinearLayoutManager(this@ChargeActivityV2).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            addItemDecoration(
                LineItemDecoration(
                    mActivity,
                    1,
                    1,
                    this@ChargeActivityV2.resources.getColor(R.color.grayF1F2F3)
                )
            )
            adapter = chargeWayAdapter
        }
        // The label starts with "30" and is replaced once the amount adapter reports an amount
        // through onAmountChanged.
        mBinding!!.chargeEnter.text = String.format(getString(R.string.confirm_charge_btn), "30")
        mBinding.chargeEnter.setOnClickListener {
            // The checks run in order: payment method, then amount, then a non-empty amount, then
            // rejecting TYPE_COURIER_MONEY. beginPay is reached only when all of them pass, and
            // the later !! cannot fail because isEmpty returns true for null.
            val choosePayway = chargeWayAdapter?.getSelectedItem()
            val chargeMoney = chargeMoneyAdapter?.getSelectedItem()
            if (choosePayway == null) {
                ToastUtils.showSafe(mActivity, "请选择支付方式")
                return@setOnClickListener
            }
            if (chargeMoney == null) {
                ToastUtils.showSafe(mActivity, "请选择充值金额")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(chargeMoney.amount)) {
                ToastUtils.showSafe(mActivity, "请输入正确的支付金额")
                return@setOnClickListener
            }

            if (choosePayway.PaymentId == ChargeWayBean.TYPE_COURIER_MONEY) {
                ToastUtils.showNotNull(this, "不支持的支付方式")
                return@setOnClickListener
            }
            mViewModel.beginPay(this@ChargeActivityV2, chargeMoney.amount!!, choosePayway)
        }
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering only when both fields are set, then clearing them, means a second pass
        // here does nothing.
        if (broadcastManager != null && payResultReceiver != null) {
            broadcastManager?.unregisterReceiver(payResultReceiver!!)
            broadcastManager = null
            payResultReceiver = null
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun showLoading() {
        showLoadingDialog("正在加载")
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    /**
     * Every event's handling is wrapped in launchResumeUI on lifecycleScope. The two payment
     * events carry their parameters from the view model: payParam.excuteResult is the order string
     * given to payV2, and amount, payWay and payParam go to startFuyouPay.
     */
    fun observeViewModel() {
        //提示
        mViewModel.eventTip.observe(this) {
            lifecycleScope.launchResumeUI {
                ToastUtils.showSafe(this@ChargeActivityV2, it)
            }
        }
        //展示充值金额
        mViewModel.eventChargeItems.observe(this) {
            lifecycleScope.launchResumeUI {
                chargeMoneyAdapter?.setItems(it)
            }
        }
        //展示支付方式
        mViewModel.eventPayWays.observe(this) {
            lifecycleScope.launchResumeUI {
                chargeWayAdapter?.setItems(it)
            }
        }
        // 调用支付宝
        mViewModel.eventCallAlipay.observe(this) {
            lifecycleScope.launchResumeUI {
                runAlipayInThread(it.payParam.excuteResult)
            }
        }
        //展示加载
        mViewModel.eventLoading.observe(this) {
            lifecycleScope.launchResumeUI {
                // eventLoading toggles the "正在加载" dialog through the showLoading override, while
                // hideLoading defers to the base class.
                if (it) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
        }
        mViewModel.eventCallFY.observe(this) {
            lifecycleScope.launchResumeUI {
                startFuyouPay(it.amount, it.payWay, it.payParam)
            }
        }
    }

}
