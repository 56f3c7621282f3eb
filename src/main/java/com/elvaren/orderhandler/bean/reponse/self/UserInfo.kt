/*
 * Login result holding the account, an optional station list, the token with its expiry and the
 * tenant ID.
 */
package com.elvaren.orderhandler.bean.reponse.self

data class UserInfo (
/**
 * 账号Id
 */
    var accountId: String,
/**
 * 网点信息
 */
    var station: List<Station>?,
/**
 * 用户token
 */
    var token: String,
    var tenantID: String,
/**
 * token超时时间
 */
    var tokenExpireTime: String
)
