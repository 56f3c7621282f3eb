package com.brirafen.admin.utils

/** NumberFormatUtils.formatNumberString for Kotlin callers that use it on the string. */
fun String.formatNumberString(): String = NumberFormatUtils.formatNumberString(this)
