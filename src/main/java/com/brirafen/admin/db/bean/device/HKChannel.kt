package com.brirafen.admin.db.bean.device

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class HKChannel  constructor(@SerializedName("Number") var number:String ?= null, @SerializedName("Name") var name:String ?= null):
    Serializable{
    /**
     * These body properties are left out of equality, so two channels match on number and name
     * alone.
     */
    var beginTime:String?=null

    var endTimestamp: Long?=null
    var startTimestamp: Long?=null
    var url: String?=null
}
