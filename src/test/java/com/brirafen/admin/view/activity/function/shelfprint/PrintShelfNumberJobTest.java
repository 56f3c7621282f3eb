/*
 * Opens the shelf-number print screen with the two shelf numbers and joined url that the
 * shelf-number screen passes. Without a printer, start shows the count and first number and asks
 * for a printer by toast, again on a second tap. The last test binds a Bluetooth printer through
 * shadowed permissions, the adapter and the printer cache, and connects the PrinterManager
 * singleton. It then starts a print, cancels it from the progress dialog and taps start again to
 * see the dialog back.
 */
package com.brirafen.admin.view.activity.function.shelfprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.printer.BindPrinterInfo;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.utils.PrinterInfoCache;
import com.brirafen.admin.utils.shelf.PrinterManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The shelf numbers the shelf-number screen passes are counted for printing; without a printer the print asks for one. */
@RunWith(RobolectricTestRunner.class)
public class PrintShelfNumberJobTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    /**
     * Builds a fresh print screen with the numbers array and the url string, each test getting its
     * own.
     */
    private static PrintShelfNumberActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrintShelfNumberActivity.class)
                .putExtra("numbers", new String[]{"A-1", "A-2"}).putExtra("url", "A-1,A-2");
        return Robolectric.buildActivity(PrintShelfNumberActivity.class, intent).setup().get();
    }

    @Test
    public void printWithoutPrinterAsksForOne() {
        PrintShelfNumberActivity screen = open();
        TextView start = screen.findViewById(R.id.btn_start_print);
        // The count in the button is the length of the numbers array, 2.
        assertEquals("开始打印 (2)", start.getText().toString());
        // The first number is shown as the one to print.
        assertEquals("A-1", ((TextView) screen.findViewById(R.id.tv_print_no)).getText().toString());
        start.performClick();
        ServiceTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // No printer is bound, so start is refused with a toast.
        assertEquals("请连接打印机", ShadowToast.getTextOfLatestToast());
    }

    /** A second tap on start, still without a printer, asks for one again instead of asking to wait. */
    @Test
    public void secondPrintWithoutPrinterAsksAgain() {
        TextView start = open().findViewById(R.id.btn_start_print);
        start.performClick();
        ServiceTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // Clears the last toast, so the next wait needs a new one.
        ShadowToast.reset();
        start.performClick();
        ServiceTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请连接打印机", ShadowToast.getTextOfLatestToast());
    }

    /** A run cancelled from its progress dialog leaves start free: the next tap prints again. */
    @Test
    public void cancelledPrintCanBeStartedAgain() {
        // Grants the Bluetooth and location permissions the connection needs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // Names the remote device at the bound address.
        shadowOf(adapter.getRemoteDevice("00:11:22:33:44:55")).setName("HM-A300-1234");
        BindPrinterInfo bound = new BindPrinterInfo();
        bound.setBluetooth("00:11:22:33:44:55");
        // Caches the address as the bound printer for the manager to use.
        PrinterInfoCache.set(bound);
        // Drops the singleton so the instance fetched next starts over with the cached printer.
        PrinterManager.Companion.getInstance().release();
        PrinterManager manager = PrinterManager.Companion.getInstance();
        // The manager needs an activity attached before connect.
        manager.attachActivity(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        manager.connect();
        // The print screen is opened only once the printer is connected.
        ServiceTestSupport.await(manager::isConnected);
        TextView start = open().findViewById(R.id.btn_start_print);
        start.performClick();
        AlertDialog progress = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancels the run from its progress dialog.
        progress.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog hands the click on through the looper
        start.performClick();
        // The same progress dialog shows again, so the second tap started a new run.
        assertTrue(progress.isShowing());
    }
}
