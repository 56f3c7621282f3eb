package com.brirafen.admin.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Shrinks the pages beside the centred one of the role picker. Positions are measured from the
 * pager's padded content area, so side pages peeking in through the padding scale too.
 */
public class CharacterPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private final ViewPager viewPager;
    private final CharacterPagerAdapter adapter;
    private boolean scaleEnabled;

    public CharacterPageTransformer(ViewPager viewPager, CharacterPagerAdapter adapter) {
        this.viewPager = viewPager;
        this.adapter = adapter;
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (!scaleEnabled || adapter.getCount() < 2) {
            page.setScaleX(1f);
            page.setScaleY(1f);
            return;
        }
        int clientWidth = viewPager.getMeasuredWidth() - viewPager.getPaddingLeft() - viewPager.getPaddingRight();
        if (clientWidth > 0) {
            position -= (float) viewPager.getPaddingLeft() / clientWidth;
        }
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
