/*
 * Expands or collapses a view by animating its layout height: slideView measures the height the
 * view wants at screen width and hands animateHeight a 0-to-height or height-to-0 range. The view
 * is made VISIBLE when an expansion starts and GONE when a collapse ends.
 */
package com.brirafen.admin.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

public class ViewAnimUtils {


    /**
     * 展开或收起
     *
     * @param context
     * @param v
     * @param toggle
     */
    public static void slideView(Activity context, View v, boolean toggle, long duration) {
        Display mDisplay = context.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        mDisplay.getSize(size);
        // Width is capped at the screen width with AT_MOST and height left UNSPECIFIED, so h is
        // the full content height; a view measured at 240 px expands from 0 to 240. A collapse
        // also starts from this measured value, not from the current height.
        v.measure(View.MeasureSpec.makeMeasureSpec(size.x, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int h = v.getMeasuredHeight();
        if (toggle) {
            animateHeight(v, 0, h, toggle, duration);
        } else {
            animateHeight(v, h, 0, toggle, duration);
        }
    }

    public static void animateHeight(final View v, int start, final int end, boolean toggle, long duration) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        final ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            public void onAnimationUpdate(ValueAnimator animation) {
                // Writes the same LayoutParams object back on each frame; when an expansion ends
                // the view keeps the fixed pixel height end instead of its earlier height setting.
                layoutParams.height = (Integer) animation.getAnimatedValue();
                v.setLayoutParams(layoutParams);
                v.requestLayout();
            }

        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!toggle) {
                    v.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                if (toggle) {
                    v.setVisibility(View.VISIBLE);
                }
                super.onAnimationStart(animation);
            }
        });
        animator.setDuration(duration);
        animator.start();
    }

}
