/*
 * Encrypts a string with DES under a key string and returns the ciphertext as single-line Base64
 * text. encryptSafe wraps encrypt and turns any failure into an empty string, while encrypt
 * rethrows every failure wrapped in a plain Exception.
 */
package com.brirafen.admin.net.codec;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES 加密工具
 */

public class DesUtils {

    public static String encryptSafe(String key, String data) {
        try {
            // getBytes uses the platform default charset, so the same text can give different
            // input bytes where defaults differ.
            return encrypt(key, data.getBytes());
        } catch (Exception e) {
            return "";
        }
    }

    public static String encrypt(String key, byte[] message) throws Exception {
        try {
            // DESKeySpec reads only the first 8 key bytes, and a key shorter than 8 bytes throws,
            // which reaches the caller wrapped.
            DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            // Base64.DEFAULT breaks lines every 76 characters, and removing "\n" joins them into
            // one line.
            return Base64
                    .encodeToString(cipher.doFinal(message), Base64.DEFAULT)
                    .replace("\n", "").trim();
        } catch (Exception e) {
            throw new Exception(e);
        }
    }
}
