/*
 * Checks that tapping the home banner's one page starts the web page screen with page_type 3. It
 * then checks that the screen loads the manual page from the Station rule's stub server, and that
 * the page fetched from that link really holds its heading.
 */
package com.brirafen.admin.view.activity.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.brirafen.admin.R;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.MainActivity;
import com.youth.banner.Banner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home banner's picture opens its link, the station's manual page (text), in the web page screen (page_type 3, 首页广告). */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Test
    public void bannerLinkOpensAsAdvertPage() throws Exception {
        // setup() takes the activity through create, start and resume, so the banner is inflated
        // and starts filling its pager.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) ((Banner) main.findViewById(R.id.banner_ba)).getChildAt(0);
        // The pager is filled asynchronously, so clicking before its one child exists would find
        // nothing to tap.
        ServiceTestSupport.await(() -> pager.getChildCount() == 1);
        pager.getChildAt(0).performClick();
        // The shadow records the started intent instead of launching it, and the test builds the
        // web page screen from that intent itself.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(3, opened.getIntExtra("page_type", 0));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, opened).setup().get();
        // The shadow only records the URL handed to the WebView; nothing is rendered.
        String link = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(station.server.url() + "ad/manual.html", link);
        // Fetching the link proves it resolves to real content on the stub server rather than just
        // matching a string.
        try (InputStream served = new URL(link).openStream()) {
            assertTrue(new String(served.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>Station manual</h1>"));
        }
    }
}
