/*
 * Covers the PDF screen in two ways. One test follows the banner on the main screen's message tab
 * to the PDF screen, then checks that the file it saves in the cache matches the bytes the station
 * serves and is deleted when the screen is destroyed. The other test gives the screen a link that
 * does not exist and checks the error toast and the progress bar.
 */
package com.brirafen.admin.view.activity.function;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.brirafen.admin.R;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.view.activity.MainActivity;
import com.youth.banner.Banner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The send tab's banner links the station's manual (a PDF) and opens it in the PDF screen, which downloads it and
 * gives it to its PDFView (whose pdfium, built for Android only, cannot open it under Robolectric).
 */
@RunWith(RobolectricTestRunner.class)
public class PDFLoadActivityTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Test
    public void bannerPdfIsDownloaded() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_message).performClick();
        // Waits until the banner exists and its first child holds exactly one page, the manual's,
        // so the next click has a target.
        ServiceTestSupport.await(() -> main.findViewById(R.id.banner) != null
                && ((ViewGroup) ((Banner) main.findViewById(R.id.banner)).getChildAt(0)).getChildCount() == 1);
        ((ViewGroup) ((Banner) main.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0).performClick();
        // The intent the banner click started is handed to the PDF screen, and the controller is
        // kept so the lifecycle can be driven at the end.
        ActivityController<PDFLoadActivity> pdf = Robolectric.buildActivity(PDFLoadActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        String link = pdf.get().getIntent().getStringExtra("url");
        // Only the prefix is compared because the link ends with a t= query value.
        assertTrue(link, link.startsWith(station.server.url() + "ad/manual.pdf?t="));
        // The progress bar turning GONE marks the end of the download.
        ServiceTestSupport.await(() -> pdf.get().findViewById(R.id.progressBar).getVisibility() == View.GONE);
        File file = new File(pdf.get().getCacheDir(), "one.pdf");
        // The same link is fetched again so the served bytes can be compared with the cached file
        // byte for byte.
        try (InputStream served = new URL(link).openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(file.toPath()));
        }
        pdf.pause().stop().destroy();
        // Destroying the screen removes one.pdf from the cache.
        assertFalse(file.exists());
    }

    @Test
    public void missingPdfShowsTheErrorAndKeepsTheProgress() {
        PDFLoadActivity pdf = Robolectric.buildActivity(PDFLoadActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PDFLoadActivity.class).putExtra("url", station.server.url() + "ad/missing.pdf")).setup().get();
        // The HTTP error text for the 404 is shown as the toast.
        ServiceTestSupport.await(() -> "HTTP 404 Not Found".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the progress bar stays visible rather than being hidden.
        assertEquals(View.VISIBLE, pdf.findViewById(R.id.progressBar).getVisibility());
    }
}
