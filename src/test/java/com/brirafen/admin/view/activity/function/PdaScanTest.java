/*
 * Sends the PDA scan broadcast, action com.brirafen.SCAN with a barcode extra, to an open
 * OrderSearchActivitySecond and checks that the search field gets the trimmed number. The test
 * starts and stops its own server around a login instead of using the Station rule.
 */
package com.brirafen.admin.view.activity.function;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.brirafen.admin.R;
import com.brirafen.admin.service.ServiceTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StationServer;

/** A waybill scanned by the PDA's scan key (its broadcast) lands in the search field of the open search screen. */
@RunWith(RobolectricTestRunner.class)
public class PdaScanTest {
  @Test
  public void pdaBroadcastReachesTheSearchScreen() throws Exception {
    StationServer server = ServiceTestSupport.startServer();
    try {
      ServiceTestSupport.login();
      OrderSearchActivitySecond screen = Robolectric.buildActivity(OrderSearchActivitySecond.class).setup().get();
      // The barcode carries a leading space and a trailing newline, and the field must end up
      // holding only the number.
      screen.sendBroadcast(new Intent("com.brirafen.SCAN").putExtra("barcode", " YT8812345678\n"));
      // Delivers the broadcast, which Robolectric queues on the main looper.
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals("YT8812345678", ((EditText) screen.findViewById(R.id.order_search_et)).getText().toString());
    } finally {
      // Stopped in finally so a failed assertion does not leave the server running for later
      // tests.
      server.stop();
    }
  }
}
