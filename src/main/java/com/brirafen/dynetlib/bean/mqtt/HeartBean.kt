package com.brirafen.dynetlib.bean.mqtt

/** A ping; ntp asks the platform for a time check. */
class HeartBean(val ntp: Boolean)
