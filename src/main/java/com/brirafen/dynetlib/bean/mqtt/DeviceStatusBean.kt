package com.brirafen.dynetlib.bean.mqtt

/** The device state sent in a status message: camera, board, voltage, temperature. */
class DeviceStatusBean(val cameraSta: String, val boardSta: String, val voltage: String, val temperature: String)
