/*
 * Holds one company account's login, channel, rate and pickup settings, and can be built from an
 * OrderAccountInfo.
 */
package com.elvaren.orderhandler.bean.reponse.self

data class CompanyAccountInfo(
    /**
     * "accountName": "兔喜登录名",
     */
    var accountName: String,
    /**
     * "accountPwd": "密码",
     */
    var accountPwd: String,
    /**
     * "createTime": "创建时间",
     */
    var createTime: String,
    /**
     * "enable": 启用状态,
     */
    var enable: String,
    /**
     * "id": ID,
     */
    var id: String,
    /**
     * "channel": "账号对应渠道",
     */
    var channel: String,
    /**
     * "updateTime": "更新时间",
     */
    var updateTime: String,
    /**
     * "rate": 速率，单位秒
     */
    var rate: Int,

    var expressCompanyIds: String? = null,
    /**
     * 自取码来源
     */
    var pickUpCodeType: Int = 0,
    /**
     * 对应流程
     */
    var pickUpModel: String = ""
) {
    companion object {
        /**
         * The channel fills both id and channel, while createTime, enable and updateTime become
         * empty strings and rate becomes 0.
         */
        fun createWithDy(info: OrderAccountInfo): CompanyAccountInfo {
            // A null pickup code type falls back to 0 and a null pickup model to an empty string,
            // matching the constructor defaults.
            val pickUpCodeType = info.PickUpCodeType ?: 0
            val pickUpModel = info.PickUpModel ?: ""
            return CompanyAccountInfo(
                info.BindAccountNo.toString(),
                info.BindPassword.toString(),
                "",
                "",
                info.Channel.toString(),
                info.Channel.toString(),
                "",
                0,
                info.ExpressIds,
                pickUpCodeType,
                pickUpModel
            )
        }
    }
}
