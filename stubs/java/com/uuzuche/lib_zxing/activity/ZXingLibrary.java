// Stand-in for lib_zxing's ZXingLibrary (com.uuzuche.lib_zxing, not served by any registry).
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

import com.uuzuche.lib_zxing.DisplayUtil;

public class ZXingLibrary {
    /** Records the screen size and density that the scan frame is laid out by. */
    public static void initDisplayOpinion(Context context) {
        DisplayUtil.screenWidthPx = context.getResources().getDisplayMetrics().widthPixels;
        DisplayUtil.screenHeightPx = context.getResources().getDisplayMetrics().heightPixels;
        DisplayUtil.density = context.getResources().getDisplayMetrics().density;
    }
}
