/*
 * Prints one parcel label through PrinterController for three printer models and checks the
 * command lines each one records. For each model the test connects to a fixed Bluetooth address,
 * sets a 40 by 30 page with the default rule, prints a PrintBean and disconnects. Between steps it
 * drains TaskExecutor and the main looper. A second test connects an SPRT controller twice and
 * checks that the first SDK printer instance is closed and the new one is open.
 */
package com.brirafen.admin.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.brirafen.admin.db.bean.printer.PrintBean;
import com.brirafen.dyprintlib.entity.DeviceModel;
import com.brirafen.dyprintlib.entity.RuleModel;
import com.printer.sdk.PrinterInstance;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.print.core.PrintHandler;
import app.print.core.PrinterController;
import app.print.core.TaskExecutor;
import cpcl.PrinterHelper;
import tspl.HPRTPrinterHelper;

/**
 * The pick-code label of a parcel, as PrinterManager hands it to PrinterController, reaches each kind of
 * printer (CPCL, TSPL, SPRT SDK) with its pick code, shelf prefix and waybill barcode.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // MyApplication is not in the build yet
public class PickCodeLabelTest {
  /**
   * Each of two rounds queues a latch countdown on TaskExecutor, waits up to 5 s for it, then
   * idles the main looper. The second round gives work that the first round's callbacks posted a
   * turn of its own. A latch that is not released fails the test.
   */
  private static void drain() throws InterruptedException {
    for (int i = 0; i < 2; i++) {
      CountDownLatch done = new CountDownLatch(1);
      TaskExecutor.INSTANCE.execute(done::countDown);
      assertTrue(done.await(5, TimeUnit.SECONDS));
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  /**
   * Returns a copy of the commands recorded for the model: PrinterHelper's list by default,
   * HPRTPrinterHelper's for N41BT and the current PrinterInstance's for SPRT. Copying first keeps
   * the result intact when disconnect runs.
   */
  private static List<String> print(DeviceModel model) throws InterruptedException {
    BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
    PrinterController core = new PrinterController();
    core.setDeviceModel(model);
    PrintHandler page = new PrintHandler(40, 30);
    page.setModel(model);
    page.setRule(RuleModel.DEFAULT);
    core.setPrintModel(page);
    core.connect(device, null);
    drain();
    // Empties PrinterHelper's record after connecting, so the CPCL lines checked later come from
    // the label alone.
    PrinterHelper.sent.clear();
    PrintBean bean = new PrintBean();
    bean.setContent("A3-0127");
    bean.setCode("YT8812345678");
    bean.setDateTime("12月15日");
    bean.setSmallNo("A-");
    core.print(bean.getPrintBean(), null);
    drain();
    List<String> sent = new ArrayList<>(PrinterHelper.sent);
    if (model == DeviceModel.N41BT) sent = new ArrayList<>(HPRTPrinterHelper.sent);
    if (model == DeviceModel.SPRT) sent = new ArrayList<>(PrinterInstance.mPrinter.sent);
    core.disconnect();
    drain();
    return sent;
  }

  /** A line of the command that ends in the value: ' value' in CPCL and the SDK, ',"value"' in TSPL. */
  private static boolean carries(DeviceModel model, List<String> sent, String command, String value) {
    // The value A- must end a line as ,"A-" for N41BT and as " A-" otherwise. Each line is trimmed
    // first, so trailing spaces or line ends do not break the match.
    String end = model == DeviceModel.N41BT ? ",\"" + value + "\"" : " " + value;
    return sent.stream().anyMatch(l -> l.startsWith(command) && l.trim().endsWith(end));
  }

  @Test
  public void labelCarriesPickCodeAndWaybillInEachMode() throws InterruptedException {
    PrinterController.Companion.setup(RuntimeEnvironment.getApplication(), false);
    for (DeviceModel model : new DeviceModel[] {DeviceModel.HY_A300, DeviceModel.N41BT, DeviceModel.SPRT}) {
      List<String> sent = print(model);
      String mode = model + " " + sent;
      assertTrue(mode, carries(model, sent, "TEXT", "A3-0127"));
      assertTrue(mode, carries(model, sent, "TEXT", "A-"));
      assertTrue(mode, carries(model, sent, "BARCODE", "YT8812345678"));
      assertTrue(mode, carries(model, sent, "TEXT", "12月15日"));
      // Only the first line starting with PRINT is compared: "PRINT 1" for the SDK, "PRINT 1,1"
      // for TSPL and a bare "PRINT" for CPCL.
      assertEquals(mode, model == DeviceModel.SPRT ? "PRINT 1" : model == DeviceModel.N41BT ? "PRINT 1,1" : "PRINT", sent.stream()
          .filter(l -> l.startsWith("PRINT")).findFirst().get());
    }
  }

  /** Connecting again while the SDK printer's first connection is open closes that one and opens the new one. */
  @Test
  public void reconnectClosesTheEarlierConnection() throws InterruptedException {
    PrinterController.Companion.setup(RuntimeEnvironment.getApplication(), false);
    BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
    PrinterController core = new PrinterController();
    core.setDeviceModel(DeviceModel.SPRT);
    core.connect(device, null);
    drain();
    // Keeps the first connection's PrinterInstance; the second connect replaces the static
    // mPrinter, so it could not be reached afterwards.
    PrinterInstance first = PrinterInstance.mPrinter;
    assertEquals(0, first.getCurrentStatus());
    core.connect(device, null);
    drain();
    // A status of 0 means open and -1 closed, as the assertion messages state.
    assertEquals("earlier connection closed", -1, first.getCurrentStatus());
    assertEquals("new connection open", 0, PrinterInstance.mPrinter.getCurrentStatus());
    core.disconnect();
    drain();
  }
}
