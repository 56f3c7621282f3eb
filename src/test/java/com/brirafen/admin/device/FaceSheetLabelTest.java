package com.brirafen.admin.device;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import androidx.fragment.app.FragmentActivity;

import com.brirafen.admin.db.bean.JiJianBean;
import com.brirafen.admin.db.bean.printer.BindPrinterInfo;
import com.brirafen.admin.service.ServiceTestSupport;
import com.brirafen.admin.utils.PrinterInfoCache;
import com.brirafen.admin.utils.shelf.PrinterManager;
import com.printer.sdk.PrinterInstance;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cpcl.PrinterHelper;
import tspl.HPRTPrinterHelper;

/**
 * A send order's face sheet, printed through PrinterManager on the bound printer, reaches each kind of printer
 * (CPCL template, TSPL template, SPRT SDK through LabelPrinter) with its waybill number and receiver's phone.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceSheetLabelTest {
  private static List<String> sent(String name) {
    List<String> sent = new ArrayList<>(PrinterHelper.sent);
    if (name.contains("N41BT")) sent.addAll(HPRTPrinterHelper.sent);
    if (name.contains("Printer") && PrinterInstance.mPrinter != null) sent = new ArrayList<>(PrinterInstance.mPrinter.sent);
    return sent;
  }

  @Test
  public void faceSheetCarriesWaybillAndPhoneInEachMode() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH,
        Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_FINE_LOCATION);
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    shadowOf(adapter).setEnabled(true);
    BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
    BindPrinterInfo bound = new BindPrinterInfo();
    bound.setBluetooth(printer.getAddress());
    PrinterInfoCache.set(bound);
    FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    // The manager outlives a test; a screen an earlier test left open would still listen to it.
    PrinterManager.Companion.getInstance().release();
    PrinterManager manager = PrinterManager.Companion.getInstance();
    manager.attachActivity(screen);

    JiJianBean order = new JiJianBean();
    order.setExpressNo("YT8812345678");
    order.setExpressCompanyName("申通快递");
    order.setReceiverName("张三");
    order.setReceiverMobile("13912345678");
    order.setReceiverFullAddress("浙江省杭州市西湖区文三路1号");
    order.setSenderName("李四");
    order.setSenderMobile("13800001111");
    order.setSenderFullAddress("上海市浦东新区世纪大道2号");
    order.setChargeWeight(800);
    for (String name : new String[] {"HM-A300-1234", "N41BT-1234", "Printer-1234"}) {
      shadowOf(printer).setName(name);
      manager.disconnectPrinter();
      manager.connect();
      ServiceTestSupport.await(manager::isConnected);
      PrinterHelper.sent.clear();
      HPRTPrinterHelper.sent.clear();
      assertTrue(name, manager.printJiJianBean(screen, order, ok -> kotlin.Unit.INSTANCE));
      ServiceTestSupport.await(() -> sent(name).stream().anyMatch(l -> l.startsWith("PRINT")));
      List<String> label = sent(name);
      assertTrue(name + " " + label, label.stream().anyMatch(l -> l.contains("YT8812345678")));
      assertTrue(name + " " + label, label.stream().anyMatch(l -> l.contains("13912345678")));
      // The templates print the weight, held in grams, in kilograms.
      if (!name.startsWith("Printer")) {
        assertTrue(name + " " + label, label.stream().anyMatch(l -> l.contains("包裹重量(kg):0.8")));
      }
    }
  }
}
