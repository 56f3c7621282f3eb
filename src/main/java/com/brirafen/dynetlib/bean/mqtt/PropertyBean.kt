package com.brirafen.dynetlib.bean.mqtt

/** The device properties posted to the platform. */
class PropertyBean(
    val cpu: String, val ram: String, val rom: String, val camera: String, val scanner: String,
    val printer: String, val net: String, val board: String, val lock: String, val sd: String,
    val door: String, val voltage: String, val temperature: String, val version: String
)
