/*
 * A ViewPager whose touch handling can be switched off. While scanEnabled is false, both touch
 * hooks return false before ViewPager runs, so it neither intercepts its children's touches nor
 * pages; setting it true restores normal behaviour.
 */
package com.brirafen.courier.weight;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {

    /**
     * Starts true, so paging works until setScanScroll(false) is called.
     */
    private boolean scanEnabled = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean isCan) {
        this.scanEnabled = isCan;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!scanEnabled) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scanEnabled) {
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
