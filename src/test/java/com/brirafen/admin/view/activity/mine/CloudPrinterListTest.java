/*
 * Tests that the print-setting screen lists the printers added to the station on the server. The
 * printers are added with direct API calls, and the screen's adapter is then compared in the order
 * they were added.
 */
package com.brirafen.admin.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.adapter.EquipmentAdapter;
import com.brirafen.admin.db.bean.EquipmentBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.utils.UserGuard;

import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older cloud-printer list (打印机配置) shows the printers the station holds on the server. */
@RunWith(RobolectricTestRunner.class)
public class CloudPrinterListTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();

    /**
     * Adds a printer through the API, using the user's request parameters plus the printer number
     * and name. The test fails at once if the server does not report the add as executed.
     */
    private static void addPrinter(String no, String name) {
        Map<String, String> p = UserGuard.getRequestParams(RuntimeEnvironment.getApplication());
        p.put("EquipmentNo", no);
        p.put("EquipmentName", name);
        assertTrue(HttpApiHelper.Companion.getInstance().getMainApi()
                .addPrintEquipment(RequestParams.buildBody(p, UserGuard.getDeviceId())).blockingFirst().getData().isExcuteResult());
    }

    @Test
    public void listShowsBothPrinters() {
        addPrinter("P1001", "前台打印机");
        addPrinter("P1002", "仓库打印机");
        PrintSettingActivity screen = Robolectric.buildActivity(PrintSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrintSettingActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_print);
        // The list loads asynchronously, so the test waits until both printers are in the adapter.
        ServiceTestSupport.await(() -> list.getAdapter().getItemCount() == 2);
        // The expected string also fixes the order, first added first. Each entry is written as
        // name/number, for example the first printer gives "前台打印机/P1001".
        assertEquals("前台打印机/P1001,仓库打印机/P1002", ((EquipmentAdapter) list.getAdapter()).getData().stream()
                .map(e -> e.getEquipmentName() + "/" + e.getEquipmentNo()).collect(Collectors.joining(",")));
        // With two printers listed, the empty-state view must be hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_empty).getVisibility());
    }
}
