/*
 * Event carrying one mutable title string, set from the constructor.
 */
package com.elvaren.orderhandler.bean.event

/**
 * Description : AppTitleEvent
 */
class AppTitleEvent(title:String) {
    var title = title
}
