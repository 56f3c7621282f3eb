/*
 * Tests the scheduled upload of offline intake orders against a stub server. The first test stores
 * an order locally and runs one upload pass through the view model. It waits until no order is
 * left to upload, then asks the server for that waybill's status. The second test starts the whole
 * job service on an order the server already holds. It follows the failure notice into the upload
 * screen's failed list. Both tests start the server and log in first, and stop the server in a
 * finally block so a failed assertion does not leave it running.
 */
package com.brirafen.admin.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.controller.OrderController;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.service.viewmodel.TimeTaskJobViewModel;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.admin.view.activity.function.location.order.OrderUploadActivity;
import com.brirafen.admin.view.activity.function.location.order.OrderUploadFailFragment;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import stubs.server.StationServer;

/** The timed upload job: an intake stored offline is sent and held by the server; one the server refuses is reported. */
@RunWith(RobolectricTestRunner.class)
public class TimeTaskUploaderTest {
  @Test
  public void offlineIntakeIsUploaded() throws Exception {
    // The stub server has to be running before login and before any upload request is made.
    StationServer server = ServiceTestSupport.startServer();
    try {
      ServiceTestSupport.login();
      Order order = new Order();
      order.setExpressNo("ZT7700001");
      order.setExpressCompanyId("1001");
      order.setReceiverMobile("13912345678");
      order.setHuoHao("A-1-7");
      // The order time is stored in seconds, so the millisecond clock is divided by 1000.
      order.setTime(System.currentTimeMillis() / 1000);
      // With this type and upload status set, the job's query of orders needing upload selects
      // this row; the await below relies on that.
      order.setType(201);
      order.setUpStatus(1);
      OrderController.insertNewOrder(order);

      // Runs a single upload pass directly, without starting the service.
      new TimeTaskJobViewModel().updatePackageOrder();
      // Upload is asynchronous, so this polls until the query of orders needing upload (called
      // with 30) returns nothing.
      ServiceTestSupport.await(() -> OrderController.getPackageInOrderWithNeedUp(30).isEmpty());

      // The status query is built the way the app's own requests are: the user's common parameters
      // plus the waybill, encoded by buildBody with the device id.
      HashMap<String, String> p = UserGuard.getRequestParams(MyApplication.getInstance());
      p.put("ExpressNo", "ZT7700001");
      // blockingFirst waits for the server's first answer; isExpressIn is true only if the server
      // now holds the parcel as taken in.
      assertTrue(HttpApiHelper.Companion.getInstance().getQuickApi()
          .getOrderStatus(RequestParams.buildBody(p, UserGuard.getDeviceId())).blockingFirst().getData().isExpressIn());
      // After a successful upload the local search for this waybill finds no row.
      assertEquals(0, OrderController.searchOrderByExpressNoAndBetween("ZT7700001").size());
    } finally {
      server.stop();
    }
  }

  /** A retried upload that the server refuses (the parcel is already in): the notice shows, and the failed list it opens gives the server's reason. */
  @Test
  public void refusedUploadShowsNoticeAndReason() throws Exception {
    StationServer server = ServiceTestSupport.startServer();
    // It starts as null so the finally block can skip destroy when a step before the service is
    // built throws.
    ServiceController<TimeTaskJobService> service = null;
    try {
      ServiceTestSupport.login();
      // The server already holds this waybill, so the job's upload of the local copy is refused.
      ServiceTestSupport.intake("ZT7700002"); // taken in on another device
      Order order = new Order();
      order.setExpressNo("ZT7700002");
      order.setExpressCompanyId("1002");
      order.setReceiverMobile("13912345678");
      order.setHuoHao("A-1-7");
      order.setTime(System.currentTimeMillis() / 1000);
      order.setType(201);
      order.setUpStatus(7); // a first refusal set 9, the job's reset 7
      OrderController.insertNewOrder(order);

      // Builds the job service and runs its create and start steps with flags 0 and start id 1.
      service = Robolectric.buildService(TimeTaskJobService.class).create().startCommand(0, 1);
      NotificationManager notices = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
      // The failure notice is posted asynchronously under id 101, so this polls until it exists.
      ServiceTestSupport.await(() -> shadowOf(notices).getNotification(101) != null);
      Notification notice = shadowOf(notices).getNotification(101);
      assertEquals("您有订单上传失败！", notice.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

      // The notice's saved intent opens the upload screen the same way tapping the notice would.
      OrderUploadActivity screen = Robolectric.buildActivity(OrderUploadActivity.class,
          shadowOf(notice.contentIntent).getSavedIntent()).setup().get();
      // get() throws if no failed-list fragment is attached, which fails the test.
      RecyclerView failed = screen.getSupportFragmentManager().getFragments().stream()
          .filter(f -> f instanceof OrderUploadFailFragment).findFirst().get().requireView().findViewById(R.id.recyclerView);
      // The failed list loads from the database after the screen opens, so this waits for its
      // single row.
      ServiceTestSupport.await(() -> failed.getAdapter().getItemCount() == 1);
      assertEquals("上传失败(1)", ((TextView) screen.findViewById(R.id.tv_uploadFail)).getText().toString());
      RecyclerView.Adapter rows = failed.getAdapter(); // the row as the list draws it
      // The row is created and bound by hand with a bare FrameLayout parent and view type 0, then
      // given position 0, so its reason text can be read.
      RecyclerView.ViewHolder row = rows.createViewHolder(new FrameLayout(screen), 0);
      rows.bindViewHolder(row, 0);
      assertEquals("失败原因：该包裹已入库", ((TextView) row.itemView.findViewById(R.id.tv_uploadFailReason)).getText().toString());
    } finally {
      // The service is only destroyed if it was built.
      if (service != null) service.destroy();
      OrderController.deleteOrders(OrderController.getAllOrderWithUpFail()); // the local database outlives the test
      server.stop();
    }
  }
}
