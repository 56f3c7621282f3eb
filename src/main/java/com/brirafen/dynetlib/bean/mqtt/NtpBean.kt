/*
 * Time-check request to the platform, carrying the device's send time in ms.
 */
package com.brirafen.dynetlib.bean.mqtt

class NtpBean(val deviceSendTime: Long)
