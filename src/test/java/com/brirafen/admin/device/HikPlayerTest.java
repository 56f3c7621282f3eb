/*
 * Checks that a preview started on a PlayViewModel, with no playback engine behind it, settles
 * into a failed result. The test starts the preview on an RTSP address and polls the view model's
 * result LiveData while idling the main looper. It then checks the result's status and error code
 * and the window's own status.
 */
package com.brirafen.admin.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.hikvision.hatomplayer.PlayCallback;
import com.hikvision.open.app.model.PlayResult;
import com.hikvision.open.app.model.PlayStatus;
import com.hikvision.open.app.ui.preview.PlayViewModel;
import com.hikvision.open.app.utils.g_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A Hikvision preview window on the player stand-in plays nothing and reports the failure with its code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // MyApplication is not in the build yet
public class HikPlayerTest {
  @Test
  public void previewWithoutEngineEndsFailed() throws InterruptedException {
    g_2.b(RuntimeEnvironment.getApplication());
    PlayViewModel window = new PlayViewModel();
    window.startPreview("rtsp://10.0.0.8:554/live/1");
    PlayResult result = null;
    // Polls at most 250 times, sleeping 20 ms after each miss, which gives the result about five
    // seconds of wall time. Idling the main looper each round lets a value posted from another
    // thread reach the LiveData before it is read.
    for (int i = 0; i < 250 && result == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      result = window.getPlayResultLiveData().getValue();
      if (result == null) Thread.sleep(20);
    }
    assertNotNull(result);
    assertEquals(PlayCallback.Status.FAILED, result.getStatus());
    assertEquals("-1", result.getErrorCode());
    assertEquals(PlayStatus.FAIL, window.getStatus());
  }
}
