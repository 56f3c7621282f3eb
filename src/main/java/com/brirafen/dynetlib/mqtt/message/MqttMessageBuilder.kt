/*
 * Builds the device's outgoing MQTT messages: a full status report, a short online-status message
 * and a registration message. Each wraps a method name under "Met" and content under "Con". It
 * adds a message id from StringUtils2.randomDigits(10), a Unix timestamp in seconds and a Sign
 * from StringUtils2.hashStrings over selected fields, then Base64-encodes the JSON text. Any
 * exception yields an empty string, which MqttClient.publish skips. buildMqttBean returns a typed
 * bean carrying an NtpBean with the current milliseconds.
 */
package com.brirafen.dynetlib.mqtt.message

import android.content.Context
import app.lib.common.device.Base64Util
import app.device.DeviceInfo
import app.util.StringUtils2
import com.brirafen.dynetlib.bean.mqtt.DeviceStatusBean
import com.brirafen.dynetlib.bean.mqtt.MqttBean
import com.brirafen.dynetlib.bean.mqtt.NtpBean
import org.json.JSONObject

object MqttMessageBuilder {

    fun buildRealStatusMessage(
        context: Context?,
        sn: String?,
        version: String?,
        dt: String?,
        status: DeviceStatusBean
    ): String {
        // A failure anywhere, including in a DeviceInfo call, makes the whole message an empty
        // string.
        return try {
            val json = JSONObject().apply {
                put("Met", "UpRealStatus")
                put("Con", JSONObject().apply {
                    put("Dt", dt)
                    put("Sn", sn)
                    // Cpu, Ram and Rom are converted to strings. SD is stored as whatever type
                    // DeviceInfo returns.
                    put("Cpu", DeviceInfo.getCpuUsage().toString())
                    put("Ram", DeviceInfo.getFreeHeapMb(context).toString())
                    put("Rom", DeviceInfo.getAvailableMemMb(context).toString())
                    // These fields are constants in every report, not measurements.
                    put("Hdd", "0")
                    put("P", "0")
                    put("H", "0")
                    put("Net", "5")
                    put("Cam", status.cameraSta)
                    put("Scan", "0")
                    put("SD", DeviceInfo.getSdCardAvailableMb())
                    // One Mid is generated and used both as a field and as a signature input, so
                    // the signed Mid matches the sent one.
                    val mid = StringUtils2.randomDigits(10)
                    put("Mid", mid)
                    put("L", status.boardSta)
                    put("V", status.voltage)
                    put("T", status.temperature)
                    // Whole seconds as a string, by integer division; 1700000000123 ms gives
                    // "1700000000".
                    put("Ts", (System.currentTimeMillis() / 1000).toString())
                    put("Version", version)
                    // Inputs are in the order Dt, Mid, Sn. Reordering them changes the Sign value.
                    put("Sign", StringUtils2.hashStrings(dt, mid, sn))
                })
            }
            Base64Util.encode(json.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun buildOnlineStatusMessage(
        sn: String?,
        version: String?,
        dt: String?
    ): String {
        return try {
            val json = JSONObject().apply {
                put("Met", "UpOnLineStatus")
                put("Con", JSONObject().apply {
                    put("Dt", dt)
                    put("Sn", sn)
                    val mid = StringUtils2.randomDigits(10)
                    put("Mid", mid)
                    put("Ts", (System.currentTimeMillis() / 1000).toString())
                    put("Version", version)
                    // Signed over the same Dt, Mid, Sn order as the status report.
                    put("Sign", StringUtils2.hashStrings(dt, mid, sn))
                })
            }
            Base64Util.encode(json.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun buildRegisterMessage(
        method: String?,
        sn: String?,
        pwd: String?,
        ver: String?,
        mqVer: String?,
        dt: String?
    ): String {
        return try {
            val json = JSONObject().apply {
                // With Android's JSONObject, putting a null value removes the key, so a null
                // method, sn, dt or pwd leaves that field out.
                put("Met", method)
                put("Con", JSONObject().apply {
                    put("Dt", dt)
                    put("Sn", sn)
                    put("Pwd", pwd)
                    val mid = StringUtils2.randomDigits(10)
                    put("Mid", mid)
                    put("Ver", ver)
                    put("MqVer", mqVer)
                    put("Ts", (System.currentTimeMillis() / 1000).toString())
                    // Registration adds the password as a fourth signed input after Sn and also
                    // sends it in Pwd.
                    put("Sign", StringUtils2.hashStrings(dt, mid, sn, pwd))
                })
            }
            Base64Util.encode(json.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun buildMqttBean(
        mid: String,
        ts: Long,
        method: String,
        productKey: String,
        deviceName: String,
        version: String?
    ): MqttBean<NtpBean> {
        // The NtpBean time is read here at build time, independent of the ts argument.
        return MqttBean(
            mid,
            ts,
            method,
            productKey,
            deviceName,
            version,
            NtpBean(System.currentTimeMillis())
        )
    }
}
