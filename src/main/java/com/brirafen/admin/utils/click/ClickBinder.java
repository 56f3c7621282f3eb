/*
 * Gives one click listener to any number of views, skipping nulls; it has no debounce.
 */
package com.brirafen.admin.utils.click;

import android.view.View;

/** Sets one click listener on several views. */
public class ClickBinder {

    public interface ViewClickListener {
        void onClick(View view);
    }

    public static void bind(ViewClickListener listener, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener::onClick);
            }
        }
    }

    /**
     * Another name for bind.
     */
    public static void bindClicks(ViewClickListener listener, View... views) { bind(listener, views); }
}
