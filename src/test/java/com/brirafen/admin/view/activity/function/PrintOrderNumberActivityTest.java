/*
 * Tests the pick-code print screen against a bound Bluetooth printer. setUp grants Bluetooth and
 * location permissions, enables the adapter, names the remote device and puts its address in
 * PrinterInfoCache, so a print click goes straight to the printer. The commands land in the static
 * PrinterHelper.sent list, which the print test clears and then reads. The other two tests check
 * the refusals of an empty or overlong start number.
 */
package com.brirafen.admin.view.activity.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.widget.EditText;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.printer.BindPrinterInfo;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.PrinterInfoCache;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cpcl.PrinterHelper;

/** 打印货号: two pick-code labels from the start number reach the bound Bluetooth printer, counting up. */
@RunWith(RobolectricTestRunner.class)
public class PrintOrderNumberActivityTest {
    @Rule
    public final ServiceTestSupport.Station station = new ServiceTestSupport.Station();
    /**
     * The controller is kept so tearDown can take the activity through the rest of its lifecycle
     * after each test.
     */
    private ActivityController<PrintOrderNumberActivity> controller;
    private PrintOrderNumberActivity screen;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter.getRemoteDevice("00:11:22:33:44:55")).setName("HM-A300-1234");
        BindPrinterInfo bound = new BindPrinterInfo();
        bound.setBluetooth("00:11:22:33:44:55");
        // The bound printer's address matches the named remote device, so the screen finds its
        // printer without asking the user.
        PrinterInfoCache.set(bound);
        controller = Robolectric.buildActivity(PrintOrderNumberActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrintOrderNumberActivity.class)).setup();
        screen = controller.get();
    }

    @After
    public void tearDown() {
        // Pauses, stops and destroys the screen, so its teardown code runs before the next test
        // builds a new one.
        controller.pause().stop().destroy();
    }

    @Test
    public void twoLabelsCountUpFromTheStartNumber() {
        // The start number is the one the screen fills in itself, so the test follows whatever
        // value it proposes.
        String start = ((EditText) screen.findViewById(R.id.moudle_one_article_number)).getText().toString();
        ((EditText) screen.findViewById(R.id.et_print_num)).setText("2");
        // PrinterHelper.sent is static, so it is cleared to count only this click's commands.
        PrinterHelper.sent.clear();
        screen.findViewById(R.id.btn_start_print).performClick();
        ServiceTestSupport.await(() -> "打印完成".equals(ShadowToast.getTextOfLatestToast()));
        List<String> sent = new ArrayList<>(PrinterHelper.sent);
        // One PRINT command per label, so a count of 2 gives exactly two.
        assertEquals(2, sent.stream().filter(l -> l.startsWith("PRINT")).count());
        // The second label's number comes from OrderValidator.nextOrderNo on the start number, and
        // each number must end some TEXT command after a space.
        String next = OrderValidator.nextOrderNo(start);
        assertTrue(sent.toString(), sent.stream().anyMatch(l -> l.startsWith("TEXT") && l.endsWith(" " + start)));
        assertTrue(sent.toString(), sent.stream().anyMatch(l -> l.startsWith("TEXT") && l.endsWith(" " + next)));
    }

    @Test
    public void emptyStartNumberIsRefused() {
        ((EditText) screen.findViewById(R.id.moudle_one_article_number)).setText("");
        ((EditText) screen.findViewById(R.id.et_print_num)).setText("2");
        screen.findViewById(R.id.btn_start_print).performClick();
        assertEquals("请填写起始单号", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(); // lets ButterKnife's click guard open again
    }

    @Test
    public void overlongStartNumberIsRefused() {
        ((EditText) screen.findViewById(R.id.moudle_one_article_number)).setText("A12345678901");
        ((EditText) screen.findViewById(R.id.et_print_num)).setText("1");
        screen.findViewById(R.id.btn_start_print).performClick();
        assertEquals("您输入的内容导致终止单号超出了9位", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(); // lets ButterKnife's click guard open again
    }
}
