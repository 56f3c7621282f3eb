package com.brirafen.admin.view.activity.function;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.brirafen.admin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J04: a banner picture's link opens in the web page screen (page_type 3, 首页广告). */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Test
    public void bannerLinkOpensAsAdvertPage() {
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                        .putExtra("page_type", 3).putExtra("link", "https://station.example/ad/2.html")).setup().get();
        assertEquals("https://station.example/ad/2.html", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
