package com.elvaren.orderhandler.handler.company.tx

import android.os.Build
import android.text.TextUtils
import app.log.Logger2
import app.storage.mergeNumbers
import app.storage.SharedCache
import com.brirafen.admin.db.bean.CustomerBean
import com.brirafen.admin.db.bean.PageParentBean
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.basic.core.BaseApplication
import com.elvaren.orderhandler.bean.event.HandlerLogEvent
import com.elvaren.orderhandler.bean.event.LoginEvent
import com.elvaren.orderhandler.bean.reponse.self.CompanyAccountInfo
import com.elvaren.orderhandler.bean.reponse.self.PushOrderData
import com.elvaren.orderhandler.bean.reponse.tx.ExpressInResult
import com.elvaren.orderhandler.bean.reponse.tx.ExpressOutResult
import com.elvaren.orderhandler.bean.reponse.tx.TXExpressRequest
import com.elvaren.orderhandler.bean.reponse.tx.TXUserDetail
import com.elvaren.orderhandler.bean.reponse.tx.TxExpressInfo
import com.elvaren.orderhandler.bean.reponse.tx.UserLoginInfo
import com.elvaren.orderhandler.handler.BaseHandler
import com.elvaren.orderhandler.handler.bean.BaseUserInfo
import com.elvaren.orderhandler.handler.bean.ExpressPushResult
import com.elvaren.orderhandler.net.HttpApiHelper
import com.elvaren.orderhandler.net.api.TxService
import com.elvaren.orderhandler.net.reponse.BaseSelfHttpSubscriber
import com.elvaren.orderhandler.net.reponse.BaseTXHttpSubscriber
import com.elvaren.orderhandler.net.request.ExpressRequestHelper
import com.elvaren.orderhandler.utils.ui.LogUtils
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import com.brirafen.admin.net.HttpApiHelper as DiyiHttpApiHelper

class TXHandlerForNet : BaseHandler, TuxiInterceptor.HeaderCreater {
    companion object {
        val TAG = "orderhandler_tx"
        /**
         * One shared instance is created lazily under a lock. TXHandlerFectory builds separate
         * instances that keep their own login state.
         */
        val instance: TXHandlerForNet by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            TXHandlerForNet()
        }

        /**
         * The device id is read from SharedCache under "deviceid". A random UUID is stored on
         * first use, so the same id is sent on every later launch.
         */
        val deviceId: String? by lazy {
            var deviceId =
                SharedCache.getString(BaseApplication.app, "deviceid", "")
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString()
                SharedCache.putString(
                    BaseApplication.app, "deviceid", deviceId
                )
            }
            deviceId
        }
    }

    /**
     * Switching accounts drops the old login, so isLogin() is false until login succeeds again.
     * The API is rebuilt with an interceptor that takes its headers from this instance.
     */
    override fun setConfig(user: CompanyAccountInfo) {
        this.loginConfig = user
        this.loginedUserInfo = null
        this.loginedUserDetail = null
        Logger2.error(TAG, "配置兔喜账户" + user.accountName)
        apiTX = HttpApiHelper.instance.createTxApi(TuxiInterceptor(this))
    }

    override fun getConfig(): CompanyAccountInfo? {
        return loginConfig
    }

    /**
     * Returns null until the login call has succeeded. username and userId both carry userId, and
     * a missing token becomes the text "null".
     */
    override fun getLoginInfo(): BaseUserInfo? {
        if (loginedUserInfo == null) {
            return null
        }
        val userInfo = BaseUserInfo()
        userInfo.username = loginedUserInfo?.userId.toString()
        userInfo.userId = loginedUserInfo?.userId.toString()
        userInfo.token = loginedUserInfo?.accessToken.toString()
        return userInfo
    }

    /**
     * Without a config this falls back to 0.
     */
    override fun getMaxWidght(): Int {
        return loginConfig?.rate ?: 0
    }

    /**
     * Login success alone is not enough: the staff detail must also have arrived, because
     * queryPhoneInfo needs its depotCode.
     */
    override fun isLogin(): Boolean {
        return loginedUserInfo != null && loginedUserDetail != null
    }

    /**
     * This returns as soon as the request is subscribed, without waiting for the result. Progress
     * goes out as LoginEvent 1 (started), -1 (failed) and 2 (staff detail loaded).
     */
    override suspend fun login() {
        Logger2.errorWithStack(TAG, "开始登录兔喜账户" + loginConfig?.accountName)
        if (loginConfig == null) {
            return
        }
        //开始登录
        loginConfig?.let { EventBus.getDefault().post(LoginEvent(it.id, 1)) }
        // The device id and app version come from the same header map the interceptor sends, so
        // the body and headers agree. Token headers are absent here because loginedUserInfo is
        // still null after setConfig.
        var headers = getBaseHeader()
        HttpApiHelper.handleResponse(
            apiTX?.accountLogin(
                ExpressRequestHelper.encryptCredentials(
                    loginConfig!!.accountName, loginConfig!!.accountPwd
                ), "" + headers["x-Device-Id"], null, null, "app", headers["X-App-Version"], null, null, null, null
            )
        ).subscribe(object : BaseTXHttpSubscriber<UserLoginInfo>() {
            override fun onError(errorCode: Int, errorMsg: String) {
                loginedUserInfo = null
                loginConfig?.let { EventBus.getDefault().post(LoginEvent(it.id, -1)) }
            }

            override fun onSuccess(userinfo: UserLoginInfo) {
                loginedUserInfo = userinfo
                Logger2.error(TAG, "登录成功: " + userinfo.userId)
                getStaffInfo(userinfo)
            }
        })
    }

    override suspend fun logout() {
    }

    /**
     * Bills are sent one at a time, and each response is awaited before the next request. A
     * progress event follows every bill, and all results are delivered together at the end.
     */
    override suspend fun expressOut(list: List<PushOrderData>, result1: BaseHandler.OnExpressPushResult) {
        if (!isLogin()) {
            Logger2.error(TAG, "还未登录")
            return
        }
        EventBus.getDefault().post(
            HandlerLogEvent("推送: 开始推送兔喜生活(出库)", list.size, 0)
        )
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var list1: ArrayList<ExpressPushResult> = ArrayList()
        for (data in list) {
            // An orderOutTime that is missing or not "yyyy-MM-dd HH:mm:ss" falls back to the
            // current time. The time is sent as epoch milliseconds.
            var time = try {
                val date = sdf.parse(data.orderOutTime)
                date.time
            } catch (e: Exception) {
                System.currentTimeMillis()
            }

            var result = suspendCoroutine<ExpressOutResult> { cont ->
                HttpApiHelper.handleResponse(
                    apiTX?.stockOutbound(data.billCode.toString(), "", time.toString())
                ).subscribe(object :
                    BaseTXHttpSubscriber<ExpressOutResult>() {
                    override fun onError(errorCode: Int, errorMsg: String) {
                        // An error text containing "未入库" sets the third constructor argument.
                        var reentry = errorMsg.contains("未入库")
                        LogUtils.saveLog("兔喜:出库接口错误:" + errorMsg, 6);
                        cont.resume(
                            ExpressOutResult(
                                data.billCode.toString(), errorMsg, reentry, errorCode.toString()
                            )
                        )
                    }

                    override fun onSuccess(result: ExpressOutResult) {
                        // A reply saying the bill is not inbound ("未入库") is counted as success, so
                        // it is not reported as a failed push.
                        if (!result.status && result.failReason.toString().contains("未入库")) {
                            result.status = true
                        }
                        cont.resume(result)
                    }
                })
            }

            // A failure whose reason contains "重复" also counts as success. Result codes are 1 for
            // success and -1 for failure.
            var status = result.status;
            if (!status) {
                status = result.failReason.toString().contains("重复")
            }
            list1.add(
                ExpressPushResult(
                    data.channel ?: 0,
                    data.orderId ?: "",
                    data.billCode.toString(),
                    ExpressPushResult.PUSHTYPE_OUT,
                    if (status) 1 else -1,
                    result?.failReason ?: ""
                )
            )
            EventBus.getDefault().post(
                HandlerLogEvent("推送: 开始推送兔喜生活(出库)", list.size, list1.size)
            )
        }
        result1.onResult(list1)
    }

    /**
     * Suspends until both the login and the staff-detail lookup finish. Returns null on success,
     * otherwise the error message to show.
     */
    override suspend fun loginForWait(): String? {
        return suspendCoroutine<String?> { cont ->
            Logger2.errorWithStack(TAG, "开始阻塞式登录兔喜账户" + loginConfig?.accountName)
            if (loginConfig == null) {
                cont.resume("未配置登录账户")
                return@suspendCoroutine
            }
            //开始登录
            loginConfig?.let { EventBus.getDefault().post(LoginEvent(it.id, 1)) }
            var headers = getBaseHeader()
            HttpApiHelper.handleResponse(
                apiTX?.accountLogin(
                    ExpressRequestHelper.encryptCredentials(
                        loginConfig!!.accountName, loginConfig!!.accountPwd
                    ),
                    "" + headers["x-Device-Id"],
                    null,
                    null,
                    "app",
                    headers["X-App-Version"],
                    null,
                    null,
                    null,
                    null
                )
            )
                .subscribe(object : BaseTXHttpSubscriber<UserLoginInfo>() {
                    override fun onError(errorCode: Int, errorMsg: String) {
                        cont.resume(errorMsg)
                        loginedUserInfo = null
                        loginConfig?.let { EventBus.getDefault().post(LoginEvent(it.id, -1)) }
                    }

                    override fun onSuccess(userinfo: UserLoginInfo) {
                        loginedUserInfo = userinfo
                        Logger2.error(TAG, "登录成功: " + userinfo.userId)
                        // The result comes back only after the staff detail is stored, so
                        // isLogin() is already true when this returns null.
                        getStaffInfo(userinfo) { succ, msg ->
                            if (succ) cont.resume(null)
                            else cont.resume(msg)
                        }
                    }
                })
        }
    }

    /**
     * Same per-bill flow as expressOut, but through the retreat endpoint. Only "未入库" is treated as
     * success here.
     */
    override suspend fun expressError(
        orders: List<PushOrderData>, result1: BaseHandler.OnExpressPushResult
    ) {
        if (!isLogin()) {
            Logger2.error(TAG, "还未登录")
            return
        }
        EventBus.getDefault().post(
            HandlerLogEvent("推送: 开始推送兔喜生活(异常件)", orders.size, 0)
        )
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val list = ArrayList<ExpressPushResult>()
        for (data in orders) {
            var time = try {
                val date = sdf.parse(data.orderOutTime)
                date.time
            } catch (e: Exception) {
                System.currentTimeMillis()
            }

            val result = suspendCoroutine<ExpressOutResult> { cont ->
                HttpApiHelper.handleResponse(
                    apiTX?.retreatsOutbound(
                        data.billCode.toString(), takeDate = time.toString()
                    )
                )
                    .subscribe(object : BaseTXHttpSubscriber<ExpressOutResult>() {
                        override fun onError(errorCode: Int, errorMsg: String) {
                            var reentry = errorMsg.contains("未入库")
                            LogUtils.saveLog("兔喜:异常件出库接口错误:" + errorMsg, 6);
                            cont.resume(
                                ExpressOutResult(
                                    data.billCode.toString(), errorMsg, reentry, errorCode.toString()
                                )
                            )
                        }

                        override fun onSuccess(result: ExpressOutResult) {
                            if (!result.status && result.failReason.toString().contains("未入库")) {
                                result.status = true
                            }
                            cont.resume(result)
                        }
                    })
            }

            list.add(
                ExpressPushResult(
                    data.channel ?: 0,
                    data.orderId ?: "",
                    data.billCode.toString(),
                    ExpressPushResult.PUSHTYPE_ERROR,
                    if (result.status) 1 else -1,
                    result?.failReason ?: ""
                )
            )
            EventBus.getDefault().post(
                HandlerLogEvent("推送: 开始推送兔喜生活(异常件)", orders.size, list.size)
            )
        }
        result1.onResult(list)
    }

    /**
     * On failure loginedUserInfo stays set but isLogin() remains false. LoginEvent 2 is posted
     * only after the detail is stored.
     */
    fun getStaffInfo(
        userInfo: UserLoginInfo, callback: ((Boolean, String) -> Unit)? = null
    ) {
        HttpApiHelper.handleResponse(apiTX?.getStaffDetail(userInfo.staffCode.toString()))
            .subscribe(object : BaseTXHttpSubscriber<TXUserDetail>() {
                override fun onError(errorCode: Int, errorMsg: String) {
                    callback?.invoke(false, errorMsg)
                    Logger2.error(TAG, "获取用户信息失败:" + errorMsg)
                }

                override fun onSuccess(userDetail: TXUserDetail) {
                    loginedUserDetail = userDetail
                    Logger2.error(TAG, "获取用户信息成功: " + Logger2.toJson4(loginedUserDetail))
                    callback?.invoke(true, "")
                    loginConfig?.let { EventBus.getDefault().post(LoginEvent(it.id, 2)) }
                }
            })
    }

    /**
     * Counts every bill that gets past the empty-billCode check in expressIn. It is never reset.
     */
    var handlerCount = 0;

    /**
     * Builds one request per bill and sends them all in a single batch. Bills with an empty
     * billCode are skipped and get no result at all. Results are matched back through orders,
     * which is keyed by billCode, so a repeated billCode keeps the last order.
     */
    override suspend fun expressIn(list: List<PushOrderData>, result1: BaseHandler.OnExpressPushResult) {
        if (!isLogin()) {
            Logger2.error(TAG, "还未登录")
            return
        }
        EventBus.getDefault().post(
            HandlerLogEvent("推送: 开始推送兔喜生活(入库)", list.size, 0)
        )
        Logger2.error(TAG, "开始兔喜入库")
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val txlist: ArrayList<TXExpressRequest> = ArrayList()
        val orders: HashMap<String, PushOrderData> = HashMap()
        val retList = ArrayList<ExpressPushResult>()
        for (data in list) {
            if (TextUtils.isEmpty(data.billCode)) continue
            orders[data.billCode!!] = data
            val millis = try {
                sdf.parse(data.orderInTime).time
            } catch (e: Exception) {
                System.currentTimeMillis()
            }

            val createData = Date(millis)
            handlerCount++
            // 取件码格式化为 xx-xx-xxxx, 失败时使用原值
            val pickupCodePass = data.pickupCode
            // "12345678" becomes "12-34-5678". A code shorter than 8 characters throws and is sent
            // unchanged.
            val pickupCode = try {
                "${pickupCodePass?.substring(0, 2)}-${
                    pickupCodePass?.substring(
                        2, 4
                    )
                }-${pickupCodePass?.substring(4, 8)}"
            } catch (e: Exception) {
                pickupCodePass.toString()
            }

            // One lookup per bill, made in sequence. A failed lookup gives null and takes the
            // fallback path below.
            var queryPhoneInfo = queryPhoneInfo(data)
            var defaultReceiveMan = queryPhoneInfo?.defaultReceiveMan
            var bean: TXExpressRequest? = null
            // defaultReceiveMan takes priority, then the first entry of receiveManModelList.
            if (defaultReceiveMan != null) {
                Logger2.error(TAG, "兔喜defaultReceiveMan存在")
                bean = TXExpressRequest(
                    data.billCode.toString(), receiveManMobile = defaultReceiveMan?.phone.toString(),
                    receiveMan = defaultReceiveMan?.name.toString(),
                    mobileChannel = defaultReceiveMan.mobileChannel!!,
                    scanDate = millis,
                    expressCompanyCode = ExpressRequestHelper.getExpressCode(data.expressName.toString()).toString(),
                    takeCode = pickupCode
                )
            } else {
                var receiveManModelList = queryPhoneInfo?.receiveManModelList
                if (receiveManModelList != null && receiveManModelList.isNotEmpty()) {
                    Logger2.error(TAG, "兔喜dreceiveManModelList存在")
                    var receiveManModel = receiveManModelList.get(0)
                    bean = TXExpressRequest(
                        data.billCode.toString(),
                        receiveManMobile = receiveManModel?.phone.toString(),
                        receiveMan = receiveManModel?.name.toString(),
                        mobileChannel = receiveManModel.mobileChannel!!,
                        scanDate = millis,
                        expressCompanyCode = ExpressRequestHelper.getExpressCode(data.expressName.toString()).toString(),
                        takeCode = pickupCode
                    )
                } else {
                    Logger2.error(TAG, "无兔喜记录")
                }
            }

            // With no lookup result, outMobile is used if it is a valid mobile number, otherwise
            // the bill fails locally. A mobileChannel other than 11 is sent as looked up. Channel
            // 11 goes through phone merging first.
            if (bean == null || bean.mobileChannel != 11) {
                if (bean == null) {
                    if (OrderValidator.isValidMobile(data.outMobile)) {
                        // Both mobile and name carry outMobile, and mobileChannel is set to 11.
                        txlist.add(
                            TXExpressRequest(
                                data.billCode.toString(),
                                receiveManMobile = "${data.outMobile}",
                                receiveMan = "${data?.outMobile}",
                                mobileChannel = 11,
                                scanDate = millis,
                                expressCompanyCode = ExpressRequestHelper.getExpressCode(data.expressName.toString()).toString(),
                                takeCode = pickupCode
                            )
                        );
                    } else {
                        retList.add(
                            ExpressPushResult(
                                data.channel ?: 0,
                                data.orderId ?: "",
                                data.billCode ?: "",
                                ExpressPushResult.PUSHTYPE_IN,
                                -1,
                                "无法获取兔喜订单详情, 无法推送"
                            )
                        )
                    }
                } else {
                    txlist.add(bean);
                }
            } else {
                Logger2.error(TAG, "开始拼接手机号");

                // The looked-up number is combined with outMobile. If no merge is found the bill
                // fails with -1 and is left out of the batch.
                val queryDiyiUserInfo = queryDiyiUserInfo(
                    bean?.receiveManMobile.toString(), "${data?.outMobile}"
                )
                if (queryDiyiUserInfo  == null   ) {
                    retList.add(
                        ExpressPushResult(
                            data.channel ?: 0,
                            data.orderId ?: "",
                            data.billCode ?: "",
                            ExpressPushResult.PUSHTYPE_IN,
                            -1,
                            "mobileChannel11手机号拼接错误" + bean?.receiveManMobile + "_" + data?.outMobile + "无法推送"
                        )
                    )

                } else {
                    Logger2.error(TAG, "拼接手机号完成:" + queryDiyiUserInfo);
                    bean.receiveManMobile = queryDiyiUserInfo.toString();
                    txlist.add(bean);
                }

            }
        }




        // null means there was nothing to send or no request body could be built. In that case
        // only the locally built results are returned.
        var tuxiMultiExpressIn = tuxiMultiExpressIn(txlist, orders)
        if (tuxiMultiExpressIn != null) {
            retList.addAll(tuxiMultiExpressIn)
        }
        // retList.size can be smaller than list.size, because skipped bills and bills dropped
        // before sending have no entry.
        EventBus.getDefault().post(
            HandlerLogEvent(
                "推送: 开始推送兔喜生活(入库)", list.size, retList.size
            )
        )
        Logger2.error(
            TAG, "推送兔喜入库完成:" + Logger2.toJson4(retList)
        )
        result1.onResult(retList)
    }

    override suspend fun test(orderId: String) {
        var queryPhoneInfo = queryPhoneInfo(
            PushOrderData(
                billCode = orderId, expressName = "中通"
            )
        )
    }

    /**
     * depotCode comes from the staff detail and is empty if that is missing. Any error resolves to
     * null rather than throwing.
     */
    suspend fun queryPhoneInfo(data: PushOrderData): TxExpressInfo? {
        return suspendCoroutine {
            HttpApiHelper.handleResponse(
                apiTX?.queryWaybillInfo(
                    "${loginedUserDetail?.depotCode ?: ""}",
                    data.billCode ?: "",
                    ExpressRequestHelper.getExpressCode(data.expressName.toString()).toString()
                )
            ).subscribe(object : BaseTXHttpSubscriber<TxExpressInfo>() {
                override fun onError(errorCode: Int, errorMsg: String) {
                    Logger2.error(TAG, "获取订单失败:" + errorMsg)
                    it.resume(null)
                }

                override fun onSuccess(bean: TxExpressInfo) {
                    Logger2.error(TAG, "获取订单信息结果: " + bean)
                    it.resume(bean)
                }
            })
        }
    }

    var loginConfig: CompanyAccountInfo? = null

    //登录的账户对象
    var loginedUserInfo: UserLoginInfo? = null

    //用户详细
    var loginedUserDetail: TXUserDetail? = null

    //用于接口调用的API
    var apiTX: TxService? = null

    //********************************************************************************************公共************************************************************************
    class TXHandlerFectory : BaseHandler.Fectory {
        override fun createHandler(): BaseHandler {
            return TXHandlerForNet();
        }

    }

    /**
     * The app version "4.40.1" appears in both User-Agent and X-App-Version, so change both
     * together. Token, user id and union id headers are added only after login.
     */
    override fun getBaseHeader(): HashMap<String, String> {
        // 请求头
        val mHeaders = HashMap<String, String>()
        mHeaders["X-Ca-Version"] = "1"
        mHeaders["User-Agent"] =
            "Android:" + Build.VERSION.RELEASE + " ;V9 ;Android; Version 4.40.1"
        mHeaders["X-App-Version"] = "4.40.1"
        mHeaders["x-Device-Id"] = deviceId.toString()
        mHeaders["Host"] = "ztwjgateway.zto.com"
        mHeaders["Pragma"] = "no-cache"
        mHeaders["Cache-Control"] = "no-cache"
        mHeaders["Content-Type"] = "application/x-www-form-urlencoded"
        loginedUserInfo?.let { userInfo ->
            mHeaders["X-Iam-Token"] = userInfo.accessToken.toString()
            mHeaders["X-Userid"] = userInfo.userId.toString()
            mHeaders["X-Unionid"] = userInfo.unionId.toString()
        }
        return mHeaders
    }

    /**
     * Returns null for an empty list or when buildRequestBody gives null.
     */
    suspend fun tuxiMultiExpressIn(
        list: List<TXExpressRequest>, orders: HashMap<String, PushOrderData>
    ): List<ExpressPushResult>? {
        return suspendCoroutine<List<ExpressPushResult>?> {
            if (list.isEmpty()) {
                it.resume(null)
                return@suspendCoroutine
            }

            val rootbuffer = Gson().toJson(list)
            val requestBody = ExpressRequestHelper.buildRequestBody(rootbuffer)
            if (requestBody == null) {
                it.resume(null)
                return@suspendCoroutine
            }
            Logger2.error(TAG, "开始推送兔喜入库:" + Logger2.toJson4(list))
            HttpApiHelper.handleResponse(apiTX?.batchInbound(requestBody))
                .subscribe(object : BaseTXHttpSubscriber<List<ExpressInResult>>() {
                    override fun onError(errorCode: Int, errorMsg: String) {
                        Logger2.error(TAG, "入库失败:" + errorMsg)
                        LogUtils.saveLog("兔喜:入库接口错误:" + errorMsg, 6);
                        // A failed batch call marks every bill with status 0, not -1, so callers
                        // can tell a transport failure from a per-bill rejection.
                        var tuxiMultiExpressIn = ArrayList<ExpressPushResult>()
                        for (item in list) {
                            val itemOrder = orders[item.billCode]
                            tuxiMultiExpressIn.add(
                                ExpressPushResult(
                                    itemOrder?.channel ?: 0,
                                    itemOrder?.orderId ?: "",
                                    item.billCode.toString(),
                                    ExpressPushResult.PUSHTYPE_IN,
                                    0,
                                    errorMsg
                                )
                            )
                        }
                        it.resume(tuxiMultiExpressIn)
                    }

                    override fun onSuccess(result: List<ExpressInResult>) {
                        Logger2.error(TAG, "入库结束: " + Logger2.toJson4(result))
                        var tuxiMultiExpressIn = ArrayList<ExpressPushResult>()
                        for (item in result) {
                            var s = item.status
                            // A bill reported as already in stock ("库中已存在") counts as success.
                            if (!s) {
                                s = item?.failReason.toString().contains("库中已存在")
                            }
                            // A billCode not found in orders gets channel 0 and an empty orderId.
                            val itemOrder = orders[item?.billCode]
                            tuxiMultiExpressIn.add(
                                ExpressPushResult(
                                    itemOrder?.channel ?: 0,
                                    itemOrder?.orderId ?: "",
                                    item.billCode.toString(),
                                    ExpressPushResult.PUSHTYPE_IN,
                                    if (s) 1 else -1,
                                    item?.failReason ?: ""
                                )
                            )
                        }
                        it.resume(tuxiMultiExpressIn)
                    }
                })
        }
    }

    /**
     * A local merge is tried first. If it gives nothing, the customer list is searched with
     * dyPhone stripped of '*'. The first customer whose number merges is used, and null means no
     * match or a request error.
     */
    suspend fun queryDiyiUserInfo(
        txPhone: String,
        dyPhone: String,
    ): String? {
        //先快速拼接
        var mld = mergeNumbers(
            txPhone, dyPhone
        )
        if (!TextUtils.isEmpty(mld)) {
            return mld;
        }
        //再通过用户数据拼接
        return suspendCoroutine { cont ->
            Logger2.error(TAG, "开始通过dy用户数据拼接手机号: " + "(" + dyPhone + ", $txPhone)" + "->" + dyPhone.replace("*",""))
            DiyiHttpApiHelper.handleResponse(
                DiyiHttpApiHelper.instance.apiV2.queryCustomerList(dyPhone.replace("*",""), "1")
            )
                .subscribe(object : BaseSelfHttpSubscriber<PageParentBean<CustomerBean>>() {
                    override fun onError(errorCode: Int, errorMsg: String) {
                        cont.resume(null)
                    }

                    override fun onSuccess(t: PageParentBean<CustomerBean>) {
                        t.listData?.forEach {
                            Logger2.error(TAG, "开始拼接用户详情手机号: " + "(" + it.customerMobile + ", $txPhone)" + "->" + dyPhone.replace("*",""))
                            var mld = mergeNumbers(
                                txPhone, it.customerMobile, false
                            )
                            if (!TextUtils.isEmpty(mld)) {
                                cont.resume(mld)
                                return
                            }
                        }
                        cont.resume(null)
                    }
                })
        }
    }
}
