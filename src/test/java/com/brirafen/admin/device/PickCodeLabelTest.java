package com.brirafen.admin.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;

import com.brirafen.admin.db.bean.printer.PrintBean;
import com.printer.sdk.PrinterInstance;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import printer.sdk.SdkLabelPrinter;

/** The shelf label the app draws for a parcel reaches the (stand-in) SPRT printer with its pick code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // MyApplication is not in the build yet
public class PickCodeLabelTest {
  @Test
  public void labelCarriesPickCodeAndWaybillBarcode() {
    PrinterInstance printer = PrinterInstance.getPrinterInstance(
        BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"), new Handler(Looper.getMainLooper()));
    printer.openConnection();
    PrintBean bean = new PrintBean();
    bean.setContent("A3-0127");
    bean.setCode("YT8812345678");
    bean.setDateTime("12月15日");
    bean.setSmallNo("A-");
    SdkLabelPrinter label = new SdkLabelPrinter(40, 30, bean.getPrintBean());
    label.attachPrinter(printer);
    label.onConnected();

    List<String> sent = printer.sent;
    assertTrue(sent.toString(), sent.stream().anyMatch(l -> l.startsWith("TEXT") && l.endsWith(" A3-0127")));
    assertTrue(sent.toString(), sent.stream().anyMatch(l -> l.startsWith("BARCODE") && l.endsWith("CODE128 YT8812345678")));
    assertEquals("PRINT 1", sent.get(sent.size() - 1));
  }
}
