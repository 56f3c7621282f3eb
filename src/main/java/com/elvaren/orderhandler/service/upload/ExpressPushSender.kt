/*
 * Wraps push requests as RequestPushExpressEvent posts on the default EventBus, so callers never
 * touch the subscriber. Each method only fixes the event type and fills in its fields, and
 * whatever subscribes does the actual work.
 */
package com.elvaren.orderhandler.service.upload

import com.elvaren.orderhandler.bean.event.RequestPushExpressEvent
import org.greenrobot.eventbus.EventBus

object ExpressPushSender {
    fun requestForceLogin() {
        EventBus.getDefault().post(RequestPushExpressEvent(RequestPushExpressEvent.TYPE_FORCE_LOGIN))
    }

    fun pushAuto(date: String = "", companyConfigID: String = "", targetOrderId: String = "", expressId: String = "", showResult: Boolean = true) {
        // Argument order differs from the parameters: companyConfigID goes before date in the
        // event, and the sixth argument is always empty here.
        EventBus.getDefault().post(RequestPushExpressEvent(RequestPushExpressEvent.TYPE_AUTO, companyConfigID, date, targetOrderId, expressId, "", showResult))
    }

    fun pushError() {
        EventBus.getDefault().post(RequestPushExpressEvent(RequestPushExpressEvent.TYPE_ERROR, "", ""))
    }
}
