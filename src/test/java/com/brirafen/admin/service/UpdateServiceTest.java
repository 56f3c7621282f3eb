/*
 * Drives the about screen's version check through UpdateService. Robolectric records started
 * services without running them, so each click is followed by running the recorded service command
 * by hand with its intent. The stub server first publishes a version the check should find not
 * newer, then a newer one whose package bytes are not a valid package. With the second version,
 * the offer dialog appears, and accepting it downloads the package and ends in the incomplete-file
 * message.
 */
package com.brirafen.admin.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.view.activity.mine.AppDetailActivity;
import com.brirafen.admin.widget.dialog.UpgradeDialog;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StationServer;

/** "Check version" on the about screen: the server's version not newer -> up to date; newer -> offered and downloaded. */
@RunWith(RobolectricTestRunner.class)
public class UpdateServiceTest {
  /** Clicks, then runs the UpdateService command that the click started. */
  private static void clickAndRunService(View button) {
    // Clearing the record first makes the next started service the one this click started, not one
    // left from an earlier step.
    shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
    button.performClick();
    // If the click started nothing this is null, and the next line fails with an exception.
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    assertEquals(UpdateService.class.getName(), started.getComponent().getClassName());
    // Runs the service's command with exactly the intent the click produced.
    Robolectric.buildService(UpdateService.class, started).create().startCommand(0, 1);
  }

  @Test
  public void onlyANewerVersionIsOfferedAndItsPackageIsCheckedBeforeInstall() throws Exception {
    StationServer server = ServiceTestSupport.startServer();
    try {
      ServiceTestSupport.login();
      AppDetailActivity screen = Robolectric.buildActivity(AppDetailActivity.class).setup().get();
      ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
      top.topActivity = new ComponentName(screen, AppDetailActivity.class);
      // The activity manager is given one task, whose top activity is this screen.
      shadowOf((ActivityManager) screen.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(top));

      // Version code 197 with an empty package; the check should report the app as up to date.
      server.publishVersion(197, "1.8.57", new byte[0]);
      clickAndRunService(screen.findViewById(R.id.app_detail_check_version));
      ServiceTestSupport.await(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

      // Version code 198 is newer, and its download is plain text rather than a package.
      server.publishVersion(198, "1.8.58", "not a package".getBytes());
      clickAndRunService(screen.findViewById(R.id.app_detail_check_version));
      ServiceTestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof UpgradeDialog);
      assertEquals("发现新版本:1.8.58",
          ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)).getText().toString());
      // The dialog's positive button starts UpdateService again, this time for the download.
      clickAndRunService(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_pos));
      ServiceTestSupport.await(() -> "安装文件不完整，请重新下载".equals(ShadowToast.getTextOfLatestToast()));
    } finally {
      server.stop();
    }
  }
}
