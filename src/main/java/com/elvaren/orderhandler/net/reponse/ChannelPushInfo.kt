/*
 * Holds a channel's push settings. Every property is nullable with a null default, so an instance
 * can be built with no arguments.
 */
package com.elvaren.orderhandler.net.reponse

data class ChannelPushInfo(
    // 绑定账号
    var BindAccountNo: String? = null,
    // 绑定密码
    var BindPassword: String? = null,
    // 渠道
    var Channel: Int? = null,
    // 快递ID组合
    var ExpressIds: String? = null,
    // 是否推送
    var IsPush: Boolean? = null,
    // 取件码类型
    var PickUpCodeType: Int? = null,
    var PickUpModel: String? = null,
)
