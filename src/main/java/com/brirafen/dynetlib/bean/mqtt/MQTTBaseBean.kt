/*
 * Base class for command content, holding only a nullable message id.
 */
package com.brirafen.dynetlib.bean.mqtt

open class MQTTBaseBean(val mid: String?)
