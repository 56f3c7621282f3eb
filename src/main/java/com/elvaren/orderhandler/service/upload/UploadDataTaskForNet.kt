/*
 * Pulls express orders from the app's own server page by page, sorts them into inbound, outbound
 * and exception-outbound batches, pushes each batch to a third-party carrier handler and reports
 * the per-order outcomes back to the own server. Work is triggered by EventBus events once
 * onCreate has registered the object. A push request walks the shared handlers map, which
 * reloadConfig fills from account configs, and starts beginPushExpress for each matching handler.
 * beginPushExpress calls fetchOrderList until a page comes back empty, then calls pushToHandler,
 * which awaits the three handler pushes in order, tallies successes and failures, calls
 * reportPushResults and posts a PushProcessEvent. The mutex guards the handlers map against a swap
 * during iteration.
 */
package com.elvaren.orderhandler.service.upload

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import app.log.Logger2
import com.elvaren.orderhandler.bean.event.HandlerLogEvent
import com.elvaren.orderhandler.bean.event.LoginEvent
import com.elvaren.orderhandler.bean.event.PushProcessEvent
import com.elvaren.orderhandler.bean.event.RequestLoginEvent
import com.elvaren.orderhandler.bean.event.RequestPushExpressEvent
import com.elvaren.orderhandler.bean.event.RequestReloadConfigEvent
import com.elvaren.orderhandler.bean.reponse.self.CompanyAccountInfo
import com.elvaren.orderhandler.bean.reponse.self.PushBean
import com.elvaren.orderhandler.bean.reponse.self.PushOrderData
import com.elvaren.orderhandler.bean.reponse.self.SelfOrderList
import com.elvaren.orderhandler.handler.BaseHandler
import com.elvaren.orderhandler.handler.bean.ExpressPushResult
import com.elvaren.orderhandler.handler.company.test.TestHandler
import com.elvaren.orderhandler.handler.company.tx.TXHandlerForNet
import com.elvaren.orderhandler.net.reponse.BaseSelfHttpSubscriber
import com.elvaren.orderhandler.service.UploadDataService
import com.elvaren.orderhandler.ui.config.SettingsActivity
import com.elvaren.orderhandler.utils.ui.LogUtils
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestSigner
import com.brirafen.admin.utils.UserGuard
import com.brirafen.basic.utils.expand.launchIO
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 处理快递订单上架的任务类
 */
class UploadDataTaskForNet(context: LifecycleService) : DefaultLifecycleObserver {

    /**
     * Shared by every instance: the factory table is built once, when the companion is first
     * initialized, so later changes to the test setting do not rebuild it.
     */
    companion object {
        // 先于 logTag 初始化, 因此此处打印时 logTag 尚未赋值
        private val handlerFactories = HashMap<String, BaseHandler.Fectory>().apply {
            // getTestValue picks the implementation: 0 selects the TX handler factory, and any
            // other value selects the test handler factory.
            val type = SettingsActivity.getTestValue()

            Logger2.error(logTag, "初始化第三方模块类型:$type")

            if (type == 0) {
                // Only channel key "1" is registered, so accounts or checkLogin requests for any
                // other channel get no handler.
                put("1", TXHandlerForNet.TXHandlerFectory())
            } else {
                put("1", TestHandler.HandlerFectory())
            }
        }

        val logTag = "orderhandler_task"
    }

    /**
     * Its lifecycleScope runs the paging loops and handler pushes, so that work is cancelled when
     * the service is destroyed.
     */
    val lifecycleService: LifecycleService = context

    /**
     * Maps an account's channel string to its handler; the value is null when no factory exists
     * for that channel. It is read and replaced only while mutex is held.
     */
    val handlers = HashMap<String, BaseHandler?>()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Registering here makes the @Subscribe methods below receive events only between the
        // owner's onCreate and onDestroy, so this object must be added as an observer of the
        // service lifecycle for any event to arrive.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Unregisters so a destroyed service stops receiving push, reload and login requests.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Bridges the HTTP subscriber to a suspended coroutine: each callback resumes cont once with a
     * list, and any error resumes it with an empty list and total 0, which the paging loop treats
     * as the last page.
     */
    private class OrderListCallback(
        private val cont: Continuation<SelfOrderList>
    ) : BaseSelfHttpSubscriber<SelfOrderList>() {
        override fun onError(errCode: Int, errorMsg: String) {
            cont.resume(SelfOrderList(emptyList(), 0L))
        }

        override fun onSuccess(data: SelfOrderList) {
            Logger2.error(logTag, "获取订单结果: ${Logger2.toJson4(data?.listData)}")
            // A null body is routed through onError so the caller still resumes, with the same
            // empty result as a failed request.
            if (data == null) {
                onError(0, "订单请求错误, 无法获取待上传列表")
            } else {
                cont.resume(data)
            }
        }
    }

    /**
     * Suspends until OrderListCallback resumes it. The status filter sent to the server is 2 when
     * only failed pushes are wanted, 0 when neither a target order id nor an express number is
     * given, and -1 otherwise. For example, onlyPushError false with targetOrderId "A1" sends -1,
     * while onlyPushError true overrides any target and sends 2.
     */
    suspend fun fetchOrderList(
        targetOrderId: String?,
        targetExpressNo: String?,
        pageIndex: Int,
        onlyPushError: Boolean
    ): SelfOrderList =
        suspendCoroutine { cont ->
            with(HttpApiHelper) {
                handleResponse(getInstance()
                    .apiV2
                    .getPushOrderList(
                        targetOrderId,
                        targetExpressNo,
                        if (onlyPushError) 2 else if (targetOrderId.isNullOrEmpty() && targetExpressNo.isNullOrEmpty()) 0 else -1,
                        pageIndex
                    ))
                    .subscribe(OrderListCallback(cont))
            }
        }

    /**
     * 分页获取待处理的数据列表, 获取完毕后推送到第三方平台
     * @param targetOrderId 指定的订单 id
     * @param targetExpressNo 指定的快递单号
     * @param date 待处理的日期
     * @param needIn 是否需要获取入库的数据
     * @param needOut 是否需要获取出库的数据
     * @param needErrorOut 是否需要获取异常出库的数据
     * @param onlyPushError 是否只获取 第三方平台出现了错误的订单数据
     */
    fun beginPushExpress(
        handler: BaseHandler,
        date: String,
        needIn: Boolean = true,
        needOut: Boolean = true,
        needErrorOut: Boolean = true,
        onlyPushError: Boolean = false,
        targetOrderId: String = "",
        targetExpressNo: String = ""
    ) {
        // Returns without logging anything when the handler is not logged in, so a caller that has
        // just tried loginForWait does nothing if that login failed.
        if (!handler.isLogin()) return
        EventBus.getDefault().post(HandlerLogEvent("开始处理订单"))
        LogUtils.e("开始处理订单, 入库(${needIn}), 出库(${needOut}), 异常出(${needErrorOut}), 仅失败(${onlyPushError})")

        // Starts at 0 and is incremented before each fetch, so the first request asks for page 1.
        var nowPage = 0
        // The method returns as soon as this coroutine is launched; paging and pushing continue in
        // the service scope after the caller, and any lock that caller holds, have moved on.
        lifecycleService.lifecycleScope.launchIO {
            // These lists accumulate across all pages; nothing is pushed until a page comes back
            // empty.
            var needInList = ArrayList<PushOrderData>()
            var needOutList = ArrayList<PushOrderData>()
            var needErrorOutList = ArrayList<PushOrderData>()

            while (true) {
                ++nowPage
                Logger2.error("orderhandler_task_pushorder", "处理第${nowPage}页")
                val orders = fetchOrderList(targetOrderId, targetExpressNo, nowPage, onlyPushError)

                // An empty page, or a failed request that yields one, ends paging. The whole
                // accumulated batch is then pushed once, or a no-orders end event is posted when
                // all three lists are empty.
                if (orders.listData.isNullOrEmpty()) {
                    val log = "待推送入库数${needInList.size}" +
                            ", 待推送出库数${needOutList.size}" +
                            ", 待推送出库异常数:${needErrorOutList.size}"
                    EventBus.getDefault().post(HandlerLogEvent(log))
                    LogUtils.e(log)
                    if (needInList.size + needOutList.size + needErrorOutList.size == 0) {
                        EventBus.getDefault()
                            .post(HandlerLogEvent("没有订单需要推送", isEnd = true))
                        return@launchIO
                    }
                    // A successCount of 0 means inbound success counting starts from zero for this
                    // run.
                    pushToHandler(
                        date,
                        handler,
                        needInList,
                        needOutList,
                        needErrorOutList,
                        0
                    )
                    break
                }

                // 将订单数据分类
                val subList = orders.listData!!
                // The if/else-if chain puts each order into at most one list. An order whose
                // inbound push has not succeeded never reaches the outbound checks, even when its
                // inbound status is then dropped in error-only mode.
                subList.forEach {
                    Logger2.error(
                        logTag,
                        "分配订单类型:${it.expressId} -> 大:${it.status}, 小:${it.subStatus}"
                    )

                    val pushChannelType = it.getPushChannelType()

                    // Inbound statuses 2 and -1 are always queued, 0 is queued only outside
                    // error-only mode, and any other value is skipped.
                    if (needIn && it.inPushStatus != 1) {
                        // 需要推送入库, 并且入库状态未成功, 则添加入库
                        when (it.inPushStatus) {
                            0 -> {
                                if (!onlyPushError) {
                                    needInList.add(it)
                                }
                            }
                            1, 2, -1 -> {
                                needInList.add(it)
                            }
                        }

                    } else if (needOut && pushChannelType == 2) {
                        // 需要推送出库并且推送渠道类型为 2, 需要入库状态为 1 才添加
                        if (it.inPushStatus != 1) return@forEach
                        // Outbound queueing needs a channel type of 2 and a successful inbound
                        // push (status 1). Example: inPushStatus 1, channel type 2, outPushStatus
                        // 0 and onlyPushError false puts the order in needOutList; with
                        // onlyPushError true the same order is dropped.
                        when (it.outPushStatus) {
                            0 -> {
                                if (!onlyPushError) {
                                    needOutList.add(it)
                                }
                            }
                            2, -1 -> {
                                needOutList.add(it)
                            }
                        }

                    } else if (needErrorOut) {
                        // 需要推送异常出库, 需要入库状态为 1 才添加
                        if (it.inPushStatus != 1) return@forEach
                        // This branch is reached when outbound is not requested or the channel
                        // type is not 2. So with needOut and needErrorOut both true, every
                        // inbound-successful order with another channel type is treated as an
                        // exception outbound. Statuses follow the same 0 / 2 / -1 rule as
                        // outbound.
                        when (it.outPushStatus) {
                            0 -> {
                                if (!onlyPushError) {
                                    needErrorOutList.add(it)
                                }
                            }
                            2, -1 -> {
                                needErrorOutList.add(it)
                            }
                        }
                    }
                }

                // 每查询一页后等待一段时间再查询下一页
                delay(5500)
            }
        }
    }

    /**
     * Suspends until the handler calls onResult, so the handler must call it exactly once: a
     * second resume of the same continuation throws, and no call leaves the caller suspended. An
     * empty list returns at once without touching the handler.
     */
    suspend fun pushInHandler(
        handler: BaseHandler,
        list: List<PushOrderData>
    ): List<ExpressPushResult> {
        return if (list.isNullOrEmpty()) {
            arrayListOf()
        } else {
            suspendCoroutine { cont ->
                lifecycleService.lifecycleScope.launchIO {
                    handler.expressIn(list, object : BaseHandler.OnExpressPushResult {
                        override fun onResult(results: List<ExpressPushResult>) {
                            cont.resume(results)
                        }
                    })
                }
            }
        }
    }

    /**
     * Same contract as pushInHandler, using the handler's expressOut.
     */
    suspend fun pushOutHandler(
        handler: BaseHandler,
        list: List<PushOrderData>
    ): List<ExpressPushResult> {
        return if (list.isNullOrEmpty()) {
            arrayListOf()
        } else {
            suspendCoroutine { cont ->
                lifecycleService.lifecycleScope.launchIO {
                    handler.expressOut(list, object : BaseHandler.OnExpressPushResult {
                        override fun onResult(results: List<ExpressPushResult>) {
                            cont.resume(results)
                        }
                    })
                }
            }
        }
    }

    /**
     * Same contract as pushInHandler, using the handler's expressError.
     */
    suspend fun pushErrorHandler(
        handler: BaseHandler,
        list: List<PushOrderData>
    ): List<ExpressPushResult> {
        return if (list.isNullOrEmpty()) {
            arrayListOf()
        } else {
            suspendCoroutine { cont ->
                lifecycleService.lifecycleScope.launchIO {
                    handler.expressError(list, object : BaseHandler.OnExpressPushResult {
                        override fun onResult(results: List<ExpressPushResult>) {
                            cont.resume(results)
                        }
                    })
                }
            }
        }
    }


    /**
     * Only logs the outcome of one report call; results are not retried or fed back into any
     * counter. Inside reportSuccess, data is the report batch, while the data parameter of
     * onSuccess is the server's Boolean answer.
     */
    private class PushCallback(private val data: ArrayList<PushBean>) :
        ApiErrorObserver<Boolean>() {
        override fun onError(errCode: Int, errorMsg: String) {
            Logger2.error(logTag, "推送自己平台失败: $errorMsg")
            LogUtils.e("推送平台(${data.size}单)失败: $errorMsg")
        }

        fun reportSuccess(result: Boolean) {
            LogUtils.e("推送平台(${data.size}单)成功: $result")
            Logger2.error(logTag, "推送自己平台成功: $result")
        }

        override fun onSuccess(data: Boolean?) {
            reportSuccess(data!!)
        }
    }

    /**
     * 上报推送结果给自己服务器
     */
    fun reportPushResults(channel: String, orders: List<ExpressPushResult>) {
        // Nothing is sent for an empty result list.
        if (orders.isNullOrEmpty()) return

        // The request starts from the user's standard request parameters, and their StationId is
        // copied into every PushBean.
        val baseParam = UserGuard.getRequestParams(MyApplication.getInstance())
        val stationId = baseParam["StationId"]
        val pushList = arrayListOf<PushBean>()
        orders.forEach {
            // Maps the handler outcome onto the server's push status: -1 stays -1, 1 stays 1, and
            // every other value, such as 0, becomes 2.
            val status = when (it.isSuccess) {
                -1 -> -1
                1 -> 1
                else -> 2
            }
            pushList.add(
                PushBean(
                    BillCode = it.expressCode.toString(),
                    StationId = stationId.toString(),
                    Channel = it.channel,
                    PushType = it.pushType,
                    PushStatus = status,
                    Remarks = "" + it.msg
                )
            )
        }

        if (pushList.isEmpty()) return

        // Copied into a map of nullable values so the Data list can be added alongside the base
        // parameters before signing.
        val baseParamMap: MutableMap<String, Any?> = HashMap()
        baseParam.keys.forEach {
            baseParamMap[it] = baseParam[it]
        }
        baseParamMap["Data"] = pushList
        // Signed after Data is put in, so the result list is part of what RequestSigner sees.
        RequestSigner.sign(baseParamMap, UserGuard.getDeviceId())

        // The call does not wait for the server's answer: the function returns before the server
        // replies, and PushCallback only logs the outcome.
        with(HttpApiHelper) {
            handleResponse(getInstance()
                .mainApi
                .reportPush(baseParamMap))
                .subscribe(PushCallback(pushList))
        }
    }

    /**
     * Pushes the three batches to the handler one after another, awaiting each before starting the
     * next. It then tallies counts, reports all results to the own server, and posts the end
     * events and a PushProcessEvent.
     */
    suspend fun pushToHandler(
        date: String,
        handler: BaseHandler,
        needInList: ArrayList<PushOrderData>? = null,
        needOutList: ArrayList<PushOrderData>? = null,
        needErrorOutList: ArrayList<PushOrderData>? = null,
        successCount: Long = 0
    ) {
        var successCount1 = 0L
        var totalCount = 0L
        var totalResult = ArrayList<ExpressPushResult>()
        EventBus.getDefault().post(
            HandlerLogEvent(
                "待推送入库数${needInList?.size}" +
                        ", 待推送出库数${needOutList?.size}" +
                        ", 待推送出库异常数:${needErrorOutList?.size}"
            )
        )

        LogUtils.e("推送: 开始推送第三方平台")

        // Null or empty lists are skipped without calling the handler and give an empty result
        // list.
        val inPushResult: List<ExpressPushResult> =
            if (needInList.isNullOrEmpty()) arrayListOf() else pushInHandler(handler, needInList)
        val outPushResult: List<ExpressPushResult> =
            if (needOutList.isNullOrEmpty()) arrayListOf() else pushOutHandler(handler, needOutList)
        val errorOutPushResult: List<ExpressPushResult> =
            if (needErrorOutList.isNullOrEmpty()) arrayListOf() else pushErrorHandler(handler, needErrorOutList)

        // All results, successful or not, are merged so that one report call covers the whole run.
        totalResult.addAll(inPushResult)
        totalResult.addAll(outPushResult)
        totalResult.addAll(errorOutPushResult)

        // 入库成功数(从传入的成功数开始累加)
        var currentInPushSize: Long = successCount
        // Only isSuccess == 1 counts as a success; every other value is saved to the log at level
        // 6 and counted as a failure. Example: successCount 10 and five results with three
        // successes give currentInPushSize 13 and an inbound failure count of 5 - (13 - 10) = 2.
        inPushResult.forEach {
            if (it.isSuccess == 1) {
                ++currentInPushSize
            } else {
                val service = "第三方(${handler.getConfig()?.channel})入库失败"
                LogUtils.saveLog(
                    "$service: ${it.expressCode} -> ${it.msg}",
                    6
                )
            }
        }

        // 本次失败数
        val curLocInPushFail = inPushResult.size - (currentInPushSize - successCount)

        // 出库成功数
        var currentOutPushSize: Long = 0
        // 本次失败数
        var curLocOutPushFail: Long = 0
        // When needOutList is null, the result list is already empty, so both counters stay 0
        // either way.
        if (needOutList != null) {
            outPushResult.forEach {
                if (it.isSuccess == 1) {
                    ++currentOutPushSize
                } else {
                    val service = "第三方(${handler.getConfig()?.channel})出库失败"
                    LogUtils.saveLog(
                        "$service: ${it.expressCode} -> ${it.msg}",
                        6
                    )
                }
            }
            curLocOutPushFail = outPushResult.size - currentOutPushSize
        }

        // 异常件
        var currentErrorOutPushSize: Long = 0
        // 本次失败数
        var curLocErrorOutPushFail: Long = 0
        if (needErrorOutList != null) {
            errorOutPushResult.forEach {
                if (it.isSuccess == 1) {
                    ++currentErrorOutPushSize
                } else {
                    val service = "第三方(${handler.getConfig()?.channel})异常件出库失败"
                    LogUtils.saveLog(
                        "$service: ${it.expressCode} -> ${it.msg}",
                        6
                    )
                }
            }
            curLocErrorOutPushFail = errorOutPushResult.size - currentErrorOutPushSize
        }

        // 出库/异常件出库的总成功件数
        successCount1 += currentOutPushSize + currentErrorOutPushSize
        // 入库/出库/异常件出库的总失败件数
        totalCount += curLocInPushFail + curLocErrorOutPushFail + curLocOutPushFail

        // At this point successCount1 holds outbound plus exception-outbound successes, and
        // totalCount holds the failures of all three batches. For example, 2 outbound and 1
        // exception success with failures of 2, 1 and 0 give 3 and 3.
        LogUtils.e("成功推送第三方(包含当天)入库${currentInPushSize}单, 出库${currentOutPushSize}单, 异常${currentErrorOutPushSize}单")

        EventBus.getDefault().post(HandlerLogEvent("开始上报推送结果"))

        // 上报给我们的服务器
        reportPushResults(handler.getConfig()?.channel.toString(), totalResult)

        // Reporting is not awaited, so these end events can be posted before the server has
        // answered; the 1500 ms delay only spaces the two end messages.
        EventBus.getDefault().post(HandlerLogEvent("推送已完成", 0, 0, "", true))
        delay(1500)
        EventBus.getDefault().post(HandlerLogEvent("推送结束: ${totalResult.size}单", 0, 0, "", true))

        // The inbound success count includes the passed-in successCount, the two 0L slots are
        // fixed, and the type is always reported as automatic, whatever kind of request started
        // the run.
        EventBus.getDefault().post(
            PushProcessEvent(
                handler.getConfig()?.id.toString(),
                date,
                true,
                currentInPushSize,
                0L,
                0L,
                curLocInPushFail,
                curLocOutPushFail,
                curLocErrorOutPushFail,
                successCount1,
                totalCount,
                RequestPushExpressEvent.TYPE_AUTO
            )
        )
    }

    @Subscribe
    fun expressEvent(event: RequestPushExpressEvent) {
        Logger2.error(logTag, "收到推送请求:${Logger2.toJson4(event)}")
        // needCheckEnable lets a caller skip the enabled-account check; when it is set, a disabled
        // account drops the request before any handler is touched.
        if (event.needCheckEnable) {
            if (!UploadDataService.isEnabled()) {
                Logger2.error(logTag, "账号未启用, 不推送")
                return
            }
        }
        lifecycleService.lifecycleScope.launchIO {
            // Holding the mutex keeps initHandlers from swapping the map during iteration. It
            // covers only login and dispatch, because beginPushExpress returns after launching its
            // loop, so runs for several channels page concurrently.
            mutex.withLock {
                handlers.entries.forEach entries@{
                    val handler = it.value ?: return@entries
                    val companyChannel = event.companyChannel
                    // A non-empty companyChannel restricts the request to the handler registered
                    // under that channel key; otherwise every non-null handler is processed.
                    if (!companyChannel.isNullOrEmpty()) {
                        if (companyChannel != it.key) return@entries
                    }
                    if (!handler.isLogin()) {
                        // 未登录, 重新尝试登录
                        Logger2.error(logTag, "渠道还未登录:${Logger2.toJson4(it)}")
                        // Waits for the login attempt to finish; beginPushExpress checks isLogin
                        // again and skips the handler if the login still failed.
                        handler.loginForWait()
                    }
                    // Called directly, this launches its own coroutine, which waits for the mutex.
                    // The login-state broadcast therefore runs only after this loop releases the
                    // lock, instead of re-entering it, and one broadcast is queued for each
                    // handler processed here.
                    requestLoginState(RequestLoginEvent())
                    when (event.type) {
                        // IN pushes inbound only. OUT pushes outbound and exception outbound. AUTO
                        // pushes everything and is the only type that passes the target order id
                        // and express id. ERROR pushes everything but only failed orders. TEST
                        // hands event.data to beginTest, and any other type does nothing.
                        RequestPushExpressEvent.TYPE_IN -> {
                            beginPushExpress(
                                handler,
                                event.date,
                                needIn = true,
                                needOut = false,
                                needErrorOut = false,
                                onlyPushError = false,
                                "", ""
                            )
                        }
                        RequestPushExpressEvent.TYPE_OUT -> {
                            beginPushExpress(
                                handler,
                                event.date,
                                needIn = false,
                                needOut = true,
                                needErrorOut = true,
                                onlyPushError = false,
                                "", ""
                            )
                        }
                        RequestPushExpressEvent.TYPE_AUTO -> {
                            beginPushExpress(
                                handler,
                                event.date,
                                needIn = true,
                                needOut = true,
                                needErrorOut = true,
                                onlyPushError = false,
                                event.targetOrderId,
                                event.targetExpressId
                            )
                        }
                        RequestPushExpressEvent.TYPE_ERROR -> {
                            beginPushExpress(
                                handler,
                                event.date,
                                needIn = true,
                                needOut = true,
                                needErrorOut = true,
                                onlyPushError = true,
                                "",
                                ""
                            )
                        }
                        RequestPushExpressEvent.TYPE_TEST -> {
                            beginTest(handler, event.data)
                        }
                    }
                }
            }

        }
    }

    /**
     * Runs in GlobalScope rather than the service scope, so the test keeps going even if the
     * service is destroyed; a handler that is not logged in is skipped.
     */
    fun beginTest(handler: BaseHandler, data: String) {
        if (!handler.isLogin()) return
        GlobalScope.launch(Dispatchers.IO) {
            handler.test(data)
        }
    }

    /**
     * Builds a separate handler just to validate credentials, and that handler is never added to
     * handlers. The callback runs on an IO thread after the login attempt, but on the caller's
     * thread, before returning, when the channel is unsupported.
     */
    fun checkLogin(
        channel: Int,
        account: String,
        password: String,
        callback: (result: Boolean, msg: String?) -> Unit
    ) {
        Logger2.error(logTag, "开始验证登录: ${channel} -> ($account,******)")
        // The numeric channel is looked up as a string key, so only channels registered in
        // handlerFactories are supported.
        val handler = handlerFactories["${channel}"]?.createHandler()

        if (handler != null) {
            // Only the account, password and channel come from the arguments; every other field is
            // a fixed value.
            val config = CompanyAccountInfo(
                account,
                password,
                "",
                "true",
                "",
                "${channel}",
                "",
                0,
                null,
                0,
                ""
            )

            handler.setConfig(config)
        }

        if (handler != null) {
            GlobalScope.launch(Dispatchers.IO) {
                // A null result means success; any non-null value is taken as the error message
                // and passed to the callback.
                val loginResult = handler.loginForWait()
                if (loginResult == null) {
                    callback(true, "")
                } else {
                    callback(false, loginResult)
                }
            }
        } else {
            callback(false, "不支持的渠道类型: $channel")
            Logger2.error(logTag, "不支持的渠道类型: ${channel} -> ($account,******)")
        }
    }

    /**
     * A non-reentrant coroutine lock guarding handlers; code that holds it must not lock it again
     * in the same coroutine.
     */
    val mutex = Mutex()

    /**
     * Builds the new map outside the lock and swaps it in under the lock, so readers see either
     * the old set or the complete new one. The swap is launched, not awaited, so handlers may
     * still hold the old set when this returns. Accounts sharing a channel keep only the last one,
     * and an unknown channel maps to null.
     */
    fun initHandlers(accounts: List<CompanyAccountInfo>) {
        val newHandlers = HashMap<String, BaseHandler?>()
        accounts.forEach { config ->
            // 创建自定义的Handler执行登录
            val handler = handlerFactories[config.channel]?.createHandler()
            handler?.setConfig(config)

            Logger2.error(logTag, "快递公司映射:${config.id}, ${config.channel} -> $handler")
            newHandlers[config.channel] = handler
        }
        GlobalScope.launch {
            mutex.withLock {
                handlers.clear()
                handlers.putAll(newHandlers)
            }
        }
    }

    @Subscribe
    fun reloadConfig(event: RequestReloadConfigEvent) {
        // Reloads the whole set: handlers for channels missing from event.accounts are dropped.
        initHandlers(event.accounts)
    }

    @Subscribe
    fun requestLoginState(event: RequestLoginEvent) {
        Logger2.error(
            "orderhandler_task_login",
            "收到登录请求${Logger2.toJson4(event)}"
        )
        GlobalScope.launch {
            mutex.withLock {
                // accountId is compared against the map key, which is the channel, so a non-empty
                // accountId selects at most one handler.
                handlers.entries.forEach {

                    // accountId不为空, 说明是单独请求某一个渠道, 并且渠道匹配, 则响应某个渠道的操作
                    if (!event.accountId.isNullOrEmpty() &&
                        event.accountId != it.key
                    ) return@forEach

                    // Reports the state before acting: 2 when the handler is logged in, and -1
                    // when it is not or is null.
                    EventBus.getDefault()
                        .post(LoginEvent(it.key, if (it.value?.isLogin() == true) 2 else -1))
                    // Login or logout runs in its own coroutine, so it is not awaited while the
                    // lock is held, and its outcome is not reflected in the state just posted.
                    // Other request types only get the state broadcast.
                    GlobalScope.launch {
                        when (event.type) {
                            RequestLoginEvent.TYPE_DO_LOGIN -> {
                                it.value?.login()
                            }
                            RequestLoginEvent.TYPE_DO_LOGOUT -> {
                                it.value?.logout()
                            }
                        }
                    }
                }
            }
        }
    }
}
