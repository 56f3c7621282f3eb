/*
 * Broadcasts a notification-opened intent in the JPush SDK's form and checks which screen
 * MyReceiver starts. The MsgType in the JSON extra picks the target: 30 opens the single pick-up
 * screen, and 2 opens the message detail with a SystemMessageBean built from the JSON.
 */
package com.brirafen.admin.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.brirafen.admin.db.bean.SystemMessageBean;
import com.brirafen.admin.view.activity.function.warehouse.out.expressnumber.SingleOrderOutActivity;
import com.brirafen.admin.view.activity.message.SystemMessageInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tapped push notification, broadcast as the JPush SDK does, reaches MyReceiver, which opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {
  private Intent open(String extra) {
    Application app = RuntimeEnvironment.getApplication();
    // The intent is aimed at the app's own package, by category and package, so it reaches the
    // receiver the manifest registers.
    app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(app.getPackageName())
        .setPackage(app.getPackageName()).putExtra("cn.jpush.android.EXTRA", extra));
    shadowOf(Looper.getMainLooper()).idle();
    // getNextStartedActivity returns null when nothing was started, so a receiver that ignores the
    // message makes the caller's getComponent throw.
    return shadowOf(app).getNextStartedActivity();
  }

  @Test
  public void appointedOrderOpensThePickUpScreen() {
    assertEquals(SingleOrderOutActivity.class.getName(), open("{\"MsgType\":30}").getComponent().getClassName());
  }

  @Test
  public void otherMessageOpensItsDetail() {
    Intent started = open("{\"MsgType\":2,\"title\":\"站点通知\"}");
    assertEquals(SystemMessageInfoActivity.class.getName(), started.getComponent().getClassName());
    // The title in the extra's JSON comes back as the title of the SystemMessageBean the detail
    // screen receives.
    assertEquals("站点通知", ((SystemMessageBean) started.getSerializableExtra("SystemMessageBean")).getTitle());
  }
}
