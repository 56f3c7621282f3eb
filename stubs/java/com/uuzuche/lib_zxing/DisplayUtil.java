// Stand-in for lib_zxing's DisplayUtil (com.uuzuche.lib_zxing, not served by any registry).
package com.uuzuche.lib_zxing;

import android.content.Context;

public class DisplayUtil {
    public static int screenWidthPx, screenHeightPx;
    public static float density;

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

}
