/*
 * Moves a page window sideways by rewriting its left margin, keeping its top margin and setting
 * right and bottom margins to -2500.
 */
package app.player.cell;

import android.widget.RelativeLayout;

import com.android.dahua.dhplaycomponent.windowcomponent.window.PageWindow;

/**
 * 分屏页面布局帮助类
 */
public class PageLayoutUtils {
    public static void setPageOffset(PageWindow pageWindow, int margin) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pageWindow.getLayoutParams();
        // The layout params must be RelativeLayout params, or the cast throws ClassCastException.
        layoutParams.setMargins(margin, layoutParams.topMargin, -2500, -2500);
        pageWindow.setLayoutParams(layoutParams);
    }

}
