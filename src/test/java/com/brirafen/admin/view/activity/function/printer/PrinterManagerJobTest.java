/*
 * Tests the printer management screen against printers bound through the main API's
 * addPrintEquipment. One test binds two Bluetooth printers, taps the second and then the connect
 * row, and expects the detail screen to receive that printer as DATA_KEY and PrinterInfoCache to
 * hold it. Another binds two printers of EquipType 1 and caches one before the screen opens; the
 * header must then show that printer's name with the offline suffix. The third marks the single
 * bound printer as cached and connected, ignores it from its detail screen and expects the manager
 * to report it is no longer connected.
 */
package com.brirafen.admin.view.activity.function.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.printer.BindPrinterInfo;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.utils.PrinterInfoCache;
import com.brirafen.admin.utils.shelf.PrinterManager;
import com.brirafen.admin.view.activity.function.FuncRestSupport;
import com.brirafen.admin.view.activity.function.printer.adapter.BindPrinterAdapter;
import com.brirafen.admin.view.activity.function.printer.detail.PrinterDetailActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The bound printers are listed; the tapped one becomes the default and opens its details. */
@RunWith(RobolectricTestRunner.class)
public class PrinterManagerJobTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    @Test
    public void tappedPrinterBecomesDefault() {
        for (String no : new String[]{"QR-386A-01", "QR-386A-02"}) {
            Map<String, String> p = new HashMap<>();
            p.put("EquipmentNo", no);
            // substring(8) keeps the serial's last two characters, so QR-386A-01 gives 01 for both
            // the name and the final byte of the Bluetooth address.
            p.put("EquipmentName", "前台" + no.substring(8));
            p.put("Bluetooth", "00:11:22:33:44:" + no.substring(8));
            p.put("EquipType", "2");
            HttpApiHelper.Companion.getInstance().getMainApi().addPrintEquipment(RequestParams.buildBody(p, "")).blockingFirst();
        }
        PrinterManagerActivity screen = Robolectric.buildActivity(PrinterManagerActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerViewPrinter);
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 2);
        // Row 1 is expected to be QR-386A-02, the second printer bound, which is what the two
        // assertions below check.
        FuncRestSupport.clickRow(list, 1, 0);
        screen.findViewById(R.id.clConnectDevice).performClick();
        PrinterDetailActivity detail = FuncRestSupport.next(screen, PrinterDetailActivity.class);
        assertEquals("QR-386A-02", ((BindPrinterInfo) detail.getIntent().getSerializableExtra("DATA_KEY")).getEquipmentNo());
        assertEquals("QR-386A-02", PrinterInfoCache.get().getEquipmentNo());
    }

    @Test
    public void theCachedCloudPrinterStaysTheDefault() {
        for (String no : new String[]{"YP-01", "YP-02"}) {
            Map<String, String> p = new HashMap<>();
            p.put("EquipmentNo", no);
            p.put("EquipmentName", "云" + no);
            p.put("EquipType", "1");
            HttpApiHelper.Companion.getInstance().getMainApi().addPrintEquipment(RequestParams.buildBody(p, "")).blockingFirst();
        }
        // the second one was chosen in an earlier session
        BindPrinterInfo chosen = new BindPrinterInfo();
        chosen.setEquipmentNo("YP-02");
        chosen.setEquipmentName("云YP-02");
        chosen.setEquipType(1);
        chosen.setBluetooth("");
        // Cached before the screen is built, so it is already in place when the screen's setup
        // runs.
        PrinterInfoCache.save(chosen);
        PrinterManagerActivity screen = Robolectric.buildActivity(PrinterManagerActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerViewPrinter);
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 2);
        // The expected header is the cached printer's name followed by the offline suffix, not the
        // first printer in the list.
        assertEquals("云YP-02(离线)", ((TextView) screen.findViewById(R.id.tvConnectDeviceName)).getText().toString());
    }

    @Test
    public void ignoringTheConnectedPrinterDisconnectsIt() {
        Map<String, String> p = new HashMap<>();
        p.put("EquipmentNo", "QR-386A-01");
        p.put("EquipmentName", "前台01");
        p.put("Bluetooth", "00:11:22:33:44:01");
        p.put("EquipType", "2");
        HttpApiHelper.Companion.getInstance().getMainApi().addPrintEquipment(RequestParams.buildBody(p, "")).blockingFirst();
        PrinterManagerActivity screen = Robolectric.buildActivity(PrinterManagerActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerViewPrinter);
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        // connected to it in an earlier session
        PrinterInfoCache.save(((BindPrinterAdapter) list.getAdapter()).getData().get(0));
        // With the cache above, this makes the row's printer the connected one before its detail
        // screen is opened.
        PrinterManager.Companion.setPrinterConnected(true);
        FuncRestSupport.clickRow(list, 0, R.id.ivConnectDeviceDetail);
        PrinterDetailActivity detail = FuncRestSupport.next(screen, PrinterDetailActivity.class);
        detail.findViewById(R.id.tvPrinterIgnore).performClick();
        // Ignoring must be confirmed in the dialog; the detail screen is then awaited to finish
        // before the connection is checked.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg_enter).performClick();
        ServiceTestSupport.await(detail::isFinishing);
        assertFalse(PrinterManager.Companion.getInstance().isConnected());
    }
}
