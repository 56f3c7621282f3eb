/*
 * Encrypts a string with an RSA public key read as Base64 X.509 data and returns the ciphertext as
 * Base64, or "" on any failure.
 */
package com.elvaren.orderhandler.net.request

import android.util.Base64

import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec

import javax.crypto.Cipher

object RsaEncryptor {

    private const val publicKey = ""

    /**
     * 使用 RSA/ECB/PKCS1Padding 加密
     */
    fun encrypt(str: String): String {
        return try {
            // The gateway's key; the setting tuxi.publicKey gives the key of the gateway the app is pointed at.
            val keyBytes = Base64.decode(System.getProperty("tuxi.publicKey") ?: publicKey, Base64.DEFAULT)
            val keySpec = X509EncodedKeySpec(keyBytes)
            val keyFactory = KeyFactory.getInstance("RSA")
            val rsaPublicKey = keyFactory.generatePublic(keySpec) as RSAPublicKey
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, rsaPublicKey)
            // PKCS#1 padding limits the input to the key's byte length minus 11. Longer input
            // throws, and the method returns "".
            val encrypted = cipher.doFinal(str.toByteArray(Charset.forName("UTF-8")))
            // Base64.DEFAULT wraps long lines and ends the output with a newline.
            Base64.encodeToString(encrypted, Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
