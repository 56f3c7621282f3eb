/*
 * Every conversion reads the context's display metrics: dp scales by density, and sp scales by
 * density and the user's font scale. Results are rounded to the nearest pixel. setSheetHeight only
 * sets layout parameters.
 */
package com.brirafen.admin.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/** Pixel sizes from dp and sp, and the screen size, by the context's display metrics. */
public class DensityUtils {

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive sizes. At
        // density 1.5, 7 dp is 10.5 and becomes 11.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context)) + 0.5f);
    }

    public static int dp2px(Context context, float dp) { return dpToPx(context, dp); }
    public static int dip2px(Context context, float dp) { return dpToPx(context, dp); }

    public static int spToPx(Context context, float sp) {
        // Rounded the same way as dpToPx, but the font scale setting also changes the result.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics(context)) + 0.5f);
    }

    public static int getScreenWidth(Context context) { return metrics(context).widthPixels; }
    public static int getScreenHeight(Context context) { return metrics(context).heightPixels; }
    public static int screenHeight(Context context) { return getScreenHeight(context); }

    /** Gives the (bottom sheet) view the height in px. */
    public static void setSheetHeight(Context context, View view, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A view not yet attached may have no LayoutParams, so new ones are made with MATCH_PARENT
        // width and the given height.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            lp.height = height;
        }
        // Assigning the params again requests a new layout; changing only the height field would
        // not.
        view.setLayoutParams(lp);
    }
}
