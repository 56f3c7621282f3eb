/*
 * Carries a status type with an optional message and payload.
 */
package com.brirafen.admin.db.bean.deliver.singlebox

class StatusLiveData(var type: Int, var message: String = "", var data: Any? = null)
