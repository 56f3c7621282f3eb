/*
 * Resolves a view's normal and focused backgrounds from two style strings, each either a resource
 * name or a color string starting with '#', and then paints a view with one of them. loadStyle has
 * to run before either apply method. Until it does, both resource ids and both colors are 0, so
 * the view gets color 0, which is transparent.
 */
package com.android.dahua.dhplaycomponent.windowcomponent.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * helper for background display
 */
public class BackgroundHelper {

    int normalResId;

    int focusResId;

    int normalColor;

    int focusColor;

    public static int parseColorString(String colorString) {
        return Color.parseColor(colorString);
    }

    public static boolean isColorString(String colorString) {
        if (colorString == null) {
            return false;
        }
        // Only the length and the leading '#' are checked, so "#FFF" is rejected and "#FF0000"
        // passes. Color.parseColor throws IllegalArgumentException for text it cannot read.
        if (colorString.length() > 6 && colorString.charAt(0) == '#') {
            return true;
        }
        return false;
    }

    public int getResourceId(String drawableName, Context context) {
        if (drawableName == null) {
            return 0;
        }
        // No default type is passed, so the name must carry its type, as in drawable/bg.
        // getIdentifier returns 0 when nothing matches, and callers read 0 as no resource.
        int id = context.getResources().getIdentifier(drawableName, null, context.getPackageName());
        return id;
    }

    /**
     * A resource wins over a color: the string is parsed as a color only when no resource has that
     * name, and a style that is neither falls back to defaultColor. Focus and normal are resolved
     * independently, so one can be a resource while the other is a color.
     */
    public void loadStyle(Context _context, String _normalStyle, String _focusStyle, int defaultColor) {
        focusResId = getResourceId(_focusStyle, _context);
        if (focusResId == 0 && BackgroundHelper.isColorString(_focusStyle)) {
            focusColor = BackgroundHelper.parseColorString(_focusStyle);
        } else {
            focusColor = defaultColor;
        }
        normalResId = getResourceId(_normalStyle, _context);
        if (normalResId == 0 && BackgroundHelper.isColorString(_normalStyle)) {
            normalColor = BackgroundHelper.parseColorString(_normalStyle);
        } else {
            normalColor = defaultColor;
        }
    }

    /**
     * A nonzero resource id takes priority over the stored color.
     */
    public void applyFocusBackground(View view) {
        if (focusResId != 0) {
            view.setBackgroundResource(focusResId);
        } else {
            view.setBackgroundColor(focusColor);
        }
    }

    public void applyNormalBackground(View view) {
        if (normalResId != 0) {
            view.setBackgroundResource(normalResId);
        } else {
            view.setBackgroundColor(normalColor);
        }
    }

}
