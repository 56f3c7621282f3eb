/*
 * Converts between Base64 text and Bitmaps or strings, plus a framed form in which encodeWrapped
 * puts "AA" and a four-digit field before the Base64 text and "BB" after it, and decodeWrapped
 * strips that frame before decoding. Empty input gives null from the plain pair and "" from the
 * framed pair.
 */
package com.brirafen.admin.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Utils {

    /**
     * Base64.decode throws IllegalArgumentException on malformed text, and BitmapFactory returns
     * null when the bytes are not a decodable image.
     */
    public static Bitmap decodeBitmap(String image) {
        byte[] bytes = Base64.decode(image, Base64.DEFAULT);

        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static String base64Decode(String str) {

        if (OrderValidator.isEmpty(str)) {
            return null;
        }
        try {
            String decode = new String(Base64.decode(str.getBytes("utf-8"), Base64.NO_WRAP));
            return decode;
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * BASE64编码
     *
     * @param str 要编码的字符串
     * @return 编码后的字符串
     */
    public static String base64Encode(String str) {
        if (OrderValidator.isEmpty(str)) {
            return null;
        }
        try {
            String encodeStr = new String(Base64.encode(str.getBytes("utf-8"), Base64.NO_WRAP));
            return encodeStr;
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public static String encodeWrapped(String str) {
        if (str == null || "".equals(str)) {
            return "";
        }
        try {
            String encodeStr = new String(Base64.encode(str.getBytes("utf-8"), Base64.NO_WRAP));
            String prefix = "AA";
            String flg = "BB";
            String wrapStr = prefix;
            // The four-digit field is 8 plus the input's character count, left-padded with zeros:
            // "hello" gives 13, so the result is "AA0013aGVsbG8=BB". A count of 10000 or more
            // keeps all its digits.
            int len = 8 + str.length();
            String strLen = String.valueOf(len);
            while (strLen.length() < 4) {
                strLen = "0" + strLen;
            }
            wrapStr += strLen + encodeStr + flg;
            return wrapStr;
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    public static String decodeWrapped(String str) {
        // Null, a string under 9 characters or one without the "AA" start and "BB" end returns "".
        if (str != null && str.startsWith("AA") && str.endsWith("BB") && str.length() > 8) {
            // Drops "AA" and the four-digit field, then the trailing "BB"; the field is skipped,
            // not read. "AA0013aGVsbG8=BB" leaves "aGVsbG8=", which decodes to "hello".
            str = str.substring(6);
            str = str.substring(0, str.length() - 2);
            try {
                String decodeStr = new String(Base64.decode(str.getBytes("utf-8"), Base64.NO_WRAP));
                return decodeStr;
            } catch (UnsupportedEncodingException e) {
                return "";
            }
        }
        return "";
    }
}
