/*
 * Supplies the parts of a form-encoded request: a body that carries the whole payload as one
 * URL-encoded data field, fixed headers whose Content-Type matches that body, default parameters,
 * a carrier-name-to-code lookup, and credentials encrypted through RsaEncryptor. The only state is
 * the lookup map. getHeaders and getDefaultParams build a new map on each call, so callers may
 * edit the result.
 */
package com.elvaren.orderhandler.net.request

import android.text.TextUtils

import java.net.URLEncoder

import okhttp3.MediaType
import okhttp3.RequestBody

object ExpressRequestHelper {

    // 快递公司名称 -> 快递编码
    private var expressMap = hashMapOf(
        "" to "SFEXPRESS",
        "" to "",
        "" to "",
        "" to "",
        "" to "",
        "" to "YUNDA",
        "" to "",
        "" to "",
        "" to "",
        "" to "",
        "" to "",
        "" to "",
        "Aramex" to "ARAMEX",
        "" to "",
        "DPEX" to "DPEX",
        "" to "DEXP",
        "" to "",
        "" to "FEDEX",
        "" to "FEDEXIN",
        "" to "",
        "" to "",
        "" to "",
        "" to "ANJELEX",
        "" to "",
        "" to "ANEEX",
        "" to "ANXINDA",
        "" to "",
        "" to "",
        "" to "BSKY",
        "" to "FLYWAYEX",
        "" to "",
        "" to "DEPPON",
        "" to "",
        "" to "PHOENIXEXP",
        "" to "",
        "" to "",
        "" to "",
        "" to "BLACKDOG",
        "" to "HENGLU",
        "" to "",
        "" to "",
        "" to "JOUST",
        "" to "",
        "" to "",
        "" to "",
        "" to "KERRY",
        "" to "HREX",
        "" to "PEWKEE",
        "" to "",
        "" to "",
        "" to "KYEXPRESS",
        "" to "FASTEXPRESS",
        "" to "BLUESKY",
        "" to "",
        "" to "LBEX",
        "" to "YIMIDIDA",
        "" to "",
        "" to "",
        "" to "",
        "联邦快递国际" to "FEDEX_GJ",
        "" to "AYCA",
        "" to "CITY100",
        "" to "",
        "" to "",
        "" to "",
        "" to "",
        "" to "",
        "" to "",
        "" to "PANEX",
        "" to "",
        "" to "",
        "" to "",
        "" to "",
        "" to "",
        "" to "ZENY",
        "" to "",
        "" to "",
        "" to "",
        "" to "EFSPOST",
        "" to "CHINZ56",
        "" to "",
        "" to "",
        "" to "APEX",
        "" to ""
    )

    /**
     * Returns null for null or empty input. Otherwise the input is URL-encoded; for example, "a
     * b&c" becomes the body "data=a+b%26c".
     */
    fun buildRequestBody(data: String?): RequestBody? {
        if (TextUtils.isEmpty(data)) {
            return null
        }
        val unicodeString = URLEncoder.encode(data, "UTF-8")
        val params = "data=$unicodeString"
        return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), params)
    }

    /**
     * Returns the code of the first key found inside name, or "" when no key matches. For example,
     * "Aramex国际" gives "ARAMEX". Keys are scanned in HashMap order, not list order, and a repeated
     * key keeps only its last value. A name that contains several keys may therefore match any of
     * them.
     */
    fun getExpressCode(name: String) : String {
        for (expressName in expressMap.keys) {
            if (name.contains(expressName)) {
                val expressCode = expressMap[expressName]!!
                return expressCode
            }
        }
        return ""
    }

    fun getHeaders() : HashMap<String, String> {
        return hashMapOf<String, String>().apply {
            put("X-Ca-Version", "1")
            put("User-Agent", "Android:6.0.1 V9 Android Version 4.32.5")
            put("X-App-Version", "4.32.5")
            put("x-Device-Id", "")
            put("Host", "")
            put("Pragma", "no-cache")
            put("Cache-Control", "no-cache")
            put("Content-Type", "application/x-www-form-urlencoded")
        }
    }

    /**
     * Unset fields are stored as null rather than left out, so the map always has these nine keys.
     */
    fun getDefaultParams() : HashMap<String, String?> {
        return hashMapOf<String, String?>().apply {
            put("deviceId", "")
            put("fromUrl", null)
            put("operatingSystem", null)
            put("platformName", "app")
            put("platformVersion", "4.32.5")
            put("redirectUrl", null)
            put("site", null)
            put("userAgent", null)
            put("verifyId", null)
        }
    }

    /**
     * Phone and password are joined with no separator before encryption. The result is "" if
     * RsaEncryptor fails.
     */
    fun encryptCredentials(phone: String, password: String): String {
        return RsaEncryptor.encrypt("$phone$password")
    }
}
