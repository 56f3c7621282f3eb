/*
 * Holds the charge screen state as LiveData and starts payments. initPayItem fills the fixed
 * amount options, and initPayWay loads the payment methods from the server. beginPay places the
 * amount and pay way into a TaskChain and runs CreateOrderTask and then CreatePayParamTask. The
 * second task calls back into this class as a PayCallback. Alipay and FY results are posted as
 * PayEvents for the UI to act on, while WeChat pay is started directly. eventLoading is true
 * during a payment and false once it ends, and any failure message goes to eventTip.
 */
package com.brirafen.admin.view.activity.mine.charge

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.brirafen.admin.db.bean.AliResult
import com.brirafen.admin.db.bean.WXOrderBean
import com.brirafen.admin.db.bean.WithdrawBean
import com.brirafen.admin.db.bean.charge.ChargeMoneyBeanV2
import com.brirafen.admin.db.bean.charge.ChargeWayBean
import com.brirafen.admin.db.bean.charge.FYOrderBean
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.task.TaskChain
import com.brirafen.admin.utils.task.TaskHandler
import com.brirafen.admin.view.activity.mine.charge.tasks.CreateOrderTask
import com.brirafen.admin.view.activity.mine.charge.tasks.CreatePayParamTask
import com.brirafen.admin.view.activity.mine.charge.tasks.PayCallback
import com.brirafen.admin.wxapi.WeChatPayHelper
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.ApiErrorObserver

class ChargeViewModel : BaseViewModel(), PayCallback {

    /**
     * Seeded with an empty list so that initPayItem can clear and refill the same instance.
     */
    var eventChargeItems = MutableLiveData(arrayListOf<ChargeMoneyBeanV2>())
    var eventPayWays = MutableLiveData<ArrayList<ChargeWayBean>>()
    var eventTip = MutableLiveData<String>()
    var eventBalance = MutableLiveData<WithdrawBean>()
    var eventCallAlipay = MutableLiveData<PayEvent<AliResult>>()
    var eventCallFY = MutableLiveData<PayEvent<FYOrderBean>>()
    var eventLoading = MutableLiveData<Boolean>()

    var payHandler : TaskHandler? = null

    /**
     * The order task is added before the pay-param task, and this view model is passed to the
     * second task as the callback that receives the method-specific parameters.
     */
    var payHandlerBuilder : TaskHandler.Builder = TaskHandler.Builder().apply {
        addTask(CreateOrderTask())
        addTask(CreatePayParamTask(this@ChargeViewModel))
    }

    /**
     * 调起支付宝支付
     */
    override fun callAliPay(payWay: ChargeWayBean, amount: String, orderid:String,aliparam: AliResult) {
        aliparam.let {
            LogUtils2.logWithTag("pay", "调用支付宝支付: $it")
            // The Alipay event is posted only when excuteResult is non-empty; otherwise the call
            // ends without any event or tip.
            if (OrderValidator.isNotEmpty(it.excuteResult)) {
                eventCallAlipay.postValue(PayEvent(payWay, amount, it))
            }
        }
    }

    /**
     * 发起微信支付
     */
    override fun callWXPay(payWay: ChargeWayBean, amount: String, orderid: String, wxparam: WXOrderBean) {
       // WeChat pay is launched here instead of through LiveData, so payWay, amount and orderid
       // are not used on this path.
       WeChatPayHelper(wxparam).pay()
    }

    /**
     * 发起FY支付
     */
    override fun callFYPay(payWay: ChargeWayBean, amount: String, orderid: String, orderBean: FYOrderBean) {
            // The requested amount is written onto the order bean before it reaches the UI.
            orderBean.amount = amount
            eventCallFY.postValue(PayEvent(payWay, amount, orderBean!!))
    }

    /**
     * 依次执行创建订单和生成支付参数的任务，结束后更新加载状态（成功失败）
     */
    fun beginPay(context : FragmentActivity,amount:String, payWayBean: ChargeWayBean) {
        // The handler is built once and reused for every later payment.
        if (payHandler == null) {
            payHandler = payHandlerBuilder.build()
        }
        eventLoading.postValue(true)
        val taskChain = TaskChain()
        // The chain's map carries the amount and pay way under these keys for the tasks to use.
        taskChain.map["amount"] = amount
        taskChain.map["payway"] = payWayBean
        // Runs in the activity's lifecycleScope. The first lambda handles success, and the second
        // receives the error message, which is shown to the user through eventTip.
        payHandler!!.handleBySerial(context.lifecycleScope,
                taskChain,
                {
                    eventLoading.postValue(false)
                    LogUtils2.logWithTag("pay", "支付成功")
                },
                {
                    eventLoading.postValue(false)
                    eventTip.postValue(it)
                    LogUtils2.logWithTag("pay", "支付失败$it")
                })
    }

    fun initPayItem() {
        // The existing list is cleared and refilled in place. Each fixed option's label adds 元 to
        // its plain numeric amount, and the last entry is the input item with an empty amount.
        val array = eventChargeItems.value
        array?.clear()
        val list = array ?: arrayListOf()
        list.add(ChargeMoneyBeanV2("30元", "30", false))
        list.add(ChargeMoneyBeanV2("50元", "50", false))
        list.add(ChargeMoneyBeanV2("100元", "100", false))
        list.add(ChargeMoneyBeanV2("300元", "300", false))
        list.add(ChargeMoneyBeanV2("500元", "500", false))
        list.add(ChargeMoneyBeanV2("其他金额", "", true))
        eventChargeItems.postValue(list)
    }

    fun initPayWay() {
        var array = eventPayWays.value
        array = ArrayList<ChargeWayBean>(array ?: arrayListOf())
        array?.clear()
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().apiV2.getPayWays())
            .subscribe(object : ApiErrorObserver<List<ChargeWayBean>>() {
                override fun onSuccess(data: List<ChargeWayBean>?) {
                    val list = arrayListOf<ChargeWayBean>()
                    // 不展示快递员余额这种支付方式
                    data?.forEach { value ->
                        if (value.PaymentId != ChargeWayBean.TYPE_COURIER_MONEY) {
                            list.add(value)
                        }
                    }
                    // Nothing is posted when data is null. If every entry is filtered out, an
                    // empty list is posted.
                    data?.let {
                        eventPayWays.postValue(list)
                    }
                }
                // Request errors are surfaced to the user as a tip.
                override fun onError(code: Int, errorMsg: String) {
                    eventTip.postValue(errorMsg)
                }
            })
    }
}
