/*
 * Checks that setting a push alias through JPushInterface ends in a log line under the tag TGA
 * that names the alias callback and carries the alias in its JSON.
 */
package com.brirafen.admin.device;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Registering the push alias delivers the result to the app's manifest-registered MyJPushMessageReceiver. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // MyApplication is not in the build yet
public class JPushAliasTest {
  @Test
  public void aliasResultReachesTheAppReceiver() {
    Context context = RuntimeEnvironment.getApplication();
    JPushInterface.setAlias(context, 1001, "1001");
    // The main looper is idled so the receiver's callback runs before the logs are read; without
    // this the log list can still be empty.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(ShadowLog.getLogsForTag("TGA").stream()
        .anyMatch(l -> l.msg.startsWith("onAliasOperatorResult") && l.msg.contains("\"alias\":\"1001\"")));
  }
}
