/*
 * Holds the tokens, risk and weak-password flags and user identifiers from a login response.
 */
package com.elvaren.orderhandler.bean.reponse.tx

/**
 * Every property is nullable and mutable, so callers must null-check each one.
 */
data class UserLoginInfo(
    var accessToken: String?,
    var isRisk: Int?,
    var isWeakPassword: Boolean?,
    var refreshToken: String?,
    var resetPasswdUrl: String?,
    var scope: String?,
    var staffCode: String?,
    var twoFactorCode: String?,
    var unionId: String?,
    var userId: String?,
    var weakPasswordTips: String?,
)
