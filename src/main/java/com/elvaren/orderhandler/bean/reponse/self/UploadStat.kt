/*
 * Holds success and fail counts plus a JSON string, extendData, from which the getters read more
 * counts. account_date lies outside the constructor, so equality ignores it.
 */
package com.elvaren.orderhandler.bean.reponse.self

import java.io.Serializable

import org.json.JSONObject

/**
 * 前端统计信息
 */
data class UploadStat(
    var successNum: Long = 0,
    var failNum: Long = 0,
    var extendData: String = ""
) : Serializable {
    var account_date: String = ""

    fun getOutCount() : Long{
        return try {
            JSONObject(extendData).getLong("outCount")
        } catch (e : Exception){
            // Invalid JSON, a missing key or an empty extendData all give 0.
            0
        }
    }

    fun getErrorOutCount() : Long{
        return try {
            JSONObject(extendData).getLong("errorOutCount")
        } catch (e : Exception){
            0
        }
    }

}
