/*
 * Event carrying account check inputs; every field is nullable and mutable, copied from
 * constructor arguments.
 */
package com.elvaren.orderhandler.bean.event

/**
 * Description : CheckAccountEvent
 */
class CheckAccountEvent(Mid:Long?,AccountNo:String?,Password:String?,Channel:Int?,Met:String?) {
    var Mid:Long? = Mid
    var AccountNo:String? = AccountNo
    var Password:String? = Password
    var Channel:Int? = Channel
    var Met:String? = Met
}
