package com.brirafen.admin.db.bean

import com.google.gson.annotations.SerializedName

/**
 * isCheck is read-only, so selection cannot be toggled on this object.
 */
class SendFeeLimitTypeBean {
    @SerializedName("Value") val value:Int=0
    @SerializedName("Name") val name:String?=null
    @SerializedName("IsCheck") val isCheck:Boolean=false;
}
