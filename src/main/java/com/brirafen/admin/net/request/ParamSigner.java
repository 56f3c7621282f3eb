/*
 * Map<String, String>-typed entry points to RequestSigner's signing and password encryption.
 */
package com.brirafen.admin.net.request;

import com.brirafen.admin.net.codec.RequestSigner;

import java.util.Map;

/** Signs a parameter map in place (RequestSigner.sign) and hands it back; encrypts passwords. */
public class ParamSigner {
    /**
     * The map must be mutable because a "Signature" entry is put into it. An existing "Signature"
     * is left out of the hash and then overwritten. The same map comes back.
     */
    public static Map<String, String> sign(Map<String, String> params, String key) {
        RequestSigner.sign(params, key);
        return params;
    }

    public static Map<String, String> signParams(Map<String, String> params, String key) { return sign(params, key); }

    public static String getSignature(Map<String, String> params, String key) { return RequestSigner.sign(params, key); }

    /**
     * This overload returns an encrypted password, not a signature.
     */
    public static String sign(String key, String password) {
        return RequestSigner.encryptPassword(key, password);
    }

    public static String encrypt(String key, String password) {
        return sign(key, password);
    }
}
