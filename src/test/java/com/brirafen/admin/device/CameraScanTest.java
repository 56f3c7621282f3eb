package com.brirafen.admin.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.brirafen.dyscanner.DecoderScanController;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A waybill bar code in a camera preview frame reaches the listener that started the scan. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // MyApplication is not in the build yet
public class CameraScanTest {
  @Test
  public void codeInFrameReachesScanListener() throws Exception {
    int w = 480, h = 240;
    byte[] nv21 = new byte[w * h * 3 / 2];
    BitMatrix bars = new MultiFormatWriter().encode("YT8812345678", BarcodeFormat.CODE_128, 400, 120);
    for (int y = 0; y < h; y++) {
      for (int x = 0; x < w; x++) {
        boolean black = x >= 40 && x < 440 && y >= 60 && y < 180 && bars.get(x - 40, y - 60);
        nv21[y * w + x] = (byte) (black ? 0 : 255);
      }
    }
    List<String> codes = new ArrayList<>();
    CountDownLatch found = new CountDownLatch(1);
    DecoderScanController scanner = new DecoderScanController().attachTo(
        new FrameLayout(RuntimeEnvironment.getApplication()), 0, result -> {
          codes.addAll(result);
          found.countDown();
        }, false, 1);
    scanner.onFrameSize(w, h, 0);
    scanner.onFrame(nv21);
    assertTrue(found.await(10, TimeUnit.SECONDS));
    scanner.release();
    assertEquals(List.of("YT8812345678"), codes);
  }
}
