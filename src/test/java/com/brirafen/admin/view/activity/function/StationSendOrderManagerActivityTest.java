package com.brirafen.admin.view.activity.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Typeface;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.brirafen.admin.R;
import com.brirafen.admin.service.ServiceTestSupport;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 寄件管理: clicking the 已揽收 tab turns the pager to its page and the screen bolds that tab alone. */
@RunWith(RobolectricTestRunner.class)
public class StationSendOrderManagerActivityTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Test
    public void aTabClickSwitchesThePage() {
        StationSendOrderManagerActivity screen = Robolectric.buildActivity(StationSendOrderManagerActivity.class).setup().get();
        SlidingTabLayout tabs = screen.findViewById(R.id.stl_tab);
        ServiceTestSupport.await(() -> tabs.getTabCount() == 3);
        ((View) tabs.getTitleView(1).getParent()).performClick();
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.view_pager)).getCurrentItem());
        assertSame(Typeface.defaultFromStyle(Typeface.BOLD), tabs.getTitleView(1).getTypeface());
        assertSame(Typeface.defaultFromStyle(Typeface.NORMAL), tabs.getTitleView(0).getTypeface());
    }
}
