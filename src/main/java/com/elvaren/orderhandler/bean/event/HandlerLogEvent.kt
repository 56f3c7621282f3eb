package com.elvaren.orderhandler.bean.event

/**
 * @param tip String 提示
 * @param maxProgress Int 最大值
 * @param nowProgress Int 当前值
 * @param id String
 * @param isEnd Boolean 是否结束
 */
data class HandlerLogEvent(
    var tip:String = "",
    var maxProgress:Int = -1,
    var nowProgress:Int = -1,
    var id:String = "",
    var isEnd:Boolean = false
) {
    /**
     * Unlike the generated form, this quotes tip and id so empty values stay visible in output.
     */
    override fun toString(): String {
        return "HandlerLogEvent(tip='$tip', maxProgress=$maxProgress, nowProgress=$nowProgress, id='$id', isEnd=$isEnd)"
    }
}
