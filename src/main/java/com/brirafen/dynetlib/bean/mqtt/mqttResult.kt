/*
 * A platform result: a numeric code and nullable message text.
 */
package com.brirafen.dynetlib.bean.mqtt

class mqttResult(val code: Int, val message: String?)
