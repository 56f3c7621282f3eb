package com.brirafen.admin.db.bean.device

import java.io.Serializable

data class HKChannel  constructor(var Number:String ?= null, var Name:String ?= null):
    Serializable{
    /**
     * These body properties are left out of equality, so two channels match on Number and Name
     * alone.
     */
    var beginTime:String?=null

    var endTimestamp: Long?=null
    var startTimestamp: Long?=null
    var url: String?=null
}
