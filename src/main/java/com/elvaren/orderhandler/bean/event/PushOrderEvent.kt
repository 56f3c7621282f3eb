/*
 * Event carrying nullable, mutable order push inputs, each copied from its constructor argument.
 */
package com.elvaren.orderhandler.bean.event

/**
 * Description : PushOrderEvent
 */
class PushOrderEvent(Mid:Long?,OrderId:String?,Channel:Int?,Met:String?) {

    var Mid:Long? = Mid
    var OrderId:String? = OrderId
    var Channel:Int? = Channel
    var Met:String? = Met
}
