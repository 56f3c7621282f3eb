/*
 * Checks PrinterManager.printJiJianBean for a send order whose CmdContent holds the path of a
 * face-sheet file. setUp grants the Bluetooth and location permissions, enables the shadow
 * Bluetooth adapter, names the device at the bound address and caches that address as the bound
 * printer. It then connects the manager attached to a bare FragmentActivity, and every test relies
 * on that connection. The tests judge the result by the commands in PrinterHelper's static sent
 * list, by the manager's private listener list and by the latest toast.
 */
package com.brirafen.admin.view.activity.function.printface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.fragment.app.FragmentActivity;

import com.brirafen.admin.db.bean.JiJianBean;
import com.brirafen.admin.db.bean.printer.BindPrinterInfo;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.utils.PrinterInfoCache;
import com.brirafen.admin.utils.shelf.PrinterManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cpcl.PrinterHelper;

/** A send order whose face sheet comes as a file is shown in the print dialog and printed on the bound printer. */
@RunWith(RobolectricTestRunner.class)
public class PrintPdfFaceDialogTest {
    private FragmentActivity screen;
    private PrinterManager manager;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter.getRemoteDevice("00:11:22:33:44:55")).setName("HM-A300-1234");
        BindPrinterInfo bound = new BindPrinterInfo();
        bound.setBluetooth("00:11:22:33:44:55");
        PrinterInfoCache.set(bound);
        screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The shared instance is released before it is fetched again, attached to this test's
        // screen and connected; the await then holds setUp until isConnected is true.
        PrinterManager.Companion.getInstance().release();
        manager = PrinterManager.Companion.getInstance();
        manager.attachActivity(screen);
        manager.connect();
        ServiceTestSupport.await(manager::isConnected);
    }

    /**
     * Writes a 200 by 300 all-white PNG named face.png into the screen's cache directory and
     * returns the file.
     */
    private File faceImage() throws IOException {
        Bitmap face = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.WHITE);
        File file = new File(screen.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            face.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void faceSheetIsPrinted() throws IOException {
        File file = faceImage();
        // The list is cleared so the checks below see only the commands sent for this print.
        PrinterHelper.sent.clear();
        AtomicReference<Boolean> printed = new AtomicReference<>();
        // The call itself must return false; the print outcome arrives later through the callback,
        // which returns kotlin.Unit.INSTANCE because it is a Kotlin function type.
        assertFalse(manager.printJiJianBean(screen, order(file.getAbsolutePath()), ok -> {
            printed.set(ok);
            return kotlin.Unit.INSTANCE;
        }));
        // Waits until the callback has reported and a PRINT command has been sent; 100 is passed
        // as await's second argument.
        ServiceTestSupport.await(() -> printed.get() != null && PrinterHelper.sent.contains("PRINT"), 100);
        // At least one sent command must begin with "EG ".
        assertTrue(PrinterHelper.sent.stream().anyMatch(l -> l.startsWith("EG ")));
        assertTrue(printed.get());
    }

    /** The dialog, closed after its print, leaves no listener of its own on the shared printer manager. */
    @Test
    public void closedDialogLeavesNoListener() throws Exception {
        AtomicReference<Boolean> printed = new AtomicReference<>();
        manager.printJiJianBean(screen, order(faceImage().getAbsolutePath()), ok -> {
            printed.set(ok);
            return kotlin.Unit.INSTANCE;
        });
        // The wait also requires that no PrintPdfFaceDialog remains in the fragment manager, so
        // the listener check runs only after the dialog has closed.
        ServiceTestSupport.await(() -> printed.get() != null && screen.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof PrintPdfFaceDialog), 100);
        // printConnectListeners is private, so it is read by reflection; its string form must be
        // "[]", an empty collection.
        Field listeners = PrinterManager.class.getDeclaredField("printConnectListeners");
        listeners.setAccessible(true);
        assertEquals("[]", String.valueOf(listeners.get(manager)));
    }

    /** A face sheet the server has not finished (a file under 1000 bytes) is fetched three more times, then given up. */
    @Test
    public void unfinishedFaceSheetIsGivenUp() throws IOException {
        // Ten zero bytes leave the file far below the 1000 bytes that count as a finished face
        // sheet.
        File file = new File(screen.getCacheDir(), "face.pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[10]);
        }
        manager.printJiJianBean(screen, order(file.getAbsolutePath()), ok -> kotlin.Unit.INSTANCE);
        ServiceTestSupport.await(() -> "面单还未生成, 可尝试再次打印".equals(ShadowToast.getTextOfLatestToast()), 100);
        // After giving up, no print dialog may remain in the fragment manager.
        assertEquals(0, screen.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PrintPdfFaceDialog).count());
    }

    /**
     * Builds a send order with a fixed waybill number and the face-sheet path as its CmdContent,
     * the only two fields the tests set.
     */
    private static JiJianBean order(String face) {
        JiJianBean order = new JiJianBean();
        order.setExpressNo("YT8812345678");
        order.setCmdContent(face);
        return order;
    }
}
