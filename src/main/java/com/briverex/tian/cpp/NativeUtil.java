/*
 * Declares static native methods from the zznative library, each taking label layout, text or
 * barcode parameters and returning the result as a String.
 */
package com.briverex.tian.cpp;

public class NativeUtil {

    static {
        // Runs once when the class is first initialized, so the library is loaded before any
        // native method can be called; if loading fails, the class cannot be used.
        System.loadLibrary("zznative");
    }

    public static native String zzCpclStart(int xRes, int yRes, int offset, int labelStart, int cutCount);

    public static native String zzCpclWidth(int width);

    public static native String zzCpclText(int xAxis,int yAxis,int font,int horizontalFont,int heightFont,int isWhiteWord,int thinkWord,int revert,int horizontal,int horizontalSpace,int verticalSpace,String content);

    public static native String zzCpclBarcode(int type,int barHeight,int barStartX,int barStartY,int barWidth,int resolution,String context);

    public static native String zzCpclPrint();
}
