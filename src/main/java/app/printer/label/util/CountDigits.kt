package app.printer.label.util

import app.bluetooth.DigitUtils

/** Number of ASCII digits in the string, as DigitUtils counts them. */
fun String.countDigits(): Int = DigitUtils.countDigits(this)
