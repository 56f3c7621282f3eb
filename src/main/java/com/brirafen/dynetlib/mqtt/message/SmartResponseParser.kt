/*
 * Extracts tokens from server replies, parsing msgContent directly as JSON text. A reply is
 * accepted only when Met names the expected method and Code is "200". Sign must also equal
 * StringUtils2.hashStrings of "2", the reply's Mid, the terminal id and the password. Otherwise,
 * or when the JSON is malformed, the parser returns an empty string.
 */
package com.brirafen.dynetlib.mqtt.message

import app.util.StringUtils2
import org.json.JSONObject

object SmartResponseParser {

    fun parseInitToken(terminalId:String?, terminalPwd:String?, msgContent: String) : String {
        var initToken = ""
        try {
            val json = JSONObject(msgContent)
            val met = json.optString("Met")
            val con = json.optJSONObject("Con")

            // If Con is missing, every con?. read gives null and the Code check fails, so the
            // reply is rejected.
            if ("SmartInit".equals(met) &&
                StringUtils2.hashStrings("2", con?.optString("Mid"), terminalId, terminalPwd).equals(con?.optString("Sign"))
                && "200".equals(con?.optString("Code"))){

                // A missing Data object or Token also gives an empty string.
                initToken = con?.optJSONObject("Data")?.optString("Token") ?: ""
            }
        }catch (e : Exception){

        }

        return initToken
    }


    fun parsePreInitToken(terminalId:String, terminalPwd:String, msgContent: String) : String{
        var initToken = ""
        try {
            val json = JSONObject(msgContent)
            val met = json.optString("Met")
            val con = json.optJSONObject("Con")

            if ("SmartPreInitToken".equals(met) &&
                StringUtils2.hashStrings("2", con?.optString("Mid"), terminalId, terminalPwd).equals(con?.optString("Sign"))
                && "200".equals(con?.optString("Code"))){

                // Same checks as parseInitToken, but the token is read from NewToken instead of
                // Token.
                initToken = con?.optJSONObject("Data")?.optString("NewToken") ?: ""
            }
        }catch (e : Exception){

                    }

        return initToken
    }
}
