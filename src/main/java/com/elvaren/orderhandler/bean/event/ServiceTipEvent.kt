/*
 * Wraps one message string for a service tip.
 */
package com.elvaren.orderhandler.bean.event

class ServiceTipEvent(
    var msg:String
)
