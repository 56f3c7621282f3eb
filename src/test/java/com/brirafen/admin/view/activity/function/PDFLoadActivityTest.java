package com.brirafen.admin.view.activity.function;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.brirafen.admin.R;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.MainActivity;
import com.youth.banner.Banner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * J04: the home banner links the station's manual (a PDF); the web page hands the link to the PDF screen, which
 * downloads it and gives it to its PDFView (whose pdfium, built for Android only, cannot open it under Robolectric).
 */
@RunWith(RobolectricTestRunner.class)
public class PDFLoadActivityTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Test
    public void bannerPdfIsDownloaded() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) ((Banner) main.findViewById(R.id.banner_ba)).getChildAt(0);
        ServiceTestSupport.await(() -> pager.getChildCount() == 1);
        pager.getChildAt(0).performClick();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        WebView view = web.findViewById(R.id.web_view);
        String link = shadowOf(view).getLastLoadedUrl();
        assertEquals(station.server.url() + "ad/manual.pdf", link);
        // the navigation the WebView reports for the link
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(link); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        });
        ActivityController<PDFLoadActivity> pdf = Robolectric.buildActivity(PDFLoadActivity.class, shadowOf(web).getNextStartedActivity()).setup();
        ServiceTestSupport.await(() -> pdf.get().findViewById(R.id.progressBar).getVisibility() == View.GONE);
        File file = new File(pdf.get().getCacheDir(), "one.pdf");
        try (InputStream served = new URL(link).openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(file.toPath()));
        }
        pdf.pause().stop().destroy();
        assertFalse(file.exists());
    }

    @Test
    public void missingPdfShowsTheErrorAndKeepsTheProgress() {
        PDFLoadActivity pdf = Robolectric.buildActivity(PDFLoadActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PDFLoadActivity.class).putExtra("url", station.server.url() + "ad/missing.pdf")).setup().get();
        ServiceTestSupport.await(() -> "HTTP 404 Not Found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, pdf.findViewById(R.id.progressBar).getVisibility());
    }
}
