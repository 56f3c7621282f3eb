// Stand-in for lib_zxing's EncodingHandler (com.uuzuche.lib_zxing, not served by any registry); the QR code
// is drawn by the served zxing core.
package com.uuzuche.lib_zxing.encoding;

import android.graphics.Bitmap;

import com.google.zxing.WriterException;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class EncodingHandler {
    public static Bitmap createQRCode(String str, int widthAndHeight) throws WriterException {
        return CodeUtils.encode(str, com.google.zxing.BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight);
    }
}
