package com.brirafen.admin.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.controller.OrderController;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.service.viewmodel.TimeTaskJobViewModel;
import com.brirafen.admin.utils.UserGuard;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StationServer;

/** An intake stored while offline (waiting to upload) is sent by the timed upload job and held by the server. */
@RunWith(RobolectricTestRunner.class)
public class TimeTaskUploaderTest {
  @Test
  public void offlineIntakeIsUploaded() throws Exception {
    StationServer server = ServiceTestSupport.startServer();
    try {
      ServiceTestSupport.login();
      Order order = new Order();
      order.setExpressNo("ZT7700001");
      order.setExpressCompanyId("1001");
      order.setReceiverMobile("13912345678");
      order.setHuoHao("A-1-7");
      order.setTime(System.currentTimeMillis());
      order.setType(201);
      order.setUpStatus(1);
      OrderController.insertNewOrder(order);

      new TimeTaskJobViewModel().updatePackageOrder();
      ServiceTestSupport.await(() -> OrderController.getPackageInOrderWithNeedUp(30).isEmpty());

      HashMap<String, String> p = UserGuard.getRequestParams(MyApplication.getInstance());
      p.put("ExpressNo", "ZT7700001");
      assertTrue(HttpApiHelper.Companion.getInstance().getQuickApi()
          .getOrderStatus(RequestParams.buildBody(p, UserGuard.getDeviceId())).blockingFirst().getData().isExpressIn());
      assertEquals(0, OrderController.searchOrderByExpressNoAndBetween("ZT7700001").size());
    } finally {
      server.stop();
    }
  }
}
