package com.brirafen.admin.db.bean

/**
 * IsCheck is read-only, so selection cannot be toggled on this object.
 */
class SendFeeLimitTypeBean {
    val Value:Int=0
    val Name:String?=null
    val IsCheck:Boolean=false;
}
