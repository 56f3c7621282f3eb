/*
 * Builds random and time-based identifier strings and MD5 hex digests. hashStrings concatenates
 * its arguments and hashes the resulting bytes through md5Short.
 */
package app.util

import java.security.MessageDigest
import java.util.Random

object StringUtils2 {
    /**
     * Example: serial "SN1" at 1000 ms with random digits 04217 gives "SN1100004217"; nothing
     * separates the parts.
     */
    fun makeUniqueId(deviceSn: String): String {
        return deviceSn + System.currentTimeMillis() + randomDigits(5)
    }

    @JvmStatic
    fun randomDigits(count: Int): String {
        val rnd = Random()
        val digits = "0123456789"
        val sb = StringBuffer()
        for (i in 0 until count) {
            sb.append(digits[rnd.nextInt(10)])
        }
        return sb.toString()
    }

    fun randomAlnum(count: Int): String {
        val rnd = Random()
        val alnum = "abcdefghijklmnopqrstuvwxyz0123456789"
        val sb = StringBuffer()
        for (i in 0 until count) {
            sb.append(alnum[rnd.nextInt(36)])
        }
        return sb.toString()
    }

    @JvmStatic
    fun hashStrings(vararg strings: String?): String {
        val str = buildString {
            for (data in strings) {
                // A null argument is appended as the text "null", so hashStrings(null) and
                // hashStrings("null") produce the same hash.
                append(data)
            }
        }
        return md5Short(str.toByteArray())
    }

    fun md5Hex(source: ByteArray): String? {
        return try {
            val md = MessageDigest.getInstance("MD5")
            md.update(source)
            val hexString = StringBuffer()
            val digest = md.digest()
            for (b in digest) {
                // Each digest byte becomes two lowercase hex digits, with negative bytes printed
                // as their unsigned value, so 16 bytes give 32 characters.
                val hex = String.format("%02x", b)
                hexString.append(hex)
            }
            hexString.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun md5Short(source: ByteArray): String {
        var shortHash: String
        try {
            val md = MessageDigest.getInstance("MD5")
            md.update(source)
            val hexString = StringBuffer()
            val digest = md.digest()
            for (b in digest) {
                val hex = String.format("%02x", b)
                hexString.append(hex)
            }
            shortHash = hexString.toString()
            // A 32-character MD5 hex always passes this check, so the result is characters 8
            // through 23, a 16-character slice; an empty string is returned only when an exception
            // occurs.
            if (shortHash.length >= 25) {
                shortHash = shortHash.substring(8, 24)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            shortHash = ""
        }
        return shortHash
    }
}
