package com.brirafen.admin.utils

import android.app.Application
import android.content.Context
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

/**
 * # 友盟统计工具
 */
object AuthUtils {

    /**
     * Set by init or preInit. onEvent passes it to MobclickAgent, so it is null until one of them
     * has run.
     */
    private var application: Application? = null

    /** Tenant of the signed-in account; onEvent sends it with each event. */
    private var tenantId: String = ""

    fun setTenantId(tenantId: String?) {
        this.tenantId = tenantId.orEmpty()
        application?.getSharedPreferences("auth_info", Context.MODE_PRIVATE)?.edit()?.putString("tenantId", this.tenantId)?.apply()
    }

    /** Takes the tenant saved at the last login (once the SDK is set up). */
    fun loadAuthInfo() {
        application?.getSharedPreferences("auth_info", Context.MODE_PRIVATE)?.getString("tenantId", null)?.let { tenantId = it }
    }

    /**
     * 初始化友盟统计
     */
    fun init(application: Application, appKey: String, channel: String) {
        this.application = application
        UMConfigure.init(application, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, null)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        UMConfigure.setProcessEvent(true)
    }


    /**
     * # 设置日志开关
     * @param log Boolean
     */
    fun setLogEnabled(log: Boolean) {
        UMConfigure.setLogEnabled(log)
    }

    fun setEnabled(log: Boolean) = setLogEnabled(log)


    /**
     *
     * @param eventId String
     * @param eventObj Map<String, Any>
     */
    fun onEvent(eventId: String, eventObj: Map<String, Any>) {
        MobclickAgent.onEventObject(application, eventId, eventObj + ("tenantId" to tenantId))
    }

    /**
     * # Android 账号统计：登录
     *
     * 友盟+事件接口 `onProfileSignIn`和`onProfileSignOff`方法分别进行登录或退出状态
     * 的统计，参数ID可通过传入字符串自定义。<br/>
     * 用户退出登录或切换账号时，应调用 `MobclickAgent.onProfileSignOff()`统计账号退出。
     *
     */
    fun onProfileSignIn(uId: String) {
        MobclickAgent.onProfileSignIn(uId)
    }

    /**
     * Android 账号统计：退出
     *
     * 友盟+事件接口 `onProfileSignIn`和`onProfileSignOff`方法分别进行登录或退出状态
     * 的统计。
     *
     */
    fun onProfileSignOff() {
        MobclickAgent.onProfileSignOff()
    }

    /**
     * 预初始化
     *
     * @param application SDK 初始化上下文
     * @param appKey 友盟+的 appkey
     * @param channel 渠道名
     */
    fun preInit(application: Application, appKey: String, channel: String) {
        // preInit stores the application as well, so onEvent has a context even if init has not
        // run yet.
        this.application = application
        UMConfigure.preInit(application, appKey, channel)
    }

    fun initSdk(application: Application, appKey: String, channel: String) = preInit(application, appKey, channel)


}
