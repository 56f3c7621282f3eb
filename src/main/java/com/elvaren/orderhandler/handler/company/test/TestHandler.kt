/*
 * Login only checks that setConfig has supplied an account, so setConfig must come before login
 * for isLogin and getLoginInfo to report a user. Each push method maps every order to one result
 * and hands the whole list to the listener in a single call, tagged with its push type. logout
 * clears only the flag and keeps the config.
 */
package com.elvaren.orderhandler.handler.company.test

import com.elvaren.orderhandler.bean.reponse.self.CompanyAccountInfo
import com.elvaren.orderhandler.bean.reponse.self.PushOrderData
import com.elvaren.orderhandler.handler.BaseHandler
import com.elvaren.orderhandler.handler.bean.BaseUserInfo
import com.elvaren.orderhandler.handler.bean.ExpressPushResult

/**
 * The test platform (debug setting order_test): no third party is called; an order counts as pushed
 * when it carries a bill code, so the push and report steps can be run without an account.
 */
class TestHandler : BaseHandler {
    private var config: CompanyAccountInfo? = null
    private var logined = false

    override suspend fun login() {
        // Any config counts; its contents are not checked.
        logined = config != null
    }

    override suspend fun loginForWait(): String {
        login()
        // An empty string means success; otherwise it is the not-configured message.
        return if (logined) "" else "未配置登录账户"
    }

    override suspend fun logout() {
        logined = false
    }

    /**
     * Null unless a config is set and login has run since.
     */
    override fun getLoginInfo(): BaseUserInfo? =
        config?.takeIf { logined }?.let { BaseUserInfo(it.accountName, it.id) }

    /**
     * A channel that is missing or not a number becomes 0. An order without a bill code gets state
     * -1 and the empty-code message; otherwise it gets state 1 and empty text. E.g. billCode null
     * gives code "" and state -1.
     */
    private fun results(list: List<PushOrderData>, type: Int) = list.map {
        val code = it.billCode.orEmpty()
        ExpressPushResult(config?.channel?.toIntOrNull() ?: 0, it.orderId.orEmpty(), code, type,
            if (code.isEmpty()) -1 else 1, if (code.isEmpty()) "单号为空" else "")
    }

    override suspend fun expressIn(list: List<PushOrderData>, listener: BaseHandler.OnExpressPushResult) =
        listener.onResult(results(list, ExpressPushResult.PUSHTYPE_IN))

    override suspend fun expressOut(list: List<PushOrderData>, listener: BaseHandler.OnExpressPushResult) =
        listener.onResult(results(list, ExpressPushResult.PUSHTYPE_OUT))

    override suspend fun expressError(list: List<PushOrderData>, listener: BaseHandler.OnExpressPushResult) =
        listener.onResult(results(list, ExpressPushResult.PUSHTYPE_ERROR))

    override fun setConfig(config: CompanyAccountInfo) {
        this.config = config
    }

    override fun getConfig(): CompanyAccountInfo? = config

    override fun isLogin(): Boolean = logined

    override fun getMaxWidght(): Int = 0

    class HandlerFectory : BaseHandler.Fectory {
        override fun createHandler(): BaseHandler = TestHandler()
    }
}
