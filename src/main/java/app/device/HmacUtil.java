/*
 * Signs a string with HMAC-SHA256 under a string key, both UTF-8 encoded, and returns the digest
 * as uppercase hex. The public method fixes the algorithm name and passes it to the private
 * helper.
 */
package app.device;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacUtil {

    private static String hmacToHex(String key, String value, String algorithm)  {
        try {

            // An empty key or value yields "" with no computation. A null key or value reaches
            // getBytes and surfaces as a RuntimeException.
            if("".equals(key) || "".equals(value)) return "";

            SecretKeySpec signingKey = new SecretKeySpec(key.getBytes("UTF-8"), algorithm);
            Mac mac = Mac.getInstance(algorithm);
            mac.init(signingKey);
            byte[] rawHmac = mac.doFinal(value.getBytes("UTF-8"));
            return bytesToHex(rawHmac);

        } catch ( Exception e ) {
            throw new RuntimeException(e);
        }

    }

    private static String bytesToHex(byte[] rawHmac) {

        final char[] hexArray = {'0', '1', '2', '3', '4', '5',  '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

        byte[] hexChars = new byte[rawHmac.length * 2];

        for ( int j = 0; j < rawHmac.length; j++ ) {

            // Masking keeps bytes 0x80 and above positive, so byte -1 becomes 255 and encodes as
            // ff.
            int v = rawHmac[j] & 0xFF;

            hexChars[j * 2] = (byte)hexArray[v >>> 4];

            hexChars[j * 2 + 1] = (byte)hexArray[v & 0x0F];
        }

        return new String(hexChars).toUpperCase();

    }

    public static String hmacSha256Hex(String key, String value)  {

        return hmacToHex(key, value, "HmacSHA256");

    }

}
