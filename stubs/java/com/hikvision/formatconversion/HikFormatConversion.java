// Stand-in for the Hikvision record-file converter (com.hikvision.formatconversion.HikFormatConversion).
// There is no converter here: no handle can be had (createHandle answers -1) and every call on one fails.
package com.hikvision.formatconversion;

public class HikFormatConversion {
    public static long createHandle() {
        return -1;
    }

    public static boolean startTransFile(long handle, String source, String target, String fontPath) {
        return false;
    }

    public static boolean getProgress(long handle, TransProgress progress) {
        return false;
    }

    public static boolean stop(long handle) {
        return false;
    }
}
