/*
 * Gives several views one listener. With an interval, all views of one call share a single
 * last-accepted time, so clicks on any of them are throttled together.
 */
package com.brirafen.admin.utils.click;

import android.os.SystemClock;
import android.view.View;

/**
 * Sets one listener on several views; with an interval, clicks that come sooner than that after the
 * last accepted one are dropped.
 */
public class ViewClickBinder {

    public interface OnViewClickListener<T extends View> {
        void onViewClick(T view);
    }

    public static <T extends View> void bindClicksWithInterval(long intervalMillis, OnViewClickListener<T> listener, T... views) {
        // One slot per call, shared by every view bound in that call. Starting at -interval-1
        // means the first click always passes, because now - last is at least interval+1.
        long[] last = {-intervalMillis - 1};
        for (T view : views) {
            if (view == null) {
                continue;
            }
            view.setOnClickListener(v -> {
                long now = SystemClock.elapsedRealtime();
                // Example with 500 ms: a click at 1000 is accepted, one at 1400 is dropped (400 <=
                // 500), and one at 1501 is accepted. With 0, a second click in the same
                // millisecond is dropped.
                if (now - last[0] <= intervalMillis) {
                    return;
                }
                // Only accepted clicks move the window; dropped clicks do not extend it.
                last[0] = now;
                // v is the view the listener was set on, which was passed in as a T.
                @SuppressWarnings("unchecked") T t = (T) v;
                listener.onViewClick(t);
            });
        }
    }

    @SafeVarargs
    public static <T extends View> void bind(OnViewClickListener<T> listener, T... views) {
        bindClicksWithInterval(0L, listener, views);
    }

    @SafeVarargs
    public static <T extends View> void bindClicks(OnViewClickListener<T> listener, T... views) { bind(listener, views); }

    @SafeVarargs
    public static <T extends View> void bindClick(OnViewClickListener<T> listener, T... views) { bind(listener, views); }

    @SafeVarargs
    public static <T extends View> void bindClickListener(OnViewClickListener<T> listener, T... views) { bind(listener, views); }
}
