/*
 * Drives the print library's Bluetooth screen under Robolectric. The first test makes one bonded
 * printer, broadcasts it as found and taps its row. It then checks that the screen finishes with
 * RESULT_OK, returns the device in its result intent and stores the device's address in the
 * bluetooth preferences. The second test checks that the screen finishes in onCreate when the
 * adapter reports no Bluetooth support.
 */
package com.brirafen.admin.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.brirafen.dyprintlib.ui.PrintLibBlueToothManageActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothAdapter;

import app.drawables.ViewIds;

/** A paired printer found by the scan is chosen on the print library's Bluetooth screen and handed back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // MyApplication is not in the build yet
public class PrinterChoiceTest {
  @Test
  public void pairedPrinterIsReturnedAndRemembered() {
    Application app = RuntimeEnvironment.getApplication();
    // The permissions are granted before the screen is built, so its checks find them already
    // held.
    shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
        Manifest.permission.ACCESS_FINE_LOCATION);
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    shadowOf(adapter).setEnabled(true);
    BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
    shadowOf(printer).setName("HM-A300-1234");
    shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
    // The printer is both bonded and listed among the adapter's bonded devices, so it is paired
    // from either way the screen reads it.
    shadowOf(adapter).setBondedDevices(Collections.singleton(printer));

    Activity screen = Robolectric.buildActivity(PrintLibBlueToothManageActivity.class).setup().get();
    // The printer is delivered as a scan result through the ACTION_FOUND broadcast; the looper is
    // then idled so the receiver runs.
    app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
    shadowOf(Looper.getMainLooper()).idle();
    RecyclerView bonded = screen.findViewById(ViewIds.recyclerview_print_lib_bluetooth_have);
    // The RecyclerView is measured and laid out by hand because Robolectric draws nothing. Without
    // a layout, findViewHolderForAdapterPosition(0) returns null and the click below throws.
    bonded.measure(0, 0);
    bonded.layout(0, 0, 480, 800);
    bonded.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.ll_print_lib_parent).performClick();

    assertTrue(screen.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    BluetoothDevice chosen = shadowOf(screen).getResultIntent().getParcelableExtra("BlueToothDevice");
    assertEquals("00:11:22:33:44:55", chosen.getAddress());
    // The address is read back from the preferences file named bluetooth under the key
    // BlueToothDevice, the same key as the result intent's extra.
    assertEquals("00:11:22:33:44:55", app.getSharedPreferences("bluetooth", Context.MODE_PRIVATE)
        .getString("BlueToothDevice", null));
  }

  @Test
  public void screenClosesOnADeviceWithoutBluetooth() {
    // Only create() runs, because the check under test happens in onCreate and the screen is
    // already finishing when it returns.
    ShadowBluetoothAdapter.setIsBluetoothSupported(false);
    Activity screen = Robolectric.buildActivity(PrintLibBlueToothManageActivity.class).create().get();
    assertTrue(screen.isFinishing());
  }
}
