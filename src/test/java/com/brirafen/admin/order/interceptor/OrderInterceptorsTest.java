/*
 * Builds the intake interceptor chains on CommonOrderHandler and runs single waybill numbers
 * through them against the test server, which the Station rule starts and logs in before each
 * test. run() installs a listener that keeps whichever result arrives, success or error, and waits
 * for it on the main looper. The tests cover bar rules, JD waybills, repeat intake, arrival of a
 * parcel already in, and moving a parcel that is in or not.
 */
package com.brirafen.admin.order.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brirafen.admin.db.bean.ExpressAndPhoneBean;
import com.brirafen.admin.order.CommonOrderHandler;
import com.brirafen.admin.order.PreHandlerExpressOrderResult;
import com.brirafen.admin.service.ServiceTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The intake chains as the screens' view models build them, run against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OrderInterceptorsTest {
  @Rule public ServiceTestSupport.Station station = new ServiceTestSupport.Station();

  /** The shelf intake chain (ShelfViewModel, type 211). */
  private static CommonOrderHandler shelf() {
    CommonOrderHandler h = new CommonOrderHandler();
    h.addParam("ExpressInType", 211);
    h.addInterceptor(new BarRuleInterceptor());
    h.addInterceptor(new LocalBusinessInterceptor());
    h.addInterceptor(new WarehouseInOrderInterceptor());
    h.addInterceptor(new JdOrderInterceptor());
    h.addInterceptor(new JDMultiPackageInterceptor());
    h.addInterceptor(new ExpressAndPhoneInterceptor());
    return h;
  }

  /** Runs one number through the chain; the result, refused (isSuccess false) or passed on (data set). */
  private static PreHandlerExpressOrderResult run(CommonOrderHandler h, String expressNo) {
    // A one-slot array lets the anonymous listener store the result in a local.
    PreHandlerExpressOrderResult[] out = new PreHandlerExpressOrderResult[1];
    h.setOnPreHandlerExpressOrderListener(new CommonOrderHandler.OnPreHandleListener() {
      @Override public void onSuccess(PreHandlerExpressOrderResult r) { out[0] = r; }
      @Override public void onError(PreHandlerExpressOrderResult r) { out[0] = r; }
    });
    // The chain may answer after a network round trip, so the result is awaited instead of being
    // read at once.
    h.submitOrder(expressNo);
    ServiceTestSupport.await(() -> out[0] != null);
    return out[0];
  }

  private static void refused(PreHandlerExpressOrderResult r, String msg) {
    assertTrue(!r.isSuccess());
    assertEquals(msg, r.getErrorMessage());
  }

  @Test
  public void barRulesRefuseLowercaseAndBareJdWaybill() {
    CommonOrderHandler h = shelf();
    // Each refused number is stopped by a different rule: a lowercase number, a bare JD waybill,
    // and a JD number with one suffix. The uppercase number then passes the whole chain.
    refused(run(h, "zt1234567890"), "单号不符合规则");
    refused(run(h, "JD0123456789AB5"), "京东运单号无法识别");
    refused(run(h, "JD0123456789AB5-1"), "京东包裹号错误");
    assertTrue(run(h, "ZT1234567890").isSuccess());
  }

  @Test
  public void jdPackageWithNoCompanyIsRefusedByMultiPackage() {
    CommonOrderHandler h = shelf();
    // A JD number with two suffixes gets past the bar rules but is refused with the network
    // message. The YT number that follows resolves to exactly one company.
    refused(run(h, "JD0123456789AB5-1-2"), "可能网络不佳，再试一次");
    PreHandlerExpressOrderResult ok = run(h, "YT1234567890");
    assertTrue(((ExpressAndPhoneBean) ok.getData()).getExpressCompanyIds().size() == 1);
  }

  @Test
  public void warehouseInRefusesRepeat() {
    ServiceTestSupport.intake("ZT5550001111");
    CommonOrderHandler h = shelf();
    PreHandlerExpressOrderResult r = run(h, "ZT5550001111");
    refused(r, "入库失败，重复入库");
    // A repeat intake carries a sub-error code of -10001 as well as its message.
    assertEquals(-10001, r.getSubErrorCode());
    assertTrue(run(h, "ZT5550002222").isSuccess());
  }

  @Test
  public void arrivalRefusesParcelAlreadyIn() {
    ServiceTestSupport.intake("ZT5550003333");
    CommonOrderHandler h = new CommonOrderHandler();
    // Type 0 with ArrivalOrderInterceptor in place of the warehouse-in step makes the arrival
    // chain; a parcel already taken in is refused there.
    h.addParam("ExpressInType", 0);
    h.addInterceptor(new BarRuleInterceptor());
    h.addInterceptor(new LocalBusinessInterceptor());
    h.addInterceptor(new ArrivalOrderInterceptor());
    h.addInterceptor(new JdOrderInterceptor());
    h.addInterceptor(new ExpressAndPhoneInterceptor());
    refused(run(h, "ZT5550003333"), "到站失败，已入库，不可再次到站");
    assertTrue(run(h, "ZT5550004444").getData() instanceof ExpressAndPhoneBean);
  }

  @Test
  public void moveRefusesParcelNotInAndTakesStoredOne() {
    ServiceTestSupport.intake("ZT5550005555");
    CommonOrderHandler h = new CommonOrderHandler();
    // Type 220 with WarehouseMoveInterceptor makes the move chain. It passes only parcels already
    // taken in and hands back their stored data, such as the mobile set by intake.
    h.addParam("ExpressInType", 220);
    h.addInterceptor(new BarRuleInterceptor());
    h.addInterceptor(new LocalBusinessInterceptor());
    h.addInterceptor(new WarehouseMoveInterceptor());
    refused(run(h, "ZT5550006666"), "该包裹未入库");
    ExpressAndPhoneBean moved = (ExpressAndPhoneBean) run(h, "ZT5550005555").getData();
    assertEquals("13912345678", moved.getReceiverMobile());
  }
}
