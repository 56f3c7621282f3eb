package com.elvaren.orderhandler.bean.event

/**
 * Description : PushProcessEvent
 * @param accountID String 账户ID
 * @param date String 时间
 * @param maxSuccess Long 最大成功值
 * @param maxFail Long 最大失败值
 * @param inSuccess Long 已推送完成，加款成功单量
 * @param outSuccess Long 已推送完成，扣款成功单量
 * @param errorSuccess Long 已推送完成，处理异常单量
 * @param inFail Long 已推送失败，加款成功单量
 * @param outFail Long 已推送失败，扣款成功单量
 * @param errorFail Long 已推送失败，处理异常单量
 * @param isEnd Boolean 是否结束
 * @param nowPushType Int 当前推送类型
 */
class PushProcessEvent(
    var accountID:String,
    var date:String,
    var isEnd:Boolean,
    var inSuccess:Long = 0,
    var outSuccess:Long = 0,
    var errorSuccess:Long = 0,
    var inFail:Long = 0,
    var outFail:Long = 0,
    var errorFail:Long = 0,
    var maxSuccess:Long = 0,
    var maxFail:Long,
    var nowPushType:Int = RequestPushExpressEvent.TYPE_IN
)
{
}
