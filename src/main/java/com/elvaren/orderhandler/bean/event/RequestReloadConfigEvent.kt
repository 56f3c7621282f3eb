/*
 * Carries a mutable account list for a configuration reload request.
 */
package com.elvaren.orderhandler.bean.event

import com.elvaren.orderhandler.bean.reponse.self.CompanyAccountInfo

data class RequestReloadConfigEvent(
    var accounts: MutableList<CompanyAccountInfo>)
