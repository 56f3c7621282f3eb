/*
 * Contract for a third-party platform handler: it holds the platform configuration and login
 * state, and pushes outbound, inbound and error order lists. Results come back asynchronously
 * through OnExpressPushResult rather than as return values. Fectory lets callers obtain a handler
 * without knowing the concrete implementation.
 */
package com.elvaren.orderhandler.handler

import com.elvaren.orderhandler.bean.reponse.self.CompanyAccountInfo
import com.elvaren.orderhandler.bean.reponse.self.PushOrderData
import com.elvaren.orderhandler.handler.bean.BaseUserInfo
import com.elvaren.orderhandler.handler.bean.ExpressPushResult

interface BaseHandler {

    /**
     * 登录接口
     */
    suspend fun login()

    suspend fun loginForWait(): String?

    suspend fun logout()

    /**
     * 获取用户信息
     */
    fun getLoginInfo(): BaseUserInfo?

    /**
     * 推送 出库订单
     */
    suspend fun expressOut(list: List<PushOrderData>, listener: OnExpressPushResult)

    /**
     * 推送 入库订单
     */
    suspend fun expressIn(list: List<PushOrderData>, listener: OnExpressPushResult)

    /**
     * 推送 异常信息
     */
    suspend fun expressError(list: List<PushOrderData>, listener: OnExpressPushResult)

    /**
     * 设置第三方平台配置
     */
    fun setConfig(config: CompanyAccountInfo)

    /**
     * 获取第三方平台配置
     */
    fun getConfig(): CompanyAccountInfo?

    /**
     * 获取当前登录状态
     */
    fun isLogin(): Boolean

    /**
     * 获取最大公斤数
     */
    fun getMaxWidght(): Int

    /**
     * 默认不做任何操作
     */
    suspend fun test(ouName: String) {

    }

    /**
     * 结果通知
     */
    interface OnExpressPushResult {

        /**
         * Receives a list of ExpressPushResult entries, whose isSuccess codes are documented on
         * that class.
         */
        fun onResult(results: List<ExpressPushResult>)

    }

    /**
     * 工厂方法
     */
    interface Fectory {
        fun createHandler(): BaseHandler
    }

}
