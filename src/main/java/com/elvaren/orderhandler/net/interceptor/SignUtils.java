/*
 * Signs request maps: non-empty entries are sorted by key and joined, the API key is appended, the
 * result is hashed to hex, and the hash is stored under "Signature" in the same map.
 */
package com.elvaren.orderhandler.net.interceptor;

import com.google.gson.Gson;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SignUtils {
    static {
        new Gson();
    }

    public static Map<String, String> addSignature(Map<String, String> bodyMap, String apiKey) {
        // The signature is computed before the put, so a Signature entry already in the map
        // becomes part of its own base.
        bodyMap.put("Signature", computeSignature(bodyMap, apiKey));
        return bodyMap;
    }

    public static List<String> sortKeys(Collection<String> keys) {
        List<String> sortedKeys = new ArrayList(keys);
        Collections.sort(sortedKeys, new KeyOrderComparator());
        return sortedKeys;
    }

    public static class KeyOrderComparator implements Comparator<String> {
        @Override
        public int compare(String o1, String o2) {
            // Natural String order compares char codes, so "Amount" sorts before "amount".
            return o1.compareTo(o2);
        }
    }

    public static String computeSignature(Map<String, String> bodyMap, String apiKey) {
        String signBase = buildSignBase(bodyMap, apiKey);
        // An empty base gives an empty signature, for example when every value is empty or null.
        return !"".equals(signBase) ? digestHex(signBase.getBytes()).toUpperCase() : "";
    }

    public static String buildSignBase(Map<String, String> bodyMap, String apiKey) {
        List<String> bodyMapKeys = sortKeys(bodyMap.keySet());
        StringBuffer baseBuf = new StringBuffer();
        Iterator iterator = bodyMapKeys.iterator();

        // Null and empty values are skipped. {b:"2", a:"1", c:""} with key K builds
        // "a=1&b=2&key=K"; with no key the trailing "&" is dropped to give "a=1&b=2".
        while (true) {
            String key;
            String value;
            do {
                if (!iterator.hasNext()) {
                    String keyBase;
                    if (baseBuf.length() <= 0) {
                        keyBase = "";
                    } else if (apiKey != null && !"".equals(apiKey)) {
                        keyBase = baseBuf.append("key=" + apiKey).toString();
                    } else if (baseBuf.length() > 0) {
                        keyBase = baseBuf.substring(0, baseBuf.length() - 1);
                    } else {
                        keyBase = "";
                    }

                    return keyBase;
                }

                key = (String) iterator.next();
                value = bodyMap.get(key);
            } while (value == null);

            if (!"".equals(value)) {
                baseBuf.append(key + "=" + value + "&");
            }
        }
    }

    public static String digestHex(byte[] data) {
        MessageDigest digest;
        String result;
        StringBuffer sb;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.update(data);
            sb = new StringBuffer();
            // Each byte becomes two lowercase hex digits, giving 32 characters; null is returned
            // if the digest fails.
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b & 0xFF));
            }
            result = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }

}
