/*
 * Carries a success flag, optional message and data string, serialized to JSON by Gson.
 */
package com.elvaren.orderhandler.bean.request

import com.google.gson.Gson

data class MqttResultData (
    var IsSuccess : Boolean,
    var Msg : String?,
    var Data : String,
){
    override fun toString(): String {
        // Keys keep the declared capitalized names, and a null Msg is left out by default.
        return Gson().toJson(this)
    }
}
