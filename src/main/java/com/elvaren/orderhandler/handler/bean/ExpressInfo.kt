/*
 * Declares ExpressInfo as an empty class with no state or behavior.
 */
package com.elvaren.orderhandler.handler.bean

class ExpressInfo {

}
